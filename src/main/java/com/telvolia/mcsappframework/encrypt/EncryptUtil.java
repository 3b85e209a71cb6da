package com.telvolia.mcsappframework.encrypt;

import com.telvolia.mcsappframework.crypto.AESUtils;

/**
 * The gesture-lock login's name for the app's one AES cipher, crypto.AESUtils.
 */
public class EncryptUtil {

    public static String encrypt(String text) {
        return AESUtils.encrypt(text);
    }
}
