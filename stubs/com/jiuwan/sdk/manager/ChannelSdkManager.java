package com.jiuwan.sdk.manager;

import android.util.Log;

/** Stand-in for the game SDK core: hands the channel's login and pay codes on to the game, as a log line. */
public class ChannelSdkManager {

    private static final String TAG = "ChannelSdkManager";
    private static final ChannelSdkManager instance = new ChannelSdkManager();

    public static ChannelSdkManager getInstance() {
        return instance;
    }

    public void onChannelLogined(int code, String msg, Object data) {
        Log.i(TAG, "login " + code + " " + msg);
    }

    public void onChannelPay(int code, String msg, Object data) {
        Log.i(TAG, "pay " + code + " " + msg);
    }
}
