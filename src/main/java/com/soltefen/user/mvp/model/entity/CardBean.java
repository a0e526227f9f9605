package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 银行卡
 */
public class CardBean implements Serializable {
}
