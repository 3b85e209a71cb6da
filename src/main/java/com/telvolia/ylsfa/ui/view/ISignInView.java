/*
 * Mixes methods that hand data in (an int, an Attendance, a list of WorkingScheduleDetail, a
 * position for savePic) with methods the implementation must answer by returning a Context or a
 * location.
 */
package com.telvolia.ylsfa.ui.view;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylsfa.model.entity.WorkingScheduleDetail;

import java.util.ArrayList;

public interface ISignInView extends IBaseView {
    void onGetSalesVolume(int i);

    void onReceiveWorkingAttendance(Attendance attendance);
    Context getAppContext();

    /**
     * Returns an AMapLocation, the location type of the AMap SDK imported above.
     */
    AMapLocation getLocation();
    void onReceiveWokingScheduleDetails(ArrayList<WorkingScheduleDetail> list);

    void savePic(int currentCollectPosition);
}
