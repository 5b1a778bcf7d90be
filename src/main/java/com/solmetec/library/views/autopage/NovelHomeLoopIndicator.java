/*
 * Draws a row of dots for a LoopViewPager in which the selected dot is itemWidth by itemHeight at
 * full opacity and the others are squares at 60% opacity. On every page change all dots are thrown
 * away and rebuilt from the pager's current item, and the wrapped position is then reported to an
 * OnIndicatorChangeListener. Construction reads attributes and then fills in defaults.
 * setViewPager must come before the deprecated setOnPageChangeListener, and it attaches the page
 * listener plus a data set observer that rebuilds the dots when the item count changes.
 */
package com.solmetec.library.views.autopage;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.solmetec.library.AnimatorIds;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.StyleableAttributes;

public class NovelHomeLoopIndicator extends LinearLayout {
    /**
     * Side length of an unselected dot; readAttributes and initDefaults both end by setting it to
     * itemHeight, so unselected dots are itemHeight squares.
     */
    private int itemSize = -1;
    private int itemMargin = -1;
    /**
     * -1 means unset; initDefaults turns any negative width, height or margin into 3dp.
     */
    private int itemWidth = -1;
    private int itemHeight = -1;

    private int animatorRes = AnimatorIds.mkz_scale_with_alpha;
    private int animatorReverseRes = 0;
    private int drawableSelected;
    private int drawableUnselected;

    /**
     * Raw position last passed to onPageSelected; only the data set observer reads it, since
     * drawing uses the pager's current item.
     */
    private int currentPosition = -1;

    private Animator animatorOut;
    private Animator animatorIn;

    private LoopViewPager viewPager;

    public NovelHomeLoopIndicator(Context context) {
        super(context);
        initView(context, null);
    }

    public NovelHomeLoopIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Clears and recreates count dots. A negative current item is first turned into an index: with
     * count 5, -3 gives 5 - 3 = 2 and -7 gives 5 - 7 % 5 = 3. The later % count covers the rest,
     * so -5 gives 0, -10 gives 5 % 5 = 0 and 12 gives 2.
     */
    private void rebuildIndicators() {
        this.removeAllViews();
        int count = viewPager.getAdapter().getCount();
        if (count <= 0) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        if (currentItem < 0) {
            int abs = Math.abs(currentItem);
            if (abs > count) {
                currentItem = count - abs % count;
            } else {
                currentItem = count - Math.abs(currentItem);
            }
        }
        for (int i = 0; i < count; i++) {
            Animator animator;
            int drawableId;
            // After that step currentItem is not negative, so exactly one dot matches and is drawn
            // wide and opaque among count - 1 faded squares.
            if (currentItem % count == i) {
                drawableId = drawableSelected;
                animator = animatorIn;
                addIndicatorView(drawableId, true, animator);
            } else {
                drawableId = drawableUnselected;
                animator = animatorIn;
                addIndicatorView(drawableId, false, animator);
            }
        }
    }

    /**
     * The animator is only ended and cancelled here if it is running. The selected dot is sized
     * itemWidth by itemHeight at alpha 1, the others are itemSize squares at alpha 0.6, and every
     * dot gets itemMargin on both sides.
     */
    private void addIndicatorView(int drawableId, boolean isSelected, Animator animator) {
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        View indicator = new View(getContext());
        indicator.setBackgroundResource(drawableId);
        if (isSelected) {
            indicator.setAlpha(1);
            addView(indicator, itemWidth, itemHeight);
        } else {
            indicator.setAlpha(0.6f);
            addView(indicator, itemSize, itemSize);
        }
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.leftMargin = itemMargin;
        lp.rightMargin = itemMargin;
        indicator.setLayoutParams(lp);
    }

    /**
     * Runs after readAttributes, so only negative sizes are replaced, each by 3dp; itemSize is
     * then tied to the final itemHeight. Both kept animators get zero duration.
     */
    private void initDefaults(Context context) {
        if (itemWidth < 0) {
            itemWidth = dpToPx(3);
        }
        itemSize = dpToPx(5);
        if (itemHeight < 0) {
            itemHeight = dpToPx(3);
        }
        itemSize = itemHeight;
        if (itemMargin < 0) {
            itemMargin = dpToPx(3);
        }

        if (animatorRes == 0) {
            animatorRes = AnimatorIds.mkz_scale_with_alpha;
        }

        loadAnimator(context);
        animatorIn = loadAnimator(context);
        animatorIn.setDuration(0);
        createAnimator(context);
        animatorOut = createAnimator(context);
        animatorOut.setDuration(0);

        if (drawableSelected == 0) {
            drawableSelected = DrawableIds.mkz_radius_white;
        }
        if (drawableUnselected == 0) {
            drawableUnselected = DrawableIds.mkz_radius_white;
        }
    }

    /**
     * Missing dimensions come back as -1 for initDefaults to fill, and both drawables fall back to
     * the same default drawable when unset.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.LoopCircleIndicator);
        itemWidth = attributes.getDimensionPixelSize(StyleableAttributes.LoopCircleIndicator_lci_width, -1);
        itemSize = dpToPx(5);
        itemHeight = attributes.getDimensionPixelSize(StyleableAttributes.LoopCircleIndicator_lci_height, -1);
        itemSize = itemHeight;
        itemMargin = attributes.getDimensionPixelSize(StyleableAttributes.LoopCircleIndicator_lci_margin, -1);

        animatorRes = attributes.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_animator, AnimatorIds.mkz_scale_with_alpha);
        animatorReverseRes = attributes.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_animator_reverse, 0);

        drawableSelected = attributes.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_drawable, DrawableIds.mkz_radius_white);
        drawableUnselected = attributes.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_drawable_unselected, DrawableIds.mkz_radius_white);

        attributes.recycle();
    }

    /**
     * Returns the reverse resource when one is set, or else the forward resource run backwards
     * through NovelHomeReverseInterpolator.
     */
    private Animator createAnimator(Context context) {
        Animator animator;
        if (animatorReverseRes == 0) {
            animator = AnimatorInflater.loadAnimator(context, animatorRes);
            animator.setInterpolator(new NovelHomeReverseInterpolator());
        } else {
            animator = AnimatorInflater.loadAnimator(context, animatorReverseRes);
        }
        return animator;
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        readAttributes(context, attrs);
        initDefaults(context);
    }

    private Animator loadAnimator(Context context) {
        return AnimatorInflater.loadAnimator(context, animatorRes);
    }

    /**
     * Rounds to the nearest pixel: 3dp at density 1.5 is 4.5 + 0.5 = 5.
     */
    public int dpToPx(float dps) {
        return (int) (dps * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置标签改变监听器
     *
     * @param listener 改变监听器
     */
    public void setOnIndicatorChangeListener(OnIndicatorChangeListener listener) {
        // The listener is called on each page change after the dots are rebuilt; passing null
        // turns the callback off.
        this.indicatorChangeListener = listener;
    }

    /**
     * 该方法会直接将目标viewpager的监听器设置为当前控件的监听器，请使用{@link #setOnIndicatorChangeListener(OnIndicatorChangeListener)}
     *
     * @param onPageChangeListener listener
     */
    @Deprecated
    public void setOnPageChangeListener(LoopViewPager.OnPageChangeListener onPageChangeListener) {
        // Throws when no pager is attached yet, so setViewPager has to be called first.
        if (viewPager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        viewPager.setOnPageChangeListener(onPageChangeListener);
    }

    /**
     * With a null pager or adapter only the reference is kept. Otherwise the dots are built, and
     * then onPageSelected runs once for the current item, which rebuilds them again and notifies
     * the change listener.
     */
    public void setViewPager(LoopViewPager viewPager) {
        this.viewPager = viewPager;
        if (this.viewPager == null || this.viewPager.getAdapter() == null) {
            return;
        }
        rebuildIndicators();
        this.viewPager.setOnPageChangeListener(pageListener);
        this.viewPager.getAdapter().registerDataSetObserver(dataSetObserver);
        pageListener.onPageSelected(this.viewPager.getCurrentItem());
    }

    private final LoopViewPager.OnPageChangeListener pageListener = new LoopViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
                return;
            }

            // Dots are rebuilt from viewPager.getCurrentItem() rather than from position, while
            // the listener gets position wrapped by the formula below.
            rebuildIndicators();
            if (null != indicatorChangeListener) {
                // The listener gets position wrapped into 0..count-1, so 12 with count 5 gives 2
                // and -3 gives 2.
                int count = viewPager.getAdapter().getCount();
                indicatorChangeListener.onIndicatorChanged((position % count + count) % count);
            }
            // Stored raw and unwrapped, for the data set observer.
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Does nothing when the dot count already matches the new item count. Otherwise
     * currentPosition becomes the pager's item if it is below the new count, or -1 if not, and the
     * dots are rebuilt.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            int newCount = viewPager.getAdapter().getCount();
            int currentCount = getChildCount();
            if (newCount == currentCount) {
                return;
            } else if (currentPosition < newCount) {
                currentPosition = viewPager.getCurrentItem();
            } else {
                currentPosition = -1;
            }
            rebuildIndicators();
        }

    };


    /**
     * Package-private and may be null; set through setOnIndicatorChangeListener.
     */
    OnIndicatorChangeListener indicatorChangeListener;

    public interface OnIndicatorChangeListener {
        void onIndicatorChanged(int position);
    }


    /**
     * Maps t to |1 - t|: 0.2 gives 0.8, so animators using it run from their end values back to
     * their start.
     */
    private class NovelHomeReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            return Math.abs(1.0f - input);
        }
    }
}
