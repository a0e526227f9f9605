/*
 * Entry point for paying an order. It forwards the payment string to AlipayUtils, so the outcome
 * arrives later as a PayResultEvent and not as a return value.
 */
package me.jessyan.armscomponent.commonsdk.utils.pay;

import android.app.Activity;

/**
 * @描述: 订单支付: 服务器返回的支付串交给支付宝支付
 */
public class PayUtils {

    private PayUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void startPay(Activity activity, String payInfo) {
        AlipayUtils.pay(activity, payInfo);
    }
}
