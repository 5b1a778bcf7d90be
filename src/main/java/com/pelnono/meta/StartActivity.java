package com.pelnono.meta;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.umzid.pro.cz;
import com.umeng.umzid.pro.hy;
import com.umeng.umzid.pro.ry;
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
        hy.a(1L, 1L, TimeUnit.SECONDS)
                .a(lifecycleTransformer())
                .a(ry.a())
                .a(new cz<Long>() {
                    @Override
                    public void a(Long time) {
                        Integer i = (Integer) rootView.getTag();
                        i = i - 1;
                        if (i == 0) {
                            startActivity(new Intent(StartActivity.this, MainActivity.class));
                            if (!UserSession.isLoggedIn()) {
                                startActivity(new Intent(StartActivity.this, LoginActivity.class));
                            }
                            finish();
                        } else {
                            rootView.setTag(i);
                        }
                    }
                }, new cz<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                    }
                });
    }
}
