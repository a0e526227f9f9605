/*
 * Binds each GoodsBean to one row of a layout chosen by the caller: it loads the product image,
 * writes the title and a ¥-prefixed market price, and fills in the sales count only when the
 * layout has that view.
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

public class GroupGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GroupGoodsAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        ImageLoaderUtils.loadImage(mContext, item.getImageUrl(), imageView);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "¥" + new DecimalFormat("###.####").format(item.getMarketPrice()));
        TextView textView = helper.getView(R.id.tv_sales_qty);
        // Because of this check, one class can serve layouts with or without tv_sales_qty.
        if (textView != null) {
            textView.setText(String.format("销量 %d", item.getSalesQty()));
        }
    }
}
