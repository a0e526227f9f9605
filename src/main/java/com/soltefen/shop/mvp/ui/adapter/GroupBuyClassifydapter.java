/*
 * Shows group-buy categories as an icon loaded through ImageLoaderUtils.loadIcon plus the category
 * name; no click handling is set up here.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GroupBuyClassifyBean;

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

/**
 * 拼团分类Adapter
 */
public class GroupBuyClassifydapter extends BaseQuickAdapter<GroupBuyClassifyBean, BaseViewHolder> {
    public GroupBuyClassifydapter(@Nullable List<GroupBuyClassifyBean> data) {
        super(R.layout.item_group_buy_classify,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyClassifyBean data) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        ImageLoaderUtils.loadIcon(mContext,data.getImageUrl(),iv_icon);

        holder.setText(R.id.tv_name,data.getName());
    }
}
