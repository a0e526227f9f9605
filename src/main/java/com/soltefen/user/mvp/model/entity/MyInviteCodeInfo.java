/*
 * Holds the user's invite codes: the count not yet used (nouse), the count used (isuse) and the
 * code list itself. The two counts come straight from the server and are not recomputed from the
 * list, so they can differ from its size.
 */
package com.soltefen.user.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyInviteCodeInfo implements Serializable {
    @SerializedName(value = "nouse")
    private int notUseNumber;

    @SerializedName(value = "isuse")
    private int useNumber;

    @SerializedName(value = "list")
    private List<InviteCodeBean> inviteCodes;

    public int getNotUseNumber() {
        return notUseNumber;
    }

    public void setNotUseNumber(int notUseNumber) {
        this.notUseNumber = notUseNumber;
    }

    public int getUseNumber() {
        return useNumber;
    }

    public void setUseNumber(int useNumber) {
        this.useNumber = useNumber;
    }

    public List<InviteCodeBean> getInviteCodes() {
        return inviteCodes;
    }

    public void setInviteCodes(List<InviteCodeBean> inviteCodes) {
        this.inviteCodes = inviteCodes;
    }
}
