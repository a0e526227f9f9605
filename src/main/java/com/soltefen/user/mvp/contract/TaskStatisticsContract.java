/*
 * View contract for task statistics, with a progress call and a call that receives the loaded
 * TaskStatisticsInfo.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.TaskStatisticsInfo;

public interface TaskStatisticsContract {
    //对于经常使用的关于UI的方法可以定义到TaskView中,如显示隐藏进度条,和显示文字消息
    interface TaskView extends IView {
        void showProgress();

        void showTaskStatistics(TaskStatisticsInfo taskStatisticsInfo);
    }
}
