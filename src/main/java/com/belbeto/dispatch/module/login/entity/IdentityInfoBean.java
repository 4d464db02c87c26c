/*
 * Serializable record of a person's identity details, with a nested real-name status (OpenStatus)
 * and a withdrawal switch. Only those two nested parts have setters; the identity fields have
 * getters only, so from outside they can be filled only by deserialization. Its sex code is 1 or
 * 2, unlike DeliveryInfoBean's 0 or 1, so the value must not be copied between the two unchanged.
 */
package com.belbeto.dispatch.module.login.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdentityInfoBean implements Serializable {
    private String bindBank;//绑定银行卡
    private String idcardBeginDate;//身份证开始时间
    private String idcardEndDate;//身份证有效时间
    private String idcardFrontUrl;//身份证正面图片地址
    private String idcardReverseUrl;//身份证反面图片地址
    private String identityCard;//身份证号
    private int sex;//性别 1是男 2是女
    private String username;//姓名
    /**
     * OpenStatus and WithdrawSwitch also implement Serializable; a non-serializable field type
     * would make Java serialization of this class fail.
     */
    private OpenStatus openStatus;

    private WithdrawSwitch withdrawSwitch;

    public OpenStatus getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(OpenStatus openStatus) {
        this.openStatus = openStatus;
    }

    public WithdrawSwitch getWithdrawSwitch() {
        return withdrawSwitch;
    }

    public void setWithdrawSwitch(WithdrawSwitch withdrawSwitch) {
        this.withdrawSwitch = withdrawSwitch;
    }

    public String getIdcardBeginDate() {
        return idcardBeginDate;
    }

    public String getIdcardEndDate() {
        return idcardEndDate;
    }

    public String getBindBank() {
        return bindBank;
    }

    public String getIdcardFrontUrl() {
        return idcardFrontUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getUsername() {
        return username;
    }

    public String getIdcardReverseUrl() {
        return idcardReverseUrl;
    }


    //switchFlag: true===代表可以提取
    //switchFlag: false===代表并不可以提取
    public static class WithdrawSwitch implements Serializable{
        /**
         * The annotation's key matches the field name, so renaming the field keeps reading the
         * JSON key offMsg.
         */
        @SerializedName("offMsg")
        private String offMsg;
        @SerializedName("switchFlag")
        private boolean switchFlag;

        public String getOffMsg() {
            return offMsg;
        }

        public void setOffMsg(String offMsg) {
            this.offMsg = offMsg;
        }

        public boolean isSwitchFlag() {
            return switchFlag;
        }

        public void setSwitchFlag(boolean switchFlag) {
            this.switchFlag = switchFlag;
        }
    }
}
