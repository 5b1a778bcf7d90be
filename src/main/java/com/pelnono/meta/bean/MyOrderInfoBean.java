/*
 * Serializable model of one exchange order, holding its identifiers, progress, times, status,
 * price, type and the goods record shared with ConvertBean. Every field is stored as a string, and
 * only getExpire_time converts its value, into a long.
 */
package com.pelnono.meta.bean;

import com.solmetec.library.utils.StringUtils;

import java.io.Serializable;

/**
 * 我的兑换订单
 */
public class MyOrderInfoBean implements Serializable {

    private String order_id;
    private String out_trade_no;
    private String process;
    private String create_time;
    private String expire_time;
    private String complete_time;
    private ConvertBean.GoodsBean goods;
    private String status;
    private String price;
    private String type;

    public String getComplete_time() {
        return complete_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Returns 0 when StringUtils reports the stored value empty. Otherwise the value is parsed as
     * decimal, so "120" gives 120, and a non-numeric value throws NumberFormatException.
     */
    public long getExpire_time() {
        if (StringUtils.isEmpty(expire_time)) {
            return 0;
        }
        return Long.parseLong(expire_time);
    }

    public ConvertBean.GoodsBean getGoods() {
        return goods;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPrice() {
        return price;
    }

    public String getProcess() {
        return process;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Takes the raw string; conversion happens only on read in getExpire_time.
     */
    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setGoods(ConvertBean.GoodsBean goods) {
        this.goods = goods;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
