/*
 * Renders one order card per OrderBean. Each bind first makes a fixed set of calls on the six
 * action buttons, then picks a status label and button set from the order status. It then fills a
 * nested non-scrolling goods list, a price summary and the creation time. Row views are recycled,
 * so every bind repeats the whole setup rather than relying on state left by an earlier order.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GoodsItemBean;
import com.soltefen.shop.mvp.model.entity.OrderBean;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;

/**
 * 功能描述：订单列表
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderListAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // All binding is delegated to bindOrder.
        bindOrder(helper, item);
    }


    /**
     * 绑定订单数据
     */
    private void bindOrder(BaseViewHolder helper, OrderBean item) {
        // These twelve button calls come before the null check, so they run for every row,
        // including one whose item is null.
        helper.setGone(R.id.btn_cancel_order, false);
        helper.setGone(R.id.btn_payment, false);
        helper.setGone(R.id.btn_logistics_detail, false);
        helper.setGone(R.id.btn_confirm_receive, false);
        helper.setGone(R.id.btn_evaluate, false);
        helper.setGone(R.id.btn_order_detail, false);
        helper.addOnClickListener(R.id.btn_cancel_order);
        helper.addOnClickListener(R.id.btn_payment);
        helper.addOnClickListener(R.id.btn_logistics_detail);
        helper.addOnClickListener(R.id.btn_confirm_receive);
        helper.addOnClickListener(R.id.btn_evaluate);
        helper.addOnClickListener(R.id.btn_order_detail);

        // A null order returns early, leaving the status, goods list, price and time from any
        // earlier binding of this row.
        if (item == null)
            return;

        // Any status other than 0 to 3 keeps the label 未知 and makes none of the case-specific
        // button calls.
        String status_string = "未知";
        switch (item.getStatus()) {
            case 0:
                status_string = "待付款";
                helper.setGone(R.id.btn_payment, true);
                helper.setGone(R.id.btn_cancel_order, true);
                break;
            case 1:
                helper.setGone(R.id.btn_order_detail, true);
                status_string = "待发货";
                break;
            case 2:
                status_string = "待收货";
                helper.setGone(R.id.btn_logistics_detail, true);
                helper.setGone(R.id.btn_confirm_receive, true);
                break;
            case 3:
                // Status 3 styles the evaluate button by commentStatus. A value of 0 gives a red
                // border, red text, the button text 立即评价 and the label 待评价. Any other value gives
                // a black border, common text colour and " 已评价 " with padding spaces.
                helper.setVisible(R.id.btn_evaluate, true);
                helper.setGone(R.id.btn_order_detail, true);
                TextView btnEvaluate = helper.getView(R.id.btn_evaluate);
                btnEvaluate.setBackgroundResource(item.getCommentStatus() == 0 ? R.drawable.public_shape_red_border_radius30 : R.drawable.public_shape_black_border_radius30);
                btnEvaluate.setTextColor(ContextCompat.getColor(mContext, item.getCommentStatus() == 0 ? R.color.public_red : R.color.public_common_text));
                btnEvaluate.setText((item.getCommentStatus() == 0) ? "立即评价" : " 已评价 ");
                status_string = (item.getCommentStatus() == 0) ? "待评价" : " 已评价 ";
                break;
        }

        List<GoodsItemBean> goodslist = item.getGoodsItemList();
        //商品列表
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        //默认布局为LinearLayout方向为竖直方向
        if (rvGoods.getLayoutManager() == null) {
            // The layout manager is set only once per recycled RecyclerView. Turning off vertical
            // scrolling keeps the inner goods list from competing with the outer order list for
            // scroll gestures.
            rvGoods.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
        GoodsItemAdapter adapter = (GoodsItemAdapter) rvGoods.getAdapter();
        // The first bind creates a GoodsItemAdapter. Later binds of the same recycled row keep
        // that adapter and hand this order's goods list to its setNewData.
        if (rvGoods.getAdapter() == null) {
            adapter = new GoodsItemAdapter(goodslist);
            rvGoods.setAdapter(adapter);
        } else {
            adapter.setNewData(goodslist);
        }

        // The first segment keeps the default colour, and each setForegroundColor colours the
        // segment just before it. With a total of 3, a price of 25 and no credit, the text reads
        // 共3件商品，实付款￥25.00 with ￥25.00 in the theme colour. A credit above 0 appends +<formatted
        // credit>积分, also in the theme colour.
        SpanUtils.with(helper.getView(R.id.tv_price))
                .append(String.format("共%d件商品，实付款", item.getTotal()))
                .append(String.format("￥%.2f", item.getPrice())).setForegroundColor(ContextCompat.getColor(mContext, R.color.public_text_theme))
                .append(item.getDeductCredit() > 0 ? String.format("+%s积分", NumberFormatUtils.formatNumber(item.getDeductCredit())) : "")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.public_text_theme))
                .create();


        // The status text chosen in the switch is written only after the goods list and price are
        // filled in.
        helper.setText(R.id.tv_status, status_string).setText(R.id.tv_create_time, item.getCreateTime());

    }
}
