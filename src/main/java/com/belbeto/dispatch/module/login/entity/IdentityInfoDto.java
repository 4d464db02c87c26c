/*
 * Mutable holder for the identity fields to be sent: name, ID number, the front and back image
 * addresses and the validity dates, plus sex. It mirrors the matching fields of IdentityInfoBean
 * without bindBank and the two nested statuses. Unlike that class, every field here has a setter.
 */
package com.belbeto.dispatch.module.login.entity;

public class IdentityInfoDto {
    private String username;//姓名
    private String identityCard;//身份证号
    private String idcardFrontUrl;//身份证正面图片地址
    private String idcardReverseUrl;//身份证反面图片地址
    private String idcardBeginDate;//身份证开始时间
    private String idcardEndDate;//身份证有效时间
    /**
     * No encoding is given here. Left unset, it stays 0, which matches neither code used by
     * IdentityInfoBean.
     */
    private int sex;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getIdcardFrontUrl() {
        return idcardFrontUrl;
    }

    public void setIdcardFrontUrl(String idcardFrontUrl) {
        this.idcardFrontUrl = idcardFrontUrl;
    }

    public String getIdcardReverseUrl() {
        return idcardReverseUrl;
    }

    public void setIdcardReverseUrl(String idcardReverseUrl) {
        this.idcardReverseUrl = idcardReverseUrl;
    }

    public String getIdcardBeginDate() {
        return idcardBeginDate;
    }

    public void setIdcardBeginDate(String idcardBeginDate) {
        this.idcardBeginDate = idcardBeginDate;
    }

    public String getIdcardEndDate() {
        return idcardEndDate;
    }

    public void setIdcardEndDate(String idcardEndDate) {
        this.idcardEndDate = idcardEndDate;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
