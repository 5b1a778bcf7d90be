/*
 * Draws a row of dot views under a LoopViewPager, with one dot per adapter item and the dot for
 * the current item highlighted. Layout attributes are read first, and any sizes still unset then
 * fall back to dp defaults. setViewPager builds the dots, hooks up the page-change listener and a
 * data observer, and reports the starting index. Each page selection, and each change in item
 * count, rebuilds every dot from scratch. An optional OnIndicatorChangeListener is told the item
 * index, not the raw pager position, which can be negative.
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

public class RecommendLoopIndicator extends LinearLayout {
    /**
     * Sizes and the margin start at -1, meaning unset; initDefaults replaces negative values with
     * dp-based values.
     */
    private int unselectedSize = -1;
    private int dotMargin = -1;
    private int selectedWidth = -1;
    private int selectedHeight = -1;
    /**
     * Animator resource for the selected dot; 0 is treated as unset and reverts to this default.
     */
    private int animatorRes = AnimatorIds.mkz_scale_with_alpha;
    /**
     * When this is 0, the unselected animator is the selected animator's resource played backwards
     * through ReverseInterpolator.
     */
    private int reverseAnimatorRes = 0;
    private int selectedDrawable;
    private Animator selectedAnimator;
    private Animator unselectedAnimator;
    private int unselectedDrawable;
    private LoopViewPager viewPager;
    /**
     * Last raw pager position seen, or -1 before any selection; the data observer compares it with
     * the new item count.
     */
    private int lastPosition = -1;

    private final LoopViewPager.OnPageChangeListener pageChangeListener = new LoopViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Skipped while the pager has no adapter or no items, so the dots are not rebuilt, no
            // callback fires and lastPosition keeps its value.
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
                updateIndicators();

                if (RecommendLoopIndicator.this.listener != null) {
                    // The raw pager position is reduced to an item index, so 7 with 5 items
                    // reports 2 and -3 reports 2.
                    int count = viewPager.getAdapter().getCount();
                    listener.onIndicatorChanged((position % count + count) % count);
                }

                lastPosition = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public RecommendLoopIndicator(Context context) {
        super(context);
        // Both drawables get the default before init, so a view built without attributes still has
        // valid resources.
        unselectedDrawable = selectedDrawable = DrawableIds.mkz_radius_white;
        init(context, null);
    }

    public RecommendLoopIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        unselectedDrawable = selectedDrawable = DrawableIds.mkz_radius_white;
        init(context, attrs);
    }

    private void updateIndicators() {
        // All dots are removed first so that the rebuilt row always matches the current count; an
        // empty adapter leaves no dots.
        this.removeAllViews();

        int count = viewPager.getAdapter().getCount();
        if (count <= 0)
            return;

        int currentItem = viewPager.getCurrentItem();

        // 需要用到当前posotion
        if (currentItem < 0) {
            // A negative position is folded into range: with count 5, -3 gives 5 - 3 = 2, -7 gives
            // 5 - 7 % 5 = 3, and -5 gives 0.
            int temp = Math.abs(currentItem);
            if (temp > count) {
                currentItem = count - temp % count;
            } else {
                currentItem = count - Math.abs(currentItem);
            }
        }

        for (int i = 0; i < count; i++) {
            // Exactly one dot matches currentItem % count, so positive positions past the count
            // also wrap: 12 with count 5 selects dot 2, and a folded 5 selects dot 0.
            if (currentItem % count == i) {
                addDot(selectedDrawable, true, selectedAnimator);
            } else {
                addDot(unselectedDrawable, false, selectedAnimator);
            }
        }
    }

    /**
     * Ends a running animator before the dot is added. selected picks the selected width and height
     * or the square unselected size.
     */
    private void addDot(int resId, boolean selected, Animator selectedAnimator) {
        if (selectedAnimator.isRunning()) {
            selectedAnimator.end();
            selectedAnimator.cancel();
        }
        // Each dot is a plain View whose background is the drawable; its size comes from the width
        // and height given to addView.
        View child = new View(getContext());
        child.setBackgroundResource(resId);
        if (selected) {
            addView(child, selectedWidth, selectedHeight);
        } else {
            addView(child, unselectedSize, unselectedSize);
        }
        // addView builds this LinearLayout's own LayoutParams, so the cast holds; equal margins
        // are then set on both sides of the dot.
        LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        layoutParams.leftMargin = dotMargin;
        layoutParams.rightMargin = dotMargin;
        child.setLayoutParams(layoutParams);
    }

    /**
     * Runs after readAttributes, so only values still negative or 0 get defaults. The unselected
     * dot is made square at the selected height; for example, 3 dp at density 2 gives 3 * 2 + 0.5,
     * which truncates to 6 px.
     */
    private void initDefaults(Context context) {
        selectedWidth = selectedWidth < 0 ? dpToPx(3) : selectedWidth;
        unselectedSize = dpToPx(5);
        selectedHeight = selectedHeight < 0 ? dpToPx(3) : selectedHeight;
        unselectedSize = selectedHeight;
        dotMargin = dotMargin < 0 ? dpToPx(3) : dotMargin;
        animatorRes = animatorRes == 0 ? AnimatorIds.mkz_scale_with_alpha : animatorRes;
        selectedAnimator = createSelectedAnimator(context);
        selectedAnimator = createSelectedAnimator(context);
        // Both animators get zero duration, so any playback jumps straight to its end state.
        selectedAnimator.setDuration(0);
        unselectedAnimator = createAnimator(context);
        unselectedAnimator = createAnimator(context);
        unselectedAnimator.setDuration(0);
        selectedDrawable = selectedDrawable == 0 ? DrawableIds.mkz_radius_white : selectedDrawable;
        unselectedDrawable = unselectedDrawable == 0 ? DrawableIds.mkz_radius_white : unselectedDrawable;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null)
            return;
        // Each attribute falls back to -1 or to a default resource when absent; -1 sizes are
        // resolved later in initDefaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.LoopCircleIndicator);

        selectedWidth = typedArray.getDimensionPixelSize(StyleableAttributes.LoopCircleIndicator_lci_width, -1);
        unselectedSize = dpToPx(5);
        selectedHeight = typedArray.getDimensionPixelSize(StyleableAttributes.LoopCircleIndicator_lci_height, -1);
        unselectedSize = selectedHeight;
        dotMargin = typedArray.getDimensionPixelSize(StyleableAttributes.LoopCircleIndicator_lci_margin, -1);
        animatorRes = typedArray.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_animator,
                AnimatorIds.mkz_scale_with_alpha);
        reverseAnimatorRes = typedArray.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_animator_reverse, 0);
        selectedDrawable = typedArray.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_drawable,
                DrawableIds.mkz_radius_white);
        unselectedDrawable = typedArray.getResourceId(StyleableAttributes.LoopCircleIndicator_lci_drawable_unselected,
                DrawableIds.mkz_radius_white);
        // The TypedArray is recycled only after every value has been copied out of it.
        typedArray.recycle();
    }

    /**
     * Builds the unselected animator. An explicit reverse resource wins; otherwise the selected
     * animator resource is loaded and run through ReverseInterpolator.
     */
    private Animator createAnimator(Context context) {
        Animator animatorOut;
        if (reverseAnimatorRes == 0) {
            animatorOut = AnimatorInflater.loadAnimator(context, animatorRes);
            animatorOut.setInterpolator(new ReverseInterpolator());
        } else {
            animatorOut = AnimatorInflater.loadAnimator(context, reverseAnimatorRes);
        }
        return animatorOut;
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Attributes must be read before defaults are applied, or initDefaults would overwrite
        // values set in XML.
        readAttributes(context, attrs);
        initDefaults(context);
    }

    private Animator createSelectedAnimator(Context context) {
        return AnimatorInflater.loadAnimator(context, animatorRes);
    }

    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 5 dp at density 1.5 gives
        // 7.5 + 0.5 = 8.
        return (int) (dp * density + 0.5f);
    }



    /**
     * Optional; when it is null, page selections only rebuild the dots.
     */
    OnIndicatorChangeListener listener;

    public void setOnIndicatorChangeListener(OnIndicatorChangeListener listener) {
        this.listener = listener;
    }

    public interface OnIndicatorChangeListener {
        void onIndicatorChanged(int currItem);
    }

    @Deprecated
    public void setOnPageChangeListener(LoopViewPager.OnPageChangeListener onPageChangeListener) {
        // setViewPager must run first, because the listener is installed on the stored pager.
        if (viewPager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        viewPager.setOnPageChangeListener(onPageChangeListener);
    }

    /**
     * With a null pager or no adapter, the pager is only stored. Otherwise the dots are built, the
     * listener and the data observer are registered, and onPageSelected is fired once so the
     * listener gets the starting index.
     */
    public void setViewPager(LoopViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null && viewPager.getAdapter() != null) {
            updateIndicators();
            viewPager.setOnPageChangeListener(pageChangeListener);
            viewPager.getAdapter().registerDataSetObserver(dataChangedObserver);
            // trigger first position
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
    }

    private class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            // Maps progress 0..1 onto 1..0, so 0.25 becomes 0.75 and the animator plays backwards.
            return Math.abs(1.0f - value);
        }
    }

    private DataSetObserver dataChangedObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // A change that leaves the item count equal to the number of dots does nothing, so
            // updates to content alone keep the current dots.
            int newCount = viewPager.getAdapter().getCount();
            if (newCount == getChildCount()) {
                return;
            }

            int currentIndex;
            // If the last position is still below the new count, the pager's current item is
            // recorded; otherwise lastPosition becomes -1. The rebuild itself always reads the
            // pager's current item.
            if (lastPosition < newCount) {
                currentIndex = viewPager.getCurrentItem();
            } else {
                currentIndex = -1;
            }
            lastPosition = currentIndex;
            updateIndicators();
        }
    };
}
