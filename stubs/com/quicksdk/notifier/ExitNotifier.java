package com.quicksdk.notifier;

/** Stand-in for the QuickSDK channel SDK: the channel's answers to Exit. */
public interface ExitNotifier {

    void onSuccess();

    void onFailed(String code, String msg);
}
