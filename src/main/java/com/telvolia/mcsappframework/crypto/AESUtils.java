package com.telvolia.mcsappframework.crypto;

import android.util.Base64;

import com.telvolia.mcsappframework.utils.SessionManager;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's one AES cipher (AES/CBC/PKCS5Padding, Base64 text) with the key and IV the server
 * handed out at login. Both are kept in the session so the app can still talk after a restart.
 */
public class AESUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY = "AESKey";
    private static final String IV = "AESIV";
    private static String key;
    private static String iv;

    public static synchronized void init(String aesKey, String aesIv) {
        key = aesKey;
        iv = aesIv;
        SessionManager.getInstance().put(KEY, aesKey);
        SessionManager.getInstance().put(IV, aesIv);
    }

    private static synchronized Cipher cipher(int mode) throws Exception {
        if (key == null || iv == null) {
            key = (String) SessionManager.getInstance().get(KEY);
            iv = (String) SessionManager.getInstance().get(IV);
        }
        if (key == null || iv == null)
            throw new IllegalStateException("no AES key");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
        return cipher;
    }

    /**
     * The Base64 ciphertext of the text; null when there is no key or it fails.
     */
    public static String encrypt(String text) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The plain text of a Base64 ciphertext; throws when it is not one made with this key.
     */
    public static String decrypt(String text) throws Exception {
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        // Base64 skips what is not in its alphabet, so a plain "[]" decodes to nothing: no cipher block
        if (data.length == 0)
            throw new IllegalArgumentException("not a ciphertext");
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), "UTF-8");
    }
}
