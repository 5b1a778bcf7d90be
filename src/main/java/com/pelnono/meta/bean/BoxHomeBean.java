/*
 * Holds one box record plus option, brand and platform objects, all exposed through getters only;
 * nothing here computes or checks a value.
 */
package com.pelnono.meta.bean;

import java.io.Serializable;

/**
 * A box on sale: its looks, price, sale state (process) and start time in seconds.
 */
public class BoxHomeBean implements Serializable {

    private String boxes_id;
    private String title;
    private String cover;
    private String banner;
    /**
     * The price is text as received, so it must be parsed before any arithmetic.
     */
    private String price;
    private String description;
    private String process;
    /**
     * Seconds as a long: multiply by 1000 for Java millisecond APIs, so 1600 becomes 1600000.
     */
    private long begin_time;
    /**
     * Each nested type is Serializable as well; otherwise serializing a BoxHomeBean with that
     * field set would throw NotSerializableException.
     */
    private OptionsBean options;
    private BrandBean brand;
    private PlatformBean platform;

    public String getBanner() {
        return banner;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public String getBoxes_id() {
        return boxes_id;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public OptionsBean getOptions() {
        return options;
    }

    public PlatformBean getPlatform() {
        return platform;
    }

    public String getPrice() {
        return price;
    }

    public String getProcess() {
        return process;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Static, so an instance holds no reference to an outer BoxHomeBean and can be built and
     * serialized on its own.
     */
    public static class OptionsBean implements Serializable {
        private String color;

        public String getColor() {
            return color;
        }
    }

    public static class BrandBean implements Serializable {
        private String title;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class PlatformBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
