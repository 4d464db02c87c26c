/*
 * Holds shop-invite plan figures. The coupon price is exposed as a display string; the other
 * fields are returned as stored.
 */
package com.belbeto.dispatch.invite;

import com.vallevan.baselib.tools.DecimalUtils;

public class ShopPlanInfoBean {

    private long couponPrice;
    private int inviteShopNumber;
    private long inviteAwardAmount;
    private int numberOfShopOpened;

    /**
     * Divides the stored integer couponPrice by 100.0 through DecimalUtils, with 2 as the third
     * argument, then strips trailing zeros.
     */
    public String getCouponPrice() {
        return DecimalUtils.stripTrailingZeros(DecimalUtils.div(couponPrice,100.0,2));
    }

    public int getInviteShopNumber() {
        return inviteShopNumber;
    }

    public int getNumberOfShopOpened() {
        return numberOfShopOpened;
    }

    public long getInviteAwardAmount() {
        return inviteAwardAmount;
    }
}
