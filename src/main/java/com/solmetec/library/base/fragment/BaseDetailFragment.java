/*
 * Base fragment that stacks a content view with loading, empty, error and back views in one
 * FrameLayout. It shows one of the first four at a time through setState. onCreateView builds
 * every view through an overridable factory, and onViewCreated starts in the loading state. A
 * subclass then calls setState as its data arrives, and a tap on the error view returns to loading
 * before calling onRetry. Subclasses must supply the content view and the retry action.
 */
package com.solmetec.library.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solmetec.library.LayoutRes;
import com.solmetec.library.ViewIds;

/**
 * { BaseFragment, 带状态布局}
 */

public abstract class BaseDetailFragment extends BaseRxFragment {
    protected View emptyView;
    protected View errorView;
    protected View progressView;
    protected View contentView;
    protected View backView;
    protected FrameLayout container;
    protected LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base layout must contain a FrameLayout with the id content, since the cast below
        // assumes that type.
        View view = inflater.inflate(LayoutRes.mkz_fragment_base_detail, container, false);
        // The inflater is stored before any factory runs because every default create* method
        // inflates through this field.
        this.inflater = inflater;
        this.container = (FrameLayout) view.findViewById(ViewIds.content);
        contentView = createContentView(this.container);
        progressView = createProgressView(this.container);
        emptyView = createEmptyView(this.container);
        errorView = createErrorView(this.container);
        backView = createBackView(this.container);
        // FrameLayout draws later children above earlier ones, so the back view sits on top. It is
        // hidden straight away and only appears if a subclass makes it visible.
        this.container.addView(contentView);
        this.container.addView(progressView);
        this.container.addView(emptyView);
        this.container.addView(errorView);
        this.container.addView(backView);
        backView.setVisibility(View.GONE);
        return view;
    }

    protected View createBackView(ViewGroup view) {
        View backView = inflater.inflate(LayoutRes.mkz_layout_back_default, view, false);
        // A tap on the back view finishes the hosting activity.
        backView.setOnClickListener(v -> getActivity().finish());
        return backView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // State 2 shows the progress view until a subclass reports content, emptiness or an error.
        setState(2);
    }

    /**
     * 设置状态：1-内容;2-加载中;3-空;4-错误
     */
    protected void setState(int state) {
        // Skips any call made before onCreateView has created the views, or when a factory
        // returned null.
        if (contentView == null || progressView == null || emptyView == null || errorView == null) {
            return;
        }
        switch (state) {
            case 1:
                contentView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case 2:
                contentView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case 3:
                contentView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
            case 4:
                contentView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            // An unknown state value changes no visibility.
            default:
                break;
        }
    }

    /**
     * 创建主体内容布局,子类实现
     */
    protected abstract View createContentView(ViewGroup view);

    /**
     * 创建空布局
     */
    protected View createEmptyView(ViewGroup view) {
        return inflater.inflate(LayoutRes.mkz_layout_empty_default, view, false);
    }

    /**
     * 创建错误页面
     */
    protected View createErrorView(ViewGroup view) {
        View errorView = inflater.inflate(LayoutRes.mkz_layout_error_default2, view, false);
        // Hides the error layout's own back button in this fragment.
        errorView.findViewById(ViewIds.btn_error_back).setVisibility(View.GONE);
        // Switching to loading before onRetry gives immediate feedback. onRetry should eventually
        // call setState again, or the progress view stays up.
        errorView.setOnClickListener(v -> {
            setState(2);
            onRetry();
        });
        return errorView;

    }

    /**
     * 创建加载布局
     */
    protected View createProgressView(ViewGroup view) {
        return inflater.inflate(LayoutRes.mkz_layout_list_progress_default, view, false);
    }

    protected abstract void onRetry();

}
