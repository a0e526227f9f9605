/*
 * Lists receive addresses, showing name, phone, the combined address and the default flag, and
 * passing the delete and edit views to the same helper.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;

public class ReceiveAddressAdapter extends BaseQuickAdapter<ReceiveAddressBean, BaseViewHolder> {

    /**
     * Accepts a raw List, so elements are only cast to ReceiveAddressBean when convert runs.
     */
    public ReceiveAddressAdapter(@Nullable List data) {
        super(R.layout.item_receive_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveAddressBean item) {
        // Area and detail are joined with no separator, so area AB and detail 12 give "AB12".
        // StringBuilder writes a null part as the text "null".
        StringBuilder address = new StringBuilder();
        address.append(item.getArea()).append(item.getDetailAddress());
        // tv_default receives true only when isDefault equals 1; any other value gives false.
        helper.setText(R.id.tv_receiver_name, item.getNickName())
                .setText(R.id.tv_phone_number, item.getPhoneNumber())
                .setText(R.id.tv_address, address)
                .setGone(R.id.tv_default, item.getIsDefault() == 1);
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.tv_editor);
    }
}
