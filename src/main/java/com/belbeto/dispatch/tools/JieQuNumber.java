package com.belbeto.dispatch.tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class JieQuNumber
{

    /**
     * 利润计算
     *
     * @param profit
     * @return
     */
    public static String calculateProfit(double profit)
    {
        // "#.00" formats 0.5 as ".50", so a "0" is added in front. The format rounds to two
        // decimals, and its symbols are fixed so the separator is "." whatever the device locale.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String f = df.format(profit);
        if (".".equals(f.substring(0, 1))) f = "0" + f;


        int index = f.indexOf(".");
        // With "12.30", index is 2, so substring(0,5) gives "12.30".
        String substring = f.substring(0, index + 3); //截取两位小数

        return substring;
    }

    /**
     * 返回str2在str1中最早出现的下标，未找到返回-1
     *
     * @param str1 被查找的字符串
     * @param str2 模式串
     * @return
     */
    public static int firstIndexOf(String str1, String str2)
    {
        int len1 = str1.length();
        int len2 = str2.length();
        //遍历整个模式串
        for (int i = 0; i <= len1 - len2; i++)
        {
            int j = 0;
            while (j < len2 && str1.charAt(i + j) == str2.charAt(j))
                j++;
            if (j == len2) return i;
        }
        return -1;
    }

}
