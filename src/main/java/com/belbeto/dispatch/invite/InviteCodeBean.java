/*
 * Models the invite page's response: three invite-code blocks (delivery, shop and leader) plus a
 * share title and image. Each block is a DataBean, and its inviteToType (2, 1 or 0) is set by the
 * outer getters. So the type-dependent methods of DataBean (titles, tips, award formatting,
 * showTip) only give type-specific results after the block is read through those getters. Money
 * fields are stored as integers in hundredths and turned into decimal strings when read, while
 * counts and flags pass through unchanged.
 */
package com.belbeto.dispatch.invite;

import android.text.TextUtils;

import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.tools.DecimalUtils;

import java.io.Serializable;

public class InviteCodeBean {

    /**
     * These fields have no setters, so they are only filled from outside this class's own API,
     * such as reflection-based JSON parsing.
     */
    private DataBean deliveryGeneralCodeVO;
    private DataBean shopGeneralCodeVO;
    private DataBean leaderGeneralCodeVO;
    private String shareTitle;
    private String shareImage;


    // Each getter tags the returned bean with its invite target type and display name
    public DataBean getDeliveryGeneralCodeVO() {
        // This changes the stored block, so every later read of the same block sees the tag. It
        // assumes the response included the block; if the field is null, this call throws
        // NullPointerException.
        deliveryGeneralCodeVO.setInviteToType(2);
        deliveryGeneralCodeVO.setTypeName("骑士");
        return deliveryGeneralCodeVO;
    }

    public DataBean getShopGeneralCodeVO() {
        shopGeneralCodeVO.setInviteToType(1);
        shopGeneralCodeVO.setTypeName("商户");
        return shopGeneralCodeVO;
    }

    public DataBean getLeaderGeneralCodeVO() {
        leaderGeneralCodeVO.setInviteToType(0);
        leaderGeneralCodeVO.setTypeName("用户");
        return leaderGeneralCodeVO;
    }


    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    /**
     * Serializable, so a block can be carried in a Bundle or Intent extra. inviteToType drives
     * every switch below: 0, 1 and 2 get their own text, and any other value gets an empty string.
     */
    public static class DataBean implements Serializable {

        public long estimatedAmount;

        /**
         * Held in hundredths; getBalance renders it as a two-decimal string, the same as
         * totalAmount and estimatedAmount.
         */
        private long balance;
        public long totalAmount;
        public int totalOrderIncomeNum;
        private int viewFlag;
        private int viewDetailFlag;

        private int inviteToType;
        private String inviteCode;
        private String generalCode;
        private String shareCode;
        private boolean isGroupLeader;
        public int shopSubsidy = 0;//商户补贴
        public int platformSubsidy = 0;//平台补贴
        public int couponPrice;
        public int inviteDeliveryOrderNumber;
        public long inviteAwardAmount;
        private String couponPlanId;
        private String typeName;
        private String awardPrice;
        private int inviteChannelType;
        private String deliveryHref;
        private boolean isOpen;

        private String leaderVipId;
        private String marketUserName;
        private int hasInvitePeople;//已邀请人数
        private int hasDonePeople;//已完成人数
        private String ruleOne;
        private String ruleTwo;
        public String activityRule;
        public int invitedNum;
        public long invitingNum;

        public String getAwardPrice() {
            // For type 0 the raw string is returned untouched. For other types it must hold an
            // integer number of hundredths, or Integer.parseInt throws NumberFormatException.
            if (!TextUtils.isEmpty(awardPrice) && inviteToType != 0) {
                int stringToInt = Integer.parseInt(awardPrice);

                // Non-positive values collapse to "0". Positive ones are divided by 100.0 at scale
                // 2 and then passed through stripTrailingZeros, so "250" enters the division as
                // 250.
                return stringToInt <= 0 ? "0" : DecimalUtils.stripTrailingZeros(DecimalUtils.div(stringToInt, 100.0, 2));
            }
            return awardPrice;
        }

        public int getInviteDeliveryOrderNumber() {
            return inviteDeliveryOrderNumber;
        }

        public int getViewDetailFlag() {
            return viewDetailFlag;
        }

        /**
         * Packs three labels into one comma-separated string for each known type. An unknown type
         * gives an empty string with no comma in it.
         */
        public String getDetailAmountTitle() {
            if (inviteToType == 0) {
                return "累计收益(元),预估收益(元),收益订单(个)";
            } else if (inviteToType == 1) {
                return "总邀商户(家),无,营业商户(家)";
            } else if (inviteToType == 2) {
                return "已邀请(人),无,已完成(人)";
            } else {
                return "";
            }
        }


        public String getDetailTitle() {
            if (inviteToType == 0) {
                return "邀请用户情况";
            } else if (inviteToType == 1) {
                return "邀请商户情况";
            } else if (inviteToType == 2) {
                return "邀请骑手情况";
            } else {
                return "";
            }
        }


        public String getRuleOne() {
            return ruleOne;
        }

        public void setRuleOne(String ruleOne) {
            this.ruleOne = ruleOne;
        }

        public String getRuleTwo() {
            return ruleTwo;
        }


        public void setRuleTwo(String ruleTwo) {
            this.ruleTwo = ruleTwo;
        }


        /**
         * Converts hundredths into a string with the "0.00" pattern, for example a totalAmount of
         * 12345 is shown as 123.45.
         */
        public String getTotalAmount() {
            return DecimalUtils.format("0.00", DecimalUtils.div(totalAmount, 100.0, 2));
        }

        public void setTotalAmount(long totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getEstimatedAmount() {
            return DecimalUtils.format("0.00", DecimalUtils.div(estimatedAmount, 100.0, 2));
        }

        public void setEstimatedAmount(long estimatedAmount) {
            this.estimatedAmount = estimatedAmount;
        }

        public String getBalance() {
            return DecimalUtils.format("0.00", DecimalUtils.div(balance, 100.0, 2));
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

        public int getTotalOrderIncomeNum() {
            return totalOrderIncomeNum;
        }

        public void setTotalOrderIncomeNum(int totalOrderIncomeNum) {
            this.totalOrderIncomeNum = totalOrderIncomeNum;
        }

        public int getHasInvitePeople() {
            return hasInvitePeople;
        }

        public void setHasInvitePeople(int hasInvitePeople) {
            this.hasInvitePeople = hasInvitePeople;
        }

        public int getHasDonePeople() {
            return hasDonePeople;
        }

        public void setHasDonePeople(int hasDonePeople) {
            this.hasDonePeople = hasDonePeople;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public String getShareCode() {
            return shareCode;
        }

        public String getLeaderVipId() {
            return leaderVipId;
        }

        public int getViewFlag() {
            return viewFlag;
        }

        public boolean isGroupLeader() {
            return isGroupLeader;
        }

        public void setGroupLeader(boolean groupLeader) {
            isGroupLeader = groupLeader;
        }

        /**
         * getTip and getTip2 follow the same 0/1/2 mapping as the titles above, so a block read
         * without its outer getter has inviteToType 0 unless it was set otherwise.
         */
        public String getTip() {
            if (inviteToType == 0) {
                return "天天优惠 最高免单";
            } else if (inviteToType == 1) {
                return "海量订单 营收加倍";
            } else if (inviteToType == 2) {
                return "快速接单  轻松赚钱";
            } else {
                return "";
            }
        }

        public String getTip2() {
            if (inviteToType == 0) {
                return "-生活得心应手-";
            } else if (inviteToType == 1) {
                return "-生意好帮手-";
            } else if (inviteToType == 2) {
                return "-赚钱小能手-";
            } else {
                return "";
            }
        }

        public String getDeliveryHref() {
            return deliveryHref;
        }

        public int getInviteToType() {
            return inviteToType;
        }

        public void setInviteToType(int inviteToType) {
            this.inviteToType = inviteToType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getMarketUserName() {
            return marketUserName;
        }

        /**
         * Works on its argument, not the field. A name longer than four UTF-16 characters is cut
         * to the first four plus "...", so "ABCDEFG" becomes "ABCD..."; null, empty or short names
         * come back unchanged.
         */
        public String getMarketUserName2(String marketUserName) {
            if (!TextUtils.isEmpty(marketUserName) && marketUserName.length() > 4) {
                String substring = marketUserName.substring(0, 4);
                return substring + "...";
            } else {
                return marketUserName;
            }
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getCouponPlanId() {
            return couponPlanId;
        }

        /**
         * Type 0 shows the tip only when the two subsidies sum to more than zero, so 0 + 0 hides
         * it. Every other type shows it whenever couponPlanId is non-empty.
         */
        public boolean showTip() {
            if (inviteToType == 0) {
                return (shopSubsidy + platformSubsidy) > 0;
            } else {
                return !TextUtils.isEmpty(couponPlanId);
            }

        }

        public int getInviteChannelType() {
            return inviteChannelType;
        }

        public String getGeneralCode() {
            // The stored generalCode is only a suffix. Callers get it already joined to the value
            // from LoginHelp, which is read again on each call.
            return LoginHelp.instance().getAliOss() + generalCode;
        }
    }
}
