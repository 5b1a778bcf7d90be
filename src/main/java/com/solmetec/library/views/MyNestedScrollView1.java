/*
 * A ScrollView that, each time it is asked whether to intercept a touch, first tells its parent
 * not to intercept, so an enclosing scrolling container does not take the gesture away from it.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 功能：不让父布局拦截touch事件，解决事件冲突问题
 */


public class MyNestedScrollView1 extends ScrollView {


    public MyNestedScrollView1(Context context) {
        this(context, null);
    }

    public MyNestedScrollView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MyNestedScrollView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //让父类不去处理touch事件。如果不加，本scrollView滑到顶的时候，父类scrollView也会一起滑
        getParent().requestDisallowInterceptTouchEvent(true);
        // The intercept decision itself is left to ScrollView.
        return super.onInterceptTouchEvent(event);
    }






}
