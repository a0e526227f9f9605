/*
 * Binds one second-level category cell with its icon and title; GoodsSubClassifyAdapter uses it as
 * the inner grid adapter and handles its item clicks.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GoodsSubClassifyBean;

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

/**
 * 二级分类Adapter
 */
public class GoodsSubClassify2Adapter extends BaseQuickAdapter<GoodsSubClassifyBean, BaseViewHolder> {
    public GoodsSubClassify2Adapter(@Nullable List<GoodsSubClassifyBean> data) {
        super(R.layout.item_goods_sub_classify2,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsSubClassifyBean data) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        ImageLoaderUtils.loadImage(mContext,data.getImageUrl(),iv_icon);
        TextView    tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(data.getTitle());
    }
}
