/*
 * Sets the contract for loading big images: loadImage delivers a stored copy, reports progress and
 * can be cancelled by its id, while loadBitmap delivers a decoded Bitmap and takes no id.
 */
package com.umeng.umzid.pro;

import android.graphics.Bitmap;

/**
 * The image loader of the big-image viewer. Requests are keyed by an id so that a view can cancel
 * its own.
 */
public interface BigImageLoader {

    /** Cancels the request of that id, if any. */
    void cancel(int requestId);

    /** Fetches the image at url into a file and reports it to callback. */
    void loadImage(int requestId, String url, Callback callback, int imageType);

    /** Fetches and decodes the image at url. */
    void loadBitmap(int photoType, String url, BitmapCallback callback);

    interface BitmapCallback {
        void onFail(Exception e);

        void onBitmapLoaded(String url, Bitmap bitmap);
    }

    /**
     * In FrescoImageLoader, image is the cached File and progress runs from 0 to 100.
     */
    interface Callback {
        void onSuccess(String url, Object image, int photoType);

        void onFail(Exception e);

        void onProgress(int progress);
    }
}
