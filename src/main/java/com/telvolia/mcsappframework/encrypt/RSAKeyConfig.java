package com.telvolia.mcsappframework.encrypt;

/**
 * The RSA key pair of this process, filled by RSAUtil.generateKeyPair: the private key as Base64
 * PKCS#8, the public modulus and exponent as Base64 of their unsigned big-endian bytes.
 */
public class RSAKeyConfig {
    public static String privateKey;
    public static String modulus;
    public static String exponent;
}
