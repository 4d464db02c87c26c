package com.vallevan.baselib.tools;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Singleton holding a cached formatter and the last-click time; SimpleDateFormat is not
 * thread-safe, so the shared state needs a single thread.
 */
public class DateUtils {

    private DateFormat formatter; // 转换为某种时间格式
    private long time; // 保存上一次的时间

    private DateUtils() {
    }

    public static DateUtils getInstance() {
        return DateServiceHolder.S_INSTANCE;
    }

    /**
     * 根据时间字符串获取Date对象
     *
     * @param date   时间字符串
     * @param ymdhms 格式
     *               yyyy-MM-dd HH:mm:ss
     * @return Date，解析失败时为当前时间
     */
    public Date parseFormDate(String date, String ymdhms) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(ymdhms, Locale.CHINA);
        try {
            return mSimpleDateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure returns the current time rather than null, so bad input looks like a
        // valid date.
        return new Date();
    }


    /**
     * 根据格式化时间获取毫秒值
     *
     * @param date 时间字符串
     * @return 总毫秒数
     */
    public long getTimestamp(String date) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date date1 = format.parse(date);
            if (date1 != null) {
                return date1.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Zero, the epoch, means parse failure; the caller cannot tell it from a real epoch time.
        return 0L;
    }

    /**
     * 根据格式化时间获取毫秒值
     *
     * @param date   时间字符串
     * @param ymdhms 格式
     * @return 总毫秒数
     */
    public long getTimestamp(String date, String ymdhms) {
        // Empty or null input returns 0 without parsing.
        if (TextUtils.isEmpty(date)) {
            return 0L;
        }
        DateFormat format = new SimpleDateFormat(ymdhms, Locale.CHINA);
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 将总毫秒值格式化成字符串
     *
     * @param full 总毫秒值
     * @param type 格式  yyyy-MM-dd HH:mm:ss
     * @return 对应的字符串数据
     */
    public String format(long full, String type) {
        SimpleDateFormat sf = new SimpleDateFormat(type, Locale.CHINA);
        return sf.format(full);
    }


    /**
     * 延迟加载，首次调用的格式会被缓存
     *
     * @param time       long全总毫秒值
     * @param dateMillis 格式
     *                   格式化规则：yyyy-MM-dd HH:mm:ss z
     *                   GMT 表示格林尼治时间，我国与格林尼治时间差8个小时
     * @return 返回字符串数据
     */
    public String formatInstance(long time, String dateMillis) {
        // The first pattern is cached in GMT; later calls ignore their pattern argument and reuse
        // it.
        if (formatter == null) {
            formatter = new SimpleDateFormat(dateMillis, Locale.CHINA);
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return formatter.format(time);
    }


    /**
     * 快速点击判断
     *
     * @param time 间隔毫秒
     * @return 距上次超过间隔时为true
     */
    public boolean fastClick(long time) {
        // True and restarts the interval when more than time ms have passed; the first call is
        // always true because the stored time starts at 0.
        if (System.currentTimeMillis() - this.time > time) {
            this.time = System.currentTimeMillis();
            return true;
        }
        return false;
    }


    private static class DateServiceHolder {
        private static final DateUtils S_INSTANCE = new DateUtils();
    }

}
