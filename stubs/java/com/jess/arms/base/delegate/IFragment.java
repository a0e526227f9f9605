/*
 * Stand-in for MVPArms' IFragment (me.jessyan:arms is not served): what BaseFragment asks of its
 * subclasses, plus setData for callers that hand a fragment data after it is made.
 */
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

public interface IFragment {

    /** Builds the fragment's Dagger component from the app's and injects the fragment. */
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    void setData(@Nullable Object data);

    /** Whether the fragment registers with EventBus while it exists (MVPArms' default: yes). */
    default boolean useEventBus() {
        return true;
    }
}
