/*
 * Shows one notice. initData hands the id from the "id" extra to the presenter, and
 * showMessageDetail fills the title, time and content when the notice arrives.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.DaggerNoticeDetailComponent;
import com.soltefen.user.mvp.contract.MessageContract;
import com.soltefen.user.mvp.model.entity.MessageBean;
import com.soltefen.user.mvp.presenter.NoticeDetailPresenter;

import butterknife.BindView;

/**
 * 功能描述：通知详情
 */
public class NoticeDetailActivity extends BaseActivity<NoticeDetailPresenter> implements MessageContract.MessageView {

    private static final String EXTRA_ID = "id";

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    /**
     * MessageCenterActivity calls this with the tapped message's id. The id is stored as a long
     * extra and read back with getLongExtra.
     */
    public static void start(Context context, long id) {
        context.startActivity(new Intent(context, NoticeDetailActivity.class).putExtra(EXTRA_ID, id));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNoticeDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra reads as 0, and 0 is still passed to the presenter as the id to load.
        mPresenter.loadNoticeDetail(getIntent().getLongExtra(EXTRA_ID, 0));
    }

    @Override
    public void showMessageDetail(MessageBean notice) {
        // Each text is taken from the notice as given, so the notice passed in must not be null.
        tvTitle.setText(notice.getTitle());
        tvTime.setText(notice.getTime());
        tvContent.setText(notice.getContent());
    }

    @Override
    public void showMessage(@NonNull String message) {
        // An empty message shows nothing at all.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }
}
