package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @描述: 商品评价: 评价人头像与昵称, 星级 (1-5), 内容, 时间和晒图
 */
public class CommentBean implements Serializable {
    private String avatarUrl;
    private String nickname;
    private int level;
    private String content;
    private String createTime;
    private List<String> imageUrls;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
