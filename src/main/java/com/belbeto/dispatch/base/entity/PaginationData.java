package com.belbeto.dispatch.base.entity;

import java.util.List;

/**
 * One page of a paged query. The bill lists reuse startRow and endRow for the period's income and
 * expense totals in cents.
 */
public class PaginationData<T> {
    private int total;
    /**
     * In the bill lists this field and endRow carry the period totals in cents, not row positions.
     */
    private int startRow;
    private int endRow;
    private boolean hasNextPage;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getEndRow() {
        return endRow;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<T> getList() {
        return list;
    }
}
