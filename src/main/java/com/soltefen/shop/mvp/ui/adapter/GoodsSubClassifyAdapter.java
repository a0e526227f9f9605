/*
 * Binds each top-level category as a titled section holding a three-column grid of its
 * subcategories, drawn by GoodsSubClassify2Adapter. The grid's layout manager and inner adapter
 * are created on a view's first bind and reused after recycling. A tap on a cell takes that
 * GoodsSubClassifyBean from the inner adapter and passes it to the listener set through
 * setOnSubClassifyClickListener.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GoodsClassifyBean;
import com.soltefen.shop.mvp.model.entity.GoodsSubClassifyBean;

import java.util.List;

/**
 * 二级分类列表
 */
public class GoodsSubClassifyAdapter extends BaseQuickAdapter<GoodsClassifyBean, BaseViewHolder> {

    /**
     * While this is null, subcategory taps are dropped.
     */
    private OnSubClassifyClickListener subClassifyClickListener;

    public GoodsSubClassifyAdapter(@Nullable List<GoodsClassifyBean> data) {
        super(R.layout.item_goods_sub_classify,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsClassifyBean data) {
        TextView tv_title = holder.getView(R.id.tv_title);
        // The title is framed on both sides, so "Fruit" shows as "一一 Fruit 一一".
        tv_title.setText(String.format("一一 %s 一一",data.getTitle()));

        List<GoodsSubClassifyBean> subClassifyList = data.getSubClassifyList();

        RecyclerView rv_sub_classify = holder.getView(R.id.rv_sub_classify);

        if (rv_sub_classify.getLayoutManager() ==null){
            // Three columns with vertical scrolling off, so the grid does not scroll on its own
            // inside the outer list.
            rv_sub_classify.setLayoutManager(new GridLayoutManager(mContext, 3){
                @Override
                public boolean canScrollVertically() {
                    // 禁止垂直滑动
                    return false;
                }
            });
        }
        GoodsSubClassify2Adapter goodsSubClassify2Adapter = (GoodsSubClassify2Adapter)rv_sub_classify.getAdapter();

        if (rv_sub_classify.getAdapter() == null){
            goodsSubClassify2Adapter = new GoodsSubClassify2Adapter(subClassifyList);
            // The listener reads the field when the tap happens, so a listener set after binding
            // still receives clicks.
            goodsSubClassify2Adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (subClassifyClickListener != null) {
                        // The tapped bean comes from the inner adapter, so it matches the section
                        // the grid shows now, not the one it was first built for.
                        subClassifyClickListener.onSubClassifyClick((GoodsSubClassifyBean) adapter.getItem(position));
                    }
                }
            });
            rv_sub_classify.setAdapter(goodsSubClassify2Adapter);
        }else {
            // A reused grid is given this section's subcategory list in place of the list from the
            // row it showed before.
            goodsSubClassify2Adapter.setNewData(subClassifyList);
        }

    }

    public void setOnSubClassifyClickListener(OnSubClassifyClickListener listener) {
        this.subClassifyClickListener = listener;
    }

    public interface OnSubClassifyClickListener{
        void onSubClassifyClick(GoodsSubClassifyBean data);
    }
}
