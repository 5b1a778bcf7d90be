/*
 * Shares one lazily created player across callers. Creation is synchronized, and an empty URL does
 * nothing.
 */
package com.solmetec.library.record;

public class SingleVoicePlayer extends BaseVoicePlayer {

    private static SingleVoicePlayer instance;

    private SingleVoicePlayer() {

    }

    public static SingleVoicePlayer getInstance() {
        synchronized (SingleVoicePlayer.class) {
            if (instance == null) {
                instance = new SingleVoicePlayer();
            }
        }
        return instance;
    }

    @Override
    protected void onEmptyUrl() {

    }

}
