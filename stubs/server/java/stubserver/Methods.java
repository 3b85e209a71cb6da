// Server replacement: a small stand-in for the app's real backend (MCSWSIAPI.asmx), which can't be had.
// Methods: the method table of F-server.md §2. Each method reads its params, works on the Store's
// data (queries filter what is stored, submissions are stored) and returns the Result object.
package stubserver;

import static stubserver.Store.a;
import static stubserver.Store.contains;
import static stubserver.Store.d;
import static stubserver.Store.date;
import static stubserver.Store.datetime;
import static stubserver.Store.i;
import static stubserver.Store.inRange;
import static stubserver.Store.isToday;
import static stubserver.Store.l;
import static stubserver.Store.now;
import static stubserver.Store.obj;
import static stubserver.Store.objects;
import static stubserver.Store.put;
import static stubserver.Store.s;
import static stubserver.Store.today;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.security.PublicKey;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Handlers for the service methods, looked up by name in TABLE. Each takes a Call, may set its ret
 * and info, and returns the body: a JsonArray, a JsonObject or a String (workingAttendance can
 * also return the text "null"). Refusals are thrown as Fail, and every Fail thrown here carries
 * -1.
 */
final class Methods {
    /** One call: its params, the session's user, and the Return / ReturnInfo it answers with. */
    static final class Call {
        final Store st;
        final JsonObject p;
        final Store.Session session;
        final JsonObject user;
        /**
         * Return value: list() sets it to the row count, most writes set it to the affected ID,
         * and it stays 0 when a handler leaves it.
         */
        int ret;
        /**
         * ReturnInfo; starts empty and is set only by the handlers that have a message or a URL to
         * pass back.
         */
        String info = "";

        Call(Store st, JsonObject p, Store.Session session) {
            this.st = st;
            this.p = p;
            this.session = session;
            // With no session the user is null, so handlers that read c.user, staff() or
            // staffName() need a session.
            this.user = session == null ? null : st.byId("Users", session.staff);
        }

        int staff() {
            return session.staff;
        }

        String staffName() {
            return s(user, "StaffName");
        }

        /** A param that carries an entity as JSON text. */
        JsonElement json(String key) {
            // Entity params (AttendanceJson, Schedule, SalesVolume, OrderInfos and so on) arrive
            // as JSON text inside a string param, not as nested objects, so they are parsed here
            // on demand.
            return JsonParser.parseString(s(p, key));
        }
    }

    interface Method {
        Object run(Call c) throws Exception;
    }

    /** A refusal: Return &lt; 0 with the message the app shows. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * The value reported as Return when this refusal ends the call.
         */
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Four method names; each one's handler here reads only c.st and c.p, never c.user or
     * c.staff().
     */
    static final Set<String> ANONYMOUS = Set.of("AppUpdateService.GetLastVersionInfo", "GetAttachmentDownloadURL",
            "UserLogin.ApplyAESEncryptKey", "UserLogin.Login");
    /**
     * Keys are the names the client calls, either "Service.Method" or a bare name; LinkedHashMap
     * keeps the registration order below when the table is iterated.
     */
    static final Map<String, Method> TABLE = new LinkedHashMap<>();

    static {
        // §2.1 start-up and login
        TABLE.put("AppUpdateService.GetLastVersionInfo", Methods::lastVersion);
        TABLE.put("GetAttachmentDownloadURL", Methods::downloadUrl);
        TABLE.put("UserLogin.ApplyAESEncryptKey", Methods::applyKey);
        TABLE.put("UserLogin.Login", Methods::login);
        // Ignores its params and builds the user record from the session's user.
        TABLE.put("UserLogin.GetCurrentUser", c -> userInfo(c.st, c.user));
        TABLE.put("AppModuleIF.GetAppMenuListJson", Methods::menus);
        TABLE.put("AppModuleIF.GetActivityModuleListJson", Methods::modules);
        TABLE.put("AppModuleIF.GetWebSiteURLJson", Methods::webSite);
        TABLE.put("PBMService.GetClientListByPromotor", Methods::storesOfPromotor);
        // §2.2 base data
        TABLE.put("PublicService.GetDicByTableNameJson", c -> list(c, c.st.where("Dictionary", r -> s(r, "DicTableName").equals(s(c.p, "TableName")))));
        TABLE.put("PBMService.GetTDP_ProductList", Methods::tdpProducts);
        TABLE.put("PBMService.GetManufacturer_ProductList", Methods::manufacturerProducts);
        TABLE.put("PBMService.GetMyMonthKPI", Methods::monthKpi);
        TABLE.put("PBMService.GetMonth445List", c -> list(c, c.st.recentPeriods()));
        TABLE.put("PBMService.GetMyTodayKPI", Methods::todayKpi);
        TABLE.put("PBMService.RetailerPurchaseSuggest", Methods::purchaseSuggest);
        // Answers with the unread count as text rather than a list, and leaves Return at 0.
        TABLE.put("UserLogin.GetNewMsg", c -> String.valueOf(unreadNotices(c)));
        // §2.3 attendance, schedules, password
        TABLE.put("UserLogin.GetWorkingAttendance", Methods::workingAttendance);
        TABLE.put("UserLogin.AttendanceADDJson", Methods::addAttendance);
        TABLE.put("UserLogin.UploadAttendancePicture", Methods::uploadAttendancePicture);
        TABLE.put("UserLogin.GetAttendanceList", Methods::attendanceList);
        TABLE.put("UserLogin.WorkingSchedule_GetTodayNeedWokingSchedule", Methods::todaySchedule);
        TABLE.put("UserLogin.WorkingSchedule_GetListByStaff", Methods::schedules);
        TABLE.put("UserLogin.WorkingSchedule_Save", Methods::saveSchedule);
        TABLE.put("UserLogin.WorkingSchedule_Submit", Methods::submitSchedule);
        TABLE.put("UserLogin.WorkingSchedule_Delete", Methods::deleteSchedule);
        TABLE.put("UserLogin.ChangePassword", Methods::changePassword);
        // §2.4 sales volume
        TABLE.put("PBMService.GetRetailerProductList", c -> retailProducts(c, false));
        TABLE.put("SalesVolumeService.GetRetailerSaleProductList", Methods::retailerSaleProducts);
        // Add and Update share saveSales; the flag picks insert or replacement of an editable row.
        TABLE.put("SalesVolumeService.AddSalesVolume", c -> saveSales(c, true));
        TABLE.put("SalesVolumeService.UpdateSalesVolume", c -> saveSales(c, false));
        TABLE.put("SalesVolumeService.DeleteSalesVolume", Methods::deleteSales);
        TABLE.put("SalesVolumeService.GetSalesVolumeByRetailer", Methods::salesByRetailer);
        // §2.5 deliveries
        TABLE.put("PBMService.GetNeedSignInDeliveryList", c -> deliveries(c, false));
        TABLE.put("PBMService.GetSignInedDeliveryList", c -> deliveries(c, true));
        TABLE.put("PBMService.CreateSignInDelivery", Methods::createDelivery);
        TABLE.put("PBMService.ConfirmSignInDelivery", Methods::confirmDelivery);
        // §2.6 orders
        TABLE.put("PBMService.GetOrderListByRetailer", Methods::orders);
        TABLE.put("PBMService.Order_Add", Methods::addOrders);
        TABLE.put("PBMService.Order_Cancel", Methods::cancelOrder);
        // §2.7 inspections
        TABLE.put("PBMService.GetInspectTemplate", Methods::inspectTemplate);
        TABLE.put("PBMService.InspectResultSubmit", Methods::submitInspectResult);
        TABLE.put("PBMService.UploadInspectPicture", Methods::uploadInspectPicture);
        // By check staff filters on the State and TemplateCode params; by inspect task filters on
        // InspectTask and State 1.
        TABLE.put("PBMService.InspectResultGetByCheckStaff", c -> inspectResults(c, true));
        TABLE.put("PBMService.InspectResultGetByInspectTask", c -> inspectResults(c, false));
        TABLE.put("PBMService.InspectResultDisable", Methods::disableInspectResult);
        TABLE.put("PBMService.SaveInspectResultUserTemplate", Methods::saveUserTemplate);
        TABLE.put("PBMService.DeleteInspectResultUserTemplate", Methods::deleteUserTemplate);
        // §2.8 other
        TABLE.put("PBMService.GetRetailerMustSaleProductList", c -> retailProducts(c, true));
        TABLE.put("PBMService.RetailerInventoryCheck", Methods::inventoryCheck);
        TABLE.put("NoticeService.GetMyNoticeList", Methods::notices);
        TABLE.put("NoticeService.SetHasRead", Methods::setHasRead);
        // notice() throws Fail when the NoticeID is unknown, so this returns either one notice or
        // a refusal.
        TABLE.put("NoticeService.GetNoticeByNoticeID", c -> noticeOut(c, notice(c)));
        // Catalogs whose SuperID equals the SuperID param, so a param of 0 lists the catalogs
        // stored with SuperID 0.
        TABLE.put("NoticeService.GetKBCatalogsJson", c -> list(c, c.st.where("KBCatalogs", r -> i(r, "SuperID") == i(c.p, "SuperID"))));
        // Articles of the catalog, newest InsertTime first.
        TABLE.put("NoticeService.GetKBArticlesByCatalogJson", c -> list(c, sorted(c.st.where("KBArticles", r -> i(r, "Catalog") == i(c.p, "Catalog")), "InsertTime", true)));
        TABLE.put("OfficialCityService.GetLocalOrganizeCitys", Methods::localOrganizeCities);
        TABLE.put("OfficialCityService.GetAllOfficialCitys", c -> list(c, c.st.table("OfficialCities")));
        TABLE.put("OfficialCityService.GetMyOrganizeCitys", Methods::myOrganizeCities);
    }

    private Methods() {
    }

    // ---- shared helpers ---------------------------------------------------------------------------

    /** A list result; Return carries its size. */
    static JsonArray list(Call c, List<JsonObject> rows) {
        // Every list method goes through here, so Return always carries the number of rows sent;
        // an empty list gives Return 0.
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(r);
        c.ret = out.size();
        return out;
    }

    static List<JsonObject> sorted(List<JsonObject> rows, String key, boolean descending) {
        // Values compare as text, so date-times order correctly only when they share one
        // fixed-width format, and numbers compare lexically ("10" sorts before "9").
        Comparator<JsonObject> cmp = Comparator.comparing(r -> s(r, key));
        // Sorts the given list in place and returns that same list.
        rows.sort(descending ? cmp.reversed() : cmp);
        return rows;
    }

    /**
     * Looks up a Clients row; callers use it to validate a store ID and refuse with Fail when it
     * is unknown.
     */
    static JsonObject store(Call c, int id) {
        JsonObject st = c.st.byId("Clients", id);
        if (st == null) throw new Fail(-1, "门店不存在: " + id);
        return st;
    }

    static JsonObject product(Call c, int id) {
        JsonObject p = c.st.byId("Products", id);
        if (p == null) throw new Fail(-1, "产品不存在: " + id);
        return p;
    }

    static String dicName(Call c, String table, int id) {
        // The Name of the first dictionary row of that table with that ID; the addAttendance check
        // treats an empty result as an unknown ID.
        JsonObject r = c.st.first("Dictionary", x -> s(x, "DicTableName").equals(table) && i(x, "ID") == id);
        return s(r, "Name");
    }

    static String staffName(Call c, int staff) {
        return s(c.st.byId("Users", staff), "StaffName");
    }

    /** Fills an item's product name, packing names and convert factor from the product. */
    static void productFields(Call c, JsonObject item) {
        // An item whose product is unknown is left as sent.
        JsonObject p = c.st.byId("Products", i(item, "Product"));
        if (p == null) return;
        // ConvertFactor is at least 1, so a stored factor of 0 becomes 1 and the division in
        // saveSales never divides by zero.
        put(item, "ProductName", s(p, "ShortName"), "PackingName_T", s(p, "TrafficPackagingName"), "PackingName_P", s(p, "PackagingName"),
                "ConvertFactor", Math.max(1, i(p, "ConvertFactor")), "BrandName", s(p, "BrandName"));
    }

    static String sheetCode(Call c, String prefix, String table) {
        // Codes are prefix + day digits + a serial: the serial counts the rows of the table whose
        // SheetCode already starts with prefix + day, plus one. With two XL codes issued today the
        // third is XL, the day digits and 003; past 999 the serial grows to four digits.
        String day = today().replace("-", "");
        long n = c.st.where(table, r -> s(r, "SheetCode").startsWith(prefix + day)).size() + 1;
        return prefix + day + String.format("%03d", n);
    }

    static String guid() {
        return UUID.randomUUID().toString();
    }

    // ---- §2.1 start-up and login ------------------------------------------------------------------

    static Object lastVersion(Call c) {
        // Picks the row with the highest CurrentVersion for the AppCode param; on a tie the first
        // row found stays.
        JsonObject best = null;
        for (JsonObject v : c.st.where("AppVersions", r -> s(r, "AppCode").equals(s(c.p, "AppCode"))))
            if (best == null || i(v, "CurrentVersion") > i(best, "CurrentVersion")) best = v;
        return obj("CurrentVersion", i(best, "CurrentVersion"), "MiniVersion", i(best, "MiniVersion"), "VersionName", s(best, "VersionName"),
                "PublishRemark", s(best, "PublishRemark"), "AppDownloadURL", s(best, "AppDownloadURL"));
    }

    static Object downloadUrl(Call c) {
        // The URL is both the ReturnInfo and the body: the store's download prefix followed by the
        // Guid param.
        c.info = c.st.downloadPrefix() + s(c.p, "Guid");
        return c.info;
    }

    static Object applyKey(Call c) {
        String device = s(c.p, "DeviceCode");
        // The key pair is kept per DeviceCode, and login finds it by the same code, so a call
        // without one is refused.
        if (device.isEmpty()) throw new Fail(-1, "缺少设备编码(DeviceCode)");
        PublicKey key;
        try {
            // Modulus and Exponent are Base64 of unsigned big-endian bytes (see
            // Crypto.rsaPublicKey); any parse failure becomes a Fail with the exception text.
            key = Crypto.rsaPublicKey(s(c.p, "Modulus"), s(c.p, "Exponent"));
        } catch (Exception e) {
            throw new Fail(-1, "RSA公钥无效: " + e.getMessage());
        }
        // Two 16-character strings from [A-Za-z0-9]; as UTF-8 each is 16 bytes, giving the AES-128
        // key and the 16-byte IV that Crypto.aes builds from them.
        String[] keyIv = {Crypto.randomText(16), Crypto.randomText(16)};
        JsonObject out;
        try {
            // Key and IV are each RSA-encrypted with the client's public key and sent as Base64;
            // the server keeps the plain pair.
            out = obj("CryptAESKey", Crypto.rsaEncrypt(key, keyIv[0]), "CryptAESIV", Crypto.rsaEncrypt(key, keyIv[1]));
        } catch (Exception e) {
            throw new Fail(-1, "RSA加密失败: " + e.getMessage());
        }
        // Stored only after both encryptions succeeded, replacing any pair the same device applied
        // for earlier.
        c.st.deviceKeys.put(device, keyIv);
        return out;
    }

    static JsonObject userByName(Call c, String name) {
        return c.st.first("Users", u -> s(u, "UserName").equalsIgnoreCase(name.trim()));
    }

    static Object login(Call c) throws Exception {
        String device = s(c.p, "DeviceCode");
        // Login needs an earlier ApplyAESEncryptKey from the same DeviceCode; the stored pair
        // decrypts the password.
        String[] keyIv = c.st.deviceKeys.get(device);
        if (keyIv == null) throw new Fail(-1, "设备未申请加密密钥，请重新登录");
        String password;
        try {
            // The password arrives as Base64 AES/CBC ciphertext under the device's key; a
            // decryption failure gets the same message as a wrong password.
            password = Crypto.aesDecrypt(keyIv, s(c.p, "Password"));
        } catch (Exception e) {
            throw new Fail(-1, "用户名或密码错误");
        }
        // The user name is trimmed and matched case-insensitively.
        JsonObject u = userByName(c, s(c.p, "UserName"));
        // The hash is built from the stored UserName, which passwordHash lower-cases, and compared
        // with _PasswordHash; an unknown user and a wrong password give one message.
        if (u == null || !Crypto.passwordHash(s(u, "UserName"), password).equals(s(u, "_PasswordHash")))
            throw new Fail(-1, "用户名或密码错误");
        // Checked only after the password matched, so a wrong password on a disabled account gets
        // the generic message.
        if ("N".equals(s(u, "_Enabled"))) throw new Fail(-1, "账号已停用，请联系管理员");
        // Each login makes a new GUID AuthKey tied to the staff ID and device; this method removes
        // no earlier session.
        String authKey = guid();
        c.st.sessions.put(authKey, new Store.Session(authKey, i(u, "ID"), device));
        c.st.table("LoginLogs").add(obj("Staff", i(u, "ID"), "DeviceCode", device, "ExtParams", s(c.p, "ExtParams"), "LoginTime", now()));
        // A null expiry date counts as never expiring: daysLeft becomes Long.MAX_VALUE and no
        // warning is chosen.
        LocalDate expires = date(s(u, "_PasswordExpireDate"));
        long daysLeft = expires == null ? Long.MAX_VALUE : ChronoUnit.DAYS.between(LocalDate.now(), expires);
        // The session is created in every case below; only Return and ReturnInfo differ.
        // _MustChangePassword wins over expiry. Expiry yesterday gives daysLeft -1 and 1024; today
        // gives 0 and 1023 with "0"; in 3 days gives 1023 with "3"; in 8 days leaves Return 0.
        if ("Y".equals(s(u, "_MustChangePassword"))) {
            c.ret = 1022;
            c.info = "首次登录或密码已被重置，请修改密码后再登录";
        } else if (daysLeft < 0) {
            c.ret = 1024;
            c.info = "您的密码已过期，请修改密码后再登录";
        } else if (daysLeft <= 7) {
            c.ret = 1023;
            c.info = "您的密码将在" + daysLeft + "天后过期，请及时修改密码";
        }
        return obj("AuthKey", authKey);
    }

    static JsonObject userInfo(Store st, JsonObject u) {
        // The first ID in the user's _Stores supplies ClientID, ClientName and ClientType; with no
        // stores, first is null.
        JsonArray stores = a(u, "_Stores");
        JsonObject first = stores.size() > 0 ? st.byId("Clients", stores.get(0).getAsInt()) : null;
        // AccountType is always 1 here.
        return obj("aspnetUserId", s(u, "aspnetUserId"), "UserName", s(u, "UserName"), "AccountType", 1, "UserInRoles", a(u, "UserInRoles"),
                "StaffID", i(u, "ID"), "StaffName", s(u, "StaffName"), "ClientID", i(first, "ID"), "ClientName", s(first, "FullName"),
                "ClientType", i(first, "ClientType"), "OrganizeCity", i(u, "OrganizeCity"), "StaffMobile", s(u, "StaffMobile"),
                "OutSourcingCompany", s(u, "OutSourcingCompany"));
    }

    static boolean visibleTo(JsonObject row, int role) {
        // A row without _Roles is visible to every role; otherwise the Role param must be listed
        // in it.
        return !row.has("_Roles") || contains(a(row, "_Roles"), role);
    }

    static Object menus(Call c) {
        int role = i(c.p, "Role");
        // Menus under the SuperID param that the role may see, ordered by _Sort.
        List<JsonObject> rows = c.st.where("Menus", m -> i(m, "SuperID") == i(c.p, "SuperID") && visibleTo(m, role));
        rows.sort(Comparator.comparingInt(m -> i(m, "_Sort")));
        return list(c, rows);
    }

    static Object modules(Call c) {
        int role = i(c.p, "Role"), menu = i(c.p, "Menu");
        // Menu 0 means all visible menus; otherwise only the menu with that ID.
        List<JsonObject> menus = c.st.where("Menus", m -> visibleTo(m, role) && (menu == 0 || i(m, "ID") == menu));
        menus.sort(Comparator.comparingInt(m -> i(m, "_Sort")));
        // the badge of 到货确认: deliveries to the user's stores that wait on the user's sign-in
        JsonArray stores = a(c.user, "_Stores");
        // Counts created deliveries to any of the user's stores with State below 4, plus DMS
        // shipments to those stores that no created delivery shares a DMSID with. This mirrors the
        // unsigned list of deliveries(), but over all the user's stores and without a date range.
        int waiting = c.st.where("Deliveries", r -> contains(stores, i(r, "Client")) && i(r, "State") < 4).size()
                + c.st.where("DMSDeliveries", r -> contains(stores, i(r, "Client"))
                        && c.st.first("Deliveries", d -> s(d, "DMSID").equals(s(r, "DMSID"))) == null).size();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : menus) {
            List<JsonObject> mods = c.st.where("Modules", x -> i(x, "Menu") == i(m, "ID") && visibleTo(x, role));
            mods.sort(Comparator.comparingInt(x -> i(x, "_Sort")));
            for (JsonObject x : mods) {
                // Each module is copied, so the stored row is untouched; text fields are reset
                // through s() and the four flags become exactly "Y", with anything else turned
                // into "N".
                JsonObject o = x.deepCopy();
                for (String k : new String[] {"DefaultIcon", "Params", "Params2", "PageUrl", "Description", "Remark", "ActivityName"})
                    o.addProperty(k, s(x, k));
                for (String k : new String[] {"IsHttp", "BackFlag", "IsAnonymous", "IsMustRelateVehicle"})
                    o.addProperty(k, "Y".equals(s(x, k)) ? "Y" : "N");
                // Only the module whose ActivityName is DeliveryListActivity carries the waiting
                // count; every other module gets "0", both as text.
                o.addProperty("MessageCount", "DeliveryListActivity".equals(s(x, "ActivityName")) ? String.valueOf(waiting) : "0");
                out.add(o);
            }
        }
        return list(c, out);
    }

    static Object webSite(Call c) {
        // The body is the bare URL text; an AppName with no WebSites row is refused.
        JsonObject w = c.st.first("WebSites", r -> s(r, "AppName").equals(s(c.p, "AppName")));
        if (w == null) throw new Fail(-1, "未配置网站地址: " + s(c.p, "AppName"));
        return s(w, "URL");
    }

    static JsonObject clientOut(Call c, JsonObject st) {
        // Works on a copy; the supplier, official city and client manager names are looked up by
        // ID, and Atts and Suppliers are always empty arrays.
        return put(st.deepCopy(), "SupplierName", s(c.st.byId("Suppliers", i(st, "Supplier")), "Name"),
                "OfficialCityName", s(c.st.byId("OfficialCities", i(st, "OfficialCity")), "Name"),
                "ClientManagerName", staffName(c, i(st, "ClientManager")), "Atts", new JsonArray(), "Suppliers", new JsonArray());
    }

    static Object storesOfPromotor(Call c) {
        List<JsonObject> out = new ArrayList<>();
        // Uses the stores of the user named by the PromotorID param, not the caller's; IDs with no
        // Clients row are skipped.
        for (JsonElement id : a(c.st.byId("Users", i(c.p, "PromotorID")), "_Stores")) {
            JsonObject st = c.st.byId("Clients", id.getAsInt());
            if (st != null) out.add(clientOut(c, st));
        }
        return list(c, out);
    }

    // ---- §2.2 base data ---------------------------------------------------------------------------

    static JsonObject productOut(Call c, JsonObject p, boolean withShopReport) {
        JsonObject cat = c.st.byId("Categories", i(p, "Category"));
        // A copy with the category name and sort code added; ShopReport is removed unless
        // withShopReport is set, which only the manufacturer list sets.
        JsonObject o = put(p.deepCopy(), "CategoryName", s(cat, "Name"), "CategorySortCode", s(cat, "SortCode"), "Atts", new JsonArray());
        if (!withShopReport) o.remove("ShopReport");
        return o;
    }

    static Object tdpProducts(Call c) {
        List<JsonObject> out = new ArrayList<>();
        // Products whose _TDPs array contains the TDP param.
        for (JsonObject p : c.st.where("Products", r -> contains(a(r, "_TDPs"), i(c.p, "TDP"))))
            out.add(productOut(c, p, false));
        return list(c, out);
    }

    static Object manufacturerProducts(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : c.st.table("Products")) out.add(productOut(c, p, true));
        return list(c, out);
    }

    /** The actual value of a KPI over [begin, end] (F-server.md §5). */
    static double kpiActual(Call c, JsonObject k, String begin, String end) {
        // A KPI's _Client is matched against a sale's Supplier field, because saveSales stores the
        // store ID there.
        int client = i(k, "_Client"), staff = i(k, "RelateStaff");
        List<JsonObject> sales = c.st.where("SalesVolumes", v -> i(v, "Supplier") == client && inRange(s(v, "SalesDate"), begin, end));
        switch (s(k, "_Measure")) {
            case "SALES_AMOUNT":
                // SALES_AMOUNT sums TotalAmount and SALES_QTY sums the Quantity of every item of
                // every sale in range. ATTEND_DAYS counts distinct calendar days (first 10
                // characters of BeginTime) of Classify 1 attendances at the client, for
                // RelateStaff unless it is 0: two check-ins on one day count once. Any other
                // measure gives 0.
                return sales.stream().mapToDouble(v -> d(v, "TotalAmount")).sum();
            case "SALES_QTY":
                return sales.stream().flatMap(v -> objects(a(v, "Items")).stream()).mapToDouble(x -> d(x, "Quantity")).sum();
            case "ATTEND_DAYS":
                Set<String> days = new HashSet<>();
                for (JsonObject at : c.st.where("Attendances", x -> i(x, "Classify") == 1 && i(x, "Client") == client
                        && (staff == 0 || i(x, "Staff") == staff) && inRange(s(x, "BeginTime"), begin, end)))
                    days.add(s(at, "BeginTime").substring(0, 10));
                return days.size();
            default:
                return 0;
        }
    }

    static JsonObject kpiRow(Call c, JsonObject k, JsonObject period, String begin, String end, double target) {
        double actual = kpiActual(c, k, begin, end);
        // CompleteRate is rounded to four decimals: actual 1234 against target 5000 gives 0.2468.
        // A target of 0 or less gives 0 instead of dividing.
        return put(k.deepCopy(), "RelateStaffName", staffName(c, i(k, "RelateStaff")), "Month", i(period, "ID"), "MonthName", s(period, "Name"),
                "TargetValue", target, "ActualValue", actual, "CompleteRate", target > 0 ? Math.round(actual / target * 10000) / 10000.0 : 0);
    }

    static Object monthKpi(Call c) {
        // The Month param is a period ID; an unknown one is refused.
        JsonObject period = c.st.period(i(c.p, "Month"));
        if (period == null) throw new Fail(-1, "考核期间不存在: " + s(c.p, "Month"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : c.st.where("KPIs", k -> i(k, "_Client") == i(c.p, "Client")))
            out.add(kpiRow(c, k, period, s(period, "BeginDate"), s(period, "EndDate"), d(k, "TargetValue")));
        // Ordered by Route, then by KPI ID.
        out.sort(Comparator.comparingInt((JsonObject k) -> i(k, "Route")).thenComparingInt(k -> i(k, "ID")));
        return list(c, out);
    }

    static Object todayKpi(Call c) {
        // period(0) is the same lookup monthKpi makes with the Month param, here with 0.
        JsonObject period = c.st.period(0);
        // Both ends count: a period whose EndDate is 27 days after BeginDate has 28 days.
        long days = ChronoUnit.DAYS.between(date(s(period, "BeginDate")), date(s(period, "EndDate"))) + 1;
        JsonArray stores = a(c.user, "_Stores");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : c.st.where("KPIs", k -> contains(stores, i(k, "_Client")))) {
            // The day's target is the period target spread evenly and rounded to two decimals,
            // e.g. 1000 over 28 days gives 35.71; the actual covers today only.
            JsonObject o = kpiRow(c, k, period, today(), today(), Math.round(d(k, "TargetValue") / days * 100) / 100.0);
            // MonthName is replaced by today's date text, overwriting the period name kpiRow set.
            o.addProperty("MonthName", today());
            out.add(o);
        }
        return list(c, out);
    }

    /** Purchase suggestions (F-server.md §5) from stored inventory checks, safe stocks and open orders. */
    static Object purchaseSuggest(Call c) {
        int client = i(c.p, "RetailerID");
        JsonObject lastCheck = null;
        // The latest check strictly before today; CheckTime strings are compared as text.
        for (JsonObject ic : c.st.where("InventoryChecks", r -> i(r, "Client") == client && date(s(r, "CheckTime")).isBefore(LocalDate.now())))
            if (lastCheck == null || s(ic, "CheckTime").compareTo(s(lastCheck, "CheckTime")) > 0) lastCheck = ic;
        Map<Integer, Integer> booked = new HashMap<>();
        // Quantities still booked on orders in State 2, summed per product; cancelled orders
        // (State 9) drop out.
        for (JsonObject o : c.st.where("Orders", r -> i(r, "Client") == client && i(r, "State") == 2))
            for (JsonObject it : objects(a(o, "Items"))) booked.merge(i(it, "Product"), i(it, "Quantity"), Integer::sum);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rp : c.st.where("RetailProducts", r -> i(r, "Client") == client)) {
            int product = i(rp, "Product");
            // The counted pieces of that product from the check's _Quantities, keyed by product ID
            // as text as inventoryCheck stores them; with no earlier check it is 0.
            int before = lastCheck == null ? 0 : i(lastCheck.getAsJsonObject("_Quantities"), String.valueOf(product));
            int safeDifference = i(rp, "_SafeStock") - before;
            int bigOrder = booked.getOrDefault(product, 0);
            // AdviceNumber is -1 when the product has no _SafeStock; otherwise max(0, safe stock -
            // counted - booked). Safe 50, counted 20 and booked 12 give 18; with 40 booked it
            // gives 0.
            out.add(obj("ProductID", product, "AdviceNumber", rp.has("_SafeStock") ? Math.max(0, safeDifference - bigOrder) : -1,
                    "PreDayInventory", before, "SafeDifference", safeDifference, "BigOrderRemain", bigOrder));
        }
        return list(c, out);
    }

    // ---- §2.3 attendance and schedules ------------------------------------------------------------

    static Object workingAttendance(Call c) {
        // The caller's Classify 1 attendances begun today that are not closed; the latest is
        // returned, or the text "null" when there is none.
        List<JsonObject> open = c.st.where("Attendances", r -> i(r, "Staff") == c.staff() && i(r, "Classify") == 1
                && !"Y".equals(s(r, "_Closed")) && isToday(s(r, "BeginTime")));
        return open.isEmpty() ? "null" : sorted(open, "BeginTime", true).get(0);
    }

    static JsonObject scheduleDetail(Call c, int id) {
        // Searches only the caller's schedules and returns the stored detail object itself, so
        // callers' edits change the schedule.
        for (JsonObject sch : c.st.where("WorkingSchedules", r -> i(r, "RelateStaff") == c.staff()))
            for (JsonObject d : objects(a(sch, "Items"))) if (i(d, "ID") == id) return d;
        return null;
    }

    static Object addAttendance(Call c) {
        JsonObject sent = c.json("AttendanceJson").getAsJsonObject();
        long id = l(sent, "ID");
        JsonObject row;
        // ID 0 records a new attendance; any other ID closes an existing one of the caller's.
        if (id == 0) {
            int classify = i(sent, "Classify");
            // Classify must name a row of VST_AttendanceClassify and Client an existing store, or
            // the call is refused.
            String classifyName = dicName(c, "VST_AttendanceClassify", classify);
            if (classifyName.isEmpty()) throw new Fail(-1, "考勤类型不存在: " + classify);
            JsonObject st = store(c, i(sent, "Client"));
            id = c.st.nextId("Attendances");
            // BeginTime falls back to now and EndTime to the begin time.
            String begin = datetime(s(sent, "BeginTime"), now());
            row = put(sent.deepCopy(), "ID", id, "ClassifyName", classifyName, "Staff", c.staff(), "StaffName", c.staffName(), "ApproveFlag", 0,
                    "BeginTime", begin, "EndTime", datetime(s(sent, "EndTime"), begin), "InsertTime", now(), "_Closed", classify == 1 ? "N" : "Y");
            // The store's ShortName fills ClientName when the app sent none.
            if (s(sent, "ClientName").isEmpty()) row.addProperty("ClientName", s(st, "ShortName"));
            c.st.table("Attendances").add(row);
            // Only a Classify 1 attendance is linked to the caller's schedule detail, which
            // records its ID and begin time.
            JsonObject detail = scheduleDetail(c, i(sent, "Schedule"));
            if (detail != null && classify == 1) put(detail, "ActAttendance", id, "BeginWorkTime", begin);
        } else {
            final long find = id;
            // Only the caller's own record can be closed.
            row = c.st.first("Attendances", r -> l(r, "ID") == find && i(r, "Staff") == c.staff());
            if (row == null) throw new Fail(-1, "考勤记录不存在: " + id);
            // EndTime falls back to now; the end position and address are always overwritten.
            put(row, "EndTime", datetime(s(sent, "EndTime"), now()), "EndWorkLatitude", d(sent, "EndWorkLatitude"),
                    "EndWorkLongitude", d(sent, "EndWorkLongitude"), "EndAddress", s(sent, "EndAddress"), "_Closed", "Y");
            // An empty Remark keeps the one already stored.
            if (!s(sent, "Remark").isEmpty()) row.addProperty("Remark", s(sent, "Remark"));
            JsonObject detail = scheduleDetail(c, i(row, "Schedule"));
            if (detail != null) detail.addProperty("EndWorkTime", s(row, "EndTime"));
        }
        // The ID is both Return and the body text.
        c.ret = (int) id;
        return String.valueOf(id);
    }

    static String pictureType(String name) {
        // Chooses the type by extension, case-insensitively; anything other than .png is taken as
        // JPEG.
        return name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
    }

    /** Stores an uploaded photo under the GUID and links it to its record. */
    static String savePicture(Call c, String guid, String relateType, long relateId) {
        // PicData is Base64; empty data is refused before anything is stored.
        byte[] data = Crypto.b64decode(s(c.p, "PicData"));
        if (data.length == 0) throw new Fail(-1, "图片数据为空");
        c.st.putFile(guid, data, pictureType(s(c.p, "PicName")));
        // A repeated GUID replaces the earlier picture record, matched case-insensitively.
        c.st.table("Pictures").removeIf(r -> s(r, "Guid").equalsIgnoreCase(guid));
        c.st.table("Pictures").add(obj("Guid", guid, "PicName", s(c.p, "PicName"), "Description", s(c.p, "Description"), "RelateType", relateType,
                "RelateID", relateId, "Size", data.length, "InsertStaff", c.staff(), "InsertTime", now()));
        return guid;
    }

    static Object uploadAttendancePicture(Call c) {
        long id = l(c.p, "AttendanceID");
        // The attendance must exist and be the caller's.
        if (c.st.first("Attendances", r -> l(r, "ID") == id && i(r, "Staff") == c.staff()) == null)
            throw new Fail(-1, "考勤记录不存在: " + id);
        // Attendance photos get a fresh GUID here, while inspection photos keep the GUID the
        // client sends.
        return savePicture(c, guid(), "Attendance", id);
    }

    static Object attendanceList(Call c) {
        int classify = i(c.p, "Classify");
        // Classify -1 lists every class except check-ins (Classify 1); any other value lists that
        // class only. Newest first, within the BeginTime range.
        return list(c, sorted(c.st.where("Attendances", r -> i(r, "Staff") == c.staff()
                && (classify == -1 ? i(r, "Classify") != 1 : i(r, "Classify") == classify)
                && inRange(s(r, "BeginTime"), s(c.p, "BeginTime"), s(c.p, "EndTime"))), "BeginTime", true));
    }

    static Object todaySchedule(Call c) {
        List<JsonObject> out = new ArrayList<>();
        // Details of the caller's schedules in State 2 or 3 that begin today, leaving out Classify
        // 9, the last entry of SHIFTS; earliest first.
        for (JsonObject sch : c.st.where("WorkingSchedules", r -> i(r, "RelateStaff") == c.staff() && (i(r, "State") == 2 || i(r, "State") == 3)))
            for (JsonObject d : objects(a(sch, "Items")))
                if (isToday(s(d, "BeginTime")) && i(d, "Classify") != 9) out.add(d);
        return list(c, sorted(out, "BeginTime", false));
    }

    static Object schedules(Call c) {
        // An overlap test: a schedule is kept when it begins no later than EndDate and ends no
        // earlier than BeginDate, and a missing bound leaves that side open. For a range of the
        // 10th to the 20th, a schedule from the 18th to the 25th is listed.
        LocalDate b = date(s(c.p, "BeginDate")), e = date(s(c.p, "EndDate"));
        return list(c, sorted(c.st.where("WorkingSchedules", r -> i(r, "RelateStaff") == c.staff()
                && (e == null || !date(s(r, "BeginDate")).isAfter(e)) && (b == null || !date(s(r, "EndDate")).isBefore(b))), "BeginDate", true));
    }

    static JsonObject editableSchedule(Call c, int id, String action) {
        // Only the caller's schedules in State 1 or 9 can be changed, submitted or deleted; the
        // refusal names the state and the action.
        JsonObject row = c.st.first("WorkingSchedules", r -> i(r, "ID") == id && i(r, "RelateStaff") == c.staff());
        if (row == null) throw new Fail(-1, "排班计划不存在: " + id);
        if (i(row, "State") != 1 && i(row, "State") != 9) throw new Fail(-1, "排班计划" + s(row, "StateName") + "，不能" + action);
        return row;
    }

    /**
     * Indexed by Classify: 1, 2, 3 and 9 are the valid shifts, and the empty entries mark numbers
     * that are refused.
     */
    static final String[] SHIFTS = {"", "早班", "中班", "晚班", "", "", "", "", "", "休息"};

    static Object saveSchedule(Call c) {
        JsonObject sent = c.json("Schedule").getAsJsonObject();
        LocalDate begin = date(s(sent, "BeginDate")), end = date(s(sent, "EndDate"));
        // Both dates are required and BeginDate may not fall after EndDate.
        if (begin == null || end == null || begin.isAfter(end)) throw new Fail(-1, "排班日期无效");
        JsonObject row;
        // A new schedule starts in State 1, the state editableSchedule allows.
        if (i(sent, "ID") == 0) {
            row = obj("ID", c.st.nextId("WorkingSchedules"), "RelateStaff", c.staff(), "RelateStaffName", c.staffName(), "State", 1,
                    "StateName", "未提交", "InsertTime", now());
            c.st.table("WorkingSchedules").add(row);
        } else {
            row = editableSchedule(c, i(sent, "ID"), "修改");
        }
        // Dates are written back in Store.DATE format.
        put(row, "BeginDate", begin.format(Store.DATE), "EndDate", end.format(Store.DATE), "Remark", s(sent, "Remark"));
        JsonArray items = new JsonArray();
        for (JsonObject d : objects(a(sent, "Items"))) {
            JsonObject old = null;
            // A sent item with a positive ID that is already in the schedule is matched to the
            // stored one; others get IDs from the WorkingSchedules.Items counter.
            for (JsonObject o : objects(a(row, "Items"))) if (i(o, "ID") == i(d, "ID") && i(d, "ID") > 0) old = o;
            int classify = i(d, "Classify");
            // Classify 4 (an empty entry) and 10 (past the array) are both refused.
            if (classify < 1 || classify >= SHIFTS.length || SHIFTS[classify].isEmpty()) throw new Fail(-1, "班次无效: " + classify);
            // When the store is unknown, the ClientName the app sent is kept.
            JsonObject st = c.st.byId("Clients", i(d, "Client"));
            // a kept shift keeps its ID and what attendance recorded on it (BeginWorkTime, EndWorkTime, ActAttendance)
            items.add(put(old != null ? old.deepCopy() : obj("ID", c.st.nextId("WorkingSchedules.Items")), "Classify", classify,
                    "ClassifyName", SHIFTS[classify], "BeginTime", datetime(s(d, "BeginTime"), s(d, "BeginTime")),
                    "EndTime", datetime(s(d, "EndTime"), s(d, "EndTime")), "Client", i(d, "Client"),
                    "ClientName", st != null ? s(st, "ShortName") : s(d, "ClientName"), "Remark", s(d, "Remark")));
        }
        // The whole Items array is replaced, so stored shifts the app did not send are dropped.
        row.add("Items", items);
        c.ret = i(row, "ID");
        return String.valueOf(c.ret);
    }

    static Object submitSchedule(Call c) {
        JsonObject row = editableSchedule(c, i(c.p, "ScheduleID"), "提交");
        // A schedule without shifts cannot be submitted; after submitting it is State 2, which
        // todaySchedule lists and editableSchedule refuses.
        if (a(row, "Items").size() == 0) throw new Fail(-1, "排班计划没有班次，不能提交");
        put(row, "State", 2, "StateName", "提交未审核");
        c.ret = i(row, "ID");
        return "";
    }

    static Object deleteSchedule(Call c) {
        JsonObject row = editableSchedule(c, i(c.p, "ScheduleID"), "删除");
        // The stored row itself is removed, with its shifts.
        c.st.table("WorkingSchedules").remove(row);
        c.ret = i(row, "ID");
        return "";
    }

    static Object changePassword(Call c) {
        String oldPwd = s(c.p, "OldPassword"), newPwd = s(c.p, "NewPassword");
        String name = s(c.user, "UserName");
        // The old password is checked against the stored hash before any change.
        if (!Crypto.passwordHash(name, oldPwd).equals(s(c.user, "_PasswordHash"))) throw new Fail(-1, "原密码错误");
        // The length check uses the trimmed text, but the untrimmed password is what is hashed.
        if (newPwd.trim().length() < 6) throw new Fail(-1, "新密码至少6位");
        if (newPwd.equals(oldPwd)) throw new Fail(-1, "新密码不能与原密码相同");
        // Clears the must-change flag and sets a new expiry 90 days ahead, so login stops
        // returning 1022 and 1024.
        c.user.addProperty("_PasswordHash", Crypto.passwordHash(name, newPwd));
        c.user.addProperty("_MustChangePassword", "N");
        c.user.addProperty("_PasswordExpireDate", LocalDate.now().plusDays(90).format(Store.DATE));
        return "";
    }

    // ---- §2.4 sales volume ------------------------------------------------------------------------

    static Object retailProducts(Call c, boolean mustSaleOnly) {
        Set<Integer> stores = new HashSet<>();
        // Retailers is a comma list of IDs, parsed through Double so "12.0" is read as 12; blank
        // entries are skipped.
        for (String id : s(c.p, "Retailers").split(",")) if (!id.trim().isEmpty()) stores.add((int) Double.parseDouble(id.trim()));
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject r : c.st.where("RetailProducts", r -> stores.contains(i(r, "Client")))) {
            if (mustSaleOnly && !"Y".equals(s(r, "IsMustSale"))) continue;
            // One row per product across all listed stores; IsMustSale becomes Y when any store
            // has it Y and stays Y. Store A with N and store B with Y give Y.
            JsonObject o = out.computeIfAbsent(i(r, "Product"), k -> new JsonObject());
            o.addProperty("Product", i(r, "Product"));
            if (!"Y".equals(s(o, "IsMustSale"))) o.addProperty("IsMustSale", "Y".equals(s(r, "IsMustSale")) ? "Y" : "N");
        }
        return list(c, new ArrayList<>(out.values()));
    }

    static Object retailerSaleProducts(Call c) {
        List<JsonObject> out = new ArrayList<>();
        // Every stored row of the Retailer param's store, each copied with the product's ShortName
        // added.
        for (JsonObject r : c.st.where("RetailerSaleProducts", r -> i(r, "Client") == i(c.p, "Retailer"))) {
            JsonObject o = r.deepCopy();
            o.addProperty("ProductName", s(c.st.byId("Products", i(r, "Product")), "ShortName"));
            out.add(o);
        }
        return list(c, out);
    }

    static JsonObject salesVolume(Call c, String volumeId) {
        // The VolumeID is matched case-insensitively; only a sale in ApproveFlag 2 inserted today
        // can be changed or deleted.
        JsonObject row = c.st.first("SalesVolumes", r -> s(r, "VolumeID").equalsIgnoreCase(volumeId));
        if (row == null) throw new Fail(-1, "销量单不存在");
        if (i(row, "ApproveFlag") != 2 || !isToday(s(row, "InsertTime")))
            throw new Fail(-1, "只能修改或删除当天提交且未审核的销量");
        return row;
    }

    /** AddSalesVolume (insert) and UpdateSalesVolume (replace date, total and items). */
    static Object saveSales(Call c, boolean add) {
        JsonObject sent = c.json("SalesVolume").getAsJsonObject();
        JsonObject row;
        if (add) {
            // The Supplier field of a sale carries the store ID, and it must be a known store.
            JsonObject st = store(c, i(sent, "Supplier"));
            int promotor = i(sent, "Promotor");
            // New sales start at ApproveFlag 2, so they stay editable on the day they are
            // inserted.
            row = obj("VolumeID", guid(), "Supplier", i(st, "ID"), "SupplierName", s(st, "FullName"), "Promotor", promotor,
                    "PromotorName", staffName(c, promotor), "SalesStaff", c.staff(), "SalesStaffName", c.staffName(), "InsertStaff", c.staff(),
                    "InsertStaffName", c.staffName(), "InsertTime", now(), "SheetCode", sheetCode(c, "XL", "SalesVolumes"), "ApproveFlag", 2);
        } else {
            row = salesVolume(c, s(sent, "VolumeID"));
        }
        // SalesDate falls back to today; a later date is refused.
        LocalDate day = date(datetime(s(sent, "SalesDate"), today()));
        if (day.isAfter(LocalDate.now())) throw new Fail(-1, "销售日期不能晚于今天");
        JsonArray items = new JsonArray();
        int total = 0;
        for (JsonObject d : objects(a(sent, "Items"))) {
            // Every product must exist and no quantity may be negative, or the whole save is
            // refused.
            product(c, i(d, "Product"));
            if (i(d, "Quantity") < 0) throw new Fail(-1, "数量不能为负数");
            JsonObject n = obj("ID", guid(), "DMSDetailID", s(d, "DMSDetailID"), "Product", i(d, "Product"), "Quantity", i(d, "Quantity"),
                    "Price", d(d, "Price"), "Amount", i(d, "Amount"));
            productFields(c, n);
            // Quantity splits into whole packs and loose pieces by ConvertFactor: 25 pieces with a
            // factor of 12 give Quantity_T 2 and Quantity_P 1.
            put(n, "Quantity_T", i(n, "Quantity") / i(n, "ConvertFactor"), "Quantity_P", i(n, "Quantity") % i(n, "ConvertFactor"));
            // Amounts are summed as integers.
            total += i(d, "Amount");
            items.add(n);
        }
        if (items.size() == 0) throw new Fail(-1, "请至少填写一个产品的销量");
        JsonObject period = c.st.periodOf(day);
        // A TotalAmount sent above 0 wins over the summed item amounts; the account month is the
        // period that contains SalesDate.
        put(row, "SalesDate", day.format(Store.DATE), "AccountMonth", i(period, "ID"), "AccountMonthName", s(period, "Name"),
                "TotalAmount", i(sent, "TotalAmount") > 0 ? i(sent, "TotalAmount") : total, "Items", items);
        // An update has already changed the stored row, so only an insert adds it.
        if (add) c.st.table("SalesVolumes").add(row);
        return s(row, "VolumeID");
    }

    static Object deleteSales(Call c) {
        c.st.table("SalesVolumes").remove(salesVolume(c, s(c.p, "VolumeID")));
        return "";
    }

    static Object salesByRetailer(Call c) {
        int retailer = i(c.p, "Retailer"), flag = i(c.p, "ApproveFlag");
        String b = s(c.p, "BeginDate"), e = s(c.p, "EndDate");
        // ApproveFlag 0 lists every flag; a sale is listed when its SalesDate or its InsertTime
        // falls in the range. Newest insert first.
        return list(c, sorted(c.st.where("SalesVolumes", r -> i(r, "Supplier") == retailer
                && (flag == 0 || i(r, "ApproveFlag") == flag)
                && (inRange(s(r, "SalesDate"), b, e) || inRange(s(r, "InsertTime"), b, e))), "InsertTime", true));
    }

    // ---- §2.5 deliveries --------------------------------------------------------------------------

    /** A delivery as the app sees it, from a created one or from a DMS shipment (State 3, ID 0). */
    static JsonObject deliveryOut(Call c, JsonObject dms, JsonObject created) {
        // A created delivery wins over the DMS row; a shipment with no created delivery is shown
        // with ID 0 and State 3.
        JsonObject src = created != null ? created : dms;
        JsonObject st = c.st.byId("Clients", i(src, "Client"));
        JsonObject o = put(src.deepCopy(), "ClientName", s(st, "FullName"), "ClientAddress", s(st, "Address"),
                "ClientLinkMan", s(st, "LinkManName"), "ClientTeleNum", s(st, "TeleNum"));
        if (created == null) put(o, "ID", 0, "State", 3);
        for (JsonObject it : objects(a(o, "Items"))) {
            productFields(c, it);
            // Items without a SignInQuantity show 0.
            if (!it.has("SignInQuantity")) it.addProperty("SignInQuantity", 0);
        }
        return o;
    }

    static Object deliveries(Call c, boolean signed) {
        int retailer = i(c.p, "Retailer");
        String b = s(c.p, "BeginDate"), e = s(c.p, "EndDate");
        List<JsonObject> out = new ArrayList<>();
        // The signed list takes created deliveries with State 4 or more, the unsigned list those
        // below 4; both are filtered by DepartTime.
        for (JsonObject d : c.st.where("Deliveries", r -> i(r, "Client") == retailer && inRange(s(r, "DepartTime"), b, e)
                && (signed ? i(r, "State") >= 4 : i(r, "State") < 4)))
            out.add(deliveryOut(c, null, d));
        // The unsigned list also shows DMS shipments to the retailer that no created delivery
        // shares a DMSID with.
        if (!signed)
            for (JsonObject dms : c.st.where("DMSDeliveries", r -> i(r, "Client") == retailer && inRange(s(r, "DepartTime"), b, e)))
                if (c.st.first("Deliveries", r -> s(r, "DMSID").equals(s(dms, "DMSID"))) == null) out.add(deliveryOut(c, dms, null));
        return list(c, sorted(out, "DepartTime", true));
    }

    static Object createDelivery(Call c) {
        String dmsId = s(c.p, "DeliveryDMSID");
        // Creating twice returns the delivery already made, with Return left at 0.
        JsonObject made = c.st.first("Deliveries", r -> s(r, "DMSID").equals(dmsId));
        if (made != null) return deliveryOut(c, null, made);
        JsonObject dms = c.st.first("DMSDeliveries", r -> s(r, "DMSID").equals(dmsId) && i(r, "Client") == i(c.p, "Retailer"));
        if (dms == null) throw new Fail(-1, "发货单不存在: " + dmsId);
        // A shipment with _Shipped N is only previewed with State 1 and a message; nothing is
        // stored.
        if ("N".equals(s(dms, "_Shipped"))) {
            c.info = "该发货单尚未发货，不能签收";
            return put(deliveryOut(c, dms, null), "State", 1);
        }
        // The created delivery is a copy of the DMS row without _Shipped, in State 2, with new
        // item IDs and SignInQuantity 0.
        JsonObject row = dms.deepCopy();
        row.remove("_Shipped");
        put(row, "ID", c.st.nextId("Deliveries"), "State", 2, "InsertTime", now());
        for (JsonObject it : objects(a(row, "Items"))) put(it, "ID", c.st.nextId("Deliveries.Items"), "SignInQuantity", 0);
        c.st.table("Deliveries").add(row);
        c.ret = i(row, "ID");
        return deliveryOut(c, null, row);
    }

    static Object confirmDelivery(Call c) {
        JsonObject sent = c.json("DeliveryInfo").getAsJsonObject();
        // The delivery must have been created first and not yet be in State 4 or more.
        JsonObject row = c.st.byId("Deliveries", i(sent, "ID"));
        if (row == null) throw new Fail(-1, "到货单不存在，请先创建");
        if (i(row, "State") >= 4) throw new Fail(-1, "该到货单已确认签收");
        Map<JsonObject, Integer> quantities = new HashMap<>();
        for (JsonObject d : objects(a(sent, "Items"))) {
            JsonObject item = null;
            // Items are matched by ID when the sent ID is positive, otherwise by product; when
            // several match, the last one wins.
            for (JsonObject it : objects(a(row, "Items")))
                if (i(d, "ID") > 0 ? i(it, "ID") == i(d, "ID") : i(it, "Product") == i(d, "Product")) item = it;
            if (item == null) throw new Fail(-1, "到货明细不存在: " + s(d, "ID"));
            int q = i(d, "SignInQuantity");
            // A sign-in quantity must lie between 0 and the item's DeliveryQuantity.
            if (q < 0 || q > i(item, "DeliveryQuantity"))
                throw new Fail(-1, "签收数量不能大于发货数量: " + s(c.st.byId("Products", i(item, "Product")), "ShortName"));
            quantities.put(item, q);
        }
        // Quantities are written only after every sent item passed its checks, so a refusal leaves
        // the stored items unchanged; items not sent keep their earlier value.
        quantities.forEach((item, q) -> item.addProperty("SignInQuantity", q));
        // State 4 moves the delivery to the signed list and out of the waiting badge.
        put(row, "State", 4, "SignInTime", now(), "SignInStaff", c.staff(), "SignInStaffName", c.staffName());
        c.ret = i(row, "ID");
        return "";
    }

    // ---- §2.6 orders ------------------------------------------------------------------------------

    static JsonObject orderOut(Call c, JsonObject order) {
        JsonObject o = put(order.deepCopy(), "ClientName", s(c.st.byId("Clients", i(order, "Client")), "FullName"),
                "SupplierName", s(c.st.byId("Suppliers", i(order, "Supplier")), "Name"));
        for (JsonObject it : objects(a(o, "Items"))) productFields(c, it);
        return o;
    }

    static Object orders(Call c) {
        String flag = s(c.p, "StateFlag");
        // A numeric StateFlag filters by State; anything else, an empty flag included, lists every
        // state.
        Integer state = flag.matches("-?\\d+") ? Integer.valueOf(flag) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : c.st.where("Orders", r -> i(r, "Client") == i(c.p, "Retailer")
                && (state == null || i(r, "State") == state) && inRange(s(r, "SubmitTime"), s(c.p, "BeginDate"), s(c.p, "EndDate"))))
            out.add(orderOut(c, o));
        return list(c, sorted(out, "SubmitTime", true));
    }

    /**
     * Only orders in State 2 can be changed or cancelled.
     */
    static JsonObject pendingOrder(Call c, int id, String action) {
        JsonObject row = c.st.byId("Orders", id);
        if (row == null) throw new Fail(-1, "订单不存在: " + id);
        if (i(row, "State") != 2) throw new Fail(-1, "订单" + s(row, "StateName") + "，不能" + action);
        return row;
    }

    static Object addOrders(Call c) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : objects(c.json("OrderInfos").getAsJsonArray())) {
            JsonObject row;
            // ArriveTime falls back to tomorrow, and only its first 10 characters (the date) are
            // kept.
            String arrive = datetime(s(o, "ArriveTime"), LocalDate.now().plusDays(1).format(Store.DATE)).substring(0, 10);
            // ID 0 creates an order; any other ID edits a pending one.
            if (i(o, "ID") == 0) {
                JsonObject st = store(c, i(o, "Client"));
                JsonArray items = new JsonArray();
                for (JsonObject d : objects(a(o, "Items"))) {
                    product(c, i(d, "Product"));
                    // Every product is checked, but lines with a quantity of 0 or less are dropped
                    // silently.
                    if (i(d, "Quantity") <= 0) continue;
                    items.add(obj("ID", c.st.nextId("Orders.Items"), "Product", i(d, "Product"), "Quantity", i(d, "Quantity")));
                }
                // An order left with no lines is refused.
                if (items.size() == 0) throw new Fail(-1, "订单没有订购数量大于0的产品");
                // The sent OrderSource is kept only when it is above 0 and has a name; otherwise
                // source 2 with its fixed name is used.
                boolean ownSource = i(o, "OrderSource") > 0 && !s(o, "OrderSourceName").isEmpty();
                // Supplier falls back to the store's supplier and Classify to 1 with its fixed
                // name; new orders start in State 2.
                row = obj("ID", c.st.nextId("Orders"), "SheetCode", sheetCode(c, "DD", "Orders"), "Client", i(st, "ID"),
                        "Supplier", i(o, "Supplier") > 0 ? i(o, "Supplier") : i(st, "Supplier"),
                        "Classify", i(o, "Classify") > 1 ? i(o, "Classify") : 1, "ClassifyName", i(o, "Classify") > 1 ? s(o, "ClassifyName") : "常规订单",
                        "OrderSource", ownSource ? i(o, "OrderSource") : 2, "OrderSourceName", ownSource ? s(o, "OrderSourceName") : "采购建议",
                        "State", 2, "StateName", "待审核", "SubmitTime", now(), "SubmitStaff", c.staff(), "Items", items);
                c.st.table("Orders").add(row);
            } else {
                // An edit changes only ArriveTime and Remark below; the sent items are not used.
                row = pendingOrder(c, i(o, "ID"), "修改");
            }
            put(row, "ArriveTime", arrive, "Remark", s(o, "Remark"));
            ids.add(s(row, "ID"));
            // Return ends as the last order's ID while the body lists every ID: orders 7 and 8
            // give "7,8" and Return 8.
            c.ret = i(row, "ID");
        }
        // An empty OrderInfos array is refused.
        if (ids.isEmpty()) throw new Fail(-1, "没有要提交的订单");
        return String.join(",", ids);
    }

    static Object cancelOrder(Call c) {
        JsonObject row = pendingOrder(c, i(c.p, "OrderID"), "取消");
        // State 9 takes the order out of purchaseSuggest's booked quantities and makes
        // pendingOrder refuse it.
        put(row, "State", 9, "StateName", "已取消", "CancelReason", s(c.p, "CancelReason"), "CancelStaff", c.staff(), "CancelTime", now());
        c.ret = i(row, "ID");
        return "";
    }

    // ---- §2.7 inspections -------------------------------------------------------------------------

    static final String[] ITEM_TEXTS = {"Code", "Name", "Unit", "SubTitle", "MaxValue", "MinValue", "DefaultValue", "NeedExtRemark", "RegularExpression"};

    static JsonObject inspectItem(Call c, int id) {
        JsonObject item = c.st.byId("InspectItems", id);
        if (item == null) throw new Fail(-1, "稽查项不存在: " + id);
        JsonObject o = item.deepCopy();
        // The fields in ITEM_TEXTS are set on the copy through s(), and Options is deep-copied so
        // the template sent out shares nothing with the store.
        for (String k : ITEM_TEXTS) o.addProperty(k, s(item, k));
        o.add("Options", a(item, "Options").deepCopy());
        return o;
    }

    static JsonObject templateOut(Call c, JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonArray items = new JsonArray();
        for (JsonObject ti : objects(a(t, "Items"))) {
            // Each template item is sent with its full inspect item and empty fill fields; an
            // unknown item ID refuses the whole template.
            items.add(obj("Item", inspectItem(c, i(ti, "Item")), "ItemGroup", s(ti, "ItemGroup"), "IsMustFill", i(ti, "IsMustFill"),
                    "Remark", "", "FillName", "", "FillValue", ""));
        }
        o.add("Items", items);
        JsonArray dims = new JsonArray();
        // With _Dim2KeySource Products the dimensions are built from every product, its details
        // packed as JSON text in Remark; otherwise the template's own Dim2KeyItems are copied with
        // their text fields reset.
        if ("Products".equals(s(t, "_Dim2KeySource"))) {
            // product-feedback templates: one dimension per product, its details in Remark as JSON
            for (JsonObject p : c.st.table("Products")) {
                JsonObject ext = obj("ShortName", s(p, "ShortName"), "CategoryName", s(c.st.byId("Categories", i(p, "Category")), "Name"),
                        "BarCode", s(p, "BarCode"), "Code", s(p, "Code"));
                dims.add(obj("ID", i(p, "ID"), "Name", s(p, "FullName"), "Value", s(p, "Code"), "DicTableName", "Product", "Remark", ext.toString()));
            }
        } else {
            for (JsonObject dim : objects(a(t, "Dim2KeyItems"))) {
                JsonObject n = dim.deepCopy();
                for (String k : new String[] {"Name", "Value", "DicTableName", "Remark"}) n.addProperty(k, s(dim, k));
                dims.add(n);
            }
        }
        o.add("Dim2KeyItems", dims);
        return o;
    }

    static Object inspectTemplate(Call c) {
        String code = s(c.p, "Code");
        // A non-empty Code takes precedence over the ID param.
        JsonObject t = !code.isEmpty() ? c.st.first("InspectTemplates", r -> s(r, "Code").equals(code))
                : c.st.byId("InspectTemplates", i(c.p, "ID"));
        if (t == null) throw new Fail(-1, "稽查模板不存在: " + (code.isEmpty() ? s(c.p, "ID") : code));
        // A template with EnabledFlag N is refused.
        if ("N".equals(s(t, "EnabledFlag"))) throw new Fail(-1, "稽查模板已停用: " + s(t, "Name"));
        return templateOut(c, t);
    }

    static final String[] DETAIL_TEXTS = {"InspectItemName", "FillName", "FillValue", "Remark", "MaxValue", "MinValue",
            "Dim2KeyText", "Dim2KeyValue", "ProductName", "ItemGroup", "Unit", "SubTitle", "NeedExtRemark", "Code"};

    static Object submitInspectResult(Call c) {
        JsonObject sent = c.json("Result").getAsJsonObject();
        JsonObject t = c.st.byId("InspectTemplates", i(sent, "InspectTemplate"));
        if (t == null) throw new Fail(-1, "稽查模板不存在: " + s(sent, "InspectTemplate"));
        JsonObject st = store(c, i(sent, "Client"));
        JsonArray details = new JsonArray();
        for (JsonObject d : objects(a(sent, "Items"))) {
            JsonObject n = d.deepCopy();
            JsonObject ti = null;
            // Each detail's InspectItem must be listed in the template's Items and exist as an
            // inspect item.
            for (JsonObject x : objects(a(t, "Items"))) if (i(x, "Item") == i(d, "InspectItem")) ti = x;
            JsonObject item = c.st.byId("InspectItems", i(d, "InspectItem"));
            if (ti == null || item == null) throw new Fail(-1, "稽查项不属于该模板: " + s(d, "InspectItem"));
            // FillMode 0 takes the item's fill mode; the unit, bounds and code are always taken
            // from the item.
            if (i(d, "FillMode") == 0) n.addProperty("FillMode", i(item, "FillMode"));
            if (s(d, "InspectItemName").isEmpty()) n.addProperty("InspectItemName", s(item, "Name"));
            for (String k : new String[] {"Unit", "SubTitle", "NeedExtRemark", "MinValue", "MaxValue", "Code"}) n.addProperty(k, s(item, k));
            n.addProperty("ItemGroup", s(ti, "ItemGroup"));
            n.addProperty("IsMustFill", i(ti, "IsMustFill"));
            if (i(d, "Product") > 0 && s(d, "ProductName").isEmpty())
                n.addProperty("ProductName", s(c.st.byId("Products", i(d, "Product")), "ShortName"));
            // Every field named in DETAIL_TEXTS is reset on the detail through s().
            for (String k : DETAIL_TEXTS) n.addProperty(k, s(n, k));
            // Details get new IDs on every submit, an update included.
            n.addProperty("ID", c.st.nextId("InspectResults.Items"));
            details.add(n);
        }
        JsonObject row;
        // ID 0 stores a new result in State 1; any other ID replaces the details of one of the
        // caller's results that is still State 1.
        if (i(sent, "ID") == 0) {
            // fields left out keep the app's defaults (improvement dates, notice role …)
            row = obj("ID", c.st.nextId("InspectResults"), "Client", i(st, "ID"), "ClientName", s(st, "FullName"),
                    "ClientImageGUID", s(st, "ImageGUID"), "Promotor", c.staff(), "PromotorName", c.staffName(), "InspectTemplate", i(t, "ID"),
                    "InspectTemplateName", s(sent, "InspectTemplateName").isEmpty() ? s(t, "Name") : s(sent, "InspectTemplateName"),
                    "InspectTask", i(sent, "InspectTask"), "VisitJob", i(sent, "VisitJob"), "InspectText", s(sent, "InspectText"), "State", 1,
                    "StateName", "有效", "InsertTime", now(), "InsertStaff", c.staff(), "InsertStaffName", c.staffName(),
                    "Dim2KeyMode", i(t, "Dim2KeyMode"), "Issues", new JsonArray(), "_TemplateCode", s(t, "Code"));
            c.st.table("InspectResults").add(row);
        } else {
            row = c.st.first("InspectResults", r -> i(r, "ID") == i(sent, "ID") && i(r, "InsertStaff") == c.staff() && i(r, "State") == 1);
            if (row == null) throw new Fail(-1, "稽查结果不存在或已作废: " + s(sent, "ID"));
            row.addProperty("UpdateTime", now());
        }
        // Remark and Items are replaced in both cases.
        row.addProperty("Remark", s(sent, "Remark"));
        row.add("Items", details);
        c.ret = i(row, "ID");
        return String.valueOf(c.ret);
    }

    static Object uploadInspectPicture(Call c) {
        int id = i(c.p, "ResultID");
        if (c.st.byId("InspectResults", id) == null) throw new Fail(-1, "稽查结果不存在: " + id);
        // The client chooses the GUID; an existing picture under it is replaced.
        return savePicture(c, s(c.p, "PicGUID"), "InspectResult", id);
    }

    static Object inspectResults(Call c, boolean byTemplate) {
        String code = s(c.p, "TemplateCode");
        // Listing by task always uses State 1; listing by check staff uses the State param and an
        // empty TemplateCode matches any template. Both cover only the caller's results in the
        // InsertTime range, newest first.
        int state = byTemplate ? i(c.p, "State") : 1;
        return list(c, sorted(c.st.where("InspectResults", r -> i(r, "InsertStaff") == c.staff() && i(r, "State") == state
                && inRange(s(r, "InsertTime"), s(c.p, "BeginDate"), s(c.p, "EndDate"))
                && (byTemplate ? code.isEmpty() || s(r, "_TemplateCode").equals(code) : i(r, "InspectTask") == i(c.p, "InspectTask"))),
                "InsertTime", true));
    }

    static Object disableInspectResult(Call c) {
        // Any of the caller's results can be set to State 9, whatever its current state.
        JsonObject row = c.st.first("InspectResults", r -> i(r, "ID") == i(c.p, "ResultID") && i(r, "InsertStaff") == c.staff());
        if (row == null) throw new Fail(-1, "稽查结果不存在: " + s(c.p, "ResultID"));
        put(row, "State", 9, "StateName", "已作废");
        c.ret = i(row, "ID");
        return "";
    }

    static Object saveUserTemplate(Call c) {
        JsonObject sent = c.json("UserTemplate").getAsJsonObject();
        if (c.st.byId("InspectTemplates", i(sent, "InspectTemplate")) == null)
            throw new Fail(-1, "稽查模板不存在: " + s(sent, "InspectTemplate"));
        // The stored template is a copy of what was sent; an update removes the old row and adds
        // the copy with the same ID, so the template moves to the end of the table.
        JsonObject row = sent.deepCopy();
        if (i(sent, "ID") == 0) {
            row.addProperty("ID", c.st.nextId("UserTemplates"));
        } else {
            JsonObject old = c.st.first("UserTemplates", r -> i(r, "ID") == i(sent, "ID") && i(r, "_Staff") == c.staff());
            if (old == null) throw new Fail(-1, "常用模板不存在: " + s(sent, "ID"));
            c.st.table("UserTemplates").remove(old);
        }
        row.addProperty("_Staff", c.staff());
        c.st.table("UserTemplates").add(row);
        c.ret = i(row, "ID");
        return String.valueOf(c.ret);
    }

    static Object deleteUserTemplate(Call c) {
        // Only the caller's own template can be deleted; removing nothing is refused.
        if (!c.st.table("UserTemplates").removeIf(r -> i(r, "ID") == i(c.p, "TemplateID") && i(r, "_Staff") == c.staff()))
            throw new Fail(-1, "常用模板不存在: " + s(c.p, "TemplateID"));
        return "";
    }

    // ---- §2.8 other -------------------------------------------------------------------------------

    /** Stores the check with its counted pieces per product (the sum over the product's fresh scopes). */
    static Object inventoryCheck(Call c) {
        JsonObject sent = c.json("InventoryCheck").getAsJsonObject();
        // The store must exist; its ID is stored.
        int client = i(store(c, i(sent, "Client")), "ID");
        JsonObject q = new JsonObject();
        for (JsonObject p : objects(a(sent, "Items"))) {
            int sum = 0;
            // Counted pieces are summed over a product's FreshScopes: scopes of 3 and 5 for
            // product 12 store 8 under the key "12".
            for (JsonObject scope : objects(a(p, "FreshScopes"))) sum += i(scope, "CheckQuantity");
            q.addProperty(String.valueOf(i(p, "ID")), sum);
        }
        // Data keeps the whole check as sent; purchaseSuggest reads only _Quantities and
        // CheckTime.
        JsonObject row = obj("ID", c.st.nextId("InventoryChecks"), "Client", client, "Staff", c.staff(), "CheckTime", now(), "_Quantities", q, "Data", sent);
        c.st.table("InventoryChecks").add(row);
        c.ret = i(row, "ID");
        return String.valueOf(c.ret);
    }

    static boolean hasRead(Call c, JsonObject n) {
        // A notice is read for the caller when a NoticeReads row pairs its ID with the caller's
        // staff ID.
        return c.st.first("NoticeReads", r -> i(r, "Notice") == i(n, "ID") && i(r, "Staff") == c.staff()) != null;
    }

    static JsonObject noticeOut(Call c, JsonObject n) {
        return put(n.deepCopy(), "HasRead", hasRead(c, n));
    }

    static JsonObject notice(Call c) {
        JsonObject n = c.st.byId("Notices", i(c.p, "NoticeID"));
        if (n == null) throw new Fail(-1, "通知不存在: " + s(c.p, "NoticeID"));
        return n;
    }

    static int unreadNotices(Call c) {
        int n = 0;
        // Counts every stored notice the caller has not read.
        for (JsonObject x : c.st.table("Notices")) if (!hasRead(c, x)) n++;
        return n;
    }

    static Object notices(Call c) {
        List<JsonObject> out = new ArrayList<>();
        // Every notice, each with the caller's HasRead, newest first.
        for (JsonObject n : c.st.table("Notices")) out.add(noticeOut(c, n));
        return list(c, sorted(out, "InsertTime", true));
    }

    static Object setHasRead(Call c) {
        JsonObject n = notice(c);
        // A notice already read adds no second row; Return is the unread count left.
        if (!hasRead(c, n)) c.st.table("NoticeReads").add(obj("Notice", i(n, "ID"), "Staff", c.staff(), "ReadTime", now()));
        c.ret = unreadNotices(c);
        return "";
    }

    /** Level-5 organize cities of the manufacturer mapped to the official city, then their ancestors. */
    static Object localOrganizeCities(Call c) {
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        // Level 5 cities of the manufacturer mapped to the official city come first, keyed by ID.
        for (JsonObject oc : c.st.where("OrganizeCities", r -> i(r, "_Manufacturer") == i(c.p, "Manufacturer")
                && i(r, "Level") == 5 && i(r, "_OfficialCity") == i(c.p, "OfficialCity"))) out.put(i(oc, "ID"), oc);
        // Each one's SuperID chain is then walked upward; putIfAbsent adds every ancestor once,
        // even when several cities share it.
        for (JsonObject oc : new ArrayList<>(out.values()))
            for (JsonObject up = c.st.byId("OrganizeCities", i(oc, "SuperID")); up != null; up = c.st.byId("OrganizeCities", i(up, "SuperID")))
                out.putIfAbsent(i(up, "ID"), up);
        return list(c, owned(new ArrayList<>(out.values())));
    }

    /** The user's organize city with its ancestors and descendants, for the manufacturer. */
    static Object myOrganizeCities(Call c) {
        int manufacturer = i(c.p, "Manufacturer");
        JsonObject mine = c.st.byId("OrganizeCities", i(c.user, "OrganizeCity"));
        List<JsonObject> out = new ArrayList<>();
        // Inserting at the front puts the top ancestor first and the user's own city last; an
        // unknown organize city leaves the list empty.
        for (JsonObject up = mine; up != null; up = c.st.byId("OrganizeCities", i(up, "SuperID"))) out.add(0, up);
        // Descendants follow in table order; isBelow tests whether the user's city is anywhere in
        // a city's SuperID chain.
        if (mine != null) for (JsonObject oc : c.st.table("OrganizeCities")) if (isBelow(c, oc, i(mine, "ID"))) out.add(oc);
        // Manufacturer 0 keeps every city; otherwise only that manufacturer's.
        out.removeIf(oc -> manufacturer != 0 && i(oc, "_Manufacturer") != manufacturer);
        return list(c, owned(out));
    }

    /** Organize cities as the app keeps them: OwnerClient is the manufacturer (its pickers filter on it). */
    static List<JsonObject> owned(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        // Copies with OwnerClient set from _Manufacturer.
        for (JsonObject r : rows) out.add(put(r.deepCopy(), "OwnerClient", i(r, "_Manufacturer")));
        return out;
    }

    static boolean isBelow(Call c, JsonObject oc, int ancestor) {
        // Walks the SuperID chain upward from the city's parent, so a city is not below itself.
        for (JsonObject up = c.st.byId("OrganizeCities", i(oc, "SuperID")); up != null; up = c.st.byId("OrganizeCities", i(up, "SuperID")))
            if (i(up, "ID") == ancestor) return true;
        return false;
    }
}
