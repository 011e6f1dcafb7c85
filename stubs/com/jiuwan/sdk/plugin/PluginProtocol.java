package com.jiuwan.sdk.plugin;

import android.content.Context;

import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.callback.OnSplashFinishListener;
import com.jiuwan.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the game SDK core: what it calls on a channel plug-in. */
public interface PluginProtocol {

    void initApplication(Context application);

    void initActivity(Context context);

    void login(Context context);

    void login(Context context, int i);

    void pay(JSONObject jsonObject) throws JSONException;

    void uploadRole(Map uploadData);

    void passPayInfo(Map payInfo);

    void splashAction(Context context);

    void splashAction(Context context, OnSplashFinishListener onSplashFinishListener);

    void onDestory(Context context);

    void onExit(ExitListener exitListener);

    boolean isLogined();

    HashMap<String, Object> getLoginExt();

    HashMap<String, Object> getLoginResult();

    HashMap<String, Object> getPayExt();

    HashMap<String, Object> geyPayResult();

    void loginDataCallback(JSONObject jsonObject);

    JSONObject getLoginData();

    JSONObject getPayData();

    void logout();

    void accountSwitch(Context context);

    void verifyRealName(RealNameCallBack callBack);

    Map<String, Object> getIdentityInfo();
}
