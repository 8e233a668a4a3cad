/*
 * Shows a dialog with phone and code fields and two buttons that pass the entered phone to the SDK
 * connection: one requests an SMS code, the other binds the phone with that code. Both buttons
 * first go through phone(), which shows a toast and stops on an empty phone. The bind result comes
 * back through an inner listener and is moved onto the UI thread. There it closes the dialog on
 * code 10000 and is then passed to the caller's listener.
 */
package com.solsavio.mobile.widget.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solsavio.game.sdk.R;
import com.solsavio.game.sdk.connect.GrConnectSDK;
import com.solsavio.game.sdk.imp.GrBindPhoneListener;
import com.solsavio.statistics.util.ToastUtils;

/**
 * 绑定手机: "get code" has the server send an SMS code to the phone; "bind" binds the phone with
 * that code. The listener hears the server's code; the dialog closes on success.
 */
public class GrBindingPhoneDialog extends Dialog {

    private final Activity mActivity;
    private final GrBindPhoneListener mListener;
    private EditText mPhone;
    private EditText mCode;

    /**
     * Private; instances come from getInstance, which builds a new dialog on every call.
     */
    private GrBindingPhoneDialog(Activity activity, GrBindPhoneListener listener) {
        super(activity);
        mActivity = activity;
        mListener = listener;
    }

    public static GrBindingPhoneDialog getInstance(Activity activity, GrBindPhoneListener listener) {
        return new GrBindingPhoneDialog(activity, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.gr_bind_phone_title);
        setContentView(R.layout.gr_dialog_bind_phone);
        // The fields are looked up only after setContentView, because the views do not exist
        // before it.
        mPhone = (EditText) findViewById(R.id.gr_bind_phone);
        mCode = (EditText) findViewById(R.id.gr_bind_code);
        findViewById(R.id.gr_bind_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phone();
                if (phone != null) {
                    // No listener is passed, so this dialog shows nothing about whether the code
                    // was sent.
                    GrConnectSDK.getInstance().sendPhoneCode(mActivity, phone);
                }
            }
        });
        findViewById(R.id.gr_bind_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phone();
                if (phone != null) {
                    // The code is trimmed but may be empty; only the phone is checked here.
                    GrConnectSDK.getInstance().bindPhone(mActivity, phone, mCode.getText().toString().trim(), new GrBindPhoneListener() {
                        @Override
                        public void onBindResult(final int code, final String phone) {
                            // The result is posted to the UI thread so that dismiss and the
                            // caller's listener run there, whatever thread delivered it.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (code == 10000) {
                                        dismiss();
                                    }
                                    // The caller hears every code, success or not; on success the
                                    // dialog has already been dismissed.
                                    mListener.onBindResult(code, phone);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /** The phone entered; an empty one is refused with a toast and gives null. */
    private String phone() {
        String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toastShow(mActivity, mActivity.getString(R.string.gr_bind_phone_empty));
            return null;
        }
        return phone;
    }
}
