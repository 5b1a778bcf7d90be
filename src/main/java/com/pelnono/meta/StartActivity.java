/*
 * Shows a splash layout for about two seconds, then opens the main screen and, when no session is
 * logged in, the login screen as well, and finishes. The countdown lives in the root view's tag.
 * It starts at 2, and each one-second tick reads and decrements it, so the first tick stores 1 and
 * the second reaches 0 and navigates.
 */
package com.pelnono.meta;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import rx.functions.Action1;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.base.activity.BaseRxActivity;
import com.solmetec.library.utils.UserSession;
import com.pelnono.meta.login.LoginActivity;

import java.util.concurrent.TimeUnit;

public class StartActivity extends BaseRxActivity {

    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mkz_layout_start_activity);
        rootView = findViewById(R.id.root_start);
        rootView.setTag(2);
        // observeOn delivers each tick on the main thread, where the view tag is read and
        // activities are started; the error callback does nothing.
        Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .compose(lifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long time) {
                        Integer secondsLeft = (Integer) rootView.getTag();
                        secondsLeft = secondsLeft - 1;
                        if (secondsLeft == 0) {
                            // MainActivity is started first so that LoginActivity lands above it
                            // and leaving login shows the main screen.
                            startActivity(new Intent(StartActivity.this, MainActivity.class));
                            if (!UserSession.isLoggedIn()) {
                                startActivity(new Intent(StartActivity.this, LoginActivity.class));
                            }
                            finish();
                        } else {
                            rootView.setTag(secondsLeft);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
