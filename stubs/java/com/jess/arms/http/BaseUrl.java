/*
 * Stand-in for MVPArms' BaseUrl (me.jessyan:arms is not served): a base URL chosen at the time the
 * first Retrofit service is made. A null url() falls back to GlobalConfigModule's baseurl(String).
 */
package com.jess.arms.http;

import androidx.annotation.Nullable;

import okhttp3.HttpUrl;

public interface BaseUrl {

    @Nullable
    HttpUrl url();
}
