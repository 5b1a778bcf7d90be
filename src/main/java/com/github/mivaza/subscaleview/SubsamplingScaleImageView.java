/*
 * Subclasses the library view only to add setImage(ImageInput), which unwraps the ImageSource and
 * passes it to the inherited setImage. The two constructors forward unchanged, one for code and
 * one for XML inflation.
 */
package com.github.mivaza.subscaleview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The subsampling view of com.davemorrissey.labs.subscaleview, taking its image as an
 * {@link ImageInput}.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(ImageInput input) {
        setImage(input.source);
    }
}
