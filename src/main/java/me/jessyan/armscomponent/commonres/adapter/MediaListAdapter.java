/*
 * Binds a list of image URLs to public_item_media cells, loading each URL into iv_media through
 * ImageLoaderUtils.loadImage.
 */
package me.jessyan.armscomponent.commonres.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

/**
 * @描述: 图片网址列表的小图 (如评价的晒图), 每格一张
 */
public class MediaListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MediaListAdapter(@Nullable List<String> data) {
        super(R.layout.public_item_media, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_media);
        // Each bind loads the cell's URL as is, without the rounding or circle crop that the other
        // ImageLoaderUtils methods add.
        ImageLoaderUtils.loadImage(mContext, item, imageView);
    }
}
