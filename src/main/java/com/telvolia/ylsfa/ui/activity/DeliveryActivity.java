/*
 * Shows the items of the Delivery passed in the intent and, while its state is below 4, lets the
 * user set sign-in quantities and submit them. Submitting asks for confirmation, then the
 * presenter applies the quantities. Its updateSuccess callback triggers confirmSignIn, and
 * onConfirmSignIn shows a success message and leaves the screen.
 */
package com.telvolia.ylsfa.ui.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.adapter.DeliveryDetailAdapter;
import com.telvolia.ylsfa.model.entity.Delivery;
import com.telvolia.ylsfa.model.entity.DeliveryDetail;
import com.telvolia.ylsfa.presenter.DeliveryPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IDeliveryView;
import com.telvolia.ylyogurt.R;

public class DeliveryActivity extends BaseActivity implements IDeliveryView {
    private ListView lv_list;
    DeliveryPresenter presenter;
    Delivery delivery;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delivery;
    }

    @Override
    protected void findViews() {
        lv_list = (ListView) this.findViewById(R.id.lv_list);
    }

    @Override
    protected void beforeSetViews() {
        presenter = new DeliveryPresenter(this);
        delivery = (Delivery) getIntent().getSerializableExtra("Delivery");
        // Without a Delivery extra the screen shows an error and finishes, so no adapter is set.
        if (delivery == null) {
            showError("数据获取失败，请重试！");
            finish();
        } else {
            // Below state 4 each sign-in quantity starts equal to its delivery quantity, e.g. 10
            // delivered prefills 10 signed in. From state 4 on the submit button is hidden.
            if (delivery.getState() < 4) {
                for (DeliveryDetail deliveryDetail : delivery.getItems()) {
                    deliveryDetail.setSignInQuantity(deliveryDetail.getDeliveryQuantity());
                }
            } else {
                findViewById(R.id.bt_submit).setVisibility(View.GONE);
            }
            // The same state-below-4 test is passed to the adapter as its last argument.
            lv_list.setAdapter(new DeliveryDetailAdapter(DeliveryActivity.this, R.layout.activity_delivery_item, delivery.getItems(), delivery.getState() < 4));
        }
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText("到货商品明细");
        this.findViewById(R.id.navBack).setOnClickListener(this);
        this.findViewById(R.id.bt_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_submit:
                MessageUtils.showConfirmDialog(this, "确认之后数量不可修改，确定继续？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only after the user confirms, because the quantities cannot be
                        // changed afterwards.
                        presenter.applySignInQuantities(delivery);
                    }
                });
                break;
        }
    }

    @Override
    public void updateSuccess() {
        // The sign-in is confirmed only after the quantities were applied, making the two
        // presenter calls a fixed sequence.
        presenter.confirmSignIn(delivery);
    }

    @Override
    public void onConfirmSignIn() {
        showMsg("操作成功");
        onBackPressed();
    }
}
