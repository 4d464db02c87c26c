/*
 * Write-only body that submitBankCard posts as JSON to delivery/bank-card. It has setters and no
 * getters, so the converter reads the fields directly, and any field never set stays null.
 */
package com.belbeto.dispatch.module.login.entity;

/**
 * Request body binding a bank card; the image fields hold OSS object paths.
 */
public class BankCardDto {
    private String cardNo;
    private String cardName;
    private String cardMobile;
    private String cardMobileCode;
    /**
     * openBankId, provId and areaId take ids; BankCardInfoBean returns the same three ids
     * alongside their names.
     */
    private String openBankId;
    private String provId;
    private String areaId;
    private String bankCardFrontImg;
    private String bankCardBackImg;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardMobile(String cardMobile) {
        this.cardMobile = cardMobile;
    }

    public void setCardMobileCode(String cardMobileCode) {
        this.cardMobileCode = cardMobileCode;
    }

    public void setOpenBankId(String openBankId) {
        this.openBankId = openBankId;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBankCardFrontImg(String bankCardFrontImg) {
        this.bankCardFrontImg = bankCardFrontImg;
    }

    public void setBankCardBackImg(String bankCardBackImg) {
        this.bankCardBackImg = bankCardBackImg;
    }
}
