/*
 * Hands out one shared ISelector, a SelectorImp built once when the class loads.
 */
package com.vallevan.baselib.tools.select.inner;

public class SelectorFactory {

    private static ISelector iSelector;

    static {
        iSelector = new SelectorImp();
    }
    public static ISelector create() {
        return iSelector;
    }
}
