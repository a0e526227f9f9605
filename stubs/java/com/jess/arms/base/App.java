/*
 * Stand-in for MVPArms' App (me.jessyan:arms is not served): an Application that holds the
 * AppComponent; ArmsUtils.obtainAppComponentFromContext reads it from there.
 */
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {

    @NonNull
    AppComponent getAppComponent();
}
