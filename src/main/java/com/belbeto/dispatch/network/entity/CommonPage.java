package com.belbeto.dispatch.network.entity;

import java.util.List;

/**
 * One page of records with the total count over all pages.
 */
public class CommonPage<T> {
    /**
     * Count across all pages, not the size of list.
     */
    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
