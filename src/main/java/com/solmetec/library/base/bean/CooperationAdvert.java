/*
 * Adapts a ReadAdvert to AutoBannerBean: it reports no comic id, uses the advert title as the
 * comic name, and returns the advert image for both image getters.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

@Keep
public class CooperationAdvert extends ReadAdvert implements AutoBannerBean {

    @Override
    public String getComicId() {
        return null;
    }

    public String getComicName() {
        return super.getTitle();
    }

    @Override
    public String getImage() {
        return super.getImage();
    }

    @Override
    public String getImageUrl() {
        return super.getImage();
    }

    @Override
    public String getLink() {
        return super.getLink();
    }
}
