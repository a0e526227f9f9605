/*
 * Stand-in for the GDT (Tencent) ad SDK's entry point: the ad service is not rebuilt here. init does
 * nothing; no ad is ever loaded or shown.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
