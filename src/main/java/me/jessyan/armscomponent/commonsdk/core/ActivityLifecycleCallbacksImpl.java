/*
 * Writes one debug log line per activity lifecycle callback, the activity's toString followed by
 * the callback name, and changes nothing else.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;

/**
 * @描述: 注册到框架中的 Activity 生命周期回调, 记录每个页面的生命周期
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is not read, so first creation and recreation log the same line.
        LogUtils.d(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.d(activity + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils.d(activity + " - onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils.d(activity + " - onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils.d(activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Logged only; outState is left untouched, so nothing extra is saved or restored.
        LogUtils.d(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils.d(activity + " - onActivityDestroyed");
    }
}
