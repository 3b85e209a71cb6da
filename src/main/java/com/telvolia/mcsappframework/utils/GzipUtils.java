/*
 * Round-trips text through gzip and Android Base64. compress gzips the UTF-8 bytes and encodes
 * them; decompress decodes, gunzips and rebuilds the UTF-8 string. Null or empty input, and any
 * failure, yield null.
 */
package com.telvolia.mcsappframework.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    public static String compress(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        String string = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();//新建一个字节数组输出流
            GZIPOutputStream gzip = new GZIPOutputStream(baos); // 新建一个压缩输出流
            gzip.write(str.getBytes("UTF-8"));//将字节写入压缩输出流
            // Closing the gzip stream before taking the bytes writes its trailer; taking them
            // earlier would give an incomplete stream.
            gzip.close();//关闭压缩输出流
            byte[] bytes = baos.toByteArray();//将输出流转为字节数组
            baos.flush();//刷新数组输出流
            baos.close();//关闭数组输出流
            //byte[]转字符串，部分特殊字符不可见，所以转为base64编码
            string = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return string;
    }

    public static String decompress(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        String string = null;
        try {
            // Decoding with DEFAULT accepts the line breaks that the DEFAULT encoding in compress
            // inserts.
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(str,Base64.DEFAULT));//新建一个输入流，用base64解码的byte[]作为数据源。
            GZIPInputStream gzip = new GZIPInputStream(bais);//新建一个压缩输入流，将输入流作为数据源。
            byte[] buffer = new byte[1024];
            int offset = -1;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until the end of the gzip stream, so output of any length
            // is collected.
            while ((offset = gzip.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, offset);  //由压缩输入流读到的数据，写入字节数组输出流
            }
            gzip.close();//关闭压缩输入流
            out.flush();
            byte[] bytes = out.toByteArray();//将输出流转为字节数组
            out.close();//关闭数组输出流
            string = new String(bytes, "UTF-8");//用UTF-8编码字节数组为字符串
        } catch (Exception ex) {
            // Input that is not Base64 or not gzip ends up here and returns null.
            ex.printStackTrace();
        }
        return string;

    }
}
