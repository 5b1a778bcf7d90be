/*
 * Watches every frame change of an AnimationDrawable and calls a listener when the final frame is
 * shown, at most once in each cycle.
 */
package com.solmetec.library.views;

import android.graphics.drawable.AnimationDrawable;

/**
 * 最后一帧监听
 */
public class LastFrameAnimationDrawable extends AnimationDrawable {
    private OnLastFrameListener listener;
    private boolean endNotified = false;

    public void setOnLastFrameListener(OnLastFrameListener listener){
        this.listener = listener;
    }

    @Override
    public boolean selectDrawable(int index) {
        boolean changed = super.selectDrawable(index);
        // Going back to frame 0 re-arms the notification for the next cycle.
        if (index == 0) {
            endNotified = false;
        }
        // 0 < index < getNumberOfFrames()-1)
        if (index != 0 && index != getNumberOfFrames() - 1) {
            return changed;
        }
        // A single-frame animation never notifies, because its last frame is also frame 0.
        if (index != 0 && index == getNumberOfFrames() - 1 && !endNotified) {
            endNotified = true;
            if (listener != null) {
                listener.onLastFrame();
            }
        }
        return changed;
    }

    public interface OnLastFrameListener {
        void onLastFrame();
    }
}
