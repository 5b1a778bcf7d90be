package com.solmetec.library.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 带图片的时候，文字居中的控件
 */

public class DrawableTextCenterView extends AppCompatTextView {
    public DrawableTextCenterView(Context context) {
        this(context,null);
    }
    public DrawableTextCenterView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public DrawableTextCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Shifts the canvas so the left drawable and the text are centered together. Example:
        // width 200, text 80, icon 20, padding 10 give a total of 110 and a shift of 45. The text
        // is measured as a single line. A right drawable, with the text laid out at the end next
        // to it, is shifted the same distance to the left.
        final Drawable[] drawables = getCompoundDrawables();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        if (drawables != null) {
            Drawable drawable = drawables[0];
            if (drawable != null) {
                float contentWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float total = contentWidth + drawable.getIntrinsicWidth() + drawablePadding;
                canvas.translate((getWidth() - total) / 2, 0);
            }
            drawable = drawables[2];
            if (drawable != null) {
                float contentWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float total = contentWidth + drawable.getIntrinsicWidth() + drawablePadding;
                canvas.translate(-(getWidth() - total) / 2, 0);
            }
        }
        // Draws onto the translated canvas.
        super.onDraw(canvas);
    }
}
