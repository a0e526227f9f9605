/*
 * Builds the Dagger graph for the goods comment activity; the activity is bound as
 * GoodsCommentContract.View, and GoodsCommentModule plus the AppComponent supply what inject()
 * sets on it.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.shop.di.module.GoodsDetailModule;
import com.soltefen.shop.mvp.contract.GoodsDetailContract;
import com.soltefen.shop.mvp.ui.activity.GoodsDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 商品详情页的组件
 */
@ActivityScope
@Component(modules = GoodsDetailModule.class, dependencies = AppComponent.class)
public interface GoodsDetailComponent {
    void inject(GoodsDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GoodsDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        GoodsDetailComponent build();
    }
}
