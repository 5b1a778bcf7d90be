package com.pelnono.meta.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item of a box, with what is left of it in stock. level and stock are kept as strings
 * exactly as received.
 */
public class BoxShopBean implements Serializable {

    private String goods_id;
    private String nft_id;
    private String title;
    private String description;
    private String cover;
    private String level;
    private String keywords;
    private String price;
    private String stock;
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

    public String getStock() {
        return stock;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
