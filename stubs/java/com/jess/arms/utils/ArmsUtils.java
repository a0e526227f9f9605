/*
 * Stand-in for MVPArms' ArmsUtils (me.jessyan:arms is not served): the helpers the project uses.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /** The AppComponent of the Application (which must implement App) that the context belongs to. */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException("The Application " + application + " must implement " + App.class.getName());
        }
        return ((App) application).getAppComponent();
    }

    public static void configRecyclerView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** Starts the activity from the top activity, or from the application when none is alive. */
    public static void startActivity(@NonNull Class<? extends Activity> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }
}
