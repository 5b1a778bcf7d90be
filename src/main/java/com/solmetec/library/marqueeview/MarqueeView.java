/*
 * A ViewFlipper that cycles through a list of messages of any type and is set up from XML
 * attributes. Both constructors lead into initAttributes. It reads the interval, animation
 * duration, text size and colour, font, gravity and direction from the MarqueeViewStyle
 * attributes, then applies the interval as the flip interval. The message list is held by
 * reference: setMessages replaces it, and getMessages returns that same list object.
 */
package com.solmetec.library.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import android.support.v4.content.res.ResourcesCompat;
import com.solmetec.library.StyleableAttributes;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {


    /**
     * Milliseconds between flips, and the fallback when mvInterval is absent.
     */
    private int interval = 3000;
    private int animDuration = 1000;

    /**
     * Default size, replaced by a scaled size when mvTextSize is given.
     */
    private int textSize = 14;
    private int textColor = Color.BLACK;

    private int direction = DIRECTION_BOTTOM_TO_TOP;
    private static final int DIRECTION_BOTTOM_TO_TOP = 0;

    private List<T> messages = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);

    }

    /**
     * Each field keeps its default when its attribute is missing. The typed array is recycled only
     * after the last read and before setFlipInterval.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.MarqueeViewStyle, defStyleAttr, 0);
        interval = typedArray.getInteger(StyleableAttributes.MarqueeViewStyle_mvInterval, interval);
        if (typedArray.hasValue(StyleableAttributes.MarqueeViewStyle_mvAnimDuration)) {
            animDuration = typedArray.getInteger(StyleableAttributes.MarqueeViewStyle_mvAnimDuration, animDuration);
        }
        boolean singleLine = typedArray.getBoolean(StyleableAttributes.MarqueeViewStyle_mvSingleLine, false);
        if (typedArray.hasValue(StyleableAttributes.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels, which are truncated to int before TextSizeUtils
            // converts them.
            textSize = (int) typedArray.getDimension(StyleableAttributes.MarqueeViewStyle_mvTextSize, textSize);
            textSize = TextSizeUtils.toScaledSize(context, textSize);
        }
        textColor = typedArray.getColor(StyleableAttributes.MarqueeViewStyle_mvTextColor, textColor);
        int fontRes = typedArray.getResourceId(StyleableAttributes.MarqueeViewStyle_mvFont, 0);
        if (fontRes != 0) {
            ResourcesCompat.getFont(context, fontRes);
        }
        int gravity = typedArray.getInt(StyleableAttributes.MarqueeViewStyle_mvGravity, 0);
        if (typedArray.hasValue(StyleableAttributes.MarqueeViewStyle_mvDirection)) {
            direction = typedArray.getInt(StyleableAttributes.MarqueeViewStyle_mvDirection, direction);
        }
        typedArray.recycle();
        setFlipInterval(interval);
    }


    /**
     * 获取所有的轮播内容
     */
    public List<T> getMessages() {
        return messages;
    }

    /**
     * 获取当前轮播内容的位置
     */
    public int getPosition() {
        // Reads the position from the tag of the child now shown, so every child must carry an
        // Integer tag; a null tag fails the unboxing cast.
        return (int) getCurrentView().getTag();
    }

    /**
     * 设置轮播的内容
     *
     * @param messages
     */
    public void setMessages(List<T> messages) {
        this.messages = messages;
    }

    /**
     * 设置字体
     */
    public void setTypeface(Typeface typeface) {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }


    public interface OnItemClickListener {

    }

}
