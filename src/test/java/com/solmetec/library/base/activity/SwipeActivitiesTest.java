/*
 * Tests BaseSwipeRefreshActivity and BaseSwipeCoordActivity through two small subclasses whose
 * requests are answered from a shared queue. next() takes the head of the queue for each request:
 * a Throwable becomes a failing Observable, anything else a one-item Observable, and an empty
 * queue answers with a null item. Every data or error callback raises handled, so tests wait on
 * that counter to know a request has finished. page is public because PageFragmentsTest imports
 * it.
 */
package com.solmetec.library.base.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.pelnono.meta.Screens;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.base.bean.PageData;
import com.solmetec.library.views.pulltorefresh.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class SwipeActivitiesTest {

    /** Answers each request with the next of its queued answers. */
    static final Deque<Object> answers = new ArrayDeque<>();
    /**
     * Each test sets this to zero before building its activity, because the first request runs
     * during setup.
     */
    static int handled;

    @Before
    public void noAnswersLeft() {
        // Drops answers that an earlier test left unused.
        answers.clear();
    }

    @SuppressWarnings("unchecked")
    static <T> Observable<T> next() {
        Object answer = answers.poll();
        return answer instanceof Throwable ? Observable.error((Throwable) answer) : Observable.just((T) answer);
    }

    /** A page of the given total count that holds the items. */
    public static PageData<String> page(int count, String... items) {
        // getDataList ignores its index and always returns the same items. count is the total the
        // page claims and does not depend on how many items it holds, so page(30, ten items) can
        // stand as the first of three pages.
        return new PageData<String>() {
            public int getCount() {
                return count;
            }

            public List<String> getDataList(int index) {
                return Arrays.asList(items);
            }
        };
    }

    public static class Detail extends BaseSwipeRefreshActivity<String> {
        protected int getLayoutResId() {
            return LayoutRes.mkz_layout_empty_default;
        }

        protected void initData() {
        }

        protected void onDataReceived(String data, boolean isRefresh) {
            handled++;
        }

        protected void onError(Throwable throwable) {
            handled++;
        }

        protected Observable<String> createObservable(boolean isRefresh) {
            return next();
        }
    }

    @Test
    public void aResultThatIsNotAPageIsShown() {
        answers.add("detail");
        handled = 0;
        Detail activity = Robolectric.buildActivity(Detail.class).setup().get();
        Screens.waitFor(() -> handled == 1);
        // A plain string answer is not a PageData, yet it must count as content: the content view
        // shows and the empty view stays hidden.
        assertEquals(View.VISIBLE, activity.contentView.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    public static class CoordList extends BaseSwipeCoordActivity<PageData<String>> {
        protected PullToRefreshBase createPullToRefresh() {
            // Gives the activity a pull view over a bare CoordinatorLayout, with no layout file.
            return new PullToRefreshBase<CoordinatorLayout>(this) {
                protected CoordinatorLayout createRefreshableView(Context context, AttributeSet attrs) {
                    return new CoordinatorLayout(context);
                }
            };
        }

        protected void showData(PageData<String> data) {
            handled++;
        }

        protected void showError(Throwable throwable) {
            handled++;
        }

        protected Observable<PageData<String>> requestData(boolean isInit) {
            return next();
        }
    }

    @Test
    public void aPullToRefreshKeepsTheListUntilItsPageArrives() {
        // The answers come in order: the first load's page, a failed refresh, then a second
        // refresh's page.
        answers.add(page(0, "a", "b", "c"));
        answers.add(new IOException("offline"));
        answers.add(page(0, "d", "e"));
        handled = 0;
        CoordList activity = Robolectric.buildActivity(CoordList.class).setup().get();
        Screens.waitFor(() -> handled == 1);

        // While a refresh runs, pullView stays visible. When that refresh fails (handled 2), the
        // old list a, b, c stays and the error view stays hidden.
        activity.pullToRefresh.setRefreshing();
        assertEquals(View.VISIBLE, activity.pullView.getVisibility());
        Screens.waitFor(() -> handled == 2);
        assertEquals(View.VISIBLE, activity.pullView.getVisibility());
        assertEquals(View.GONE, activity.errorView.getVisibility());
        assertEquals(Arrays.asList("a", "b", "c"), activity.dataList);

        // The next refresh brings d, e, which replace the list rather than being appended to it.
        activity.pullToRefresh.setRefreshing();
        Screens.waitFor(() -> handled == 3);
        assertEquals(Arrays.asList("d", "e"), activity.dataList);
    }
}
