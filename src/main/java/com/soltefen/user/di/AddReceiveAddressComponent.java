/*
 * Activity component of the add/edit receive address screen: its models come from
 * AddReceiveAddressModule, the rest from the app's component.
 */
package com.soltefen.user.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.mvp.contract.AddReceiveAddressContract;
import com.soltefen.user.mvp.ui.activity.AddReceiveAddressActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddReceiveAddressModule.class, dependencies = AppComponent.class)
public interface AddReceiveAddressComponent {

    void inject(AddReceiveAddressActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AddReceiveAddressComponent.Builder view(AddReceiveAddressContract.View view);

        AddReceiveAddressComponent.Builder appComponent(AppComponent appComponent);

        AddReceiveAddressComponent build();
    }
}
