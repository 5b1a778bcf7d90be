/*
 * Shows a list of banner beans either as one clickable image or, for any other list size, as an
 * auto-scrolling pager with an indicator. setData picks the mode by switching the visibility of
 * the pager, the indicator and the single-image frame, then binds a new adapter and starts
 * auto-scroll. dispatchTouchEvent pauses scrolling while a finger is down and lets the parent take
 * drags that are mostly vertical. Image clicks go to the banner click listener with a list index,
 * and indicator changes are passed on to the page change listener.
 */
package com.solmetec.library.views.autopage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmetec.library.DrawableIds;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.bean.AutoBannerBean;
import com.solmetec.library.utils.ImageLoader;

import java.util.List;

public class HzhanHomeAutoBanner extends RelativeLayout {
    private AutoScrollViewPager viewPager;
    private RecommendLoopIndicator indicator;
    private ImageView oneImage;
    private FrameLayout oneImageParent;
    /**
     * Both listeners are read only when a click or indicator change happens, so they can be set
     * before or after setData; while one is null, its event is dropped.
     */
    private OnBannerClickListener bannerClickListener;
    private OnBannerPageChangeListener pageChangeListener;

    public HzhanHomeAutoBanner(Context context) {
        this(context, null);
    }

    public HzhanHomeAutoBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HzhanHomeAutoBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        // Inflates with attachToRoot true, so the findViewById calls below search this layout;
        // each cast assumes the layout gives that id that view type.
        LayoutInflater.from(context).inflate(LayoutRes.mkz_layout_hzhan_home_auto_banner, this, true);
        viewPager = (AutoScrollViewPager) findViewById(ViewIds.loop_view_pager);
        viewPager.setFocusable(true);
        indicator = (RecommendLoopIndicator) findViewById(ViewIds.circle_indicator);
        oneImage = (ImageView) findViewById(ViewIds.one_image);
        oneImageParent = (FrameLayout) findViewById(ViewIds.one_image_parent);
        // The indicator's change callback is the only source of onPageSelected for outside
        // listeners; the pager itself is not observed here.
        indicator.setOnIndicatorChangeListener(new RecommendLoopIndicator.OnIndicatorChangeListener() {
            @Override
            public void onIndicatorChanged(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }
        });
    }

    /**
     * Builds a new adapter on every call, and hands the pager to the indicator only after the
     * adapter is in place.
     */
    private <T extends AutoBannerBean> void bindPages(Context context, List<T> items) {
        BannerPagerAdapter<T> adapter = new BannerPagerAdapter<>(context, items);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    private class BannerPagerAdapter<T extends AutoBannerBean> extends ListPagerAdapter<T> {

        public BannerPagerAdapter(Context context, List<T> items) {
            super(context, items);
        }

        /**
         * Wraps the pager position into the item range: with 3 items, position 7 gives (3 + 1) % 3
         * = 1 and position -4 gives (3 + -1) % 3 = 2. Each page is a newly inflated view that is
         * added to the container and returned as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // wrap the position into [0, count) so negative loop positions map to real items
            final int index = (getCount() + position % getCount()) % getCount();
            View convertView = LayoutInflater.from(context).inflate(LayoutRes.mkz_layout_item_hzhan_banner1, container, false);
            ImageView image = (ImageView) convertView.findViewById(ViewIds.image);
            // The bean and the click callback both use the wrapped index, so listeners get a list
            // index rather than the pager's loop position.
            final AutoBannerBean banner = items.get(index);
            ImageLoader.displayImage(context, ImageLoader.buildImageUrl(banner.getImageUrl(), "!banner-600-x"), DrawableIds.mkz_bg_loading_img_2_1, image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        bannerClickListener.onBannerClick(index, banner);
                    }
                }
            });
            container.addView(convertView);
            return convertView;
        }
    }

    /**
     * On ACTION_DOWN the parent is told not to intercept and auto-scroll pauses. On each move the
     * parent may intercept only when vertical travel beats horizontal: a drag from (100,100) to
     * (110,130) has dy 30 > dx 10, so the parent may take it. UP or CANCEL restarts auto-scroll,
     * and every event still goes on to super so the pager receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                viewPager.stopAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                if (Math.abs(moveY - downY) > Math.abs(moveX - downX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                viewPager.startAutoScroll();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Touch-down coordinates, written on ACTION_DOWN and compared against on each ACTION_MOVE.
     */
    private int downX;
    private int downY;


    public void setBannerClickListener(OnBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position, AutoBannerBean item);
    }

    /**
     * A list of exactly one item shows the static image; any other size, including an empty list,
     * shows the pager and indicator instead.
     */
    public <T extends AutoBannerBean> void setData(List<T> items) {
        if (items.size() == 1) {
            viewPager.setVisibility(GONE);
            indicator.setVisibility(GONE);
            oneImageParent.setVisibility(VISIBLE);
            // The single image uses a different placeholder drawable from the pager pages, and its
            // click always reports index 0.
            final AutoBannerBean banner = items.get(0);
            ImageLoader.displayImage(getContext(), ImageLoader.buildImageUrl(banner.getImageUrl(), "!banner-600-x"), DrawableIds.mkz_bg_loading_img_16_9, oneImage);
            oneImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        bannerClickListener.onBannerClick(0, banner);
                    }
                }
            });
        } else {
            viewPager.setVisibility(VISIBLE);
            indicator.setVisibility(VISIBLE);
            oneImageParent.setVisibility(GONE);
            bindPages(getContext(), items);
            // The interval and start come after bindPages, so scrolling begins with the new
            // adapter already set.
            viewPager.setInterval(3 * 1000);
            viewPager.startAutoScroll();
        }
    }

    public interface OnBannerPageChangeListener {
        void onPageSelected(int position);
    }

    public void setPageChangeListener(OnBannerPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }
}
