/*
 * Supplies activity-scoped withdrawal record objects: an empty WithdrawalRecordBean list, a
 * WithdrawalRecordAdapter constructed with it, and a RechargeModel from the injected IRepositoryManager. Because
 * the list is scoped, the adapter and any injector of List<WithdrawalRecordBean> in the same
 * component receive one shared list.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.RechargeModel;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordBean;
import com.soltefen.user.mvp.ui.adapter.WithdrawalRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class WithdrawalRecordModule {


    @ActivityScope
    @Provides
    static List<WithdrawalRecordBean> provideWithdrawalRecordList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static WithdrawalRecordAdapter provideWithdrawalRecordAdapter(List<WithdrawalRecordBean> list) {
        return new WithdrawalRecordAdapter(list);
    }

    @ActivityScope
    @Provides
    public RechargeModel provideRechargeModel(IRepositoryManager repositoryManager) {
        return new RechargeModel(repositoryManager);
    }
}
