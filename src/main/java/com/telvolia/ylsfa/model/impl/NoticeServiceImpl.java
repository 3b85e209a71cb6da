/*
 * Groups notice and knowledge-base requests behind one lazily created singleton. The notice list
 * is requested with no parameters. The other methods turn their single int argument into a string,
 * wrap it in a one-key ArrayMap and serialise it with Gson. They then forward it with the remote
 * method name to WsiRequestManager, and the result reaches the caller's ViewResultSubscriber.
 */
package com.telvolia.ylsfa.model.impl;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.callback.WsiRequestManager;
import com.telvolia.ylsfa.model.entity.KBArticle;
import com.telvolia.ylsfa.model.entity.KBCatalog;
import com.telvolia.ylsfa.model.entity.Notice;

import java.util.ArrayList;

/**
 * 通知与公告服务
 *
 */

public class NoticeServiceImpl {
    /**
     * volatile plus the re-check inside the synchronized block keep lazy creation to one instance
     * under concurrent first calls.
     */
    private volatile static NoticeServiceImpl instance = null;

    public static NoticeServiceImpl getInstance() {
        if (instance == null) {
            synchronized (NoticeServiceImpl.class) {
                if (instance == null) {
                    instance = new NoticeServiceImpl();
                }
            }
        }
        return instance;
    }

    private NoticeServiceImpl() {
    }

    /**
     * 获取我的通告列表
     *
     */
    public void GetMyNoticeList(ViewResultSubscriber<ArrayList<Notice>> resultSubscriber) {
        // Sends an empty string as the parameter body instead of a JSON object, and uses the
        // overload without the trailing flag.
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "NoticeService.GetMyNoticeList", "");
    }

    /**
     * 根据NoticeID获取通告详情
     *
     * @param noticeID         通知ID
     */
    public void GetNoticeByNoticeID(int noticeID, ViewResultSubscriber<Notice> resultSubscriber) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        // "" + noticeID sends the ID as a JSON string, so 42 becomes "42" under the key NoticeID.
        params.put("NoticeID", "" + noticeID);
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "NoticeService.GetNoticeByNoticeID", new Gson().toJson(params), true);
    }

    /**
     * 根据NoticeID将某通告标识为已读
     *
     * @param noticeID         通知ID
     */
    public void SetHasRead(int noticeID, ViewResultSubscriber<String> resultSubscriber) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("NoticeID", "" + noticeID);
        // Same request shape as the detail call, differing only in the remote method name and the
        // String result type.
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "NoticeService.SetHasRead", new Gson().toJson(params), true);
    }

    /**
     * 获取知识库目录
     *
     */
    public void GetKBCatalogs(int superID, ViewResultSubscriber<ArrayList<KBCatalog>> resultSubscriber) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        // superID is sent as a string under the key SuperID.
        params.put("SuperID", "" + superID);
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "NoticeService.GetKBCatalogsJson", new Gson().toJson(params), true);
    }

    /**
     * 获取指定目录下的文章列表
     *
     */
    public void GetKBArticlesByCatalog(int catalog, ViewResultSubscriber<ArrayList<KBArticle>> resultSubscriber) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("Catalog", "" + catalog);
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "NoticeService.GetKBArticlesByCatalogJson", new Gson().toJson(params), true);
    }
}
