/*
 * Lists top-level shop categories by name and marks as selected the one row whose adapter position
 * equals selectedPosition.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GoodsClassifyBean;

import java.util.List;

/**
 * 商城分类Adapter
 */
public class GoodsClassifyAdapter extends BaseQuickAdapter<GoodsClassifyBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is selected before any call.
     */
    private int selectedPosition = 0;

    public GoodsClassifyAdapter(@Nullable List<GoodsClassifyBean> data) {
        super(R.layout.item_goods_classify,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsClassifyBean data) {
        int index = holder.getAdapterPosition();
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(data.getTitle());
        // Only the row at selectedPosition gets the selected state; all other rows are reset to
        // unselected.
        tv_name.setSelected(index == selectedPosition);

    }

    public void setSelectedPosition(int index) {
        this.selectedPosition = index;
        // A full refresh rebinds every row, which clears the old selection and sets the new one.
        notifyDataSetChanged();
    }
}
