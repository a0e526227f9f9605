package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * @描述: 请求通话支持的返回
 */
public class CallApplyInfo implements Serializable {
}
