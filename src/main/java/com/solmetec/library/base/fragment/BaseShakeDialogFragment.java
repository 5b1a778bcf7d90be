/*
 * Builds dialogs whose content comes from createContentView. When the fragment is not shown as a
 * dialog, that content goes inside an inflated parent layout whose root takes clicks so they do
 * not reach the views below. onDismiss runs the default handling and then the optional
 * dismissListener.
 */
package com.solmetec.library.base.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import rx.subjects.BehaviorSubject;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.ViewIds;

/**
 * Dialog base that wraps subclass content in a shared parent layout. Each lifecycle callback
 * passes its FragmentEvent value to lifecycleSubject, in the same order as BaseRxFragment.
 */
public abstract class BaseShakeDialogFragment extends DialogFragment {

    /**
     * A BehaviorSubject keeps the latest event and replays it to each new subscriber.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Package-private, so it is set from within this package. It runs after the default dismiss
     * handling, and null means nothing extra happens.
     */
    DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View builderContentView = createContentView(inflater, container, savedInstanceState);
        // When getShowsDialog() is true, the content is returned without the wrapper or its click guard.
        if (getShowsDialog()) {
            return builderContentView;
        }
        // Inflated without a parent view. This parent becomes the fragment's view in place of the
        // bare content.
        View parent = inflater.inflate(LayoutRes.mkz_shake_dialog_parent, null);
        // The view with this id must be a LinearLayout, because the cast fails otherwise.
        LinearLayout parentLL = (LinearLayout) parent.findViewById(ViewIds.mkz_dialog_shake_parent);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing，防止点击透传
            }
        });
        // The content is placed inside the wrapper, so it receives clicks before the wrapper's
        // no-op listener does.
        parentLL.addView(builderContentView);
        return parent;
    }

    @Override
    public void onDestroy() {
        // Emitted before super, so anything keyed to FragmentEvent.DESTROY reacts before teardown.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onPause() {
        // Like STOP, PAUSE is emitted before super, so chains keyed to it end before the platform
        // pause work runs.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // RESUME, like START and CREATE, is emitted after super, once the fragment has entered
        // that state.
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

}
