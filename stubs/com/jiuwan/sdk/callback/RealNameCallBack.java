package com.jiuwan.sdk.callback;

/** Stand-in for the game SDK core: told the real-name check's code. */
public interface RealNameCallBack {

    void onResult(int code, String msg);
}
