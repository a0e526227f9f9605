/*
 * Shows the shopping cart: rows come from the presenter, while the totals and the check-all state
 * come from the server's summary in showShoppingCart. Row buttons and the footer call the
 * presenter to toggle selection, change quantity, remove a row or clear the cart. When the
 * presenter hands back the adapter's own list after changing rows, showCartBeans asks it for fresh
 * data, so the totals shown are the server's. A bus event with the tag shopupdate_shopping_cart
 * also reloads, and settling opens order creation only if some row is selected.
 */
package com.soltefen.shop.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltefen.shop.R;
import com.soltefen.shop.R2;
import com.soltefen.shop.di.component.ShoppingCartComponentImpl;
import com.soltefen.shop.mvp.contract.ShopCartContract;
import com.soltefen.shop.mvp.model.entity.ShopCartBean;
import com.soltefen.shop.mvp.model.entity.ShoppingCartInfo;
import com.soltefen.shop.mvp.presenter.ShoppingCartPresenter;
import com.soltefen.shop.mvp.ui.activity.CreateOrederActivity;
import com.soltefen.shop.mvp.ui.adapter.ShopCartAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;

import org.simple.eventbus.Subscriber;

/**
 * 功能描述：购物车 (主页第三个标签): 选中一行或全部、改数量、删除、清空, 结算选中的商品; 合计以服务器的为准
 */
@Route(path = "/shop/ShoppingCartFragment")
public class ShoppingCartFragment extends BaseFragment<ShoppingCartPresenter> implements ShopCartContract.View {

    /**
     * 与 presenter 里的是同一个 adapter, presenter 在改动成功后直接改它的行
     */
    @Inject
    ShopCartAdapter adapter;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows whether every row is selected, as last reported by the server.
     */
    @BindView(R2.id.ibtn_check_all)
    ImageView ibtnCheckAll;
    @BindView(R2.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R2.id.btn_settle)
    Button btnSettle;

    /**
     * Inflated once in initData and left as the adapter's empty view for the fragment's life.
     */
    private View emptyView;
    /**
     * Server's check-all flag from the last showShoppingCart; a check-all click sends 0 when it is
     * true and 1 when it is false.
     */
    private boolean checkAll;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view; its injection writes the adapter
        // field.
        ShoppingCartComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_cart, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.public_empty_page, recyclerView, false);
        ((TextView) emptyView).setText(R.string.shop_cart_empty);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            ShopCartBean item = adapter.getItem(position);
            int id = view.getId();
            if (id == R.id.ibtn_check) {
                // Toggles: selected 1 sends 0, any other value sends 1.
                mPresenter.updateSelected(item.getId(), item.getSelected() == 1 ? 0 : 1);
            } else if (id == R.id.ibtn_add_goods) {
                // No upper limit is checked here; the presenter gets total + 1, e.g. 3 becomes 4.
                mPresenter.updateTotal(item.getId(), item.getTotal() + 1);
            } else if (id == R.id.ibtn_subtract_goods) {
                // A row at quantity 1 ignores the minus button, so this screen never asks for less
                // than 1.
                if (item.getTotal() > 1) {
                    mPresenter.updateTotal(item.getId(), item.getTotal() - 1);
                }
            } else if (id == R.id.ibtn_del_goods) {
                mPresenter.removeItem(item.getId());
            }
        });
        // The spinner is stopped later in resetCart.
        refreshLayout.setOnRefreshListener(refresh -> mPresenter.requestData());
    }

    @OnClick({R2.id.ibtn_check_all, R2.id.tv_check_all, R2.id.tv_clear, R2.id.btn_settle})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The round icon and its label do the same thing.
        if (id == R.id.ibtn_check_all || id == R.id.tv_check_all) {
            if (!adapter.getData().isEmpty()) {
                // 没有 id: 所有行
                mPresenter.updateSelected(null, checkAll ? 0 : 1);
            }
        } else if (id == R.id.tv_clear) {
            // An empty cart makes no request.
            if (!adapter.getData().isEmpty()) {
                mPresenter.clearCart();
            }
        } else if (id == R.id.btn_settle) {
            // The first selected row found is enough to open order creation; the loop stops there.
            for (ShopCartBean item : adapter.getData()) {
                if (item.getSelected() == 1) {
                    CreateOrederActivity.startFromCart(mContext, 1);
                    return;
                }
            }
            // Reached only when no row has selected == 1, including an empty cart.
            showMessage(getString(R.string.shop_cart_select_first));
        }
    }

    /**
     * 商品加入购物车后 (商品详情发出) 重新加载
     */
    @Subscriber(tag = "shopupdate_shopping_cart")
    private void onCartUpdated(String tag) {
        // The string argument is not used; any post on this tag reloads the cart.
        mPresenter.requestData();
    }

    /**
     * 服务器的合计: 选中的件数、金额 (和抵扣积分), 是否全选
     */
    @Override
    public void showShoppingCart(ShoppingCartInfo info) {
        // Kept for the next check-all click.
        checkAll = info.isCheckAll();
        ibtnCheckAll.setImageResource(checkAll ? R.mipmap.ic_radio_on : R.mipmap.ic_radio_off);
        StringBuilder total = new StringBuilder(String.format("合计：￥%s", NumberFormatUtils.formatNumber(info.getTotalPrice())));
        // Credits are added only when above zero, giving "合计：￥<price>+<credits>积分"; otherwise just
        // the price part.
        if (info.getDeductCredit() > 0f) {
            total.append(String.format("+%s积分", NumberFormatUtils.formatNumber(info.getDeductCredit())));
        }
        tvTotalPrice.setText(total);
        // Shows the selected count from the server, e.g. 3 gives "结算(3)".
        btnSettle.setText(String.format("结算(%d)", info.getTotal()));
    }

    @Override
    public void showCartBeans(List<ShopCartBean> list) {
        // Identity (==), not equals: only the adapter's own list instance counts as changed rows;
        // any other list replaces the rows.
        if (list == adapter.getData()) {
            // presenter 改过了这些行 (选中、数量、删除): 合计向服务器重取
            mPresenter.requestData();
        } else {
            adapter.setNewData(list);
        }
    }

    /**
     * 清空之后
     */
    @Override
    public void showCartEmpty() {
        // Clearing the rows lets the empty view set in initData show.
        adapter.setNewData(null);
    }

    @Override
    public void resetCart() {
        // Guards against this call arriving when the refresh layout is not bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }
}
