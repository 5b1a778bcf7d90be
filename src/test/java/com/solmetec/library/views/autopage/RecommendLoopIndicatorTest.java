package com.solmetec.library.views.autopage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecommendLoopIndicatorTest {

    @Test
    public void theDotsFollowTheAdapterWhenItsItemsChange() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        ListPagerAdapter<String> adapter = new ListPagerAdapter<String>(context, items) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }
        };
        LoopViewPager pager = new LoopViewPager(context);
        pager.setAdapter(adapter);
        RecommendLoopIndicator indicator = new RecommendLoopIndicator(context);
        indicator.setViewPager(pager);
        assertEquals(3, indicator.getChildCount());

        items.addAll(Arrays.asList("d", "e"));
        adapter.notifyDataSetChanged();
        assertEquals(5, indicator.getChildCount());
        items.remove(0);
        adapter.notifyDataSetChanged();
        assertEquals(4, indicator.getChildCount());
    }
}
