/*
 * Builds the Dagger graph for the order comment activity: the builder takes the activity as
 * CommentContract.View and the AppComponent, and inject() then fills the activity's @Inject
 * members from OrderCommentModule and the AppComponent's exposed bindings.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.shop.di.module.GoodsItemActivityModule;
import com.soltefen.shop.mvp.contract.OrderCreateContract;
import com.soltefen.shop.mvp.ui.activity.CreateOrederActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 创建订单页的组件
 */
@ActivityScope
@Component(modules = GoodsItemActivityModule.class, dependencies = AppComponent.class)
public interface CreateOrederComponent {
    void inject(CreateOrederActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OrderCreateContract.View view);

        /**
         * build() fails in the generated builder if this was not called, because the component
         * depends on AppComponent.
         */
        Builder appComponent(AppComponent appComponent);

        CreateOrederComponent build();
    }
}
