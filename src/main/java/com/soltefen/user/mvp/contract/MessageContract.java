/*
 * View contract that receives one MessageBean to show as a message detail.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.c_2;
import com.soltefen.user.mvp.model.entity.MessageBean;

public interface MessageContract {
    interface MessageView extends c_2 {


        void showMessageDetail(MessageBean noticeBean);
    }
}
