/*
 * A small dialog for picking one item from a dictionary list through a drop-down and typing free
 * text; on save it hands the chosen item's ID, its name and the text to a listener. Only the
 * constructor that takes the list and listener sets them; the other two leave both null, and then
 * save just closes without calling back. The chosen index is kept in choicePosition, which stays
 * -1 until the drop-down reports a choice.
 */
package com.telvolia.ylsfa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.telvolia.mcsappframework.dialog.DropDownDialog;
import com.telvolia.mcsappframework.dialog.SelectCallback;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class Signin_OtherDialog extends Dialog implements View.OnClickListener {

    ArrayList<DicDataItem> dicList;
    Button btn_other;
    private EditText et_other;
    /**
     * -1 means nothing has been picked; save checks it before indexing dicList.
     */
    int choicePosition = -1;
    private SelectionListener listener;


    public Signin_OtherDialog(Context context, int theme) {
        super(context, theme);
    }

    public Signin_OtherDialog(Context context, ArrayList<DicDataItem> dicList, SelectionListener listener) {
        super(context);
        this.dicList = dicList;
        this.listener = listener;
    }

    protected Signin_OtherDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the window rejects feature requests once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_signin_dialog_other);
        try {
            dismiss();
        } catch (Exception e) {
        }
        et_other = (EditText) findViewById(R.id.et_other);
        btn_other = (Button) findViewById(R.id.btn_other);
        btn_other.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_cancle).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_other:
                // The position the drop-down reports is used directly as an index into dicList, so
                // both must list items in the same order.
                DropDownDialog dropDownDialog = new DropDownDialog(getContext(), "请选择！", "Name", dicList, new SelectCallback() {
                    @Override
                    public void setSelect(Object object, int position) {
                        choicePosition = position;
                        btn_other.setText(dicList.get(choicePosition).getName());
                    }
                });

                dropDownDialog.show();
                break;
            case R.id.btn_save:
                // Closes first, then reports. With no item picked, the dialog just closes and the
                // typed text is dropped.
                dismiss();
                if (listener != null && choicePosition >= 0) {
                    listener.onSelected(dicList.get(choicePosition).getID(), dicList.get(choicePosition).getName(), et_other.getText().toString());
                }
                break;
            case R.id.btn_cancle:
                // Cancel closes without reporting anything to the listener.
                dismiss();
                break;

            default:
                break;
        }
    }

}
