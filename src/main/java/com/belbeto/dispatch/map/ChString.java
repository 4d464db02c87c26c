/*
 * String constants for the metre and kilometre unit labels.
 */
package com.belbeto.dispatch.map;

public class ChString {

    /**米*/
    public static final String Meter = "米";

    /**公里*/
    public static final String Kilometer = "公里";

}
