/*
 * Checks that the launcher intent resolves to MySplashActivity and that the splash, once started,
 * opens AppActivity and finishes itself.
 */
package com.jw.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MySplashActivityTest {

    @Test
    public void launcherOpensSplashThatHandsOffToAppActivity() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With no launcher entry in the manifest, launch is null and this line throws
        // NullPointerException instead of failing the assert.
        assertEquals(MySplashActivity.class.getName(), launch.getComponent().getClassName());

        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class, launch).setup().get();
        // Moves the main looper's clock on two seconds and runs every task due by then, so a
        // hand-off posted with a shorter delay is done before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
