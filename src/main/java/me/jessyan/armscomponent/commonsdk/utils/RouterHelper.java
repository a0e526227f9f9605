/*
 * Static shortcuts for ARouter navigation. Callers pass a route path and, optionally, a Bundle, a
 * Context, or an Activity with a request code, without writing the builder chain themselves. Each
 * overload starts from ARouter.getInstance() and passes its arguments along the same chain.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @类名: 路由帮助类
 */

public class RouterHelper {

    /**
     * Throwing here means no instance can exist, even through reflection; the class works only
     * through its static methods.
     */
    private RouterHelper() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * @描述: 导航(单个路由，无参数)
     */
    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * @描述: 导航(单个路由，有参数)
     */
    public static void navigate(String path, Bundle bundle) {
        // The bundle goes into the chain as given, and this class does no null check on it.
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * @描述: 导航
     */
    public static void navigate(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    /**
     * @描述: 导航(有参数)
     */
    public static void navigate(Context context, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    /**
     * @描述: 导航 (有返回结果)
     */
    public static void navigateForResult(Activity activity, String path, Bundle bundle, int code) {
        ARouter.getInstance().build(path).with(bundle)
                .navigation(activity, code);
    }
}
