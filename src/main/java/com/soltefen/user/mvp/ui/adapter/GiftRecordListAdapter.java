/*
 * Binds gift records into whichever layout the caller passes in, loading the gift icon and filling
 * name, count, giver and time. Each text view is looked up and filled only when the layout
 * contains it, so layouts may leave out tv_gift_name, tv_num, tv_message or tv_time.
 */
package com.soltefen.user.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;
import me.jessyan.armscomponent.commonsdk.entity.GiftRecordBean;

public class GiftRecordListAdapter extends BaseQuickAdapter<GiftRecordBean, BaseViewHolder> {
    private int messageMode;
    public GiftRecordListAdapter(int layoutResId, @Nullable List<GiftRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftRecordBean item) {
        // iv_icon is not null-checked, unlike the text views, so every layout used with this
        // adapter must contain it.
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageLoaderUtils.loadImage(mContext, item.getIconUrl(), imageView);

        TextView giftName = helper.getView(R.id.tv_gift_name);
        if (giftName != null) {
            // Example: name Rose with number 3 shows "Rose x3", and tv_num alone would show "x3".
            giftName.setText(String.format("%s x%d", item.getName(), item.getNumber()));
        }
        TextView tvNum = helper.getView(R.id.tv_num);
        if (tvNum != null) {
            tvNum.setText(String.format("x%d", item.getNumber()));
        }

        TextView tvMessage = helper.getView(R.id.tv_message);
        if (tvMessage != null) {
            // messageMode 0 picks the 送礼好友 prefix and any other value picks 赠送好友, followed by the
            // giver's name.
            tvMessage.setText(String.format(messageMode == 0 ? "送礼好友: %s" :"赠送好友: %s", item.getGiverName()));
        }

        TextView tvTime = helper.getView(R.id.tv_time);
        if (tvTime != null) {
            tvTime.setText(item.getCreateTime());
        }
    }
}
