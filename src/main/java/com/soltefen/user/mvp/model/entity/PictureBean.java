package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 相册图片
 */
public class PictureBean implements Serializable {
}
