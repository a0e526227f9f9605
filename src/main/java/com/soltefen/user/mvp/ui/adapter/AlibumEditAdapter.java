/*
 * Shows PictureBean pictures in a grid that has two modes, switched by setEditMode. Outside edit
 * mode, getItemCount adds one extra slot at position 0. getItemViewType reports that slot as type
 * 0, and bindItem fills it with a fixed picker image, so each real picture sits one position
 * later. In edit mode every position is a picture, and each row shows a checkbox whose state is
 * read from selectedItems. When a row is recycled, onViewRecycled routes it through releaseImage,
 * which builds a CommonImageConfig around the row's ImageView for the loader fetched in the
 * constructor.
 */
package com.soltefen.user.mvp.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.PictureBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;
import me.jessyan.armscomponent.commonsdk.image.config.CommonImageConfig;

public class AlibumEditAdapter extends BaseQuickAdapter {

    /**
     * Starts false, so a new adapter shows the extra slot until setEditMode(true) is called.
     */
    private boolean editMode = false;
    /**
     * Keyed by adapter position, and an unset key reads as false. setNewData replaces the whole
     * array so that selections never carry over to a new list.
     */
    SparseBooleanArray selectedItems;
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public AlibumEditAdapter(@Nullable List<PictureBean> data) {
        super(R.layout.item_alibum, data);
        selectedItems = new SparseBooleanArray();
        // The component and its imageLoader are fetched once here and then reused by every
        // releaseImage call.
        appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(Utils.getApp());
        imageLoader  = appComponent.imageLoader();
    }

    protected void bindItem(BaseViewHolder holder, PictureBean item) {
        // The type is recomputed from the holder's current position, so it depends on editMode and
        // on the list size at bind time.
        int type = getItemViewType(holder.getAdapterPosition());
        if(type == 0){
            ImageView imageView = holder.getView(R.id.imageView);
            imageView.setImageResource(R.mipmap.ic_select_picture);
            holder.setVisible(R.id.iv_play, false);
        }else {
            // outside edit mode position 0 is the "add picture" slot
            PictureBean data = editMode ? item : (PictureBean) mData.get(holder.getAdapterPosition() - 1);
            ImageView imageView = holder.getView(R.id.imageView);
            ImageLoaderUtils.loadImage(mContext, data.getUrl(), imageView);
            holder.addOnClickListener(R.id.iv_del);
        }
        CheckBox checkBox = holder.getView(R.id.checkBox);
        checkBox.setVisibility(!editMode ? View.GONE :View.VISIBLE);
        // The checked state is looked up by adapter position, the same key setSelected stores
        // under, so a recycled holder gets the right state when it is rebound.
        checkBox.setChecked(isSelected(holder.getAdapterPosition()));
    }
    //释放高清大图资源
    public void releaseImage(@NonNull BaseViewHolder holder){
        // The base recycle step runs here because the onViewRecycled override delegates to this
        // method and does not call super itself.
        super.onViewRecycled(holder);
        ImageView imageView =  holder.getView(R.id.imageView);
        imageLoader.clear(appComponent.application(), CommonImageConfig.builder()
                .imageViews(imageView)
                .build());
    }

    @Override
    public void setNewData(@Nullable List data) {
        // The array is replaced before the base class takes the new list, so rows bound for that
        // list start unchecked.
        selectedItems = new SparseBooleanArray();
        super.setNewData(data);
    }

    /**
     * Walks mData indices from 0 to size minus 1 and collects each element whose index is marked
     * selected, keeping list order. It returns an empty list when nothing is selected.
     */
    public ArrayList<PictureBean> getSelectedItems(){
        ArrayList<PictureBean> beans = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if(isSelected(i)){
                beans.add((PictureBean) mData.get(i));
            }
        }
        return beans;
    }

    public void setSelected(int index, boolean selected) {
        selectedItems.put(index, selected);
    }

    public boolean isSelected(int index){
        return selectedItems.get(index);
    }

    @Override
    public int getItemViewType(int position) {
        if(isHeaderPosition(position)){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 3 pictures outside edit mode the count is 4, position 0 is the slot, and
        // position 2 binds mData.get(1). With 999 or more pictures there is no slot and the count
        // equals the size.
        if(editMode){
            return  mData == null ? 0 : mData.size();
        }else{
            if(mData.size() < 999){
                return mData.size() + 1;
            }else {
                return mData.size();
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (PictureBean) item);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        releaseImage((BaseViewHolder) holder);
    }

    /**
     * A full refresh is needed because the item count, every row's type and the checkbox
     * visibility all change with the mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * 是不是头部
     */
    private boolean isHeaderPosition(int position) {
        // Position 0 is the header only when the count exceeds the list size, which happens only
        // when the extra slot exists.
        int size = mData.size() == 0  ? 0 : mData.size();
        return position == 0 &&  size != getItemCount();
    }
}
