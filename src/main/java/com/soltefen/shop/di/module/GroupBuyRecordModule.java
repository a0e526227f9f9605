/*
 * Supplies the group-buy record screen. It provides a GroupBuyModel over the repository manager
 * and a GroupBuyRecordAdapter built on a List<GroupBuyRecordBean> from this module. Everything is
 * @ActivityScope, so one component shares the same list between the adapter and other consumers.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.mvp.model.GroupBuyModel;
import com.soltefen.shop.mvp.model.entity.GroupBuyRecordBean;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class GroupBuyRecordModule {

    @ActivityScope
    @Provides
    public GroupBuyModel provideGroupBuyModel(IRepositoryManager repositoryManager) {
        return new GroupBuyModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public GroupBuyRecordAdapter provideGroupBuyRecordAdapter(List<GroupBuyRecordBean> list) {
        return new GroupBuyRecordAdapter(list);
    }

    /**
     * Empty and non-null; a null would trip the null check in GroupBuyRecordListFactory.
     */
    @ActivityScope
    @Provides
    public List<GroupBuyRecordBean> provideGroupBuyRecordList() {
        return new ArrayList<>();
    }

}
