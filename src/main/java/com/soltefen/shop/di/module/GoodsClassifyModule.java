/*
 * Binds the goods classification screen: a GoodsModel built on IRepositoryManager, a top-level GoodsClassifyAdapter
 * and a GoodsSubClassifyAdapter. Both adapters take the same activity-scoped
 * List<GoodsClassifyBean>, so within one component they hold one ArrayList. Adding to or clearing
 * that list changes what both adapters hold.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.entity.GoodsClassifyBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsClassifyAdapter;
import com.soltefen.shop.mvp.ui.adapter.GoodsSubClassifyAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class GoodsClassifyModule {

    @ActivityScope
    @Provides
    public GoodsModel provideGoodsModel(IRepositoryManager repositoryManager) {
        return new GoodsModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public GoodsClassifyAdapter provideGoodsClassifyAdapter(List<GoodsClassifyBean> mData) {
        // Receives the scoped list that is also passed to provideGoodsSubClassifyAdapter.
        return new GoodsClassifyAdapter(mData);
    }

    @ActivityScope
    @Provides
    public GoodsSubClassifyAdapter provideGoodsSubClassifyAdapter(List<GoodsClassifyBean> mData) {
        // Takes the same list instance as the top-level adapter, not a list of its own.
        return new GoodsSubClassifyAdapter(mData);
    }

    @ActivityScope
    @Provides
    public List<GoodsClassifyBean> provideGoodsClassifyList() {
        // A single empty list per scope; both adapters and any other consumer share it.
        return new ArrayList<>();
    }

}
