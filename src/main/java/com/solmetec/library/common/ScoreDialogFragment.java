/*
 * Shows a rating dialog for one object and sends the chosen score to a server. onViewCreated reads
 * the previous score, the type and the object id from the arguments. If a previous score exists
 * and its waiting period has not ended, it shows that score read-only with only a close button.
 * Otherwise it offers an editable rating bar. Confirming converts stars to a score, submits it
 * through ScoreApi on an IO thread, and handles the result on the main thread. The parent-fragment
 * listener is notified only after a first-time rating.
 */
package com.solmetec.library.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import com.umeng.umzid.pro.ScoreApi;
import com.solmetec.library.ViewIds;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StringRes;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.fragment.BaseDialogFragment;
import com.solmetec.library.greendao_bean.ScoreInfo;
import com.solmetec.library.utils.DateUtils;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.UserSession;
import com.solmetec.library.views.MkzRatingBar;

/**
 * 漫画作品评分
 */

public class ScoreDialogFragment extends BaseDialogFragment implements View.OnClickListener {


    /**
     * Set in onAttach only when the parent fragment implements ScoreListener, and cleared in
     * onDetach, so it may be null.
     */
    private ScoreListener listener;

    /**
     * onViewCreated overwrites this with getInt("args_type"), which yields 0 when the key is
     * absent, so 1001 never reaches submitScore. Any value other than 1002 takes the ScoreApi.comicService() call.
     */
    private int type = 1001;
    private String objectId;
    /**
     * Required argument: when null the dialog dismisses itself, and a score above 0 marks an
     * earlier rating.
     */
    private ScoreInfo lastScore;
    private MkzRatingBar ratingBar;

    /**
     * 评分完成回调
     */
    public interface ScoreListener {
        void onScoreFinished();
    }

    private void onScoreSubmitted(int type,String objectId,int score){}

    /**
     * Takes the score on a scale where 5 stars equal 100, closes the dialog whether the request
     * succeeds or fails, and hides the loading dialog in both branches.
     */
    private void submitScore(final int score) {
        final Dialog dialog = DialogUtils.createLoadingDialog(getContext(), "", false, null);

        // 类型1002使用另一个评分接口
        (type == 1002 ? ScoreApi.novelService().scoreNovel(UserSession.userId,UserSession.tempId, objectId, score)
                : ScoreApi.comicService().scoreComic(UserSession.userId,UserSession.tempId, objectId, score))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResult>() {
                    @Override
                    public void call(BaseResult result) {
                        DialogUtils.dismissDialog(dialog);
                        DialogUtils.showToast(getContext(), result.getMessage(), false);
                        dismiss();

                        // lastScore is non-null here because onViewCreated returns before wiring
                        // the buttons when it is null; a score of 0 or below means this was the
                        // first rating.
                        if (listener != null && lastScore.getScore() <= 0) {
                            listener.onScoreFinished();
                        }

                        onScoreSubmitted(type,objectId,score);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // On failure the listener is not notified.
                        DialogUtils.dismissDialog(dialog);
                        DialogUtils.showToast(getContext(), StringRes.mkz_comment_add_failure, false);
                        dismiss();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //初始化监听
        if (getParentFragment() instanceof ScoreListener) {
            listener = (ScoreListener) getParentFragment();
        }
    }

    @Override
    public void onClick(View v) {
        //确定
        if (v.getId() == ViewIds.sure) {
            // The int cast truncates: 3.5 stars gives 70 and 5 stars gives 100.
            submitScore((int) (ratingBar.getRating() * 20));
            return;
        }

        //取消
        //关闭
        if (v.getId() == ViewIds.cancel || v.getId() == ViewIds.close) {
            dismiss();
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.mkz_dialog_comic_rating, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null, or these reads throw.
        lastScore = (ScoreInfo) getArguments().getSerializable("args_last_score");
        type =  getArguments().getInt("args_type");
        objectId = getArguments().getString("args_object_id");
        // Returning here leaves the buttons without click listeners, so no submit can follow.
        if (lastScore == null) {
            dismiss();
            return;
        }

        final TextView cancel = (TextView) view.findViewById(ViewIds.cancel);
        final TextView sure = (TextView) view.findViewById(ViewIds.sure);
        final TextView close = (TextView) view.findViewById(ViewIds.close);
        final TextView tips = (TextView) view.findViewById(ViewIds.tips);
        final TextView tvStar = (TextView) view.findViewById(ViewIds.tv_star);
        ratingBar = (MkzRatingBar) view.findViewById(ViewIds.rating);

        if (lastScore.getScore() > 0) {
            // updateTime and frequency are scaled by 1000 into milliseconds, and the long literals
            // make the arithmetic long. For example, 1000 + 86400 gives a next time of 87,400,000
            // ms.
            long nextTime = lastScore.getUpdateTime() * 1000l + lastScore.getFrequency() * 1000l;
            // Once the waiting time has passed, control falls through to the editable branch
            // below.
            if (DateUtils.now() < nextTime) {
                String dateString = DateUtils.createDateFormat("yyyy-M-d")
                        .format(nextTime);
                tips.setText(getString(StringRes.mkz_detail_score_tips2, dateString));

                cancel.setVisibility(View.GONE);
                sure.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);

                //展示已评分
                float star = (float) lastScore.getScore() / 20;
                tvStar.setText(star*2+"");
                ratingBar.setRating(star);
                ratingBar.setIsIndicator(true);

                // All three buttons get listeners even though only close is visible.
                view.findViewById(ViewIds.cancel).setOnClickListener(this);
                view.findViewById(ViewIds.sure).setOnClickListener(this);
                view.findViewById(ViewIds.close).setOnClickListener(this);
                return;
            }
        }

        cancel.setVisibility(View.VISIBLE);
        sure.setVisibility(View.VISIBLE);
        close.setVisibility(View.GONE);
        tips.setText(getString(StringRes.mkz_detail_rating_title3, lastScore.getFrequencyUnit()));
        // The editable view starts at 5 stars, so the label starts at the matching "10.0".
        ratingBar.setRating(5);
        tvStar.setText("10.0");
        ratingBar.setIsIndicator(false);
        ratingBar.setOnStarChangeListener(new MkzRatingBar.OnStarChangeListener() {
            @Override
            public void onRatingChanged(MkzRatingBar ratingBar, float rating) {
                // Float concatenation yields the 10-point label, so 3.5 stars shows "7.0".
                tvStar.setText((rating*2)+"");
            }
        });

        view.findViewById(ViewIds.cancel).setOnClickListener(this);
        view.findViewById(ViewIds.sure).setOnClickListener(this);
        view.findViewById(ViewIds.close).setOnClickListener(this);
    }
}
