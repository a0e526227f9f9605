/*
 * Personal center tab. showPersonalCenter fills the profile, three amounts and four order counts
 * from one PersonalCenterInfo, and onViewClicked sends each tapped entry to its screen. Balance
 * and commission both open BalanceListActivity with a different type. The four order entries open
 * the shop order list with a tab index. Address and message center are reached by route path, and
 * the invite entry opens ShareQRCodeActivity. Apart from the views, the fragment keeps no state
 * between calls.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.DaggerPersonalCenterComponent;
import com.soltefen.user.mvp.contract.PersonalCenterContract;
import com.soltefen.user.mvp.model.entity.PersonalCenterInfo;
import com.soltefen.user.mvp.presenter.MyPresenter;
import com.soltefen.user.mvp.ui.activity.BalanceListActivity;
import com.soltefen.user.mvp.ui.activity.ShareQRCodeActivity;

import butterknife.BindView;
import butterknife.OnClick;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;
import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;
import me.jessyan.armscomponent.commonsdk.utils.RouterHelper;

/**
 * 功能描述：我的 (个人中心), 主页第四个标签
 */
@Route(path = "/user/MyFragment")
public class MyFragment extends BaseFragment<MyPresenter> implements PersonalCenterContract.PersonalCenterView {

    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_user_id)
    TextView tvUserId;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_commission)
    TextView tvCommission;
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    @BindView(R2.id.tv_wait_payment_qty)
    TextView tvWaitPaymentQty;
    @BindView(R2.id.tv_wait_delivery_qty)
    TextView tvWaitDeliveryQty;
    @BindView(R2.id.tv_wait_receive_qty)
    TextView tvWaitReceiveQty;
    @BindView(R2.id.tv_wait_evaluation_qty)
    TextView tvWaitEvaluationQty;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalCenterComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 数据由 MyPresenter 在每次 ON_RESUME 时加载
    }

    @Override
    public void showPersonalCenter(PersonalCenterInfo info) {
        tvNickname.setText(info.getNickname());
        // The id is inserted into a formatted string resource, so the label text around it lives
        // in resources.
        tvUserId.setText(getString(R.string.user_user_id, info.getId()));
        ImageLoaderUtils.loadAvatar(mContext, info.getAvatarUrl(), ivAvatar);
        // Uses the same number formatter as BalanceListFragment, so a balance or commission reads
        // the same on both screens.
        tvBalance.setText(NumberFormatUtils.formatNumber(info.getBalance()));
        tvCommission.setText(NumberFormatUtils.formatNumber(info.getCommission()));
        tvIntegral.setText(NumberFormatUtils.formatNumber(info.getIntegral()));
        PersonalCenterInfo.OrderQty qty = info.getOrderQty();
        // When the order counts are missing, the four labels keep whatever they showed before, so
        // counts from an earlier load can stay on screen.
        if (qty != null) {
            tvWaitPaymentQty.setText(String.valueOf(qty.getWaitPaymentQty()));
            tvWaitDeliveryQty.setText(String.valueOf(qty.getWaitDeliveryQty()));
            tvWaitReceiveQty.setText(String.valueOf(qty.getWaitReceiveQty()));
            tvWaitEvaluationQty.setText(String.valueOf(qty.getWaitEvaluatioQty()));
        }
    }

    /**
     * One handler serves nine views. The id chain below must cover every id listed here, or a tap
     * on the missing one does nothing.
     */
    @OnClick({R2.id.ll_balance, R2.id.ll_commission, R2.id.ll_wait_payment, R2.id.ll_wait_delivery,
            R2.id.ll_wait_receive, R2.id.ll_wait_evaluation, R2.id.tv_address, R2.id.tv_message_center,
            R2.id.tv_invite_qrcode})
    public void onViewClicked(View view) {
        int id = view.getId();
        // R ids are compared with if/else because ButterKnife's R2 ids serve only the annotation.
        // In a library module the R ids are not constants and cannot appear in a switch.
        if (id == R.id.ll_balance) {
            BalanceListActivity.start(mContext, BalanceListActivity.TYPE_BALANCE);
        } else if (id == R.id.ll_commission) {
            BalanceListActivity.start(mContext, BalanceListActivity.TYPE_COMMISSION);
        } else if (id == R.id.ll_wait_payment) {
            // Tab indices 0 to 3 follow the order of the four entries on the page.
            openOrders(0);
        } else if (id == R.id.ll_wait_delivery) {
            openOrders(1);
        } else if (id == R.id.ll_wait_receive) {
            openOrders(2);
        } else if (id == R.id.ll_wait_evaluation) {
            openOrders(3);
        } else if (id == R.id.tv_address) {
            // The address list and message center are reached by path string. These strings must
            // match the @Route paths on those activities exactly.
            RouterHelper.navigate(mContext, "/user/ReceiveAddressListActivity");
        } else if (id == R.id.tv_message_center) {
            RouterHelper.navigate(mContext, "/user/MessageCenterActivity");
        } else if (id == R.id.tv_invite_qrcode) {
            // Started with no extras; ShareQRCodeActivity reads none.
            ArmsUtils.startActivity(ShareQRCodeActivity.class);
        }
    }

    /**
     * 我的订单, status 为要打开的标签 (0 待付款, 1 待发货, 2 待收货, 3 已完成)
     */
    private void openOrders(int status) {
        // The tab index travels under the key "status", so the order screen has to read that same
        // key.
        ARouter.getInstance().build("/shop/MyOrderActivity").withInt("status", status).navigation(mContext);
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
