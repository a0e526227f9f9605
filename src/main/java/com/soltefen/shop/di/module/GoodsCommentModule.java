/*
 * Binds the goods comment screen: a GoodsModel built on IRepositoryManager, a GoodsCommentAdapter, and the
 * List<CommentBean> it holds. All are activity scoped, so within one component the adapter and any
 * other consumer of the list share the same ArrayList.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.mvp.model.GoodsModel;
import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.ui.adapter.GoodsCommentAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class GoodsCommentModule {

    @ActivityScope
    @Provides
    public GoodsModel provideGoodsModel(IRepositoryManager repositoryManager) {
        return new GoodsModel(repositoryManager);
    }


    @ActivityScope
    @Provides
    public GoodsCommentAdapter provideGoodsCommentAdapter(List<CommentBean> mData) {
        // The adapter keeps the scoped list, so comments added to that list are the ones it holds.
        return new GoodsCommentAdapter(mData);
    }

    @ActivityScope
    @Provides
    public List<CommentBean> provideCommentList() {
        // Starts empty and only grows when code holding the shared list adds comments.
        return new ArrayList<>();
    }


}
