/*
 * Shows one order's details: receiver address, goods list, order numbers and times, price lines, a
 * five-step progress timeline and action buttons. initData reads orderId from the extras, sets up
 * the timeline and goods list, then asks the presenter to load the order. The presenter answers
 * through showOrderDetail, which fills every view and stores orderBean. Button clicks use
 * orderBean and orderId to copy numbers, call presenter actions or open CommentOrderActivity.
 * resetOrderDetail marks the result RESULT_OK for the caller that opened this screen through
 * start.
 */
package com.soltefen.shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.shop.R;
import com.soltefen.shop.R2;
import com.soltefen.shop.di.component.OrderDetailComponent;
import com.soltefen.shop.mvp.contract.OrderDetailContract;
import com.soltefen.shop.mvp.model.entity.GoodsItemBean;
import com.soltefen.shop.mvp.model.entity.OrderBean;
import com.soltefen.shop.mvp.model.entity.OrderDetailInfo;
import com.soltefen.shop.mvp.presenter.OrderDetailPresenter;
import com.soltefen.shop.mvp.ui.adapter.GoodsItemAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.ClipboardUtils;
import me.jessyan.armscomponent.commonres.view.TimeLineView;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    @BindView(R2.id.timeLineView)
    TimeLineView timeLineView;
    @BindView(R2.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R2.id.tv_goods_qty)
    TextView tvGoodsQty;
    @Inject
    GoodsItemAdapter goodsAdapter;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R2.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R2.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R2.id.ll_payment_time)
    LinearLayout llPaymentTime;
    @BindView(R2.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R2.id.ll_receive_time)
    LinearLayout llReceiveTime;
    @BindView(R2.id.tv_logisticrs_company)
    TextView tvLogisticrsCompany;
    @BindView(R2.id.tv_logisticrs_sn)
    TextView tvLogisticrsSn;
    @BindView(R2.id.ll_logisticrs_info)
    LinearLayout llLogisticrsInfo;
    @BindView(R2.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R2.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R2.id.ll_payment_type)
    LinearLayout llPaymentType;
    @BindView(R2.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R2.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R2.id.ll_delivery_time)
    LinearLayout llDeliveryTime;
    @BindView(R2.id.tv_deduct_price)
    TextView tvDeductPrice;
    @BindView(R2.id.ll_deduct_price)
    LinearLayout llDeductPrice;
    @BindView(R2.id.tv_dispatch_price)
    TextView tvDispatchPrice;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_remark)
    TextView tvRemark;
    @BindView(R2.id.btn_cancel_order)
    Button btnCancelOrder;
    @BindView(R2.id.btn_payment)
    Button btnPayment;
    @BindView(R2.id.btn_logistics_detail)
    Button btnLogisticsDetail;
    @BindView(R2.id.btn_confirm_receive)
    Button btnConfirmReceive;
    @BindView(R2.id.btn_evaluate)
    Button btnEvaluate;

    /**
     * Null until showOrderDetail runs, so onViewClicked drops every click before then, the copy
     * actions included.
     */
    private OrderBean orderBean;

    private Context context;
    private LoadingDialog loadingDialog;
    /**
     * Reads as 0 when the extras lack the key. It is passed unchanged to the load, cancel and
     * confirm-receipt calls and to CommentOrderActivity.
     */
    private long orderId;

    /**
     * Opens for a result with request code 1, so the calling activity receives the RESULT_OK that
     * resetOrderDetail sets.
     */
    public static void start(Activity activity, long orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        OrderDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
        }

        // Five steps, starting at step 1.0. showOrderDetail advances the step by status: 1 gives
        // 2.0, 2 gives 3.0, and 3 gives 4.0, or 5.0 once commentStatus is 1. Any other status
        // leaves it at 1.0.
        List<String> steps = new ArrayList<>();
        steps.add("待付款");
        steps.add("待发货");
        steps.add("待收货");
        steps.add("待评价");
        steps.add("已完成");
        timeLineView.setSteps(steps, 1.0f);

        // Set up before the load request, so the adapter is already attached when showOrderDetail
        // fills it.
        initGoodsList();

        mPresenter.loadOrderDetail(orderId);
    }

    private void initGoodsList() {
        ArmsUtils.configRecyclerView(rvGoods, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvGoods.setAdapter(goodsAdapter);
        // Item clicks are accepted but do nothing.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @OnClick({R2.id.tv_copy_sn, R2.id.tv_copy_logistics_sn, R2.id.btn_cancel_order, R2.id.btn_payment, R2.id.btn_logistics_detail, R2.id.btn_confirm_receive, R2.id.btn_evaluate})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (orderBean == null){
            return;
        }

        if (id == R.id.tv_copy_sn) {
            ClipboardUtils.copyText(context, orderBean.getOrderSn());
            showMessage("复制成功");
        } else if (id == R.id.tv_copy_logistics_sn) {
            ClipboardUtils.copyText(context, orderBean.getLogisticsSn());
            showMessage("复制成功");
        } else if (id == R.id.btn_cancel_order) {
            mPresenter.cancelOrder(orderId);
        }else if (id == R.id.btn_payment) {

        } else if (id == R.id.btn_logistics_detail) {

        } else if (id == R.id.btn_confirm_receive) {
            mPresenter.confirmReceipt(orderId);
        } else if (id == R.id.btn_evaluate) {
            // The cast holds because context was set to this activity in initData.
            CommentOrderActivity.start((Activity) context, orderId);
        }
    }

    @Override
    public void showOrderDetail(OrderDetailInfo orderDetailInfo) {
        // The address is shown as area followed directly by detailAddress, with no separator
        // between them.
        ReceiveAddressBean item = orderDetailInfo.getReceiveAddressBean();

        tvReceiverName.setText(item.getNickName());
        String area = item.getArea();
        String detailAddress = item.getDetailAddress();
        tvAddress.setText(area + detailAddress);
        tvPhoneNumber.setText(item.getPhoneNumber());

        // Sums each item's quantity. For example, items with totals 2 and 3 show 共5件商品, and an
        // empty list shows 0.
        int total = 0;
        for (GoodsItemBean goods : orderDetailInfo.getGoodsItemList()) {
            total += goods.getTotal();
        }
        tvGoodsQty.setText(String.format("共%d件商品", total));
        goodsAdapter.setNewData(orderDetailInfo.getGoodsItemList());

        orderBean = orderDetailInfo.getOrderBean();

        // The action buttons are hidden first, as a reload after confirming receipt shows a new
        // status; the info rows are only ever switched to VISIBLE, as the status only moves on.
        btnCancelOrder.setVisibility(View.GONE);
        btnConfirmReceive.setVisibility(View.GONE);
        btnEvaluate.setVisibility(View.GONE);
        if (orderBean.getStatus() == 0) {
            btnCancelOrder.setVisibility(View.VISIBLE);
        }

        if (orderBean.getStatus() == 1) {
            timeLineView.setStep(2.0f);
            llPaymentTime.setVisibility(View.VISIBLE);
        } else if (orderBean.getStatus() == 2) {
            timeLineView.setStep(3.0f);
            btnConfirmReceive.setVisibility(View.VISIBLE);
            llReceiveTime.setVisibility(View.VISIBLE);
            llLogisticrsInfo.setVisibility(View.VISIBLE);
        } else if (orderBean.getStatus() == 3) {
            btnEvaluate.setVisibility(orderBean.getCommentStatus() == 0 ? View.VISIBLE : View.GONE);
            llPaymentTime.setVisibility(View.VISIBLE);
            llReceiveTime.setVisibility(View.VISIBLE);
            llLogisticrsInfo.setVisibility(View.VISIBLE);
            // A status 3 order reaches the last step only when commentStatus is 1; otherwise it
            // stops at step 4.
            if (orderBean.getCommentStatus() == 1) {
                timeLineView.setStep(5.0f);
            } else {
                timeLineView.setStep(4.0f);
            }
        }

        tvOrderSn.setText(orderBean.getOrderSn());
        tvCreateTime.setText(orderBean.getCreateTime());
        tvPaymentTime.setText(orderBean.getPaymentTime());
        tvReceiveTime.setText(orderBean.getReceiveTime());
        tvLogisticrsSn.setText(orderBean.getLogisticsSn());
        tvLogisticrsCompany.setText(orderBean.getLogisticsCompany());
        tvOrderStatus.setText(orderBean.getPaymentStatus());
        // An orderType of 1 shows the group-buy label, and any other value shows the
        // ordinary-order label.
        tvPaymentType.setText(orderBean.getOrderType() == 1 ? "拼团订单" : "普通订单");
        tvOrderType.setText(orderBean.getOrderType() == 1 ? "拼团订单" : "普通订单");
        // %.2f needs a floating-point argument and rounds to two decimals, so 12.5 shows as
        // ￥12.50.
        tvDeductPrice.setText(String.format("￥%.2f", orderBean.getDeductCredit()));
        // When the dispatch price is 0 or less, the view keeps whatever text the layout gives it.
        if (orderBean.getDispatchPrice() > 0) {
            tvDispatchPrice.setText(String.format("￥%.2f", orderBean.getDispatchPrice()));
        }
        tvPrice.setText(String.format("￥%.2f", orderBean.getPrice()));

    }

    /**
     * Only sets the result; the screen stays open until the user leaves it or killMyself finishes
     * it.
     */
    @Override
    public void resetOrderDetail() {
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void showCancelSuccess() {
        showMessage("订单已取消");
        killMyself();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from CommentOrderActivity with a submitted comment: the order is commented now.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.loadOrderDetail(orderId);
        }
    }



    private void setLoadingVisible(boolean visible) {
        // Built on first use and then reused; a hideLoading before any showLoading creates the
        // dialog only to dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }

        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    @Override
    public void hideLoading() {
        setLoadingVisible(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null and empty messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
