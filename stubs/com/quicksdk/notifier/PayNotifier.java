package com.quicksdk.notifier;

/** Stand-in for the QuickSDK channel SDK: the channel's answers to Pay. */
public interface PayNotifier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String msg, String extrasParams);
}
