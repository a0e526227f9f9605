/*
 * Binds group-buy goods cards with image, title, required group size, a market price and a
 * struck-through product price, both prices formatted through NumberFormatUtils.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GoodsBean;

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;
import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;

/**
 * 拼团商品
 */
public class GroupBuyGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public GroupBuyGoodsAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_group_goods,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean data) {

        ImageView imageView = holder.getView(R.id.iv_icon);
        ImageLoaderUtils.loadImage(mContext,data.getImageUrl(),imageView);

        TextView originalPrice = holder.getView(R.id.tv_original_price);
        // setFlags replaces the paint's whole flag set with the strike-through flag, so
        // productPrice is drawn crossed out beside the market price.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice.setText(String.format("￥%s", NumberFormatUtils.formatNumber(data.getProductPrice())));

        // The group size shows as, for example, "@5人团", and each price as "￥" followed by the
        // formatted number.
        holder.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_group_num,String.format("@%d人团",data.getGroupNum()))
                .setText(R.id.tv_market_price,String.format("￥%s",NumberFormatUtils.formatNumber(data.getMarketPrice())))
                .addOnClickListener(R.id.btn_go_group_buy);

    }
}
