/*
 * Shows team members, loading each avatar through loadAvatar and filling one line with the phone
 * number and team count and another with the join time.
 */
package com.soltefen.user.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;
import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public class TeamMemberAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    public TeamMemberAdapter(@Nullable List<UserBean> data) {
        super(R.layout.item_team_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoaderUtils.loadAvatar(mContext, item.getAvatarUrl(), imageView);
        // The tv_nickname view shows the phone number, not a nickname, then two spaces and the
        // count; phone P with teamNum 4 gives "P  会员线下团长人数:4".
        helper.setText(R.id.tv_nickname, String.format("%s  会员线下团长人数:%d", item.getPhoneNumber(), item.getTeamNum()))
                .setText(R.id.tv_creat_time, String.format("加入时间: %s", item.getCreateTime()));
    }
}
