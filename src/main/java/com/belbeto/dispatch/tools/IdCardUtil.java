/*
 * Checks the shape first, then the region prefix, the birth date and finally the check character,
 * returning the first failure's message or "" when every check passes.
 */
package com.belbeto.dispatch.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Checks an 18-digit resident ID number: region code, birth date and the ISO 7064 MOD 11-2 check
 * character (x or X for 10).
 */
public class IdCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10x98765432";
    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65", "71", "81", "82", "91");

    /**
     * Returns "" for a valid number, otherwise the reason it is invalid.
     */
    public static String validate_effective(String idCard) {
        // The regex guarantees 18 characters with digits in the first 17, so the later substring
        // and charAt calls stay in range and subtracting '0' gives 0 to 9.
        if (idCard == null || !idCard.matches("\\d{17}[\\dxX]")) {
            return "身份证号码应为18位，前17位为数字，最后一位为数字或X";
        }
        if (!PROVINCES.contains(idCard.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects dates such as 20230230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date birth = format.parse(idCard.substring(6, 14));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(birth);
            if (calendar.get(Calendar.YEAR) < 1900 || birth.after(new Date())) {
                return "身份证出生日期不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 101 gives 101 % 11 = 2 and CHECK_CODES.charAt(2) is 'x';
        // lowering the last character lets 'X' match as well.
        if (Character.toLowerCase(idCard.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
            return "身份证校验码错误";
        }
        return "";
    }
}
