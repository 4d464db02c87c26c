package com.belbeto.dispatch.module.base.entity;

/**
 * A notice that a market's store changed. operationType 1/2 hand the market to another store,
 * 3/4 unbind the store, 5 takes the store's rider management away; shopSigned and
 * firstSignShopSuccess are 0/1 flags.
 */
public class ChangeBindBean {
    /**
     * A boxed Long, so a reply without noticeId leaves it null, and unboxing it throws.
     */
    private Long noticeId;
    /**
     * Branch on the values in the class note; a value outside 1 to 5 matches none of them.
     */
    private int operationType;
    private int shopSigned;
    private int firstSignShopSuccess;
    /**
     * Primitive ids read 0 when the reply leaves them out.
     */
    private long businessId;
    private long currentShopId;
    private String martName;
    private String preShopShort;
    private String currentShopShort;

    public Long getNoticeId() {
        return noticeId;
    }

    public int getOperationType() {
        return operationType;
    }

    public int getShopSigned() {
        return shopSigned;
    }

    public int getFirstSignShopSuccess() {
        return firstSignShopSuccess;
    }

    public long getBusinessId() {
        return businessId;
    }

    public long getCurrentShopId() {
        return currentShopId;
    }

    public String getMartName() {
        return martName;
    }

    public String getPreShopShort() {
        return preShopShort;
    }

    public String getCurrentShopShort() {
        return currentShopShort;
    }
}
