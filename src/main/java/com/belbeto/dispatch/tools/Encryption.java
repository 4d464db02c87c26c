/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters, or "" for
 * null or empty input or when MD5 is unavailable.
 */
package com.belbeto.dispatch.tools;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @desc 加密相关
 */
public class Encryption
{
    /**
     * MD5摘要，返回小写十六进制字符串
     * @param input
     * @return
     */
    public static  String md5(String input)
    {
        if (TextUtils.isEmpty(input))
        {
            return  "";
        }
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0..255, so -1 becomes "ff". The padding below
                // turns 0x0a's "a" into "0a", which keeps two characters per byte.
                String hexString = Integer.toHexString(b & 0xFF);
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }

        return "";
    }

}
