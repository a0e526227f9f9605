/*
 * Shows the user's earnings totals and a list of ad-watch tasks in a fragment opened through the
 * /user/TaskFragment route. Dagger fills the presenter and the list adapter, initView inflates the
 * layout, and initData wires the list so that tapping a child view of a row sends that row's code
 * id to the presenter. The presenter reports back through the TaskView callbacks:
 * showTaskStatistics fills the two amount fields and showMessage toasts any non-empty text.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.DaggerTaskComponent;
import com.soltefen.user.mvp.contract.TaskStatisticsContract;
import com.soltefen.user.mvp.model.entity.TaskBean;
import com.soltefen.user.mvp.model.entity.TaskStatisticsInfo;
import com.soltefen.user.mvp.presenter.TaskPresenter;
import com.soltefen.user.mvp.ui.adapter.TaskListAdapter;

import javax.inject.Inject;

import butterknife.BindView;

import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;

/**
 * 功能描述：任务, 主页第二个标签: 收益统计和看广告任务列表
 */
@Route(path = "/user/TaskFragment")
public class TaskFragment extends BaseFragment<TaskPresenter> implements TaskStatisticsContract.TaskView {

    @Inject
    TaskListAdapter taskListAdapter;

    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_today_price)
    TextView tvTodayPrice;
    @BindView(R2.id.rv_task)
    RecyclerView rvTask;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view the presenter talks to, then injects
        // the fields; taskListAdapter and mPresenter stay null until this has run, and initData
        // uses both.
        DaggerTaskComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(rvTask, new LinearLayoutManager(mContext));
        rvTask.setAdapter(taskListAdapter);
        // 立即观看: 广告由 SDK 展示 (此处没有展示代码), 直接上报任务, 成功后列表重新加载
        taskListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TaskBean task = taskListAdapter.getItem(position);
            // getItem can come back null when the position no longer maps to a row, so such a
            // click submits nothing.
            if (task != null) {
                mPresenter.submitTask(task.getCodeId());
            }
        });
    }

    @Override
    public void showTaskStatistics(TaskStatisticsInfo info) {
        // info must not be null; both the total and today's amount go through
        // NumberFormatUtils.formatNumber before display.
        tvPrice.setText(NumberFormatUtils.formatNumber(info.getPrice()));
        tvTodayPrice.setText(NumberFormatUtils.formatNumber(info.getTodayPrice()));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
