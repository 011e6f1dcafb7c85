package com.quicksdk.notifier;

/** Stand-in for the QuickSDK channel SDK: the channel's answers to Init. */
public interface InitNotifier {

    void onSuccess();

    void onFailed(String code, String msg);
}
