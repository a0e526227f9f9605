/*
 * Activity-scoped Dagger component that injects BalanceWithdrawalActivity, with WithdrawalModule's
 * models and the rest taken from AppComponent.
 */
package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.WithdrawalModule;
import com.soltefen.user.mvp.contract.CashWithdrawalContract;
import com.soltefen.user.mvp.ui.activity.BalanceWithdrawalActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WithdrawalModule.class, dependencies = AppComponent.class)
public interface BalanceWithdrawalComponent {
    void inject(BalanceWithdrawalActivity view);

    @Component.Builder
    interface Builder {
        /**
         * Makes the activity available as CashWithdrawalContract.BalanceWithdrawalView; build
         * throws if it or appComponent is missing.
         */
        @BindsInstance
        Builder view(CashWithdrawalContract.BalanceWithdrawalView view);

        Builder appComponent(AppComponent appComponent);

        BalanceWithdrawalComponent build();
    }
}
