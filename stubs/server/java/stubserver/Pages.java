// Server replacement: a small stand-in for the app's real backend (MCSWSIAPI.asmx), which can't be had.
// Pages: the web pages of modules with IsHttp=Y (F-server.md §4), rendered from the session user's
// stored data. A page talks to the app through the JS bridge MCSAPPIF: SetTitle(title),
// SetRightTitle(text), Back(), SelectDate(ControlID, FUNCCallBack); the app calls the page's
// AppRightClick() and Back_Click(); links "startactivity:{...}" open app screens.
package stubserver;

import static stubserver.Store.i;
import static stubserver.Store.s;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

final class Pages {
    private Pages() {
    }

    static String h(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String js(String s) {
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"").replace("\n", " ");
    }

    static String render(Store st, Map<String, String> q) {
        Store.Session session = st.session(q.get("authkey"));
        if (session == null)
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>请重新登录</title></head><body><h3>请重新登录</h3>"
                    + "<p>" + h(StubServer.EXPIRED) + "</p></body></html>";
        JsonObject user = st.byId("Users", session.staff);
        JsonObject module = st.byId("Modules", parse(q.get("pageid")));
        if (module == null || !"Y".equals(s(module, "IsHttp")))
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h3>页面不存在</h3></body></html>";
        LocalDate to = LocalDate.now(), from = Store.date(q.getOrDefault("date", ""));
        if (from == null || from.isAfter(to)) from = to.minusDays(6);
        String title = s(module, "Name");
        String self = "Page.aspx?PageID=" + i(module, "ID") + "&AuthKey=" + session.authKey;
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>").append(h(title)).append("</title>")
                .append("<style>body{font-family:sans-serif;margin:8px}table{border-collapse:collapse;width:100%}")
                .append("td,th{border:1px solid #ccc;padding:4px;font-size:13px}th{background:#eef}</style>")
                .append("<script>")
                .append("function app(){return window.MCSAPPIF;}")
                .append("function init(){var a=app();if(a){a.SetTitle('").append(js(title)).append("');a.SetRightTitle('刷新');}}")
                .append("function AppRightClick(){location.reload();}")
                .append("function Back_Click(){if(app()){app().Back();}else{history.back();}}")
                .append("function PickDate(){if(app()){app().SelectDate('Date','OnDatePicked');}}")
                .append("function OnDatePicked(id,value){location.href='").append(js(self)).append("&'+id+'='+value;}")
                .append("</script></head><body onload=\"init()\">")
                .append("<h3 id=\"title\">").append(h(title)).append("</h3>")
                .append("<p>").append(h(s(user, "StaffName"))).append("，").append(from).append(" 至 ").append(to)
                .append(" <a id=\"pickDate\" href=\"javascript:PickDate()\">选择开始日期</a>")
                .append(" <a href=\"").append(h(self)).append("&Date=").append(from).append("\">刷新</a></p>");
        String kind = s(module, "PageUrl");
        if (kind.equals("attendance")) attendance(b, st, session.staff, from, to);
        else sales(b, st, user, from, to);
        b.append("<p><a id=\"notices\" href='startactivity:{\"ActivityName\":\"NoticeListActivity\",\"Params\":\"\"}'>通知公告</a>");
        if (!kind.equals("attendance"))
            b.append(" | <a id=\"salesHistory\" href='startactivity:{\"ActivityName\":\"SalesVolumeHistoryActivity\",\"Params\":\"\"}'>销量历史</a>");
        return b.append("</p></body></html>").toString();
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's attendance records in the range. */
    private static void attendance(StringBuilder b, Store st, int staff, LocalDate from, LocalDate to) {
        List<JsonObject> rows = Methods.sorted(st.where("Attendances", r -> i(r, "Staff") == staff
                && Store.inRange(s(r, "BeginTime"), from.toString(), to.toString())), "BeginTime", true);
        b.append("<table id=\"report\"><tr><th>类型</th><th>门店</th><th>开始</th><th>结束</th><th>状态</th></tr>");
        for (JsonObject r : rows) {
            String state = i(r, "ApproveFlag") == 1 ? "通过" : i(r, "ApproveFlag") == 8 ? "不通过" : "待审核";
            String end = i(r, "Classify") == 1 && !"Y".equals(s(r, "_Closed")) ? "未签退" : s(r, "EndTime");
            b.append("<tr><td>").append(h(s(r, "ClassifyName"))).append("</td><td>").append(h(s(r, "ClientName")))
                    .append("</td><td>").append(h(s(r, "BeginTime"))).append("</td><td>").append(h(end))
                    .append("</td><td>").append(state).append("</td></tr>");
        }
        b.append("</table><p>共 ").append(rows.size()).append(" 条记录</p>");
    }

    /** Sales volumes of the user's stores in the range, totalled per store. */
    private static void sales(StringBuilder b, Store st, JsonObject user, LocalDate from, LocalDate to) {
        b.append("<table id=\"report\"><tr><th>门店</th><th>单数</th><th>数量</th><th>金额</th></tr>");
        long allAmount = 0;
        for (JsonObject store : st.where("Clients", c -> Store.contains(Store.a(user, "_Stores"), i(c, "ID")))) {
            List<JsonObject> rows = st.where("SalesVolumes", v -> i(v, "Supplier") == i(store, "ID")
                    && Store.inRange(s(v, "SalesDate"), from.toString(), to.toString()));
            long qty = 0, amount = 0;
            for (JsonObject v : rows) {
                amount += i(v, "TotalAmount");
                for (JsonObject it : Store.objects(Store.a(v, "Items"))) qty += i(it, "Quantity");
            }
            allAmount += amount;
            b.append("<tr><td>").append(h(s(store, "ShortName"))).append("</td><td>").append(rows.size())
                    .append("</td><td>").append(qty).append("</td><td>").append(amount).append("</td></tr>");
        }
        b.append("</table><p>合计金额 ").append(allAmount).append("</p>");
    }
}
