/*
 * Shows the QuickSDK splash screen; when the splash stops, it opens the Cocos2d-x AppActivity and
 * closes itself.
 */
package com.jw.sdk;

import android.content.Intent;

import com.quicksdk.QuickSdkSplashActivity;

import org.cocos2dx.cpp.AppActivity;

public class MySplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return 0;
    }
}
