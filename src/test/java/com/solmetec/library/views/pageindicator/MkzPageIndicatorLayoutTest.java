package com.solmetec.library.views.pageindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MkzPageIndicatorLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final int[] clicked = {-1, -1};

    @Test
    public void aTabClickTurnsThePageAndTheBarFollowsADrag() {
        MkzPageIndicatorLayout indicator = new MkzPageIndicatorLayout(context);
        ViewPager earlier = pager();
        ViewPager pager = pager();
        indicator.setViewPager(earlier);
        indicator.setViewPager(pager);
        for (int i = 0; i < 3; i++) {
            indicator.getTabLayout().addView(indicator.new TabView());
        }
        indicator.setOnTabClickListener((tab, oldPosition) -> clicked[0] = oldPosition);
        indicator.getTabLayout().getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(0, clicked[0]);
        assertTrue(indicator.getTabLayout().getChildAt(2).isSelected());
        earlier.setCurrentItem(1);
        assertEquals(2, pager.getCurrentItem());
        assertBarFollowsDrag(indicator, indicator.getChildAt(1));
    }

    @Test
    public void theLinearVariantReportsThePageShownBeforeTheClick() {
        MkzPageIndicatorLayout1 indicator = new MkzPageIndicatorLayout1(context);
        ViewPager pager = pager();
        indicator.setViewPager(pager);
        for (int i = 0; i < 3; i++) {
            indicator.getTabLayout().addView(indicator.new TabView());
        }
        indicator.setOnTabClickListener((tab, oldPosition, position) -> {
            clicked[0] = oldPosition;
            clicked[1] = position;
        });
        indicator.getTabLayout().getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(0, clicked[0]);
        assertEquals(2, clicked[1]);
        assertBarFollowsDrag(indicator, indicator.getIndicatorView());
    }

    @Test
    public void theRelativeVariantTurnsThePageAndTheBarFollowsADrag() {
        MkzPageIndicatorLayout2 indicator = new MkzPageIndicatorLayout2(context);
        ViewPager pager = pager();
        indicator.setViewPager(pager);
        for (int i = 0; i < 3; i++) {
            indicator.getTabLayout().addView(indicator.new TabView());
        }
        indicator.setOnTabClickListener((tab, oldPosition) -> clicked[0] = oldPosition);
        indicator.getTabLayout().getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, clicked[0]);
        assertTrue(indicator.getTabLayout().getChildAt(1).isSelected());
        assertBarFollowsDrag(indicator, indicator.getChildAt(1));
    }

    /** Three 100 px tabs and the default 80 px bar: page 1 dragged a quarter on puts it at 135. */
    private void assertBarFollowsDrag(ViewGroup indicator, View bar) {
        indicator.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        indicator.layout(0, 0, 300, 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewPager.OnPageChangeListener) indicator).onPageScrolled(1, 0.25f, 25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(135f, bar.getX(), 0.01f);
    }

    private ViewPager pager() {
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return pager;
    }
}
