package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * @描述: 上传的媒体文件信息
 */
public class MediaInfo implements Serializable {
}
