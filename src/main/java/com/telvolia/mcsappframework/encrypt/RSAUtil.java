package com.telvolia.mcsappframework.encrypt;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * The RSA side of the login key exchange: the server encrypts the AES key and IV with the public
 * key sent to it, and they are decrypted here.
 */
public class RSAUtil {
    private static final int KEY_SIZE = 2048;

    public static void generateKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(KEY_SIZE);
        KeyPair pair = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) pair.getPublic();
        RSAKeyConfig.modulus = toBase64(publicKey.getModulus());
        RSAKeyConfig.exponent = toBase64(publicKey.getPublicExponent());
        RSAKeyConfig.privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);
    }

    public static PrivateKey getPrivateKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
    }

    /**
     * The UTF-8 text of a Base64 RSA/ECB/PKCS1Padding ciphertext.
     */
    public static String decrypt(PrivateKey key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }

    // unsigned big-endian bytes, without BigInteger's leading sign byte
    private static String toBase64(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0)
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
