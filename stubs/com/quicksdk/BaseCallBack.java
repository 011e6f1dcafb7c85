package com.quicksdk;

/** Stand-in for the QuickSDK channel SDK: the answer of an extension function. */
public interface BaseCallBack {

    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
