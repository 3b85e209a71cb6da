/*
 * Lists notices, lets the user filter them by keyword and opens a detail screen for a tapped row.
 * The noticelist instance is shared with the adapter, so every update clears and refills it in
 * place and then notifies the adapter; assigning a new list would leave the adapter showing the
 * old one. Full loads call presenter.loadNotices(), setNoticeList is the view callback that
 * replaces the contents, and keyword searches copy the presenter's return value straight into the
 * list.
 */
package com.telvolia.ylsfa.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.ylsfa.adapter.NoticeAdapter;
import com.telvolia.ylsfa.model.entity.Notice;
import com.telvolia.ylsfa.presenter.NoticePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.INoticeView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class NoticeListActivity extends BaseActivity  implements INoticeView {
	ArrayList<Notice> noticelist = new ArrayList<Notice>();
	private NoticePresenter presenter;
	private NoticeAdapter noticeAdapter;
	private ListView lv_notice;
	private LinearLayout ll_search;
	private LinearLayout ll_search_condition;
	private TextView et_key;
	@Override
	protected int getContentViewId() {
		return R.layout.activity_noticelist;
	}

	@Override
	protected void findViews() {
		lv_notice = (ListView) findViewById(R.id.lv_notice);
		ll_search = (LinearLayout) findViewById(R.id.ll_search);
		ll_search_condition = (LinearLayout) findViewById(R.id.ll_search_condition);
		et_key = (TextView) findViewById(R.id.et_key);
	}

	@Override
	protected void beforeSetViews() {
		presenter = new NoticePresenter(this);
		noticeAdapter = new NoticeAdapter(this, R.layout.activity_noticelist_item, noticelist);
	}

	@Override
	protected void setViews() {
		((TextView) this.findViewById(R.id.txtTitle)).setText("最新公告");
		lv_notice.setAdapter(noticeAdapter);
		findViewById(R.id.navBack).setOnClickListener(this);
		ll_search.setOnClickListener(this);
		findViewById(R.id.queryBtn).setOnClickListener(this);
		lv_notice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Bundle bundle = new Bundle();
				// The row position indexes noticelist directly, matching the adapter's backing
				// list; the detail screen reads the notice back under the same "Notice" key.
				bundle.putSerializable("Notice", noticelist.get(arg2));
				openActivity(NoticeDetailActivity.class, bundle);

			}
		});
		presenter.loadNotices();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		// The first tap swaps the collapsed search bar for the condition panel and focuses the
		// keyword field with the keyboard shown.
		case R.id.ll_search:
			ll_search.setVisibility(View.GONE);
			ll_search_condition.setVisibility(View.VISIBLE);
			et_key.requestFocus();
			ShowKeyBoard();
			break;
		case R.id.queryBtn:
			hideKeyboard();
			// An empty keyword reloads the full list instead of searching for an empty string.
			if (TextUtils.isEmpty(et_key.getText())) {
				presenter.loadNotices();
			} else {
				noticelist.clear();
				noticelist.addAll(presenter.searchNotices(et_key.getText().toString()));
				noticeAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	@Override
	public void setNoticeList(ArrayList<Notice> noticelist) {
		this.noticelist.clear();
		this.noticelist.addAll(noticelist);
		noticeAdapter.notifyDataSetChanged();
	}
}
