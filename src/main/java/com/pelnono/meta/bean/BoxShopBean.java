/*
 * Adds only a stock string, with a getter and no setter, to the inherited goods fields.
 */
package com.pelnono.meta.bean;

/**
 * A goods item of a box, with what is left of it in stock, kept as a string exactly as received.
 */
public class BoxShopBean extends ConvertBean.GoodsBean {

    private String stock;

    public String getStock() {
        return stock;
    }
}
