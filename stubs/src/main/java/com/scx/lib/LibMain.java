/* Stand-in for the game that loads the ad plug-in (com.scx.lib, the host program): it holds the game's activity. */
package com.scx.lib;

import android.app.Activity;

public class LibMain {

    private static Activity sGameActivity;

    public static Activity getsGameActivity() {
        return sGameActivity;
    }

    public static void setsGameActivity(Activity activity) {
        sGameActivity = activity;
    }
}
