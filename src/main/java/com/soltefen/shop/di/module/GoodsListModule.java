/*
 * Binds the goods list screen: a GoodsModel built on IRepositoryManager, a GoodsListAdapter, and the
 * List<GoodsBean> it holds. All are activity scoped, so within one component the adapter and any
 * other consumer of the list share one ArrayList.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class GoodsListModule {

    @ActivityScope
    @Provides
    public GoodsModel provideGoodsModel(IRepositoryManager repositoryManager) {
        return new GoodsModel(repositoryManager);
    }


    @ActivityScope
    @Provides
    public GoodsListAdapter provideGoodsListAdapter(List<GoodsBean> mData) {
        // Passes the item_goods layout resource id together with the shared list, so the adapter
        // is built with that layout.
        return new GoodsListAdapter(R.layout.item_goods,mData);
    }

    @ActivityScope
    @Provides
    public List<GoodsBean> provideGoodsList() {
        // Starts empty and only grows when code holding the shared list adds goods.
        return new ArrayList<>();
    }


}
