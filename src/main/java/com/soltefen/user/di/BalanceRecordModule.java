/*
 * Dagger module for the balance record screen. It supplies a new empty list, a
 * BalanceRecordAdapter built on that list, and a UserModel created from the given IRepositoryManager.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BalanceRecordBean;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class BalanceRecordModule {


    @FragmentScope
    @Provides
    static List<BalanceRecordBean> provideList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static BalanceRecordAdapter provideAdapter(List<BalanceRecordBean> list) {
        return new BalanceRecordAdapter(list);
    }

    @FragmentScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
}
