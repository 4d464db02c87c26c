/*
 * Shape-only checks for 15- and 18-character ID numbers; null gives false, and neither checks the
 * check character.
 */
package com.belbeto.dispatch.tools;

import java.util.regex.Pattern;

/**
 * Format checks for resident ID numbers: region, date-shaped birth digits and length.
 */
public class RegexUtils {
    /**
     * Day 01 to 31 is accepted in any month, so 0231 passes.
     */
    private static final Pattern ID_CARD_15 = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    /**
     * Year must begin 18, 19 or 20.
     */
    private static final Pattern ID_CARD_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");

    public static boolean isIDCard15(CharSequence input) {
        return input != null && ID_CARD_15.matcher(input).matches();
    }

    public static boolean isIDCard18(CharSequence input) {
        return input != null && ID_CARD_18.matcher(input).matches();
    }
}
