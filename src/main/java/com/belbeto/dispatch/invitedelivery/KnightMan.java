package com.belbeto.dispatch.invitedelivery;

import java.io.Serializable;

/**
 * A rider an order can be handed to. sex 0 is female; isCanAssign and isChecked are 0/1 flags,
 * isChecked being set by the list. Serializable: the list goes into a dialog's arguments.
 */
public class KnightMan implements Serializable {
    private String deliveryId;
    private String username;
    private String avatar;
    private int sex;
    private int shippingNumber;
    /**
     * These are 0/1 ints, not booleans; compare with 1, and note that a missing value reads as 0.
     */
    private int isCanAssign;
    private int isChecked;

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public int getShippingNumber() {
        return shippingNumber;
    }

    public int getIsCanAssign() {
        return isCanAssign;
    }

    public int getIsChecked() {
        return isChecked;
    }

    /**
     * Set by the list to mark the chosen rider; the mark travels with the object into the dialog.
     */
    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
