/*
 * Holds one invite entry for the scrolling banner: the inviter, the invitee and the award. The
 * award is kept as an integer in hundredths and turned into a yuan string for display.
 */
package com.belbeto.dispatch.invitedelivery;

import java.math.BigDecimal;

public class DeliveryMan {
    private int awardType;
    private String inviteUserName;
    private String invitedUserName;
    private int couponPrice;

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public String getInviteUserName() {
        return inviteUserName;
    }

    public void setInviteUserName(String inviteUserName) {
        this.inviteUserName = inviteUserName;
    }

    public String getInvitedUserName() {
        return invitedUserName;
    }

    public void setInvitedUserName(String invitedUserName) {
        this.invitedUserName = invitedUserName;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Divides by 100 at scale 2, rounding half-up, then drops trailing zeros and prints with no
     * exponent: 1050 gives "10.5", 1000 gives "10" and 5 gives "0.05".
     */
    public String getFormatCouponPrice() {
        return BigDecimal.valueOf(couponPrice).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    @Override
    public String toString() {
        // awardType 1 reads as cash. Any other value reads as red packet, including the default 0
        // when setAwardType was never called.
        String who = awardType == 1 ? "现金" : "红包";
        return String.format("%s邀请%s，获得%s元%s", inviteUserName, invitedUserName, getFormatCouponPrice(), who);
    }
}
