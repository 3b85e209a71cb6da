/*
 * Stamps wrapped yellow text along the bottom of a copy of a bitmap, and writes a bitmap as a JPEG
 * into a directory, creating the directory if it is missing.
 */
package com.telvolia.mcsappframework.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public static Bitmap addWatermark(Bitmap src, String str)
    {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap res = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(res);
        c.drawBitmap(src, 0.0f, 0.0f, null);

        TextPaint tpaint = new TextPaint();

        tpaint.setColor(Color.YELLOW);
        // Text size scales with the longer side using integer division; 1600×1200 gives 40 px.
        tpaint.setTextSize(w > h ? w / 40 : h / 40);
        StaticLayout myStaticLayout = new StaticLayout(
                str, tpaint, w, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);


        int marginLeft = 0;
        // Lines wrap to the image width, and the layout is shifted so its last line touches the
        // bottom edge; text taller than the image runs off the top.
        int marginTop = h - myStaticLayout.getHeight();

        c.translate(marginLeft, marginTop);

        myStaticLayout.draw(c);
        c.save();
        c.restore();

        return res;
    }
    public static File saveBitmap(Bitmap photo, int savesize, String save_pic_path, String fileName)throws IOException
    {
        File dirFile = new File(save_pic_path);
        if (!dirFile.exists())
            dirFile.mkdirs();
        File myCaptureFile = new File(dirFile, fileName + ".jpg");
        FileOutputStream bos = new FileOutputStream(myCaptureFile);
        try {
        boolean isSaveOK=photo.compress(Bitmap.CompressFormat.JPEG, savesize, bos);
        // Returns null when compress reports failure. The stream is closed in finally either way,
        // and a file with the same name is overwritten.
        File retFile=isSaveOK?myCaptureFile:null;
        bos.flush();
        return retFile;
        } finally {
            bos.close();
        }
    }
}
