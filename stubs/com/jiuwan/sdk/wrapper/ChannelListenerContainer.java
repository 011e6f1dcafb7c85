package com.jiuwan.sdk.wrapper;

import android.util.Log;

/** Stand-in for the game SDK core: hands the channel's logout and account switch codes on to the
 * game, as a log line. */
public class ChannelListenerContainer {

    private static final String TAG = "ChannelListenerContainer";
    private static final ChannelListenerContainer instance = new ChannelListenerContainer();

    public static ChannelListenerContainer getInstance() {
        return instance;
    }

    public void onResult(int code, String msg, Object data) {
        Log.i(TAG, "result " + code + " " + msg);
    }
}
