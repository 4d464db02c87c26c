package com.belbeto.dispatch.invitedelivery;

/**
 * A rider invited under a plan. awardType 0 in progress, 1 rewarded, 2 no reward;
 * complateOrderNumber counts the orders the invitee has finished.
 */
public class InviteDeliveryManRecord {
    private String inviteDeliveryAvatar;
    private String inviteDeliveryUserName;
    private String createTime;
    /**
     * An int that defaults to 0, so a reply without it reads as in progress.
     */
    private int awardType;
    /**
     * Field names are the reply's keys, so spellings like this one must stay as they are.
     */
    private int complateOrderNumber;
    private String copyWrite;

    public String getInviteDeliveryAvatar() {
        return inviteDeliveryAvatar;
    }

    public String getInviteDeliveryUserName() {
        return inviteDeliveryUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAwardType() {
        return awardType;
    }

    public int getComplateOrderNumber() {
        return complateOrderNumber;
    }

    public String getCopyWrite() {
        return copyWrite;
    }
}
