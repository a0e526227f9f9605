/*
 * Defines the view for a group-buy record list: show records, end a refresh or a load-more, show
 * the empty page, set the auto-group switch, and expose the Activity.
 */
package com.soltefen.shop.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.soltefen.shop.mvp.model.entity.GroupBuyRecordInfo;

public interface GroupBuyRecordContract {
    interface View extends IView {

        void showGroupBuyRecords(GroupBuyRecordInfo record);

        void finishLoadMore();

        void finishRefresh();

        void showEmpty();

        Activity getActivity();

        void setAutoGroup(int autoGroup);
    }
}
