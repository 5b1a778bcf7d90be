/*
 * Shows a row of tabs with a bar that slides along the bottom edge under the selected tab, and
 * keeps both in step with a bound ViewPager. In this relative layout the tab row is centered and
 * fills the width, and the bar is pinned to the bottom and starts horizontally centered. onMeasure
 * splits the width evenly into tabWidth and, the first time tabs are present, animates the bar
 * under the first tab. Pager callbacks drag the bar with setX, animate it when a page settles and
 * restyle each TabView's text, then pass each callback on to an optional listener. Tab clicks
 * switch the pager, whose callbacks then do the restyling.
 */
package com.solmetec.library.views.pageindicator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmetec.library.StyleableAttributes;

public class MkzPageIndicatorLayout2 extends RelativeLayout implements PageIndicator {
    private LinearLayout tabLayout;
    private View indicatorView;
    private ViewPager viewPager;
    /**
     * Optional outside listener that receives each pager callback after this view has handled it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private int indicatorColor;//indicator color
    private int indicatorWidth;//indicator 宽度
    private int indicatorHeight;//indicator 高度
    private int indicatorBackground;//indicator 背景，Drawable
    private int indicatorPaddingTop;//indicator 上内边距
    private int tabWidth;//每个tab的宽度
    private int textSize;//tab选中前
    private int selectTextSize;//tab选中时

    private OnTabClickListener tabClickListener;
    private boolean selectTabBold = false;
    /**
     * Bold setting for tabs that are not selected, used by setCurrentItem and onPageScrolled for
     * every other tab.
     */
    private boolean unselectTabBold = false;

    public MkzPageIndicatorLayout2(Context context) {
        this(context, null);
    }

    public MkzPageIndicatorLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MkzPageIndicatorLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Each get call falls back to its default when the attribute is not set, and dimension
        // defaults are in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.MkzPageIndicator);
        indicatorColor = typedArray.getColor(StyleableAttributes.MkzPageIndicator_indicator_color, 0xFF0000FF);
        indicatorHeight = typedArray.getDimensionPixelOffset(StyleableAttributes.MkzPageIndicator_indicator_height, 2);
        indicatorWidth = typedArray.getDimensionPixelOffset(StyleableAttributes.MkzPageIndicator_indicator_width, 80);

        int iconType = typedArray.getInt(StyleableAttributes.MkzPageIndicator_icon_type, 2);
        indicatorBackground = typedArray.getResourceId(StyleableAttributes.MkzPageIndicator_indicator_background, 0);

        textSize = typedArray.getDimensionPixelSize(StyleableAttributes.MkzPageIndicator_android_textSize, 10);
        ColorStateList textColor = typedArray.getColorStateList(StyleableAttributes.MkzPageIndicator_android_textColor);
        int tabBackgroundId = typedArray.getResourceId(StyleableAttributes.MkzPageIndicator_tab_background, 0);
        selectTextSize = typedArray.getDimensionPixelSize(StyleableAttributes.MkzPageIndicator_tab_selectTextSize, 0);
        indicatorPaddingTop = typedArray.getDimensionPixelOffset(StyleableAttributes.MkzPageIndicator_indicator_padding_top, 0);
        selectTabBold = typedArray.getBoolean(StyleableAttributes.MkzPageIndicator_tab_selecttextbold, false);
        unselectTabBold = typedArray.getBoolean(StyleableAttributes.MkzPageIndicator_tab_unselecttextbold, false);

        // A zero select size means the attribute was absent or zero, so selected tabs keep the
        // normal size.
        if (selectTextSize == 0) {
            selectTextSize = textSize;
        }

        typedArray.recycle();
        initViews();
    }

    private void initViews() {
        // The default LinearLayout orientation is horizontal, so the tabs line up in a row without
        // setting it.
        tabLayout = new LinearLayout(getContext());
        tabLayout.setGravity(Gravity.CENTER_VERTICAL);


        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // With WRAP_CONTENT height the row sits in the vertical middle; the bar is added later, so
        // it is drawn over the row wherever the two meet.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(tabLayout, params);

        indicatorView = new View(getContext());
        indicatorView.setBackgroundColor(indicatorColor);
        if (indicatorBackground != 0) {
            indicatorView.setBackgroundResource(indicatorBackground);
        }
        // The top padding lies inside the bar's own bounds, unlike a margin, so it does not move
        // the bar away from the tab row.
        indicatorView.setPadding(0, indicatorPaddingTop, 0, 0);

        LayoutParams indicatorParams = new LayoutParams(indicatorWidth, indicatorHeight);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Centering only sets where the bar starts; after the first measure with tabs, its x is
        // driven by the animations and setX.
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(indicatorView, indicatorParams);
    }

    /**
     * Animates the bar from its current x to the centered spot over 200 ms, for any target,
     * negative ones included. Example with tabWidth 360 and indicatorWidth 80: position 1 gives
     * 360 + 140 = 500. Before measuring, tabWidth is 0, so every target is -40.
     */
    private void animateToTab(int position) {
        // indicator centered under the tab at the given position
        final int finalX = tabWidth * position + (tabWidth - indicatorWidth) / 2;

        ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorView, "x", indicatorView.getX(), finalX);
        animator.setDuration(200).start();
    }
    /**
     * Set once the bar has first been placed under tab 0; it is never reset, so later size changes
     * do not repeat that step.
     */
    boolean initialized = false;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tabLayout.getChildCount() > 0) {
            // Example: 1080 px over 3 tabs gives 360, and the first placement then animates over
            // 10 ms to (360 - 80) / 2 = 140.
            tabWidth = getMeasuredWidth() / tabLayout.getChildCount();
            if (!initialized){
                //初始化第一个tab的位置
                final int finalX = tabWidth * 0 + (tabWidth - indicatorWidth) / 2;
                ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorView, "x", indicatorView.getX(), finalX);
                animator.setDuration(10).start();
                initialized = true;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Moves the pager and restyles every tab at once: the tab at position gets the selected size
     * and bold setting and starts the bar animation, and all others get the normal size and the
     * unselected bold setting. Throws IllegalStateException when no pager is bound, so
     * setViewPager must come first.
     */
    public void setCurrentItem(int position) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        } else {
            viewPager.setCurrentItem(position);
            int count = tabLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                TabView child = (TabView) tabLayout.getChildAt(i);
                boolean isSelect = i == position;
                child.setSelected(isSelect);
                if (isSelect) {
                    animateToTab(position);
                    child.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                    child.getTextView().getPaint().setFakeBoldText(selectTabBold);

                } else {
                    child.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    child.getTextView().getPaint().setFakeBoldText(unselectTabBold);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Start of the current slot plus the centering gap plus the dragged part of a slot.
        // Example with tabWidth 360 and indicatorWidth 80, position 0 at offset 0.5: 0 + 140 + 180
        // = 320.
        indicatorView.setX(position * tabWidth + (tabWidth - indicatorWidth) / 2 + tabWidth * positionOffset);
        int count = tabLayout.getChildCount();
        // At offset 0.5 the selection stays on position; only an offset above one half picks
        // position + 1.
        int select = (positionOffset > 0.5f ? 1 : 0) + position;
        for (int i = 0; i < count; i++) {
            TabView child = (TabView) tabLayout.getChildAt(i);
            boolean isSelect = i == select;
            child.setSelected(isSelect);

            if (isSelect) {
                // The bar follows setX while dragging and animates only once settled.
                if (positionOffset == 0) {
                    animateToTab(position);
                }
                child.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                child.getTextView().getPaint().setFakeBoldText(selectTabBold);
            } else {
                child.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                child.getTextView().getPaint().setFakeBoldText(unselectTabBold);
            }
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Restyles the tabs first, so the forwarded listener sees them already updated.
        setCurrentItem(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    public void setViewPager(ViewPager view) {
        // Binding the same pager again returns early, so this view is never registered twice on
        // it.
        if (viewPager == view) {
            return;
        }
        // Unhooks from the previous pager so that pager no longer drives this view.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }

        viewPager = view;
        // view must not be null, or viewPager.addOnPageChangeListener(this) throws NullPointerException.
        viewPager.addOnPageChangeListener(this);
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        // Binds before selecting, since setCurrentItem throws without a pager.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }


    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    /**
     * Only stored; it takes effect at the next setCurrentItem or scroll callback.
     */
    public void setSelectTabBold(boolean selectTabBold) {
        this.selectTabBold = selectTabBold;
    }

    public void setUnselectTabBold(boolean unselectTabBold) {
        this.unselectTabBold = unselectTabBold;
    }

    /**
     * Both values are pixels and take effect at the next restyle; unlike the constructor, a zero
     * select size is kept as zero.
     */
    public void setTabTextSize(int textSize, int selectTextSize) {
        this.textSize = textSize;
        this.selectTextSize = selectTextSize;
    }

    /**
     * Shared by every TabView. It reads the old page before switching so the listener gets the
     * page that was showing. It reads viewPager directly, so a pager must be bound before any tab
     * is tapped.
     */
    private OnClickListener onTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TabView tabView = (TabView) v;
            int oldPosition = viewPager.getCurrentItem();
            int newPosition = tabView.getIndex();
            viewPager.setCurrentItem(newPosition);
            if (tabClickListener != null) {
                tabClickListener.onTabClick(tabView, oldPosition);
            }
        }
    };

    public LinearLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Counts tabs only, not the tab row and bar that this layout holds.
     */
    public int getCount() {
        return tabLayout.getChildCount();
    }

    @Override
    public void removeViewAt(int index) {
        tabLayout.removeViewAt(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    public interface OnTabClickListener {
        /**
         * Receives the tapped tab and the page that was showing before the tap.
         */
        void onTabClick(TabView tabView, int oldPosition);
    }

    /**
     * One tab: a frame around a single TextView, clickable through the shared listener. Its index
     * is the tab row's child count at construction, so each tab must be added to the row before
     * the next one is built, or two tabs get the same index.
     */
    public class TabView extends FrameLayout {
        private int index;
        private TextView textView;


        public int getIndex() {
            return index;
        }


        public TextView getTextView() {
            return textView;
        }

        protected TabView() {
            super(MkzPageIndicatorLayout2.this.getContext());
            // A new tab takes the next position in the tab row.
            index = tabLayout.getChildCount();
            textView = new TextView(getContext());
            addView(textView);
            setOnClickListener(onTabClickListener);
        }

    }
}
