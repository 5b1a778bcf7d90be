/*
 * Shows banner items as a single image for a one-item list, or as an auto-scrolling pager with a
 * RecommendLoopIndicator whose pages are built from ReadAdvert beans. setData picks the mode and,
 * for the pager, stores the new adapter in a field that setAdView, getCurrentPostion and
 * getCurrentData use later. setAdView makes the adapter drop and rebuild every live page through a
 * temporary adDisabled flag. Scroll notifications from the pager are forwarded to the callback
 * given to setScrollCallBack, and touch handling pauses auto-scroll while a finger is down.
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

import com.solmetec.library.DrawableIds;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.bean.AutoBannerBean;
import com.solmetec.library.base.bean.ReadAdvert;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.GlideUtils;
import com.solmetec.library.utils.ImageLoader;
import com.solmetec.library.utils.ListUtils;

import java.util.List;

public class AutoVipBanner extends RelativeLayout {
    private AutoVipBannerClickListener clickListener;
    private AutoScrollViewPager viewPager;
    private RecommendLoopIndicator indicator;
    private ImageView singleImage;
    /**
     * Raw type, replaced by each bindData call and null until the first setData with a size other
     * than one; because of the raw type, getItems() results are cast below.
     */
    private AutoVipBannerAdapter adapter;
    /**
     * Package-visible and read on every pager scroll, so it may be set or replaced at any time.
     */
    AutoScrollViewPager.ScrollCallBack scrollCallBack;

    public AutoVipBanner(Context context) {
        this(context, null);
    }

    public AutoVipBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoVipBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.mkz_layout_vip_banner, this, true);
        viewPager = (AutoScrollViewPager) findViewById(ViewIds.loop_view_pager);
        viewPager.setFocusable(true);
        indicator = (RecommendLoopIndicator) findViewById(ViewIds.circle_indicator);
        singleImage = (ImageView) findViewById(ViewIds.one_image);
        // Registered once here; it forwards to whatever scrollCallBack holds at that moment and
        // does nothing while it is null.
        viewPager.setScrollCallBack(new AutoScrollViewPager.ScrollCallBack() {
            @Override
            public void onScroll() {
                if (scrollCallBack != null) {
                    scrollCallBack.onScroll();
                }
            }
        });
    }

    private <T extends AutoBannerBean> void bindData(Context context, List<T> data) {
        adapter = new AutoVipBannerAdapter<>(context, data);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    /**
     * Press coordinates, so each move measures total travel from the press.
     */
    private int downX, downY;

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
                int deltaY = Math.abs(moveY - downY);
                int deltaX = Math.abs(moveX - downX);
                // Vertical travel releases the direct parent; otherwise the direct parent is asked
                // again not to intercept, and in both cases the move is dispatched once at the
                // end.
                if (deltaY > deltaX) {//上下滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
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

    public void setBannerClickListener(AutoVipBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void addAdvert(final ReadAdvert data, ViewGroup rlRootView) {

    }

    private class AutoVipBannerAdapter<T extends AutoBannerBean> extends ListPagerAdapter<T> {
        public boolean adDisabled = false;

        public AutoVipBannerAdapter(Context context, List<T> data) {
            super(context, data);
        }

        /**
         * adDisabled 为 true 时返回 -2（POSITION_NONE），让所有页面重新创建
         */
        @Override
        public int getItemPosition(Object object) {
            if (!adDisabled) {
                return super.getItemPosition(object);
            }
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // ret stays null unless the bean is a ReadAdvert; only those beans inflate a page and
            // add it to the container.
            Object ret = null;
            // Folds position into 0..getCount()-1: with a count of 5, position 12 gives (5 + 2) %
            // 5 = 2 and position -1 gives (5 - 1) % 5 = 4.
            final int index = (getCount() + position % getCount()) % getCount();
            final AutoBannerBean data = items.get(index);
            if (data instanceof ReadAdvert) {
                final ReadAdvert item = (ReadAdvert) data;
                // Type "2" uses the banner3 layout and hands its root RelativeLayout to addAdvert,
                // with no click listener set here; every other type loads the image into the
                // banner4 layout.
                if ("2".equals(item.getType())) {
                    View view = LayoutInflater.from(context).inflate(LayoutRes.mkz_layout_advert_item_banner3, container, false);
                    RelativeLayout rl = (RelativeLayout) view.findViewById(ViewIds.advert_item_root_view);
                    addAdvert(item, rl);
                    container.addView(view);
                    ret = view;
                } else {
                    View view = LayoutInflater.from(context).inflate(LayoutRes.mkz_layout_advert_item_banner4, container, false);
                    ImageView image = (ImageView) view.findViewById(ViewIds.image);
                    // The same loading drawable is passed twice, the null is passed as is, and the
                    // last argument is 6dp converted to pixels.
                    GlideUtils.loadImage(image, ImageLoader.buildImageUrl(data.getImageUrl(), "!banner-600-x"),
                            DrawableIds.mkz_bg_loading_img_16_9, DrawableIds.mkz_bg_loading_img_16_9,null,
                            DisplayUtils.dp2px(6));
                    image.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onBannerClick(index, data);
                            }
                        }
                    });
                    container.addView(view);
                    ret = view;
                }
            }
            return ret;
        }

        public void refreshAdView(View view) {
            // ViewPager asks getItemPosition for every live page while notifyDataSetChanged runs,
            // so raising adDisabled before the call and clearing it after makes only this refresh
            // return POSITION_NONE and rebuild all pages; later data changes keep normal
            // positions.
            adDisabled = true;
            super.notifyDataSetChanged();
            adDisabled = false;
        }
    }

    public <T extends AutoBannerBean> void setData(List<T> data) {
        // Exactly one item uses the single image, loaded with placeholder 0 and not resized; any
        // other size, including zero, goes to the pager.
        if (data.size() == 1) {
            viewPager.setVisibility(GONE);
            indicator.setVisibility(GONE);
            singleImage.setVisibility(VISIBLE);
            final AutoBannerBean bean = data.get(0);

            ImageLoader.displayImage(getContext(), ImageLoader.buildImageUrl(bean.getImageUrl(), "!banner-600-x"),
                    0, singleImage);
            singleImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onBannerClick(0, bean);
                    }
                }
            });
        } else {
            viewPager.setVisibility(VISIBLE);
            indicator.setVisibility(VISIBLE);
            singleImage.setVisibility(GONE);
            bindData(getContext(), data);
            viewPager.setInterval(3000);
            viewPager.startAutoScroll();
        }
    }

    public void setAdView(View view) {
        // Does nothing until the pager mode has built an adapter.
        if (adapter != null) {
            adapter.refreshAdView(view);
        }
    }

    public interface AutoVipBannerClickListener {
        void onBannerClick(int position, AutoBannerBean bean);
    }

    public void setScrollCallBack(AutoScrollViewPager.ScrollCallBack scrollCallBack) {
        this.scrollCallBack = scrollCallBack;
    }

    public AutoBannerBean getCurrentData() {
        if (adapter == null) {
            return null;
        }

        int currentPostion = getCurrentPostion();
        // With an empty list getCurrentPostion returns 0 and 0 < 0 fails, so null comes back; with
        // items the folded position is always below the size.
        if (currentPostion < adapter.getItems().size()) {
            return (AutoBannerBean) adapter.getItems().get(currentPostion);
        } else {
            return null;
        }
    }

    /**
     * 获取轮播时在集合中的真正位置
     */
    public int getCurrentPostion() {
        if (adapter == null || !ListUtils.isNotEmpty(adapter.getItems())) {
            return 0;
        }
        int index = viewPager.getCurrentItem();
        int count = adapter.getItems().size();
        // Maps the pager item to a list index: current item 7 with 3 items gives (7 % 3 + 3) % 3 =
        // (1 + 3) % 3 = 1, and adding count first keeps a negative remainder in range.
        int position = (index % count + count) % count;
        return position;
    }

}
