/*
 * One banner entry holding the image address and the page address; both are read-only here because
 * the class has no setters.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * @描述: 广告轮播图: 图片地址和点击后打开的网页地址
 */
public class BannerBean implements Serializable {
    private String iconUrl;
    private String url;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }
}
