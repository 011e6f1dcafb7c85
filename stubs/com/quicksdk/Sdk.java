package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;

/** Stand-in for the QuickSDK channel SDK: init and exit answer at once. */
public class Sdk {

    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        if (!TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey)) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        } else {
            QuickSDK.getInstance().getInitNotifier().onFailed("1", "product code or key is empty");
        }
    }

    /**
     * Empty here; QuickSDK passes this lifecycle call on to the channel.
     */
    public void onStart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }
}
