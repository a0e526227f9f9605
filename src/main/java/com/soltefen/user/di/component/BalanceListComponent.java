/*
 * Fragment-scoped Dagger component that injects BalanceListFragment, taking models from
 * BalanceRecordModule and everything else, such as IRepositoryManager, from AppComponent.
 */
package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.user.di.BalanceRecordModule;
import com.soltefen.user.mvp.contract.CommissionContract;
import com.soltefen.user.mvp.ui.fragment.BalanceListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = BalanceRecordModule.class, dependencies = AppComponent.class)
public interface BalanceListComponent {
    void inject(BalanceListFragment view);

    @Component.Builder
    interface Builder {
        /**
         * The bound view can be injected wherever CommissionContract.BalanceListView is asked for;
         * build throws unless both view and appComponent were set.
         */
        @BindsInstance
        Builder view(CommissionContract.BalanceListView view);

        Builder appComponent(AppComponent appComponent);

        BalanceListComponent build();
    }
}
