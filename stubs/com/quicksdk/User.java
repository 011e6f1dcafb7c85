package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Stand-in for the QuickSDK channel SDK: signs in the account that the user put on it, and keeps
 * the last reported role. */
public class User {

    private static final User instance = new User();
    private UserInfo account;
    private Map<String, Object> realNameInfo = new HashMap<String, Object>();
    private boolean logined;
    private GameRoleInfo gameRoleInfo;
    private boolean newRole;

    public static User getInstance() {
        return instance;
    }

    /** The user's part: the account that the next login signs in. */
    public void putAccount(String uid, String token, boolean realName, int age) {
        account = new UserInfo();
        account.setUID(uid);
        account.setToken(token);
        realNameInfo.put("realName", realName);
        realNameInfo.put("age", age);
    }

    public void login(Activity activity) {
        // Signs in at once with the put account, where QuickSDK's User.login opens the channel's
        // login.
        logined = account != null;
        if (logined) {
            QuickSDK.getInstance().getLoginNotifier().onSuccess(account);
        } else {
            // Nobody to sign in: the login window is closed.
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    public void logout(Activity activity) {
        account = null;
        logined = false;
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    /** realName and age of the logged-in account, or null when nobody is logged in. */
    JSONObject getRealNameInfo() {
        return logined ? new JSONObject(realNameInfo) : null;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isNew) {
        gameRoleInfo = roleInfo;
        newRole = isNew;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isNewRole() {
        return newRole;
    }
}
