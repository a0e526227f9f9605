package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * @描述: 检查更新返回的版本信息
 */
public class VersionEntity implements Serializable {
}
