/*
 * Lets a TextView draw its compound drawables at sizes given in XML instead of their intrinsic
 * sizes, and can move the side and top drawables toward the start of the text. The sizes are read
 * once in the constructor. onSizeChanged then records the view width, computes bounds for each
 * drawable that is present through setDrawableBounds, and passes the drawables back to the
 * TextView so that layout uses the new bounds.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.solmetec.library.StyleableAttributes;

/**
 * 可设置图标宽高文本
 */

public class TextViewDrawable extends AppCompatTextView {
    /**
     * Pixel sizes for each side, read from XML; 0 means the drawable keeps its intrinsic size.
     */
    private int leftWidth;
    private int topWidth;
    private int rightWidth;
    private int bottomWidth;

    private int leftHeight;
    private int topHeight;
    private int rightHeight;
    private int bottomHeight;
    /**
     * Width from the latest onSizeChanged, used to offset a top drawable when it is not centred;
     * it stays 0 until the first size change.
     */
    private int viewWidth;

    /**
     * When false, the left and right drawables move up toward the first line and a top drawable
     * moves toward the left edge; the bottom drawable is not affected.
     */
    private boolean alignCenter = true;//默认居中，否则靠左/靠上对齐

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray arrays = context.obtainStyledAttributes(attrs, StyleableAttributes.TextViewDrawable);
        leftWidth = arrays.getDimensionPixelSize(StyleableAttributes.TextViewDrawable_drawableLeftWidth, 0);
        topWidth = arrays.getDimensionPixelSize(StyleableAttributes.TextViewDrawable_drawableTopWidth, 0);
        rightWidth = arrays.getDimensionPixelSize(StyleableAttributes.TextViewDrawable_drawableRightWidth, 0);
        bottomWidth = arrays.getDimensionPixelSize(StyleableAttributes.TextViewDrawable_drawableBottomWidth, 0);

        leftHeight = arrays.getDimensionPixelSize(StyleableAttributes.TextViewDrawable_drawableLeftHeight, 0);
        topHeight = arrays.getDimensionPixelSize(StyleableAttributes.TextViewDrawable_drawableTopHeight, 0);
        rightHeight = arrays.getDimensionPixelSize(StyleableAttributes.TextViewDrawable_drawableRightHeight, 0);
        bottomHeight = arrays.getDimensionPixelSize(StyleableAttributes.TextViewDrawable_drawableBottomHeight, 0);
        alignCenter = arrays.getBoolean(StyleableAttributes.TextViewDrawable_isAliganCenter,true);
        // Recycling releases the TypedArray, so every value must be read before this call.
        arrays.recycle();
    }

    /**
     * 设置图片大小  0 表示sdk默认大小
     */
    private void setDrawableBounds(Drawable drawable, int direction, int drawableWidth, int drawableHeight) {
        int left, right, top, bottom;
        // Width and height are resolved separately, so either one can be overridden on its own
        // while the other stays intrinsic.
        drawableWidth = drawableWidth == 0 ? drawable.getIntrinsicWidth() : drawableWidth;
        drawableHeight = drawableHeight == 0 ? drawable.getIntrinsicHeight() : drawableHeight;
        switch (direction) {
            case 0://left

                left = 0;
                right = left + drawableWidth;
                if (alignCenter) {
                    top = 0;
                    bottom = top + drawableHeight;
                } else {
                    // Moves the drawable up by half the height of every line but one: 3 lines of
                    // 40px give -60 + 20 = -40, so the drawable sits 40px higher than bounds
                    // starting at 0 would place it.
                    top = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                    bottom = top + drawableHeight;
                }
                drawable.setBounds(left, top, right, bottom);
                break;
            case 1://top
                if (alignCenter) {
                    left = 0;
                    right = left + drawableWidth;
                } else {
                    // With viewWidth 200 and a drawable width of 40, left is -100 + 20 = -80,
                    // which pulls the drawable 80px toward the left edge.
                    left = -viewWidth / 2 + drawableWidth / 2;
                    right = left + drawableWidth;
                }
                top = 0;
                bottom = top + drawableHeight;
                drawable.setBounds(left, top, right, bottom);
                break;
            // The right drawable follows the same vertical rule as the left one, and its
            // horizontal bounds always start at 0.
            case 2:
                if (alignCenter) {
                    top = 0;
                    bottom = top + drawableHeight;
                } else {
                    top = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                    bottom = top + drawableHeight;
                }

                left = 0;
                right = left + drawableWidth;
                drawable.setBounds(left, top, right, bottom);
                break;
            case 3:
            // The bottom drawable, and any unknown direction, keep bounds at the origin whatever
            // alignCenter says.
            default:
                left = 0;
                right = left + drawableWidth;
                top = 0;
                bottom = top + drawableHeight;
                drawable.setBounds(left, top, right, bottom);
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored before any sizing, because the top-drawable case reads it.
        viewWidth = w;
        // Bounds are only ever set here, so drawables assigned after the last size change keep the
        // bounds they were given until the next one. All four drawables are then passed back so
        // the TextView picks up the new sizes.
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        Drawable right = drawables[2];
        Drawable bottom = drawables[3];
        if (left != null) {
            setDrawableBounds(left, 0, leftWidth, leftHeight);
        }
        if (top != null) {
            setDrawableBounds(top, 1, topWidth, topHeight);
        }
        if (right != null) {
            setDrawableBounds(right, 2, rightWidth, rightHeight);
        }
        if (bottom != null) {
            setDrawableBounds(bottom, 3, bottomWidth, bottomHeight);
        }
        //重新设置一遍
        setCompoundDrawables(left, top, right, bottom);
    }
}
