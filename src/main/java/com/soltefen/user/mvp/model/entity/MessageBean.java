/*
 * One system notice with getters only and no setters; being Serializable, it can be carried in an
 * Intent extra or a Bundle.
 */
package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * 系统通知
 */
public class MessageBean implements Serializable {
    private long id;
    private String title;
    private String content;
    private String time;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
