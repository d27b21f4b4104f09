/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters. If no MD5 provider exists, it returns an empty string.
 */
package com.nornevan.jiangxiannews.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，32位小写十六进制
 */
public class MD5Util {

    public static String string2MD5(String inStr) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        byte[] md5Bytes = md5.digest(inStr.getBytes(StandardCharsets.UTF_8));
        StringBuilder hexValue = new StringBuilder();
        for (byte b : md5Bytes) {
            // Masking maps a signed byte to 0-255. Values under 16 get a leading zero, so 0x0a
            // becomes "0a" and every byte stays two characters.
            int val = b & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }
}
