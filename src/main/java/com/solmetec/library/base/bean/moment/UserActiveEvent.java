/*
 * Holds one user activity entry as read from JSON: optional audio, text, an image, a type code and
 * a nested ExtentInfo with comic, gift and count details. Numeric values such as the creation time
 * and the read count are stored as raw strings. They become numbers only in their getters, with 0
 * passed as the fallback, so the bean itself accepts any string the server sends.
 */
package com.solmetec.library.base.bean.moment;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.solmetec.library.base.bean.AudioBean;
import com.solmetec.library.utils.ParseUtils;

@Keep
public class UserActiveEvent {

    /**
     * The type constants are compared as strings against the type field, which stays a raw string
     * rather than a number.
     */
    public static final String TYPE_MODE = "1";
    public static final String TYPE_COMIC_COMMENT = "1";
    public static final String TYPE_DONATE_GIFT = "2";
    public static final String TYPE_DONATE_MONTH_TICKET = "3";

    private AudioBean audio;
    /**
     * With Gson, the JSON key dynamic_id fills this field, while the getter and setter keep the
     * name id.
     */
    @SerializedName("dynamic_id")
    private String id;
    private String content;
    private String image;

    private String type;//1漫评  2打赏 3月票
    /**
     * Creation time in seconds, kept as text. getCreateTime parses it and getCreateTimeInMill
     * scales it.
     */
    private String create_time;


    /**
     * Extra details whose meaningful fields depend on type. It is null when the JSON has no extend
     * object.
     */
    private ExtentInfo extend;

    public AudioBean getAudio() {
        return audio;
    }

    public String getContent() {
        return content;
    }

    /**
     * Parses create_time through ParseUtils with 0 as the default value, so callers get a long
     * rather than the raw string.
     */
    public long getCreateTime() {
        return ParseUtils.parseLong(create_time,0);
    }
    //时间戳转换为毫秒
    public long getCreateTimeInMill() {
        // Scales seconds to milliseconds. For example, a create_time of "90" gives 90 * 1000 =
        // 90000.
        return getCreateTime() * 1000;
    }

    public ExtentInfo getExtentInfo() {
        return extend;

    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Non-static inner class, so each ExtentInfo instance is tied to an enclosing UserActiveEvent.
     */
    @Keep
    public class ExtentInfo {
        private String comic_id;
        private String comic_title;
        private String comic_cover;

        private String feature;

        private String gift_title;
        private String gift_num;
        private String gift_price;

        private String type;
        private String read_count;

        public String getComicId() {
            return comic_id;
        }

        public String getComicName() {
            return comic_title;
        }

        public String getCover() {
            return comic_cover;
        }

        public String getFeature() {
            return feature;
        }

        public String getGiftNum() {
            return gift_num;
        }

        public String getGiftPrice() {
            return gift_price;
        }

        public String getGiftTitle() {
            return gift_title;
        }

        /**
         * read_count is text, so it is parsed here with 0 as the fallback for a missing or
         * unparsable value.
         */
        public int getReadCount() {
            return ParseUtils.parseInt(read_count,0);
        }

        public String getType() {
            return type;
        }

        public void setComicId(String comic_id) {
            this.comic_id = comic_id;
        }

        public void setComicName(String comic_title) {
            this.comic_title = comic_title;
        }

        public void setCover(String comic_cover) {
            this.comic_cover = comic_cover;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public void setGiftNum(String gift_num) {
            this.gift_num = gift_num;
        }

        public void setGiftPrice(String gift_price) {
            this.gift_price = gift_price;
        }

        public void setGiftTitle(String gift_title) {
            this.gift_title = gift_title;
        }

        /**
         * Stores the count back as a decimal string so that getReadCount can parse it again. For
         * example, 12 is stored as "12" and read back as 12.
         */
        public void setReadCount(int read_count) {
            this.read_count = String.valueOf(read_count);
        }
    }
}
