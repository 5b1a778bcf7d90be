/*
 * Grid view that measures to the full height of all its rows instead of scrolling, so it can sit
 * inside a scrolling parent.
 */
package com.solmetec.library.views.addpic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/*
* 不能滚动的GridView
*/
public class ScallerGridView extends GridView {

    public ScallerGridView(Context context) {
        super(context);
    }

    public ScallerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is 536870911, the largest size that fits beside a MeasureSpec's two mode
        // bits, so AT_MOST with it lets every row be measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
