/*
 * Builds and shows two custom dialogs. One displays the goods received from a CD key; the other
 * takes a phone number and transfers goods to that user through AppApi. Both get a titleless,
 * transparent, cancelable dialog from createDialog and are shown through show, which skips a
 * finishing activity. The give dialog stays open while its request runs and closes only when the
 * server reports success.
 */
package com.umeng.umzid.pro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnono.meta.R;
import com.pelnono.meta.bean.ConvertBean;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.GlideUtils;
import com.solmetec.library.utils.ImageLoader;
import com.solmetec.library.utils.PhoneUtils;
import com.solmetec.library.utils.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dialogs of the mine screens: the goods received from a CD key, and the gift (转赠) dialog.
 */
public class MineDialogs {

    public interface OnGivenListener {
        void onGiven();
    }

    /**
     * Shows the goods received from a CD key: cover, title and keywords. OK closes it.
     */
    public static void showCdKeyGoods(Context context, ConvertBean.GoodsBean goods) {
        // Nothing is shown for a missing context or goods.
        if (context == null || goods == null) {
            return;
        }
        final Dialog dialog = createDialog(context, R.layout.yh_dialog_cd_key_goods);
        ImageView coverView = dialog.findViewById(R.id.iv_goods_cover);
        GlideUtils.loadImage(coverView, ImageLoader.buildImageUrl(goods.getCover(), "!cover-400"), R.drawable.yh_bg_home_img);
        ((TextView) dialog.findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        TextView keywordsView = dialog.findViewById(R.id.tv_goods_keywords);
        keywordsView.setText(goods.getKeywords());
        // Empty keywords hide the view, so no blank line is left under the title.
        keywordsView.setVisibility(StringUtils.isEmpty(goods.getKeywords()) ? View.GONE : View.VISIBLE);
        // OK only dismisses; nothing is reported back to the caller.
        dialog.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        show(context, dialog);
    }

    /**
     * Asks for the receiver's phone and gives the goods (ids joined with ",") to that user. On
     * success the dialog closes and the callback runs.
     */
    public static void showGive(final Activity activity, final String goodIds, final OnGivenListener callback) {
        if (activity == null) {
            return;
        }
        final Dialog dialog = createDialog(activity, R.layout.yh_dialog_give);
        final EditText phoneEdit = dialog.findViewById(R.id.et_give_phone);
        final View sureView = dialog.findViewById(R.id.tv_give_sure);
        dialog.findViewById(R.id.tv_give_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces around the number are trimmed before both checks, so input made only of
                // spaces counts as empty.
                String phone = phoneEdit.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    DialogUtils.showToast(activity, "请输入手机号", false);
                    return;
                }
                if (PhoneUtils.isInvalidPhone(phone)) {
                    DialogUtils.showToast(activity, R.string.mkz_invalid_phone, false);
                    return;
                }
                // The request runs on the IO scheduler and its result is handled on the main
                // thread, where the toasts and the dismiss must happen.
                AppApi.service().createTransfer(goodIds, phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseResult>() {
                            @Override
                            protected void onResult(BaseResult result) {
                                // The server's message is shown for both outcomes; only a success
                                // closes the dialog and calls back.
                                DialogUtils.showToast(activity, result.getMessage(), false);
                                if (result.isSuccess()) {
                                    DialogUtils.dismissDialog(dialog);
                                    if (callback != null) {
                                        callback.onGiven();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                // Calling super keeps the debug log before the generic failure
                                // toast.
                                super.onFailure(e);
                                DialogUtils.showToast(activity, "转赠失败，请稍后重试", false);
                            }
                        });
            }
        });
        show(activity, dialog);
    }

    private static Dialog createDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating without a parent means the root's layout width and height attributes are not
        // applied.
        dialog.setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the window's default background so only the layout's own background shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCancelable(true);
        return dialog;
    }

    private static void show(Context context, Dialog dialog) {
        // A finishing activity has no window to attach the dialog to.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }
}
