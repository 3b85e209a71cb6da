/*
 * Fetches official city lists and the organisation areas tied to a manufacturer through one lazily
 * created singleton. The filtered calls serialise string-valued parameters to JSON with Gson and
 * forward them to WsiRequestManager with the remote method name. Results arrive through the
 * supplied ViewResultSubscriber.
 */
package com.telvolia.ylsfa.model.impl;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.callback.WsiRequestManager;
import com.telvolia.ylsfa.model.entity.OfficialCity;
import com.telvolia.ylsfa.model.entity.OrganizeCity;

import java.util.ArrayList;

/**
 * OfficialCityService服务
 *
 */

public class OfficialCityServiceImpl {
    /**
     * volatile and the second null check under the class lock make the lazy singleton creation
     * happen once across threads.
     */
    private volatile static OfficialCityServiceImpl instance = null;

    public static OfficialCityServiceImpl getInstance() {
        if (instance == null) {
            synchronized (OfficialCityServiceImpl.class) {
                if (instance == null) {
                    instance = new OfficialCityServiceImpl();
                }
            }
        }
        return instance;
    }

    private OfficialCityServiceImpl() {
    }

    /**
     * 获取所有官方地市列表
     *
     */
    public void GetAllOfficialCitys(ViewResultSubscriber<ArrayList<OfficialCity>> resultSubscriber) {
        // The full list takes no filter, so an empty string is sent and the shorter request
        // overload is used.
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "OfficialCityService.GetAllOfficialCitys", "");
    }

    /**
     * 获取用户关联的组织范围
     *
     */
    public void GetMyOrganizeCitys(int manufacturer, ViewResultSubscriber<ArrayList<OrganizeCity>> resultSubscriber) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("Manufacturer", "" + manufacturer);
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "OfficialCityService.GetMyOrganizeCitys", new Gson().toJson(params), true);
    }

    /**
     * 根据省获取关联地市,县区
     *
     * @param manufacturer 厂商
     * @param officialCity 省
     */
    public void GetLocalOrganizeCitys(int manufacturer, int officialCity, ViewResultSubscriber<ArrayList<OrganizeCity>> resultSubscriber) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("Manufacturer", "" + manufacturer);
        // Both keys carry string values; manufacturer 1 and officialCity 20 become Manufacturer
        // "1" and OfficialCity "20".
        params.put("OfficialCity", "" + officialCity);
        WsiRequestManager.getInstance().request(resultSubscriber, 0, "OfficialCityService.GetLocalOrganizeCitys", new Gson().toJson(params), true);
    }
}
