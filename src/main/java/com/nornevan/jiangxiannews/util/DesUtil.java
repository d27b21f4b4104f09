package com.nornevan.jiangxiannews.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密：DES/ECB/PKCS5Padding，密钥取 key 的前8个UTF-8字节，结果为不换行的Base64
 */
public class DesUtil {

    public static String encrypt(String data, String key) throws Exception {
        // Only the first 8 key bytes are used. A key shorter than 8 UTF-8 bytes throws
        // InvalidKeyException.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // ECB uses no IV, so the same data and key always give the same output.
        byte[] bytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
