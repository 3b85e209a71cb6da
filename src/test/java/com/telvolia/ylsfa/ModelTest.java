package com.telvolia.ylsfa;

import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.OfficialCity;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The model layer: the database the screens read, filled through the app's own sync. */
public class ModelTest extends AppTestCase {

    @Test
    public void theMainScreenFillsTheLocalTablesThePickersRead() throws Exception {
        Robolectric.buildActivity(MainTabActivity.class, nextStarted(login("zhangsan", "123456"), MainTabActivity.class)).setup();
        final AppDatabase db = AppDatabase.getInstance();
        waitFor("the base data", () -> SessionManager.getInstance().getLong("LastUpdateTime") != 0
                && db.organizeCityDao().find(4) != null && db.officialCityDao().findByLevel(1).size() == 2
                && db.dicDataItemDao().find("VST_AttendanceClassify").size() > 0 && db.productDao().findIDByShortName("原味酸奶200g") > 0
                && !db.product2Dao().findAllClssifyName().isEmpty());

        List<String> kinds = new ArrayList<>();
        for (DicDataItem item : db.dicDataItemDao().find("VST_AttendanceClassify"))
            kinds.add(item.getName());
        assertEquals(Arrays.asList("上班", "外出", "请假", "调休", "移动打卡"), kinds);
        assertEquals(1, db.productDao().findIDByShortName("原味酸奶200g"));
        List<String> districts = new ArrayList<>();
        for (OfficialCity city : db.officialCityDao().findBySuperID(3101))
            districts.add(city.getName());
        assertEquals(Arrays.asList("徐汇区", "静安区", "浦东新区"), districts);
        // the area picker starts from the manufacturer's top level and walks down by SuperID
        assertEquals("华东大区", db.organizeCityDao().findByLevel(2, 1002).get(0).getName());
        assertEquals(3, db.organizeCityDao().find(4).getSuperID());
        assertEquals("徐汇静安片区", db.organizeCityDao().findByL4S(5, 2).get(0).getName());
    }
}
