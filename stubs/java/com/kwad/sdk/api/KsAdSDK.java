/*
 * Stand-in for the Kuaishou ad SDK's entry point: the ad service is not rebuilt here. init does
 * nothing; no ad is ever loaded or shown.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static boolean init(Context context, SdkConfig sdkConfig) {
        return true;
    }
}
