/*
 * A TextView that redraws for animated face drawables and releases them when it detaches.
 */
package com.solmetec.library.views.face;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class FaceTextView extends TextView implements View.OnAttachStateChangeListener {

    public FaceTextView(Context context) {
        super(context);
    }

    public FaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A drawable the view does not own, such as a GIF whose callback is this view, would otherwise
     * cause no redraw; here any drawable invalidates the whole view.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidate();
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Clears the text and stops the GIFs of any getter attached to this view.
        FaceImageGetter.clear(this);
    }

}
