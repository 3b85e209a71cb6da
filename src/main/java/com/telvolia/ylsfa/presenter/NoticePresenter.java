/*
 * Loads the user's notices once and keeps them in noticeList, so later loads and keyword searches
 * work on that cached copy. markAsRead reports a notice as read, then redraws the view from the
 * same cached list.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.Notice;
import com.telvolia.ylsfa.model.impl.NoticeServiceImpl;
import com.telvolia.ylsfa.ui.view.INoticeView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class NoticePresenter {
    INoticeView view;
    ArrayList<Notice> noticeList;

    public NoticePresenter(INoticeView view) {
        this.view = view;
    }

    /**
     * With no view, only searchNotices can be used, and it returns an empty list because nothing
     * has been loaded.
     */
    public NoticePresenter() {
    }

    public void loadNotices(){
        // The service is called only when nothing is cached. An empty result is therefore fetched
        // again on the next call.
        if(noticeList==null||noticeList.size()==0) {
            view.showLoading(R.string.loading);
            NoticeServiceImpl.getInstance().GetMyNoticeList(new ViewResultSubscriber<ArrayList<Notice>>(view) {
                @Override
                protected void onSuccess(int id, ArrayList<Notice> data, String message, int code) {
                    if (view != null) {
                        noticeList=data;
                        view.setNoticeList(data);
                    }
                }
            });
        }
        else{
            view.setNoticeList(noticeList);
        }
    }
    /**
     * Keeps notices whose keyword or topic contains the text as a case-sensitive substring. An
     * empty keyword matches every notice. If nothing has been loaded, the result is a new empty
     * list.
     */
    public ArrayList<Notice> searchNotices(String keyword){
        ArrayList<Notice> searchList;
        if(noticeList==null){
            searchList=new ArrayList<>();
        }
        else{
            searchList=new ArrayList<>();
            for(Notice n:noticeList){
                if(n.getKeyWord().indexOf(keyword)>=0||n.getTopic().indexOf(keyword)>=0){
                    searchList.add(n);
                }
            }
        }
        return searchList;
    }
    public void markAsRead(int noticeId){
        NoticeServiceImpl.getInstance().SetHasRead(noticeId, new ViewResultSubscriber<String>(view) {
            @Override
            protected void onSuccess(int id, String data, String message, int code) {
                if(view!=null) {
                    view.hideLoading();
                    // The view is redrawn from the cached list as it stands; nothing in the list
                    // is changed here.
                    view.setNoticeList(noticeList);
                }
            }
        });
    }
}
