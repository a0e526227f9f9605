/*
 * Binds balance records: the amount in bold followed by a unit chosen from the record type, plus
 * the title and time.
 */
package com.soltefen.user.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.BalanceRecordBean;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;

public class BalanceRecordAdapter extends BaseQuickAdapter<BalanceRecordBean, BaseViewHolder> {
    public BalanceRecordAdapter(@Nullable List<BalanceRecordBean> data) {
        super(R.layout.item_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceRecordBean item) {
        // The span is built on tv_money. Type 0 appends 元 and any other type appends 积分, so type 1
        // with money 5 shows the formatted 5 followed by 积分.
        SpanUtils.with(helper.<TextView>getView(R.id.tv_money))
            .append(NumberFormatUtils.formatNumber(item.getMoney())).setBold()
            .append(item.getType() == 0 ? "元" : "积分")
            .create();
         helper.setText(R.id.tv_content, item.getTitle())
                 .setText(R.id.tv_time, item.getTime());
    }
}
