/*
 * Removes and loads picture records while keeping image files and database rows in step: each
 * delete method removes existing files first and returns the DAO's delete count. Pictures are
 * referenced as guids joined by "|", which joinGuids builds and the other methods split.
 */
package com.telvolia.ylsfa.photo;

import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Picture;

import java.io.File;
import java.util.ArrayList;

public class PictureFiles {

    public static int deletePicture(Picture p) {
        if (p == null)
            return 0;
        File f = new File(p.getFilePath());
        if (f.exists()) {
            f.delete();
        }
        return AppDatabase.getInstance().pictureDao().delete(p);
    }

    public static int deletePictures(ArrayList<Picture> ps) {
        if (ps == null || ps.size() == 0)
            return 0;
        for (Picture p : ps) {
            File f = new File(p.getFilePath());
            if (f.exists())
                f.delete();
        }
        return AppDatabase.getInstance().pictureDao().delete(ps);
    }

    public static int deletePicturesByGuids(String guids) {
        if (guids == null || guids.trim().equals(""))
            return 0;
        // The pipe is escaped because split takes a regular expression; an unescaped "|" would
        // split between every character.
        String[] ids = guids.split("\\|");
        for (String item : ids) {
            Picture p = AppDatabase.getInstance().pictureDao().find(item);
            if (p != null && p.getFilePath().length() > 0) {
                File f = new File(p.getFilePath());
                if (f.exists())
                    f.delete();
            }
        }
        // Every id goes to the DAO, including ids with no stored record.
        return AppDatabase.getInstance().pictureDao().delete(ids);
    }

    public static String joinGuids(ArrayList<Picture> ps) {
        if (ps == null || ps.size() == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (Picture p : ps)
            sb.append("|").append(p.getGuid());
        // Each guid gets a leading pipe, and substring(1) drops the first one; for example guids a
        // and b give "|a|b", then "a|b".
        return sb.substring(1);
    }

    public static ArrayList<Picture> loadPictures(String guids) {
        ArrayList<Picture> picture = new ArrayList<Picture>();
        if (guids == null || guids.length() == 0)
            return picture;
        String[] ids = guids.split("\\|");
        for (String item : ids) {
            Picture p = AppDatabase.getInstance().pictureDao().find(item);
            // A missing record or missing file yields a placeholder holding only the guid, so the
            // result has one entry per id, in input order.
            if (p == null || !(new File(p.getFilePath()).exists())) {
                p = new Picture();
                p.setGuid(item);
            }
            picture.add(p);
        }
        return picture;
    }
}
