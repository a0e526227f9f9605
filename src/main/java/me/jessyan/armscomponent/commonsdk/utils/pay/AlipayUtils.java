/*
 * Runs an Alipay payment for an order string on the io scheduler and posts the outcome to the
 * default EventBus as a PayResultEvent on the main thread. The event carries the resultStatus
 * value from the returned map. If the call throws, the event carries "6002" instead. Callers get
 * no return value and have to listen for the event.
 */
package me.jessyan.armscomponent.commonsdk.utils.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import org.simple.eventbus.EventBus;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @描述: 支付宝支付: 用服务器给的订单串调起支付, 结果以 PayResultEvent 发出
 */
public class AlipayUtils {

    private AlipayUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void pay(Activity activity, String orderInfo) {
        // 支付宝的支付调用会阻塞, 不能在主线程执行
        Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> EventBus.getDefault().post(new PayResultEvent(resultStatus(result))),
                        throwable -> EventBus.getDefault().post(new PayResultEvent("6002")));
    }

    private static String resultStatus(Map<String, String> result) {
        // Returns null when the map has no resultStatus entry, and the event then carries null.
        return result.get("resultStatus");
    }
}
