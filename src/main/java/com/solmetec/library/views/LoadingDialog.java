/*
 * Builds and shows a centred progress dialog with a spinning image and an optional message.
 * showProgress is the entry point: it applies the dialog theme and layout, fills in the message,
 * sets how the dialog cancels and dims the screen behind it slightly. The spinner animation is
 * started later, from the window focus callback.
 */
package com.solmetec.library.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetec.library.LayoutRes;
import com.solmetec.library.StyleRes;
import com.solmetec.library.ViewIds;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }


    public static LoadingDialog showProgress(Context context, CharSequence message,
                                             boolean cancelable, OnCancelListener onCancelListener) {
        LoadingDialog dialog = new LoadingDialog(context, StyleRes.mkz_progress_dialog);
        dialog.setTitle("");
        // The content view must be set before setMessage, because setMessage looks up the message
        // view inside it.
        dialog.setContentView(LayoutRes.mkz_progress_dialog);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(onCancelListener);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of 0.2 leaves the background mostly visible, and the changed attributes
        // only take effect once they are written back with setAttributes.
        lp.dimAmount = 0.2f;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    private void setMessage(CharSequence message) {
        TextView txt = (TextView) findViewById(ViewIds.tv_message);
        // A null or empty message hides the text view instead of showing a blank line.
        if (TextUtils.isEmpty(message)) {
            txt.setVisibility(View.GONE);
        } else {
            txt.setVisibility(View.VISIBLE);
            txt.setText(message);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, whether focus is gained or lost, and calls start each time;
        // the image background must be an AnimationDrawable, or the cast fails.
        ImageView imageView = (ImageView) findViewById(ViewIds.spinner_img);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();
    }

}
