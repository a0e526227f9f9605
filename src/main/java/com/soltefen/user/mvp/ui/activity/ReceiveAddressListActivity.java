/*
 * The receive-address list (route /user/ReceiveAddressListActivity): pages the addresses through
 * ReceiveAddressListPresenter (pull to refresh, load more at the end), deletes a row with its
 * 删除, opens a row in AddReceiveAddressActivity with its 编辑, and adds a new address. Opened with
 * the boolean extra "isSelect", a tapped row is handed back to the caller under the key
 * "ReceiveAddressBean" (RESULT_OK) and the screen closes. Coming back from the add/edit screen
 * loads the list again.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.DaggerReceiveAddressListComponent;
import com.soltefen.user.mvp.contract.ReceiveAddressListContract;
import com.soltefen.user.mvp.presenter.ReceiveAddressListPresenter;
import com.soltefen.user.mvp.ui.adapter.ReceiveAddressAdapter;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

/**
 * 收货地址列表; isSelect 为 true 时点选一个地址返回给调用方
 */
@Route(path = "/user/ReceiveAddressListActivity")
public class ReceiveAddressListActivity extends BaseActivity<ReceiveAddressListPresenter>
        implements ReceiveAddressListContract.ReceiveAddressListView {

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_address)
    RecyclerView rvAddress;

    /**
     * Supplied by the component in setupActivityComponent. Rows come from the presenter; this
     * class never fills the adapter itself.
     */
    @Inject
    ReceiveAddressAdapter addressAdapter;

    /**
     * Read once in initData. While it is false, a tap on a row does nothing, and only the delete
     * and edit child views respond.
     */
    private boolean isSelect;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReceiveAddressListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_receive_address_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        if (isSelect) {
            setTitle(R.string.address_select_title);
        }
        // Built in code and set once. The adapter shows it whenever it holds no rows.
        TextView emptyView = new TextView(this);
        emptyView.setText(R.string.address_empty);
        emptyView.setGravity(Gravity.CENTER);
        addressAdapter.setEmptyView(emptyView);
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isSelect) {
                Intent data = new Intent();
                data.putExtra(ReceiveAddressBean.class.getSimpleName(), addressAdapter.getItem(position));
                // setResult is called before finish so that the chosen address reaches the caller.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is looked up before the view id is compared. Delete passes only the address
            // id to the presenter, while edit hands the whole bean to the edit screen.
            ReceiveAddressBean item = addressAdapter.getItem(position);
            if (view.getId() == R.id.tv_del) {
                // The row is not removed from the adapter here. The list changes through whatever
                // the presenter reports back.
                mPresenter.removeAddress(item.getId());
            } else if (view.getId() == R.id.tv_editor) {
                AddReceiveAddressActivity.start(this, item);
            }
        });
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.setAdapter(addressAdapter);
        // true restarts from the first page and false asks for the next page. onRestart reuses the
        // same true load.
        refreshLayout.setOnRefreshListener(layout -> mPresenter.loadAddressList(true));
        refreshLayout.setOnLoadMoreListener(layout -> mPresenter.loadAddressList(false));
    }

    @Override
    protected void onRestart() {
        // onRestart runs whenever the activity returns from the stopped state, not only after the
        // add/edit screen. Coming back from the background or from any other screen therefore also
        // reloads the first page.
        super.onRestart();
        // 从新增/编辑页返回: 重新加载
        mPresenter.loadAddressList(true);
    }

    @OnClick(R2.id.tv_add_address)
    public void onAddClicked() {
        // Passing null opens the screen with no address, unlike the edit button, which passes the
        // tapped row's bean.
        AddReceiveAddressActivity.start(this, null);
    }

    @Override
    public void hideLoading() {
        // Only the refresh indicator ends here; the load-more indicator ends in finishLoadMore.
        // Each load must end with the callback matching its kind, or that indicator keeps
        // spinning.
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }
}
