/*
 * Binds withdrawal records, showing the amount in bold followed by a unit, plus the title, the
 * status text and the time.
 */
package com.soltefen.user.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordBean;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordBean, BaseViewHolder> {
    public WithdrawalRecordAdapter(@Nullable List<WithdrawalRecordBean> data) {
        super(R.layout.item_withdrawal_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordBean item) {
        // The unit here is always 元, unlike the balance rows, whose unit depends on the record
        // type.
        SpanUtils.with(helper.<TextView>getView(R.id.tv_money))
                .append(NumberFormatUtils.formatNumber(item.getMoney())).setBold()
                .append("元")
                .create();
        // getStatusText is shown exactly as the bean returns it; no status code is mapped here.
        helper.setText(R.id.tv_content, item.getTitle())
                .setText(R.id.tv_status, item.getStatusText())
                .setText(R.id.tv_time, item.getTime());
    }
}
