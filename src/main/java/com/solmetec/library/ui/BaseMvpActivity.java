/*
 * Activity base that creates its presenter during onCreate, attaches itself as the view, and
 * detaches it in onDestroy after the superclass teardown.
 */
package com.solmetec.library.ui;

import android.os.Bundle;

import com.solmetec.library.base.activity.BaseRxActivity;

public abstract class BaseMvpActivity<T extends MvpPresenter> extends BaseRxActivity {


    protected T presenter;

    private void attachPresenter(T presenter) {

        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached after super.onCreate; createPresenter must return a non-null presenter or
        // attachView throws.
        attachPresenter(createPresenter());
    }

    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having run, since presenter is only set there.
        presenter.detachView();
    }
}
