/*
 * Filters each edit to a money field so the text stays a decimal with at most two fractional
 * digits and no extra leading zero. Android passes the incoming text and the span of the current
 * text it replaces. Returning "" drops the edit, returning source keeps it, and returning "0" puts
 * a zero in its place.
 */
package com.belbeto.dispatch.tools;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入过滤：只能输入数字和小数点，最多两位小数
 * **/
public class CashierInputFilter implements InputFilter
{

    /**
     * Matches zero or more digits or points, so an empty source (a deletion) also passes.
     */
    Pattern mPattern;//只允许数字和点（.）
    private final static String POINTER = ".";
    private final static String ZERO = "0";
    private final static int POINTER_LENGTH = 2;//小数点长度
    private final static int MAX_VALUE = Integer.MAX_VALUE;//最大值

    public CashierInputFilter()
    {

        mPattern = Pattern.compile("([0-9]|\\.)*");//清楚一切非数字非点（.）的字符

    }

    /**
     * 1. 不能超过两位小数
     * 2. 不能直接乱输入
     * 3. 不能直接输入点（.）
     *
     * @param source 输入的数据
     * @param start  输入数据的起始位置
     * @param end    输入数据的结束位置
     * @param dest   原数据
     * @param dstart 原数据中被替换的起始位置
     * @param dend   原数据中被替换的结束位置
     * @return
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {

        final String s_ = source.toString();
        final String d_ = dest.toString();

        //清楚一切非数字非点（.）的字符
        Matcher matcher = mPattern.matcher(source);
        // Any other character rejects the whole insertion, so pasting "1a" inserts nothing.
        if (!matcher.matches())
        {
            return "";//终止操作，光标也就自然不会跳动了
        }
        if (TextUtils.isEmpty(s_))//：这里指的是删除的时候，
        {
            // Example: deleting the 5 in "5.25" would leave ".25"; returning "0" gives "0.25".
            if (d_.contains(POINTER)//有点
                    && dstart==0
                    && d_.startsWith(POINTER,dstart+1)//删除的是小数点前唯一的数字
            )
            {
                return ZERO;//保留一个0，避免以点开头
            }

            return "";
        } else//start<end
        {
            //已经有小数点了
            if (d_.contains(POINTER))
            {
                if (POINTER.equals(source.toString()))//不能直接输入小数点
                {
                    return "";
                } else
                {
                    int length = d_.length();
                    int  indexOf = d_.indexOf(POINTER);
                    // Example: in "3.14" the length 4 minus the point's index 1 is 3, so typing
                    // after the point is refused; in "3.1" it is 2, so one more digit is allowed.
                    if (length - indexOf > POINTER_LENGTH&& dstart>indexOf)//控制两位小数，算上小数点
                    {
                        return "";
                    }
                    // A single "0" is refused at the front of "5.2", and right after a leading
                    // zero, as in "0.5" becoming "00.5".
                    if (ZERO.equals(source.toString()))
                    {
                        //整数部分前面不能补0
                        if (dstart==0&&indexOf!=0)
                        {
                            return "";
                        }
                        //已经是0开头时不能再输入0
                        if (dstart==1&&d_.startsWith(ZERO,dstart-1))
                        {
                            return "";
                        }

                    }

                }

            }
            // 不可以第一位就输入小数点
            else
            {
                if (POINTER.equals(source.toString())
                        && TextUtils.isEmpty(d_))//检查小数点。
                {
                    return "";
                } else
                {

                    // With the field holding just "0", only a point may follow, so typing "5"
                    // after it leaves "0".
                    if (!POINTER.equals(source.toString())&&ZERO.equals(d_))//0开头，不是.开头
                    {
                        return "";
                    }
                    if (POINTER.equals(source.toString()))
                    {
                        // Example: in "12345" a point at index 2 would leave three decimals and is
                        // refused; at index 3 it gives "123.45".
                        if (d_.length()-dstart>POINTER_LENGTH )//插入小数点位置
                        {
                            return "";
                        }
                    }
                    else if (ZERO.equals(source.toString()))
                    {
                        // Stops "5" from becoming "05".
                        if (dstart==0&&!TextUtils.isEmpty(d_))
                            return "";
                    }

                }

            }

            return source;

        }


    }
}
