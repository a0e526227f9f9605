/*
 * View contract for the personal center. It receives a PersonalCenterInfo and has a call to show
 * progress while the data loads.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.PersonalCenterInfo;

public interface PersonalCenterContract {
    //对于经常使用的关于UI的方法可以定义到PersonalCenterView中,如显示隐藏进度条,和显示文字消息
    interface PersonalCenterView extends IView {

        void showProgress();

        void showPersonalCenter(PersonalCenterInfo personalCenterInfo);
    }
}
