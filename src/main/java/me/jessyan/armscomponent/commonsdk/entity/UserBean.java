/*
 * The signed-in user, read-only here: the numeric id, imId, the nickname and the avatar address,
 * with no setters on any of them.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * @描述: 登录用户, 由 UserCache 以 JSON 保存
 */
public class UserBean implements Serializable {
    private long id;
    private String imId;
    private String nickname;
    private String avatarUrl;

    public long getId() {
        return id;
    }

    public String getImId() {
        return imId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
