/*
 * Robolectric tests that drive the framework's dialogs, screens and widgets inside the JVM. Each
 * test builds a host activity, finds views by id, clicks or dispatches touches, and checks what
 * the widget hands back. Callbacks write their results into the shared got array, which is then
 * asserted. Work that widgets post to the main looper only runs when a test idles or advances that
 * looper, so idle calls sit between an action and its check. The camera test swaps in a shadow
 * whose static JPEG must be set before the shutter is pressed.
 */
package com.telvolia.ylsfa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.telvolia.mcsappframework.ColorRes;
import com.telvolia.mcsappframework.adapter.slidelistview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.slidelistview.ViewHolder2;
import com.telvolia.mcsappframework.camera.CameraActivity;
import com.telvolia.mcsappframework.dialog.DatePickPopupWindow;
import com.telvolia.mcsappframework.dialog.DropDownMultipleChoiceDialog;
import com.telvolia.mcsappframework.dialog.DropDownSearchDialog;
import com.telvolia.mcsappframework.dialog.DropDownTabDialog;
import com.telvolia.mcsappframework.dialog.MobileVerifyDialog;
import com.telvolia.mcsappframework.dialog.MyAlertDialog;
import com.telvolia.mcsappframework.dialog.NumberPickerDialog;
import com.telvolia.mcsappframework.dialog.SearchDialog;
import com.telvolia.mcsappframework.dialog.TreeSelector.MCSTreeSelectorPopView;
import com.telvolia.mcsappframework.dialog.TreeSelector.SelectParams;
import com.telvolia.mcsappframework.entity.TakePhotoParam;
import com.telvolia.mcsappframework.http.download.DownLoadCallBack;
import com.telvolia.mcsappframework.http.download.DownSubscriber;
import com.telvolia.mcsappframework.photoview.ZoomImageActivity;
import com.telvolia.mcsappframework.pulltorefresh.view.PullableSlideListView;
import com.telvolia.mcsappframework.pulltorefresh.view.SlideView;
import com.telvolia.mcsappframework.qrcode.QRCodeActivity;
import com.telvolia.mcsappframework.rollpager.RollPagerView;
import com.telvolia.mcsappframework.treelist.TreeBuilder;
import com.telvolia.mcsappframework.treelist.TreeNode;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.mcsappframework.wheel.OnWheelScrollListener;
import com.telvolia.mcsappframework.wheel.WheelView;
import com.telvolia.mcsappframework.wheel.adapter.ListWheelAdapter;
import com.telvolia.mcsappframework.widget.BadgeView;
import com.telvolia.mcsappframework.widget.SwitchButton;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.ylyogurt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.ResponseBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the framework's dialogs, screens and widgets, each doing its job once through its own class. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    /**
     * Two result slots that callback lambdas write into, since a lambda cannot assign a local
     * variable. JUnit 4 builds a fresh test instance per method, so both slots start null in each
     * test, but they are reused within one test.
     */
    private final Object[] got = new Object[2];

    /** A node as MCSTreeSelectorPopView reads it: Name, ID and children handed to a callback. */
    public static class Area {
        private final int id;
        private final String name;
        private final List<Area> children;

        /**
         * Arrays.asList wraps the varargs array, so a node built without children gets an empty
         * fixed-size list, which marks it as a leaf.
         */
        Area(int id, String name, Area... children) {
            this.id = id;
            this.name = name;
            this.children = Arrays.asList(children);
        }

        public int getID() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Hands the children to the callback at once, on the calling thread and before returning,
         * so a level's children are ready without idling the looper.
         */
        public void getChildren(TaskCallback<Void, List<Area>> callback) {
            callback.todo(children);
        }
    }

    /** The camera hands the shutter's JPEG, as a device does. */
    @Implements(Camera.class)
    public static class ShutterCamera extends ShadowCamera {
        /**
         * Static because Robolectric creates the shadow instances itself; the test stores the
         * encoded image here before any shutter click.
         */
        static byte[] jpeg;

        /**
         * Skips the shutter and raw callbacks and passes the stored bytes straight to the picture
         * callback, synchronously, with a null Camera argument.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback picture) {
            picture.onPictureTaken(jpeg, null);
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so dialogs and popups shown
     * from it have a live window.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Runs every task already due on the main looper, which is how posted UI updates such as a
     * countdown's first tick become visible.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The return type is inferred from the caller's target, so a result can be assigned to
     * EditText, ListView or SwitchButton without a cast.
     */
    private static <T extends View> T in(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /**
     * The down time is fixed at 0 while the event time varies, so the gaps between times set the
     * drag speed a widget measures from the events.
     */
    private static void touch(View view, int action, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    @Test
    public void choiceDialogsReturnThePickedItem() {
        FragmentActivity activity = host();
        List<String> stores = Arrays.asList("徐汇惠民", "静安联华", "浦东惠民");

        // the filter flag is kept: the search box narrows the list, and the index refers to that list
        new DropDownSearchDialog<>(activity, true, "门店", "", stores, 0, (list, i) -> got[0] = ((List<?>) list).get(i)).show();
        Dialog search = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, in(search, R.id.et_search).getVisibility());
        ((EditText) in(search, R.id.et_search)).setText("惠民");
        // The filter text occurs in two of the three names, the first and the third, so the
        // narrowed list has two rows.
        assertEquals(2, ((ListView) in(search, R.id.lst)).getAdapter().getCount());
        ((ListView) in(search, R.id.lst)).performItemClick(null, 1, 1);
        assertEquals("浦东惠民", got[0]);

        new DropDownMultipleChoiceDialog<>(activity, "门店", "", stores, chosen -> got[0] = chosen).show();
        Dialog multiple = ShadowDialog.getLatestDialog();
        ListView rows = in(multiple, R.id.lv_list);
        // A row view is built through the adapter and clicked directly. Only row 1 is clicked, yet
        // the saved choice is indices 0 and 2, so the test expects the click to toggle row 1 off
        // from a starting choice that includes it.
        rows.getAdapter().getView(1, null, rows).performClick();
        in(multiple, R.id.bt_Save).performClick();
        assertEquals(Arrays.asList(0, 2), got[0]);

        // the accent colour is resolved from its resource id
        new DropDownTabDialog<>(activity, ColorRes.blue, "产品", "", "我司", stores.subList(0, 1), "竞品", stores.subList(1, 3),
                (list, i) -> got[0] = ((List<?>) list).get(i)).show();
        Dialog tabs = ShadowDialog.getLatestDialog();
        // The second tab holds stores.subList(1, 3), so its position 1 is again the third store
        // and the callback receives that tab's own list.
        in(tabs, R.id.tv_tab2).performClick();
        assertEquals(activity.getResources().getColor(ColorRes.blue), ((TextView) in(tabs, R.id.tv_tab2)).getCurrentTextColor());
        ((ListView) in(tabs, R.id.lst)).performItemClick(null, 1, 1);
        assertEquals("浦东惠民", got[0]);

        // The popup needs an anchor attached to a window, so the view becomes the activity's
        // content before showAtLocation.
        View anchor = new View(activity);
        activity.setContentView(anchor);

        // a tree picked level by level down to a leaf gives the leaf's id and the joined names
        MCSTreeSelectorPopView<Area> tree = new MCSTreeSelectorPopView<>();
        SelectParams params = new SelectParams();
        params.context = activity;
        // Two levels under the first province (codes 310104 and 310106) and a second province with
        // no children, so the first entry needs a second pick while the second is a leaf.
        params.baseList = new ArrayList<>(Arrays.asList(new Area(31, "上海市", new Area(310104, "徐汇区"), new Area(310106, "静安区")), new Area(32, "江苏省")));
        params.checkAll = true;
        params.listener = (SparseArray result, String title, int id) -> {
            got[0] = title;
            got[1] = id;
        };
        tree.Build(params);
        tree.showAtLocation(anchor, 0, 0, 0);
        ListView levels = tree.getContentView().findViewById(R.id.lv_list);
        // Picking the province alone is not a leaf, so confirming shows the toast and leaves got
        // untouched.
        levels.performItemClick(null, 0, 0);
        tree.getContentView().findViewById(R.id.tv_Sure).performClick();
        assertEquals("请精确到最后一层级", ShadowToast.getTextOfLatestToast());
        // The list now shows the province's children, so position 1 is the second district; the
        // title joins province and district names and the id is the district's.
        levels.performItemClick(null, 1, 1);
        tree.getContentView().findViewById(R.id.tv_Sure).performClick();
        assertEquals("上海市静安区", got[0]);
        assertEquals(310106, got[1]);

        // going back to the first level and on to the next lists that level's children, and a path
        // ending at a leaf still confirms after its tabs are revisited
        tree = new MCSTreeSelectorPopView<>();
        tree.Build(params);
        tree.showAtLocation(anchor, 0, 0, 0);
        levels = tree.getContentView().findViewById(R.id.lv_list);
        TabLayout levelTabs = tree.getContentView().findViewById(R.id.tl_TabLayout);
        levels.performItemClick(null, 0, 0);
        // Moving to the first tab and back to the second must list the province's children again,
        // or position 1 below would not be the district.
        levelTabs.getTabAt(0).select();
        levelTabs.getTabAt(1).select();
        levels.performItemClick(null, 1, 1);
        levelTabs.getTabAt(0).select();
        levelTabs.getTabAt(1).select();
        // Cleared so the assertion proves this selector's confirm fired, not the earlier one.
        got[0] = null;
        tree.getContentView().findViewById(R.id.tv_Sure).performClick();
        assertEquals("上海市静安区", got[0]);
    }

    @Test
    public void inputDialogsHandBackWhatWasEntered() {
        FragmentActivity activity = host();

        // type 1 price: the switch turns a per-piece price into a per-box one and back
        NumberPickerDialog pad = new NumberPickerDialog(activity, "0", "单价", value -> got[0] = value);
        pad.SetIsDecimal(true);
        pad.show();
        // Set after show, with twelve pieces per box: the 2.5 typed below times 12 gives the 30
        // shown once the switch is on.
        pad.setunit(12);
        in(pad, R.id.btn_2).performClick();
        in(pad, R.id.btn_dot).performClick();
        in(pad, R.id.btn_5).performClick();
        SwitchButton perBox = in(pad, R.id.sb_PriceType);
        perBox.performClick();
        assertTrue(perBox.isChecked());
        assertEquals("30", ((TextView) in(pad, R.id.txt_inputNumber)).getText().toString());
        in(pad, R.id.ok).performClick();
        // The callback still receives the per-piece 2.5 that was typed, not the 30 shown for a
        // box.
        assertEquals("2.5", got[0]);

        new SearchDialog(activity, text -> got[0] = text).show();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) in(search, R.id.et_search)).setText("酸奶");
        // The search button echoes the typed text as the query it will send.
        assertEquals("搜索'酸奶'", ((TextView) in(search, R.id.tv_search)).getText().toString());
        in(search, R.id.tv_search).performClick();
        assertEquals("酸奶", got[0]);

        Calendar start = Calendar.getInstance();
        // Months are zero-based, so this is 10 January 2026.
        start.set(2026, Calendar.JANUARY, 10);
        DatePickPopupWindow dates = new DatePickPopupWindow(activity, start, calendar -> got[0] = String.format("%tF", calendar));
        dates.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        // The year list starts at 1970, so position 55 is 2025; month position 1 is February and
        // date position 13 is the 14th.
        pick(dates, R.id.lv_year, 2025 - 1970);
        pick(dates, R.id.lv_month, 1);
        pick(dates, R.id.lv_date, 13);
        assertEquals("2025-02-14", got[0]);
        // Picking the day closes the popup and delivers the date, formatted by %tF as yyyy-MM-dd.
        assertFalse(dates.isShowing());

        // from the 31st, a shorter month keeps its own month
        start.set(2026, Calendar.JANUARY, 31);
        // No year is picked here, so it stays at 2026; picking February from the 31st must keep
        // February rather than spill into March.
        dates = new DatePickPopupWindow(activity, start, calendar -> got[0] = String.format("%tF", calendar));
        dates.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        pick(dates, R.id.lv_month, 1);
        pick(dates, R.id.lv_date, 13);
        assertEquals("2026-02-14", got[0]);

        new MyAlertDialog(activity, "提示", "确定删除？", view -> got[0] = "ok", view -> got[0] = "closed").show();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("确定删除？", ((TextView) in(alert, R.id.tv_message)).getText().toString());
        in(alert, R.id.btn_OK).performClick();
        assertEquals("ok", got[0]);
        // The OK button both runs its listener and dismisses the dialog.
        assertFalse(alert.isShowing());

        // Both callbacks return null; the first gets the mobile number when a code is requested,
        // the second gets the typed code on confirm.
        MobileVerifyDialog verify = new MobileVerifyDialog(activity, "13800000101", mobile -> {
            got[0] = mobile;
            return null;
        }, code -> {
            got[1] = code;
            return null;
        });
        verify.show();
        in(verify, R.id.bt_getverifycode).performClick();
        idle();
        assertEquals("13800000101", got[0]);
        // After idling, the request button shows the countdown, 59 followed by the resend label,
        // rather than its original text.
        assertEquals("59" + activity.getString(R.string.dialog_regetverifycode), ((TextView) in(verify, R.id.bt_getverifycode)).getText().toString());
        ((EditText) in(verify, R.id.et_verifycode)).setText("4321");
        in(verify, R.id.bt_confirm).performClick();
        assertEquals("4321", got[1]);
    }

    private static void pick(DatePickPopupWindow window, int list, int position) {
        ListView view = window.getContentView().findViewById(list);
        // A real row view from the adapter is passed as the clicked view, with position and id
        // both equal to the position, for listeners that read the view or id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    @Test
    @Config(shadows = ShutterCamera.class)
    public void cameraListsEachSavedPhotoAndReturnsThem() throws Exception {
        // A plain 64 by 48 image encoded as JPEG gives the shadow camera real image bytes, so
        // saved files are decodable pictures.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        ShutterCamera.jpeg = jpeg.toByteArray();
        TakePhotoParam param = new TakePhotoParam();
        // Photos go under the app cache; the path ends with a slash and each file name starts with
        // the prefix, which the final check looks for.
        param.setPicPath(RuntimeEnvironment.getApplication().getCacheDir() + "/photos/");
        param.setPicPre("S001_");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent().putExtra("TakePhotoParam", param)).setup().get();
        SurfaceView preview = camera.findViewById(R.id.sv_camera);
        // Robolectric's SurfaceView never creates a surface itself, so each registered holder
        // callback is told the surface exists, which lets the activity open its preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(preview.getHolder());

        // Each round takes a picture, which shows the preview panel, then saves it, adding one
        // entry to the gallery.
        for (int i = 0; i < 2; i++) {
            camera.findViewById(R.id.iv_shutter).performClick();
            assertEquals(View.VISIBLE, camera.findViewById(R.id.rl_prephoto).getVisibility());
            camera.findViewById(R.id.iv_save).performClick();
        }
        Gallery photos = camera.findViewById(R.id.gy_pic);
        assertEquals(2, photos.getAdapter().getCount());
        // The gallery selects the newest photo, the second one at position 1.
        assertEquals(1, photos.getSelectedItemPosition());

        camera.findViewById(R.id.titlebar_left_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        ArrayList<String> results = shadowOf(camera).getResultIntent().getStringArrayListExtra("results");
        assertEquals(2, results.size());
        // The path is the failure message; the file must carry the prefix and be non-empty, so the
        // JPEG bytes were really written.
        assertTrue(results.get(1), results.get(1).contains("/photos/S001_") && new File(results.get(1)).length() > 0);
    }

    @Test
    public void zoomViewerShowsThePicturesAndTheScannerReturnsItsCode() {
        FragmentActivity activity = host();
        ZoomImageView thumbnail = new ZoomImageView(activity);
        String[] pictures = {"file:///a.jpg", "file:///b.jpg", "file:///c.jpg"};
        // Three pictures with index 1, the second, as the one tapped.
        thumbnail.displayImage(pictures, 1, new DisplayImageOptions.Builder().build());
        thumbnail.performClick();
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        ZoomImageActivity viewer = Robolectric.buildActivity(ZoomImageActivity.class, zoom).setup().get();
        ViewPager pager = viewer.findViewById(R.id.hvp_container);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The indicator shows a one-based position over the count, 2/3 for index 1, once posted
        // updates have run.
        idle();
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.tv_indicator)).getText().toString());

        // The position extra is passed through the scanner untouched and must come back in the
        // result.
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class, new Intent().putExtra("position", 4)).setup().get();
        scanner.barcodeResult(new BarcodeResult(new Result("6900000000011", null, null, BarcodeFormat.EAN_13), null));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent scanned = shadowOf(scanner).getResultIntent();
        // A single scan fills both the list extra results and the single extra result with the
        // same code.
        assertEquals(Collections.singletonList("6900000000011"), scanned.getStringArrayListExtra("results"));
        assertEquals("6900000000011", scanned.getStringExtra("result"));
        assertEquals(4, scanned.getIntExtra("position", 0));
    }

    @Test
    public void widgetsFollowTheUser() {
        FragmentActivity activity = host();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(root);

        // one badge per target, however often it is asked for
        TextView module = new TextView(activity);
        root.addView(module, new LinearLayout.LayoutParams(200, 100));
        BadgeView badge = BadgeView.getBadgeView(activity, module);
        badge.setBadgeText("3");
        // Asking again for the same target returns the same badge instead of stacking a second
        // one.
        assertSame(badge, BadgeView.getBadgeView(activity, module));
        // The badge is placed in the target's own parent container.
        assertSame(module.getParent(), badge.getParent());

        WheelView wheel = new WheelView(activity);
        ListWheelAdapter<String> months = new ListWheelAdapter<>(activity, Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月"), "");
        wheel.setViewAdapter(months);
        wheel.setVisibleItems(5);
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
                got[1] = "turning";
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                got[1] = "at " + w.getCurrentItem();
            }
        });
        root.addView(wheel, new LinearLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        idle();
        // A row's height is taken as 2.2 times the adapter's text size; at 20 px text a row is 44
        // px and the drag below moves 99 px.
        int item = (int) (months.getTextSizePx() * 2.2f);
        touch(wheel, MotionEvent.ACTION_DOWN, 150, 300, 0);
        // Dragging up two and a quarter rows, slowly over one second and held another second
        // before release, leaves little fling, so the wheel settles on item 2.
        touch(wheel, MotionEvent.ACTION_MOVE, 150, 300 - 2 * item - item / 4, 1000);
        touch(wheel, MotionEvent.ACTION_UP, 150, 300 - 2 * item - item / 4, 2000);
        assertEquals("at 2", got[1]);

        RollPagerView banner = new RollPagerView(activity);
        // One page per second; after 1000 ms the pager is on page 1.
        banner.setPlayDelay(1000);
        banner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(banner, new LinearLayout.LayoutParams(300, 100));
        // RollPagerView keeps its ViewPager as its first child.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, pages.getCurrentItem());
        // Another 2100 ms passes 2000 ms (page 2) and 3000 ms, where the three-page banner wraps
        // back to page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void rowsSlideOpenAndCloseAtTheNextTouch() {
        FragmentActivity activity = host();
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        PullableSlideListView list = new PullableSlideListView(activity);
        root.addView(list, new LinearLayout.LayoutParams(300, 300));
        list.setAdapter(new CommonAdapter<String>(activity, R.layout.list_text_item, R.layout.slideview_delete, Arrays.asList("周一", "周二")) {
            @Override
            protected void convert(ViewHolder2 holder, String item, int position) {
                holder.setText3(R.id.tv, item);
            }
        });
        // Idling lets the list lay out and create its row views before a row is read.
        idle();
        SlideView first = (SlideView) list.getChildAt(0);
        float y = first.getHeight() / 2f;
        // A swipe from x 280 to x 20 across the first row, inside the 300 px list, slides it open.
        touch(list, MotionEvent.ACTION_DOWN, 280, y, SystemClock.uptimeMillis());
        touch(list, MotionEvent.ACTION_MOVE, 20, y, SystemClock.uptimeMillis());
        touch(list, MotionEvent.ACTION_UP, 20, y, SystemClock.uptimeMillis());
        assertTrue(first.isOpen());
        // A tap in the middle of the second row, outside the open first row, must close it.
        float second = first.getHeight() + y;
        touch(list, MotionEvent.ACTION_DOWN, 100, second, SystemClock.uptimeMillis());
        touch(list, MotionEvent.ACTION_UP, 100, second, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // computeScroll is normally called while drawing, which does not happen here, so it is
        // called after two seconds to apply the scroller's final position.
        first.computeScroll();
        assertFalse(first.isOpen());
    }

    @Test
    public void treesLinkBoxedIdsAndADownloadOfUnknownLengthIsSaved() throws Exception {
        // ids above 127 are distinct Integer objects: they link by value
        List<TreeNode> nodes = new ArrayList<>();
        // Each node takes its own id and then its parent's id; 0 is a parent no node has, making
        // 1001 the root.
        nodes.add(new TreeNode<Integer, Integer>(1001, 0));
        nodes.add(new TreeNode<Integer, Integer>(2001, 1001));
        nodes.add(new TreeNode<Integer, Integer>(3001, 2001));
        // All three nodes come back, and the root is marked expanded.
        List<TreeNode> shown = TreeBuilder.flatten(nodes, 1);
        assertEquals(3, shown.size());
        assertTrue(nodes.get(0).isExpand());
        assertEquals(2, TreeBuilder.collectUpdated(shown).size());

        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "down");
        final List<Object> events = new ArrayList<>();
        // The URL is never fetched here; the body is written directly through
        // writeResponseBodyToDisk.
        DownSubscriber<ResponseBody> download = new DownSubscriber<>("http://127.0.0.1/a.apk", dir.getPath(), "a.apk", new DownLoadCallBack() {
            @Override
            public void inProgress(int progress, long total) {
                events.add(progress);
            }

            @Override
            public void onResponse(File file) {
                events.add(file);
            }

            @Override
            public void onError(Throwable e) {
                events.add(e);
            }

            @Override
            public void onCancel() {
            }
        });
        // A declared length of 0 with a three-byte body stands for a stream whose size is unknown.
        assertTrue(download.writeResponseBodyToDisk(dir.getPath(), "a.apk", ResponseBody.create(null, 0, new Buffer().writeUtf8("apk"))));
        // The callbacks are posted to the main looper, so they are only recorded after idling.
        idle();
        // With no known length the only progress reported is 0, followed by the saved file; no
        // error is recorded.
        assertEquals(Arrays.<Object>asList(0, new File(dir, "a.apk")), events);
        assertEquals(3, new File(dir, "a.apk").length());
    }
}
