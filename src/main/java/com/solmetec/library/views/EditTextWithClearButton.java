/*
 * Keeps a clear icon in the right-hand compound slot in step with the text. init loads the icon
 * and shows it only when there is text, and a text watcher repeats that check after every edit.
 * onTouchEvent clears the text when a touch is released over the icon's strip.
 */
package com.solmetec.library.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有文字时右侧显示清除图标，点击清空
 */

public class EditTextWithClearButton extends AppCompatEditText {
    private Drawable clearDrawable;

    public EditTextWithClearButton(Context context) {
        super(context);
        init();
    }

    public EditTextWithClearButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithClearButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // once here from the icon's intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // This runs before the watcher is added, so text set during construction already shows the
        // icon.
        updateClearButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        // Slots 0, 1 and 3 are read back and passed on unchanged, so only the right slot changes:
        // typing "a" shows the icon, and deleting it passes null, which removes the icon.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起点落在清除图标上时清空
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // The hit zone starts at the width minus the right padding minus the icon width, e.g.
            // 500 - 10 - 48 = 442, so any release at x ≥ 442 clears, whatever its y. setText then
            // fires the watcher, which hides the icon, and returning true skips the default touch
            // handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
