/*
 * Stand-in for MVPArms' IActivity (me.jessyan:arms is not served): what BaseActivity asks of its
 * subclasses, in the order it calls them.
 */
package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

public interface IActivity {

    /** Builds the activity's Dagger component from the app's and injects the activity. */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** The layout resource to show, or 0 when the activity sets its content itself. */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** Whether the activity registers with EventBus while it exists (MVPArms' default: yes). */
    default boolean useEventBus() {
        return true;
    }
}
