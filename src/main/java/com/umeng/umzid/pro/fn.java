package com.umeng.umzid.pro;

import android.graphics.Bitmap;

/**
 * The image loader of the big-image viewer. Requests are keyed by an id so that a view can cancel
 * its own.
 */
public interface fn {

    /** Cancels the request of that id, if any. */
    void a(int requestId);

    /** Fetches the image at url into a file and reports it to callback. */
    void a(int requestId, String url, b callback, int imageType);

    /** Fetches and decodes the image at url. */
    void a(int photoType, String url, a callback);

    interface a {
        void a(Exception e);

        void a(String url, Bitmap bitmap);
    }

    interface b {
        void onSuccess(String url, Object image, int photoType);

        void onFail(Exception e);

        void onProgress(int progress);
    }
}
