package com.quicksdk.notifier;

/** Stand-in for the QuickSDK channel SDK: the channel's answers to Logout. */
public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String code, String msg);
}
