/*
 * Item delegate for fill mode 10 that lets the user pick an organisation area from a popup and
 * prefills the answer from the device location. On binding it shows a loading dialog and binds
 * LocationService. The first location fix sends its district to OfficialCityPresenter. Its
 * onReceiveOfficialCity callback asks for organise cities under the found city's super ID.
 * onReceiveOrganizeCity then writes the result into the most recently bound row and closes the
 * dialog. The fields isFirst, position, textView and orgnizecity are shared by every row this
 * delegate renders.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.dialog.LoadingDialog;
import com.telvolia.ylsfa.component.OrganizeCityChoicePopView;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylsfa.model.entity.OfficialCity;
import com.telvolia.ylsfa.presenter.OfficialCityPresenter;
import com.telvolia.ylsfa.service.LocationService;
import com.telvolia.ylsfa.ui.view.IAreaView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class FillMode_Area implements View.OnClickListener, ItemViewDelegate<InspectTemplate_Item>, IAreaView {

    Context context;
    /**
     * The same list the adapter renders; answers are written straight into its elements.
     */
    ArrayList<InspectTemplate_Item> items;
    private LoadingDialog dialog_loading;

    /**
     * The presenter reports back through the IAreaView callbacks implemented on this object.
     */
    OfficialCityPresenter presenter;
    public FillMode_Area(Context context, ArrayList<InspectTemplate_Item> datas) {
        this.items = datas;
        this.context = context;
        presenter=new OfficialCityPresenter(this);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_city_item;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode()==10;
    }

    /**
     * Both hold only the most recently bound row, and the location prefill in
     * onReceiveOrganizeCity writes there.
     */
    int position;
    Button textView;
    @Override
    public void convert(ViewHolder holder, InspectTemplate_Item item, int position) {
        this.position = position;
        textView = holder.getView(R.id.tv_template_city);
        // Builds an HTML header such as "1. Name(unit)" for position 0. It adds a red asterisk
        // when the item must be filled and a small grey subtitle on a new line when one exists.
        holder.setText(R.id.tv_question, Html.fromHtml(String.valueOf(position+1)+ ". " + item.getItem().getName()
                + (!TextUtils.isEmpty(item.getItem().getUnit()) ? "(" + item.getItem().getUnit() + ")" : "")
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                + (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : "<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>")));
        // Shown and bound until the first location fix only; dismissed in onReceiveOrganizeCity.
        // It is cancelable so the user can leave if the lookup never answers.
        if (isFirst) {
            showLoading("正在加载...",true);
            bindLocationServices();
        }
        // The tag records the row's own position, so a click writes to the right item even after
        // textView points at another row.
        textView.setTag(position);
        textView.setOnClickListener(this);
    }

    /**
     * The last chosen organisation ID, passed to the popup as its starting selection; it starts at
     * 0.
     */
    int orgnizecity;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_template_city:
                final Button button = (Button) v;
                final int pos = (Integer) v.getTag();
                // Uses the same 1002 that onReceiveOfficialCity passes to loadOrganizeCities.
                new OrganizeCityChoicePopView(context,orgnizecity,1002, new OrganizeCityChoicePopView.SelectedListener() {
                    @Override
                    public void setValue(CharSequence value, int organizeID, int parentID, int superParentID) {
                        // Keeps the highest non-zero level. For example, organizeID 5, parentID 3
                        // and superParentID 0 give 3.
                        orgnizecity=superParentID==0?(parentID!=0?parentID:organizeID):superParentID;
                        button.setText(value.toString());
                        items.get(pos).setFillName(value.toString());
                        items.get(pos).setFillValue(value.toString());
                    }
                }).showAtLocation(button, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
                break;
        }
    }

    private void bindLocationServices() {
        Intent intent = new Intent(context, LocationService.class);
        // BIND_AUTO_CREATE starts the service if needed; conn receives the binder.
        context.bindService(intent, this.conn, Context.BIND_AUTO_CREATE);
    }

    LocationService locationService;
    /**
     * Stays true until the first location fix, so each convert call made before then binds the
     * service and shows the dialog again.
     */
    boolean isFirst = true;
    ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast relies on the service returning its in-process LocalBinder.
            locationService = ((LocationService.LocalBinder) service).getService();
            if (locationService != null) {
                locationService.getLocation(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        // Only the first fix is used. Clearing isFirst stops later fixes and later
                        // binds, and unbinding here ends the location requests this connection
                        // made.
                        if (isFirst) {
                            isFirst = false;
                            presenter.findOfficialCity(aMapLocation.getDistrict());
                            // The null check plus the reset keeps conn from being unbound twice.
                            if (locationService != null) {
                                context.unbindService(conn);
                                locationService = null;
                            }
                        }
                    }
                });
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            // Only the reference is dropped; isFirst is left as it is.
            locationService = null;
        }
    };

    @Override
    public void onReceiveOfficialCity(OfficialCity data) {
        // No official city matches the located district: nothing to prefill.
        if (data == null) {
            hideLoading();
            return;
        }
        // The answer is written only when the organise-city lookup calls back.
        presenter.loadOrganizeCities(1002,  data.getSuperID());
    }

    @Override
    public void onReceiveOrganizeCity(CharSequence initValue, int organizeID) {
        textView.setText(initValue);
        items.get(position).setFillName(initValue.toString());
        items.get(position).setFillValue(initValue.toString());
        // The next popup opens with this organisation preselected.
        orgnizecity=organizeID;

        hideLoading();
    }

    public void showLoading(String message, boolean canAbort) {
        // Created lazily and reused for later loads.
        if (dialog_loading == null)
            dialog_loading = new LoadingDialog(context);
        // Skips show() when the dialog is already up, which happens when several rows are bound
        // before the first fix; the text and cancel flag still update.
        if (!dialog_loading.isShowing()) {
            dialog_loading.show();
        }
        dialog_loading.setText(message);
        dialog_loading.setCancelable(canAbort);
    }

    public void hideLoading() {
        // Does nothing when no dialog was ever created.
        if (dialog_loading != null) {
            dialog_loading.dismiss();
        }
    }


}
