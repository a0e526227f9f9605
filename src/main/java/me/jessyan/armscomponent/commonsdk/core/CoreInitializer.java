package me.jessyan.armscomponent.commonsdk.core;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;

import glance.shop.BuildConfig;

/**
 * @描述: 公共库的初始化: 只在调试包里打印日志
 */
public class CoreInitializer {

    private CoreInitializer() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void init(Application application) {
        LogUtils.getConfig().setLogSwitch(BuildConfig.DEBUG);
    }
}
