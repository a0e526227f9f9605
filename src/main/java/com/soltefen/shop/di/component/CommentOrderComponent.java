package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.shop.di.module.OrderCommentModule;
import com.soltefen.shop.mvp.contract.CommentContract;
import com.soltefen.shop.mvp.ui.activity.CommentOrderActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: 评价订单页的组件
 */
@ActivityScope
@Component(modules = OrderCommentModule.class, dependencies = AppComponent.class)
public interface CommentOrderComponent {
    void inject(CommentOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * The generated build() rejects a missing appComponent, so both builder calls must come
         * first.
         */
        CommentOrderComponent build();
    }
}
