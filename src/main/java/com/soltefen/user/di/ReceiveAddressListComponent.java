/*
 * Activity component of the receive-address list: the scoped list, adapter and UserModel come
 * from ReceiveAddressModule, the rest from the app's component.
 */
package com.soltefen.user.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.mvp.contract.ReceiveAddressListContract;
import com.soltefen.user.mvp.ui.activity.ReceiveAddressListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ReceiveAddressModule.class, dependencies = AppComponent.class)
public interface ReceiveAddressListComponent {

    void inject(ReceiveAddressListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ReceiveAddressListComponent.Builder view(ReceiveAddressListContract.ReceiveAddressListView view);

        ReceiveAddressListComponent.Builder appComponent(AppComponent appComponent);

        ReceiveAddressListComponent build();
    }
}
