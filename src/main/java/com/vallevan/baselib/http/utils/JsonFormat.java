/*
 * Pretty-prints a JSON string in one pass over its characters. Quoted strings are copied verbatim,
 * each comma starts a new line, and each brace or bracket opens or closes an indented level.
 * format tracks the nesting depth, getEmpty turns that depth into indent, and
 * isDoubleSerialBackslash decides whether a quote really ends a string. Any exception, such as the
 * one a null input throws, is printed and the input is returned unchanged.
 */
package com.vallevan.baselib.http.utils;

public class JsonFormat
{
    private final static String empty = "  ";//这个是换行后的缩进空白

    public static String format(String str)
    {
        try
        {
            char[] charArray = str.toCharArray();
            // Current nesting level. It rises on each opener and falls on each closer, and it is
            // never checked for balance.
            int deep = 0;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < charArray.length; i++)
            {
                char key = charArray[i];

                if (key == '"')
                {
                    //如果是引号,发现是一组json数据字段的开始,就一直不进行任何操作,直到字段结束
                    sb.append(key);
                    // Copies the string up to and including its closing quote, so braces and
                    // commas inside strings are not treated as structure. An unclosed string runs
                    // to the end of the input.
                    while (++i < charArray.length)
                    {
                        // A quote ends the string only when an even number of backslashes sits
                        // right before it. With one backslash the quote is escaped and the scan
                        // goes on; with two, the backslash itself is escaped and the string ends.
                        if (charArray[i] == '"' && isDoubleSerialBackslash(charArray,i - 1))
                            {
                            sb.append(charArray[i]);
                            break;
                        }
                        sb.append(charArray[i]);
                    }
                }
                else if (key == ',')
                {
                    //如果是逗号,发现是一个字段的结束
                    sb.append(','); sb.append('\n');
                    sb.append(getEmpty(deep));
                }
                else if (key == '{' || key == '[')
                {
                    //如果是这两个符号,发现是json数据的分隔符,在这里要换行
                    deep ++;
                    sb.append(key); sb.append('\n');
                    sb.append(getEmpty(deep));
                }
                else if (key == '}' || key == ']')
                {
                    //如果是这两个符号,发现是json数据的分隔符,在这里要换行
                    deep --;
                    // The level drops before the newline so the closer lines up with its opener.
                    // If there are more closers than openers, deep goes negative, and getEmpty
                    // then adds no indent.
                    sb.append('\n');
                    sb.append(getEmpty(deep));
                    sb.append(key);
                }
                else
                {
                    //其他情况为冒号,空格这种,就把它加进去就行了.
                    sb.append(key);
                }
            }
            return sb.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return str;
        }
    }

    /* 判断index及之前连续的\是否为双数
     */
    private static boolean isDoubleSerialBackslash(char[] charArray , int index)
    {
        int count = 0;
        // Counts backslashes backwards from index. It stops at the first other character or at the
        // start of the array, so index -1 gives a count of zero, which is even.
        while (index > -1)
        {
            if (charArray[index] == '\\')
                count++;
            else
                return count % 2 == 0;

            index--;
        }
        return count % 2 == 0;
    }

    /* 返回对应个数的空格(下文json字符串换行后的缩进) */
    private static String getEmpty(int deep)
    {
        StringBuilder sb = new StringBuilder();
        // Two spaces per level, so deep 3 gives six spaces.
        for (int i = 0; i < deep ; i++)
            sb.append(empty);
        return sb.toString();
    }
}
