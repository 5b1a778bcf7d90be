/*
 * A delegating Drawable. Until setDrawable is called, draw, setAlpha and setColorFilter do nothing
 * and it draws blank. After that, those calls go to the held drawable.
 */
package com.solmetec.library.views.face;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Placeholder handed to Html at once; draws the face image set later by FaceImageGetter.
 */
public class FaceDrawable extends Drawable {
    private Drawable drawable;

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing nothing while empty lets the placeholder be laid out before any image is set. No
        // bounds are passed on here, so the held drawable draws within whatever bounds it already
        // has.
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // It always reports translucent, whatever the held drawable, or the lack of one, would
        // show.
        return PixelFormat.TRANSLUCENT;
    }
}
