/*
 * Shows the line items of an order received as the "Order" extra and, depending on the "mCode"
 * extra, either submits it or cancels it. beforeSetViews must find the order before setViews runs,
 * because setViews reads it without a null check. The save button is visible only for orders in
 * state 2; mCode 3 sends the edited arrival date and remark through addOrders, and mCode 4 calls
 * cancelOrder with the order ID and the remark text. onResult shows a message, finishes the
 * activity registered as RetailerSuggestsActivity and closes this screen.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.utils.ActivityStack;
import com.telvolia.ylsfa.model.entity.Order;
import com.telvolia.ylsfa.model.entity.OrderDetail;
import com.telvolia.ylsfa.presenter.OrderPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IOrderView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderActivity extends BaseActivity implements IOrderView{
	private ListView lv_list;
	TextView tv_OrderArriveTime;
	private Button bt_Save;
	private EditText et_remark;
	private OrderPresenter presenter;
	private Order order;
	/**
	 * Mode from the launching screen; it is 0 when the extra is absent, and then the save button
	 * matches neither case and does nothing.
	 */
	private int mCode;

	@Override protected int getContentViewId() {
		return R.layout.activity_retailersuggests;
	}

	@Override
	protected void findViews() {
		lv_list = (ListView) findViewById(R.id.lv_list);
		tv_OrderArriveTime = (TextView) findViewById(R.id.tv_OrderArriveTime);
		et_remark = (EditText) findViewById(R.id.et_remark);
		bt_Save = (Button) findViewById(R.id.bt_Save);
	}

	@Override
	protected void beforeSetViews() {
		order = (Order) getIntent().getSerializableExtra("Order");
		presenter = new OrderPresenter(this);
		// setViews() reads order unconditionally, so the missing-extra path clears the setViews
		// flag alongside showing the error and closing.
		if (order == null) {
			showError("数据错误，请重试！");
			close();
			setViews = false;

		} else {
			mCode = getIntent().getIntExtra("mCode",0);

		}

	}

	@Override
	protected void setViews() {
		findViewById(R.id.navBack).setOnClickListener(this);
		((TextView) this.findViewById(R.id.txtTitle)).setText("订单明细");
		
		// With state 2 and mCode 4 the button becomes a cancel button; state 2 with any other
		// mCode keeps the layout's label.
		if(order.getState()==2){
			if(mCode==4){
				bt_Save.setText("取消订单");
			}
		}else{
			bt_Save.setVisibility(View.GONE);
		}
		bt_Save.setOnClickListener(this);
		lv_list.setAdapter(new CommonAdapter<OrderDetail>(this, R.layout.activity_order_item, order.getItems()) {
			@Override protected void convert(AbsViewHolder holder, OrderDetail item, int position) {
				holder.setText(R.id.tv_PDTName, item.getProductName());
				holder.setText(R.id.tv_Book, item.getQuantityT() + item.getQuantityP());
			}
		});
		tv_OrderArriveTime.setText(order.getArriveTime());
		tv_OrderArriveTime.setOnClickListener(this);
		et_remark.setText(order.getRemark());
	}

	@Override public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bt_Save:
			switch (mCode) {
			case 3:
				order.setArriveTime(tv_OrderArriveTime.getText().toString());
				order.setRemark(et_remark.getText().toString());
				// addOrders takes a list, so the single edited order is wrapped in one.
				ArrayList<Order> orders = new ArrayList<Order>();
				orders.add(order);
				presenter.addOrders(orders);
				break;
			case 4:
				presenter.cancelOrder(order.getID(), et_remark.getText().toString());
				break;
			}
			break;

		case R.id.tv_OrderArriveTime:

			// The picker always opens on today, not on the date already shown in the field.
			Calendar cd = Calendar.getInstance();
			cd.setTime(new Date(System.currentTimeMillis()));
			DatePickerDialog dpd = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

				@Override public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
					// monthOfYear is zero-based, so 1 is added, and one-digit parts are
					// zero-padded: month index 2 and day 5 give "-03-05" after the year.
					String temp = year + "-" + ((String.valueOf(monthOfYear + 1).length() == 1) ? ("0" + String.valueOf(monthOfYear + 1)) : String.valueOf(monthOfYear + 1)) + "-" + ((String.valueOf(dayOfMonth).length() == 1) ? ("0" + String.valueOf(dayOfMonth)) : String.valueOf(dayOfMonth));
					tv_OrderArriveTime.setText(temp);
				}
			}, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH));
			dpd.show();
			break;
		}

	}

	@Override
	public void onReceiveOrders(ArrayList<Order> orders) {
	
	}

	@Override
	public void onResult() {
		showMsg("操作成功");
		ActivityStack.getInstance().finishActivityByName("RetailerSuggestsActivity");
		close();
	}
}
