/*
 * Activity-scoped Dagger component that injects MessageCenterActivity, with MessageCenterModule's
 * bindings and the rest taken from AppComponent.
 */
package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.MessageCenterModule;
import com.soltefen.user.mvp.contract.MessageCenterContract;
import com.soltefen.user.mvp.ui.activity.MessageCenterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MessageCenterModule.class, dependencies = AppComponent.class)
public interface MessageCenterComponent {
    void inject(MessageCenterActivity view);

    @Component.Builder
    interface Builder {
        /**
         * Makes the activity available as MessageCenterContract.View; build throws if it or
         * appComponent is missing.
         */
        @BindsInstance
        Builder view(MessageCenterContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageCenterComponent build();
    }
}
