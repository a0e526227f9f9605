package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * @描述: 我的团队
 */
public class MyTeamInfo implements Serializable {
}
