/*
 * Shows an AMap 2D map that acts as its own location source: it feeds fixes from a continuously
 * polling location client either to the map's location layer or to a custom marker, and lets
 * callers place, track and remove colored markers. setUpMap must run first, because it forwards
 * onCreate, styles the location dot and registers this view as the map's location source, after
 * which the map drives activate and deactivate. Each successful fix passes through
 * onLocationChanged, which checks the realtime flag and then notifies the optional TaskCallback.
 * Markers added with an id are kept in a SparseArray so they can be removed later, and setRemark
 * can overlay a text strip at the bottom.
 */
package com.telvolia.ylsfa.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.telvolia.mcsappframework.utils.ScreenUtils;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylyogurt.R;

public class LocationView extends MapView implements  AMapLocationListener, LocationSource {
    private AMap aMap;
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    /**
     * When true, fixes go to the map's own location layer; when false, a separate marker is
     * redrawn at each fix. From its second call on, activate sets this back to true.
     */
    private boolean IsRealtimeShowlocation=true;
    private Marker realtimeMarker;
    /**
     * Created by the first id-tagged addMarker; keys are the caller's pointid values.
     */
    private SparseArray<Marker> markers;
    /**
     * Successful fixes since the last activate; only the first one triggers the zoom reset.
     */
    private int locationcount=0;
    /**
     * Counts activate calls over the view's lifetime and is never reset.
     */
    private int locationbuttonclick=0;
    private TextView tv_remark;
    private TaskCallback locationChangedListener;
    /**
     * The callback receives every error-free fix after the map dot or marker has been updated, and
     * nothing while location is deactivated.
     */
    public void setOnLocationChangedListener(TaskCallback<Void, AMapLocation> locationChangedListener){
        this.locationChangedListener=locationChangedListener;
    }

    public LocationView(Context context) {
        super(context);
    }

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Builds a full-size RelativeLayout overlay (-1 is MATCH_PARENT) whose gravity pins a
     * wrap-content (-2) TextView to the bottom center, 20 px above the edge. The yellow background
     * uses alpha 150 of 255 so the map shows through.
     */
    private void addRemark(Context context){
        RelativeLayout relativeLayout=new RelativeLayout(context);
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(-1,-1);
        relativeLayout.setLayoutParams(lp);
        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        tv_remark=new TextView(context);
        tv_remark.setTextColor(Color.RED);
        tv_remark.setBackgroundResource(R.color.yellow);
        tv_remark.getBackground().setAlpha(150);
        tv_remark.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding= ScreenUtils.dp2px(5);
        tv_remark.setPadding(padding,padding,padding,padding);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(-2,-2);
        params.setMargins(0,0,0,20);
        relativeLayout.addView(tv_remark,params);
        addView(relativeLayout);
    }
    /**
     * The context is used only on the first call, to build the overlay; later calls just replace
     * the text.
     */
    public void setRemark(Context context, String text){
        if(tv_remark==null){
            addRemark(context);
        }
        tv_remark.setText(text);
    }
    /**
     * 设置地图属性，只初始化一次
     */
    public void setUpMap(Bundle savedInstanceState) {
        // Forwards the saved state to MapView.onCreate on every call, but the configuration below
        // runs only while aMap is null. If addMarker or moveCamera fetched the map earlier, the
        // location setup is skipped.
        onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = getMap();
            // 自定义系统定位小蓝点
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.location_marker));// 设置小蓝点的图标
            myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
            myLocationStyle.strokeWidth(1);// 设置圆形的边框粗细
            aMap.setMyLocationStyle(myLocationStyle);
            // With this view registered as LocationSource, enabling the location layer below makes
            // the map call activate, which starts the location client.
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        }
    }

    /**
     * 设置定位点样式
     */
    public void setLocationStyle( ) {
        // Applies the same dot styling as setUpMap without registering the location source or
        // enabling the layer.
        if (aMap == null) {
            aMap = getMap();

        }
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
    }
    /**
     * 为地图中地图标点击事件添加监听器
     * @param markerClickListener Marker点击监听器
     */
    public void setMarkerClickListener(AMap.OnMarkerClickListener markerClickListener){
        // Uses aMap with no getMap fallback, so setUpMap or one of the marker or camera methods
        // must have run first; otherwise this throws NullPointerException.
        aMap.setOnMarkerClickListener(markerClickListener);
    }
    /**
     * 设置信息提示窗口
     * @param infoWindowClickListener 提示窗口点击事件
     * @param infoWindowAdapter 提示窗口的点击后显示的自定义适配器
     */
    public void setInfoWindowClickListener(AMap.OnInfoWindowClickListener infoWindowClickListener,
                                           AMap.InfoWindowAdapter infoWindowAdapter){
        // Same precondition on aMap as setMarkerClickListener.
        aMap.setOnInfoWindowClickListener(infoWindowClickListener);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    /**
     * 为地图上某位置添加标记
     * @param latitude 纬度
     * @param longitude 经度
     */
    public void addMarker(double latitude,double longitude,float markerColor){
        if(aMap==null){
            aMap=getMap();
        }
        // The marker is centered on the coordinate, draggable, drawn at zIndex 1 and tinted by a
        // default-marker hue; the camera then jumps to it at zoom 15.
        aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(new LatLng(latitude,longitude))
                .zIndex(1f)
                .draggable(true)//设置可拖拽
                .icon(BitmapDescriptorFactory.defaultMarker(markerColor==0?0f:markerColor))
        );
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(latitude,longitude),15));
    }
    public void addMarker(double latitude,double longitude,float markerColor,int pointid){
        if(aMap==null){
            aMap=getMap();
        }
        if(markers==null){
            markers=new SparseArray<>();
        }
        // SparseArray.append falls back to put when the key is not above the last key, so a
        // repeated pointid replaces the stored reference while the earlier marker stays on the
        // map, no longer reachable by id.
        markers.append(pointid,aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(new LatLng(latitude,longitude))
                .zIndex(1f)
                .draggable(true)//设置可拖拽
                .icon(BitmapDescriptorFactory.defaultMarker(markerColor==0?0f:markerColor))));

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(latitude,longitude),15));

    }
    /**
     * 为地图上某位置添加标记
     * @param latitude 纬度
     * @param longitude 经度
     */
    public void addMarker(double latitude, double longitude, float markerColor, String title, String snippet){
        if(aMap==null){
            aMap=getMap();
        }
        // Title and snippet feed the info window; this overload neither records the marker nor
        // moves the camera.
        aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(new LatLng(latitude,longitude))
                .title(title)
                .draggable(true)
                .snippet(snippet)
                .zIndex(1f)
                .icon(BitmapDescriptorFactory.defaultMarker(markerColor==0?0f:markerColor))
        );
    }
    public void moveCamera(double latitude,double longitude){
        if(aMap==null)
            aMap=getMap();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(latitude,longitude),15));
    }
    public void setRealtimeShowlocation(boolean show){

        IsRealtimeShowlocation=show;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MapView measures itself first, then its size is replaced by the spec sizes and the
        // remark overlay is measured against the same specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY and AT_MOST both return the spec size, so an AT_MOST limit of 1080 px yields 1080
     * and the map fills the space; UNSPECIFIED yields 0.
     */
    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);

        switch (mode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                size = 0;
        }
        return size;
    }

    /**
     * Same rule as measureWidth, applied to the height spec.
     */
    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        switch (mode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                size = 0;
        }
        return size;
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are dropped while deactivated (mListener is null) and whenever the error code is
        // nonzero.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationcount++;
                if(IsRealtimeShowlocation){
                    // Removes any marker left over from non-realtime mode so that only the map's
                    // dot remains.
                    if(realtimeMarker!=null){
                        realtimeMarker.destroy();
                    }
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                } else{
                    if(realtimeMarker!=null){
                        realtimeMarker.destroy();
                    }
                    // Draws the fix as an ordinary marker with the location-dot icon, replacing
                    // the previous marker.
                    MarkerOptions markerOptions=new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
                    realtimeMarker=aMap.addMarker(markerOptions);
                }
                if(locationChangedListener!=null){
                    locationChangedListener.todo(amapLocation);;
                }
                // locationcount is 1 only on the first fix after activate, so the zoom resets to
                // 15 once per activation and later fixes keep the user's zoom.
                if(locationcount<2){
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                }
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationcount=0;
        locationbuttonclick++;
        // The first activate leaves the flag as the caller set it; every later one forces realtime
        // display back on.
        if(locationbuttonclick>1){
            IsRealtimeShowlocation=true;
        }
        mListener = listener;
        // The client is built only when none exists; while one exists, activate just swaps the
        // listener. deactivate clears the client so the next activate builds a fresh one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setNeedAddress(true);
            // Continuous mode with a 5000 ms interval, so fixes arrive about every 5 seconds until
            // stopLocation.
            mLocationOption.setOnceLocation(false);
            if(mLocationOption.isOnceLocationLatest()){
                mLocationOption.setOnceLocationLatest(true);
            }

            mLocationOption.setWifiActiveScan(true);//设置是否强制刷新WIFI
            mLocationOption.setMockEnable(false);
            mLocationOption.setInterval(5000);
            mlocationClient.setLocationOption(mLocationOption);
            // 设置定位参数
            mlocationClient.startLocation();// 启动定位
        }
    }
    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The listener is cleared first so that a fix still being delivered is ignored by
        // onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }
    public void removeMarker(int pointid){
        // Returns silently for an unknown id, an empty array or one that was never created.
        if(markers==null||markers.size()==0||markers.get(pointid)==null){
            return;
        }
        markers.get(pointid).remove();
        markers.remove(pointid);
    }
    public void removeAllmarkers(){
        if(markers==null||markers.size()==0){
            return;
        }
        // Repeatedly takes index 0 off the map and out of the array until it is empty. Markers
        // added without a pointid are not tracked and stay on the map.
        while (markers.size()>0){
            markers.valueAt(0).remove();
            markers.removeAt(0);
        }

    }
    public void Destroy(){
        // Ends the MapView lifecycle, then releases the location client if one is running.
        onDestroy();
        if(mlocationClient!=null){
            mlocationClient.onDestroy();
        }
    }
}
