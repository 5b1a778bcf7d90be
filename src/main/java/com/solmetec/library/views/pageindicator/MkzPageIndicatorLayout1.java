/*
 * Shows a row of tabs above an image bar that slides under the selected tab, and works with or
 * without a ViewPager. The constructor reads sizes, colors, both bold flags and the bar's
 * background and top gap, then stacks the centered tab row over the bar. onMeasure splits the
 * width evenly into tabWidth and moves the bar under the first tab the first time tabs are
 * present. Pager scroll callbacks then drag and animate the bar and restyle each TabView.
 * currentIndex records the last setCurrentItem call, and tab clicks use it to select tabs when no
 * pager is bound; removeViewAt and getCount act on the tab row rather than on this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetec.library.StyleableAttributes;
import com.solmetec.library.utils.AppLog;

public class MkzPageIndicatorLayout1 extends LinearLayout implements PageIndicator {
    private LinearLayout tabLayout;
    private ImageView indicatorView;
    private ViewPager viewPager;
    /**
     * Optional outside listener that receives each pager callback after this view has handled it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private int indicatorColor;//indicator color
    private int indicatorWidth;//indicator 宽度
    private int indicatorHeight;//indicator 高度
    private int indicatorBackground;//indicator 背景，Drawable
    private int indicatorPaddingTop;//indicator 上边距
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

    /**
     * Last position given to setCurrentItem, starting at 0; when no pager is bound, tab clicks
     * compare against it.
     */
    private int currentIndex;

    /**
     * Log tag for the AppLog debug lines in animateToTab and onMeasure.
     */
    private String tag = "MkzPageIndicatorLayout1";

    public MkzPageIndicatorLayout1(Context context) {
        this(context, null);
    }

    public MkzPageIndicatorLayout1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MkzPageIndicatorLayout1(Context context, AttributeSet attrs, int defStyle) {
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
        setOrientation(LinearLayout.VERTICAL);
        // The tab row fills the width and wraps its height, and the bar follows below it.
        this.setGravity(Gravity.CENTER);
        tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setGravity(Gravity.CENTER_VERTICAL);

        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        indicatorView = new ImageView(getContext());
        indicatorView.setBackgroundColor(indicatorColor);
        // A background resource replaces the plain color set just above; a zero id keeps the
        // color.
        if (indicatorBackground != 0) {
            indicatorView.setBackgroundResource(indicatorBackground);
        }
        LayoutParams params = new LayoutParams(indicatorWidth, indicatorHeight);
        // The top padding attribute is applied as a margin, so it puts a gap between the tab row
        // and the bar.
        params.topMargin = indicatorPaddingTop;
        addView(indicatorView, params);
    }

    /**
     * Uses the same centered target as onPageScrolled at offset 0 and animates to it over 200 ms.
     * A target of 0 or below is skipped and the bar stays put: with tabWidth 80 and indicatorWidth
     * 80, position 0 gives 0 and nothing runs, and before measuring, tabWidth 0 gives -40.
     */
    private void animateToTab(int position) {
        // indicator centered under the tab at the given position
        final int finalX = tabWidth * position + (tabWidth - indicatorWidth) / 2;
        float x = indicatorView.getX();
        AppLog.logDebug(tag, "animateToTab:finalX=" + finalX + "     indicatorView.getX()=" + x);
        if (finalX > 0) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorView, "x", x, finalX);
            animator.setDuration(200).start();
        }
    }

    /**
     * Set once the bar has first been placed under tab 0 in onMeasure; it is never reset, so later
     * size changes do not repeat that step.
     */
    boolean initialized = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tabLayout.getChildCount() > 0) {
            // Example: a measured width of 1080 over 3 tabs gives 360, and the first placement
            // then targets (360 - 80) / 2 = 140.
            tabWidth = getMeasuredWidth() / tabLayout.getChildCount();
            if (!initialized) {
                //初始化第一个tab的位置。必须在测量完毕后调用。
                final int finalX = tabWidth * 0 + (tabWidth - indicatorWidth) / 2;
                float x = indicatorView.getX();
                AppLog.logDebug(tag, "finalX=" + finalX + "     indicatorView.getX()=" + x);
                // Here a target of exactly 0 still animates. A negative target, when the bar is
                // wider than a slot, leaves the bar in place but still marks the view initialized.
                if (finalX >= 0) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorView, "x", x, finalX);
                    animator.setDuration(10).start();
                }
                initialized = true;
            }
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    /**
     * Records the position and moves the pager if one is bound. It then restyles each tab and
     * starts the bar animation for the selected one. With no tabs it only records the position,
     * and a position outside the tab range selects no tab and leaves the bar still.
     */
    public void setCurrentItem(int position) {
        this.currentIndex = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }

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

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Start of the current slot plus the centering gap plus the dragged part of a slot.
        // Example with tabWidth 360 and indicatorWidth 80, position 2 at offset 0.25: 720 + 140 +
        // 90 = 950.
        indicatorView.setX(position * tabWidth + (tabWidth - indicatorWidth) / 2 + tabWidth * positionOffset);
        int count = tabLayout.getChildCount();
        // The next tab counts as selected once more than half of it is showing: offset 0.5 keeps
        // position, and 0.51 picks position + 1.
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

    /**
     * Only forwards. Tab styling is left to setCurrentItem and onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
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
        // view must not be null. A null view reaches viewPager.addOnPageChangeListener(this) and throws
        // NullPointerException.
        viewPager.addOnPageChangeListener(this);
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        // Binds first so the pager is moved too; setCurrentItem itself also works when no pager is
        // bound.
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

    /**
     * Only stored; it takes effect at the next setCurrentItem or scroll callback.
     */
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
     * Shared by every TabView. With a pager bound, it switches the page and always notifies, even
     * when the tapped tab is already current; tab styling then comes from the scroll callbacks,
     * and currentIndex is not updated in this branch. Without a pager, a tap on the current tab
     * returns with no callback, and any other tap selects that tab through setCurrentItem. The
     * listener gets the position read before switching and the tapped index.
     */
    private OnClickListener onTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TabView tabView = (TabView) v;

            int newPosition = tabView.getIndex();
            int oldPosition;
            if (viewPager!=null){
                oldPosition = viewPager.getCurrentItem();
                viewPager.setCurrentItem(newPosition);
            } else {
                oldPosition = currentIndex;
                if (currentIndex == newPosition){
                    //直接返回
                    return;
                } else {
                    setCurrentItem(newPosition);
                }
            }

            if (tabClickListener != null) {
                tabClickListener.onTabClick(tabView, oldPosition, newPosition);
            }
        }
    };

    public LinearLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Returns the sliding bar itself; its x is overwritten by the next scroll callback or
     * animation.
     */
    public ImageView getIndicatorView() {
        return indicatorView;
    }

    /**
     * Counts tabs only, not the tab row and bar that this layout holds.
     */
    public int getCount() {
        return tabLayout.getChildCount();
    }

    /**
     * Redirected to the tab row, so index counts tabs and the tab row and bar stay in this layout.
     * The remaining tabs keep the index they were built with.
     */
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
         * Receives the tapped tab, the position showing before the tap and the tapped index.
         */
        void onTabClick(TabView tabView, int oldPosition, int position);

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
            super(MkzPageIndicatorLayout1.this.getContext());
            // A new tab takes the next position in the tab row.
            index = tabLayout.getChildCount();
            textView = new TextView(getContext());
            addView(textView);
            setOnClickListener(onTabClickListener);
        }

    }
}
