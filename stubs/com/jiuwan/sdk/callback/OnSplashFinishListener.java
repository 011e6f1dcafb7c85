package com.jiuwan.sdk.callback;

/** Stand-in for the game SDK core: told when a channel splash ends. */
public interface OnSplashFinishListener {
}
