/*
 * View contract for the home screen. It receives StickInfo and TargetConditionsInfo through two
 * separate calls, plus a progress call.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.StickInfo;

import me.jessyan.armscomponent.commonsdk.entity.TargetConditionsInfo;

public interface StickContract {
    //对于经常使用的关于UI的方法可以定义到HomeView中,如显示隐藏进度条,和显示文字消息
    interface HomeView extends IView {
        void showStick(StickInfo stickInfo);
        /**
         * TargetConditionsInfo comes from the shared commonsdk module, not from this module's
         * entity package.
         */
        void showTargetConditions(TargetConditionsInfo data);

        void showProgress();
    }
}
