/*
 * Defines the view that receives the integral shop home data and can reset it.
 */
package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.IntegralShopHomeInfo;

public interface IntegralShopContract {
    interface View extends IView {
        void showIntegralShopHome(IntegralShopHomeInfo home);

        void resetIntegralShopHome();
    }
}
