/*
 * Defines the shopping cart view: it accepts either the whole cart response or a bare list of cart
 * beans, and can show the empty state or reset.
 */
package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.ShopCartBean;
import com.soltefen.shop.mvp.model.entity.ShoppingCartInfo;

import java.util.List;

public interface ShopCartContract {
    interface View extends IView {
        void showShoppingCart(ShoppingCartInfo list);

        void showCartBeans(List<ShopCartBean> list);

        void showCartEmpty();

        void resetCart();
    }
}
