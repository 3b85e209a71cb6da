/*
 * Fetches reference data: one dictionary table, two product lists and two city lists. A counter of
 * outstanding replies makes the loading view close, and LastUpdateTime get stored, only once the
 * last reply has arrived. The constructor chooses the work: with no stored time it runs the full
 * initData; when the date check finds today later than the stored date, it reloads only the two
 * product lists. Product and dictionary replies are saved through insert tasks queued on
 * TaskExecutor, and every callback reports back through onTaskFinished, including on a server
 * error.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.model.impl.OfficialCityServiceImpl;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.model.impl.PublicServiceImpl;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

public class DataInitPresenter {
    /**
     * Replies still expected; set by initData and decremented under the instance lock.
     */
    private int pendingCount;
    private IBaseView view;
    private ClientInfo clientInfo;

    public DataInitPresenter(IBaseView view) {
        this.view = view;
        // loadProducts reads the supplier from this session object, so it must be present before
        // any product load.
        clientInfo = (ClientInfo) SessionManager.getInstance().getObject("ClientInfo");
        long updateTime = SessionManager.getInstance().getLong("LastUpdateTime");
        // A stored value of 0 is treated as "never loaded".
        if (updateTime == 0) {
            initData();
        } else if (!DateUtils.isNotAfter(DateUtils.formatDateOnly(System.currentTimeMillis()),
                DateUtils.formatDateOnly(updateTime), DateUtils.FORMAT_DATE)) {
            loadProducts();
            loadManufacturerProducts();
        }
    }

    public void initData() {
        view.showLoading("数据初始化中...", false);
        // one count per request started below; the loading view closes when all have finished
        pendingCount = 5;
        loadDicData("VST_AttendanceClassify");
        loadProducts();
        loadManufacturerProducts();
        // the city pickers of the inspection forms read these tables; 1002 is the manufacturer
        // they ask for
        OfficialCityServiceImpl.getInstance().GetAllOfficialCitys(new OfficialCityCallback(this, view));
        OfficialCityServiceImpl.getInstance().GetMyOrganizeCitys(1002, new OrganizeCityCallback(this, view));
    }


    private void loadDicData(String code) {
        PublicServiceImpl.getInstance().GetDicByTableNameJson(code, new DicDataCallback(this, view));
    }

    public void loadProducts() {
        PBMServiceImpl.getInstance().GetTDP_ProductList(clientInfo.getSupplier(), new ProductCallback(this, view));
    }

    public void loadManufacturerProducts() {
        PBMServiceImpl.getInstance().GetManufacturerProductList(new Product2Callback(this, view));
    }


    final void saveDicData(ArrayList<DicDataItem> dicItems) {
        // The write is only queued on TaskExecutor, so callers move on before rows are stored.
        TaskExecutor.getInstance().execute(new DicDataInsertTask(this, dicItems));
    }

    final void saveProducts(ArrayList<Product> products) {
        TaskExecutor.getInstance().execute(new ProductInsertTask(this, products));
    }

    /**
     * Synchronized so that replies arriving together cannot lose a decrement. For example, after
     * initData the count goes 5, 4, 3, 2, 1, 0, and the fifth reply closes loading. On the reload
     * path the count starts at 0, so each of the two replies takes it below zero, and each one
     * hides loading and stores the time.
     */
    final synchronized void onTaskFinished() {
        pendingCount--;
        if (pendingCount <= 0) {
            view.hideLoading();
            // This timestamp is the value the constructor compares against on the next start.
            SessionManager.getInstance().put("LastUpdateTime", System.currentTimeMillis());
        }
    }
}
