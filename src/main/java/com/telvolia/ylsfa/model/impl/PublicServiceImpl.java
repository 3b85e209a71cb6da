/*
 * Wraps two PublicService calls, a dictionary lookup by table name and an attachment download
 * address by Guid, in a lazily created singleton. Each builds a one-key ArrayMap, serializes it
 * with Gson, and passes it with the method name to WsiRequestManager using the request overload
 * without the trailing flag.
 */
package com.telvolia.ylsfa.model.impl;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.callback.WsiRequestManager;
import com.telvolia.ylsfa.model.entity.DicDataItem;

import java.util.ArrayList;

public class PublicServiceImpl {

    private static volatile PublicServiceImpl instance;

    public static PublicServiceImpl getInstance() {
        if (instance == null) {
            synchronized (PublicServiceImpl.class) {
                if (instance == null) {
                    instance = new PublicServiceImpl();
                }
            }
        }
        return instance;
    }

    private PublicServiceImpl() {
    }

    public void GetDicByTableNameJson(String tableName, ViewResultSubscriber<ArrayList<DicDataItem>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("TableName", tableName);
        WsiRequestManager.getInstance().request(callBack, 0, "PublicService.GetDicByTableNameJson", new Gson().toJson(map));
    }

    public void GetAttachmentDownloadURL(String Guid, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Guid", Guid);
        // The method name string here carries no "Service." prefix, unlike every other call in
        // these classes, and it is sent exactly as written.
        WsiRequestManager.getInstance().request(callBack, 0, "GetAttachmentDownloadURL", new Gson().toJson(map));
    }

}
