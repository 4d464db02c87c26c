/*
 * Holds the about-page data: a description text, three URL strings, and the customer-service
 * WeChat and phone values. It has getters and no setters, so the fields are filled in directly by
 * whatever builds the object.
 */
package com.belbeto.dispatch.my.module;

public class AboutEty {
    private String aboutDescription;
    private String privacyAgreementUrl;
    private String userDealUrl;
    private String picUrl;
    private String customerWechat; //客服微信
    private String customerPhone; //客服电话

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
