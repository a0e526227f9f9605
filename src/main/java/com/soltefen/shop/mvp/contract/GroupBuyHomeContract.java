/*
 * Defines view callbacks for the group-buy home: show loaded data, or end a refresh or a
 * load-more.
 */
package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.GroupBuyHomeInfo;

public interface GroupBuyHomeContract {
    interface View extends IView {

        void showGroupBuyHome(GroupBuyHomeInfo home);

        void finishRefresh();

        void finishLoadMore();
    }
}
