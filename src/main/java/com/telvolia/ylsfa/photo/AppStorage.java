/*
 * Holds the app's storage path, the external storage root plus a string resource, computed once at
 * class load.
 */
package com.telvolia.ylsfa.photo;

import android.os.Environment;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.ylyogurt.R;

public class AppStorage {
    //程序存储目录
    public static final String rootPath = Environment.getExternalStorageDirectory() + "/" + BaseApplication.getContext().getResources().getString(R.string.Txt);
}
