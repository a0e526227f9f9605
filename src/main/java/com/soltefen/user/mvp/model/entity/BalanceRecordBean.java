package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 余额/佣金明细
 */
public class BalanceRecordBean implements Serializable {
}
