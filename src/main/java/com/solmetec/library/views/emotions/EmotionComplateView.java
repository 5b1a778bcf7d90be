/*
 * Custom-view form of the emoji picker layout. It inflates the same layout into itself, finds the
 * pager and the dot indicator, and moves the selected dot as pages change. It builds no pages or
 * dots itself, so the pager's adapter and the indicator's count must be set before any page change
 * reaches the listener.
 */
package com.solmetec.library.views.emotions;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solmetec.library.LayoutRes;
import com.solmetec.library.ViewIds;

public class EmotionComplateView extends RelativeLayout {
    private ViewPager viewPager;
    private EmojiIndicatorView indicator;

    public EmotionComplateView(Context context) {
        super(context);
        init(context);
    }

    public EmotionComplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmotionComplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Attached directly to this view, so the layout's children become this view's children and
        // findViewById can reach them.
        inflater.inflate(LayoutRes.fragment_complate_emotion, this, true);
        // bindViews must run before setupPageListener, which uses the bound pager.
        bindViews();
        setupPageListener();
    }

    protected void setupPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0, the dot that EmojiIndicatorView.setCount marks as selected.
            int lastPosition = 0;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                indicator.updateSelection(lastPosition, position);
                lastPosition = position;
            }
        });
    }

    protected void bindViews() {
        viewPager = (ViewPager) findViewById(ViewIds.vp_complate_emotion_layout);
        indicator = (EmojiIndicatorView) findViewById(ViewIds.ll_point_group);
        findViewById(ViewIds.top_margin_view);

    }


}
