/*
 * Read-only holder for about-page text, agreement and picture links, and customer contact fields.
 * It has no setters or constructor, so the fields can be set only by reflection; otherwise every
 * getter returns null.
 */
package com.belbeto.dispatch.module.my.entity;

public class AboutEty {
    private String aboutDescription;
    private String privacyAgreementUrl;
    private String userDealUrl;
    private String picUrl;
    private String customerWechat;
    private String customerPhone;

    public String getAboutDescription() {
        return aboutDescription;
    }


    public String getPrivacyAgreementUrl() {
        return privacyAgreementUrl;
    }

    public String getUserDealUrl() {
        return userDealUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCustomerWechat() {
        return customerWechat;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }
}
