/*
 * Read-only reply of getBankCardInfo, a GET on the same delivery/bank-card path that
 * submitBankCard posts to. It carries BankCardDto's fields except the mobile number and SMS code,
 * plus display names and openStatus.
 */
package com.belbeto.dispatch.module.login.entity;

/**
 * The bound bank card; openStatus is null when the reply leaves it out.
 */
public class BankCardInfoBean {
    private String cardNo;
    private String cardName;
    private String openBankId;
    private String openBankName;
    /**
     * Each id is paired with a name (openBankName, provName, areaName), so the names can be shown
     * without looking the ids up in the bank list or region tree.
     */
    private String provId;
    private String provName;
    private String areaId;
    private String areaName;
    private String bankCardFrontImg;
    private String bankCardBackImg;
    private OpenStatus openStatus;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public String getOpenBankId() {
        return openBankId;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getProvId() {
        return provId;
    }

    public String getProvName() {
        return provName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBankCardFrontImg() {
        return bankCardFrontImg;
    }

    public String getBankCardBackImg() {
        return bankCardBackImg;
    }

    public OpenStatus getOpenStatus() {
        return openStatus;
    }
}
