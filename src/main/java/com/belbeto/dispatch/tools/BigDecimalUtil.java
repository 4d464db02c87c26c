/*
 * Decimal arithmetic on numbers passed as strings, for prices, distances and percentages, built on
 * BigDecimal so sums and products avoid binary floating-point error. Most methods first map an
 * empty string or a lone "." to "0", then parse, compute and convert back to a String, int, long,
 * double or boolean. Results differ in rounding: some keep full precision, some round HALF_UP and
 * some truncate with ROUND_DOWN to a fixed scale. Display helpers such as showPrice and showMile
 * chain divString with multiply or a DecimalFormat. Except for getIntValue, getStringValue and
 * getDoubleValue, text that is not a number makes the BigDecimal constructor throw
 * NumberFormatException.
 */
package com.belbeto.dispatch.tools;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BigDecimalUtil {
    /**
     * Shared instance returned by getInstance, also used by divString, div and divInt for their
     * divisor check.
     */
    static BigDecimalUtil instance = new BigDecimalUtil();

    public static BigDecimalUtil getInstance(){
        return instance;
    }
    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public String add(String v1, String v2) {
        // An empty string or a lone "." counts as 0 so the BigDecimal constructor does not throw;
        // the same guard opens most methods below. The sum keeps full precision, e.g. "1.5" +
        // "2.25" gives "3.75".
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).toString();
    }

    /**
     * 提供（相对）精确的加法运算。
     * @return 所有参数的和
     */
    public String add(String... v) {
        // Sums every argument with the same empty and "." guard; with no arguments the result is
        // "0".
        BigDecimal b1 = new BigDecimal("0");
        for (String s : v) {
            if (TextUtils.isEmpty(s) || ".".equals(s)) s = "0";
            b1 = b1.add(new BigDecimal(s));
        }
        return b1.toString();
    }

    public String add(String v1, String v2, int scale) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The sum is rounded HALF_UP to scale places, e.g. "1.004" + "0.001" with scale 2 gives
        // 1.005 and then "1.01".
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public Integer addInt(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // intValue drops the fraction, e.g. "1.5" + "1.7" = 3.2 gives 3, and keeps only the low 32
        // bits if the sum is outside int range.
        return b1.add(b2).intValue();
    }

    public Long addLong(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Like addInt but through longValue, so the fraction is truncated and only sums beyond
        // long range wrap.
        return b1.add(b2).longValue();
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public String subtract(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).toString();
    }

    public String subtract(String v1, String v2, int scale) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The difference is rounded HALF_UP to scale places, e.g. "5" - "1.235" with scale 2 gives
        // 3.765 and then "3.77".
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public String subtract(String v1, String v2, int scale, int mode) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // mode is one of BigDecimal's int rounding constants such as BigDecimal.ROUND_DOWN; an
        // unknown value makes setScale throw IllegalArgumentException.
        return b1.subtract(b2).setScale(scale, mode).toString();
    }

    public Integer subtractInt(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The fraction is truncated toward zero, e.g. "5" - "7.5" = -2.5 gives -2.
        return b1.subtract(b2).intValue();
    }

    public Long subtractLong(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).longValue();
    }

    public Double subtractDouble(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }

    public int getIntValue(String v) {
        if (TextUtils.isEmpty(v) || ".".equals(v))
            return 0;
        // Unlike the arithmetic methods, parse failures are caught, so "abc" gives 0; fractions
        // are truncated, e.g. "12.9" gives 12.
        try {
            return new BigDecimal(v).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public String getStringValue(String v) {
        if (TextUtils.isEmpty(v) || ".".equals(v))
            return "0.00";
        try {
            // Always two decimals with HALF_UP, e.g. "3" gives "3.00" and "2.345" gives "2.35";
            // empty or unparsable input gives "0.00".
            return new BigDecimal(v).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * 分转换为元，如 111 -> 1.11
     */
    public String showPrice(int price) {
        return divString(price + "", "100", 2);
    }

    /**
     * 分转换为元，去掉多余的零，如 110 -> 1.1
     */
    public String showPrice(String price) {
        // The two-decimal quotient goes through decimalFormatZero, which drops trailing zeros,
        // e.g. "100" gives 1.00 and then "1"; empty input gives "0".
        double d = Double.parseDouble(divString(price, "100", 2));
        return decimalFormatZero.format(d);
    }

    /**
     * Always two decimals and at least one integer digit; used by showPrice2.
     */
    private DecimalFormat decimalFormat00 = new DecimalFormat("#0.00");

    public String showPrice2(String price) {
        // The "#0.00" pattern keeps two decimals, e.g. "5" gives 0.05 and "1200" gives "12.00".
        double d = Double.parseDouble(divString(price + "", "100", 2));
        return decimalFormat00.format(d);

    }

    /**
     * 米转换为公里，如 1110 -> 1.11
     */
    public String showMile(String mile) {
        // divString rounds metres divided by 1000 to two places, then multiply with "1" and true
        // strips trailing zeros, e.g. "1500" gives 1.50 and then "1.5"; a zero result comes back
        // as "0.00".
        return BigDecimalUtil.getInstance().multiply(BigDecimalUtil.getInstance().divString(mile, "1000", 2), "1", true);
    }

    /**
     * 米转换为公里
     * @param scale 保留的小数位数
     */
    public String showMile(String mile, int scale) {
        return BigDecimalUtil.getInstance().multiply(BigDecimalUtil.getInstance().divString(mile, "1000", scale), "1", true);
    }

    public int getServicePrice(String price) {
        // Reverse of showPrice: multiply truncates the product to two decimals and getIntValue
        // drops them, e.g. "1.239" gives 123.90 and then 123.
        return getInstance().getIntValue(getInstance().multiply(price, "100"));
    }

    public int getServiceMile(String price) {
        // "1.5" gives 1500.00 and then 1500; digits past the product's second decimal are cut, not
        // rounded.
        return getInstance().getIntValue(getInstance().multiply(price, "1000"));
    }

    public String getStringValue(String v, int scale) {
        if (TextUtils.isEmpty(v) || ".".equals(v))
            return "0";
        try {
            // Same as the two-decimal overload but with the caller's scale, and empty or
            // unparsable input gives "0" rather than "0.00".
            return new BigDecimal(v).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v 加数
     * @return 多个参数的和
     */
    public int add(int... v) {
        // Sums exactly, then intValue keeps the low 32 bits, so a total above Integer.MAX_VALUE
        // wraps; no arguments give 0.
        BigDecimal b1 = new BigDecimal(0);
        for (int s : v) {
            b1 = b1.add(new BigDecimal(s));
        }
        return b1.intValue();
    }

    public double addBig(double v1, BigDecimal v2) {
        BigDecimal b1 = new BigDecimal(v1);
        return b1.add(v2).intValue();

    }

    public BigDecimal addBig(BigDecimal... v) {
        // Exact sum whose scale is the widest of the inputs; no arguments give 0.
        BigDecimal b1 = new BigDecimal(0);
        for (BigDecimal s : v) {
            b1 = b1.add(s);
        }
        return b1;
    }

    /**
     * 乘以100后以整数百分比显示。
     *
     * @param v1 比例
     * @return 百分比字符串
     */
    public String multiply(BigDecimal v1) {
        BigDecimal b2 = new BigDecimal(100);
        // The fraction of the product is truncated, e.g. 0.256 gives 25.6 and then "25%".
        return b2.multiply(v1).intValue() + "%";
    }

    public String getPercentValue(String v1, int big) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(100);
        // Rounded HALF_UP to big places, e.g. "0.1234" with big 1 gives 12.34 and then "12.3%".
        return b2.multiply(b1).setScale(big, BigDecimal.ROUND_HALF_UP).toString() + "%";
    }

    public String multiply(String v1) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(100);
        // Same truncating percent as the BigDecimal overload, e.g. "0.999" gives 99.9 and then
        // "99%".
        return b2.multiply(b1).intValue() + "%";
    }

    public String getMultiply(String v1) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(100);
        // No % sign and no rounding beyond the double conversion, e.g. "0.5" gives "50.0".
        return b2.multiply(b1).doubleValue() + "";
    }

    public String multiply(double v1) {
        // new BigDecimal(double) takes the exact binary value of v1, and the product is rounded
        // HALF_UP to a whole number, e.g. 0.125 gives 12.5 and then "13%".
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(100);
        return b2.multiply(b1).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "%";
    }


    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public String multiply(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Truncates to two decimals rather than rounding, e.g. "1.239" times "1" gives "1.23".
        return b2.multiply(b1).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    public String multiplyToString(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // No rounding: the product's scale is the sum of the inputs' scales, e.g. "1.5" times
        // "2.25" gives "3.375".
        return b2.multiply(b1).toString();

    }

    public String multiplyToString(String v1, String v2, String v3) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        if (TextUtils.isEmpty(v3) || ".".equals(v3))
            v3 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal b3 = new BigDecimal(v3);
        return b3.multiply(b2.multiply(b1)).toString();

    }

    public String multiplyToString(String v1, String v2, String v3, String v4) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        if (TextUtils.isEmpty(v3) || ".".equals(v3))
            v3 = "0";
        if (TextUtils.isEmpty(v4) || ".".equals(v4))
            v4 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal b3 = new BigDecimal(v3);
        BigDecimal b4 = new BigDecimal(v4);
        return b4.multiply(b3.multiply(b2.multiply(b1))).toString();

    }

    public String multiply(String v1, String v2, int big) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal m = b2.multiply(b1).setScale(big, BigDecimal.ROUND_HALF_UP);
        // Any product that rounds to zero returns "0.00" whatever big is, e.g. big 0 with 0.4
        // gives "0.00", not "0".
        if (m.doubleValue() == 0) {
            return "0.00";
        }
        return m.toString();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public String multiply(String v1, String v2, boolean bl) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Rounded HALF_UP to two places, then trailing zeros are stripped and the value printed
        // without exponent, e.g. 2.50 gives "2.5" and 100.00 gives "100".
        BigDecimal m = b2.multiply(b1).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (m.doubleValue() == 0) {
            return "0.00";
        }
        return m.stripTrailingZeros().toPlainString();
    }

    public String subtractDouble(String v1, String v2, int big) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal m = b1.subtract(b2).setScale(big, BigDecimal.ROUND_HALF_UP);
        // Same zero rule as the scaled multiply: a difference that rounds to zero, including
        // -0.001 at two places, returns "0.00".
        if (m.doubleValue() == 0) {
            return "0.00";
        }
        return m.toString();
    }

    /**
     * 用来进行除法运算
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double div(String v1, String v2) {
        return div(v1, v2, 2);
    }

    public String divString(String v1, String v2) {
        return divString(v1, v2, 2);
    }

    private static final int DEF_DIV_SCALE = 2;

    /**
     * 提供（相对）精确的除法运算。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public String divString(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        // compareToZero is true only for values above zero, so an empty, zero or negative divisor
        // becomes 1, e.g. "7" over "0" gives "7.00" instead of throwing ArithmeticException.
        if (!getInstance().compareToZero(v2) || ".".equals(v2))
            v2 = "1";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // HALF_UP at scale places, e.g. "2" over "3" with scale 2 gives "0.67".
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();

    }

    /**
     * 提供（相对）精确的除法运算。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Same divisor rule as divString, but v1 has no empty check, so an empty v1 throws
        // NumberFormatException; the rounded quotient is returned as a double.
        if (!getInstance().compareToZero(v2))
            v2 = "1";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    public static int divInt(String v1, String v2) {
        // A divisor that is not above zero becomes 1, as in divString.
        if (!getInstance().compareToZero(v2))
            v2 = "1";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The quotient is truncated toward zero to a whole number, e.g. 10/3 gives 3.
        return b1.divide(b2, 0, BigDecimal.ROUND_DOWN).intValue();

    }


    public boolean compareSize(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // True only when v1 is strictly less than v2, e.g. "2" against "2" gives false.
        return b1.subtract(b2).doubleValue() < 0;
    }

    public boolean compareEqual(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        if (TextUtils.isEmpty(v2) || ".".equals(v2))
            v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Compares value, not scale, so "1.0" and "1" count as equal, unlike BigDecimal.equals.
        return b1.subtract(b2).doubleValue() == 0;
    }

    /**
     * True only for values strictly above zero; the division methods rely on this to keep a zero
     * divisor out.
     */
    public boolean compareToZero(String v1) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        int v = b1.compareTo(BigDecimal.ZERO);//0相等，1大于，-1小于
        if (v > 0) {
            return true;
        }
        return false;
    }

    /**
     * 大于或者等于0
     */
    public boolean compareNoLessZero(String v1) {
        if (TextUtils.isEmpty(v1) || ".".equals(v1))
            v1 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        int v = b1.compareTo(BigDecimal.ZERO);//0相等，1大于，-1小于
        if (v >= 0) {
            return true;
        }
        return false;
    }


    /**
     * Up to three decimals with trailing zeros dropped; used by showPrice(String).
     */
    private DecimalFormat decimalFormatZero = new DecimalFormat("###.###");

    public String retainNdot(String s, int big) {
        if (TextUtils.isEmpty(s) || ".".equals(s))
            s = "0";
        BigDecimal b = new BigDecimal(s);
        // Rounds HALF_UP to big places, e.g. "2.345" with 2 gives "2.35".
        return b.setScale(big, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Does not multiply by 100: any value above zero is printed as it is with trailing zeros
     * stripped, e.g. "12.50" gives "12.5%"; zero, negative, empty or "." gives "0%".
     */
    public String multiplyThan(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0%";
        }
        if (!compareToZero(value)) {
            return "0%";
        }
        return new BigDecimal(value).stripTrailingZeros().toPlainString() + "%";
    }

    public Double getDoubleValue(String v) {
        if (TextUtils.isEmpty(v) || ".".equals(v))
            return 0.0;
        // Parse failures are caught and give 0.0, as in getIntValue.
        try {
            return new BigDecimal(v).doubleValue();
        } catch (Exception e) {
            return 0.0;
        }
    }

}
