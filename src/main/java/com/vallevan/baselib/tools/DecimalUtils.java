package com.vallevan.baselib.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * BigDecimal 的所有构造方法
 * <p>
 * 构造方法          描述
 * BigDecimal(int)   创建一个具有参数所指定整数值的对象。
 * BigDecimal(double)   创建一个具有参数所指定双精度值的对象。
 * BigDecimal(long)   创建一个具有参数所指定长整数值的对象。
 * BigDecimal(String)   创建一个具有参数所指定以字符串表示的数值的对象。
 * <p>
 * 注意：若将 double 传入 BigDecimal，结果是不可预知的，因为 double 类型是不精确的，
 * 如 0.1 就无法精确表示为 double 值，所以应将其作为 String 传入
 * <p>
 * BigDecimal.setScale(保留小数点位数(scale：比例), 舍入模式);<br/>
 * 1.BigDecimal bd2 = bd1.setScale(2,BigDecimal.ROUND_HALF_UP);<br/>
 * 表示保留两位小数，默认用四舍五入方式 <br/>
 * 2.BigDecimal bd2 = bd1.setScale(3,BigDecimal.ROUND_HALF_UP);<br/>
 * 表示保留三位小数，默认用四舍五入方式<br/>
 * 3.BigDecimal bd2 = bd1.setScale(2,BigDecimal.ROUND_DOWN); <br/>
 * 表示保留两位小数，舍弃其余位数0.012->0.01<br/>
 * 4.BigDecimal bd2 = bd1.setScale(2,BigDecimal.ROUND_UP); <br/>
 * 表示保留两位小数，进位处理0.012->0.02<br/>
 * <p>
 *
 * <h6>double导入的不稳定：</h6>
 * BigDecimal的参数类型为double和String <br/>
 * 2.0d == （0.2d) * 10 为false的原因 <br/>
 * （0.2d) * 10的结果是与10非常接近的结果，但不相等
 * <p>
 */
public class DecimalUtils {

    /**
     * 创建 private 构造方法，不让外部创建对象
     */
    private DecimalUtils() {

    }


    /**
     * 加法
     *
     * @param v1 first number
     * @param v2 second number
     * @return double sum
     */
    public static double add(double v1, double v2) {
        // valueOf uses the double's shortest string form, so 0.1 stays 0.1 rather than its binary
        // expansion.
        BigDecimal bigDecimal1 = BigDecimal.valueOf(v1);
        BigDecimal bigDecimal2 = BigDecimal.valueOf(v2);
        return bigDecimal1.add(bigDecimal2).doubleValue();
    }

    /**
     * 减法
     *
     * @param v1 first number
     * @param v2 second number
     * @return double 差
     */
    public static double sub(double v1, double v2) {
        BigDecimal bigDecimal1 = BigDecimal.valueOf(v1);
        BigDecimal bigDecimal2 = BigDecimal.valueOf(v2);
        return bigDecimal1.subtract(bigDecimal2).doubleValue();
    }

    /**
     * @param v1 first number v1 * v2 <br/>
     * @param v2 second number v1 * v2 <br/>
     * @return double 积<br/>
     */
    public static double mul(double v1, double v2) {
        BigDecimal bigDecimal1 = BigDecimal.valueOf(v1);
        BigDecimal bigDecimal2 = BigDecimal.valueOf(v2);
        return bigDecimal1.multiply(bigDecimal2).doubleValue();
    }

    /**
     * 乘法   保留几位小数点
     *
     * @param v1       被乘数
     * @param v2       乘数
     * @param newScale 积保留的小数点位数
     * @return double 四舍五入后的积
     */
    public static double mul(double v1, double v2, int newScale) {
        BigDecimal bd1 = new BigDecimal(Double.toString(v1));
        BigDecimal bd2 = new BigDecimal(Double.toString(v2));
        // The product is turned back into a double before rounding, so binary error can return at
        // this step.
        return round(bd1.multiply(bd2).doubleValue(), newScale);
    }


    /**
     * @param v1 double 第一个参数
     * @param v2 double 第二个参数
     * @param newScale 小数位数
     * @return double 两个参数的和
     */
    public static double add(double v1, double v2, int newScale) {
        if (newScale < 0) {
            // A negative scale is rejected here and in round.
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.add(b2).setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 两个参数的除法运算
     *
     * @param v1 double 被除数
     * @param v2 double 除数
     * @return double 商   默认除法运算精度  精确到小数点以后10位，以后的数字四舍五入
     */
    public static double div(double v1, double v2) {
        BigDecimal bd1 = BigDecimal.valueOf(v1);
        BigDecimal bd2 = BigDecimal.valueOf(v2);
        // The quotient is rounded half-up to 10 places; a zero divisor throws ArithmeticException.
        return bd1.divide(bd2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 两个参数的除法运算  提供(相对)精确的除法运算。
     * 1.当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     * <p>
     * 2.scale 表示需要精确到小数点以后几位/保留的小数位。
     *
     * @param dividend double 被除数
     * @param divisor double 除数
     * @return double 商，任一参数为0时返回0
     */
    public static double div(double dividend, double divisor, int scale) {
        // Any zero operand returns 0, which also avoids the divide-by-zero error; a negative scale
        // is not checked.
        if (dividend == 0 || divisor == 0) {
            return 0;
        }
        BigDecimal bd1 = BigDecimal.valueOf(dividend);
        BigDecimal bd2 = BigDecimal.valueOf(divisor);

        return bd1.divide(bd2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 提供（相对）精确的小数位四舍五入处理。
     *
     * @param v        need round off double 数
     * @param newScale 小数点后保留位数
     * @return double 四舍五入后的结果
     */
    public static double round(double v, int newScale) {
        if (newScale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal bd = new BigDecimal(Double.toString(v));
        return bd.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    public static String format(String format, double n) {
        // DecimalFormat uses the default locale, so the decimal mark can vary.
        NumberFormat nf = new DecimalFormat(format);
        return nf.format(n);
    }


    public static String stripTrailingZeros(double val) {
        // toPlainString avoids exponent form, e.g. 100.0 gives "100", not "1E+2".
        BigDecimal value = new BigDecimal(String.valueOf(val));
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * 金额格式化
     *
     * @param val 分
     * @return 保留2位小数，且不含后小数点不必要的0 元
     */
    public static String amountFormat2(double val) {
        // Zero and negative amounts give "0", e.g. 12345 fen gives "123.45" and 12300 gives "123".
        if (val <= 0) {
            return "0";
        }
        BigDecimal value = BigDecimal.valueOf(div(val, 100, 2));
        return value.stripTrailingZeros().toPlainString();
    }


    /**
     * 金额格式化
     *
     * @param val 分
     * @return 保留2位小数，且不含后小数点不必要的0 元
     */
    public static String amountFormat(double val) {
        // Only zero gives an empty string; negative amounts are formatted.
        if (val == 0) {
            return "";
        }
        return stripTrailingZeros(div(val, 100, 2));
    }

    /**
     * 金额格式化
     *
     * @param val 分
     * @return 最多两位小数的 元
     */
    public static String amountFormat0(double val) {
        if (val == 0) {
            return "";
        }
        // Trailing zeros follow Double.toString, e.g. 12300 gives "123.0".
        return String.valueOf(div(val, 100, 2));
    }

    /**
     * 金额格式化
     *
     * @param val 分
     * @return xx.xx 元
     */
    public static String amountFormat00(double val) {
        if (val == 0) {
            return "";
        }
        // Always two decimals, e.g. 12300 gives "123.00".
        return calculateProfit(div(val, 100, 2));
    }


    /**
     * 类型double保留两位小数且不四舍五入
     *
     * @param num 数值
     * @return 两位小数的字符串
     */
    public static String calculateProfit(double num) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);  //设置double型数据小数点后最多存在的位数
        df.setMinimumFractionDigits(2);  //设置double型数据小数点后至少存在的位数
        df.setGroupingSize(0);   //去除 , 分隔符
        // FLOOR rounds toward negative infinity, so a negative value moves away from zero, e.g.
        // -1.235 gives "-1.24".
        df.setRoundingMode(RoundingMode.FLOOR);  //向下舍入，不四舍五入
        String str = df.format(num);

        return str;
    }
}
