package com.belbeto.dispatch.invitedelivery;

import java.util.List;

/**
 * The riders an order can be handed to.
 */
public class KnightManList {
    /**
     * Null when the reply leaves the list out, so check before iterating.
     */
    private List<KnightMan> list;

    public List<KnightMan> getList() {
        return list;
    }
}
