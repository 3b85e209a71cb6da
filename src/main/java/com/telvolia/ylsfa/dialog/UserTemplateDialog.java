/*
 * Dialog listing InspectResult_UserTemplate items by name. Tapping a row reports the row position
 * to selectedListener and closes the dialog. Each row's delete button closes the list, asks for
 * confirmation, and on confirmation passes that item's ID to deletedListener. Either listener may
 * be null, in which case that action only closes the dialog. The list given to the constructor is
 * what the adapter displays, so positions refer to indexes in that list.
 */
package com.telvolia.ylsfa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.model.entity.InspectResult_UserTemplate;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class UserTemplateDialog extends Dialog {
    private ListView listView;
    private CommonAdapter<InspectResult_UserTemplate> adapter;
    private TextView txtTitle;
    private ImageButton btnOK;
    private ArrayList<InspectResult_UserTemplate> mList = null;
    private Context mContext;
    TaskCallback<Void, Integer> selectedListener, deletedListener;
    public UserTemplateDialog(Context context, ArrayList<InspectResult_UserTemplate> list, TaskCallback<Void, Integer> selectedListener, TaskCallback<Void, Integer> deletedListener) {
        super(context);
        this.mContext = context;
        this.mList = list;
        this.selectedListener = selectedListener;
        this.deletedListener = deletedListener;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choice);

        try {
            dismiss();
        } catch (Exception e) {
        }
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText("选择要填充的模板");
        // The header button bound here only dismisses the dialog and calls neither listener.
        btnOK = (ImageButton) findViewById(R.id.btnCancel);

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserTemplateDialog.this.dismiss();
            }
        });

        listView = (ListView) findViewById(R.id.lst);
        adapter = new CommonAdapter<InspectResult_UserTemplate>(mContext, R.layout.dialog_usertemplate_item, mList) {
            @Override
            protected void convert(AbsViewHolder holder, final InspectResult_UserTemplate item, int positon) {
                // Each row shows only the template name, taken from item.getName().
                holder.setText(R.id.tv_name, item.getName());
                holder.setOnClickListener(R.id.ib_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is closed before the confirmation appears, so declining the
                        // deletion still leaves the list closed and nothing is reported.
                        UserTemplateDialog.this.dismiss();
                        MessageUtils.showConfirm(mContext, "是否删除？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (deletedListener != null) {
                                    // This passes the item's ID rather than its position, so the
                                    // caller matches the deletion by identity, not by index.
                                    deletedListener.todo(item.getID());
                                }
                            }
                        });
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list passed to the constructor. The dialog closes whether
                // or not a listener is set.
                if (selectedListener != null)
                    selectedListener.todo(position);
                UserTemplateDialog.this.dismiss();
            }
        });
    }
}
