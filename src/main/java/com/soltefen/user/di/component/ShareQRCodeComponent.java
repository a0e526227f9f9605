/*
 * Activity-scoped Dagger component that injects ShareQRCodeActivity, taking ShareModule's three
 * models and the rest from AppComponent.
 */
package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.ShareModule;
import com.soltefen.user.mvp.contract.ShareContract;
import com.soltefen.user.mvp.ui.activity.ShareQRCodeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShareModule.class, dependencies = AppComponent.class)
public interface ShareQRCodeComponent {
    void inject(ShareQRCodeActivity view);

    @Component.Builder
    interface Builder {
        /**
         * Makes the activity available as ShareContract.ShareQRCodeView; build throws if it or
         * appComponent is missing.
         */
        @BindsInstance
        Builder view(ShareContract.ShareQRCodeView view);

        Builder appComponent(AppComponent appComponent);

        ShareQRCodeComponent build();
    }
}
