/*
 * Holds two adjacent int codes, left mutable because they are not final.
 */
package com.vallevan.baselib.tools;

public class BaseConstant {

    public static int REQUEST_TO_LOGIN = 0x1f6;
    public static int RESULT_TO_LOGIN  = 0x1f7;

}
