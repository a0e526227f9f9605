/*
 * Lists watch tasks, showing the icon, the title and today's progress. The button's label and
 * enabled state both come from comparing watchedCount with watchLimit.
 */
package com.soltefen.user.mvp.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.TaskBean;

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

public class TaskListAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    public TaskListAdapter(@Nullable List<TaskBean> data) {
        super(R.layout.item_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageLoaderUtils.loadImage(mContext, item.getIconUrl(), imageView);
        // Example: watchedCount 2 with watchLimit 5 shows "(今日达成: 2/5)".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_watch_progress,
                        String.format("(今日达成: %d/%d)", item.getWatchedCount(), item.getWatchLimit()))
                .setText(R.id.btn_watch_now, item.getWatchedCount() >= item.getWatchLimit() ?
                        "已达成" : "立即观看").addOnClickListener(R.id.btn_watch_now);

        Button btnWatchNow = helper.getView(R.id.btn_watch_now);
        // This uses the exact opposite comparison to the label, so the button is disabled exactly
        // when it reads 已达成. A limit of 0 disables it at once.
        btnWatchNow.setEnabled(item.getWatchedCount() < item.getWatchLimit());
    }
}
