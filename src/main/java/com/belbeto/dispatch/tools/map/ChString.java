/*
 * Chinese unit labels for kilometre and metre distances.
 */
package com.belbeto.dispatch.tools.map;

public class ChString {
    /**
     * 公里
     */
    public static final String Kilometer = "公里";
    /**
     * 米
     */
    public static final String Meter = "米";
}
