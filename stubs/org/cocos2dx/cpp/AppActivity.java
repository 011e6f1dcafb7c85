package org.cocos2dx.cpp;

import android.app.Activity;

/** Stand-in for the Cocos2d-x game's own activity: a plain Activity. */
public class AppActivity extends Activity {
}
