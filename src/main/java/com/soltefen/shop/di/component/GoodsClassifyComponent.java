/*
 * Builds the Dagger graph for the create-order activity from GoodsItemActivityModule and the
 * AppComponent. The activity is bound as OrderCreateContract.View, and @ActivityScope bindings are
 * cached once per built component.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.shop.di.module.GoodsClassifyModule;
import com.soltefen.shop.mvp.contract.GoodsClassifyContract;
import com.soltefen.shop.mvp.ui.activity.GoodsClassifyActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 商品分类页的组件
 */
@ActivityScope
@Component(modules = GoodsClassifyModule.class, dependencies = AppComponent.class)
public interface GoodsClassifyComponent {
    void inject(GoodsClassifyActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GoodsClassifyContract.GoodsClassifyView view);

        Builder appComponent(AppComponent appComponent);

        GoodsClassifyComponent build();
    }
}
