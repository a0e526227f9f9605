/*
 * View contract that receives one MessageBean to show as a message detail.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.MessageBean;

public interface MessageContract {
    interface MessageView extends IView {


        void showMessageDetail(MessageBean noticeBean);
    }
}
