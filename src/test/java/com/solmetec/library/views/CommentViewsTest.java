package com.solmetec.library.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.gson.Gson;
import com.pelnono.meta.R;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.bean.CommentBean;
import com.solmetec.library.base.bean.CommentListResult;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.UserSession;
import com.umeng.umzid.pro.CommentApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class CommentViewsTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final List<Integer> actions = new ArrayList<>();
    private final CommentView.CommentActionListener listener = (v, action) -> actions.add(action);
    /** The reply fetch of each comment id, answered only when a test says so. */
    private final Map<String, PublishSubject<CommentListResult>> fetches = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        setCommentApi(new CommentApi() {
            @Override
            public Observable<CommentListResult> fetchComments(String objectId, String commentId, int page, int pageSize, String type) {
                PublishSubject<CommentListResult> fetch = PublishSubject.create();
                fetches.put(commentId, fetch);
                return fetch;
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        RxJavaHooks.setOnIOScheduler(null);
        setCommentApi(null);
        UserSession.userId = "";
        UserSession.tempId = "";
    }

    private static void setCommentApi(CommentApi api) throws Exception {
        Field instance = CommentApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, api);
    }

    private static CommentBean comment(String id, String uid, String pendant) {
        CommentBean bean = new CommentBean();
        bean.setCommentId(id);
        bean.setUid(uid);
        bean.setAvatar_pendant(pendant);
        return bean;
    }

    @Test
    public void aLikeTapSendsLikeAndTheNextOneCancelsIt() {
        UserSession.userId = "u1";
        UserSession.tempId = "t1";
        CommentView view = new CommentView(context);
        view.setClickListener(listener);
        view.setData("9", comment("a", "u2", null), "1");
        view.findViewById(ViewIds.ll_like).performClick();
        view.findViewById(ViewIds.ll_like).performClick();
        CommentReplyView reply = new CommentReplyView(context);
        reply.setClickListener(listener);
        reply.setData("9", comment("b", "u2", null), "b");
        reply.findViewById(ViewIds.ll_like).performClick();
        reply.findViewById(ViewIds.ll_like).performClick();
        assertEquals(Arrays.asList(3, 4, 3, 4), actions);
    }

    @Test
    public void theUsersOwnCommentKeepsItsPendant() {
        UserSession.userId = "u1";
        CommentBean mine = comment("a", "u1", "frame.png");
        CommentView view = new CommentView(context);
        view.setData("9", mine, "1");
        CommentBean myReply = comment("b", "u1", "frame.png");
        CommentReplyView reply = new CommentReplyView(context);
        reply.setData("9", myReply, "b");
        assertEquals("frame.png", mine.getAvatar_pendant());
        assertEquals("frame.png", myReply.getAvatar_pendant());
        assertEquals(DisplayUtils.dp2px(42), view.findViewById(ViewIds.img_pendant).getLayoutParams().width);
        assertEquals(DisplayUtils.dp2px(42), reply.findViewById(ViewIds.img_pendant).getLayoutParams().width);
    }

    @Test
    public void aReplyTapChecksTheComicIdNotTheCommentId() {
        CommentReplyView reply = new CommentReplyView(context);
        reply.setClickListener(listener);
        reply.setData("12", comment("b", "u2", null), "0");
        reply.findViewById(ViewIds.comment_layout_parent).performClick();
        assertEquals(Arrays.asList(CommentReplyView.actionLogin), actions);
        reply.setData("0", comment("b", "u2", null), "b");
        reply.findViewById(ViewIds.comment_layout_parent).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(1, actions.size());
    }

    @Test
    public void aRecycledViewShowsNoReplyOfTheCommentBoundBefore() {
        CommentListResult oneReply = new Gson().fromJson(
                "{\"count\":1,\"list\":[{\"comment_id\":\"r\",\"uid\":\"u3\",\"nickname\":\"Ann\",\"content\":\"hi\"}]}",
                CommentListResult.class);
        CommentView view = new CommentView(context);
        View replies = view.findViewById(ViewIds.comment_reply_content_ll);
        view.setData("9", comment("a", "u2", null), "1");
        fetches.get("a").onNext(oneReply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, replies.getVisibility());
        view.setData("9", comment("b", "u2", null), "1");
        assertEquals(View.GONE, replies.getVisibility());
        view.setData("9", comment("c", "u2", null), "1");
        fetches.get("b").onNext(oneReply);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(replies.getVisibility() == View.GONE);
    }
}
