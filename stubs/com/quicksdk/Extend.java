package com.quicksdk;

import android.app.Activity;

import org.json.JSONObject;

/** Stand-in for the QuickSDK channel SDK: serves extension functions 105 (real-name info of the
 * logged-in account) and 126 (pre-init step). */
public class Extend {

    private static final Extend instance = new Extend();
    /** The number of the channel this stand-in plays. */
    private static final int CHANNEL_TYPE = 1;

    public static Extend getInstance() {
        return instance;
    }

    public boolean isFunctionSupported(int functionId) {
        // Fixed to 105 and 126 here, where QuickSDK answers by what the channel supports.
        return functionId == 105 || functionId == 126;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionId, BaseCallBack callBack) {
        JSONObject realNameInfo = User.getInstance().getRealNameInfo();
        if (functionId == 126) {
            callBack.onSuccess();
        } else if (functionId == 105 && realNameInfo != null) {
            callBack.onSuccess(realNameInfo);
        } else {
            callBack.onFailed();
        }
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
