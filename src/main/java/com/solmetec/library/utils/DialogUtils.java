/*
 * Builds and shows the app's dialogs and toasts. Each dialog method inflates a library layout into
 * a title-less Dialog, fills or hides its text views, and wires buttons that close the dialog and
 * then notify the caller. A dialog is shown only while its activity is not finishing.
 * dismissDialog moves dismissal onto the main thread, and the common dialog's buttons close
 * through it. The toast helpers accept either a string resource id or any object rendered with
 * String.valueOf.
 */
package com.solmetec.library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import rx.Observable;
import com.umeng.umzid.pro.BaseSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StyleRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.views.LoadingDialog;

/**
 * 弹窗工具类
 *
 */
public class DialogUtils {

    /**
     * Passes all four arguments to LoadingDialog.showProgress and returns the Dialog it gives
     * back.
     */
    public static Dialog createLoadingDialog(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        return LoadingDialog.showProgress(context, message, cancelable, cancelListener);
    }


    public static Toast makeToast(Context context, Object msg, boolean isShowLong) {
        if (context == null) {
            return null;
        }

        // An Integer msg is treated as a string resource id, and null becomes empty text. The
        // caller must call show().
        return Toast.makeText(context, msg instanceof Integer ? context.getString((Integer) msg) : (msg != null ? String.valueOf(msg) : ""), isShowLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }


    /**
     * An empty title, message or button label hides that view, so a null hintCancel gives a
     * single-button dialog. The sure button reports which = 0 and the cancel button which = 1, and
     * either listener may be null.
     */
    public static void showCommonDialog(final Activity activity, String title, CharSequence msg, boolean cancelable,
                                        String hintSure, String hintCancel, final DialogInterface.OnClickListener clickSure,
                                        final DialogInterface.OnClickListener clickCancel) {
        final Dialog dialog = new Dialog(activity);
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with no parent, so the root's layout_* attributes from the XML
        // are not applied.
        View view = LayoutInflater.from(activity).inflate(LayoutRes.mkz_layout_dialog_common, null);
        TextView tvTitle = (TextView) view.findViewById(ViewIds.title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        TextView tvMsg = (TextView) view.findViewById(ViewIds.msg);
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
        }

        TextView btnCancel = (TextView) view.findViewById(ViewIds.cancel);
        TextView btnSure = (TextView) view.findViewById(ViewIds.sure);
        if (TextUtils.isEmpty(hintSure)) {
            btnSure.setVisibility(View.GONE);
        } else {
            btnSure.setText(hintSure);
            btnSure.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // Dismissal is queued for the main thread, so
                                               // clickSure runs while the dialog is still on
                                               // screen.
                                               DialogUtils.dismissDialog(dialog);
                                               if (clickSure != null) {
                                                   clickSure.onClick(dialog, 0);
                                               }
                                           }
                                       }
            );
        }

        if (TextUtils.isEmpty(hintCancel)) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setText(hintCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 DialogUtils.dismissDialog(dialog);
                                                 if (clickCancel != null) {
                                                     clickCancel.onClick(dialog, 1);
                                                 }

                                             }
                                         }
            );
        }

        dialog.setContentView(view);
        // Cancelling with the back key calls neither listener, because no cancel listener is set.
        dialog.setCancelable(cancelable);
        // If the activity is finishing, the dialog is built but never displayed.
        if (!activity.isFinishing()) {
            dialog.show();
        }

    }


    /**
     * All work is posted through runOnUiThread, so this may be called from any thread. Unlike
     * showCommonDialog, an empty button text keeps the layout's label instead of hiding the
     * button.
     */
    public static void showTwoButtonDialog(final Activity activity, final String title, final String content, final String cancelText, final String confirmText, final DialogActionListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View view = LayoutInflater.from(activity).inflate(LayoutRes.mkz_conner_dialog_two_conner_btn, null);
                TextView tvTitle = (TextView) view.findViewById(ViewIds.title);
                TextView tvContent = (TextView) view.findViewById(ViewIds.sub_title);
                TextView tvCancel = (TextView) view.findViewById(ViewIds.cancel);
                TextView tvConfirm = (TextView) view.findViewById(ViewIds.sure);
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(content)) {
                    tvContent.setText(content);
                } else {
                    tvContent.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(cancelText)) {
                    tvCancel.setText(cancelText);
                }

                if (!TextUtils.isEmpty(confirmText)) {
                    tvConfirm.setText(confirmText);
                }

                // Both buttons close the dialog only when listener is non-null. With a null
                // listener, taps do nothing and only cancelling closes it.
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     if (listener != null) {
                                                         // The dialog is dismissed directly, because click
                                                         // handlers already run on the UI thread, and before
                                                         // the listener is told.
                                                         dialog.dismiss();
                                                         listener.onConfirm(dialog);
                                                     }

                                                 }
                                             }
                );
                tvCancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (listener != null) {
                                                        dialog.dismiss();
                                                        listener.onCancel(dialog);
                                                    }

                                                }
                                            }
                );
                dialog.setContentView(view);
                // The dialog window's default background is replaced by the library's rounded
                // drawable.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(DrawableIds.mkz_bg_white_round_conner_dialog);
                }

                dialog.setCancelable(true);
                if (!activity.isFinishing()) {
                    dialog.show();
                }

            }
        });
    }


    /**
     * listener must not be null. A tap on a row calls listener.onClick(dialog, position) with the
     * 0-based index and then dismisses the dialog. The cancel view only dismisses, and listener is
     * not called.
     */
    public static void showListDialog(final Activity activity, final String[] items, final DialogInterface.OnClickListener listener) {
        final Dialog dialog = new Dialog(activity, StyleRes.mkz_progress_dialog);
        View view = LayoutInflater.from(activity).inflate(LayoutRes.mkz_layout_dialog_list, null);
        view.findViewById(ViewIds.cancel).setOnClickListener(new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View v) {
                                                                     dialog.dismiss();
                                                                 }
                                                             }
        );
        ListView mListViewLayout = (ListView) view.findViewById(ViewIds.list);
        // ArrayAdapter with this constructor binds each item's toString into the row layout, which
        // must therefore be a TextView.
        mListViewLayout.setAdapter(new ArrayAdapter(activity, LayoutRes.mkz_layout_dialog_list_item, items));
        mListViewLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                   @Override
                                                   public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                                       listener.onClick(dialog, position);
                                                       dialog.dismiss();
                                                   }
                                               }
        );
        dialog.setContentView(view);
        if (!activity.isFinishing()) {
            dialog.show();
        }

        // These settings are applied after show(). setAttributes updates the window already on
        // screen, and a dimAmount of 0.6 darkens what lies behind it by 60%.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(StyleRes.mkz_ani_push_top);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams wl = window.getAttributes();
            // A full-width sheet at the bottom of the screen.
            wl.gravity = Gravity.BOTTOM;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.dimAmount = 0.6F;
            window.setAttributes(wl);
        }

    }


    /**
     * Can be called from any thread, because the work is delivered on the main thread. A null
     * target, or one no longer showing, is ignored, so repeated calls do nothing extra.
     */
    public static void dismissDialog(final Dialog target) {
        // 在主线程关闭弹窗
        Observable.just((Object) null).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onResult(Object aBoolean) {
                // The check runs when the queued item arrives rather than when dismissDialog was
                // called, because the dialog may have closed in between.
                if (target != null && target.isShowing()) {
                    target.dismiss();
                }

            }
        });
    }


    /**
     * Uses the same text rules as makeToast, but the text also passes through
     * StringUtils.localizeText and the toast is shown at once. A null context does nothing.
     */
    public static void showToast(Context context, Object msg, boolean isShowLong) {
        if (context == null) {
            return;
        }

        Toast.makeText(context, StringUtils.localizeText(msg instanceof Integer ? context.getString((Integer) msg) : (msg != null ? String.valueOf(msg) : "")), isShowLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }


    /**
     * Callback for showTwoButtonDialog. When either method is called, the dialog has already been
     * dismissed.
     */
    public interface DialogActionListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
