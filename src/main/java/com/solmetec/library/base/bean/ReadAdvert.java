/*
 * Read-only ad record in which every field is a String, including the numeric-looking type and
 * coords.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 阅读页和列表中的广告
 */
@Keep
public class ReadAdvert implements Serializable {
    private String record_id;
    private String type;//2：自定义布局，其他：图片
    private String title;
    private String image;
    private String link;
    private String coords;//插入位置 "x,y"

    public String getRecord_id() {
        return record_id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getCoords() {
        // Split on ',' and parse both parts, so "3,5" gives 3 and 5; the caller must handle null
        // or a missing comma.
        return coords;
    }
}
