/*
 * Shows ScoreDialogFragment with a previous ScoreInfo and object id "7", sets its rating bar to
 * three and a half stars, taps sure, and checks the score handed to ScoreApi's comic service. The
 * service is swapped by reflection on ScoreApi's static comicService field. The @After hook writes
 * null back so later tests do not reach this lambda.
 */
package com.solmetec.library.common;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.pelnono.meta.Screens;
import com.solmetec.library.ViewIds;
import com.solmetec.library.base.activity.HostActivity;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.greendao_bean.ScoreInfo;
import com.solmetec.library.views.MkzRatingBar;
import com.umeng.umzid.pro.ScoreApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class ScoreDialogFragmentTest {
    /**
     * A one-slot array lets the lambda write the sent score. It starts at -1, and the wait treats
     * any value of zero or more as a send.
     */
    private final int[] sent = {-1};

    private static void setComicService(ScoreApi.ComicService service) throws Exception {
        Field field = ScoreApi.class.getDeclaredField("comicService");
        field.setAccessible(true);
        field.set(null, service);
    }

    @After
    public void realService() throws Exception {
        setComicService(null);
    }

    @Test
    public void threeAndAHalfStarsAreSentAsSeventy() throws Exception {
        setComicService((uid, sign, objectId, score) -> {
            sent[0] = score;
            return Observable.just(new BaseResult());
        });
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ScoreDialogFragment dialog = new ScoreDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("args_last_score", new ScoreInfo());
        args.putString("args_object_id", "7");
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "score");
        // executePendingTransactions makes show take effect at once, so getView below is not null.
        host.getSupportFragmentManager().executePendingTransactions();

        ((MkzRatingBar) dialog.getView().findViewById(ViewIds.rating)).setRating(3.5f);
        dialog.getView().findViewById(ViewIds.sure).performClick();
        Screens.waitFor(() -> sent[0] >= 0);
        // 3.5 stars sent as 70 means 20 per star: 3.5 × 20 = 70.
        assertEquals(70, sent[0]);
    }
}
