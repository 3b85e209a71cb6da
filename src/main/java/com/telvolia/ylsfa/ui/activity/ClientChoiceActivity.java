/*
 * Lets the user pick one ClientInfo from the ClientInfos list kept in util. The pick lives under
 * the util key ClientInfo and every row's radio button is derived from it. beforeSetViews ensures
 * a pick exists, tapping a row overwrites it, and the next button opens MainTabActivity.
 */
package com.telvolia.ylsfa.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class ClientChoiceActivity extends BaseActivity {
    private ListView lv_client;
    private ArrayList<ClientInfo> clientInfos;
    private ClientInfo currentClient;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_clientchoice;
    }

    @Override
    protected void findViews() {
        lv_client = (ListView) findViewById(R.id.lv_client);
    }

    @Override
    protected void beforeSetViews() {
        clientInfos = (ArrayList<ClientInfo>) util.getObject("ClientInfos");
        currentClient = (ClientInfo) util.getObject("ClientInfo");
        // With no stored pick, the first list entry becomes it. Otherwise the stored pick is
        // replaced by the list entry with the same ID; if none matches, it stays as it was.
        if (clientInfos != null && clientInfos.size() > 0) {
            if (currentClient == null) {
                util.putObject("ClientInfo", clientInfos.get(0));
            } else {
                for (ClientInfo clientInfo : clientInfos) {
                    if (clientInfo.getID() == currentClient.getID()) {
                        util.putObject("ClientInfo", clientInfo);
                    }
                }
            }
        }
    }

    @Override
    protected void setViews() {
        ((TextView) this.findViewById(R.id.txtTitle)).setText("选择上班门店");
        this.findViewById(R.id.navBack).setVisibility(View.INVISIBLE);
        this.findViewById(R.id.bt_next).setOnClickListener(this);
        lv_client.setAdapter(new CommonAdapter<ClientInfo>(this, R.layout.activity_clientchoice_item, clientInfos) {
            @Override
            protected void convert(AbsViewHolder viewHolder, final ClientInfo clientInfo, int position) {
                viewHolder.setText(R.id.tv_clientName, clientInfo.getFullName());
                // Reads the current pick from util on every bind, so notifyDataSetChanged after a
                // tap moves the check to the tapped row.
                viewHolder.setChecked(R.id.rbtn_chose, clientInfo.getID() == ((ClientInfo) util.getObject("ClientInfo")).getID());
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        util.putObject("ClientInfo", clientInfo);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_next:
                // currentClient holds the pick as read on entry, before any defaulting. If there
                // was none, or the ID now differs, LastUpdateTime is removed; choosing the same
                // client keeps it.
                if (currentClient == null || currentClient.getID() != ((ClientInfo) util.getObject("ClientInfo")).getID()) {
                    util.remove("LastUpdateTime");
                }
                openActivity(MainTabActivity.class);
                break;
        }
    }

}
