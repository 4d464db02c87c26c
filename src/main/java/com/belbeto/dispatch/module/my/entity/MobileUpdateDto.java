package com.belbeto.dispatch.module.my.entity;

/**
 * Request body for a change of mobile number, checked against the rider's ID card number and the
 * SMS code sent to the new number.
 */
public class MobileUpdateDto {
    private String identityCard;
    private String mobile;
    private String code;
    private String deliveryUpdateType;

    /**
     * All four arguments are strings, so swapping two still compiles; the order is ID card,
     * mobile, code, type.
     */
    public MobileUpdateDto(String identityCard, String mobile, String code, String deliveryUpdateType) {
        this.identityCard = identityCard;
        this.mobile = mobile;
        this.code = code;
        this.deliveryUpdateType = deliveryUpdateType;
    }
}
