/*
 * Builds the Dagger graph for the goods detail activity: the activity becomes
 * GoodsDetailContract.View, and GoodsDetailModule builds its models over the repository manager
 * that the AppComponent exposes.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.shop.di.module.GoodsListModule;
import com.soltefen.shop.mvp.contract.GoodsListContract;
import com.soltefen.shop.mvp.ui.activity.GoodsListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 商品列表页的组件
 */
@ActivityScope
@Component(modules = GoodsListModule.class, dependencies = AppComponent.class)
public interface GoodsListComponent {
    void inject(GoodsListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GoodsListContract.GoodsListView view);

        Builder appComponent(AppComponent appComponent);

        /**
         * appComponent and view must both be set before build().
         */
        GoodsListComponent build();
    }
}
