/*
 * Shows one existing sales volume record, passed in the "SV" intent extra, for viewing, editing
 * and deleting. beforeSetViews asks the presenter for the client's retailer products. When they
 * arrive in onReceiveRetailerProductList, the presenter builds category groups from them and the
 * record, and a category click fills the shared details list that the product list shows. Text
 * filtering, scan results and the two radio buttons rebuild the categories and select the first
 * one. Save checks the entered lines against the total and sends an updated record, while delete
 * asks for confirmation first; both success callbacks set "Re" in util and close the screen.
 */
package com.telvolia.ylsfa.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvolia.mcsappframework.qrcode.QRCodeActivity;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.adapter.CM_DeliveryCategoryAdapter;
import com.telvolia.ylsfa.adapter.CM_ProductAdapter;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.ExpandeablePDT;
import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;
import com.telvolia.ylsfa.model.entity.RetailProduct;
import com.telvolia.ylsfa.model.entity.RetailerSaleProduct;
import com.telvolia.ylsfa.model.entity.SalesVolume;
import com.telvolia.ylsfa.model.entity.SalesVolumeDetail;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.presenter.SalesVolumePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.ISalesVolumeView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class SalesVolumeUpdateActivity extends BaseActivity implements ISalesVolumeView
{

	private ImageButton navBack;
	private TextView txtTitle;
	private Button funBtn;
	private RadioButton rbt_have;
	private RadioButton rbt_all;
	private ImageButton ibt_search;
	EditText et_pdtname;
	private ImageButton ibt_scan;
	private Button btnSave;
	SalesVolumePresenter presenter;
	private TextView tv_InventoryDate;
	private EditText tvTotalAmount;
	private ClientInfo clientInfo;
	private UserInfo userInfo;
	ListView lvCategory;
	CM_DeliveryCategoryAdapter categoryAdapter;
	private ArrayList<RetailProduct> retailProducts;
	CM_ProductAdapter productAdapter;
	private ListView lvProduct;
	SalesVolume salesVolume;

	/**
	 * Request code for the QR scan started from ibt_scan; onActivityResult matches on it before
	 * reading the scanned results.
	 */
	private final int TYPE_REQUEST_CODE = 100;

	@Override
	protected int getContentViewId()
	{
		return R.layout.activity_sales_volume;
	}

	@Override
	protected void findViews()
	{
		navBack = (ImageButton) getView(R.id.navBack);
		txtTitle = (TextView) getView(R.id.txtTitle);
		funBtn = (Button) getView(R.id.funBtn);
		rbt_have = (RadioButton) getView(R.id.rbt_have);
		rbt_all = (RadioButton) getView(R.id.rbt_all);
		ibt_search = (ImageButton) getView(R.id.ibt_search);
		et_pdtname = (EditText) getView(R.id.et_pdtname);
		ibt_scan = (ImageButton) getView(R.id.ibt_scan);
		lvCategory = (ListView) getView(R.id.lv_category);
		lvProduct = (ListView) getView(R.id.lv_product);
		btnSave = (Button) getView(R.id.btn_save);
		tv_InventoryDate = (TextView) getView(R.id.tv_InventoryDate);
		tvTotalAmount = (EditText) getView(R.id.tv_totalAmount);

		navBack.setOnClickListener(this);
		funBtn.setOnClickListener(this);
		rbt_all.setOnClickListener(this);
		rbt_have.setOnClickListener(this);
		ibt_scan.setOnClickListener(this);
		ibt_search.setOnClickListener(this);
		btnSave.setOnClickListener(this);

	}

	/**
	 * 当前选中类别的产品明细
	 */
	ArrayList<ExpandeablePDTDetail> details = new ArrayList<ExpandeablePDTDetail>();

	@Override
	protected void beforeSetViews()
	{
		presenter = new SalesVolumePresenter(this);
		// The client's ID selects which retailer products are loaded, and the user's staff ID
		// becomes the promotor on save.
		clientInfo = (ClientInfo) util.get("ClientInfo");
		userInfo = (UserInfo) util.get("USERINFO");
		// The record must arrive in the "SV" extra; its sales date, total, insert time, approve
		// flag, ID and supplier feed the display, the edit rules, save and delete.
		salesVolume = (SalesVolume) this.getIntent().getExtras().get("SV");
		// The result comes back through onReceiveRetailerProductList, which builds the categories.
		// That callback also relies on productAdapter, which setViews creates.
		presenter.loadRetailerProducts(clientInfo.getID());
	}

	@Override
	protected void setViews()
	{
		txtTitle.setText("我品销量采集");
		// The sales date is parsed and reformatted with FORMAT_DATE for display; save reads the
		// date back from this view, not from the record.
		tv_InventoryDate.setText(DateUtils.formatDate(DateUtils.parseDate(salesVolume.getSalesDate(), DateUtils.FORMAT_DATE), DateUtils.FORMAT_DATE));
		// The total stays editable, and save parses it again from this field.
		tvTotalAmount.setText("" + salesVolume.getTotalAmount());
		// funBtn is relabelled as the delete button; its visibility follows the same rule as
		// btnSave below.
		Button button = (Button) this.findViewById(R.id.funBtn);
		button.setText("删除");
		button.setOnClickListener(this);
		// The adapter wraps the details list itself, so every clear/addAll followed by
		// notifyDataSetChanged changes the visible products.
		productAdapter = new CM_ProductAdapter(SalesVolumeUpdateActivity.this, R.layout.item_cm_delivery_product, details);
		lvProduct.setAdapter(productAdapter);
		lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// 设置类别的当前选中项索引
				categoryAdapter.setSelPosition(position);
				// The contents are replaced in place rather than assigning a new list, so
				// productAdapter keeps pointing at the same object.
				details.clear();
				details.addAll(categoryAdapter.getDatas().get(position).getPDTDetail());
				productAdapter.notifyDataSetChanged();
			}
		});
		// 仅当天录入且审核标志为2的记录可删除、可保存
		if (DateUtils.formatNow(DateUtils.FORMAT_DATE).equals(DateUtils.formatDate(DateUtils.parseDate(salesVolume.getInsertTime(), DateUtils.FORMAT_DATE), DateUtils.FORMAT_DATE))
				&& salesVolume.getApproveFlag() == 2)
		{
			button.setVisibility(View.VISIBLE);
			btnSave.setVisibility(View.VISIBLE);
		}
		else
		{
			button.setVisibility(View.GONE);
			btnSave.setVisibility(View.GONE);
		}

		// The filter runs on every text change, including the setText from a scan result, so a
		// scan filters without pressing search.
		et_pdtname.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable editable)
			{
				ArrayList<ExpandeablePDT> list = presenter.filterGroups(et_pdtname.getText().toString());
				lvCategory.setSelection(0);
				// categoryAdapter is null until the products have loaded; a filter before that
				// only clears the product list.
				if (categoryAdapter != null)
				{
					categoryAdapter.setSelPosition(0);
					categoryAdapter.setList(list);
				}
				details.clear();
				// On an empty result the product list stays empty; otherwise the first category's
				// products are shown to match selection 0.
				if (list.size() > 0)
				{
					details.addAll(list.get(0).getPDTDetail());
				}
				productAdapter.notifyDataSetChanged();
			}
		});

	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		ArrayList<ExpandeablePDT> list;
		switch (v.getId())
		{
			case R.id.ibt_scan:
				// 二维码扫描
				Intent intent = new Intent(SalesVolumeUpdateActivity.this, QRCodeActivity.class);
				SalesVolumeUpdateActivity.this.startActivityForResult(intent, TYPE_REQUEST_CODE);
				break;
			case R.id.ibt_search:
				// 筛选
				list = presenter.filterGroups(et_pdtname.getText().toString());
				lvCategory.setSelection(0);
				if (categoryAdapter != null)
				{
					categoryAdapter.setSelPosition(0);
					categoryAdapter.setList(list);
				}
				details.clear();
				if (list.size() > 0)
				{
					details.addAll(list.get(0).getPDTDetail());
				}
				productAdapter.notifyDataSetChanged();
				break;
			case R.id.rbt_all:
				// Same reset steps as the search case, but the groups come from
				// presenter.getGroups(); rbt_have uses filterRetailerGroups() instead.
				list = presenter.getGroups();
				lvCategory.setSelection(0);
				if (categoryAdapter != null)
				{
					categoryAdapter.setSelPosition(0);
					categoryAdapter.setList(list);
				}
				details.clear();
				if (list.size() > 0)
				{
					details.addAll(list.get(0).getPDTDetail());
				}
				productAdapter.notifyDataSetChanged();
				break;
			case R.id.rbt_have:
				list = presenter.filterRetailerGroups();
				lvCategory.setSelection(0);
				if (categoryAdapter != null)
				{
					categoryAdapter.setSelPosition(0);
					categoryAdapter.setList(list);
				}
				details.clear();
				if (list.size() > 0)
				{
					details.addAll(list.get(0).getPDTDetail());
				}
				productAdapter.notifyDataSetChanged();
				break;
			case R.id.btn_save:
				// A total of 0 or below stops the save before any product line is checked.
				if (NumberUtils.parseNumber(tvTotalAmount.getText().toString()) <= 0)
				{
					showMsg("销售额（元）为必填项且大于0");
					return;
				}
				// Lines are collected from presenter.getGroups(), not from the category list
				// currently shown.
				ArrayList<ExpandeablePDT> exds = presenter.getGroups();
				SalesVolume sv = new SalesVolume();
				sv.setVolumeID(salesVolume.getVolumeID());
				sv.setSalesDate(tv_InventoryDate.getText().toString());
				sv.setSupplier(salesVolume.getSupplier());
				sv.setPromotor(userInfo.getStaffID());
				ArrayList<SalesVolumeDetail> items = new ArrayList<>();
				// This is the sum of the amounts of the accepted lines only. For example, lines
				// (qty 2, amount 10) and (qty 0, amount 0) give 10, and the second line is skipped
				// silently.
				int totalAmount = 0;
				for (ExpandeablePDT exd : exds)
				{
					for (ExpandeablePDTDetail d : exd.getPDTDetail())
					{
						if (d.getQuantity() != 0 && d.getAmount() != 0)
						{
							SalesVolumeDetail detail = new SalesVolumeDetail();
							detail.setAmount(d.getAmount());
							detail.setProduct(d.getPDTID());
							detail.setQuantity(d.getQuantity());
							totalAmount += d.getAmount();
							items.add(detail);
						}
						else if ((d.getQuantity() != 0 && d.getAmount() == 0) || (d.getQuantity() == 0 && d.getAmount() != 0))
						{
							showMsg(d.getPDTName() + "数量、金额必须填写");
							return;
						}
					}
				}
				// The line amounts may not exceed the entered total. With a total of 100, lines
				// summing to 120 are rejected and a sum of exactly 100 passes.
				if (totalAmount > NumberUtils.parseNumber(tvTotalAmount.getText().toString()))
				{
					showMsg("所有产品的金额相加必须小于等于销量总额");
					return;
				}
				sv.setTotalAmount(NumberUtils.parseNumber(tvTotalAmount.getText().toString()));
				sv.setItems(items);
				// At least one complete line is required, even when the total itself is valid.
				if (sv.getItems().size() == 0)
				{
					showError("请填写销量明细");
					return;
				}
				// Success is reported through addSalesVolumeSuccess.
				presenter.updateSalesVolume(sv);
				break;
			case R.id.funBtn:
				MessageUtils.showConfirmDialog(this, "是否确认删除该销量记录？", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// The delete runs only after confirmation and reports success through
						// onDeleteSalesVolume.
						presenter.deleteSalesVolume(salesVolume.getVolumeID());
					}
				});
				break;

			default:
				break;
		}

	}

	@Override
	public void onReceiveData(ArrayList<ExpandeablePDT> data)
	{
	}

	@Override
	public void onReceiveRetailerProductList(ArrayList<RetailProduct> data)
	{
		this.retailProducts = data;
		// The loaded products and this record both go to the presenter, which returns the category
		// groups used below.
		ArrayList<ExpandeablePDT> list = presenter.buildProductGroups(data, salesVolume);

		// A new category adapter is created for each delivery of products, with the first category
		// preselected and its products shown.
		categoryAdapter = new CM_DeliveryCategoryAdapter(SalesVolumeUpdateActivity.this, R.layout.layout_string_item, list);
		categoryAdapter.setSelPosition(0);
		lvCategory.setAdapter(categoryAdapter);
		details.clear();
		if (list.size() > 0)
		{
			details.addAll(list.get(0).getPDTDetail());
		}
		productAdapter.notifyDataSetChanged();
	}

	@Override
	public void addSalesVolumeSuccess()
	{
		showMsg("提交成功");
		util.put("Re", true);
		close();
	}

	@Override
	public void onReceiveRetailerSaleProductList(ArrayList<RetailerSaleProduct> data)
	{

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case TYPE_REQUEST_CODE:
				// Only a successful scan with a non-empty "results" list changes anything. Its
				// first entry goes into et_pdtname, and the text watcher then filters.
				if (resultCode == RESULT_OK)
				{
					Bundle bundl = data.getExtras();
					if (data.getExtras().getStringArrayList("results") != null)
					{
						if (data.getExtras().getStringArrayList("results").size() > 0)
						{
							String qrCode = bundl.getStringArrayList("results").get(0);
							et_pdtname.setText(qrCode);
						}
					}

				}
				break;
		}

		// The superclass receives every result after this handling, whatever the request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDeleteSalesVolume()
	{
		showMsg("删除成功");
		util.put("Re", true);
		close();
	}
}
