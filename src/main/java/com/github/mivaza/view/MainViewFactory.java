/*
 * Returns a fresh, unconfigured view on each call, chosen by a case-insensitive suffix test on the
 * part of the url before its first '?'.
 */
package com.github.mivaza.view;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mivaza.subscaleview.SubsamplingScaleImageView;

/**
 * Picks the view that BigImageView shows an image in: a Fresco SimpleDraweeView for gifs, which it
 * can animate, and a SubsamplingScaleImageView, which pans and zooms large stills, otherwise.
 */
public class MainViewFactory {

    public View createMainView(Context context, String url) {
        if (isGif(url)) {
            return new SimpleDraweeView(context);
        }
        return new SubsamplingScaleImageView(context);
    }

    /** Looks at the url's path only, so "a.gif?x=1" and "A.GIF" count as gifs. */
    private static boolean isGif(String url) {
        // A null url falls through to SubsamplingScaleImageView.
        if (url == null) {
            return false;
        }
        String path = url;
        // Only the first '?' splits, so "x.gif?y?z" gives "x.gif"; a '#' is kept, so "x.gif#t" is
        // not a gif.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.toLowerCase().endsWith(".gif");
    }
}
