/*
 * Stand-in for MVPArms' ClientModule (me.jessyan:arms is not served; not a Dagger module here):
 * makes the app's OkHttpClient (RequestInterceptor first, then the OkhttpConfiguration's additions)
 * and its Retrofit (RxJava2 call adapter, Gson converter).
 */
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the OkHttpClient and the Retrofit. Unlike MVPArms, it takes no list of extra interceptors
 * and has no RetrofitConfiguration hook, so OkhttpConfiguration is the only way to adjust what it
 * builds, and then only the client.
 */
public final class ClientModule {

    private static final int TIME_OUT_SECONDS = 10;

    private ClientModule() {
    }

    public static OkHttpClient provideClient(@NonNull Application application, @Nullable OkhttpConfiguration configuration,
                                             @NonNull Interceptor intercept) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(intercept);
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    public static Retrofit provideRetrofit(@NonNull HttpUrl httpUrl, @NonNull OkHttpClient client, @NonNull Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }
}
