/*
 * Started for a result, it sets the SDK orientation, asks only for the permissions in
 * Constants.SOLSAVIO_PERMISSIONS still lacking, and finishes with a result code the caller reads
 * in onActivityResult. Each permission answer re-checks the full list rather than reading
 * grantResults, so a partial grant still counts as refused.
 */
package com.solsavio.mobile.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.solsavio.game.sdk.R;
import com.solsavio.mobile.GrControlCenter;
import com.solsavio.mobile.utils.Constants;
import com.solsavio.mobile.utils.PermissionsChecker;

/**
 * 权限配置页面: asks for the lacking permissions. All granted: result 10029. Refused: a dialog
 * whose Quit gives result 10028 and whose Retry asks again.
 */
public class GrCheckPermissionsActivity extends Activity {

    public static final int PERMISSIONS_GRANTED = 10029;
    public static final int PERMISSIONS_DENIED = 10028;

    public static void startActivityForResult(Activity activity, int requestCode) {
        // The requestCode comes back unchanged with either result code.
        activity.startActivityForResult(new Intent(activity, GrCheckPermissionsActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(GrControlCenter.getInstance().getActivityOrientation());
        requestLackingPermissions();
    }

    private void requestLackingPermissions() {
        String[] lacking = new PermissionsChecker(this).lacksPermissions(Constants.SOLSAVIO_PERMISSIONS);
        // A null array from lacksPermissions means nothing is lacking; the activity then finishes
        // at once with no prompt.
        if (lacking == null) {
            setResult(PERMISSIONS_GRANTED);
            finish();
        } else {
            // The request code is not checked, because onRequestPermissionsResult treats every
            // answer the same way.
            requestPermissions(lacking, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes when every listed permission is now held, whichever ones this answer covered.
        if (new PermissionsChecker(this).lacksPermissions(Constants.SOLSAVIO_PERMISSIONS) == null) {
            setResult(PERMISSIONS_GRANTED);
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.gr_permissions_title)
                .setMessage(R.string.gr_permissions_message)
                .setCancelable(false)
                .setNegativeButton(R.string.gr_permissions_quit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(PERMISSIONS_DENIED);
                        finish();
                    }
                })
                .setPositiveButton(R.string.gr_permissions_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry re-checks and asks only for what is still lacking, or finishes
                        // with the granted code if nothing is.
                        requestLackingPermissions();
                    }
                })
                .show();
    }
}
