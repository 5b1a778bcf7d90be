/*
 * Contract a presenter implements to hold and release its view.
 */
package com.solmetec.library.ui;

/**
 * Presenter of a BaseMvpActivity: attached to its view in onCreate and detached in onDestroy.
 */
public interface MvpPresenter<V> {

    void attachView(V view);

    void detachView();
}
