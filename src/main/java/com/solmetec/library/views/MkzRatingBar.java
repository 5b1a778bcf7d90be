/*
 * Shows a row of star images for a rating and, when touch is enabled, lets the user set that
 * rating by tapping or dragging along the row. Styled attributes supply the star count, size,
 * spacing, drawables, rounding mode and start rating. The constructor then adds one ImageView per
 * star and paints them. Touch input turns the finger's x position into a rating, rounds it by mode
 * and hands it to setRating, which notifies the listener and repaints through refreshStars. After
 * a repaint, fullStars and halfStar describe the last lit star, which the touch code bounces.
 */
package com.solmetec.library.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmetec.library.StyleableAttributes;
import com.solmetec.library.utils.DisplayUtils;

/**
 * 主要用来显示星级，并可以设置星级
 */

public class MkzRatingBar extends LinearLayout {

    /**
     * Set in initAttributes and used by addStarViews to build the star ImageViews, so
     * initAttributes must run first.
     */
    private Context context;

    private Drawable emptyDrawable;

    private Drawable fillDrawable;

    /**
     * Drawn in the last lit slot when the rating's fraction is above zero and at most one half; in
     * mode 1 it is replaced by the fill drawable.
     */
    private Drawable halfDrawable;

    private OnStarChangeListener starChangeListener;

    private int starCount;

    private int starMargin;

    private int starSize;

    /**
     * Rounding applied to touch ratings: 1 rounds up to a whole star, 2 rounds up to the next half
     * star, and any other value keeps the raw fraction. Defaults to 2.
     */
    private int mode;

    private boolean touchAble;

    /**
     * 有几个星星全亮
     */
    private int fullStars;

    /**
     * True when the last lit star shows the half drawable; it is recomputed on every repaint.
     */
    private boolean halfStar;

    private float rating;

    /**
     * Rating after the previous move event; a move only bounces a star when the rating differs
     * from it, and it is updated on move events only.
     */
    private float lastRating;

    private int bounceDistance;

    public MkzRatingBar(Context context) {
        this(context, null);
    }

    public MkzRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MkzRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Attributes must be read before the child views are built, because the star count, size,
        // margin and context come from there, and refreshStars needs the children to exist.
        initAttributes(context, attrs);
        /*星星弹动范围*/
        bounceDistance = DisplayUtils.dipToPx(context, 5.0F);
        addStarViews();
        refreshStars();
    }

    private void addStarViews() {
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(starSize, starSize);
            // Half the margin goes on each side, so with starMargin 10 px adjacent stars sit 10 px
            // apart and each end of the row has 5 px.
            params.setMargins(starMargin / 2, 0, starMargin / 2, 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            imageView.setImageDrawable(emptyDrawable);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            addView(imageView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int currentX = (int) ev.getX();
        int currentY = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://当手指按下的时候

                //不让父布局拦截事件，由自己处理
                getParent().requestDisallowInterceptTouchEvent(true);

                break;
            case MotionEvent.ACTION_MOVE://当手指滑动的时候

                // The delta is taken from the previous event, not from the down point, so each
                // move decides again who owns the gesture: mostly horizontal keeps it here,
                // otherwise the parent may intercept, for example to scroll vertically.
                int moveX = currentX - lastX;
                int moveY = currentY - lastY;

                if (Math.abs(moveX) > Math.abs(moveY)) {
                    //能够在水平方向上移动

                    //水平滑动由自己处理，不让父布局拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    //事件给父布局处理
                    getParent().requestDisallowInterceptTouchEvent(false);

                }

                break;

            case MotionEvent.ACTION_UP://当手指抬起时

                break;

        }
        // Stored after every action, including down, so the first move measures from the press
        // point.
        lastX = currentX;
        lastY = currentY;

        // The event still goes through normal dispatch, so onTouchEvent below receives it.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 返回当前星级
     */
    public float getRating() {
        return rating;
    }

    private int lastX;
    private int lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch off, the view behaves like a plain LinearLayout and the rating stays
        // unchanged.
        if (!touchAble) {
            return super.onTouchEvent(event);
        }
        // calculate touch rating
        float newRating = (event.getX() / getWidth()) * starCount;
        // Clamped to the range 0.5 to starCount, so at least one star is lit and fullStars - 1 is
        // a valid child index for the bounce below.
        newRating = newRating <= 0.5f ? 0.5f : newRating;
        newRating = newRating > starCount ? starCount : newRating;

        switch (mode) {
            case 1:
                // For example 2.3 becomes 3.0.
                newRating = (float) Math.ceil(newRating);
                break;
            case 2:
                // round up to the next 0.5
                newRating = newRating - Math.floor(newRating) <= .5f && newRating - Math.floor(newRating) != 0.0f ? (float) (Math.floor(newRating) + .5) : (float) Math.ceil(newRating);
                break;
            default:
        }
        halfStar = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // setRating refreshes fullStars, so the bounce targets the last lit star, which
                // rises by bounceDistance and settles back over 300 ms.
                setRating(newRating);
                ObjectAnimator.ofFloat(getChildAt(fullStars - 1), "translationY", 0.0f, (-bounceDistance), 0.0f).setDuration(300).start();
                break;
            case MotionEvent.ACTION_MOVE:
                setRating(newRating);
                // Compared with the previous move's rating, so dragging within one star does not
                // restart the bounce.
                if (rating != lastRating)
                    ObjectAnimator.ofFloat(getChildAt(fullStars - 1), "translationY", 0.0f, (-bounceDistance), 0.0f).setDuration(300).start();
                lastRating = rating;
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // Returning true for every action keeps this view as the target for the rest of the
        // gesture.
        return true;
    }


    /**
     * 设置是否支持点击
     */
    public void setIsIndicator(boolean isIndicator) {
        touchAble = !isIndicator;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Defaults are 5 stars, no spacing, 20 dp stars, mode 2, touch on and rating 0. Drawable
        // attributes that are not set leave their drawables null. The rating attribute is read as
        // an int, so a start rating from XML is a whole number.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.MkzRatingBar);

        starCount = typedArray.getInteger(StyleableAttributes.MkzRatingBar_starAnimNum, 5);
        starMargin = typedArray.getDimensionPixelSize(StyleableAttributes.MkzRatingBar_starAnimDistance, DisplayUtils.dipToPx(context, 0.0F));
        starSize = typedArray.getDimensionPixelSize(StyleableAttributes.MkzRatingBar_starAnimSize, DisplayUtils.dipToPx(context, 20.0F));
        emptyDrawable = typedArray.getDrawable(StyleableAttributes.MkzRatingBar_starAnimEmpty);
        fillDrawable = typedArray.getDrawable(StyleableAttributes.MkzRatingBar_starAnimFill);
        halfDrawable = typedArray.getDrawable(StyleableAttributes.MkzRatingBar_starAnimHalf);
        mode = typedArray.getInt(StyleableAttributes.MkzRatingBar_modeAnim, 2);
        touchAble = typedArray.getBoolean(StyleableAttributes.MkzRatingBar_touchAbleAnim, true);
        rating = typedArray.getInt(StyleableAttributes.MkzRatingBar_ratingAnimProgress, 0);
        typedArray.recycle();
        this.context = context;

        // In whole-star mode a half slot is drawn with the fill drawable.
        if (mode == 1) {
            halfDrawable = fillDrawable;
        }
    }

    public void setOnStarChangeListener(OnStarChangeListener starChangeListener) {
        this.starChangeListener = starChangeListener;
    }

    /**
     * The listener is called before the new value is stored and before the repaint, so getRating
     * inside the callback still returns the old value.
     */
    public void setRating(float rating) {
        if (starChangeListener != null) {
            starChangeListener.onRatingChanged(this, rating);
        }
        this.rating = rating;
        refreshStars();
    }

    /**
     * Swaps all three drawables and repaints at once. Every star is reset to empty, then the first
     * fullStars stars are filled, and the last lit one gets the half drawable when the fraction is
     * at most one half. The mode 1 replacement of half by fill is not applied here.
     */
    public void setStyle(Drawable fillDrawable, Drawable halfDrawable, Drawable emptyDrawable) {
        this.emptyDrawable = emptyDrawable;
        this.fillDrawable = fillDrawable;
        this.halfDrawable = halfDrawable;
        fullStars = (int) Math.ceil(rating);
        halfStar = false;
        /*半颗星定位*/
        if (rating - Math.floor(rating) <= .5f && rating - Math.floor(rating) != 0.0f) {
            fullStars = (int) Math.ceil(rating);
            halfStar = true;
        }

        for (int i = 0; i < starCount; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(this.emptyDrawable);
        }
        if (fullStars == 0) {
            return;
        }
        int i = 0;
        while (i < fullStars - 1) {
            ((ImageView) getChildAt(i)).setImageDrawable(this.fillDrawable);
            i++;
        }
        ((ImageView) getChildAt(fullStars - 1)).setImageDrawable(halfStar ? this.halfDrawable : this.fillDrawable);
    }

    /**
     * Star indices come straight from the rating, so callers keep it between 0 and starCount;
     * touch input is clamped to that range.
     */
    private void refreshStars() {
        // For example, rating 2.5 lights stars 0 and 1 fully and draws star 2 half. Rating 3.0
        // lights stars 0 to 2 fully.
        fullStars = (int) Math.ceil(rating);
        halfStar = false;

        // allows us to set rating (eg 3.5) programmatically rather than using user touch events
        if (rating - Math.floor(rating) <= .5f && rating - Math.floor(rating) != 0.0f) {
            fullStars = (int) Math.ceil(rating);
            halfStar = true;
        }
        // A rating of 0 lights nothing, so every star is reset to empty.
        if (fullStars == 0) {
            resetEmptyStars();
            return;
        }
        int i = 0;
        while (i < fullStars - 1) {
            ((ImageView) getChildAt(i)).setImageDrawable(fillDrawable);
            i++;
        }
        ((ImageView) getChildAt(fullStars - 1)).setImageDrawable(halfStar ? halfDrawable : fillDrawable);
        resetEmptyStars();
    }

    private void resetEmptyStars() {
        // Walks from the last star down to index fullStars. For example, 5 stars with fullStars 3
        // empties stars 4 and 3, clearing any stars lit by an earlier, higher rating.
        for (int i = starCount - 1; i > fullStars - 1; i--) {
            ((ImageView) getChildAt(i)).setImageDrawable(emptyDrawable);
        }
    }

    public interface OnStarChangeListener {
        void onRatingChanged(MkzRatingBar ratingBar, float rating);
    }
}
