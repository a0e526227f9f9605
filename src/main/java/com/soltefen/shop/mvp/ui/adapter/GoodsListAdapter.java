/*
 * Binds goods cards with image, title, price and an optional sales count; the caller supplies the
 * card layout.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GoodsBean;

import java.text.DecimalFormat;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {


    /**
     * The layout is passed in, so any card layout works as long as it has imageView, tv_title and
     * tv_price.
     */
    public GoodsListAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean data) {

        ImageView imageView = holder.getView(R.id.imageView);
       ImageLoaderUtils.loadImage(mContext,data.getImageUrl(),imageView);
        holder.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_price,"¥" + new DecimalFormat("###.####").format(data.getMarketPrice()));

        TextView tvSalesQty = holder.getView(R.id.tv_sales_qty);
        // The sales line is optional: a layout without tv_sales_qty makes getView return null, and
        // the count is skipped.
        if (tvSalesQty != null) {
            tvSalesQty.setText(String.format("销量 %d",data.getSalesQty()));
        }
    }
}
