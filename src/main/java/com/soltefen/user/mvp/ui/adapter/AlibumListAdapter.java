/*
 * Shows a read-only grid of pictures with the same item_alibum layout. convert casts each item to
 * PictureBean and loads its URL into the row's ImageView, with no extra slot, checkbox or
 * selection. When a row is recycled, onViewRecycled passes it to releaseImage. That method runs
 * the base recycle step, then builds a CommonImageConfig around the ImageView for the loader
 * fetched in the constructor.
 */
package com.soltefen.user.mvp.ui.adapter;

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

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;
import me.jessyan.armscomponent.commonsdk.image.config.CommonImageConfig;

public class AlibumListAdapter extends BaseQuickAdapter {

    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public AlibumListAdapter(@Nullable List<PictureBean> data) {
        super(R.layout.item_alibum, data);
        // Fetched once per adapter and reused by every releaseImage call.
        appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(Utils.getApp());
        imageLoader  = appComponent.imageLoader();
    }

    protected void bindItem(BaseViewHolder holder, PictureBean item) {
        ImageView imageView = holder.getView(R.id.imageView);
        ImageLoaderUtils.loadImage(mContext, item.getUrl(), imageView);
    }

    //释放高清大图资源
    public void releaseImage(@NonNull BaseViewHolder holder){
        // Needed here because the onViewRecycled override below does not call super.
        super.onViewRecycled(holder);
        ImageView imageView =  holder.getView(R.id.imageView);
        imageLoader.clear(appComponent.application(), CommonImageConfig.builder()
                .imageViews(imageView)
                .build());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so every element of the list must be a PictureBean or this
        // cast throws ClassCastException.
        bindItem(helper, (PictureBean) item);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        releaseImage((BaseViewHolder) holder);
    }
}
