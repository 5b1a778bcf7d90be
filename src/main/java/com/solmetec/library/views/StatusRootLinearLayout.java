/*
 * A LinearLayout subclass with no behaviour of its own. It can only be built in code, since it has
 * no constructor taking an AttributeSet.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The root that a fragment's content is wrapped in, under its status-bar spacer.
 */
public class StatusRootLinearLayout extends LinearLayout {

    public StatusRootLinearLayout(Context context) {
        super(context);
    }
}
