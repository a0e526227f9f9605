package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * @描述: 下一步注册需要满足的条件
 */
public class TargetConditionsInfo implements Serializable {
}
