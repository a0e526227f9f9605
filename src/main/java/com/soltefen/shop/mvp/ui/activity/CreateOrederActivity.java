/*
 * Builds the order-confirmation screen and submits payment either for one goods spec (optionally a
 * group buy) or for the cart. initData reads the launch extras, wires the integral switch, the
 * payment radio group and the submit button, then asks the presenter to create the order. The
 * presenter answers through showOrderCreated or showGroupOrderCreated. These fill in the receiver,
 * goods, freight, balances and pay amount, and cache deductMoney, deductCredit and marketPrice.
 * submitOrder combines those cached values with payMode and receiverAddress into one payOrder
 * call. The address picker result replaces the receiver, and a PayResultEvent decides whether the
 * screen navigates to the main page, closes, or only shows a message.
 */
package com.soltefen.shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.shop.R;
import com.soltefen.shop.R2;
import com.soltefen.shop.di.component.DaggerCreateOrederComponent;
import com.soltefen.shop.mvp.contract.OrderCreateContract;
import com.soltefen.shop.mvp.model.entity.CreateGroupOrderInfo;
import com.soltefen.shop.mvp.model.entity.CreateOrderInfo;
import com.soltefen.shop.mvp.model.entity.GoodsItemBean;
import com.soltefen.shop.mvp.presenter.CreateOrederPresenter;
import com.soltefen.shop.mvp.ui.adapter.GoodsItemAdapter;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.utils.DebouncedClickListener;
import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;
import me.jessyan.armscomponent.commonsdk.utils.RouterHelper;
import me.jessyan.armscomponent.commonsdk.utils.pay.PayResultEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

import org.simple.eventbus.Subscriber;

/**
 * 创建订单
 */
public class CreateOrederActivity extends BaseActivity<CreateOrederPresenter> implements OrderCreateContract.View {


    @BindView(R2.id.rl_auto_group)
    RelativeLayout rlAutoGroup;
    @BindView(R2.id.et_remark)
    EditText etRemark;
    @BindView(R2.id.rbtn_balance_payment)
    RadioButton rbtnBalancePayment;
    @BindView(R2.id.rbtn_commission_payment)
    RadioButton rbtnCommissionPayment;
    @BindView(R2.id.rbtn_alipay_payment)
    RadioButton rbtnAlipayPayment;
    @BindView(R2.id.rbtn_wechat_payment)
    RadioButton rbtnWechatPayment;
    @BindView(R2.id.rg_payment_mode)
    RadioGroup rgPaymentMode;
    @BindView(R2.id.switch_auto_group)
    Switch switchAutoGroup;
    @BindView(R2.id.btn_submit_order)
    Button btnSubmitOrder;
    @Inject
    GoodsItemAdapter goodsAdapter;
    @BindView(R2.id.tv_goods_qty)
    TextView tvGoodsQty;
    @BindView(R2.id.rl_receiver_info)
    RelativeLayout rlReceiverInfo;
    @BindView(R2.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R2.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R2.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.switch_use_integral)
    Switch switchUseIntegral;
    @BindView(R2.id.ll_integral_deduction)
    LinearLayout llIntegralDeduction;
    @BindView(R2.id.tv_integral_deduction)
    TextView tvIntegralDeduction;
    @BindView(R2.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R2.id.tv_select_receiver)
    TextView tvSelectReceiver;
    @BindView(R2.id.tv_freight)
    TextView tvFreight;
    private Context context;
    private LoadingDialog loadingDialog;
    /**
     * Set only by startFromCart; after start() it stays 0. The reverse also holds: a cart launch
     * leaves goodsId, optionId and count at 0 and isGroupBuy false.
     */
    private int fromCart;
    //商品id
    private long goodsId;
    //规格id
    private long optionId;
    //商品数量
    private int count;
    //是否拼团订单
    private boolean isGroupBuy;
    //支付方式：wechat:微信支付；alipay:支付宝支付；credit:余额支付；commission：佣金支付
    private String payMode;
    /**
     * Filled only by showReceiver, from the presenter response or from the address picker; while
     * it is null, submitOrder refuses to pay.
     */
    private ReceiveAddressBean receiverAddress;
    //可抵扣金额
    private float deductMoney;
    //可抵扣积分
    private float deductCredit;
    //市场价格
    private float marketPrice;


    /**
     * Single-goods launch: the spec, the quantity and the group-buy flag are passed as extras.
     */
    public static void start(Activity activity, long goodsId, long optionId, int count, boolean isGroupBuy) {
        Intent intent = new Intent(activity, CreateOrederActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("goodsId", goodsId);
        bundle.putLong("optionId", optionId);
        bundle.putInt("count", count);
        bundle.putBoolean("isGroupBuy", isGroupBuy);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Cart launch: only the "fromcart" extra is put, and both launch paths share one initData.
     */
    public static void startFromCart(Context context, int fromCart) {
        Intent intent = new Intent(context, CreateOrederActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromcart", fromCart);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCreateOrederComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_create_oreder;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Absent keys read as 0 or false, so each launch path leaves the other path's fields
            // at their defaults.
            fromCart = bundle.getInt("fromcart");
            goodsId = bundle.getLong("goodsId");
            optionId = bundle.getLong("optionId");
            count = bundle.getInt("count");
            isGroupBuy = bundle.getBoolean("isGroupBuy");
        }
        initRecyclerView();
        switchUseIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Recomputed from the cached fields on every toggle. For example, marketPrice 100,
                // deductMoney 10 and deductCredit 500 give "实付金额 ￥90 + 积分500" when on and "实付金额
                // ￥100" when off, with numbers as NumberFormatUtils renders them. The cached
                // fields are set in the show methods, which also enable this switch.
                if (switchUseIntegral.isChecked()) {
                    SpanUtils.with(tvPayAmount).append("实付金额").append(String.format(" ￥%s", NumberFormatUtils.formatNumber(marketPrice - deductMoney))).setForegroundColor(ContextCompat.getColor(context, R.color.public_text_theme)).append(String.format(" + 积分%s", NumberFormatUtils.formatNumber(deductCredit))).setForegroundColor(ContextCompat.getColor(context, R.color.public_text_theme)).create();
                } else {
                    SpanUtils.with(tvPayAmount).append("实付金额").append(String.format(" ￥%s", NumberFormatUtils.formatNumber(marketPrice))).setForegroundColor(ContextCompat.getColor(context, R.color.public_text_theme)).create();
                }
            }
        });
        //设置支付方式选择监听器
        rgPaymentMode.setOnCheckedChangeListener(paymentModeListener);
        // Only the group-buy case changes visibility; other orders keep the layout's default
        // visibility for both rows.
        if (isGroupBuy) {  //如果是拼团订单，隐藏积分抵扣，显示拼团选择
            llIntegralDeduction.setVisibility(View.GONE);
            rlAutoGroup.setVisibility(View.VISIBLE);
        }
        //创建订单
        mPresenter.createOrder(fromCart, goodsId, optionId, count, isGroupBuy);
        // Every tap runs through submitOrder, whose address and payment checks come before any
        // presenter call.
        btnSubmitOrder.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                submitOrder();
            }
        });
    }

    /*初始化RecyclerView*/
    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(rvGoods, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvGoods.setAdapter(goodsAdapter);
    }

    //支付方式选择监听器
    RadioGroup.OnCheckedChangeListener paymentModeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Maps the checked button to the string that payOrder sends; any other id leaves
            // payMode unchanged.
            if (checkedId == R.id.rbtn_wechat_payment) {
                payMode = "wechat";
            } else if (checkedId == R.id.rbtn_alipay_payment) {
                payMode = "alipay";
            } else if (checkedId == R.id.rbtn_balance_payment) {
                payMode = "credit";
            } else if (checkedId == R.id.rbtn_commission_payment) {
                payMode = "commission";
            }
        }
    };

    /**
     * 支付结果回调
     */
    @Subscriber
    private void onEventMainThread(PayResultEvent event) {
        // Result codes are compared as strings. The 9000 branch calls resetForm and the 6001
        // branch closes the screen. The 6002 branch and unlisted codes only show a toast and leave
        // the form in place for another attempt.
        switch (event.getResultCode()) {
            case "9000":
                showMessage("支付成功!");
                resetForm();
                break;
            case "6001":
                showMessage("用户已取消!");
                killMyself();
                break;
            case "6002":
                showMessage("网络错误，请重试!");
                break;
            default:
                showMessage("错误代码:" + event.getResultCode());
        }
    }


    @OnClick({R2.id.rl_receiver_info, R2.id.tv_select_receiver})
    public void onViewClicked(View view) {
        int id = view.getId();
        Bundle bundle;
        // Both the filled receiver block and the select prompt open the address list in selection
        // mode with request code 0x110, which onActivityResult matches.
        if (id == R.id.rl_receiver_info || id == R.id.tv_select_receiver) {
            bundle = new Bundle();
            bundle.putBoolean("isSelect", true);
            RouterHelper.navigateForResult(this, "/user/ReceiveAddressListActivity", bundle, 0x110);
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The address is checked before the payment mode, so when both are missing only the
        // address message appears.
        if (receiverAddress == null) {
            showMessage("请先选择收货地址！");
            return;
        }
        if (payMode == null) {
            showMessage("请选择一种支付方式！");
            return;
        }
        //留言备注
        String remark = etRemark.getText().toString();
        //是否使用积分抵扣
        int usedCredit = switchUseIntegral.isChecked() ? 1 : 0;
        //抵扣金额
        float creditMoney = usedCredit == 1 ? deductMoney : 0.00f;
        //是否自动拼团
        int groupBuy = switchAutoGroup.isChecked() ? 1 : 0;
        // For example, with the switch on and deductMoney 10, usedCredit is 1 and creditMoney is
        // 10; with it off, both are 0. groupBuy is read from the auto-group switch even when that
        // row is hidden.
        mPresenter.payOrder(fromCart, goodsId, receiverAddress.getId(), payMode, remark, usedCredit, creditMoney, groupBuy);
    }

    @Override
    public void showOrderCreated(CreateOrderInfo createOrderInfo) {
        //收货信息
        showReceiver(createOrderInfo.getReceiverBean());
        //商品列表
        goodsAdapter.setNewData(createOrderInfo.getGoodsItemBeans());
        // %d needs an integral value, so getTotal must return an integer type or String.format
        // throws.
        tvGoodsQty.setText(String.format("共%d件商品", createOrderInfo.getTotal()));
        //积分抵扣
        deductMoney = createOrderInfo.getDeductMoney();
        // These cached values feed both the switch listener and submitOrder, so they are stored
        // before the switch is enabled below.
        deductCredit = createOrderInfo.getDeductCredit();
        marketPrice = createOrderInfo.getMarketPrice();
        switchUseIntegral.setEnabled(true);
        SpanUtils.with(tvIntegralDeduction).append(String.format(" %s积分可抵扣", NumberFormatUtils.formatNumber(createOrderInfo.getDeductCredit()))).append(String.format("%s元", NumberFormatUtils.formatNumber(createOrderInfo.getDeductMoney()))).setForegroundColor(ContextCompat.getColor(context, R.color.public_text_theme)).create();
        //如果运费大于0，显示运费金额
        float dispatchPrice = createOrderInfo.getDispatchPrice();
        // Freight text is only written when it is positive; zero or a negative value leaves the
        // layout's existing text.
        if (dispatchPrice > 0.0f) {
            tvFreight.setText(String.format("%s元", NumberFormatUtils.formatNumber(dispatchPrice)));
        }
        //余额支付
        SpanUtils.with(rbtnBalancePayment).append("余额支付").appendLine().append(String.format("可用余额 ￥%.2f", createOrderInfo.getBalance())).setForegroundColor(ContextCompat.getColor(context, R.color.public_common_text_light)).setFontSize(12, true).create();
        //佣金支付
        SpanUtils.with(rbtnCommissionPayment).append("佣金支付").appendLine().append(String.format("可用余额 ￥%.2f", createOrderInfo.getCommission())).setForegroundColor(ContextCompat.getColor(context, R.color.public_common_text_light)).setFontSize(12, true).create();
        //实付金额
        if (switchUseIntegral.isChecked()) {
            // The initial pay amount is built from the cached values as the listener in initData
            // builds it; later toggles rebuild it there.
            SpanUtils.with(tvPayAmount).append("实付金额").append(String.format(" ￥%s", NumberFormatUtils.formatNumber(marketPrice - deductMoney))).setForegroundColor(ContextCompat.getColor(context, R.color.public_text_theme)).append(String.format(" + 积分%s", NumberFormatUtils.formatNumber(createOrderInfo.getDeductCredit()))).setForegroundColor(ContextCompat.getColor(context, R.color.public_text_theme)).create();
        } else {
            SpanUtils.with(tvPayAmount).append("实付金额").append(String.format(" ￥%s", NumberFormatUtils.formatNumber(createOrderInfo.getMarketPrice()))).setForegroundColor(ContextCompat.getColor(context, R.color.public_text_theme)).create();
        }
    }

    @Override
    public void showGroupOrderCreated(CreateGroupOrderInfo createGroupOrderInfo) {
        // The group response holds at most one goods item; it is wrapped in a list, and a null
        // item gives an empty list that clears the adapter.
        showReceiver(createGroupOrderInfo.getReceiverBean());
        List<GoodsItemBean> goodsItemBeans = new ArrayList<>();
        GoodsItemBean goodsItemBean = createGroupOrderInfo.getGoodsItemBean();
        if (goodsItemBean != null) {
            goodsItemBeans.add(goodsItemBean);
        }
        goodsAdapter.setNewData(goodsItemBeans);
        tvGoodsQty.setText(String.format("共%d件商品", createGroupOrderInfo.getTotal()));
        //积分抵扣设置
        deductMoney = createGroupOrderInfo.getDeductMoney();
        // Only deductMoney and marketPrice are refreshed here; deductCredit keeps whatever value
        // it already held.
        marketPrice = createGroupOrderInfo.getMarketPrice();
        switchUseIntegral.setEnabled(true);
        SpanUtils.with(tvIntegralDeduction).append(String.format(" %s 积分可抵扣", NumberFormatUtils.formatNumber(createGroupOrderInfo.getDeductCredit()))).append(String.format("%s元", NumberFormatUtils.formatNumber(createGroupOrderInfo.getDeductMoney()))).setForegroundColor(ContextCompat.getColor(context, R.color.public_text_theme)).create();
        //运费设置
        if (createGroupOrderInfo.getDispatchPrice() > 0.0f) {
            tvFreight.setText(String.format("%s元", NumberFormatUtils.formatNumber(createGroupOrderInfo.getDispatchPrice())));
        }
        //余额支付
        SpanUtils.with(rbtnBalancePayment).append("余额支付").appendLine().append(String.format("可用余额 ￥%.2f", createGroupOrderInfo.getBalance())).setForegroundColor(ContextCompat.getColor(context, R.color.public_common_text_light)).setFontSize(12, true).create();
        //佣金支付
        SpanUtils.with(rbtnCommissionPayment).append("佣金支付").appendLine().append(String.format("可用余额 ￥%.2f", createGroupOrderInfo.getCommission())).setForegroundColor(ContextCompat.getColor(context, R.color.public_common_text_light)).setFontSize(12, true).create();
        //实付金额
        SpanUtils.with(tvPayAmount).append("实付金额").append(String.format(" ￥%s", NumberFormatUtils.formatNumber(createGroupOrderInfo.getMarketPrice()))).setForegroundColor(ContextCompat.getColor(context, R.color.public_text_theme)).create();
    }

    @Override
    public void resetForm() {
        // Records RESULT_OK and routes to the main page; this activity is not finished here.
        setResult(Activity.RESULT_OK);
        RouterHelper.navigate(context, "/app/Main1Activity");
    }

    /**
     * 显示收货人信息
     */
    private void showReceiver(ReceiveAddressBean receiverAddress) {
        // A null receiver is stored as well, which clears any earlier selection and brings back
        // the select prompt.
        this.receiverAddress = receiverAddress;
        if (this.receiverAddress == null) {
            tvSelectReceiver.setVisibility(View.VISIBLE);
            rlReceiverInfo.setVisibility(View.GONE);
        } else {
            tvSelectReceiver.setVisibility(View.GONE);
            rlReceiverInfo.setVisibility(View.VISIBLE);
            tvReceiverName.setText(this.receiverAddress.getNickName());
            tvPhoneNumber.setText(this.receiverAddress.getPhoneNumber());
            String area = this.receiverAddress.getArea();
            String detailAddress = this.receiverAddress.getDetailAddress();
            // The area and the detail are joined with no separator; for example "A区" and "B路1号"
            // become "A区B路1号".
            tvDetailAddress.setText(area + detailAddress);
        }
    }

    /**
     * 设置加载提示
     */
    private void setLoadingVisible(boolean isVisible) {
        if (loadingDialog == null) {
            // Created lazily on the first show or hide call and reused for every later call.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (isVisible) {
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
        // Empty or null messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        // Finishing the activity is all this does; the cancel branch of the pay result relies on
        // it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current receiver untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 0x110) {
            // The picked address arrives as a Serializable under the key of ReceiveAddressBean's
            // simple class name; data and its extras are dereferenced directly, so a RESULT_OK
            // from the picker must carry both.
            showReceiver((ReceiveAddressBean) data.getExtras().getSerializable(ReceiveAddressBean.class.getSimpleName()));
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
