/*
 * Runs an attendance screen that records a work sign-in or sign-out, or another reported
 * attendance type, from the device's map location, with up to six photos attached. Intent extras
 * choose the mode. An existing Attendance is shown read-only as map markers. Classify 1 runs the
 * work flow, fed by SignInPresenter callbacks for the open attendance, today's schedules and the
 * sales volume. Any other value lets the user pick an attendance type from a filtered dictionary
 * list. Location updates from LocationView set location and distance, which work() checks before
 * it builds or updates the Attendance and hands it to the presenter for upload. Button labels,
 * beginDate/endDate and the chosen schedule are shared fields that onClick reads to choose a
 * branch.
 */
package com.telvolia.ylsfa.ui.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.task.BackgroundTask;
import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.mcsappframework.dialog.DropDownDialog;
import com.telvolia.mcsappframework.dialog.DropDownSearchDialog;
import com.telvolia.mcsappframework.dialog.ItemSelectListener;
import com.telvolia.mcsappframework.dialog.SelectCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.ImageAdapter;
import com.telvolia.ylsfa.component.LocationView;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.model.entity.WorkingScheduleDetail;
import com.telvolia.ylsfa.model.entity.WorkingScheduleDetails;
import com.telvolia.ylsfa.presenter.PicturePresenter;
import com.telvolia.ylsfa.presenter.SignInPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.ISignInView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Implements ISignInView, so the presenter reports results back through the on... callbacks and
 * savePic, and reads the current fix through getLocation().
 */
public class SignInActivity extends BaseActivity implements ISignInView {
    /**
     * Request code passed to TakePhotoActivity. onActivityResult branches on the result code, not
     * on this value.
     */
    private static final int REQUEST_TAKEPHOTO = 0;
    /**
     * Key of the single store marker, so it can be removed before being re-added at new
     * coordinates.
     */
    private static final int KEY_MARKER_CLIENT= 1;

    private LocationView V_location;
    ClientInfo currentClientInfo;
    private ClientInfo mainClientInfo;
    private Attendance attendance;
    private UserInfo userInfo;
    private Button btn_work;
    Button btn_yddk_client, btn_yddk;

    TextView tv_BeginDate, tv_EndDate;

    private EditText et_remark;
    AMapLocation location;
    private RecyclerView RV_photoList;
    private ImageAdapter imageadapter;
    ArrayList<Picture> piclist = new ArrayList<>();
    private SignInPresenter signIn;
    private Button funBtn;
    ImageButton ibt_takephoto;
    /**
     * Today's schedules that have not yet ended, in the same order as workingScheduleDetailslist.
     */
    ArrayList<WorkingScheduleDetail> todayWorkingScheduleDetail;
    ArrayList<ClientInfo> clientInfos;
    private  WorkingScheduleDetails workingScheduleDetails;
    ArrayList<WorkingScheduleDetails> workingScheduleDetailslist = new ArrayList<WorkingScheduleDetails>();
    private Button bt_client;
    Calendar cd = Calendar.getInstance();
    String beginDate = "";
    String endDate = "";
    /**
     * Begin time of the open attendance, with the "T" separator replaced by a space. It stays
     * empty until an open attendance arrives, and while it is empty the 30-minute sign-out wait is
     * skipped.
     */
    String signInTime = "";
    /**
     * Rounded metres between the current fix and currentClientInfo. Integer.MAX_VALUE when the
     * store has no coordinates, so the 500 m check in work() rejects the record.
     */
    private int distance;
    Button bt_Search;
    /**
     * 1 for the work sign-in/sign-out flow, otherwise a dictionary item ID. 0 while nothing is
     * picked in the report type dropdown.
     */
    int classify;
    int ModulePosition;
    /**
     * ID of the schedule the record is stored against, set from a picked schedule or from the open
     * attendance.
     */
    int currentDetailID;
    LinearLayout ll_date;
    private boolean isFromReport = false;
    ArrayList<DicDataItem> otherList;
    private ImageView ivArrow;
    /**
     * Code of the scheduled store's client. It stays null when no client matches, which makes the
     * store-mismatch confirm appear.
     */
    String ClientCode;
    /**
     * Code of the client this screen was opened with, captured once. Picking another store later
     * does not change it.
     */
    private String ClientCodeNow;
    String ModuleName;
    String ClientNameCode;

    private Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept for findViews(), which sets up the map before setViews() uses it.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void findViews() {
        V_location = (LocationView) findViewById(R.id.V_location);
        // The map needs the saved state, which is why findViews reads the field that onCreate
        // stored before calling super.
        V_location.setUpMap(savedState);
        funBtn = (Button) findViewById(R.id.funBtn);
        RV_photoList = (RecyclerView) this.findViewById(R.id.RV_photoList);
        btn_work = (Button) this.findViewById(R.id.btn_work);
        ibt_takephoto = (ImageButton) this.findViewById(R.id.ibt_takephoto);
        bt_client = (Button) this.findViewById(R.id.bt_client);
        et_remark = (EditText) this.findViewById(R.id.et_remark);
        ll_date = (LinearLayout) this.findViewById(R.id.ll_date);
        tv_BeginDate = (TextView) findViewById(R.id.tv_BeginDate);
        tv_EndDate = (TextView) findViewById(R.id.tv_EndDate);
        bt_Search = (Button) findViewById(R.id.bt_Search);
        ivArrow =  (ImageView) findViewById(R.id.iv_arrow);
        btn_yddk_client = (Button) findViewById(R.id.bt_yddk_client);
        btn_yddk = (Button) getView(R.id.btn_yddk);
        tv_BeginDate.setOnClickListener(this);
        tv_EndDate.setOnClickListener(this);
        bt_Search.setOnClickListener(this);
        btn_yddk_client.setOnClickListener(this);
        btn_yddk.setOnClickListener(this);
    }

    /**
     * Reads the mode and shared objects before setViews runs. currentClientInfo and mainClientInfo
     * both start as the same cached "ClientInfo" object.
     */
    @Override
    protected void beforeSetViews() {
        String param = getIntent().getStringExtra("Params");
        // For classify 1 "Params" holds that number. In report mode setViews also splits the same
        // extra on "|" as a list of allowed type IDs.
        classify = NumberUtils.toInt(param);
        isFromReport = getIntent().getBooleanExtra("isFromReport", false);
        ModuleName = getIntent().getStringExtra("ModuleName");
        signIn = new SignInPresenter(this);
        currentClientInfo = (ClientInfo) util.get("ClientInfo");
        mainClientInfo = (ClientInfo) util.get("ClientInfo");
        // The cached client must be present, since its code is read here without a null check.
        ClientCodeNow=currentClientInfo.getCode();
        userInfo = (UserInfo) util.get("USERINFO");
        clientInfos =(ArrayList<ClientInfo>) util.get("ClientInfos");
        workingScheduleDetails = new WorkingScheduleDetails();
        workingScheduleDetails.setClientInfo(clientInfos);
        attendance = (Attendance) getIntent().getSerializableExtra("Attendance");
        imageadapter = new ImageAdapter(this, R.layout.activity_signin_photoitem, piclist);
        // After a photo is deleted the camera button comes back once fewer than six remain,
        // matching the cap in onActivityResult.
        imageadapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
            @Override
            public Void todo(Integer data) {
                ibt_takephoto.setVisibility(piclist.size() < 6 ? View.VISIBLE : View.GONE);
                return null;
            }
        });
    }

    /**
     * Chooses between a read-only view of a passed Attendance and an editable screen, whose setup
     * then splits by classify.
     */
    @Override
    @SuppressLint("WrongConstant")
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText("考勤");
        funBtn.setText("考勤记录");
        findViewById(R.id.navBack).setOnClickListener(this);
        // The attendance history is offered only for a new work sign-in.
        funBtn.setVisibility(attendance == null && classify == 1 ? View.VISIBLE : View.GONE);
        btn_yddk_client .setText(currentClientInfo.getShortName());;
        if (attendance != null) {
            findViewById(R.id.ll_signin).setVisibility(View.GONE);
            // Begin marker. Classify 1 is labelled with a fixed text and other types with their
            // own classify name. The "T" in the stored time is replaced by a space for display.
            V_location.addMarker(attendance.getLatitude(), attendance.getLongitude(), 240, attendance.getClassify() == 1 ? "上班" : attendance.getClassifyName(), attendance.getBeginTime().replace("T", " "));
            // An end marker is drawn only when a sign-out position was recorded, that is, when the
            // end latitude is above 0.
            if (attendance.getEndWorkLatitude() > 0) {
                V_location.addMarker(attendance.getEndWorkLatitude(), attendance.getEndWorkLongitude(), 240, "下班", attendance.getEndTime().replace("T", " "));
            }
            V_location.setMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // A tap on a marker whose info window is open hides the window and consumes
                    // the event. Otherwise false lets the map handle the tap as usual.
                    if (marker.isInfoWindowShown())
                    {
                        marker.hideInfoWindow();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            LinearLayoutManager layoutManaget = new LinearLayoutManager(this);
            //设置布局管理器为横向排列
            layoutManaget.setOrientation(LinearLayoutManager.HORIZONTAL);
            RV_photoList.setLayoutManager(layoutManaget);
            RV_photoList.setAdapter(imageadapter);
            funBtn.setOnClickListener(this);
            btn_work.setOnClickListener(this);
            ibt_takephoto.setOnClickListener(this);
            bt_client.setOnClickListener(this);
            initEvents();
            // Work mode asks the presenter for today's open attendance. Its answer in
            // onReceiveWorkingAttendance decides between sign-in and sign-out.
            if (classify == 1) {
                signIn.loadWorkingAttendance();
            } else {
                bt_client.setVisibility(View.GONE);
                // Opened without the report flag, the screen hands the same "Params" to the report
                // history screen and closes itself.
                if (!isFromReport)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("Params", getIntent().getStringExtra("Params"));
                    openActivity(ReportHistoryActivity.class, bundle);
                    close();
                }
                else {
                    // Dictionary lookup runs off the main thread. The dropdown is built in
                    // completeOnMain once the filtered list is ready.
                    TaskExecutor.getInstance().execute(new BackgroundTask() {
                        @Override
                        protected void doBackground() {
                            otherList = (ArrayList<DicDataItem>) AppDatabase.getInstance().dicDataItemDao().find("VST_AttendanceClassify");
                            Iterator<DicDataItem> iterator = otherList.iterator();
                            String[] FilterCode = getIntent().getStringExtra("Params").split("\\|");
                            while (iterator.hasNext()) {
                                DicDataItem dicDataItem = iterator.next();
                                // Keeps only items whose ID appears in the "|" list. For example
                                // "3|50" keeps IDs 3 and 50 and removes every other item.
                                if (! Arrays.asList(FilterCode).contains(String.valueOf(dicDataItem.getID())))
                                    iterator.remove();

                            }
                        }

                        @Override
                        protected void completeOnMain() {
                            // With no allowed types left there is nothing to report, so the screen
                            // shows an error and closes.
                            if(otherList.size()==0){
                                showError("没有报备事项，请同步数据后重试！");
                                close();
                            }
                            else{
                                // Resets classify to 0 as the "nothing picked" marker that the
                                // dismiss listener tests.
                                classify = 0;
                                DropDownDialog dropDownDialog = new DropDownDialog<DicDataItem>(SignInActivity.this, "请选择！", "Name", otherList, new SelectCallback() {
                                    @Override
                                    public void setSelect(Object obj, int p) {
                                        classify = otherList.get(p).getID();
                                        ll_date.setVisibility(View.VISIBLE);
                                        // Type 50 hides the date row and shows the store picker
                                        // and clock button. Every other type shows the date row
                                        // and hides the store picker.
                                        if(classify==50){
                                            ll_date.setVisibility(View.GONE);
                                            btn_yddk_client.setVisibility(View.VISIBLE);
                                            btn_yddk.setVisibility(View.VISIBLE);
                                        }
                                        else{btn_yddk_client.setVisibility(View.GONE);}
                                        bt_Search.setText(otherList.get(p).getName());
                                    }
                                });
                                dropDownDialog.show();
                                dropDownDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Dismissing the dropdown without a pick leaves classify
                                        // at 0 and closes the screen. After a pick, dismissal
                                        // keeps the screen open.
                                        if (classify==0){
                                            close();}
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Warns once when the store has no standard position, and only for the sign-in module. It then
     * subscribes to location updates.
     */
    private void initEvents() {
        if ((currentClientInfo.getLatitude() == 0 || currentClientInfo.getLongitude() == 0) && "考勤签到".equals(ModuleName)) {
            ShowNoLocText(currentClientInfo.getFullName());
        }
        // Each new fix replaces location and recomputes distance and the map remark through
        // setRemark.
        V_location.setOnLocationChangedListener(new TaskCallback<Void, AMapLocation>() {
            @Override
            public Void todo(AMapLocation aMapLocation) {
                location = aMapLocation;
                setRemark();
                return null;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        V_location.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates while paused. onResume only resumes the map view.
        V_location.onPause();
        V_location.deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the bundle that later reaches setUpMap.
        V_location.onSaveInstanceState(outState);
    }

    /**
     * Adds a picture for any OK result that carries a non-empty "result" path. The file name is
     * the part after the last "/", so "/a/b/p.jpg" gives "p.jpg".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case android.app.Activity.RESULT_OK:
                String path = data.getExtras().getString("result");
                if (!TextUtils.isEmpty(path)) {
                    Picture picture = new Picture();
                    picture.setFilePath(path);
                    picture.setGuid(UUID.randomUUID().toString());
                    picture.setRelateType(2);
                    picture.setFillName(path.substring(path.lastIndexOf("/") + 1));
                    piclist.add(picture);
                }
                // Hides the camera button at six pictures. The delete listener shows it again
                // below six.
                if (piclist.size() >= 6) ibt_takephoto.setVisibility(View.GONE);
                imageadapter.notifyDataSetChanged();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches every tap. Action buttons branch on their current label text, which the mode and
     * type selection have already set.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // bt_Search has no body of its own and falls into the btn_yddk case, so both run the
            // same branch chosen by bt_Search's label.
            case R.id.bt_Search:

            case R.id.btn_yddk:
                if ("移动打卡".equals(bt_Search.getText().toString())) {
                    // Without a fix the distance cannot be measured, and work() shows the location
                    // message and stops.
                    if (location == null) {
                        // work() reports the missing location fix
                        work();
                        return;
                    }
                    float[] results = new float[1];
                    AMapLocation.distanceBetween(currentClientInfo.getLatitude(), currentClientInfo.getLongitude(),
                            location.getLatitude(), location.getLongitude(), results);
                    // The distance is measured to currentClientInfo, the store picked with
                    // bt_yddk_client. For example, 250.4 m rounds to 250, which is over 200, so
                    // clocking is refused.
                    if(Math.round(results[0])>200){
                        showError("打卡偏移量不能超过200米");
                        return;
                    }
                    work();
                } else if("下班签退".equals(bt_Search.getText().toString())){
                    String endTime = DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME);
                    if (!TextUtils.isEmpty(signInTime) && !TextUtils.isEmpty(endTime)) {
                        // Minutes since sign-in. For a sign-in at 08:00 and a tap at 08:20,
                        // minutes is 20 and the message shows 10.
                        long minutes = DateUtils.diffMinutes(signInTime, endTime, DateUtils.FORMAT_DATE_TIME);
                        if (minutes < 30) {
                            showMsg(30 - minutes + "分钟后可下班签退！");
                            return;
                        }
                    }

                    // On these two days the sales volume is checked first, and onGetSalesVolume
                    // calls work(). On other days the record is sent directly.
                    if (DateUtils.getDayOfMonth(new Date()) == 1 || DateUtils.getDayOfWeek(new Date()) == 1) {
                        signIn.loadSalesVolume(currentClientInfo.getID(), 0, DateUtils.formatNow(DateUtils.FORMAT_DATE), DateUtils.formatNow(DateUtils.FORMAT_DATE));
                    } else {
                        work();
                    }
                } else {
                    // A null ClientCode never equals ClientCodeNow, so an unmatched schedule also
                    // triggers this confirm. The date checks run only after the user confirms.
                    if (!ClientCodeNow.equals(ClientCode) && "考勤签到".equals(ModuleName) ) {
                        MessageUtils.showConfirm(SignInActivity.this, "当前上班门店和所选的排班门店不同是否继续？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both dates must be chosen and the end must not be before the
                                // begin. Classify 1 compares dates only, and other types compare
                                // to the minute.
                                if (TextUtils.isEmpty(beginDate) || TextUtils.isEmpty(endDate)) {
                                    showMsg("请先选择开始和截止日期！");
                                } else if (DateUtils.isBefore(endDate, beginDate, classify == 1 ? DateUtils.FORMAT_DATE : DateUtils.FORMAT_DATE_MINUTE)) {
                                    showMsg("截止日期不能小于开始日期！");
                                } else {
                                    work();
                                }
                            }
                        });

                    } else {
                        if (TextUtils.isEmpty(beginDate) || TextUtils.isEmpty(endDate)) {
                            showMsg("请先选择开始和截止日期！");
                        } else if (DateUtils.isBefore(endDate, beginDate, classify == 1 ? DateUtils.FORMAT_DATE : DateUtils.FORMAT_DATE_MINUTE)) {
                            showMsg("截止日期不能小于开始日期！");
                        } else {
                            work();
                        }
                    }
                }
                break;
            case R.id.bt_client:
                // Lists one entry per remaining schedule. A pick switches only when it names a
                // schedule other than the current one, so re-picking the same one does nothing.
                new DropDownDialog<WorkingScheduleDetails>(this, "选择上班门店", "ClassifyNameCode", workingScheduleDetailslist, 1, new SelectCallback() {
                    @Override
                    public void setSelect(Object obj, int p) {
                         if(  currentDetailID != todayWorkingScheduleDetail.get(p).getID()){
                             setCurrentClient(p);
                         }
                    }
                }).show();

                break;
            case R.id.bt_yddk_client:
                new DropDownSearchDialog<ClientInfo>(this, true, "选择上班门店", "ShortName", clientInfos, new ItemSelectListener() {
                    @Override
                    public void setSelect(Object obj, int position) {
                        // position indexes the list shown, which the search box may have filtered
                        currentClientInfo = ((List<ClientInfo>) obj).get(position);
                        btn_yddk_client .setText(currentClientInfo.getShortName());
                        setRemark();

                    }
                }).show();
                break;
            case R.id.btn_work:
                // Sign-out first enforces the same 30-minute minimum, then always checks the sales
                // volume before work() runs. Sign-in only confirms a store mismatch.
                if ("下班签退".equals(btn_work.getText().toString())) {
                    String endTime = DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME);
                    if (!TextUtils.isEmpty(signInTime) && !TextUtils.isEmpty(endTime)) {
                        long minutes = DateUtils.diffMinutes(signInTime, endTime, DateUtils.FORMAT_DATE_TIME);
                        if (minutes < 30) {
                            showMsg(30 - minutes + "分钟后可下班签退！");
                            return;
                        }
                    }
                    signIn.loadSalesVolume(currentClientInfo.getID(), 0, DateUtils.formatNow(DateUtils.FORMAT_DATE), DateUtils.formatNow(DateUtils.FORMAT_DATE));
                } else {
                    if (!ClientCodeNow.equals(ClientCode) && "考勤签到".equals(ModuleName) ) {

                         MessageUtils messageUtils = new MessageUtils();
                        messageUtils.showConfirm(SignInActivity.this, "当前上班门店和所选的排班门店不同是否继续？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                work();
                            }
                        });

                    } else {
                        work();
                    }
                }
                break;
            case R.id.funBtn:
                openActivity(SigninHistoryActivity.class);
                break;
            case R.id.ibt_takephoto:
                // The watermark needs the address of a fix, so photos are blocked until the first
                // location arrives.
                if (location == null) {
                    showMsg("请稍后，定位中...");
                    return;
                }

                Intent intent = new Intent(this, TakePhotoActivity.class);
                CameraParam cameraParam = new CameraParam(CameraParam.Quantity.Low);
                // The watermark stamps each photo with the capture time, the fixed address and the
                // user's name.
                cameraParam.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME) + "\n拍摄地址：" + location.getAddress() + "\n员工编码：" + userInfo.getUserName());
                intent.putExtra("CameraParam", cameraParam);
                startActivityForResult(intent, REQUEST_TAKEPHOTO);
                break;

            case R.id.tv_BeginDate:
                // Classify 1 picks a date only and rejects days before today. Other types pick a
                // date and time to the minute with no lower bound.
                if (classify == 1) {
                    // cd restarts at today for each date dialog. The minute picker instead opens
                    // at cd, which the begin picker updates.
                    cd = Calendar.getInstance();
                    new DatePickerDialog(this, 
                         android.app.AlertDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDateSet(DatePicker view, int year, int month,
                                                  int dayOfMonth) {
                                String now = DateUtils.formatNow(DateUtils.FORMAT_DATE);
                                cd.set(Calendar.YEAR, year);
                                cd.set(Calendar.MONTH, month);
                                cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // Compares formatted dates, so choosing today is accepted and only
                                // earlier days are refused.
                                if (DateUtils.isBefore(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE), now, DateUtils.FORMAT_DATE)) {
                                    showMsg("开始日期不能小于当前日期！");
                                } else {
                                    beginDate = DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE);
                                    tv_BeginDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                                }
                            }
                        }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd
                        .get(Calendar.DAY_OF_MONTH)).show();
                } else {


                    TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            beginDate = DateUtils.formatDate(date, DateUtils.FORMAT_DATE_MINUTE);
                            tv_BeginDate.setText(DateUtils.formatDate(date, DateUtils.FORMAT_DATE_MINUTE));
                            // Storing the chosen begin time in cd makes the end picker open at
                            // that time.
                            cd.setTime(date);
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false})
                            .setCancelText("取消")
                            .setSubmitText("确定")
                            .setTitleText("请选择")
                            .setOutSideCancelable(true)
                            .isCyclic(true)
                            .isCenterLabel(false)
                            .setItemVisibleCount(7)
                            .isAlphaGradient(true)
                            .setDate(cd).build();

                    pvTime.show();
                }
                break;
            case R.id.tv_EndDate:
                // Same rules as the begin picker. The minute picker here does not move cd, so
                // reopening it starts from the last begin time or now.
                if (classify == 1) {
                    cd = Calendar.getInstance();
                    new DatePickerDialog(this, 
                        android.app.AlertDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDateSet(DatePicker view, int year, int month,
                                                  int dayOfMonth) {
                                String now = DateUtils.formatNow(DateUtils.FORMAT_DATE);
                                cd.set(Calendar.YEAR, year);
                                cd.set(Calendar.MONTH, month);
                                cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                if (DateUtils.isBefore(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE), now, DateUtils.FORMAT_DATE)) {
                                    showMsg("截止日期不能小于当前日期！");
                                } else {
                                    endDate = DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE);
                                    tv_EndDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                                }
                            }
                        }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd
                        .get(Calendar.DAY_OF_MONTH)).show();
                } else {
                    TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            endDate = DateUtils.formatDate(date, DateUtils.FORMAT_DATE_MINUTE);
                            tv_EndDate.setText(DateUtils.formatDate(date, DateUtils.FORMAT_DATE_MINUTE));
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false})
                            .setCancelText("取消")
                            .setSubmitText("确定")
                            .setTitleText("请选择")
                            .setOutSideCancelable(true)
                            .isCyclic(true)
                            .isCenterLabel(false)
                            .setItemVisibleCount(7)
                            .isAlphaGradient(true)
                            .setDate(cd).build();
                    pvTime.show();
                }
                break;
        }
    }

    /**
     * Builds or updates the Attendance from the latest fix and form fields, then hands it to the
     * presenter to upload. It returns early with a toast if there is no fix, or if a work record
     * is more than 500 m from the store.
     */
    final void work() {
        if (location == null) {
            MessageUtils.showToast("未能定位成功，请打开GPS或网络");
            return;
        }
        // The 500 m limit applies only to classify 1. A store without coordinates sets distance to
        // Integer.MAX_VALUE, so its work records are always refused here.
        if (distance > 500 && classify == 1) {
            MessageUtils.showToast("当前距离超过500米!");
            return;
        }
        // An open work attendance is completed with the sign-out position, and its begin fields
        // stay as loaded. Otherwise a fresh record is created with the begin position.
        if (attendance != null && classify == 1) {
            attendance.setEndWorkLatitude(location.getLatitude());
            attendance.setEndWorkLongitude(location.getLongitude());
            attendance.setEndAddress(location.getAddress());
        } else {
            attendance = new Attendance();
            attendance.setClassify(classify);
            // An empty begin label falls back to the fix's own timestamp. In report mode, picked
            // times use the minute format shown in the label.
            attendance.setBeginTime(tv_BeginDate.getText().toString().equals("")
                    ? DateUtils.formatDateTime(location.getTime())
                    : tv_BeginDate.getText().toString());
            attendance.setLongitude(location.getLongitude());
            attendance.setLatitude(location.getLatitude());
            attendance.setAddress(location.getAddress());
        }
        // Fields set on both paths, so a sign-out also rewrites schedule, end time, remark and
        // client from the current screen.
        attendance.setSchedule(currentDetailID);
        // In work mode the end label stays empty, so the end time is the fix's timestamp.
        attendance.setEndTime(tv_EndDate.getText().toString().equals("")
                ? DateUtils.formatDateTime(location.getTime())
                : tv_EndDate.getText().toString());
        attendance.setRemark(et_remark.getText().toString());
        attendance.setClient(currentClientInfo.getID());
        attendance.setClientName(currentClientInfo.getShortName());

        signIn.uploadAttendance(attendance);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        V_location.Destroy();
    }

    @Override
    public AMapLocation getLocation() {
        return location;
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * A null attendance means nobody is signed in: the button offers sign-in and today's schedules
     * are loaded. Otherwise it switches to red sign-out mode bound to that record.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onReceiveWorkingAttendance(Attendance attendance) {
        if (attendance == null) {
            btn_work.setText("上班签到");
            signIn.loadTodaySchedule();
        } else {
            // Kept for the 30-minute check, with the "T" separator replaced by a space as in the
            // map labels.
            signInTime = attendance.getBeginTime().replace("T", " ");
            btn_work.setBackgroundColor(getResources().getColor(R.color.red));
            btn_work.setText("下班签退");
            bt_client.setVisibility(View.GONE);
            currentDetailID=attendance.getSchedule();
            // Storing the record makes work() take its sign-out path and update this attendance
            // instead of creating one.
            this.attendance = attendance;
            btn_work.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filters today's schedules to those not yet ended, rebuilds the dropdown list, and selects
     * the first one if any remain.
     */
    @Override
    public void onReceiveWokingScheduleDetails(ArrayList<WorkingScheduleDetail> workingScheduleDetails) {
        
        for (int i = 0; i <  workingScheduleDetails.size(); i++){
            if (DateUtils.getTimeMillis(DateUtils.parseDate(workingScheduleDetails.get(i).getEndTime())) < System.currentTimeMillis()) {
                // Stepping i back after a removal rechecks the element that shifted into slot i.
                // For [A expired, B], A is removed at i=0, and i returns to 0 for B.
                workingScheduleDetails.remove(i);
                i--;
            }
        }

        // The presenter's list is filtered in place and kept, so todayWorkingScheduleDetail is
        // that same list object.
        todayWorkingScheduleDetail = workingScheduleDetails;
        // One dropdown entry per remaining schedule, in the same order as
        // todayWorkingScheduleDetail, so a picked position indexes both lists.
        workingScheduleDetailslist.clear();
        for (WorkingScheduleDetail detail : todayWorkingScheduleDetail) {
            WorkingScheduleDetails item = new WorkingScheduleDetails();
            item.setClientInfo(clientInfos);
            item.setWorkingScheduleDetail(new ArrayList<>(Arrays.asList(detail)));
            workingScheduleDetailslist.add(item);
        }
        // The sign-in button appears even with no schedule left. Then bt_client is blanked and
        // made unclickable.
        btn_work.setVisibility(View.VISIBLE);
        if (todayWorkingScheduleDetail != null && todayWorkingScheduleDetail.size() > 0) {
            setCurrentClient(0);

        } else {
            bt_client.setText("");
            bt_client.setClickable(false);
        }

    }

    /**
     * Links every picture to relateID before saving, then closes. Report types also put "Re" =
     * true into the shared util store.
     */
    @Override
    public void savePic(int relateID) {
        for (Picture p : piclist) p.setRelateID(relateID);
        PicturePresenter.savePictures(piclist);
        if(classify!=1){
            util.put("Re",true);

        }
        close();
    }

    /**
     * A positive volume sends the record at once. Zero or less shows a reminder, and its confirm
     * still calls work().
     */
    @Override
    public void onGetSalesVolume(int data) {
        if (data > 0) {
            work();
        } else {
            MessageUtils.showConfirm(this, "还未提交上周销量，请您及时提交", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    work();
                }
            });
        }

    }

    /**
     * Makes schedule pos current. If no client matches its store, ClientCode is null (so the
     * store-mismatch confirm appears) and the label shows the schedule's store name alone.
     */
    final void setCurrentClient(int pos) {
        // Resets ClientCode before the search so a previous schedule's match cannot carry over.
        currentDetailID= todayWorkingScheduleDetail.get(pos).getID();
        ClientCode = null;
        ClientNameCode = todayWorkingScheduleDetail.get(pos).getClientName();
        for (ClientInfo c : clientInfos) {
            if (c.getID() == todayWorkingScheduleDetail.get(pos).getClient()) {
                ClientCode = c.getCode();
                ClientNameCode = todayWorkingScheduleDetail.get(pos).getClientName()+"(" + c.getCode() + ")";
                break;
            }
        }
        bt_client.setText(ClientNameCode + "\n"
                + todayWorkingScheduleDetail.get(pos).getClassifyName() + ":"
                + DateUtils.formatIsoDate(todayWorkingScheduleDetail.get(pos).getBeginTime(), "HH:mm") + "~"
                + DateUtils.formatIsoDate(todayWorkingScheduleDetail.get(pos).getEndTime(), "HH:mm"));
        // Looks up the scheduled client again. If none matches, an error is shown, but the
        // schedule stays selected.
        ClientInfo scheduledClient = null;
         for (ClientInfo c : clientInfos) {
            if (c.getID() == todayWorkingScheduleDetail.get(pos).getClient()) {
                scheduledClient = c;
                break;
            }
        }
        if (scheduledClient == null) {
            showError("打卡门店与排班门店不符！");
        }
        // The store marker is placed at currentClientInfo's coordinates, not at the scheduled
        // client's.
        V_location.removeMarker(KEY_MARKER_CLIENT);
        V_location.addMarker(currentClientInfo.getLatitude(), currentClientInfo.getLongitude(), 0, KEY_MARKER_CLIENT);
        setRemark();

    }

    /**
     * Does nothing until a fix exists. It then either measures the offset to the store and redraws
     * its marker, or notes that the store has no standard position.
     */
    final void setRemark() {
        if (location != null) {
            // A zero latitude or longitude counts as "not recorded" for the store.
            if ( currentClientInfo.getLatitude() != 0 &&  currentClientInfo.getLongitude() != 0) {
                float[] results = new float[1];
                AMapLocation.distanceBetween( currentClientInfo.getLatitude(),  currentClientInfo.getLongitude(),
                        location.getLatitude(), location.getLongitude(), results);
                // Rounded to whole metres. For example, 137.6 m is stored as 138 and shown in the
                // remark.
                distance = Math.round(results[0]);
                V_location.setRemark(SignInActivity.this, "本次定位偏移" + distance + "米");
                V_location.removeMarker(KEY_MARKER_CLIENT);
                V_location.addMarker(currentClientInfo.getLatitude(), currentClientInfo.getLongitude(), 0, KEY_MARKER_CLIENT);
            } else {
                V_location.setRemark(SignInActivity.this, "门店未上传标准位置");
                distance = Integer.MAX_VALUE;
            }
        }
    }

    /**
     * Alert telling the user that the named store has not had its location set up yet.
     */
    void ShowNoLocText(String FullName)
    {
        MessageUtils.showAlert(this,FullName +"门店尚未初始化定位，请联系业务代表对本店进行首次初始化定位！");
    }
}
