/*
 * Holds two process-wide volatile fields, a long and an int, both starting at zero.
 */
package com.vallevan.baselib.http.utils;

public class VariableUtils {
    public static volatile long temp_system_time=0;
    public static volatile int receive_token_count=0;

}
