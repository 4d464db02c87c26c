package com.belbeto.dispatch.base.entity;

/**
 * A bank that can take withdrawals; toString gives the short name the picker shows.
 */
public class WithDrawBankBean {
    private String id;
    private String bankShort;

    public String getId() {
        return id;
    }

    public String getBankShort() {
        return bankShort;
    }

    /**
     * The bank picker labels items by toString, so keep this the bare short name.
     */
    @Override
    public String toString() {
        return bankShort;
    }
}
