/*
 * Writes a debug log line for four fragment lifecycle events, attached, created, resumed and
 * destroyed, each as the fragment's toString followed by the event.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;

/**
 * @描述: 注册到框架中的 Fragment 生命周期回调, 记录每个 Fragment 的生命周期
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Callbacks not overridden here, such as started, paused and stopped, keep the superclass's
     * empty behaviour and are not logged.
     */
    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        LogUtils.d(f + " - onFragmentAttached");
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
        LogUtils.d(f + " - onFragmentCreated");
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        LogUtils.d(f + " - onFragmentResumed");
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        LogUtils.d(f + " - onFragmentDestroyed");
    }
}
