/*
 * Tests the base library's page fragments by hosting each subclass in HostActivity's content and
 * answering its requests from a queue. next() counts every request in requests, then turns the
 * head of the queue into a failing Observable for a Throwable or into a one-item Observable
 * otherwise. The subclasses raise handled on each data or error callback, so tests wait on it to
 * know a request has finished. show() zeroes both counters, builds the host and commits the
 * fragment synchronously.
 */
package com.solmetec.library.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static com.solmetec.library.base.activity.SwipeActivitiesTest.page;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelnono.meta.Screens;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.activity.HostActivity;
import com.solmetec.library.views.pulltorefresh.ObservableScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentsTest {

    /** Answers each request with the next of its queued answers. */
    static final Deque<Object> answers = new ArrayDeque<>();
    /**
     * These counters are shared by all the page subclasses, and show() resets them before each
     * fragment goes up.
     */
    static int requests, handled;

    @Before
    public void noAnswersLeft() {
        // Leaves the queue holding only what the current test adds.
        answers.clear();
    }

    @SuppressWarnings("unchecked")
    static <T> Observable<T> next() {
        requests++;
        Object answer = answers.poll();
        return answer instanceof Throwable ? Observable.error((Throwable) answer) : Observable.just((T) answer);
    }

    static HostActivity show(Fragment fragment) {
        requests = handled = 0;
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow attaches the fragment before returning, so its views exist once show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    public static class SwipePage extends BaseSwipePageFragment<Object> {
        protected Observable<Object> createObservable(boolean refresh) {
            return next();
        }

        protected void bindData(Object data, boolean isReset, boolean isFirst) {
            handled++;
        }

        protected void showError(Throwable t) {
            handled++;
        }

        protected int getLayoutId() {
            return LayoutRes.mkz_layout_empty_default;
        }
    }

    @Test
    public void aResultThatIsNotAPageIsShown() {
        answers.add("detail");
        SwipePage fragment = new SwipePage();
        show(fragment);
        Screens.waitFor(() -> handled == 1);
        // A non-page string counts as content: contentView shows and emptyView stays hidden.
        assertEquals(View.VISIBLE, fragment.contentView.getVisibility());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
    }

    @Test
    public void aFailedLoadMoreLetsTheNextScrollLoadAgain() {
        // A total of 30 with ten items per page: the first load gets 1 to 10, the first load-more
        // fails, and the retry gets "11".
        answers.add(page(30, "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"));
        answers.add(new IOException("offline"));
        answers.add(page(30, "11"));
        SwipePage fragment = new SwipePage();
        HostActivity host = show(fragment);
        Screens.waitFor(() -> handled == 1);
        // This scroll view holds a single unmeasured child, and onScrollChanged with all-zero
        // offsets on it is taken as reaching the end, which triggers a load-more.
        ObservableScrollView atBottom = new ObservableScrollView(host);
        atBottom.addView(new View(host));

        fragment.onScrollChanged(atBottom, 0, 0, 0, 0);
        Screens.waitFor(() -> handled == 2);
        // The second scroll must request again after the failure. Three requests and 11 items show
        // that the failed page was retried and added once.
        fragment.onScrollChanged(atBottom, 0, 0, 0, 0);
        Screens.waitFor(() -> handled == 3);
        assertEquals(3, requests);
        assertEquals(11, fragment.dataList.size());
    }

    public static class RecyclerPage extends BaseSwipeRecyclerFragment<Object> {
        {
            // Set in the instance initializer, so the flag is already off before the fragment
            // builds its views.
            refreshEnabled = false;
        }

        protected Observable<Object> createObservable(boolean reset) {
            return next();
        }

        protected void bindData(Object data, boolean isReset) {
            handled++;
        }

        protected void showError(Throwable t) {
            handled++;
        }

        protected RecyclerView.Adapter createAdapter() {
            return new RecyclerView.Adapter() {
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // The adapter reports no items, so this is never called and may return null.
                    return null;
                }

                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                public int getItemCount() {
                    return 0;
                }
            };
        }

        protected int getLayoutId() {
            return LayoutRes.mkz_layout_empty_default;
        }
    }

    @Test
    public void withoutPullToRefreshTheListIsTheContent() {
        answers.add(page(0, "1"));
        RecyclerPage fragment = new RecyclerPage();
        show(fragment);
        Screens.waitFor(() -> handled == 1);
        // With refresh off, refreshView and contentView are the same object, and the header view
        // sits directly inside the RecyclerView.
        assertSame(fragment.refreshView, fragment.contentView);
        assertSame(fragment.recyclerView, fragment.headerView.getParent());
    }

    public static class MorePage extends BaseMorePageFragment<Object> {
        protected int getLayoutId() {
            return LayoutRes.mkz_layout_empty_default;
        }

        protected void onViewReady() {
            // Supplies the footer from the library's loading-footer layout once the views are
            // ready, so the checks below can find its no_more and loading views.
            footerView = inflater.inflate(LayoutRes.mkz_layout_list_foot_loading, container, false);
        }

        protected Observable<Object> loadData(boolean isRefresh) {
            return next();
        }

        protected void onDataLoaded(Object data, boolean isRefresh, boolean isFirstPage) {
            handled++;
        }

        protected void onLoadError(Throwable e) {
            handled++;
        }
    }

    @Test
    public void theLastPageShowsNoMoreInTheFooter() {
        // count 6 with six items means the first page already holds everything, so the footer
        // shows no_more and hides loading.
        answers.add(page(6, "1", "2", "3", "4", "5", "6"));
        MorePage fragment = new MorePage();
        show(fragment);
        Screens.waitFor(() -> handled == 1);
        assertEquals(View.VISIBLE, fragment.footerView.findViewById(ViewIds.no_more).getVisibility());
        assertEquals(View.GONE, fragment.footerView.findViewById(ViewIds.loading).getVisibility());
    }

    public static class Plain extends BaseRxFragment {
    }

    @Test
    public void theStatusBarSpacerGetsItsOwnCopyOfAGradientBackground() {
        Plain fragment = new Plain();
        HostActivity host = show(fragment);
        FrameLayout content = new FrameLayout(host);
        View top = new View(host);
        Drawable gradient = new GradientDrawable();
        top.setBackground(gradient);
        content.addView(top);

        // wrapWithStatusBar puts a spacer in front as the root's first child. A drawable keeps
        // only one callback, so sharing the gradient would take it away from top. The spacer must
        // therefore get its own GradientDrawable, and the gradient's callback must still be top.
        ViewGroup root = (ViewGroup) fragment.wrapWithStatusBar(content);
        Drawable spacer = root.getChildAt(0).getBackground();
        assertNotSame(gradient, spacer);
        assertEquals(GradientDrawable.class, spacer.getClass());
        assertSame(top, gradient.getCallback());
    }
}
