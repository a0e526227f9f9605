/*
 * Defines view callbacks for the group-buy home: show loaded data, reset it, or show the empty
 * state.
 */
package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.GroupBuyHomeInfo;

public interface GroupBuyHomeContract {
    interface View extends IView {

        void showGroupBuyHome(GroupBuyHomeInfo home);

        void resetHome();

        void showHomeEmpty();
    }
}
