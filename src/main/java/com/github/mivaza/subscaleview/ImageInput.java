/*
 * Wraps the library's ImageSource, built from a path or a bitmap, so that
 * SubsamplingScaleImageView.setImage can take it without callers handling the library type.
 */
package com.github.mivaza.subscaleview;

import android.graphics.Bitmap;

import com.davemorrissey.labs.subscaleview.ImageSource;

/**
 * An image for {@link SubsamplingScaleImageView}: a file path or a bitmap, held as the library's
 * ImageSource.
 */
public final class ImageInput {
    /**
     * Read by SubsamplingScaleImageView.setImage through package access.
     */
    final ImageSource source;

    private ImageInput(ImageSource source) {
        this.source = source;
    }

    /** A file on disk, given by its absolute path. */
    public static ImageInput fromPath(String path) {
        return new ImageInput(ImageSource.uri(path));
    }

    public static ImageInput fromBitmap(Bitmap bitmap) {
        return new ImageInput(ImageSource.bitmap(bitmap));
    }
}
