/*
 * Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager is not served). The library
 * rewrites request URLs to domains registered with it at run time; the project registers none, so
 * with() has nothing to add and hands the builder back as it is.
 */
package me.jessyan.retrofiturlmanager;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public final class RetrofitUrlManager {

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    @NonNull
    public OkHttpClient.Builder with(@NonNull OkHttpClient.Builder builder) {
        return builder;
    }
}
