/*
 * Finds which of the given permissions the app does not hold yet.
 */
package com.solsavio.mobile.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Keeps the application context so the checker does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    /** The permissions not granted yet, or null when none lack. */
    public String[] lacksPermissions(String... permissions) {
        List<String> lacking = new ArrayList<>();
        for (String permission : permissions) {
            if (mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                lacking.add(permission);
            }
        }
        // Null, not an empty array, marks that all are granted; an empty argument list also gives
        // null.
        return lacking.isEmpty() ? null : lacking.toArray(new String[0]);
    }
}
