/*
 * Shows up to four picture URLs in a grid and adds an add cell while fewer than four exist.
 * getItemCount adds the extra slot, and getItemViewType marks the slot at index mData.size() as
 * type 0. convert draws that slot as the select-picture icon with a count label, and every other
 * slot as a loaded image.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

/**
 * 投诉图片Adapter
 */
public class ComplainPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ComplainPictureAdapter(@Nullable List<String> data) {
        super(R.layout.item_complain_picture,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {

        if (getItemViewType(holder.getAdapterPosition()) == 0){

            ImageView imageView = holder.getView(R.id.image);
            imageView.setImageResource(R.mipmap.ic_select_picture);
            holder.setVisible(R.id.iv_del,false);
            holder.setVisible(R.id.tv_count,true);
            // The label counts pictures already chosen, because getItemCount() - 1 leaves out the
            // add cell: 2 pictures give 3 items and "2/4".
            holder.setText(R.id.tv_count,String.format("%d/4",getItemCount() - 1));

        }else {

            ImageView imageView = holder.getView(R.id.image);
            ImageLoaderUtils.loadImage(mContext,data,imageView);
            holder.setVisible(R.id.iv_del,true);
            holder.setVisible(R.id.tv_count,false);
            holder.addOnClickListener(R.id.iv_del);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // Below four URLs one slot is added for the add cell. At four or more there is no add
        // cell, so the grid offers no way to add more.
        if (mData.size() < 4) {
            return mData.size()+1;
        }else {
            return mData.size();
        }
    }

    private boolean isAddItem(int position){
        // The add cell sits at index mData.size(); the ternary gives 0 for an empty list, which is
        // the same value. With 3 URLs, position 3 is the add cell.
        return position == (mData.size() == 0 ? 0 : mData.size());
    }
}
