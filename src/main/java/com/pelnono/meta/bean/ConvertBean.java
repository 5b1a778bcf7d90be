/*
 * Response model for a conversion call: convert unwraps a code/message envelope, maps the optional
 * data object through Gson into order_id, uid, sign and a nested GoodsBean, and returns a new
 * instance. GoodsBean is the shared goods record, reused by MyOrderInfoBean and as the item type
 * of ShopCollectResult. It adds a local selection flag on top of the fields Gson fills.
 */
package com.pelnono.meta.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.bean.ConvertData;

import java.io.Serializable;
import java.util.List;

public class ConvertBean extends BaseResult implements ConvertData<ConvertBean> {

    private String order_id;
    private String uid;
    private String sign;
    private GoodsBean goods;


    @Override
    public ConvertBean convert(JsonElement bean) throws Exception {
        // Same envelope handling as the other converters: a missing code or message throws, and a
        // missing data key yields an otherwise empty bean.
        JsonObject jsonObject = bean.getAsJsonObject();
        String code = jsonObject.get("code").getAsString();
        String message = jsonObject.get("message").getAsString();

        ConvertBean mBean;
        if (jsonObject.has("data")) {
            JsonObject dataBean = jsonObject.getAsJsonObject("data");
            Gson gson = new Gson();
            // Gson also builds the nested goods object and its images list from matching keys;
            // absent keys leave those fields null.
            mBean = gson.fromJson(dataBean, ConvertBean.class);
        } else {
            mBean = new ConvertBean();
        }
        // Applied last, so code and message come from the top level whatever data contains.
        mBean.setCode(code);
        mBean.setMessage(message);
        return mBean;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return uid;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Serializable, which MyOrderInfoBean and ShopCollectResult rely on since they hold it and are
     * themselves Serializable.
     */
    public static class GoodsBean implements Serializable {

        /**
         * Starts false; Gson sets it only if data has a matching "isChoose" key.
         */
        private boolean isChoose = false;

        /**
         * Flips the flag in place, so two calls restore the original value.
         */
        public void changeChooseMode() {
            isChoose = !isChoose;
        }

        private String goods_id;
        private String nft_id;
        private String title;
        private String description;
        private String cover;
        private String level;
        private String keywords;
        /**
         * price and level are kept as the strings received; no numeric parsing happens here.
         */
        private String price;
        private List<String> images;

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public List<String> getImages() {
            return images;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getLevel() {
            return level;
        }

        public String getNft_id() {
            return nft_id;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setNft_id(String nft_id) {
            this.nft_id = nft_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
