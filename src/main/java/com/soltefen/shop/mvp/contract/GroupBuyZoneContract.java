/*
 * Defines the view that receives the group-buy zone home data and can reset it.
 */
package com.soltefen.shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.GroupBuyZoneHomeInfo;

public interface GroupBuyZoneContract {
    interface View extends IView {
        void showGroupBuyZoneHome(GroupBuyZoneHomeInfo home);

        void resetZoneHome();
    }
}
