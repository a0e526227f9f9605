/*
 * Supplies the order-comment screen's dependencies. CommonModel, ToolModel and OrderModel are each
 * built around the IRepositoryManager from the enclosing graph. CommentOrderAdapter is built over
 * a List<CommentBean> provided by this module. Every binding is @ActivityScope, so one scoped
 * component creates each object once.
 */
package com.soltefen.shop.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.shop.mvp.model.OrderModel;
import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.ui.adapter.CommentOrderAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;

@Module
public class OrderCommentModule {

    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        return new CommonModel(repositoryManager);
    }


    @ActivityScope
    @Provides
    public ToolModel provideToolModel(IRepositoryManager repositoryManager) {
        return new ToolModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public OrderModel provideOrderModel(IRepositoryManager repositoryManager) {
        return new OrderModel(repositoryManager);
    }

    /**
     * Receives the scoped comment list, so within one component the adapter and any other consumer
     * of List<CommentBean> get the same instance.
     */
    @ActivityScope
    @Provides
    public CommentOrderAdapter provideCommentOrderAdapter(List<CommentBean> list) {
        return new CommentOrderAdapter(list);
    }

    @ActivityScope
    @Provides
    public List<CommentBean> provideCommentList() {
        return new ArrayList<>();
    }

}
