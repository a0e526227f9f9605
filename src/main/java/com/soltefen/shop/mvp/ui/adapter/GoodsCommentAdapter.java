/*
 * Binds product reviews with avatar, star level, nickname, text and creation time, plus a
 * four-column grid of review pictures drawn by MediaListAdapter. Tapping a picture opens
 * ShowImagesActivity at that position with all of the review's images. The grid's layout manager
 * and adapter are built on a view's first bind and reused when the view is recycled.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.CommentBean;

import java.util.List;

import me.jessyan.armscomponent.commonres.adapter.MediaListAdapter;
import me.jessyan.armscomponent.commonres.ui.ShowImagesActivity;
import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;
import me.jessyan.armscomponent.commonres.view.MyRatingBar;

/**
 * 商品评价
 */
public class GoodsCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public GoodsCommentAdapter(@Nullable List data) {
        super(R.layout.item_goods_comment,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean data) {
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        ImageLoaderUtils.loadAvatar(mContext, data.getAvatarUrl(),iv_avatar);
        MyRatingBar ratingbar = holder.getView(R.id.ratingbar);
        ratingbar.setSelectedNumber(data.getLevel());
        holder.setText(R.id.tv_nickname, data.getNickname())
                .setText(R.id.tv_content, data.getContent())
                .setText(R.id.tv_time, data.getCreateTime());

        List<String> imageUrls = data.getImageUrls();

        RecyclerView rv_images = holder.getView(R.id.rv_images);

        // Only a view that has never been bound lacks a layout manager, so this runs once per
        // view.
        if (rv_images.getLayoutManager() ==null){
            // Vertical scrolling is off so the picture grid does not scroll inside the review
            // list.
            rv_images.setLayoutManager(new GridLayoutManager(mContext, 4){
                @Override
                public boolean canScrollVertically() {
                    // 禁止垂直滑动
                    return false;
                }
            });
        }
        // Casting null is allowed in Java, so on a fresh view this is null and the branch below
        // creates the adapter.
        MediaListAdapter imageListAdapter = (MediaListAdapter)rv_images.getAdapter();

        if (rv_images.getAdapter() == null){
            imageListAdapter = new MediaListAdapter(imageUrls);
            imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The inner position and adapter.getData() are passed together, so the viewer
                    // opens on the tapped picture among all of this review's images.
                    ShowImagesActivity.start(mContext,"查看图片",position,adapter.getData());
                }
            });
            rv_images.setAdapter(imageListAdapter);
        }else {
            // A reused grid is given this review's imageUrls, because the adapter built earlier
            // still holds the list of the row it last showed.
            imageListAdapter.setNewData(imageUrls);
        }
    }
}
