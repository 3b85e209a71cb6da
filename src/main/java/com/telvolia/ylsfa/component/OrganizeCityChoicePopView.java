/*
 * Shows a bottom popup with three wheels for province, city and district, filled from the app
 * database through background tasks whose results are applied on the main thread. At construction
 * the lists are seeded from the given area id. If that lookup chain throws, the lists fall back to
 * the manufacturer's level-2 entries, taking the middle entry at each level. Ending a scroll on a
 * wheel reloads the wheels below it, so a province change reloads the cities, which then reloads
 * the districts. The lists and the cur* ids are shared by the tasks, the scroll listener and the
 * OK click, which reports names and ids.
 */
package com.telvolia.ylsfa.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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
import com.telvolia.ylsfa.model.entity.OrganizeCity;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * Used as the popup itself; the owner only needs to construct it with a listener and show it.
 */
public class OrganizeCityChoicePopView extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private SelectedListener mListener;
    public interface SelectedListener
    {
        /**
         * fullName holds each selected name followed by one space, and an id is 0 for any level
         * whose list was empty.
         */
        public void setValue(CharSequence fullName,int provinceId,
                             int cityId,
                             int areaId);
    }
    /**
     * Each list is null until the first background task assigns it, which is why setAdapter and
     * onClick check for null.
     */
    ArrayList<OrganizeCity> citylist,provincelist,arealist;
    WheelView wv_province,wv_city,wv_area;
    /**
     * curarea first holds the arealevel argument, which initData uses as the lookup key for the
     * district list.
     */
    int curprovince,curcity,curarea,manufacturer;
    private boolean isCyclic=false;
    /**
     * @param context 上下文
     */
    public OrganizeCityChoicePopView(Context context,int arealevel,int manufacturer,SelectedListener l)
    {
        this.mContext=context;
        this.mListener=l;
        this.curarea=arealevel;
        this.manufacturer=manufacturer;
        initViews(context);
        // 设置布局
        setWidth(ScreenUtils.getScreenWidth());
        // 240 dp is converted to pixels so the height is the same physical size on any screen
        // density.
        setHeight(ScreenUtils.dp2px(240));
        // 让其获得焦点 包括点击事件 touch事件等等，没有乱七八糟的，这个应该必须设置
        setFocusable(true);
        // 点击一下空白部分退出popupwindow
        setOutsideTouchable(true);
        // 设置一下才能控制Outside的touch
        setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗口的动画效果
        setAnimationStyle(R.style.AnimBottom);
    }
    /** 初始化界面 */
    private void initViews(Context context)
    {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_citychoice_popview, null);
        setContentView(contentView);
        contentView.findViewById(R.id.bt_ok).setOnClickListener(this);
        wv_province= (WheelView) contentView.findViewById(R.id.wv_province);
        wv_city= (WheelView) contentView.findViewById(R.id.wv_city);
        wv_area= (WheelView) contentView.findViewById(R.id.wv_area);
        wv_province.setVisibleItems(5);
        wv_province.setCyclic(isCyclic);
        wv_city.setVisibleItems(5);
        wv_city.setCyclic(isCyclic);
        wv_area.setVisibleItems(5);
        wv_area.setCyclic(isCyclic);
        // Called last because completeOnMain uses the three wheel fields found above.
        initData();
    }
    // 级别: 2 省, 3 市, 5 区
    private void initData()
    {
        TaskExecutor.getInstance().execute(new BackgroundTask()
        {
            @Override
            protected void doBackground()
            {
                try
                {
                    // Walks upward from the seed: the districts for curarea, then the record at
                    // the first district's SuperID, whose SuperID becomes curcity, and then the
                    // province id from the first city. An empty result makes get(0) throw, which
                    // sends control to the catch branch.
                    arealist=getPPIDList(5,curarea);
                    curcity=AppDatabase.getInstance().organizeCityDao().find(arealist.get(0).getSuperID()).getSuperID();
                    citylist=getList(3,curcity);
                    curprovince=citylist.get(0).getSuperID();
                    provincelist=getList(2,curprovince);

                }catch (Exception e)
                {
                    // Fallback: take the middle entry of each level, for example index 3 of 7
                    // provinces, and stop at the first empty level with empty lists below it.
                    provincelist= (ArrayList<OrganizeCity>) AppDatabase.getInstance().organizeCityDao().findByLevel(2,manufacturer);
                    if(provincelist.size()==0)
                    {
                        citylist =new ArrayList<>();
                        arealist =new ArrayList<>();
                    }else
                    {
                        curprovince=provincelist.get(provincelist.size()/2).getID();

                        citylist= (ArrayList<OrganizeCity>) AppDatabase.getInstance().organizeCityDao().findByLS(3,curprovince);
                        if(citylist.size()==0)
                        {
                            arealist =new ArrayList<>();
                        }else
                        {
                            curcity=citylist.get(citylist.size()/2).getID();
                            arealist= (ArrayList<OrganizeCity>) AppDatabase.getInstance().organizeCityDao().findByL4S(5,curcity);
                            // With no districts, curarea keeps its earlier value, the
                            // constructor's arealevel.
                            if(arealist.size()!=0)
                                curarea=arealist.get(arealist.size()/2).getID();
                        }
                    }
                }

            }

            @Override
            protected void completeOnMain()
            {
                // Adapters are set before listeners and positions, so setWheelViewPosition
                // searches the lists the wheels now show.
                setAdapter(wv_province);
                setAdapter(wv_city);
                setAdapter(wv_area);

                wv_province.addScrollingListener(scrolllistener);
                wv_city.addScrollingListener(scrolllistener);
                wv_area.addScrollingListener(scrolllistener);

                setWheelViewPosition(wv_province,curprovince);
                setWheelViewPosition(wv_city,curcity);
                setWheelViewPosition(wv_area,curarea);
            }
        });

    }
    /**
     * The DAO result is cast to ArrayList because the fields and clear() work on ArrayList.
     */
    final ArrayList<OrganizeCity> getList(int level,final int provinceid)
    {
        return (ArrayList<OrganizeCity>) AppDatabase.getInstance().organizeCityDao().findByLSI(level,provinceid);
    }
    final ArrayList<OrganizeCity> getPPIDList(int level,final int provinceid)
    {
        return (ArrayList<OrganizeCity>) AppDatabase.getInstance().organizeCityDao().findByPPID(level,provinceid);
    }
    final void setCityAndAreaList()
    {
        // The list is read in the background, then cleared and refilled on the main thread. The
        // wheel keeps its old adapter until completeOnMain calls setAdapter again. The background
        // read uses curprovince as it was when the task ran.
        TaskExecutor.getInstance().execute(new BackgroundTask()
        {
            final ArrayList<OrganizeCity> loaded=new ArrayList<>();
            @Override
            protected void doBackground() {
                loaded.addAll(AppDatabase.getInstance().organizeCityDao().findByLS(3,curprovince));
            }

            @Override
            protected void completeOnMain() {
                // Refills the same list object in place rather than replacing the field, then
                // rebuilds the wheel's adapter over it.
                citylist.clear();
                citylist.addAll(loaded);
                setAdapter(wv_city);

                // With no cities, both lower ids are zeroed and the district wheel is emptied, so
                // OK cannot report a district from an earlier province.
                if(citylist.size()==0)
                {
                    curcity=0;
                    curarea=0;//清空对应的数据
                    clear(arealist,wv_area);
                }else
                {
                    // Selects the middle city, for example index 2 of 4, and makes curcity match
                    // it before the district reload reads it.
                    wv_city.setCurrentItem(citylist.size()/2);
                    curcity=citylist.get(citylist.size()/2).getID();
                    // Chained here so the district query runs with the curcity just set; it reads
                    // curcity when its own task runs.
                    setAreaList();
                }
            }
        });

    }

    final void setAreaList()
    {
        TaskExecutor.getInstance().execute(new BackgroundTask()
        {
            final ArrayList<OrganizeCity> loaded=new ArrayList<>();
            @Override
            protected void doBackground() {
                loaded.addAll(AppDatabase.getInstance().organizeCityDao().findByL4S(5,curcity));
            }

            @Override
            protected void completeOnMain() {
                arealist.clear();
                arealist.addAll(loaded);
                setAdapter(wv_area);

                // An empty district list zeroes curarea; otherwise the middle district is selected
                // as with cities.
                if(arealist.size()==0)
                    curarea=0;
                else
                {
                    wv_area.setCurrentItem(arealist.size()/2);
                    curarea=arealist.get(arealist.size()/2).getID();
                }
            }
        });

    }

    /**
     * Empties the list in place and rebuilds the adapter, so the wheel shows no rows.
     */
    final void clear(ArrayList<OrganizeCity> list,WheelView wv)
    {
        list.clear();
        setAdapter(wv);
    }

    /**
     * Chooses the list by the wheel's view id and builds a new adapter with text size 16 on each
     * call. An unknown id or a null list leaves the wheel's current adapter in place.
     */
    final void setAdapter(WheelView wv)
    {
        ArrayList<OrganizeCity> list=null;
        switch (wv.getId())
        {
            case R.id.wv_province:list=provincelist;break;
            case R.id.wv_city:list=citylist;break;
            case R.id.wv_area:list=arealist;break;
        }
        if(list!=null)
        {
            ListWheelAdapter adapter=new ListWheelAdapter(mContext,list,"Name");
            adapter.setTextSize(16);
            wv.setViewAdapter(adapter);
        }
    }

    /**
     * Linear search for the first entry whose ID equals id. If nothing matches, or the list is
     * empty, the wheel keeps its current item.
     */
    final void setWheelViewPosition(WheelView wv,int id)
    {
        ArrayList<OrganizeCity> list=null;
        switch (wv.getId())
        {
            case R.id.wv_province:list=provincelist;break;
            case R.id.wv_city:list=citylist;break;
            case R.id.wv_area:list=arealist;break;
        }
        if(list==null || list.size()==0)
            return;
        for (int i=0;i<list.size();i++)
        {
            if(list.get(i).getID()==id)
            {
                wv.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Only the end of a scroll is handled, so lower levels reload once per gesture and not on each
     * step.
     */
    OnWheelScrollListener scrolllistener =new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wv)
        {
        }

        @Override
        public void onScrollingFinished(WheelView wv)
        {
            switch (wv.getId())
            {
                case R.id.wv_province:
                    if(provincelist.size()==0)
                    {
                        curprovince=0;
                        curcity=0;
                        curarea=0;
                        clear(citylist,wv_city);
                        clear(arealist,wv_area);
                    }else
                    {
                        // The current item index is mapped to its record's ID before the city
                        // reload.
                        curprovince =provincelist.get(wv_province.getCurrentItem()).getID();
                        setCityAndAreaList();
                    }
                    break;
                case R.id.wv_city:
                    // An empty city list zeroes only curcity; the district list and curarea are
                    // left as they are.
                    if(citylist.size()==0)
                    {
                        curcity=0;
                    }
                    else
                    {
                        curcity = citylist.get(wv_city.getCurrentItem()).getID();
                        setAreaList();
                    }
                    break;
                case R.id.wv_area:
                    if(arealist.size()==0)
                        curarea=0;
                    else
                        curarea = arealist.get(wv_area.getCurrentItem()).getID();
                    break;
            }

        }
    };
    @Override
    public void onClick(View v)
    {
        // The popup closes first. The result is read from each wheel's current item, not from the
        // cur* fields.
        dismiss();
        StringBuilder sb=new StringBuilder();
        int pid=0,cid=0,aid=0;
        switch (v.getId())
        {
            case R.id.bt_ok:
                // Each level is added only if its list is non-empty, so a missing level adds no
                // name and keeps id 0. For example, a province and a city with no districts give
                // "P C " with ids p, c and 0.
                if(provincelist!=null&&provincelist.size()>0)
                {
                    pid=provincelist.get(wv_province.getCurrentItem()).getID();
                    sb.append(provincelist.get(wv_province.getCurrentItem()).getName()).append(" ");
                }
                if(citylist!=null&&citylist.size()>0)
                {
                    cid=citylist.get(wv_city.getCurrentItem()).getID();
                    sb.append(citylist.get(wv_city.getCurrentItem()).getName()).append(" ");
                }
                if(arealist!=null&&arealist.size()>0)
                {
                    aid=arealist.get(wv_area.getCurrentItem()).getID();
                    sb.append(arealist.get(wv_area.getCurrentItem()).getName()).append(" ");
                }
                // This is always called for the OK button, even with all three ids 0 and an empty
                // name.
                mListener.setValue(sb,pid,cid,aid);
                break;
            default:break;
        }
    }
}
