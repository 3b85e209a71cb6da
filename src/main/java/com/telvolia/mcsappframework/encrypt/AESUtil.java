package com.telvolia.mcsappframework.encrypt;

import com.telvolia.mcsappframework.crypto.AESUtils;

/**
 * The login's name for the app's one AES cipher, crypto.AESUtils.
 */
public class AESUtil {

    public static void init(String key, String iv) {
        AESUtils.init(key, iv);
    }

    public static String encrypt(String text) {
        return AESUtils.encrypt(text);
    }
}
