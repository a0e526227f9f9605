/*
 * Binds one shopping-cart line per ShopCartBean: image, title, spec, price with an optional credit
 * part, check icon and quantity. It also passes the delete, check, add and subtract buttons to the
 * holder's addOnClickListener on every bind.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.ShopCartBean;

import java.text.DecimalFormat;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

/**
 * 功能描述：购物车列表
 */
public class ShopCartAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {

    public ShopCartAdapter(@Nullable List<ShopCartBean> data) {
        super(R.layout.item_shop_cart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageLoaderUtils.loadImage(mContext, item.getImageUrl(), iv_icon);
        // With a price of 19.9 and a deduct of 5, the text is ¥19.9+5积分. A deduct of 0 or less
        // leaves just ¥19.9.
        StringBuilder sbPrice = new StringBuilder("¥");
        sbPrice.append(new DecimalFormat("###.####").format(item.getPrice()));
        if (item.getDeduct() > 0f) {
            sbPrice.append("+").append(new DecimalFormat("###.####").format(item.getDeduct())).append("积分");
        }
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_specs, TextUtils.isEmpty(item.getOptionTitle()) ? "默认" : item.getOptionTitle())
                .setText(R.id.tv_price, sbPrice.toString())
                .setImageResource(R.id.ibtn_check, item.getSelected() == 1 ? R.mipmap.ic_radio_on : R.mipmap.ic_radio_off)
                .setText(R.id.tv_purchase_quantity, String.valueOf(item.getTotal()));

        // These four button calls are repeated on every bind because rows are recycled between
        // cart items.
        helper.addOnClickListener(R.id.ibtn_del_goods);
        helper.addOnClickListener(R.id.ibtn_check);
        helper.addOnClickListener(R.id.ibtn_add_goods);
        helper.addOnClickListener(R.id.ibtn_subtract_goods);
    }
}
