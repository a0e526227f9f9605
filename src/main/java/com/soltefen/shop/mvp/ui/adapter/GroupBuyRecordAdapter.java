/*
 * Binds group-buy records with image, status text, title, a time line, order number and price,
 * then picks action buttons and a status badge by status. Every bind first resets all four
 * buttons, and then the branch for status -1, 1, 2 or 3 turns on the buttons that status needs.
 * Click handling for the buttons is registered in the final chain and is left to the adapter's
 * child-click listener.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GroupBuyRecordBean;

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;
import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;

public class GroupBuyRecordAdapter extends BaseQuickAdapter<GroupBuyRecordBean, BaseViewHolder> {

    private int timeType;
    public GroupBuyRecordAdapter( @Nullable List<GroupBuyRecordBean> data) {
        super(R.layout.item_group_buy_record,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyRecordBean data) {

        // All four buttons are passed false first, so each status branch only names the buttons it
        // needs, and a recycled row starts from the same baseline.
        holder.setGone(R.id.btn_cancel_group_buy,false)
                .setGone(R.id.btn_select_packup,false)
                .setGone(R.id.btn_detail,false)
                .setGone(R.id.btn_conversion_consignment,false);
        holder.setGone(R.id.tv_order_sn,true);

        ImageView iv_icon = holder.getView(R.id.iv_icon);
       ImageLoaderUtils.loadImage(mContext,data.getImageUrl(),iv_icon);
        holder.setText(R.id.tv_status,data.getStatusText());
        int status = data.getStatus();
        // Status -1 uses the yellow badge with detail and cancel, as the existing comment says.
        if (status == -1) {
            //展示取消团购和详情
            holder.setBackgroundRes(R.id.tv_status,R.drawable.public_shape_radius5_yellow)
                    .setGone(R.id.btn_detail,true)
                    .setGone(R.id.btn_cancel_group_buy,true);

        }else if (status == 1) {
            // Status 1 turns on the pickup-select button and uses the green badge; the
            // conversion-to-consignment button is added only when deliverType is 1.
            holder.setGone(R.id.btn_select_packup,true);
            int deliverType = data.getDeliverType();
            if (deliverType == 1) {
                holder.setGone(R.id.btn_conversion_consignment,true);
            }
            holder.setBackgroundRes(R.id.tv_status,R.drawable.public_shape_radius5_green);
        }else if (status == 2) {
            // Status 2 uses the green badge and passes false for the order-number line.
            holder.setGone(R.id.tv_order_sn,false);
            holder.setBackgroundRes(R.id.tv_status,R.drawable.public_shape_radius5_green);
        }else if (status == 3) {
            // Status 3 only changes the badge to red and turns on no buttons.
            holder.setBackgroundRes(R.id.tv_status,R.drawable.public_shape_radius5_red);
        }

        // When timeType is 2, the line shows the consignment label with getGementTime; any other
        // value shows the start time under the other label.
        holder.setText(R.id.tv_title,data.getTitle())
                .setText(R.id.tv_bingo_time,String.format(timeType == 2 ? "寄售时间: %s" :"拼中时间: %s",timeType == 2 ?data.getGementTime() : data.getStartTime()))
                .setText(R.id.tv_order_sn,String.format("订单:%s",data.getOrderSn()))
                .setText(R.id.tv_price,String.format("￥%s",NumberFormatUtils.formatNumber(data.getMarketPrice())))
                .addOnClickListener(R.id.btn_detail)
                .addOnClickListener(R.id.btn_cancel_group_buy)
                .addOnClickListener(R.id.btn_select_packup)
                .addOnClickListener(R.id.btn_conversion_consignment);

    }
}
