package me.jessyan.armscomponent.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.b.f;
import com.jess.arms.di.b.n;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.e;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.raizlabs.android.dbflow.config.FlowManager;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.di.module.ApiModule;
import me.jessyan.armscomponent.commonsdk.http.SslHelper;
import me.jessyan.armscomponent.commonsdk.http.interceptor.ApiInterceptor;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

public class GlobalConfiguration implements e {


    @Override
    public void a(Context context, n.a_2 builder) {
        builder.a(RequestInterceptor.Level.NONE)//日志打印等级
                .a("http://app-server.example/app/")//域名
                .a(new ApiModule())
                .a(new TokenExpiredHandler(context))
                .a(new HttpErrorListener())
                .a(GlobalConfiguration::configureGson)//gson 配置
                //okhttp 配置
                .a(new f.a_2() {
                    @Override
                    public void a(Context context, OkHttpClient.Builder builder) {
                        builder.sslSocketFactory(SslHelper.getSslSocketFactory(), SslHelper.getTrustManager());
                        builder.hostnameVerifier(SslHelper.getHostnameVerifier());
                        builder.addInterceptor(new ApiInterceptor());
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                })
                .a(GlobalConfiguration::configureRxCache);//rxCache 配置
    }

    // 给 Gson 设置一些参数
    private static void configureGson(Context context, GsonBuilder builder) {
        builder
                .serializeNulls()//支持序列化null的参数
                .enableComplexMapKeySerialization();//支持将序列化key为object的map,默认只能序列化key为string的map
    }

    // 给 RxCache 设置一些参数
    private static io.rx_cache2.internal.a_2 configureRxCache(Context context, io.rx_cache2.internal.a_2.a_3 builder) {

        builder.a(true);
        return null;
    }


    @Override
    public void a(Context context, List<com.jess.arms.base.a.e> lifecycles) {
        //这里可以给一些三方sdk初始化
        lifecycles.add(new com.jess.arms.base.a.e() {
            @Override
            public void a(@NonNull Application application) {
                Utils.init(application);
                com.alibaba.android.arouter.a.a_2.a(application);
                UserCache.init(application);
                CoreInitializer.init(application);
                GDTAdSdk.init(application, "YOUR_GDT_APP_ID");
                initKuaishouAd(application);
                initBaiduAd(application);
                FlowManager.a(application);
                FlowManager.d(com.raizlabs.android.dbflow.config.f.class);
                setRxJavaErrorHandler();
            }

            @Override
            public void a(@NonNull Context base) {

            }

            @Override
            public void b(@NonNull Application application) {

            }
        });
    }

    public static void initKuaishouAd(Context context) {
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("示例应用")
                .showNotification(true)
                .debug(true)
                .build();
        KsAdSDK.init(context, sdkConfig);
    }

    public static void initBaiduAd(Context context) {
        BDAdConfig config = new BDAdConfig.Builder()
                .setAppName("示例应用")
                .setAppsid("YOUR_BAIDU_APP_SID")
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build())
                .build(context);
        config.init();
        //允许百度广告读取设备ID
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
    }

    private void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> logRxError(throwable));
    }

    private static void logRxError(Throwable e) throws Exception {
        e.printStackTrace();
        LogUtils.e("MyApplication", "MyApplication setRxJavaErrorHandler " + e.getMessage());
    }

    // 将 Application.ActivityLifecycleCallbacks 注册到框架中
    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    // 将 FragmentManager.FragmentLifecycleCallbacks 注册到框架中
    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

}
