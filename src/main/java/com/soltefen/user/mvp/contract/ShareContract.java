/*
 * View contract that receives a loaded ShareInfo to display.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.c_2;
import com.soltefen.user.mvp.model.entity.ShareInfo;

public interface ShareContract {

    interface ShareQRCodeView extends c_2 {
        void showShareInfo(ShareInfo shareInfo);
    }

}
