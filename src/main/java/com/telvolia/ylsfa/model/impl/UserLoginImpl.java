/*
 * Wraps the UserLogin remote methods for sign-in, key exchange, the current user, messages,
 * attendance records and pictures, password change and working schedules. Each method puts its
 * arguments into an ArrayMap, serializes it with Gson, and hands it with the "UserLogin.Method"
 * name and the callback to WsiRequestManager. Calls without arguments send an empty string. Entity
 * arguments are turned into JSON strings before going into the map, so they reach the server
 * double encoded.
 */
package com.telvolia.ylsfa.model.impl;

import app.base.scheduler.SchedulerHelper;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.callback.WsiRequestManager;
import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.model.entity.WorkingSchedule;
import com.telvolia.ylsfa.model.entity.WorkingScheduleDetail;

import java.util.ArrayList;

public class UserLoginImpl {

    /**
     * Declared volatile so that the double-checked lock in getInstance never hands a thread a
     * partly built instance.
     */
    private static volatile UserLoginImpl instance;

    public static UserLoginImpl getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating two instances.
            synchronized (UserLoginImpl.class) {
                if (instance == null) {
                    instance = new UserLoginImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private UserLoginImpl() {
    }

    /**
     * Login and ApplyAESEncryptKey use the request overload without the trailing flag that most
     * other calls here pass as true, as do GetNewMsg and GetWorkingAttendance. The result arrives
     * as a string-to-string map.
     */
    public void Login(String UserName, String Password, String DeviceCode, String extParams, ViewResultSubscriber<ArrayMap<String, String>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("UserName", UserName);
        map.put("Password", Password);
        map.put("DeviceCode", DeviceCode);
        map.put("ExtParams", extParams);
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.Login", new Gson().toJson(map));
    }

    public void ApplyAESEncryptKey(String DeviceCode, String modulus, String exponent, ViewResultSubscriber<ArrayMap<String, String>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("DeviceCode", DeviceCode);
        map.put("Modulus", modulus);
        map.put("Exponent", exponent);
        // RSAKeySize is always sent as 2048, whatever key the modulus and exponent strings
        // describe.
        map.put("RSAKeySize", 2048);
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.ApplyAESEncryptKey", new Gson().toJson(map));
    }

    public void GetCurrentUser(ViewResultSubscriber<UserInfo> callBack) {
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.GetCurrentUser", "", true);
    }

    public void GetNewMsg(ViewResultSubscriber<String> callBack) {
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.GetNewMsg", "");
    }

    public void UploadAttendancePicture(int userAttendancesId, String picName, String descriction, String picData, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("AttendanceID", userAttendancesId);
        map.put("PicName", picName);
        map.put("PicData", picData);
        map.put("Description", descriction);
        // This is the only call here that also passes the scheduler from
        // SchedulerHelper.getScheduler(). The picture data travels as one string inside the JSON
        // body.
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.UploadAttendancePicture", new Gson().toJson(map), true, SchedulerHelper.getScheduler());
    }

    public void AttendanceADD(Attendance attendance, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        // The attendance is serialized to a JSON string under "AttendanceJson" and sent to
        // AttendanceADDJson rather than to a method named after this one.
        map.put("AttendanceJson", new Gson().toJson(attendance));
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.AttendanceADDJson", new Gson().toJson(map), true);
    }

    public void ChangePassword(String oldPass, String newPass, ViewResultSubscriber<String> callbacks) {
        ArrayMap map = new ArrayMap();
        map.put("OldPassword", oldPass);
        map.put("NewPassword", newPass);
        WsiRequestManager.getInstance().request(callbacks, 0, "UserLogin.ChangePassword", new Gson().toJson(map), true);
    }

    public void GetWorkingAttendance(ViewResultSubscriber<Attendance> callBack) {
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.GetWorkingAttendance", "");
    }

    public void GetAttendanceList(int classify, String BeginTime, String EndTime, ViewResultSubscriber<ArrayList<Attendance>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Classify", classify);
        map.put("BeginTime", BeginTime);
        map.put("EndTime", EndTime);
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.GetAttendanceList", new Gson().toJson(map), true);
    }

    /**
     * The two overloads hit the same remote method. Only the second sends a "StaffID" key; this
     * one sends the dates alone.
     */
    public void WorkingSchedule_GetListByStaff(String beginDate, String endDate, ViewResultSubscriber<ArrayList<WorkingSchedule>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("BeginDate", beginDate);
        map.put("EndDate", endDate);
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.WorkingSchedule_GetListByStaff", new Gson().toJson(map), true);
    }

    public void WorkingSchedule_GetListByStaff(int staffID, String beginDate, String endDate, ViewResultSubscriber<ArrayList<WorkingSchedule>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("StaffID", staffID);
        map.put("BeginDate", beginDate);
        map.put("EndDate", endDate);
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.WorkingSchedule_GetListByStaff", new Gson().toJson(map), true);
    }

    /**
     * Save sends the whole schedule as a JSON string, while Submit and Delete identify a schedule
     * by ScheduleID alone.
     */
    public void WorkingSchedule_Save(WorkingSchedule schedule, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Schedule", new Gson().toJson(schedule));
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.WorkingSchedule_Save", new Gson().toJson(map), true);
    }

    public void WorkingSchedule_Submit(int scheduleId, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("ScheduleID", scheduleId);
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.WorkingSchedule_Submit", new Gson().toJson(map), true);
    }

    public void WorkingSchedule_Delete(int scheduleId, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("ScheduleID", scheduleId);
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.WorkingSchedule_Delete", new Gson().toJson(map), true);
    }

    public void WorkingSchedule_GetTodayNeedWokingSchedule(ViewResultSubscriber<ArrayList<WorkingScheduleDetail>> callBack) {
        WsiRequestManager.getInstance().request(callBack, 0, "UserLogin.WorkingSchedule_GetTodayNeedWokingSchedule", "");
    }
}
