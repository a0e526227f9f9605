/*
 * Stand-in for MVPArms' AppManager (me.jessyan:arms is not served): the stack of live activities,
 * kept up to date by ActivityLifecycle, and starting activities from the top one (or from the
 * application in a new task when there is none).
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {

    private static volatile AppManager sAppManager;

    private Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public AppManager init(@NonNull Application application) {
        this.mApplication = application;
        return this;
    }

    public void addActivity(@NonNull Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(@NonNull Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
    }

    /** The most recently created activity that is still alive, or null. */
    @Nullable
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    public void startActivity(@NonNull Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            if (mApplication == null) {
                throw new IllegalStateException("AppManager has not been initialised with the Application");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        top.startActivity(intent);
    }

    public void startActivity(@NonNull Class<?> activityClass) {
        if (mApplication == null) {
            throw new IllegalStateException("AppManager has not been initialised with the Application");
        }
        startActivity(new Intent(mApplication, activityClass));
    }
}
