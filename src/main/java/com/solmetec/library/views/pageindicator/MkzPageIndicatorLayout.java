/*
 * Shows a row of tabs above a thin bar that slides under the selected tab, and keeps both in step
 * with a bound ViewPager. The constructor reads sizes, colors and the bold flag, then stacks the
 * tab row over the bar in a vertical layout. onMeasure splits the measured width evenly into
 * tabWidth, and every bar position is computed from it. Pager callbacks move the bar with setX
 * while dragging, animate it once a page settles and restyle each TabView's text, then pass the
 * same callback on to an optional listener. Tab clicks only switch the pager, and the pager's
 * callbacks then do the restyling.
 */
package com.solmetec.library.views.pageindicator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetec.library.StyleableAttributes;

public class MkzPageIndicatorLayout extends LinearLayout implements PageIndicator {
    private LinearLayout tabLayout;
    private View indicatorView;
    /**
     * Stays null until setViewPager is called; setCurrentItem and tab clicks both read it.
     */
    private ViewPager viewPager;
    /**
     * Optional outside listener that receives each pager callback after this view has handled it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private int indicatorColor;
    private int indicatorWidth;
    private int indicatorHeight;
    private int tabWidth;//每个tab的宽度
    /**
     * Text sizes are pixel values and are applied with COMPLEX_UNIT_PX, so they are not scaled
     * again.
     */
    private int textSize;
    private int selectTextSize;

    private OnTabClickListener tabClickListener;
    private boolean selectTabBold = false;

    public MkzPageIndicatorLayout(Context context) {
        this(context, null);
    }

    public MkzPageIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MkzPageIndicatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Each get call falls back to its default when the attribute is not set, and dimension
        // defaults are in pixels; the array is recycled before initViews, which reads only the
        // copied fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.MkzPageIndicator);
        indicatorColor = typedArray.getColor(StyleableAttributes.MkzPageIndicator_indicator_color, 0xFF0000FF);
        indicatorHeight = typedArray.getDimensionPixelOffset(StyleableAttributes.MkzPageIndicator_indicator_height, 2);
        indicatorWidth = typedArray.getDimensionPixelOffset(StyleableAttributes.MkzPageIndicator_indicator_width, 80);

        //icon type=2
        int iconType = typedArray.getInt(StyleableAttributes.MkzPageIndicator_icon_type, 2);

        textSize = typedArray.getDimensionPixelSize(StyleableAttributes.MkzPageIndicator_android_textSize, 10);
        ColorStateList textColor = typedArray.getColorStateList(StyleableAttributes.MkzPageIndicator_android_textColor);
        int tabBackgroundId = typedArray.getResourceId(StyleableAttributes.MkzPageIndicator_tab_background, 0);
        selectTextSize = typedArray.getDimensionPixelSize(StyleableAttributes.MkzPageIndicator_tab_selectTextSize, 0);
        selectTabBold = typedArray.getBoolean(StyleableAttributes.MkzPageIndicator_tab_selecttextbold, false);
        // A zero select size means the attribute was absent or zero, so selected tabs keep the
        // normal size.
        if (selectTextSize == 0) {
            selectTextSize = textSize;
        }

        typedArray.recycle();
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(HORIZONTAL);

        // Zero height with weight 1 lets the tab row take all the height the bar leaves; the bar
        // is added after it, so it sits below.
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        indicatorView = new View(getContext());
        indicatorView.setBackgroundColor(indicatorColor);
        // The bar starts at the left edge with its own width and height; afterwards only
        // animateToTab and onPageScrolled move it, by setting x.
        addView(indicatorView, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
    }

    /**
     * Animates the bar from its current x to the centered spot over 200 ms. Example with tabWidth
     * 270 and indicatorWidth 80: position 2 gives 540 + 95 = 635. Before the first measure with
     * tabs, tabWidth is 0, so every target is (0 - 80) / 2 = -40.
     */
    private void animateToTab(int position) {
        // indicator centered under the tab at the given position
        final int finalX = tabWidth * position + (tabWidth - indicatorWidth) / 2;

        ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorView, "x", indicatorView.getX(), finalX);
        animator.setDuration(200).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tabLayout.getChildCount() > 0) {
            // Integer division: 1080 px over 4 tabs gives 270, and any remainder is left after the
            // last slot. With no tabs, tabWidth keeps its old value.
            tabWidth = getMeasuredWidth() / tabLayout.getChildCount();
        }
    }

    /**
     * Moves the pager and restyles every tab at once: the tab at position gets the selected size
     * and bold setting and starts the bar animation, and all others get the normal size without
     * bold. A position outside the tab range selects no tab and leaves the bar still.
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
                    child.getTextView().getPaint().setFakeBoldText(false);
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
        // Example with tabWidth 270 and indicatorWidth 80, position 1 at offset 0.3: 270 + 95 + 81
        // = 446.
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
                child.getTextView().getPaint().setFakeBoldText(false);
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

        // view must not be null. A null view reaches viewPager.addOnPageChangeListener(this) and throws
        // NullPointerException.
        viewPager = view;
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

    /**
     * Both values are pixels and take effect at the next setCurrentItem or scroll callback; unlike
     * the constructor, a zero select size is kept as zero.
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

    /**
     * Returns the row that holds the tabs; its child count sets tabWidth and the index of the next
     * TabView built.
     */
    public LinearLayout getTabLayout() {
        return tabLayout;
    }

    public interface OnTabClickListener {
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
            super(MkzPageIndicatorLayout.this.getContext());
            // A new tab takes the next position in the tab row.
            index = tabLayout.getChildCount();
            textView = new TextView(getContext());
            addView(textView);
            setOnClickListener(onTabClickListener);
        }

    }
}
