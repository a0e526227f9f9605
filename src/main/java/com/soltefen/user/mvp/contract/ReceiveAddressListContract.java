/*
 * View contract for the receive-address list: besides the messages and the loading state of a
 * refresh (IView), the view ends a load-more when a later page has answered.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ReceiveAddressListContract {

    interface ReceiveAddressListView extends IView {

        void finishLoadMore();
    }
}
