/*
 * Supplies the group-buy record detail screen. It provides a GroupBuyModel over the repository
 * manager and a GroupbuyRecordDetailAdapter over a list of GroupbuyRecordDetailBean. All three
 * bindings are @ActivityScope, so a component reuses the same list for the adapter and any other
 * consumer.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.mvp.model.GroupBuyModel;
import com.soltefen.shop.mvp.model.entity.GroupbuyRecordDetailBean;
import com.soltefen.shop.mvp.ui.adapter.GroupbuyRecordDetailAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class GroupbuyRecordDetailModule {

    @ActivityScope
    @Provides
    public GroupBuyModel provideGroupBuyModel(IRepositoryManager repositoryManager) {
        return new GroupBuyModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public GroupbuyRecordDetailAdapter provideGroupbuyRecordDetailAdapter(List<GroupbuyRecordDetailBean> list) {
        return new GroupbuyRecordDetailAdapter(list);
    }

    /**
     * Returns an empty, non-null list; null would fail the factory's check.
     */
    @ActivityScope
    @Provides
    public List<GroupbuyRecordDetailBean> provideGroupbuyRecordDetailList() {
        return new ArrayList<>();
    }

}
