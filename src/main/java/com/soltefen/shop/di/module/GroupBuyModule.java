/*
 * Supplies the group-buy screen's dependencies. It provides two repository-backed models and two
 * adapters, each adapter with its own backing list. Dagger tells the lists apart by their full
 * generic type, List<GroupBuyClassifyBean> versus List<GoodsBean>, so the classify adapter and the
 * goods adapter never receive each other's list. All bindings are @ActivityScope.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.GroupBuyModel;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.model.entity.GroupBuyClassifyBean;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyClassifydapter;
import com.soltefen.shop.mvp.ui.adapter.GroupBuyGoodsAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class GroupBuyModule {

    @ActivityScope
    @Provides
    public GroupBuyModel provideGroupBuyModel(IRepositoryManager repositoryManager) {
        return new GroupBuyModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public GoodsModel provideGoodsModel(IRepositoryManager repositoryManager) {
        return new GoodsModel(repositoryManager);
    }

    /**
     * The return type is spelled GroupBuyClassifydapter; callers and factories must use that exact
     * class name.
     */
    @ActivityScope
    @Provides
    public GroupBuyClassifydapter provideGroupBuyClassifyAdapter(List<GroupBuyClassifyBean> list) {
        return new GroupBuyClassifydapter(list);
    }

    @ActivityScope
    @Provides
    public GroupBuyGoodsAdapter provideGroupBuyGoodsAdapter(List<GoodsBean> list) {
        return new GroupBuyGoodsAdapter(list);
    }

    @ActivityScope
    @Provides
    public List<GroupBuyClassifyBean> provideGroupBuyClassifyList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    public List<GoodsBean> provideGoodsList() {
        return new ArrayList<>();
    }

}
