package com.belbeto.dispatch.base.entity;

import java.util.List;

/**
 * A province of the region tree with its cities; toString gives the label the picker shows.
 */
public class ProvenceBean {
    private String id;
    private String label;
    private List<CityBean> children;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    /**
     * The picker labels each item by toString, so this must keep returning the bare label.
     */
    @Override
    public String toString() {
        return label;
    }

    /**
     * A city under a province; its toString is likewise the picker label.
     */
    public static class CityBean {
        private String id;
        private String label;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
