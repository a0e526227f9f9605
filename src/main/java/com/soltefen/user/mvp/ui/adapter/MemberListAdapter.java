/*
 * Shows users as list rows with the item_member layout, loading each avatar through loadAvatar
 * rather than loadImage. Each row also shows the age on a badge whose background follows the
 * user's sex. setViewMode only stores a value in viewMode.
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
import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public class MemberListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    private int viewMode;

    public MemberListAdapter(@Nullable List<UserBean> data) {
        super(R.layout.item_member, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoaderUtils.loadAvatar(mContext, item.getAvatarUrl(), imageView);

        TextView tvAge = helper.getView(R.id.tv_age);
        // Same rule as the grid: sex 2 gives the girl background and every other value gives the
        // boy background.
        tvAge.setBackgroundResource(item.getSex() == 2 ? R.drawable.ic_girl_bg : R.drawable.ic_boy_bg);
        tvAge.setText(String.valueOf(item.getAge()));

    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }
}
