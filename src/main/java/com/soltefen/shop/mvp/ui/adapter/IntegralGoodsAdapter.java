/*
 * Binds GoodsBean items to a layout chosen by the caller, much like GroupGoodsAdapter. Here the
 * price is styled with SpanUtils, and the sales count is always written, so the layout must
 * contain tv_sales_qty.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GoodsBean;

import java.text.DecimalFormat;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

public class IntegralGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public IntegralGoodsAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        ImageLoaderUtils.loadImage(mContext, item.getImageUrl(), imageView);
        // setFontSize applies to the span appended just before it, so only the number is drawn at
        // 18dp while the ¥ sign keeps the TextView's own size. create() then writes the result
        // into tv_price.
        SpanUtils.with(helper.getView(R.id.tv_price))
                .append("¥").append(new DecimalFormat("###.####").format(item.getMarketPrice())).setFontSize(18, true)
                .create();

        // The count goes in after the "销售:" label and two spaces, so a count of 7 reads "销售:  7".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_sales_qty, String.format("销售:  %d", item.getSalesQty()));
    }
}
