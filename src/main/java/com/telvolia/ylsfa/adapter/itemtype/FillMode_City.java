/*
 * Item delegate for fill mode 11 that shows a city field, opens CityChoicePopView on tap, and
 * prefills the answer once from the device location. Binding rows while isFirst is true binds
 * LocationService. The first fix writes "province city district" into the last bound row's view
 * and item, clears isFirst and unbinds. A click reads its row position from a tag keyed by the
 * view ID, so each popup choice goes to the item that was tapped.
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
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.component.CityChoicePopView;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylsfa.service.LocationService;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class FillMode_City implements View.OnClickListener, ItemViewDelegate<InspectTemplate_Item> {

    /**
     * Keeps only the intent from the latest bind call.
     */
    private Intent intent;
    Context context;

    ArrayList<InspectTemplate_Item> items;
    public FillMode_City(Context context, ArrayList<InspectTemplate_Item> datas) {
        this.items = datas;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_city_item;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode()==11;
    }

    /**
     * Both hold only the most recently bound row, and the location prefill writes there.
     */
    int position;
    TextView textView;
    @Override
    public void convert(ViewHolder holder, InspectTemplate_Item item, int position) {
        this.position=position;
        textView= holder.getView(R.id.tv_template_city);
        // The tag is keyed by the view ID, and onClick reads it with the same key.
        textView.setTag(R.id.tv_template_city, position);
        // Same HTML header as the area delegate: number, name, optional unit, red asterisk when
        // required, and an optional grey subtitle.
        holder.setText(R.id.tv_question,Html.fromHtml( String.valueOf(position+1) + ". " + item.getItem().getName()
                +( TextUtils.isEmpty(item.getItem().getUnit())?"":"("+ item.getItem().getUnit()+")")
                +(item.getIsMustFill()==1?" <font  color=\"#FF0000\">*</font>":"")
                +(TextUtils.isEmpty(item.getItem().getSubTitle())?"":"<br/> <font color=\"#8D8D8D\" ><small>"+ item.getItem().getSubTitle()+"</small></font>")));
        // Binds the service until the first location fix has prefilled the answer.
        if (isFirst)
            bindLocationServices();
        textView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_template_city:
                final TextView clickedView = (TextView) v;
                final int clickedPosition = (Integer) v.getTag(R.id.tv_template_city);
                new CityChoicePopView(context,0, new CityChoicePopView.SelectedListener() {
                    @Override
                    public void setValue(CharSequence value, int provinceIndex, int cityIndex, int areaIndex) {
                        clickedView.setText(value);
                        items.get(clickedPosition).setFillName(value.toString());
                        items.get(clickedPosition).setFillValue(value.toString());
                    }
                }).showAtLocation(clickedView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 1);
                break;
        }
    }

    private void bindLocationServices() {
        intent = new Intent(context, LocationService.class);
        context.bindService(intent, this.conn, Context.BIND_AUTO_CREATE);
    }

    LocationService locationService;
    boolean isFirst = true;
    ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            locationService = ((LocationService.LocalBinder) service).getService();
            if (locationService != null) {
                locationService.getLocation(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        if (isFirst) {
                            // The three location parts are joined with single spaces, for example
                            // province "A", city "B" and district "C" give "A B C". The same
                            // string is stored as both name and value.
                            textView.setText(aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict());
                            items.get(position).setFillName(aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict());
                            items.get(position).setFillValue(aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict());

                            // Cleared after writing, so later fixes and later row binds skip the
                            // prefill.
                            isFirst = false;
                            if (locationService != null) {
                                // Setting locationService to null makes sure conn is unbound only
                                // once.
                                context.unbindService(conn);
                                locationService = null;
                            }
                        }
                    }
                });
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            // Only the reference is dropped; isFirst keeps its value.
            locationService = null;
        }
    };
}
