package com.solsavio.mobile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solsavio.mobile.utils.SolsaVioThreadManager;
import com.solsavio.sdk.net.service.SystemService;

import org.json.JSONObject;

/**
 * Asks the server for a newer version of this game. A newer one opens its download URL and calls
 * back -204; otherwise the callback gets the server's code, or the failure code of the request.
 */
public class SolsaVioVisionUpdate {

    private final SolsaVioCallBackListener.OnCallbackListener mListener;

    public SolsaVioVisionUpdate(Activity activity, SolsaVioCallBackListener.OnCallbackListener listener) {
        mListener = listener;
    }

    public void checkUpdate(final Activity activity) {
        SolsaVioThreadManager.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject result = SystemService.getInstance().init(activity).checkVersion();
                int state = result.optInt("code");
                String url = result.optString("url");
                if (state == 10000 && !url.isEmpty()) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    state = -204;
                }
                mListener.callback(state, null);
            }
        });
    }
}
