/*
 * Shows banner images as one full-width picture inside a frame when the list has exactly one item,
 * and otherwise as an auto-scrolling pager with a NovelHomeLoopIndicator. setData chooses the mode
 * and, for the pager, builds a new adapter whose pages each load an image URL built by
 * ImageLoader.buildImageUrl from the bean's URL. dispatchTouchEvent pauses auto-scroll while
 * pressed, resumes it on release or cancel, and lets ancestors intercept only vertical drags. Taps
 * on any page or the single image reach the listener set with setBannerClickListener.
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
import com.solmetec.library.base.DeviceConfig;
import com.solmetec.library.base.bean.AutoBannerBean;
import com.solmetec.library.utils.ImageLoader;

import java.util.List;

public class AutoNovelBanner1 extends RelativeLayout {

    /**
     * Read at tap time by every click handler; while null, taps are ignored.
     */
    private AutoNovelBanner1ClickListener clickListener;
    private AutoScrollViewPager viewPager;
    private NovelHomeLoopIndicator indicator;
    private ImageView singleImage;
    private FrameLayout singleImageParent;

    public AutoNovelBanner1(Context context) {
        this(context, null);
    }

    public AutoNovelBanner1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoNovelBanner1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the lookups below search the inflated children;
        // one_image_parent must be a FrameLayout for its cast to succeed.
        LayoutInflater.from(context).inflate(LayoutRes.mkz_layout_novel_auto_banner1, this, true);
        viewPader();
        indicator = (NovelHomeLoopIndicator) findViewById(ViewIds.circle_indicator);
        singleImage = (ImageView) findViewById(ViewIds.one_image);
        singleImageParent = (FrameLayout) findViewById(ViewIds.one_image_parent);
    }

    private void viewPader() {
        viewPager = (AutoScrollViewPager) findViewById(ViewIds.loop_view_pager);
        viewPager.setFocusable(true);
        // Only the offscreen page limit is configured; no page margin is set here.
        viewPager.setOffscreenPageLimit(2);//保留viewpager页的数量
    }

    private <T extends AutoBannerBean>void bindData(Context context, List<T> data) {
        AutoNovelBanner1Adapter<T> adapter = new AutoNovelBanner1Adapter<>(context, data);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    /**
     * Press coordinates, so each move is measured as total travel from the press.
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
                // Equal travel counts as horizontal.
                int deltaY = Math.abs(moveY - downY);
                int deltaX = Math.abs(moveX - downX);
                if (deltaY > deltaX) {//上下滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {//左右滑动

                    try {//向上取第5层父控件，禁止其拦截触摸事件
                        // With fewer than five ancestors one getParent() returns null, and the
                        // NullPointerException is swallowed before the move is dispatched below.
                        getParent().getParent().getParent().getParent()
                                .getParent().requestDisallowInterceptTouchEvent(true);
                    } catch (Exception e) {

                    }
                    // true is returned whatever the children report, so the final dispatch at the
                    // end of the method is skipped for horizontal moves.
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

    public void setBannerClickListener(AutoNovelBanner1ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private class AutoNovelBanner1Adapter<T extends AutoBannerBean> extends ListPagerAdapter<T> {

        public AutoNovelBanner1Adapter(Context context, List<T> data) {
            super(context, data);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Folds position into 0..getCount()-1: with a count of 4, position 9 gives (4 + 1) % 4
            // = 1 and position -3 gives (4 - 3) % 4 = 1.
            final int index = (getCount() + position % getCount()) % getCount();
            final T data = items.get(index);
            View view = LayoutInflater.from(context).inflate(LayoutRes.mkz_layout_item_novel_banner1, container, false);
            ImageView image = (ImageView) view.findViewById(ViewIds.image);
            // Pages keep the item layout's size, since no sizing is done in code, and show the 2_1
            // loading drawable until the image arrives.
            ImageLoader.displayImage(context, ImageLoader.buildImageUrl(data.getImageUrl(), "!banner-600-x"),
                    DrawableIds.mkz_bg_loading_img_2_1, image);
            image.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onBannerClick(index, data);
                    }
                }
            });
            container.addView(view);
            return view;
        }
    }

    public <T extends AutoBannerBean>void setData(List<T> data) {
        // Exactly one item uses the framed single image; any other size, including zero, goes to
        // the pager.
        if (data.size() == 1) {
            viewPager.setVisibility(GONE);
            indicator.setVisibility(GONE);
            // Visibility is toggled on the surrounding frame, so singleImage's own visibility is
            // never changed here.
            singleImageParent.setVisibility(VISIBLE);
            final AutoBannerBean bean = data.get(0);
            ViewGroup.LayoutParams layoutParams = singleImage.getLayoutParams();
            layoutParams.width = DeviceConfig.screenWidth;
            // Full screen width and half that height, e.g. 1080px wide gives 540px tall.
            layoutParams.height = layoutParams.width / 2;
            singleImage.setLayoutParams(layoutParams);
            ImageLoader.displayImage(getContext(), ImageLoader.buildImageUrl(bean.getImageUrl(), "!banner-600-x"),
                    DrawableIds.mkz_bg_loading_img_16_9, singleImage);
            singleImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // Always position 0, because the single image shows the list's first bean.
                        clickListener.onBannerClick(0, bean);
                    }
                }
            });
        } else {
            viewPager.setVisibility(VISIBLE);
            indicator.setVisibility(VISIBLE);
            singleImageParent.setVisibility(GONE);
            bindData(getContext(), data);
            viewPager.setInterval(4000);
            viewPager.startAutoScroll();
        }

    }

    public interface AutoNovelBanner1ClickListener {
        void onBannerClick(int position, AutoBannerBean bean);
    }
}
