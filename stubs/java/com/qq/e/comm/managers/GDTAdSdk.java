/*
 * Stand-in for the GDT (Tencent) ad SDK's entry point: the ad service is not rebuilt here. init
 * only records the app id; no ad is ever loaded or shown.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}
