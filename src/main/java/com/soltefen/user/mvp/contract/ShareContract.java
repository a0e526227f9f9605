/*
 * View contract that receives a loaded ShareInfo to display.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.ShareInfo;

public interface ShareContract {

    interface ShareQRCodeView extends IView {
        void showShareInfo(ShareInfo shareInfo);
    }

}
