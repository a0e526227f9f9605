/*
 * Adds a receive address, or edits the one passed under the key "ReceiveAddressBean": receiver,
 * phone, the area chosen with the province / city / area picker (three columns filled from the
 * lists AddReceiveAddressPresenter builds from assets/province.json), detail address and the
 * default flag. 保存 sends it through the presenter, which closes the screen once the server has
 * saved it.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.DaggerAddReceiveAddressComponent;
import com.soltefen.user.mvp.contract.AddReceiveAddressContract;
import com.soltefen.user.mvp.presenter.AddReceiveAddressPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.armscomponent.commonsdk.entity.ProvinceEntity;
import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

/**
 * 新增/编辑收货地址
 */
public class AddReceiveAddressActivity extends BaseActivity<AddReceiveAddressPresenter>
        implements AddReceiveAddressContract.View {

    @BindView(R2.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R2.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R2.id.tv_area)
    TextView tvArea;
    /**
     * Holds the three picker columns; shown by showAddressPicker and hidden again once an area is
     * picked.
     */
    @BindView(R2.id.ll_area_picker)
    View llAreaPicker;
    /**
     * Province column; llCity and llDistrict to its right are refilled as each level is chosen.
     */
    @BindView(R2.id.ll_province)
    LinearLayout llProvince;
    @BindView(R2.id.ll_city)
    LinearLayout llCity;
    @BindView(R2.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R2.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R2.id.cb_default)
    CheckBox cbDefault;

    /**
     * 编辑的地址, 新增时是一个新的空地址 (id 为 0)
     */
    private ReceiveAddressBean address;

    /**
     * 打开新增 (address 为 null) 或编辑页
     */
    public static void start(Activity activity, @Nullable ReceiveAddressBean address) {
        Intent intent = new Intent(activity, AddReceiveAddressActivity.class);
        if (address != null) {
            // The key is the class's simple name, the same key initData reads; without the extra
            // the screen opens in add mode.
            intent.putExtra(ReceiveAddressBean.class.getSimpleName(), address);
        }
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and fills its @Inject fields.
        DaggerAddReceiveAddressComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_receive_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        address = (ReceiveAddressBean) getIntent().getSerializableExtra(ReceiveAddressBean.class.getSimpleName());
        // A fresh bean means onSaveClicked can always write into address, whether adding or
        // editing.
        if (address == null) {
            address = new ReceiveAddressBean();
            setTitle(R.string.address_add_title);
        } else {
            etReceiverName.setText(address.getNickName());
            etPhoneNumber.setText(address.getPhoneNumber());
            tvArea.setText(address.getArea());
            etDetailAddress.setText(address.getDetailAddress());
            // Only isDefault == 1 ticks the box; any other value leaves it unticked.
            cbDefault.setChecked(address.getIsDefault() == 1);
        }
        // Called with false when the screen opens; a tap on the area calls it with true.
        mPresenter.loadProvinces(false);
    }

    @OnClick(R2.id.tv_area)
    public void onAreaClicked() {
        mPresenter.loadProvinces(true);
    }

    @OnClick(R2.id.btn_save)
    public void onSaveClicked() {
        address.setNickName(etReceiverName.getText().toString().trim());
        address.setPhoneNumber(etPhoneNumber.getText().toString().trim());
        // Stores the text exactly as shown, from pickArea or the edited address; unlike the other
        // fields it is not trimmed.
        address.setArea(tvArea.getText().toString());
        address.setDetailAddress(etDetailAddress.getText().toString().trim());
        address.setIsDefault(cbDefault.isChecked() ? 1 : 0);
        mPresenter.saveAddress(address);
    }

    @Override
    public void showAddressPicker(ArrayList<ProvinceEntity> provinces, ArrayList<ArrayList<String>> cityNames,
                                  ArrayList<ArrayList<ArrayList<String>>> areaNames) {
        List<String> provinceNames = new ArrayList<>();
        for (ProvinceEntity province : provinces) {
            provinceNames.add(province.getName());
        }
        llAreaPicker.setVisibility(View.VISIBLE);
        // Clears the lower columns left from an earlier opening; fillColumn clears the province
        // column itself.
        llCity.removeAllViews();
        llDistrict.removeAllViews();
        // i indexes provinces, j the cities of province i and k the areas of city j, all in the
        // three parallel lists.
        fillColumn(llProvince, provinceNames, i -> {
            // Picking another province drops the old areas; the city column is refilled by
            // fillColumn below.
            llDistrict.removeAllViews();
            fillColumn(llCity, cityNames.get(i), j -> {
                List<String> areas = areaNames.get(i).get(j);
                // 没有地区的城市 (地区列表只有一个空串) 选中城市即完成
                if (areas.size() == 1 && areas.get(0).isEmpty()) {
                    // The city with its empty area string finishes the pick, so the text holds
                    // only province and city.
                    pickArea(provinceNames.get(i), cityNames.get(i).get(j), "");
                    return;
                }
                // E.g. i = 0, j = 1, k = 2 picks provinceNames[0], cityNames[0][1] and areas[2].
                fillColumn(llDistrict, areas, k -> pickArea(provinceNames.get(i), cityNames.get(i).get(j), areas.get(k)));
            });
        });
    }

    private void pickArea(String province, String city, String area) {
        // With names P, C and A the text is "P C A"; an empty area gives "P C".
        tvArea.setText(TextUtils.isEmpty(area) ? province + " " + city : province + " " + city + " " + area);
        llAreaPicker.setVisibility(View.GONE);
    }

    /**
     * 一列选项: 每个名字一行, 点中的一行高亮并回调它的序号
     */
    private void fillColumn(LinearLayout column, List<String> names, OnPicked onPicked) {
        // Removes earlier rows so a refilled column is not appended to.
        column.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.address_picker_item_padding);
        for (int i = 0; i < names.size(); i++) {
            TextView item = new TextView(this);
            item.setText(names.get(i));
            item.setPadding(padding, padding, padding, padding);
            // A final copy of i lets the click lambda capture this row's index.
            final int index = i;
            item.setOnClickListener(v -> {
                // Every child is a TextView added by this method, so the cast holds; the clicked
                // row gets address_picked and the others address_text.
                for (int c = 0; c < column.getChildCount(); c++) {
                    ((TextView) column.getChildAt(c)).setTextColor(ContextCompat.getColor(this,
                            c == index ? R.color.address_picked : R.color.address_text));
                }
                // The callback runs after the highlight, so it may refill the next column at once.
                onPicked.onPicked(index);
            });
            item.setTextColor(ContextCompat.getColor(this, R.color.address_text));
            column.addView(item);
        }
    }

    private interface OnPicked {
        void onPicked(int index);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        // The presenter calls this once the address is saved, closing the screen.
        finish();
    }
}
