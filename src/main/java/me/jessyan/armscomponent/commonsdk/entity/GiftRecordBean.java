package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * @描述: 礼物记录
 */
public class GiftRecordBean implements Serializable {
}
