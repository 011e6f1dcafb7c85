/*
 * Drives one scripted session and prints each outcome rather than asserting anything. It follows
 * the launcher intent to whatever activity the splash starts and builds that activity. It then
 * takes QuickPlugin through login, role upload, pay, the login getters, the real-name check, a
 * channel-side account switch, logout, exit and destroy. The com.quicksdk classes are static
 * singletons, so every step shares the account put on User and the notifiers set on QuickSDK.
 */
package com.jw.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jiuwan.sdk.callback.ExitListener;
import com.jw.sdk.quick.QuickPlugin;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The start: launches the app as Android's launcher does, then plays the game SDK core and its
 * user against QuickPlugin. Run it with: mvn -q test -Dtest=QuickExample
 */
@RunWith(RobolectricTestRunner.class)
public class QuickExample {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the class from the intent ties the run to the manifest rather than to a named
        // class; asSubclass throws ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> game = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(game, next).setup().get();
        System.out.println(launcher.getSimpleName() + " finishing: " + splash.isFinishing() + ", started " + game.getName());

        // Set only here, so log lines written during activity setup are not streamed, while those
        // from the plugin calls below print inline.
        ShadowLog.stream = System.out;
        QuickPlugin plugin = new QuickPlugin();
        plugin.initActivity(activity);

        // Put before login so that login signs in u1001; with no account, User.login would report
        // a cancel instead.
        User.getInstance().putAccount("u1001", "token-1001", true, 16);
        plugin.login(activity);
        Map<String, Object> role = new HashMap<String, Object>();
        role.put("type", "create");
        role.put("role_name", "Hero");
        plugin.uploadRole(role);
        System.out.println("uploadRole: new role " + User.getInstance().isNewRole());
        plugin.pay(new JSONObject("{order:'o1',product_name:'gems',amount:'6',product_id:'p1',extend:''}"));
        System.out.println("getLoginData: " + plugin.getLoginData());
        System.out.println("isLogined: " + plugin.isLogined());
        System.out.println("getLoginExt: " + plugin.getLoginExt());
        plugin.verifyRealName((code, msg) -> System.out.println("verifyRealName: " + code + " " + msg));

        UserInfo other = new UserInfo();
        other.setUID("u2002");
        other.setToken("token-2002");
        // Fires the switch directly, as the channel would; getSwitchAccountNotifier returns null
        // until a notifier is set on QuickSDK, so this throws NullPointerException if none was.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(other);
        System.out.println("after switch getLoginData: " + plugin.getLoginData());
        plugin.logout();
        plugin.onExit(new ExitListener() {
            @Override
            public void onConfirm() {
                System.out.println("onExit: confirmed");
            }

            @Override
            public void onCancel() {
                System.out.println("onExit: cancelled");
            }
        });
        plugin.onDestory(activity);
    }
}
