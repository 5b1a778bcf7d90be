/*
 * Shows banner images, either as one full-width picture when the list has exactly one item or as
 * an auto-scrolling pager with an indicator otherwise. setData picks the mode and stores it in
 * bannerStyle, then for the pager builds a fresh adapter whose instantiateItem reads that field to
 * size each page, so the field is set before bindData runs. dispatchTouchEvent pauses auto-scroll
 * while a finger is down, resumes it on release or cancel, and decides from each move whether
 * ancestors may take the gesture. Taps on any page or the single image go to the listener, which
 * is read at tap time.
 */
package com.solmetec.library.views.autopage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmetec.library.DimenResources;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.DeviceConfig;
import com.solmetec.library.base.bean.AutoBannerBean;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.ImageLoader;

import java.util.List;

public class AutoNovelBanner extends RelativeLayout {

    /**
     * Set by this banner's latest setData; decides how its pages are sized whenever
     * instantiateItem runs.
     */
    private int bannerStyle = 3;//1只有一张图，2两张图，3普通的样式
    /**
     * Read inside each click handler when the tap happens, so a listener set after setData still
     * gets taps; while null, taps do nothing.
     */
    private AutoNovelBannerClickListener clickListener;
    private AutoScrollViewPager viewPager;
    private LoopCircleIndicator indicator;
    private ImageView singleImage;

    public AutoNovelBanner(Context context) {
        this(context, null);
    }

    public AutoNovelBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoNovelBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below find them; viewPader runs before the indicator is looked up.
        LayoutInflater.from(context).inflate(LayoutRes.mkz_layout_auto_banner, this, true);
        viewPader();
        indicator = (LoopCircleIndicator) findViewById(ViewIds.circle_indicator);
        singleImage = (ImageView) findViewById(ViewIds.one_image);
    }

    private void viewPader() {
        viewPager = (AutoScrollViewPager) findViewById(ViewIds.loop_view_pager);
        viewPager.setFocusable(true);
        int spacingPx = (int) getResources().getDimension(DimenResources.dp_6);
        viewPager.setPageMargin(spacingPx);//页间距
        viewPager.setOffscreenPageLimit(2);//保留viewpager页的数量
    }

    private <T extends AutoBannerBean>void bindData(Context context, List<T> data) {
        AutoNovelBannerAdapter<T> adapter = new AutoNovelBannerAdapter<>(context, data);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    /**
     * Press coordinates kept across events, so each ACTION_MOVE measures total travel since the
     * press rather than since the previous move.
     */
    private int downX, downY;

    /**
     * getAction() is not masked, so events for a second finger carry a pointer index and fall into
     * default, leaving auto-scroll and interception unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://按下触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                viewPager.stopAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE://滑动触摸事件
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // A tie counts as horizontal.
                int deltaY = Math.abs(moveY - downY);
                int deltaX = Math.abs(moveX - downX);
                if (deltaY > deltaX) {//上下滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {//左右滑动
                    try {//向上取第5层父控件，禁止其拦截触摸事件
                        // If there are fewer than five ancestors, one getParent() returns null and
                        // the NullPointerException is swallowed; the move is still dispatched
                        // below.
                        getParent().getParent().getParent().getParent()
                                .getParent().requestDisallowInterceptTouchEvent(true);
                    } catch (Exception e) {

                    }
                    // The move goes to the children and true is returned whatever they report, so
                    // the dispatch at the end of the method is skipped for horizontal moves.
                    super.dispatchTouchEvent(ev);
                    return true;//自己处理
                }
                break;
            case MotionEvent.ACTION_CANCEL://移动出屏幕触摸时间
                viewPager.startAutoScroll();
                break;
            case MotionEvent.ACTION_UP://抬起触摸事件
                viewPager.startAutoScroll();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setBannerClickListener(AutoNovelBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private class AutoNovelBannerAdapter<T extends AutoBannerBean> extends ListPagerAdapter<T> {

        public AutoNovelBannerAdapter(Context context, List<T> data) {
            super(context, data);
        }

        /**
         * Folds position into 0..getCount()-1 even when negative: with a count of 3, position 7
         * gives (3 + 1) % 3 = 1 and position -1 gives (3 - 1) % 3 = 2.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = (getCount() + position % getCount()) % getCount();
            final T data = items.get(index);
            View view = LayoutInflater.from(context).inflate(LayoutRes.mkz_layout_item_novel_banner, container, false);
            ImageView image = (ImageView) view.findViewById(ViewIds.image);

            // Style 2 sizes the image to the screen width minus 15dp with half that height; if
            // 15dp is 45px on a 1080px screen, that is 1035 by 517 after integer division. Style 3
            // subtracts 30dp instead, giving 990 by 495 there, and any other style keeps the
            // layout's own size.
            if (bannerStyle == 2) {
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.width = DeviceConfig.screenWidth - DisplayUtils.dipToPx(context, 15);
                layoutParams.height = layoutParams.width / 2;
                image.setLayoutParams(layoutParams);
            } else if (bannerStyle == 3) {
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.width = DeviceConfig.screenWidth - DisplayUtils.dipToPx(context, 30);
                layoutParams.height = layoutParams.width / 2;
                image.setLayoutParams(layoutParams);
            }
            ImageLoader.displayImage(context, data.getImageUrl(),
                    DrawableIds.mkz_bg_loading_img_16_9, image);
            image.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onBannerClick(index, data);
                    }
                }
            });
            container.addView(view);
            return view;
        }
    }

    public <T extends AutoBannerBean> void setData(List<T> data) {
        // Exactly one item uses the standalone image; every other size, zero included, takes the
        // pager branch.
        if (data.size() == 1) {
            bannerStyle = 1;
            viewPager.setVisibility(GONE);
            indicator.setVisibility(GONE);
            singleImage.setVisibility(VISIBLE);
            final AutoBannerBean bean = data.get(0);
            ViewGroup.LayoutParams layoutParams = singleImage.getLayoutParams();
            // Full screen width with half as much height, e.g. 1080px wide gives 540px tall.
            layoutParams.width = DeviceConfig.screenWidth;
            layoutParams.height = layoutParams.width / 2;
            singleImage.setLayoutParams(layoutParams);
            ImageLoader.displayImage(getContext(), ImageLoader.buildImageUrl(bean.getImageUrl(), "!banner-600-x"),
                    DrawableIds.mkz_bg_loading_img_16_9, singleImage);
            singleImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onBannerClick(0, bean);
                    }
                }
            });
        } else {
            if (data.size() == 2) {
                // Set before bindData so the pages the new adapter creates use the two-image
                // sizing.
                bannerStyle = 2;
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams;
                // When the pager's params are not MarginLayoutParams, a new MarginLayoutParams is
                // built from them, and the margins below are set on whichever object is chosen.
                if (params instanceof ViewGroup.MarginLayoutParams) {
                     layoutParams = (ViewGroup.MarginLayoutParams) params;
                } else {
                    layoutParams = new ViewGroup.MarginLayoutParams(params);
                }
                layoutParams.setMargins(layoutParams.leftMargin, 0, 0, 0);
            } else {
                bannerStyle = 3;
            }
            viewPager.setVisibility(VISIBLE);
            indicator.setVisibility(VISIBLE);
            singleImage.setVisibility(GONE);
            bindData(getContext(), data);
            viewPager.setInterval(4000);
            viewPager.startAutoScroll();
        }
    }

    public interface AutoNovelBannerClickListener {
        void onBannerClick(int position, AutoBannerBean bean);
    }
}
