/*
 * Stand-in for the WeChat and QQ sign-in services (no vendor SDK is added): authorize() starts the
 * sign-in app's authorization page for result; the app answers with RESULT_OK and an authorization
 * code in the extra "code", or RESULT_CANCELED when the player refuses.
 */
package stub.signin;

import android.app.Activity;
import android.content.Intent;

public class SignInApp {

    public static final SignInApp WECHAT = new SignInApp("stub.signin.wechat.AUTHORIZE", 10101);
    public static final SignInApp QQ = new SignInApp("stub.signin.qq.AUTHORIZE", 10102);

    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_CODE = "code";

    private final String action;
    private final int requestCode;

    private SignInApp(String action, int requestCode) {
        this.action = action;
        this.requestCode = requestCode;
    }

    public void authorize(Activity activity, String appId) {
        activity.startActivityForResult(new Intent(action).putExtra(EXTRA_APP_ID, appId), requestCode);
    }

    public boolean answers(int requestCode) {
        return this.requestCode == requestCode;
    }

    /** The authorization code of the answer; null when the player refused. */
    public String getCode(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(EXTRA_CODE) : null;
    }
}
