// Server replacement: a small stand-in for the app's real backend (MCSWSIAPI.asmx), which can't be had.
// Crypto: the key exchange and ciphers of F-server.md §1.9 (RSA PKCS#1 v1.5, AES/CBC/PKCS5 with a
// 16-character key and IV, standard Base64), the gzip step of §1.5, and the password hash.
package stubserver;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALPHANUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private Crypto() {
    }

    /** A random key or IV of n characters from [A-Za-z0-9]. */
    static String randomText(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) sb.append(ALPHANUM.charAt(RANDOM.nextInt(ALPHANUM.length())));
        return sb.toString();
    }

    /** Standard Base64 decoding that ignores whitespace (Android's DEFAULT flag wraps lines). */
    static byte[] b64decode(String s) {
        return Base64.getMimeDecoder().decode(s);
    }

    static String b64encode(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    /** The client's RSA public key: modulus and exponent as Base64 of their unsigned big-endian bytes. */
    static PublicKey rsaPublicKey(String modulus, String exponent) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(new BigInteger(1, b64decode(modulus)), new BigInteger(1, b64decode(exponent))));
    }

    /** RSA/ECB/PKCS1Padding over the UTF-8 bytes of text; Base64 of the ciphertext. */
    static String rsaEncrypt(PublicKey key, String text) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, key);
        return b64encode(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher aes(int mode, String[] keyIv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(keyIv[0].getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(keyIv[1].getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    static String aesEncrypt(String[] keyIv, String plain) throws Exception {
        return b64encode(aes(Cipher.ENCRYPT_MODE, keyIv).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String aesDecrypt(String[] keyIv, String cipherText) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, keyIv).doFinal(b64decode(cipherText)), StandardCharsets.UTF_8);
    }

    /** Base64 (whitespace ignored) of a gzip stream → UTF-8 text. */
    static String gunzipBase64(String b64) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(b64decode(b64)))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Password hash as the seed stores it: SHA-256 hex of lower(UserName) + ":" + password. */
    static String passwordHash(String userName, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((userName.toLowerCase() + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
