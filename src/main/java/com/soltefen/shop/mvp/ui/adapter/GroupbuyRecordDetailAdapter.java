/*
 * Fills each group-buy record row of item_groupbuy_record_detail with a title, a creation time and
 * an amount. The layout is fixed in the constructor, so callers pass only the list.
 */
package com.soltefen.shop.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GroupbuyRecordDetailBean;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;

/**
 * 功能描述：拼团记录 adapter
 */
public class GroupbuyRecordDetailAdapter extends BaseQuickAdapter<GroupbuyRecordDetailBean, BaseViewHolder> {

    public GroupbuyRecordDetailAdapter(@Nullable List<GroupbuyRecordDetailBean> data) {
        super(R.layout.item_groupbuy_record_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupbuyRecordDetailBean item) {
        // The time string is shown exactly as received, and the amount is the NumberFormatUtils
        // output followed by the 元 unit.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_price, NumberFormatUtils.formatNumber(item.getMoney()) + "元");
    }
}
