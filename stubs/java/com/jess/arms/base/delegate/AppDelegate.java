/*
 * Stand-in for MVPArms' AppDelegate (me.jessyan:arms is not served): what BaseApplication does at
 * start-up. It creates every ConfigModule named in the manifest's meta-data (an entry whose value
 * is "ConfigModule" names the class), collects their options and lifecycle callbacks, runs the
 * AppLifecycles at the application's matching moments, registers the activity callbacks, and
 * builds the AppComponent. The AppComponent makes OkHttpClient, Gson and Retrofit on first use.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Creates each ConfigModule named in the manifest meta-data, gathers its options and lifecycle
 * callbacks, and hands the application's lifecycle moments to the AppLifecycles. In onCreate it
 * builds the AppComponent by hand, where MVPArms has Dagger generate and build it.
 */
public class AppDelegate implements App, AppLifecycles {

    private static final String MODULE_VALUE = "ConfigModule";

    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private final GlobalConfigModule mGlobalConfigModule;
    private Application.ActivityLifecycleCallbacks mActivityLifecycle;
    private AppComponent mAppComponent;

    public AppDelegate(@NonNull Context context) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : parseConfigModules(context)) {
            module.applyOptions(context, builder);
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
            module.injectFragmentLifecycle(context, mFragmentLifecycles);
        }
        mGlobalConfigModule = builder.build();
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        mAppComponent = new Component(application, mGlobalConfigModule);
        mActivityLifecycle = new ActivityLifecycle(mAppComponent.appManager(), mFragmentLifecycles);
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        if (mActivityLifecycle != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
        mActivityLifecycle = null;
        mAppComponent = null;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // Called before onCreate or after onTerminate, this throws IllegalStateException, where
        // MVPArms fails with a NullPointerException from its null check.
        if (mAppComponent == null) {
            throw new IllegalStateException("AppComponent is not built before Application.onCreate");
        }
        return mAppComponent;
    }

    private static List<ConfigModule> parseConfigModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        Bundle metaData;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = appInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to read the manifest meta-data to find ConfigModules", e);
        }
        if (metaData == null) {
            return modules;
        }
        for (String key : metaData.keySet()) {
            if (MODULE_VALUE.equals(metaData.get(key))) {
                modules.add(newConfigModule(key));
            }
        }
        return modules;
    }

    private static ConfigModule newConfigModule(String className) {
        Object module;
        try {
            module = Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule " + className, e);
        }
        if (!(module instanceof ConfigModule)) {
            throw new RuntimeException(className + " is named as a ConfigModule in the manifest but does not implement it");
        }
        return (ConfigModule) module;
    }

    /** The AppComponent: app-wide objects, the HTTP stack made on first use and then kept. */
    private static final class Component implements AppComponent {
        private final Application mApplication;
        private final GlobalConfigModule mConfig;
        private final AppManager mAppManager;
        private final RxErrorHandler mRxErrorHandler;
        private final ImageLoader mImageLoader = new ImageLoader();
        private final IRepositoryManager mRepositoryManager;
        private OkHttpClient mOkHttpClient;
        private Gson mGson;
        private Retrofit mRetrofit;

        Component(Application application, GlobalConfigModule config) {
            this.mApplication = application;
            this.mConfig = config;
            this.mAppManager = AppManager.getAppManager().init(application);
            this.mRxErrorHandler = RxErrorHandler.builder()
                    .with(application)
                    .responseErrorListener(config.provideResponseErrorListener())
                    .build();
            this.mRepositoryManager = new RepositoryManager(this::retrofit);
        }

        @Override
        public Application application() {
            return mApplication;
        }

        @Override
        public AppManager appManager() {
            return mAppManager;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return mRepositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return mRxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return mImageLoader;
        }

        @Override
        public synchronized OkHttpClient okHttpClient() {
            if (mOkHttpClient == null) {
                RequestInterceptor interceptor = new RequestInterceptor(
                        mConfig.provideGlobalHttpHandler(), mConfig.providePrintHttpLogLevel());
                mOkHttpClient = ClientModule.provideClient(mApplication, mConfig.provideOkhttpConfiguration(), interceptor);
            }
            return mOkHttpClient;
        }

        @Override
        public synchronized Gson gson() {
            if (mGson == null) {
                mGson = AppModule.provideGson(mApplication, mConfig.provideGsonConfiguration());
            }
            return mGson;
        }

        private synchronized Retrofit retrofit() {
            if (mRetrofit == null) {
                mRetrofit = ClientModule.provideRetrofit(mConfig.provideBaseUrl(), okHttpClient(), gson());
            }
            return mRetrofit;
        }
    }
}
