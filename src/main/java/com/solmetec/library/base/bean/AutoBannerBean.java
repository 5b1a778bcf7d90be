/*
 * Implementers supply both values as Strings; the interface sets no other contract.
 */
package com.solmetec.library.base.bean;

/**
 * An item of the auto-scrolling banners (views.autopage): the image a page shows, and the comic
 * it leads to, if any.
 */
public interface AutoBannerBean {

    String getComicId();

    String getImageUrl();
}
