/*
 * Stand-in for the DCloud WeChat-pay plug-in's callback activity (billing is not rebuilt here).
 * WeChat opens <package>.wxapi.WXPayEntryActivity after a payment; this stand-in has no WeChat
 * behind it, so every callback reports the payment as not paid and closes.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public abstract class AbsWXPayCallbackActivity extends Activity {
    /** WeChat's result code for a payment the user cancelled. */
    public static final int ERR_USER_CANCEL = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(ERR_USER_CANCEL);
        Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
        finish();
    }
}
