package com.telvolia.mcsappframework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

/**
 * Package, network, file and formatting helpers.
 */
public class NetworkUtil {

    /**
     * This app's own package info, or null when it cannot be read.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * "WIFI", "MOBILE" or "NONE".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            return "NONE";
        if (info.getType() == ConnectivityManager.TYPE_WIFI)
            return "WIFI";
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : info.getTypeName();
    }

    /**
     * The text of a small file (UTF-8, trimmed), or null when the file does not exist.
     */
    public static String readFile(String path) throws IOException {
        File file = new File(path);
        if (!file.exists())
            return null;
        StringBuilder text = new StringBuilder();
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = reader.readLine()) != null)
                text.append(line);
        } finally {
            reader.close();
        }
        return text.toString().trim();
    }

    /**
     * Writes the text to the file, replacing it and creating its folder when needed.
     */
    public static void writeFile(String content, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists())
            file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /**
     * The file's bytes in Base64, as pictures are uploaded; null when it cannot be read.
     */
    public static String readFileContent(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buff = new byte[8192];
            int len;
            while ((len = in.read(buff)) != -1)
                bytes.write(buff, 0, len);
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * The name of the process with this id, from /proc; null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        try {
            String name = readFile("/proc/" + pid + "/cmdline");
            if (name == null)
                return null;
            int end = name.indexOf('\0');
            return (end >= 0 ? name.substring(0, end) : name).trim();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The number without trailing zeros: 12.0 gives "12", 12.50 gives "12.5".
     */
    public static String formatNumber(double value) {
        BigDecimal number = new BigDecimal(String.valueOf(value)).stripTrailingZeros();
        return number.scale() < 0 ? number.setScale(0).toPlainString() : number.toPlainString();
    }

    public static String formatDouble(double value) {
        return formatNumber(value);
    }

    public static String formatValue(double value) {
        return formatNumber(value);
    }

    /**
     * A new instance of the named support Fragment class, or null when it cannot be made.
     */
    public static Fragment newFragment(String className) {
        try {
            return (Fragment) Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
