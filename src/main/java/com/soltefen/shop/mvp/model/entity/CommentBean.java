/*
 * Carries a comment in two directions: its getters show an existing comment, and its four setters
 * let a new one be filled in.
 */
package com.soltefen.shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @描述: 商品评价: 评价人头像与昵称, 星级 (1-5), 内容, 时间和晒图; 评价订单时另有所评商品的 goodsId
 */
public class CommentBean implements Serializable {
    private String avatarUrl;
    private String nickname;
    private int level;
    private String content;
    private String createTime;
    private List<String> imageUrls;
    /**
     * goodsId has a setter but no getter in this class, so code here can write it but not read it
     * back.
     */
    private long goodsId;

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

    /**
     * No range check: any int is stored, so callers keep the level within 1-5.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }
}
