package com.telvolia.mcsappframework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Checks that the app is signed with the certificate of the given SHA-1 fingerprint
 * ("6B:B8:...", colon-separated hex, case-insensitive).
 */
public class SignatureChecker {
    private final Context context;
    private final String sha1;

    public SignatureChecker(Context context, String sha1) {
        this.context = context;
        this.sha1 = sha1;
    }

    /**
     * True only when a signing certificate of this package has that fingerprint; false on any
     * failure.
     */
    public boolean verify() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null)
                return false;
            for (Signature signature : info.signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    if (hex.length() > 0)
                        hex.append(':');
                    hex.append(String.format("%02X", b & 0xff));
                }
                if (hex.toString().equalsIgnoreCase(sha1))
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
