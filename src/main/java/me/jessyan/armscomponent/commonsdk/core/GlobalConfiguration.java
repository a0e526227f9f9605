/*
 * Hooks app-wide setup into the framework's ConfigModule callbacks, and none of it keeps state of
 * its own. applyOptions sets up the network stack: base URL, a global response handler, error
 * listener, Gson, OkHttp TLS and interceptors, and RxCache. injectAppLifecycle adds an onCreate
 * step that, in a fixed order, initializes utilities, routing, the user cache, three ad SDKs, the
 * DBFlow database and a global RxJava error handler. The other two inject methods register
 * activity and fragment lifecycle callbacks.
 */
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
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.di.module.ApiModule;
import me.jessyan.armscomponent.commonsdk.http.SslHelper;
import me.jessyan.armscomponent.commonsdk.http.interceptor.ApiInterceptor;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

public class GlobalConfiguration implements ConfigModule {


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Level NONE turns off RequestInterceptor's request and response logging.
        // TokenExpiredHandler sees every response body, and HttpErrorListener receives request
        // errors.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE)//日志打印等级
                .baseurl("https://app-server.example/app/")//域名
                .baseurl(new ApiModule())
                .globalHttpHandler(new TokenExpiredHandler(context))
                .responseErrorListener(new HttpErrorListener())
                .gsonConfiguration(GlobalConfiguration::configureGson)//gson 配置
                //okhttp 配置
                .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {
                    @Override
                    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                        // The socket factory and trust manager both come from SslHelper, and so
                        // does the hostname verifier, so certificate and host checks are whatever
                        // SslHelper defines.
                        builder.sslSocketFactory(SslHelper.getSslSocketFactory(), SslHelper.getTrustManager());
                        builder.hostnameVerifier(SslHelper.getHostnameVerifier());
                        builder.addInterceptor(new ApiInterceptor());
                        // RetrofitUrlManager adds its interceptor to this same builder, which lets
                        // the base URL be switched at runtime. It has to run here, before the
                        // framework builds the client.
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                })
                .rxCacheConfiguration(GlobalConfiguration::configureRxCache);//rxCache 配置
    }

    // 给 Gson 设置一些参数
    private static void configureGson(Context context, GsonBuilder builder) {
        builder
                .serializeNulls()//支持序列化null的参数
                .enableComplexMapKeySerialization();//支持将序列化key为object的map,默认只能序列化key为string的map
    }

    // 给 RxCache 设置一些参数
    private static io.rx_cache2.internal.RxCache configureRxCache(Context context, io.rx_cache2.internal.RxCache.Builder builder) {

        // When the loader cannot fetch fresh data, RxCache serves the expired cached copy instead
        // of failing.
        builder.useExpiredDataIfLoaderNotAvailable(true);
        return null;
    }


    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        //这里可以给一些三方sdk初始化
        lifecycles.add(new AppLifecycles() {
            @Override
            public void onCreate(@NonNull Application application) {
                // Utils.init comes first so later steps that rely on the blankj utilities already
                // have the Application. ARouter is set up before anything navigates.
                // FlowManager.init must run before initModule registers the generated database
                // holder, and the RxJava error handler is installed last.
                Utils.init(application);
                ARouter.init(application);
                UserCache.init(application);
                CoreInitializer.init(application);
                GDTAdSdk.init(application, "YOUR_GDT_APP_ID");
                initKuaishouAd(application);
                initBaiduAd(application);
                FlowManager.init(application);
                FlowManager.initModule(GeneratedDatabaseHolder.class);
                setRxJavaErrorHandler();
            }

            @Override
            public void attachBaseContext(@NonNull Context base) {

            }

            @Override
            public void onTerminate(@NonNull Application application) {

            }
        });
    }

    /**
     * Builds the Kuaishou ad SDK config with debug mode and notifications turned on, then
     * initializes the SDK. The method is public static, so it can also be called outside onCreate.
     */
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
        // The Baidu config is built with the context and then activated by init(). The permission
        // flag is set afterwards.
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
        // Sends errors that RxJava cannot deliver to a subscriber (for example, after disposal) to
        // logRxError, instead of to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(throwable -> logRxError(throwable));
    }

    /**
     * Prints the stack trace and logs the message under the tag "MyApplication". A null message is
     * logged as the text "null".
     */
    private static void logRxError(Throwable e) throws Exception {
        e.printStackTrace();
        LogUtils.e("MyApplication", "MyApplication setRxJavaErrorHandler " + e.getMessage());
    }

    // 将 Application.ActivityLifecycleCallbacks 注册到框架中
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // The framework registers each added callback with the Application, so
        // ActivityLifecycleCallbacksImpl sees every activity.
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    // 将 FragmentManager.FragmentLifecycleCallbacks 注册到框架中
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // The framework attaches FragmentLifecycleCallbacksImpl to fragment managers so it sees
        // fragment lifecycle events.
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

}
