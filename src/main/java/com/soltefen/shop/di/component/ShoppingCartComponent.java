/*
 * Builds the Dagger graph for one order list fragment under @FragmentScope; a separately built
 * component per fragment gives each page its own scoped objects from OrderListModule.
 */
package com.soltefen.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soltefen.shop.mvp.contract.ShopCartContract;
import com.soltefen.shop.mvp.ui.fragment.ShoppingCartFragment;

/**
 * @描述: 购物车页的组件; 由手写的 ShoppingCartComponentImpl 实现 (ShopCartModule 的对象, 页面为 view)
 */
public interface ShoppingCartComponent {
    /**
     * Plain interface with no Dagger annotations, so nothing is generated for it and its Builder
     * calls follow whatever the implementing class requires.
     */
    void inject(ShoppingCartFragment shoppingCartFragment);

    interface Builder {
        Builder view(ShopCartContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShoppingCartComponent build();
    }
}
