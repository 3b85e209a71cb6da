/*
 * A bottom popup with three linked wheels for province, city and area, filled from the official
 * city table through the DAO. initData loads the lists on a background task. It first walks up
 * from a starting area id through parent ids, and on any exception rebuilds the lists from the
 * level-1 provinces, choosing each level by name or taking the middle entry. When a scroll on the
 * province wheel finishes, the cities reload and then the areas; a scroll on the city wheel
 * reloads only the areas. The cur* ids and the three lists are shared by the background tasks and
 * the main-thread callbacks. OK sends the chosen names and ids to SelectedListener.
 */
package com.telvolia.ylsfa.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.telvolia.mcsappframework.task.BackgroundTask;
import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.mcsappframework.utils.ScreenUtils;
import com.telvolia.mcsappframework.wheel.OnWheelScrollListener;
import com.telvolia.mcsappframework.wheel.WheelView;
import com.telvolia.mcsappframework.wheel.adapter.ListWheelAdapter;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.OfficialCity;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * 省市--城市地区选择PopView
 */
public class CityChoicePopView extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    WheelView wv_province;
    WheelView wv_city;
    WheelView wv_area;
    private boolean isCyclic = false;
    private SelectedListener mListener;

    /**
     * Ids of the selected province, city and area; 0 means nothing is selected at that level.
     */
    int curprovince;
    int curcity;
    int curarea;
    /**
     * Stay null until initData's background step assigns them, which is why setAdapter,
     * setWheelViewPosition and onClick check for null.
     */
    ArrayList<OfficialCity> provincelist;
    ArrayList<OfficialCity> citylist;
    ArrayList<OfficialCity> arealist;

    private String currentProvince;
    private String currentCity;
    private String currentArea;
    String mProvince, mCity, mDistrict;

    /**
     * Attached to the wheels only in initData's completeOnMain, after the lists have been loaded.
     */
    OnWheelScrollListener scrolllistener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wv) {

        }

        @Override
        public void onScrollingFinished(WheelView wv) {
            switch (wv.getId()) {
                case R.id.wv_area:
                    if (arealist.size() == 0)
                        curarea = 0;
                    else {
                        // The wheel index maps straight to the list index, because the adapter is
                        // built from this same list.
                        curarea = arealist.get(wv_area.getCurrentItem()).getID();
                    }
                    break;
                case R.id.wv_city:
                    if (citylist.size() == 0)
                        curcity = 0;
                    else {
                        // Storing the new city id before setAreaList matters, since the area
                        // reload queries by curcity.
                        curcity = citylist.get(wv_city.getCurrentItem()).getID();
                        setAreaList();
                    }
                    break;
                case R.id.wv_province:
                    // With no provinces, all ids reset to 0 and the lower wheels are emptied in
                    // place.
                    if (provincelist.size() == 0) {
                        curprovince = 0;
                        curcity = 0;
                        curarea = 0;
                        clear(citylist, wv_city);
                        clear(arealist, wv_area);
                    } else {
                        curprovince = provincelist.get(wv_province.getCurrentItem()).getID();
                        setCityAndAreaList();
                    }
                    break;
            }
        }
    };

    /**
     * Without names, a failed id chain in initData falls back to the middle province, and with an
     * empty city name to the middle city and area.
     */
    public CityChoicePopView(Context context, int curarea, SelectedListener listener) {
        mContext = context;
        mListener = listener;
        this.curarea = curarea;
        initViews(context);

        // 设置宽度
        this.setWidth(ScreenUtils.getScreenWidth());
        // 设置高度
        this.setHeight(ScreenUtils.dp2px(240));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击外边消失
        this.setOutsideTouchable(true);
        // 设置动画样式
        this.setAnimationStyle(R.style.AnimBottom);
    }

    /**
     * The names are used only when the id chain in initData throws; they then choose each level by
     * exact name match.
     */
    public CityChoicePopView(Context context, int curarea,String mProvince,String mCity,String mDistrict, SelectedListener listener) {
        mContext = context;
        mListener = listener;
        this.curarea = curarea;
        this.mProvince=mProvince;
        this.mCity=mCity;
        this.mDistrict=mDistrict;
        initViews(context);

        // 设置宽度
        this.setWidth(ScreenUtils.getScreenWidth());
        // 设置高度
        this.setHeight(ScreenUtils.dp2px(240));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击外边消失
        this.setOutsideTouchable(true);
        // 设置动画样式
        this.setAnimationStyle(R.style.AnimBottom);
    }

    /**
     * curarea keeps its default of 0 here, so initData starts its id chain from findByCur(0).
     */
    public CityChoicePopView(Context context, String currentProvince,String currentCity,String currentArea,SelectedListener listener) {
        mContext = context;
        mListener = listener;
        this.currentProvince = currentProvince;
        this.currentCity = currentCity;
        this.currentArea=currentArea;
        // initData picks the start position by these names.
        this.mProvince = currentProvince;
        this.mCity = currentCity;
        this.mDistrict = currentArea;
        initViews(context);

        // 设置宽度
        this.setWidth(ScreenUtils.getScreenWidth());
        // 设置高度
        this.setHeight(ScreenUtils.dp2px(240));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击外边消失
        this.setOutsideTouchable(true);
        // 设置动画样式
        this.setAnimationStyle(R.style.AnimBottom);
    }

    /**
     * 加载布局和视图
     */
    private void initViews(Context context) {
        // The layout is inflated with no parent because setContentView gives it to the popup
        // window.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_citychoice_popview, null);
        this.setContentView(view);
        view.findViewById(R.id.bt_ok).setOnClickListener(this);
        wv_province = (WheelView) view.findViewById(R.id.wv_province);
        wv_city = (WheelView) view.findViewById(R.id.wv_city);
        wv_area = (WheelView) view.findViewById(R.id.wv_area);

        wv_province.setVisibleItems(5);
        wv_province.setCyclic(isCyclic);
        wv_city.setVisibleItems(5);
        wv_city.setCyclic(isCyclic);
        wv_area.setVisibleItems(5);
        wv_area.setCyclic(isCyclic);

        // The load is asynchronous, so the constructor returns before the lists exist and the
        // wheels have no adapters until completeOnMain runs.
        initData();
    }

    private void initData() {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void doBackground() {
                try {
                    // Walks up the parent chain. For example, if area 101 has super id 10 and city
                    // 10 has super id 1, then curcity becomes 10, curprovince becomes 1, and the
                    // province list is findByCur(1).
                    arealist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findByCur(curarea);
                    curcity = arealist.get(0).getSuperID();
                    citylist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findByCur(curcity);
                    curprovince = citylist.get(0).getSuperID();
                    provincelist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findByCur(curprovince);
                } catch (Exception e) {
                    provincelist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findByLevel(1);
                    // With no provinces, the lower lists are empty and the ids keep their current
                    // values.
                    if (provincelist.size() == 0) {
                        citylist = new ArrayList<>();
                        arealist = new ArrayList<>();
                    } else {
                        // A name with no match falls back to the middle entry. Only the first match
                        // is used.
                        if (!TextUtils.isEmpty(mProvince)){
                            curprovince = provincelist.get(provincelist.size() / 2).getID();
                            for (int i = 0; i < provincelist.size(); i++){
                                if (mProvince.equals(provincelist.get(i).getName())){
                                    curprovince = provincelist.get(i).getID();
                                    break;
                                }
                            }
                        }else {
                            // The middle entry; for example, 5 provinces give index 2.
                            curprovince = provincelist.get(provincelist.size() / 2).getID();
                        }
                        citylist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findBySuperID(curprovince);
                        if (citylist.size() == 0) {
                            arealist = new ArrayList<>();
                        } else {
                            if (!TextUtils.isEmpty(mCity)){
                                for (int i = 0; i < citylist.size(); i++){
                                    if (mCity.equals(citylist.get(i).getName())){
                                        curcity = citylist.get(i).getID();
                                        break;
                                    }
                                }
                            }else {
                                // Without a city name the middle city is used; for example, 4
                                // cities give index 2.
                                curcity = citylist.get(citylist.size() / 2).getID();
                            }
                            arealist = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().findBySuperID(curcity);
                            if (arealist.size() == 0) {
                                // With no areas, curarea keeps the value it already had.
                                return;
                            } else {
                                if (!TextUtils.isEmpty(mDistrict)){
                                    for (int i = 0; i < arealist.size(); i++){
                                        if (mDistrict.equals(arealist.get(i).getName())){
                                            curarea = arealist.get(i).getID();
                                            break;
                                        }
                                    }
                                }else {
                                    curarea = arealist.get(arealist.size() / 2).getID();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            protected void completeOnMain() {
                // Adapters must be in place before setWheelViewPosition moves each wheel to the
                // item whose id matches.
                setAdapter(wv_province);
                setAdapter(wv_city);
                setAdapter(wv_area);
                wv_province.addScrollingListener(scrolllistener);
                wv_city.addScrollingListener(scrolllistener);
                wv_area.addScrollingListener(scrolllistener);
                setWheelViewPosition(wv_province, curprovince);
                setWheelViewPosition(wv_city, curcity);
                setWheelViewPosition(wv_area, curarea);
            }
        });
    }

    final void setCityAndAreaList() {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            // A per-task buffer, so citylist itself is changed only in completeOnMain.
            private final ArrayList<OfficialCity> loaded = new ArrayList<>();

            @Override
            protected void doBackground() {
                // Runs off the main thread; the result is copied into citylist on the main thread.
                loaded.addAll(AppDatabase.getInstance().officialCityDao().findBySuperID(curprovince));
            }

            @Override
            protected void completeOnMain() {
                // Cleared and refilled in place rather than replaced, so the list object stays the
                // same.
                citylist.clear();
                citylist.addAll(loaded);
                setAdapter(wv_city);
                if (citylist.size() == 0) {
                    curcity = 0;
                    curarea = 0;
                    clear(arealist, wv_area);
                } else {
                    // Selects the middle city (for example, index 4 of 9) and then reloads the
                    // areas under it.
                    wv_city.setCurrentItem(citylist.size() / 2);
                    curcity = citylist.get(citylist.size() / 2).getID();
                    setAreaList();
                }
            }
        });
    }

    final void setAreaList() {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            private final ArrayList<OfficialCity> loaded = new ArrayList<>();

            @Override
            protected void doBackground() {
                // Queries by the curcity value at the moment the task runs.
                loaded.addAll(AppDatabase.getInstance().officialCityDao().findBySuperID(curcity));
            }

            @Override
            protected void completeOnMain() {
                arealist.clear();
                arealist.addAll(loaded);
                setAdapter(wv_area);
                if (arealist.size() == 0) {
                    curarea = 0;
                } else {
                    // The area wheel is reset to the middle entry; for example, 3 areas give index
                    // 1.
                    wv_area.setCurrentItem(arealist.size() / 2);
                    curarea = arealist.get(arealist.size() / 2).getID();
                }
            }
        });
    }

    /**
     * Empties the list and rebinds the wheel, so the wheel shows no items.
     */
    final void clear(ArrayList<OfficialCity> list, WheelView wv) {
        list.clear();
        setAdapter(wv);
    }

    /**
     * Chooses the list by wheel id and builds a fresh adapter with the key "Name"; a null list
     * leaves the wheel's current adapter in place.
     */
    final void setAdapter(WheelView wv) {
        ArrayList<OfficialCity> list = null;
        switch (wv.getId()) {
            case R.id.wv_area:
                list = arealist;
                break;
            case R.id.wv_city:
                list = citylist;
                break;
            case R.id.wv_province:
                list = provincelist;
                break;
        }
        if (null != list) {
            ListWheelAdapter adapter = new ListWheelAdapter(mContext, list, "Name");
            adapter.setTextSize(16);
            wv.setViewAdapter(adapter);
        }
    }

    /**
     * Linear search by id that stops at the first match; if no id matches, the wheel keeps its
     * current item.
     */
    final void setWheelViewPosition(WheelView wv, int id) {
        ArrayList<OfficialCity> list = null;
        switch (wv.getId()) {
            case R.id.wv_area:
                list = arealist;
                break;
            case R.id.wv_city:
                list = citylist;
                break;
            case R.id.wv_province:
                list = provincelist;
                break;
        }
        if (list == null || list.size() == 0)
            return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getID() == id) {
                wv.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the result is built, for any click on this popup.
        dismiss();
        switch (v.getId()) {
            case R.id.bt_ok:
                int provinceId = 0;
                int cityId = 0;
                int distrId = 0;
                StringBuilder address = new StringBuilder();
                // Each level is added only if its list has entries, so the ids of missing levels
                // stay 0. For example, all three levels give "P C A " with a trailing space.
                if (provincelist != null && provincelist.size()>0){
                    provinceId = provincelist.get(wv_province.getCurrentItem()).getID();
                    address .append(provincelist.get(wv_province.getCurrentItem()).getName()).append(" ");
                }
                if (citylist != null && citylist.size()>0){
                    cityId = citylist.get(wv_city.getCurrentItem()).getID();
                    address .append(citylist.get(wv_city.getCurrentItem()).getName()).append(" ");
                }
                if (arealist != null && arealist.size()>0){
                    distrId = arealist.get(wv_area.getCurrentItem()).getID();
                    address .append(arealist.get(wv_area.getCurrentItem()).getName()).append(" ");
                }
                // The StringBuilder itself is passed as the CharSequence.
                mListener.setValue(address, provinceId,cityId,distrId);
                break;
        }
    }

    // 查询省id
    private int queryProvinceIdByName(ArrayList<OfficialCity> list, String name) {
        // Returns the id of the first entry whose name equals name, and returns 0 for a null or
        // empty list or when nothing matches.
        if (null != list && list.size() > 0) {
            for (OfficialCity officialCity : list) {
                if (officialCity.getName().equals(name)) {
                    return officialCity.getID();
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * 城市地区选择PopView选择回调
     */
    public interface SelectedListener {
        /**
         * The ids follow the address in order: province, city, area, each 0 when that level had no
         * entries.
         */
        void setValue(CharSequence province,int x, int y,int z);
    }
}
