/*
 * Builds the Dagger graph for the goods classify activity: the builder binds the activity as
 * GoodsClassifyView and takes the AppComponent, and inject() fills its @Inject members from
 * GoodsClassifyModule.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.shop.di.module.GoodsCommentModule;
import com.soltefen.shop.mvp.contract.GoodsCommentContract;
import com.soltefen.shop.mvp.ui.activity.GoodsCommentActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 商品评价页的组件
 */
@ActivityScope
@Component(modules = GoodsCommentModule.class, dependencies = AppComponent.class)
public interface GoodsCommentComponent {
    void inject(GoodsCommentActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GoodsCommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        GoodsCommentComponent build();
    }
}
