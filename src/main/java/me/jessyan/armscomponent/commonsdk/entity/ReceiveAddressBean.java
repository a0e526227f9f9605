/*
 * A mutable delivery address with a getter and a setter for each of its six fields. isDefault is
 * an int flag rather than a boolean, and the class comment gives 1 as the only value that marks
 * the default address.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * @描述: 收货地址; area 是 "省 市 区" 文字, isDefault 为 1 时是默认地址
 */
public class ReceiveAddressBean implements Serializable {

    private long id;
    private String nickName;
    private String phoneNumber;
    private String area;
    private String detailAddress;
    /**
     * Holds 0 when it was never set, and 0 does not count as the default address.
     */
    private int isDefault;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
