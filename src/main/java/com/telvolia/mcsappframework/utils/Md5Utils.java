/*
 * Hashes a string's bytes, taken in the platform default charset, with MD5 and returns 32
 * lowercase hex characters, or null if MD5 is unavailable.
 */
package com.telvolia.mcsappframework.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 工具类，计算MD5
 */
public class Md5Utils {
    /**
     * 计算MD5
     */
    public static String md5(String string) {
        StringBuffer sb = null;
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] bytes = md.digest();
            sb = new StringBuffer("");
            //byte转成16进制
            for (int i = 0; i < bytes.length; i++) {
                int n = bytes[i];
                // Maps the signed byte into 0–255, so -1 becomes 255 (ff). Values below 16 get a
                // leading zero so each byte takes two characters.
                if (n < 0) n += 256;

                if (n < 16) sb.append("0");
                sb.append(Integer.toHexString(n));
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
