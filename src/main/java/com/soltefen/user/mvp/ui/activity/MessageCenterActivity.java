/*
 * Shows the system notice list with pull-to-refresh. A pull asks the presenter for the first page,
 * and reaching the bottom asks for the next one. Tapping a row opens NoticeDetailActivity with
 * that message's id. The presenter answers through showEmpty and stopLoading, and this class never
 * adds rows to the injected adapter itself.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.DaggerMessageCenterComponent;
import com.soltefen.user.mvp.contract.MessageCenterContract;
import com.soltefen.user.mvp.model.entity.MessageBean;
import com.soltefen.user.mvp.presenter.MessageCenterPresenter;
import com.soltefen.user.mvp.ui.adapter.MessageCenterAdapter;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 功能描述：消息中心 (系统通知), 下拉刷新, 滑到底部加载下一页; 点击通知打开详情
 */
@Route(path = "/user/MessageCenterActivity")
public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements MessageCenterContract.View {

    /**
     * Supplied by the component built in setupActivityComponent. initData uses the adapter, so
     * injection has to happen before it.
     */
    @Inject
    MessageCenterAdapter messageAdapter;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_message)
    RecyclerView rvMessage;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageCenterComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(rvMessage, new LinearLayoutManager(this));
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The null check keeps a tap that finds no item at that position from opening the
            // detail screen.
            MessageBean message = messageAdapter.getItem(position);
            if (message != null) {
                NoticeDetailActivity.start(this, message.getId());
            }
        });
        rvMessage.setAdapter(messageAdapter);
        // The flag is true for a pull and false for load-more, so the presenter can tell a restart
        // from the next page.
        refreshLayout.setOnRefreshListener(layout -> mPresenter.loadMessages(true));
        refreshLayout.setOnLoadMoreListener(layout -> mPresenter.loadMessages(false));
    }

    @Override
    public void showEmpty() {
        // Inflated against rvMessage without attaching, so it gets the list's layout params. Each
        // call builds a new empty view that replaces the earlier one in the adapter.
        TextView empty = (TextView) LayoutInflater.from(this).inflate(R.layout.user_empty_view, rvMessage, false);
        empty.setText(R.string.user_message_empty);
        messageAdapter.setEmptyView(empty);
    }

    @Override
    public void stopLoading() {
        // Both indicators are finished, so whichever of refresh or load-more was running stops
        // without the view tracking which one it was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
