/*
 * Stand-in for the Kuaishou ad SDK's entry point: the ad service is not rebuilt here. init keeps
 * the configuration; no ad is ever loaded or shown.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static SdkConfig config;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }
}
