/*
 * Tests QuickPlugin against the com.quicksdk singletons and reads each outcome back as the newest
 * log line. ChannelSdkManager writes "login <code> <msg>" or "pay <code> <msg>", and
 * ChannelListenerContainer writes "result <code> <msg>". Each test gets a fresh AppActivity and
 * plugin, but User, Payment and QuickSDK are static, so setUp signs the account out. Some tests
 * fire notifiers on QuickSDK directly to play the channel's later answers.
 */
package com.jw.sdk.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.callback.RealNameCallBack;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuickPluginTest {

    private Activity activity;
    private QuickPlugin plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        plugin = new QuickPlugin();
        plugin.initActivity(activity);
        // Forgets the account that an earlier test signed in on the channel.
        User.getInstance().logout(activity);
    }

    /**
     * Returns the newest message for the tag; throws IndexOutOfBoundsException when nothing was
     * logged under it.
     */
    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    private void signIn(boolean realName, int age) {
        User.getInstance().putAccount("u1", "t1", realName, age);
        plugin.login(activity);
    }

    private static Map<String, Object> role(String type, String name) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        map.put("role_name", name);
        return map;
    }

    @Test
    public void loginAfterInitReachesTheChannel() {
        // setUp left no account, so User.login takes its cancel branch and code 3 is expected.
        plugin.login(activity);
        assertEquals("login 3 login cancel", last("ChannelSdkManager"));
        assertFalse(plugin.isLogined());
    }

    @Test
    public void loginReportsSuccessAndLoginData() throws Exception {
        signIn(true, 20);
        assertEquals("login 1 login success", last("ChannelSdkManager"));
        assertTrue(plugin.isLogined());
        JSONObject data = plugin.getLoginData();
        assertEquals("u1", data.getString("uid"));
        assertEquals("t1", data.getString("token"));
        // Expected 1, the number Extend.getChannelType returns.
        assertEquals(1, data.getInt("channelid"));

        plugin.login(activity, 1);
        assertEquals("login 1 login success", last("ChannelSdkManager"));
    }

    @Test
    public void loginBeforeInitFailsThenRetriesInit() {
        // Plays a failed init; the next login must report code 2, and the one after it must
        // succeed.
        QuickSDK.getInstance().getInitNotifier().onFailed("1", "no network");
        signIn(true, 20);
        assertEquals("login 2 init failed", last("ChannelSdkManager"));
        plugin.login(activity);
        assertEquals("login 1 login success", last("ChannelSdkManager"));
    }

    @Test
    public void uploadRoleCreateReportsANewRole() {
        Map<String, Object> map = role("create", "Hero");
        map.put("server_id", "7");
        plugin.uploadRole(map);
        assertEquals("Hero", User.getInstance().getGameRoleInfo().getGameRoleName());
        assertEquals("7", User.getInstance().getGameRoleInfo().getServerID());
        assertTrue(User.getInstance().isNewRole());
    }

    @Test
    public void uploadRoleMissingKeysTakeDefaults() {
        // role_name is null and server_id is absent, so the stored role must show the defaults
        // "name" and "1"; level_up must not count as a new role.
        plugin.uploadRole(role("level_up", null));
        assertEquals("name", User.getInstance().getGameRoleInfo().getGameRoleName());
        assertEquals("1", User.getInstance().getGameRoleInfo().getServerID());
        assertFalse(User.getInstance().isNewRole());
    }

    @Test
    public void uploadRoleWithoutTypeOrForSelectServerReportsNothing() {
        plugin.uploadRole(role("create", "Hero"));
        Map<String, Object> noType = role(null, "Other");
        // Removing the key, not just nulling it, tests a map that has no type at all.
        noType.remove("type");
        plugin.uploadRole(noType);
        plugin.uploadRole(role("select_server", "Other"));
        // Still Hero, so neither call after the create reached setGameRoleInfo.
        assertEquals("Hero", User.getInstance().getGameRoleInfo().getGameRoleName());
    }

    @Test
    public void payIsUnpaidUntilTheChannelConfirms() throws Exception {
        plugin.pay(new JSONObject("{order:'o1',product_name:'gems',amount:'6.50',product_id:'p1',extend:''}"));
        assertEquals("pay 2 pay fail", last("ChannelSdkManager"));
        // An amount of '6.50' must become a count of 65, ten times the amount.
        assertEquals(65, Payment.getInstance().getOrderInfo().getCount());

        // Plays the channel confirming later; only this turns the order into a pay success.
        QuickSDK.getInstance().getPayNotifier().onSuccess("s1", "o1", "");
        assertEquals("pay 1 pay success", last("ChannelSdkManager"));
    }

    @Test
    public void logoutReportsSeven() {
        signIn(true, 20);
        plugin.logout();
        assertEquals("result 7 null", last("ChannelListenerContainer"));
        assertFalse(plugin.isLogined());
    }

    @Test
    public void channelAccountSwitchReplacesUidOrReportsCancel() throws Exception {
        signIn(true, 20);
        UserInfo other = new UserInfo();
        other.setUID("u2");
        other.setToken("t2");
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(other);
        // A switch success must report 10 and replace the uid; the cancel below must report 8.
        assertEquals("result 10 null", last("ChannelListenerContainer"));
        assertEquals("u2", plugin.getLoginData().getString("uid"));

        QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        assertEquals("result 8 null", last("ChannelListenerContainer"));
    }

    @Test
    public void exitConfirmsOrCancels() {
        final List<String> answers = new ArrayList<String>();
        plugin.onExit(new ExitListener() {
            @Override
            public void onConfirm() {
                answers.add("confirm");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }
        });
        // Confirm must come from onExit alone and cancel from this onFailed; onDestory must add
        // nothing, since the list holds exactly these two answers.
        QuickSDK.getInstance().getExitNotifier().onFailed("1", "kept playing");
        plugin.onDestory(activity);
        assertEquals("[confirm, cancel]", answers.toString());
    }

    @Test
    public void verifyRealNameGivesEachCode() {
        final List<String> results = new ArrayList<String>();
        RealNameCallBack callBack = (code, msg) -> results.add(code + ":" + msg);
        // Nobody is signed in yet, so User.getRealNameInfo gives null and code 0 is expected.
        plugin.verifyRealName(callBack);
        signIn(false, 30);
        plugin.verifyRealName(callBack);
        // putAccount without a new login keeps the account signed in and updates realNameInfo in
        // place, so age 15 expects code 2 with the age as message, and age 18 expects code 3.
        User.getInstance().putAccount("u1", "t1", true, 15);
        plugin.verifyRealName(callBack);
        User.getInstance().putAccount("u1", "t1", true, 18);
        plugin.verifyRealName(callBack);
        assertEquals("[0:获取失败, 1:未实名认证, 2:15, 3:已成年]", results.toString());
    }

    @Test
    public void channelExtrasGiveTheSdkVersion() {
        // Both extras must carry the same channel_sdk_version.
        assertEquals("1.0.0", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("1.0.0", plugin.getPayExt().get("channel_sdk_version"));
    }
}
