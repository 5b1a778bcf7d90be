/*
 * Draws one dot per adapter item of a LoopViewPager and animates the selected dot as the pager
 * changes page. Construction reads size, margin, animator and drawable attributes, then fills in
 * defaults and loads four animators: an in and out pair for page changes and a zero-duration pair
 * used when dots are rebuilt. setViewPager builds the dots, installs its page listener and a data
 * set observer, and selects the current page. Pager positions may run outside 0..count-1, so
 * onPageSelected maps them to a child with wrapIndex.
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

import java.math.BigInteger;

public class LoopCircleIndicator extends LinearLayout {
    /**
     * -1 means unset; initDefaults replaces any negative size or margin with 5dp.
     */
    private int itemMargin = -1;
    private int itemWidth = -1;
    private int itemHeight = -1;

    private int animatorRes = AnimatorIds.mkz_scale_with_alpha;
    /**
     * 0 means no reverse resource, in which case createAnimator plays animatorRes backwards
     * instead.
     */
    private int animatorReverseRes = 0;
    private int drawableSelected;
    private int drawableUnselected;

    /**
     * Raw pager position of the last selected page, never wrapped; it is -1 before the first
     * selection, which wrapIndex turns into the last dot.
     */
    private int currentPosition = -1;

    /**
     * animatorOut and animatorIn play on page changes, and selectedAnimator and unselectedAnimator
     * are zero-duration copies used while rebuilding. Each instance is moved from dot to dot with
     * setTarget.
     */
    private Animator animatorOut;
    private Animator animatorIn;
    private Animator selectedAnimator;
    private Animator unselectedAnimator;

    private LoopViewPager viewPager;

    public LoopCircleIndicator(Context context) {
        super(context);
        initView(context, null);
    }

    public LoopCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * BigInteger.mod always gives a value in 0..count-1, unlike %: position -1 with count 4 gives
     * 3, and 9 gives 1. It throws ArithmeticException when count is not positive, which
     * onPageSelected guards against before calling it.
     */
    private int wrapIndex(int position, int count) {
        return new BigInteger("" + position).mod(new BigInteger("" + count)).intValue();
    }

    /**
     * Called on attach and when the item count changes; it discards all dots and creates count new
     * ones. A dot gets the selected look only when the pager's current item equals its index, so a
     * current item outside 0..count-1 leaves every dot unselected until the next onPageSelected.
     */
    private void rebuildIndicators() {
        this.removeAllViews();
        int count = viewPager.getAdapter().getCount();
        if (count <= 0) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();

        for (int i = 0; i < count; i++) {

            Animator animator;
            int drawableId;

            if (currentItem == i) {
                drawableId = drawableSelected;
                animator = selectedAnimator;
            } else {
                drawableId = drawableUnselected;
                animator = unselectedAnimator;
            }
            addIndicatorView(drawableId, animator);
        }
    }

    /**
     * One animator is shared by many dots, so a running one is ended and cancelled before it is
     * pointed at the new dot. The margin goes on both sides, so neighbouring dots sit two margins
     * apart.
     */
    private void addIndicatorView(int drawableId, Animator animator) {
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        View indicator = new View(getContext());
        indicator.setBackgroundResource(drawableId);
        addView(indicator, itemWidth, itemHeight);
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.leftMargin = itemMargin;
        lp.rightMargin = itemMargin;
        indicator.setLayoutParams(lp);
        animator.setTarget(indicator);
        animator.start();
    }

    /**
     * Runs after readAttributes, so only values left unset (negative sizes, zero resource ids) get
     * defaults. The animators are loaded here because animatorRes and animatorReverseRes are final
     * only at this point.
     */
    private void initDefaults(Context context) {
        if (itemWidth < 0) {
            itemWidth = dpToPx(5);
        }

        if (itemHeight < 0) {
            itemHeight = dpToPx(5);
        }

        if (itemMargin < 0) {
            itemMargin = dpToPx(5);
        }

        if (animatorRes == 0) {
            animatorRes = AnimatorIds.mkz_scale_with_alpha;
        }

        animatorIn = loadAnimator(context);
        selectedAnimator = loadAnimator(context);
        selectedAnimator.setDuration(0);
        animatorOut = createAnimator(context);
        unselectedAnimator = createAnimator(context);
        unselectedAnimator.setDuration(0);

        if (drawableSelected == 0) {
            drawableSelected = DrawableIds.mkz_radius_white;
        }
        // With no unselected drawable, both states share one drawable and only the animators tell
        // them apart.
        if (drawableUnselected == 0) {
            drawableUnselected = drawableSelected;
        }
    }

    /**
     * Without attrs the field initializers stay and initDefaults supplies the rest. Missing
     * dimensions are read as -1 so initDefaults can spot them, and the unselected drawable falls
     * back to the selected one.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.LoopCircleIndicator);
        itemWidth = attributes.getDimensionPixelSize(StyleableAttributes.LoopCircleIndicator_lci_width, -1);
        itemHeight = attributes.getDimensionPixelSize(StyleableAttributes.LoopCircleIndicator_lci_height, -1);
        itemMargin = attributes.getDimensionPixelSize(StyleableAttributes.LoopCircleIndicator_lci_margin, -1);

        animatorRes = attributes.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_animator, AnimatorIds.mkz_scale_with_alpha);
        animatorReverseRes = attributes.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_animator_reverse, 0);

        drawableSelected = attributes.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_drawable, DrawableIds.mkz_radius_white);
        drawableUnselected = attributes.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_drawable_unselected, drawableSelected);

        attributes.recycle();
    }

    /**
     * Gives the reverse of the in animation: the reverse resource when one is set, or else the
     * forward resource driven by LoopCircleReverseInterpolator so it runs from its end state back
     * to its start.
     */
    private Animator createAnimator(Context context) {
        Animator animator;
        if (animatorReverseRes == 0) {
            animator = AnimatorInflater.loadAnimator(context, animatorRes);
            animator.setInterpolator(new LoopCircleReverseInterpolator());
        } else {
            animator = AnimatorInflater.loadAnimator(context, animatorReverseRes);
        }
        return animator;
    }

    /**
     * Attributes must be read before defaults are applied, because initDefaults only fills what
     * readAttributes left unset.
     */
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
     * Rounds to the nearest pixel: 5dp at density 2.75 is 13.75 + 0.5 = 14.25, which truncates to
     * 14.
     */
    public int dpToPx(float dps) {
        return (int) (dps * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Passes the listener straight to the view pager; setViewPager must be called first.
     * @param onPageChangeListener listener
     */
    @Deprecated
    public void setOnPageChangeListener(LoopViewPager.OnPageChangeListener onPageChangeListener){
        // Throws instead of waiting for a pager, so this must be called after setViewPager.
        if(viewPager == null){
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        viewPager.setOnPageChangeListener(onPageChangeListener);
    }

    /**
     * The pager reference is stored even when it or its adapter is null, but then no dots,
     * listener or observer are set up. On the first attach currentPosition is still -1, so the
     * closing onPageSelected call first moves the last dot to the unselected state, then selects
     * the current one.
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

        // Running page animations are ended first so their dots finish before both animators are
        // retargeted. The dot at the previous position is unselected and animated out, then the
        // new one is selected and animated in; with 3 items, going from position 5 to 6 touches
        // child 2 and then child 0.
        @Override
        public void onPageSelected(int position) {
            if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
                return;
            }
            if (animatorOut.isRunning()) {
                animatorOut.end();
                animatorOut.cancel();
            }

            if (animatorIn.isRunning()) {
                animatorIn.end();
                animatorIn.cancel();
            }

            View currentIndicator;
            currentIndicator = LoopCircleIndicator.this.getChildAt(wrapIndex(currentPosition, viewPager.getAdapter().getCount()));
            currentIndicator.setBackgroundResource(drawableUnselected);
            animatorOut.setTarget(currentIndicator);
            animatorOut.start();

            currentIndicator = getChildAt(wrapIndex(position, viewPager.getAdapter().getCount()));
            currentIndicator.setBackgroundResource(drawableSelected);
            animatorIn.setTarget(currentIndicator);
            animatorIn.start();

            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Rebuilds only when the item count differs from the number of dots. currentPosition becomes
     * the pager's item if the old value is below the new count, else -1; for example, with
     * currentPosition 4 and a new count of 3 it becomes -1. No onPageSelected follows, so the
     * selected look comes from rebuildIndicators alone.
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
     * Maps progress t to |1 - t|: 0 gives 1, 0.25 gives 0.75 and 1 gives 0, so the animator plays
     * from its end values back to its start.
     */
    private class LoopCircleReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            return Math.abs(1.0f - input);
        }
    }
}
