package com.jiuwan.sdk.callback;

/** Stand-in for the game SDK core: told whether the game exits. */
public interface ExitListener {

    void onConfirm();

    void onCancel();
}
