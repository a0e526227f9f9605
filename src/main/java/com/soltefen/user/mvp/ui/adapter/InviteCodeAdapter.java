/*
 * Lists invite codes. Each row gets the code, its show time in parentheses, and the tv_copy view
 * passed on to the same helper chain.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.InviteCodeBean;

import java.util.List;

public class InviteCodeAdapter extends BaseQuickAdapter<InviteCodeBean, BaseViewHolder> {

    public InviteCodeAdapter(@Nullable List<InviteCodeBean> data) {
        super(R.layout.item_invite_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteCodeBean item) {
        // The show time is wrapped in parentheses, so a value of 10:00 appears as "(10:00)".
        helper.setText(R.id.tv_invite_code, item.getCode())
                .setText(R.id.tv_time, String.format("(%s)", item.getShowTime()))
                .addOnClickListener(R.id.tv_copy);
    }
}
