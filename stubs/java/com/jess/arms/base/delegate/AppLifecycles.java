/*
 * Stand-in for MVPArms' AppLifecycles (me.jessyan:arms is not served): start-up and shut-down
 * steps that ConfigModules add, run by BaseApplication at its own matching moments.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

public interface AppLifecycles {

    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
