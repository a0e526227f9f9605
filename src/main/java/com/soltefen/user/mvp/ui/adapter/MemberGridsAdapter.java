/*
 * Shows users in a grid with the item_member_grid layout, loading each avatar through loadImage
 * and showing the age on a badge whose background follows the user's sex.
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

public class MemberGridsAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public MemberGridsAdapter(@Nullable List<UserBean> data) {
        super(R.layout.item_member_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoaderUtils.loadImage(mContext, item.getAvatarUrl(), imageView);

        TextView tvAge = helper.getView(R.id.tv_age);
        // Only sex 2 selects the girl background. Any other value, including 0, gets the boy
        // background, and the age is shown as its plain decimal string.
        tvAge.setBackgroundResource(item.getSex() == 2 ? R.drawable.ic_girl_bg : R.drawable.ic_boy_bg);
        tvAge.setText(String.valueOf(item.getAge()));
    }
}
