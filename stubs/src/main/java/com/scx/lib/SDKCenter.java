/* Stand-in for the game that loads the ad plug-in (com.scx.lib, the host program): analysis events are logged under "SDKCenter". */
package com.scx.lib;

import android.os.Bundle;
import android.util.Log;

public class SDKCenter {

    public static void notifyGameAnalysisCustomEvent(String event, Bundle data) {
        Log.i("SDKCenter", event + " " + data);
    }
}
