/*
 * Renders one goods line of an order with image, title, option, quantity and a price string that
 * can include points.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GoodsItemBean;

import java.text.DecimalFormat;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

/**
 * 订单商品项Adapter
 */
public class GoodsItemAdapter extends BaseQuickAdapter<GoodsItemBean, BaseViewHolder> {

    public GoodsItemAdapter(@Nullable List<GoodsItemBean> data) {
        super(R.layout.item_goods_item,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsItemBean data) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
       ImageLoaderUtils.loadImage(mContext,data.getImageUrl(),iv_icon);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("¥");
        // "###.####" drops trailing zeros and keeps up to four decimals, so 12.50 prints as "12.5"
        // and 8.0 prints as "8".
        DecimalFormat df = new DecimalFormat("###.####");
        stringBuilder.append(df.format(data.getMarketPrice()));
        // Points are added only when they are positive, so price 10 with 200 deductio integral
        // gives "¥10+200积分".
        if (data.getDeductioIntegral() > 0) {
            stringBuilder.append("+");
            stringBuilder.append(df.format(data.getDeductioIntegral()));
            stringBuilder.append("积分");
        }

        // An empty or null option title shows "默认", and the total is shown as, for example, "x3".
        holder.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_specs, TextUtils.isEmpty(data.getOptionTitle()) ? "默认" : data.getOptionTitle())
                .setText(R.id.tv_price, stringBuilder.toString())
                .setText(R.id.tv_count, String.format("x%d",data.getTotal()));
    }
}
