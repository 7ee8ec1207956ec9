// Stand-in for the app's backend, which can't be had here: serves the resource/action.json API and the
// older ws/... API (OldApi) on loopback, keeping records in memory by resource. Seed: stubs/server/data/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class Server {
    /** The first of the codes TokenInterceptor treats as logged out. */
    public static final String LOGGED_OUT = "0-056001";
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("ecompany/loginForPhone", "checkcode/sendMsg",
            "ecompany/insert", "userregister/insert", "ecompany/updatePwd", "org/pageListOfCompanyNotWithUser"));
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("pid", "draw", "start", "length",
            "orderName", "orderType", "jsonParam"));
    /** Rows made for other users when a record is sent on: table -> the field naming their user. */
    private static final Map<String, String> OWNER = new HashMap<>();

    static {
        OWNER.put("checkuser", "check_user_id");
        OWNER.put("oalogsenduser", "send_user_id");
    }

    /** A project's states by code (MapConstants.getProjectStatus). */
    private static final Map<String, String> PROJECT_STATES = new HashMap<>();

    static {
        PROJECT_STATES.put("1", "开工");
        PROJECT_STATES.put("2", "完成");
        PROJECT_STATES.put("3", "停工");
        PROJECT_STATES.put("9", "竣工");
    }

    /** The steps of a credit or a fund draw in their order (MapConstants.parseTaskId names them). */
    private static final String STEPS = "01234756";

    /** What a visit's (or a contact's) busi_table names: the table visited, its name field, and the field that shows the name. */
    private static final Map<String, String[]> VISITED = new HashMap<>();

    static {
        VISITED.put("t_s_target_company", new String[]{"targetcompany", "company_name", "busi_name_company"});
        VISITED.put("t_s_target_project", new String[]{"targetproject", "project_name", "busi_name_project"});
        VISITED.put("t_f_finance_org", new String[]{"financeorg", "finance_org_name", "busi_name_finance"});
        VISITED.put("t_f_guarantee_company", new String[]{"guaranteecompany", "guarantee_name", "busi_name_guarantee"});
        VISITED.put("t_f_invest_company", new String[]{"investmentcompany", "invest_company_name", "busi_name_invest"});
        VISITED.put("t_s_target_supplier", new String[]{"targetsupplier", "company_name", "supplier_name"});
    }

    /** The records of a project's financing, which the platform sees whichever company they belong to. */
    private static final Set<String> LENT = new HashSet<>(Arrays.asList("projectbaseinfo", "projectcredit", "projectspenddetail",
            "projectcreditdoc", "projectspenddoc", "projectidea", "projectrepayment", "projectservicedetail", "projectservicedetailday",
            "projectdirectcost", "projectindirectcost"));

    /** Resources whose records the app also names by a key of their own, beside pid. */
    private static final Map<String, String> ID_KEY = new HashMap<>();

    static {
        ID_KEY.put("projectcredit", "credit_id");
        ID_KEY.put("projectspenddetail", "spend_detail_id");
        ID_KEY.put("org", "org_id");
    }

    final Map<String, Map<String, JsonObject>> data = new HashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** Objects of the storage stand-in, by their path (bucket/key, or the key alone on a host name). */
    final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>();
    private JsonArray menu;
    private JsonObject busiTables;
    private JsonObject applyTypes;
    private long nextId = 1000;
    private final OldApi old = new OldApi(this);
    private final Places places = new Places();
    private HttpServer http;

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static Server start() throws IOException {
        return start(0);
    }

    public static Server start(int port) throws IOException {
        Server s = new Server();
        InputStream in = Files.exists(Paths.get("stubs/server/data/seed.json"))
                ? Files.newInputStream(Paths.get("stubs/server/data/seed.json"))
                : Server.class.getResourceAsStream("/seed.json");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            s.seed(JsonParser.parseReader(r).getAsJsonObject());
        }
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task);
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base of both APIs; the older one is also served under app/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Stores a record as another user of the company would have (tests use it for what others send). */
    public JsonObject put(String resource, JsonObject record) {
        return insert(resource, record, null, str(record, "company_id"));
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + s.baseUrl());
    }

    private void seed(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            passwords.put(str(u, "pid"), str(u, "password"));
            u.remove("password");
            stamp(u, "pinyin_first_name", initial(str(u, "real_name")));
            table("user").put(str(u, "pid"), u);
        }
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("records").entrySet()) {
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                table(t.getKey()).put(str(e.getAsJsonObject(), "pid"), e.getAsJsonObject());
            }
        }
        busiTables = seed.getAsJsonObject("busi_tables");
        applyTypes = seed.has("apply_types") ? seed.getAsJsonObject("apply_types") : new JsonObject();
        menu = seed.getAsJsonArray("menu");
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^app/", "");
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            JsonObject q = form(ex.getRequestURI().getRawQuery());
            JsonElement reply;
            if (path.equals("oss/sts")) {
                // Temporary storage credentials (the old uploads' token server), fresh on each call, good for an hour.
                JsonObject t = new JsonObject();
                t.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
                t.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
                t.addProperty("SecurityToken", UUID.randomUUID().toString());
                SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                t.addProperty("Expiration", utc.format(new Date(System.currentTimeMillis() + 3600000)));
                out = t.toString().getBytes(StandardCharsets.UTF_8);
            } else if ("PUT".equals(ex.getRequestMethod()) || objects.containsKey(path)) {
                // Object storage (the old uploads' cloud storage): a PUT keeps the bytes sent under the object's path, a
                // GET returns them. On a host name that is not the cloud's own, the storage client sends the key alone.
                if ("PUT".equals(ex.getRequestMethod())) objects.put(path, body);
                out = "PUT".equals(ex.getRequestMethod()) ? new byte[0] : objects.get(path);
                type = "";
                ex.getResponseHeaders().set("ETag", "\"" + String.format("%032X",
                        new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(objects.get(path)))) + "\"");
            } else if (path.startsWith("places/")) {
                out = places.answer(path, q).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("attach/downloadFile.json")) {
                synchronized (this) {
                    out = files.get(str(q, "attach_id"));
                    JsonObject a = table("attach").get(str(q, "attach_id"));
                    if (a != null) type = str(a, "mime_type");
                }
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                synchronized (this) {
                    reply = path.startsWith("ws/")
                            ? old.handle(path.substring(3), q, params(q, body, ctype), "POST".equals(ex.getRequestMethod()))
                            : call(path, q, body, ctype, ex.getRequestHeaders().getFirst("token"),
                            ex.getRequestHeaders().getFirst("company_key"));
                    // A null result is sent as such ("result":null), as the app reads it. The reply holds stored
                    // records, so it is written out before another call may change them.
                    out = new GsonBuilder().serializeNulls().create().toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = new Gson().toJson(reply("1", String.valueOf(e), JsonNull.INSTANCE)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type.isEmpty() ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject call(String path, JsonObject q, byte[] body, String ctype, String token, String company) {
        String name = path.replaceFirst("\\.(json|do)$", "");
        String user = token == null ? null : tokens.get(token);
        if (user == null && !OPEN.contains(name)) return reply(LOGGED_OUT, "登录已失效，请重新登录", JsonNull.INSTANCE);
        if (company == null || company.isEmpty()) company = user == null ? "" : str(table("user").get(user), "company_id");
        try {
            if (ctype.startsWith("multipart/")) return reply("0", "上传成功", upload(q, body, ctype));
            int slash = name.indexOf('/');
            if (slash < 0) throw new Fail("1", "没有这个接口：" + path);
            JsonElement in = params(q, body, ctype);
            JsonElement r = serve(name.substring(0, slash), name.substring(slash + 1), in, user, company);
            JsonObject reply = reply("0", "成功", r);
            JsonElement top = r;
            if (r.isJsonArray() && in.isJsonObject() && in.getAsJsonObject().has("length")) {
                // A list asked for with paging: the rows stay the result, and the page stands beside it.
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : r.getAsJsonArray()) if (e.isJsonObject()) rows.add(e.getAsJsonObject());
                top = page(rows, in.getAsJsonObject());
            }
            if (top.isJsonObject() && top.getAsJsonObject().has("recordsTotal")) {
                for (Map.Entry<String, JsonElement> e : top.getAsJsonObject().entrySet()) reply.add(e.getKey(), e.getValue());
            }
            return reply;
        } catch (Fail f) {
            return reply(f.code, f.getMessage(), JsonNull.INSTANCE);
        }
    }

    private static JsonObject reply(String code, String msg, JsonElement result) {
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("msg", msg);
        JsonObject r = new JsonObject();
        r.add("code", c);
        r.add("result", result);
        r.addProperty("ok", "0".equals(code));
        return r;
    }

    JsonElement serve(String res, String act, JsonElement in, String user, String company) {
        // An outlay contract is a spend contract (table t_s_project_spend_contract) written through another name.
        if (res.equals("projectoutlaycontract")) res = "projectspendcontract";
        // The finance screens' project (projectinfo) is the project tab's project: both are t_s_project_info.
        if (res.equals("projectinfo")) res = "projectbaseinfo";
        String a = act.toLowerCase();
        if (in.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : in.getAsJsonArray()) out.add(insert(res, e.getAsJsonObject(), user, company));
            // batchSave replies with no rows: its callers read the reply as a bare response.
            return a.startsWith("batchsave") ? JsonNull.INSTANCE : out;
        }
        JsonObject p = in.getAsJsonObject();
        // Form fields of a nested bean ("spendBean.apply_money") are bound to the record's own field.
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(p.entrySet())) {
            if (e.getKey().matches("\\w+Bean\\.\\w+")) p.add(e.getKey().replaceFirst(".*\\.", ""), e.getValue());
        }
        switch (res + "/" + act) {
            case "ecompany/loginForPhone": {
                JsonObject u = userByPhone(str(p, "username"));
                if (u == null || !str(p, "password").equals(passwords.get(str(u, "pid")))) {
                    throw new Fail("1", "账号或密码错误");
                }
                JsonObject r = u.deepCopy();
                r.addProperty("ticket", login(str(u, "pid")));
                return r;
            }
            case "org/getCompanyList": {
                JsonObject r = table("user").get(user).deepCopy();
                r.add("companyList", companies(user));
                return r;
            }
            case "checkuser/getCountOfHomePage": {
                // The home badges: what waits for this user, counted by the business it belongs to.
                JsonObject r = new JsonObject();
                for (String f : new String[]{"oa_apply_count", "oa_task_count", "oa_notice_count", "oa_log_read_count",
                        "userjoin_check_count", "project_check_count", "project_credit_check_count",
                        "project_spend_check_count", "company_wzxq_un_do_count"}) r.addProperty(f, 0);
                for (JsonObject c : table("checkuser").values()) {
                    if (!str(c, OWNER.get("checkuser")).equals(user) || !str(c, "audit_state").equals("wait")) continue;
                    String t = str(c, "busi_table").replace("t_s_", "").replace("_", "");
                    String f = t.equals("applyapproval") ? "oa_apply_count" : t.equals("task") ? "oa_task_count"
                            : t.equals("notice") ? "oa_notice_count" : t.equals("userjoinorg") ? "userjoin_check_count"
                            : t.equals("projectcredit") ? "project_credit_check_count"
                            : t.equals("projectspenddetail") ? "project_spend_check_count"
                            : t.equals("projectrequisitionform") ? "company_wzxq_un_do_count"
                            : t.startsWith("project") ? "project_check_count" : null;
                    if (f != null) r.addProperty(f, r.get(f).getAsInt() + 1);
                }
                for (JsonObject s : table("oalogsenduser").values()) {
                    if (str(s, OWNER.get("oalogsenduser")).equals(user) && str(s, "read_status").equals("0")) {
                        r.addProperty("oa_log_read_count", r.get("oa_log_read_count").getAsInt() + 1);
                    }
                }
                return r;
            }
            case "checkuser/getUnCheckAndReadCountOfNotice": {
                // 公告's tabs: the notices waiting for the user's review, and the passed ones the user has not read yet.
                int check = 0, unread = 0;
                for (JsonObject c : table("checkuser").values()) {
                    if (str(c, OWNER.get("checkuser")).equals(user) && str(c, "audit_state").equals("wait") && kind(c).equals("notice")) check++;
                }
                for (JsonObject o : table("oalogsenduser").values()) {
                    if (str(o, OWNER.get("oalogsenduser")).equals(user) && str(o, "read_status").equals("0")
                            && str(table("notice").get(str(o, "busi_id")), "audit_state").equals("pass")) unread++;
                }
                JsonObject r = new JsonObject();
                r.addProperty("check_count", check);
                r.addProperty("read_count", unread);
                return r;
            }
            case "projectbaseinfo/getByCreditId": {
                // The project with its credit figures, and the credit asked for beside it.
                JsonObject r = credited(find(res, p));
                JsonObject c = table("projectcredit").get(str(p, "credit_id"));
                if (c != null) r.add("creditBean", c);
                return r;
            }
            case "projectbaseinfo/getByID": {
                // 项目信息: the project, with its days and progress worked out from its dates and today, and its budget
                JsonObject r = find(res, p).deepCopy(), f = projectFigures(r);
                String[][] days = {{"project_days", "work_days"}, {"project_do_days", "do_days"}, {"project_sy_days", "undo_days"}, {"project_cq_days", "over_days"}};
                for (String[] d : days) if (f.has(d[1])) r.add(d[0], f.get(d[1]));
                if (num(f, "work_days", 0) > 0) r.addProperty("project_jd", Math.min(100, Math.round(dbl(f, "do_days") * 100 / dbl(f, "work_days"))) + "%");
                r.add("budget_direct", f.get("direct_cost_count"));
                r.add("budget_indirect", f.get("indirect_cost_count"));
                r.addProperty("budget_total", dbl(f, "direct_cost_count") + dbl(f, "indirect_cost_count"));
                return whole(r);
            }
            case "projectbaseinfo/pageListToRepayForPhone": {
                // Each loaned draw over its project, filtered as a list is.
                JsonElement j = p.has("jsonParam") ? JsonParser.parseString(str(p, "jsonParam")) : new JsonObject();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : table("projectspenddetail").values()) {
                    if (str(d, "loan_time").isEmpty()) continue;
                    JsonObject r = table("projectbaseinfo").getOrDefault(str(d, "project_id"), new JsonObject()).deepCopy();
                    for (Map.Entry<String, JsonElement> e : d.entrySet()) r.add(e.getKey(), e.getValue());
                    if (!j.isJsonObject() || matches(r, j.getAsJsonObject(), true)) rows.add(r);
                }
                return page(rows, p);
            }
            case "targetstatisuser/insertOrUpdata": {
                // The staff a kind of statistics counts: a row for each, with the list of them; the others' rows go.
                List<String> ids = Arrays.asList(str(p, "user_ids").split(","));
                String type = str(p, "statis_type");
                table(res).values().removeIf(r -> str(r, "statis_type").equals(type) && !ids.contains(str(r, "user_id")));
                for (String id : ids) {
                    JsonObject u = table("user").get(id), r = null;
                    for (JsonObject o : table(res).values()) if (str(o, "statis_type").equals(type) && str(o, "user_id").equals(id)) r = o;
                    if (u == null) continue;
                    if (r == null) {
                        r = one("user_id", id);
                        r.addProperty("user_name", str(u, "real_name"));
                        r.addProperty("dept_names", str(u, "org_name"));
                        r.addProperty("statis_type", type);
                        r = insert(res, r, user, company);
                    }
                    r.addProperty("user_ids", str(p, "user_ids"));
                }
                return JsonNull.INSTANCE;
            }
            case "projectbaseinfo/getProjectRepayInfo": {
                // The draw named by its number, over its project, as the repayment lists show it.
                for (JsonObject d : table("projectspenddetail").values()) {
                    if (!str(d, "spend_number").equals(str(p, "spend_number"))) continue;
                    JsonObject r = table("projectbaseinfo").getOrDefault(str(d, "project_id"), new JsonObject()).deepCopy();
                    for (Map.Entry<String, JsonElement> e : d.entrySet()) r.add(e.getKey(), e.getValue());
                    return r;
                }
                throw new Fail("1", "记录不存在：" + str(p, "spend_number"));
            }
            case "projectspenddetail/getWithCreditId": {
                // The credit's project, with the credit (and the draw asked for, if any) beside it, and what its lent draws
                // took of it and what is left.
                JsonObject d = table("projectspenddetail").get(str(p, "spend_detail_id"));
                String credit = str(p, "credit_id").isEmpty() ? str(d, "project_credit_id") : str(p, "credit_id");
                JsonObject c = table("projectcredit").get(credit);
                if (c == null) throw new Fail("1", "记录不存在：" + credit);
                c = drawn(c);
                JsonObject r = credited(table("projectbaseinfo").getOrDefault(str(c, "project_id"), new JsonObject()));
                r.add("creditBean", c);
                r.addProperty("limit_money", str(c, "rest_money"));
                r.addProperty("history_loan_money", str(c, "history_loan_money"));
                if (d != null) r.add("spendBean", d);
                return r;
            }
            case "projectbaseinfo/pageListOfPassForPhone": {
                // 选择授信项目: the projects, each with its credit figures (one whose line is used up is refused there)
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : list(res, a, p, user, company)) rows.add(credited(r));
                return page(rows, p);
            }
            case "projectcredit/pageList": {
                // 新增用款's credits, each with what is left of it to draw
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : list(res, a, p, user, company)) rows.add(drawn(c));
                return page(rows, p);
            }
            case "projectcredit/insert":
            case "projectcredit/update":
            case "projectspenddetail/insert":
            case "projectspenddetail/update":
            case "projectspenddetail/updateLoanTime": {
                // A credit or a draw goes through the steps MapConstants.parseTaskId names: the applicant's draft
                // waits at 1 and a submitted one at 2, the platform's review. Each reviewer's yes sends it on (the
                // owner's review only when the platform asked for it, the guarantor's when it named one); a no
                // rejects it where it stands. A passed draw is loaned once its loan time is entered.
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                String step = str(r, "task_id");
                JsonObject credit = res.equals("projectcredit") ? r : table("projectcredit").get(str(r, "project_credit_id"));
                // the lists name the project and the applicant; the details the 放款银行 (a 金融机构) it gives by id
                if (credit != null) stamp(r, "project_id", str(credit, "project_id"));
                name(r, "project_id", "projectbaseinfo", "project_name", "project_name");
                name(r, "bank_id", "financeorg", "finance_org_name", "bank_name");
                stamp(r, "construction_org_name", str(table("ecompany").get(str(r, "company_id")), "company_name"));
                if (a.equals("updateloantime")) {
                    if (!str(r, "loan_time").isEmpty()) r.addProperty("task_id", "6");
                } else if (step.matches("[01]?")) {
                    r.addProperty("task_id", str(r, "data_status").equals("1") ? "2" : "1");
                    r.addProperty("audit_state", "wait");
                } else if (str(p, "idea").equals("1") && step.matches("[2347]")) {
                    String next = step.equals("2") ? (str(credit, "need_buildorg_check").equals("1") ? "3" : "4")
                            : step.equals("3") ? "4" : step.equals("4") && !str(credit, "guarantee_id").isEmpty() && res.equals("projectcredit") ? "7" : "5";
                    r.addProperty("task_id", next);
                    r.addProperty("audit_state", next.equals("5") ? "pass" : "wait");
                }
                // the draw's form reads the draw back as spendBean, to give its document rows the draw's id
                if (res.equals("projectcredit")) return r;
                JsonObject out = r.deepCopy();
                out.add("spendBean", r.deepCopy());
                return out;
            }
            case "projectbaseinfo/insert":
            case "projectbaseinfo/update":
            case "projectlinkman/insert":
            case "projectlinkman/update":
            case "projectqualityproblem/insert":
            case "projectqualityproblem/update":
            case "projectlog/insert":
            case "projectlog/update": {
                // A form sends its picks by id; the lists and details read their names beside them.
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                name(r, "project_type_id", "dict", "dict_name", "project_type_name");
                name(r, "am_weather", "dict", "dict_name", "am_weather_name");
                name(r, "pm_weather", "dict", "dict_name", "pm_weather_name");
                name(r, "build_org", "partnercompany", "company_name", "build_org_name");
                name(r, "depart_id", "org", "org_name", "depart_name");
                name(r, "project_manager_id", "user", "real_name", "project_manager_name");
                name(r, "user_id", "user", "real_name", "user_name");
                name(r, "role_id", "projectrole", "role_name", "role_name");
                name(r, "type_id", "projectqualitytype", "name", "type_name");
                name(r, "duty_id", "user", "real_name", "duty_name");
                if (!res.equals("projectbaseinfo")) name(r, "project_id", "projectbaseinfo", "project_name", "project_name");
                if (PROJECT_STATES.containsKey(str(r, "project_status"))) r.addProperty("project_status_name", PROJECT_STATES.get(str(r, "project_status")));
                if (!str(r, "province").isEmpty()) {
                    r.addProperty("project_area", (areaName(str(r, "province"), table("area").values()) + " "
                            + areaName(str(r, "city"), table("area").values()) + " " + areaName(str(r, "county"), table("area").values())).trim());
                }
                return r;
            }
            case "projectlinkman/pageListOfCompanyUser": {
                // 项目授权: the project's people who are the company's own users (outside contacts are not), with their roles
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(m -> !str(table("user").get(str(m, "user_id")), "company_id").equals(company));
                return page(rows, p);
            }
            case "cataloginfo/queryCatalogsByPid": {
                // One level of the document catalogue, as tree nodes (id, name); its root (no pid, no parent) is the company's.
                JsonArray r = new JsonArray();
                for (JsonObject c : list(res, a, new JsonObject(), user, company)) {
                    String parent = str(c, "parent_id").isEmpty() ? company : str(c, "parent_id");
                    if (!parent.equals(str(p, "pid").isEmpty() ? company : str(p, "pid"))) continue;
                    JsonObject n = c.deepCopy();
                    n.addProperty("id", str(c, "pid"));
                    n.addProperty("name", str(c, "catalog_name"));
                    n.addProperty("count", table("catalogdatainfo").values().stream().filter(f -> str(f, "catalog_id").equals(str(c, "pid"))).count());
                    r.add(n);
                }
                return r;
            }
            case "org/getMenuListByUserIdAndCompanyId":
            case "menuapp/getAllAppMenuList":
                return menu;
            case "checkcode/sendMsg": {
                String code = String.format("%06d", new Random().nextInt(1000000));
                codes.put(str(p, "phoneNum"), code);
                JsonObject r = new JsonObject();
                r.addProperty("check_code", code);
                return r;
            }
            case "ecompany/insert": {
                checkCode(str(p, "registered_phonenum"), str(p, "check_code"));
                JsonObject c = insert("ecompany", p, null, "");
                c.remove("password");
                c.remove("check_code");
                c.addProperty("company_id", str(c, "pid"));
                c.addProperty("audit_status", "0");
                JsonObject o = new JsonObject();
                o.addProperty("pid", str(c, "pid"));
                o.addProperty("org_name", str(p, "company_name"));
                o.addProperty("parent_id", "0");
                o = insert("org", o, null, str(c, "pid"));
                o.addProperty("org_id", str(o, "pid"));
                JsonObject u = newUser(str(p, "registered_phonenum"), str(p, "password"), str(p, "company_name"));
                join(u, o, "0");
                return u;
            }
            case "ecompany/confirmCompany": {
                JsonObject c = change("ecompany", a, p, user);
                c.addProperty("audit_status", "1");
                for (String f : new String[]{"province", "city", "county"}) name(c, f, "area", "area_name", f + "_name");
                for (JsonObject m : table("orguser").values()) {
                    if (str(m, "company_id").equals(str(c, "pid"))) m.addProperty("audit_status", "1");
                }
                return c;
            }
            case "ecompany/pass":
            case "ecompany/reject": {
                // the memberships waiting on the company's review pass (2) or are rejected (3) with it
                JsonObject c = change("ecompany", a, p, user);
                for (JsonObject m : table("orguser").values()) {
                    if (str(m, "company_id").equals(str(c, "pid")) && str(m, "audit_status").equals("1")) m.addProperty("audit_status", str(c, "audit_status"));
                }
                return c;
            }
            case "org/pageListOfCompanyNotWithUser": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : list("org", a, p, user, "")) {
                    boolean member = false, applied = false;
                    for (JsonObject m : table("orguser").values()) {
                        member |= str(m, "user_id").equals(user) && str(m, "company_id").equals(str(o, "company_id"));
                    }
                    for (JsonObject j : table("userjoinorg").values()) {
                        applied |= str(j, "user_id").equals(user) && str(j, "org_id").equals(str(o, "pid"));
                    }
                    if (member || !str(o, "parent_id").equals("0")) continue;
                    JsonObject r = o.deepCopy();
                    r.addProperty("apply_flag", applied ? "2" : "3");
                    out.add(r);
                }
                return page(out, p);
            }
            case "userregister/insert": {
                checkCode(str(p, "cellphone"), str(p, "check_code"));
                JsonObject u = newUser(str(p, "cellphone"), str(p, "password"), str(p, "real_name"));
                u.addProperty("sex", str(p, "sex"));
                JsonObject o = table("org").get(str(p, "org_id"));
                // the company lists the person as waiting (待审), and its 人员申请 lists the application
                if (o != null) {
                    join(u, o, "1");
                    apply(u, o);
                }
                return u;
            }
            case "userjoinorg/insert":
                return apply(table("user").get(user), find("org", one("pid", str(p, "org_id"))));
            case "userjoinorg/check": {
                // agreed (verify_statue 1), the applicant becomes a member of the company applied to
                JsonObject r = change(res, a, p, user);
                if (str(r, "verify_statue").equals("1")) join(table("user").get(str(r, "user_id")), find("org", one("pid", str(r, "org_id"))), "2");
                return r;
            }
            case "user/selectByUserIdAndOrgId": {
                // the member with the details that the profile form reads from infoBean
                JsonObject r = find(res, one("pid", str(p, "user_id"))).deepCopy(), info = new JsonObject();
                for (String f : new String[]{"sex", "identity_card", "qq", "address", "work_address"}) info.addProperty(f, str(r, f));
                r.add("infoBean", info);
                return r;
            }
            case "applyapproval/getByID":
            case "checkuser/pageListOfCommonForPhone":
            case "checkuser/pageListOfNotice":
            case "checkuser/pageListDoOfProject":
            case "checkuser/pageListDoneOfProject": {
                // a request, and the requests, notices and project records for me to approve, name their applicant (creator) by name
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : res.equals("checkuser") ? list(res, a, p, user, company) : Arrays.asList(find(res, p))) {
                    rows.add(r.deepCopy());
                    rows.get(rows.size() - 1).addProperty("creator", str(table("user").get(str(r, "creator")), "real_name"));
                }
                if (res.equals("checkuser")) return page(rows, p);
                // and a request the people it was copied to (send_user_ids)
                JsonArray sent = new JsonArray();
                for (String id : str(rows.get(0), "send_user_ids").split(",")) {
                    JsonObject u = table("user").get(id.trim()), s = one("user_id", id.trim());
                    if (u == null) continue;
                    s.addProperty("real_name", str(u, "real_name"));
                    s.addProperty("attach_id", str(u, "attach_id"));
                    sent.add(s);
                }
                rows.get(0).add("sendUserList", sent);
                return rows.get(0);
            }
            case "applyapproval/insert":
            case "applyapproval/update": {
                // A claim's items (enquiryDetailJson, a JSON array) are its expense items, as its detail lists them.
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                if (!p.has("enquiryDetailJson")) return r;
                table("expenseaccountitem").values().removeIf(o -> str(o, "expense_id").equals(str(r, "pid")));
                for (JsonElement e : JsonParser.parseString(str(p, "enquiryDetailJson")).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    item.addProperty("expense_id", str(r, "pid"));
                    item.addProperty("create_time", System.currentTimeMillis()); // an item's times are read in milliseconds
                    item.addProperty("operate_time", System.currentTimeMillis());
                    insert("expenseaccountitem", item, user, company);
                }
                return r;
            }
            case "kaoqinrecord/insert": {
                // a punch is stamped with its time and day, and makes the user's day (kaoqinuserdate) an attended one
                JsonObject r = insert(res, p, user, company), day = null;
                stamp(r, "kaoqin_time", now());
                stamp(r, "kaoqin_date", now().substring(0, 10));
                stamp(r, "user_id", user);
                stamp(r, "kaoqin_result", "1");
                for (JsonObject d : table("kaoqinuserdate").values()) {
                    if (str(d, "user_id").equals(user) && str(d, "kaoqin_date").equals(str(r, "kaoqin_date"))) day = d;
                }
                if (day == null) {
                    day = one("user_id", user);
                    day.addProperty("kaoqin_date", str(r, "kaoqin_date"));
                    day.addProperty("day_type", "1");
                    day = insert("kaoqinuserdate", day, user, company);
                }
                stamp(day, "kaoqin_result", str(r, "kaoqin_result"));
                if (str(r, "kaoqin_type").equals("2")) day.addProperty("kaoqin_type", "2"); // a field sign-in makes it a field day
                r.addProperty("kaoqin_user_date_id", str(day, "pid"));
                return r;
            }
            case "achievementsStatistics/pageListMy":
            case "achievementsStatistics/pageListKaoq":
                return page(efficiency(a.endsWith("my") ? user : "", JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject(), company), p);
            case "achievementsStatistics/update": {
                // an assessment of the day, signed by its assessor
                JsonObject r = change(res, a, p, user);
                r.addProperty("operator_name", str(table("user").get(user), "real_name"));
                return r;
            }
            case "ecompany/updatePwd": {
                checkCode(str(p, "phone"), str(p, "check_code"));
                JsonObject u = userByPhone(str(p, "phone"));
                if (u == null) throw new Fail("1", "该手机号未注册");
                passwords.put(str(u, "pid"), str(p, "password"));
                return u;
            }
            case "targetapplyproject/applyProject": {
                JsonObject r = find("targetproject", one("pid", str(p, "project_id"))).deepCopy();
                for (String k : new String[]{"pid", "create_time", "creator", "creator_name"}) r.remove(k);
                r.addProperty("project_id", str(p, "project_id"));
                r.addProperty("audit_state", "wait");
                return insert(res, r, user, company);
            }
            case "targetapplyproject/update": {
                JsonObject r = change(res, a, p, user);
                if (str(r, "audit_state").equals("pass")) {
                    JsonObject t = find("targetproject", one("pid", str(r, "project_id")));
                    t.addProperty("user_id", str(r, "creator"));
                    t.addProperty("user_name", str(r, "creator_name"));
                }
                return r;
            }
            case "area/queryAreaById":
            case "area/listAllByAreaId":
            case "area/listAllByParentId": {
                // The regions as a tree, each area with those under it: the province asked for, or all of them.
                JsonArray r = new JsonArray();
                for (JsonObject o : table(res).values()) {
                    if (str(o, "parent_id").equals("0") && (str(p, "province").isEmpty() || str(o, "pid").equals(str(p, "province")))) r.add(areaTree(o));
                }
                return r;
            }
            case "targetproject/insert":
            case "targetproject/update":
            case "targetcompany/insert":
            case "targetcompany/update":
            case "financeorg/insertTarget":
            case "financeorg/updateTarget":
            case "guaranteecompany/insertTarget":
            case "guaranteecompany/updateTarget":
            case "targetsupplier/insert":
            case "targetsupplier/update":
            case "targetfinancelinkproject/insert":
            case "targetfinancelinkproject/update": {
                // A record names its region, a company its nature, a project (and its financing) its bank, guarantee and service
                // nodes (dict ids), a financing its project, and a project the construction company picked, as its lists show them.
                JsonObject r = a.startsWith("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                for (String f : new String[]{"province", "city", "county"}) name(r, f, "area", "area_name", f + "_name");
                for (String f : new String[]{"nature", "credit_granting_state", "guarantee_state", "service_state"}) name(r, f, "dict", "dict_name", f + "_name");
                // a bank's (a guarantor's) type, a dict id, as its detail, its form and a financing's detail read it
                name(r, "finance_org_type", "dict", "dict_name", "finance_org_type_name");
                if (res.equals("targetfinancelinkproject")) name(r, "project_id", "targetproject", "project_name", "project_name");
                // a financing's bank (as 合作项目 and 融资项目查询 read it) and follower, from their ids
                if (res.equals("targetfinancelinkproject")) for (String f : new String[]{"finance_name", "finance_org_name"}) name(r, "finance_id", "financeorg", "finance_org_name", f);
                if (res.equals("targetfinancelinkproject")) name(r, "user_id", "user", "real_name", "user_name");
                if (!res.equals("targetproject")) return r;
                if (a.equals("insert")) stamp(r, "is_decision", "0"); // not yet sent to the decision committee (未提交)
                name(r, "company_pid", "targetcompany", "company_name", "company_name");
                name(r, "company_pid", "targetcompany", "company_name", "construction_name");
                name(r, "user_id", "user", "real_name", "user_name"); // its follower (项目跟进人), which the follow form sends by id alone
                return r;
            }
            case "targetproject/updateDecision":
                // each project sent to the decision committee waits for it (待过会), a rejected one again
                for (String id : str(p, "pids").split(",")) find(res, one("pid", id.trim())).addProperty("is_decision", "1");
                return JsonNull.INSTANCE;
            case "targetproject/pageList": {
                // the lists of target projects ask their 中标金额 between winning_bid_money_start and _end, as numbers
                JsonObject j = p.has("jsonParam") ? JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject() : new JsonObject();
                JsonObject bounds = one("start_winning_bid_money", str(j, "winning_bid_money_start"));
                bounds.addProperty("end_winning_bid_money", str(j, "winning_bid_money_end"));
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(t -> !wonWithin(t, bounds));
                return page(rows, p);
            }
            case "targetproject/pageListOfCommit": {
                // 项目审批: the projects sent to the decision committee, in their state
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(t -> !str(t, "is_decision").matches("[123]"));
                return page(rows, p);
            }
            case "targetproject/updateCheck": {
                // the committee's decision (is_decision 2 passed, 3 not) stands on the project, and in its 审批历史 with who decided when and why
                JsonObject r = change(res, a, p, user), d = one("project_id", str(r, "pid"));
                d.addProperty("audit_state", str(p, "is_decision"));
                d.addProperty("audit_reason", str(p, "audit_reason"));
                d.addProperty("check_user_name", str(table("user").get(user), "real_name"));
                d.addProperty("check_time", now());
                insert("targetdecisionrecord", d, user, company);
                return r;
            }
            case "targetproject/getByIDAll": {
                // The project with its financing (targetfinancelinkproject) beside it, as the bank form (which updates the
                // financing by finance_link_project_pid) and the detail read it; the bank and guarantee named from their records.
                JsonObject r = find(res, p).deepCopy();
                for (JsonObject f : table("targetfinancelinkproject").values()) {
                    if (!str(f, "project_id").equals(str(r, "pid"))) continue;
                    r.addProperty("finance_link_project_pid", str(f, "pid"));
                    r.addProperty("bank_user_name", str(f, "user_name"));
                    for (String k : new String[]{"finance_id", "guarantee_id", "apply_sx_money", "real_sx_money", "credit_granting_state", "credit_granting_state_name",
                            "guarantee_state", "guarantee_state_name", "service_state", "service_state_name"}) if (f.has(k)) r.add(k, f.get(k));
                }
                name(r, "finance_id", "financeorg", "finance_org_name", "bank_name");
                name(r, "finance_id", "financeorg", "finance_org_type_name", "finance_org_type_name");
                name(r, "guarantee_id", "guaranteecompany", "guarantee_name", "guarantee_name");
                name(r, "guarantee_id", "guaranteecompany", "finance_org_type_name", "guarantee_org_type_name");
                for (String f : new String[]{"province_name", "city_name", "county_name", "office_address", "legal_person_name", "legal_person_phonenumber"}) {
                    name(r, "finance_id", "financeorg", f, "bank_" + f);
                    name(r, "guarantee_id", "guaranteecompany", f, "guarantee_" + f);
                }
                return r;
            }
            case "targetfinancelinkproject/pageListByBankId":
            case "targetfinancelinkproject/pageListByGuaranteeId": {
                // 合作项目: a bank's (a guarantor's) financings, each with its project's 中标金额
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject f : list(res, a, p, user, company)) rows.add(f.deepCopy());
                for (JsonObject r : rows) name(r, "project_id", "targetproject", "winning_bid_money", "winning_bid_money");
                return page(rows, p);
            }
            case "financeorg/pageListTargetOfMe": {
                // the banks that I follow up
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(r -> !str(r, "user_id").equals(user));
                return page(rows, p);
            }
            case "targetvisitrecord/insert":
            case "targetvisitrecord/update": {
                // A visit names what was visited, as the summaries show it; the visited is followed up from then on, last visited on its latest visit's date.
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                String[] t = VISITED.get(str(r, "busi_table"));
                JsonObject v = t == null ? null : table(t[0]).get(str(r, "busi_id"));
                if (v != null) {
                    r.addProperty(t[2], str(v, t[1]));
                    if (str(r, "visit_time").compareTo(str(v, "last_visit_time")) > 0) v.addProperty("last_visit_time", str(r, "visit_time"));
                    if (num(v, "visit_status", 0) == 0) v.addProperty("visit_status", "1");
                }
                name(r, "tracking_type", "dict", "dict_name", "tracking_type_name");
                return r;
            }
            case "targetvisitrecord/pageList": {
                // the visits of what is asked for by busi_id (a company, project, bank …): a visit that names none is no one's
                String of = p.has("jsonParam") ? str(JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject(), "busi_id") : "";
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(v -> !of.isEmpty() && !str(v, "busi_id").equals(of));
                return page(rows, p);
            }
            case "targetsuppliertransaction/insert":
            case "targetsuppliertransaction/update": {
                // a transaction names the target project and the person picked, as its rows show them
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                name(r, "project_id", "targetproject", "project_name", "project_name");
                name(r, "user_id", "user", "real_name", "user_name");
                return r;
            }
            case "targetcontacts/insert":
            case "targetcontacts/update": {
                // A contact names the company (project, bank …) it belongs to, as the summaries show it.
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                String[] t = VISITED.get(str(r, "busi_table"));
                if (t != null) name(r, "busi_id", t[0], t[1], t[2]);
                return r;
            }
            case "attach/listByBdAttachId": {
                // the files given under the attach id sent; none when it names none
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(f -> str(p, "bd_attach_id").isEmpty() || !str(f, "bd_attach_id").equals(str(p, "bd_attach_id")));
                return new Gson().toJsonTree(rows);
            }
            case "targetcontacts/list": {
                // the contacts of the company (or project, bank …) whose id the picker sends as company_pid
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(c -> str(p, "company_pid").matches("[^,]+") && !str(c, "busi_id").equals(str(p, "company_pid")));
                JsonArray r = new JsonArray();
                rows.forEach(r::add);
                return r;
            }
            case "targetcontacts/pageListSummary":
            case "targetcontacts/pageListContactsSattis": {
                // The name searched (busi_name_company) narrows each contact by its own company's (project's, bank's …) name, in each summary of contacts.
                String name = str(JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject(), "busi_name_company");
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(c -> !str(c, VISITED.getOrDefault(str(c, "busi_table"), new String[]{"", "", ""})[2]).contains(name));
                return page(rows, p);
            }
            case "targetcompany/pageListQueryMy":
            case "targetcompany/pageListQueryDept":
            case "targetcompany/pageListQueryCompany": {
                // The companies visited: by me, by my department's people, or by anyone of the company.
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(c -> table("targetvisitrecord").values().stream().noneMatch(v -> str(v, "busi_id").equals(str(c, "pid"))
                        && str(v, "busi_table").equals("t_s_target_company") && visitors(v).stream().anyMatch(u -> a.endsWith("my") ? u.equals(user)
                        : !a.endsWith("dept") || str(table("user").get(u), "org_id").equals(str(table("user").get(user), "org_id")))));
                return page(rows, p);
            }
            case "projectrequisitionform/insert":
            case "projectrequisitionform/update":
            case "projectspendcontract/insert":
            case "projectspendcontract/update": {
                // the project's name beside its id, as the lists and details show it
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                name(r, "project_id", "projectbaseinfo", "project_name", "project_name");
                return r;
            }
            case "projectrequisitionformdetail/insertBatchForPhone": {
                // Each material asked for, sent as one JSON array, is a row of the form (its pid names the budgeted material).
                JsonElement rows = p.get("wz_json");
                if (rows.isJsonPrimitive()) rows = JsonParser.parseString(rows.getAsString());
                for (JsonElement e : rows.getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    r.remove("pid");
                    insert(res, r, user, company);
                }
                return JsonNull.INSTANCE;
            }
            case "usermanagestatistics/pageListForUserManage": {
                // Each member of the company (of the department asked) with the month's attendance days, tasks and daily logs.
                JsonObject j = JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject();
                String month = (str(j, "year") + "-" + str(j, "month")).replaceFirst("-$", "");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject u : table("user").values()) {
                    if (!str(u, "company_id").equals(company) || !str(u, "real_name").contains(str(j, "user_name"))
                            || !str(j, "org_id").isEmpty() && !str(u, "org_id").equals(str(j, "org_id"))) continue;
                    JsonObject r = staffMonth(str(u, "pid"), month);
                    r.addProperty("user_id", str(u, "pid"));
                    r.addProperty("user_name", str(u, "real_name"));
                    r.addProperty("org_name", str(u, "org_name"));
                    rows.add(r);
                }
                return page(rows, p);
            }
            case "kaoqinstatistics/getKaoqinStatisticsByUserId":
            case "task/getTaskStatisticsByUserId":
            case "oalog/getLogStatisticsByUserId":
            case "checkuser/getCheckStatisticsByUserId":
                return staffMonth(str(p, "user_id"), (str(p, "year") + "-" + str(p, "month")).replaceFirst("-$", ""));
            case "projectstatistics/pageListForProjectJyStatistics":
            case "projectstatistics/pageListForProjectClCostStatistics":
            case "projectstatistics/pageListForProjectJfCostStatistics":
            case "projectstatistics/pageListForProjectManageStatistics":
            case "projectstatistics/pageListForProjectJdStatistics": {
                // the company's projects, each with the figures of what is stored for it
                List<JsonObject> rows = new ArrayList<>();
                String name = str(JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject(), "project_name");
                for (JsonObject pr : list("projectbaseinfo", a, new JsonObject(), user, company)) {
                    if (!str(pr, "project_name").contains(name)) continue;
                    JsonObject f = projectFigures(pr);
                    // the funds list weighs the indirect costs, the materials list the direct ones
                    if (a.contains("jfcost")) f.addProperty("yk_money_count", dbl(f, "indirect_cost_count") - dbl(f, "real_indirect_cost_count"));
                    rows.add(f);
                }
                return page(rows, p);
            }
            case "projectstatistics/getInContractStatisticsProjectId":
            case "projectstatistics/getOutContractStatisticsProjectId":
            case "projectstatistics/getCostAndProfitStatisticsByProjectId": {
                // the income or the outlay contracts' figures stand as the contract money and what was settled
                JsonObject f = projectFigures(find("projectbaseinfo", one("pid", str(p, "project_id"))));
                String side = a.startsWith("getin") ? "in" : "out";
                if (!a.contains("profit")) f.add("contract_money", f.get(side + "_contract_money"));
                if (!a.contains("profit")) f.add("real_money", f.get(side + "_money_count"));
                return f;
            }
            case "projectstatistics/pageListForProjectClProductCostStatistics": {
                // A project's budgeted materials, each with what the project's requisitions asked for of it.
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : list("projectdirectcost", a, p, user, company)) rows.add(materialFigures(d));
                return page(rows, p);
            }
            case "projectindirectcost/getRealIndirectCostByProjectId": {
                // each kind of the project's indirect costs, summed
                JsonObject r = new JsonObject();
                for (JsonObject c : list(res, a, one("project_id", str(p, "project_id")), user, company)) {
                    for (Map.Entry<String, JsonElement> e : c.entrySet()) {
                        if (e.getKey().startsWith("cost_")) r.addProperty(e.getKey(), dbl(r, e.getKey()) + dbl(c, e.getKey()));
                    }
                }
                return whole(r);
            }
            case "targetstatisuser/pageListStatis":
            case "targetstatisuser/pageListProjectFinancingStatis": {
                // The staff configured for the kind of statistics, each with their figures over the dates asked.
                JsonObject j = JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject s : list(res, a, one("statis_type", str(j, "statis_type")), user, company)) {
                    if (!str(s, "user_name").contains(str(j, "user_name")) || !str(s, "dept_names").contains(str(j, "dept_name"))) continue;
                    JsonObject r = s.deepCopy();
                    for (Map.Entry<String, JsonElement> e : staffFigures(str(s, "user_id"), str(j, "statis_type"), j).entrySet()) r.add(e.getKey(), e.getValue());
                    rows.add(r);
                }
                return page(rows, p);
            }
            case "targetstatisuser/getProjectExpandByID":
            case "targetstatisuser/getProjectFinancingByID":
                return staffFigures(str(p, "user_id"), str(p, "statis_type"), p);
            case "targetstatisuser/pageListVisitByUserId": {
                // the visits the member made over the dates asked, each naming what was visited
                JsonObject j = JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject v : visitsBy(str(j, "user_id"), j)) {
                    JsonObject r = v.deepCopy();
                    String[] t = VISITED.getOrDefault(str(v, "busi_table"), new String[]{"", "", "other_names"});
                    r.addProperty("busi_name", str(r, t[2]));
                    rows.add(r);
                }
                return page(rows, p);
            }
            case "targetstatisuser/pageListProjectExpand":
            case "targetstatisuser/pageListFinanceProjectExpand": {
                // the target projects the member follows up, with their visits
                String u = str(JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject(), "user_id");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : list("targetproject", a, one("user_id", u), user, company)) {
                    JsonObject r = t.deepCopy();
                    r.addProperty("unit_name", str(t, "company_name"));
                    r.addProperty("visit_count", table("targetvisitrecord").values().stream().filter(v -> str(v, "busi_id").equals(str(t, "pid"))).count());
                    rows.add(r);
                }
                return page(rows, p);
            }
            case "ecompany/qualifiedPageListForPhone":
            case "ecompany/selectSupplierPageList": {
                // The suppliers of the platform (company type 5): those my company has qualified, or those it has not yet.
                List<JsonObject> rows = new ArrayList<>();
                JsonObject j = JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject();
                for (JsonObject c : table(res).values()) {
                    boolean qualified = table("qualifiedsupplier").values().stream().anyMatch(q -> str(q, "supplier_id").equals(str(c, "pid")) && str(q, "company_id").equals(company));
                    if (str(c, "company_type").equals("5") && qualified == a.startsWith("qualified") && (str(c, "company_name") + str(c, "person_name")).contains(str(j, "company_name"))) rows.add(c);
                }
                return page(rows, p);
            }
            case "qualifiedsupplier/insertBatch":
                // my company qualifies each supplier sent
                for (String id : str(p, "supplier_id").split(",")) insert(res, one("supplier_id", id), user, company);
                return JsonNull.INSTANCE;
            case "kaoqinuserdate/getKaoqinCountByUserId":
                return kaoqinCount(str(p, "user_id"), str(p, "kaoqin_month"));
            case "kaoqinuserdate/pageListOfKaoqinCount": {
                // each member of the company found by the name searched, with the counts of his days of the month
                JsonObject j = JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject u : table("user").values()) {
                    if (!str(u, "company_id").equals(company) || !str(u, "real_name").contains(str(j, "user_name"))) continue;
                    JsonObject r = kaoqinCount(str(u, "pid"), str(j, "kaoqin_month"));
                    r.addProperty("user_id", str(u, "pid"));
                    r.addProperty("user_name", str(u, "real_name"));
                    rows.add(r);
                }
                rows.sort((x, y) -> str(x, "user_name").compareTo(str(y, "user_name")));
                return page(rows, p);
            }
            case "kaoqinuserdate/pageListMyOfException": {
                // my days of the month neither normal nor rest, with their weekday (1 Monday); appealed once an appeal names the day
                String month = str(JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject(), "kaoqin_month");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : list(res, a, p, user, company)) {
                    if (!str(d, "user_id").equals(user) || !str(d, "kaoqin_date").startsWith(month) || num(d, "kaoqin_result", 0) < 2) continue;
                    JsonObject r = d.deepCopy();
                    r.addProperty("what_day", String.valueOf(java.time.LocalDate.parse(str(d, "kaoqin_date")).getDayOfWeek().getValue()));
                    for (JsonObject o : table("applyapproval").values()) {
                        if (str(o, "kaoqin_user_date_id").equals(str(d, "pid"))) r.addProperty("is_abnormal", "1");
                    }
                    rows.add(r);
                }
                return page(rows, p);
            }
            case "notice/pageListOfPass": {
                // the passed notices sent to the user (a recipient's row in oalogsenduser), each with whether the user has read it
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject n : list(res, a, p, user, company)) {
                    if (!str(n, "audit_state").equals("pass")) continue;
                    JsonObject r = n.deepCopy();
                    for (JsonObject o : table("oalogsenduser").values()) {
                        if (str(o, "busi_id").equals(str(n, "pid")) && str(o, "send_user_id").equals(user)) r.add("read_status", o.get("read_status"));
                    }
                    if (r.has("read_status")) rows.add(r);
                }
                return page(rows, p);
            }
            case "notice/pageList":
            case "oalog/pageList": {
                // my notices and my logs: those the user wrote
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(r -> !str(r, "creator").equals(user));
                return page(rows, p);
            }
            case "oalog/pageListOfSendMe":
            case "oalogsenduser/pageListOfApprovalForPhone": {
                // the copies sent to the user (busi_id names what was sent): of logs, or of requests (those of an apply_type)
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : list("oalogsenduser", a, p, user, company)) {
                    if (res.equals("oalog") ? str(o, "busi_table").equals("oalog") : o.has("apply_type")) rows.add(o);
                }
                return page(rows, p);
            }
            case "oalogsenduser/insertNoticeReadRecord":
                for (JsonObject o : table(res).values()) {
                    if (str(o, "busi_id").equals(str(p, "pid")) && str(o, "send_user_id").equals(user)) o.addProperty("read_status", "1");
                }
                return JsonNull.INSTANCE;
            case "kaoqinrule/insert":
            case "kaoqinrule/update": {
                // a rule's Wi-Fi, places and work times come as JSON strings, and are kept as the lists its screens read
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                stamp(r, "data_status", "1"); // a rule is in force (启用) until voided (updateDisable)
                for (String[] l : new String[][]{{"wifi_jsonstring", "wifiList"}, {"address_jsonstring", "addressList"}, {"work_time_jsonstring", "workTimeList"}}) {
                    if (!str(p, l[0]).isEmpty()) r.add(l[1], JsonParser.parseString(str(p, l[0])));
                }
                if (!str(p, "work_time_jsonstring").isEmpty()) r.addProperty("kaoqin_count", r.getAsJsonArray("workTimeList").size()); // in and out once a work time
                return r;
            }
            case "kaoqinrule/pageList": {
                // Each rule with the number of its staff (user_ids).
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject k : list(res, a, p, user, company)) {
                    JsonObject r = k.deepCopy();
                    r.addProperty("user_count", str(k, "user_ids").isEmpty() ? 0 : str(k, "user_ids").split(",").length);
                    rows.add(r);
                }
                return page(rows, p);
            }
            case "kaoqinrule/getByUserId": {
                // the rule whose staff (user_ids) hold the user named by creator; a voided one (updateDisable) holds no one
                String who = str(p, "creator");
                p.remove("creator");
                for (JsonObject k : list(res, a, p, user, company)) {
                    if (!("," + str(k, "user_ids") + ",").contains("," + who + ",") || str(k, "data_status").equals("0")) continue;
                    JsonObject r = k.deepCopy();
                    r.addProperty("today", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    return r;
                }
                throw new Fail("1", "未配置考勤规则");
            }
            case "targetproject/pageListProjectAnalysis": {
                // The analysis: the target projects counted by region, and those won counted by their winner's side
                // (local or from elsewhere) and, of each side, by the winner's nature (state-owned or private).
                Map<String, JsonObject> regions = new LinkedHashMap<>();
                JsonObject j = JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject();
                for (JsonObject t : list(res, a, p, user, company)) {
                    if (!wonWithin(t, j)) continue;
                    JsonObject r = regions.computeIfAbsent(str(t, "province") + "," + str(t, "city") + "," + str(t, "county"), k -> {
                        JsonObject o = new JsonObject();
                        for (String f : new String[]{"province", "city", "county", "province_name", "city_name", "county_name"}) o.addProperty(f, str(t, f));
                        for (String f : new String[]{"project", "local_winning_bid", "field_winning_bid", "local_central_winning_bid",
                                "field_central_winning_bid", "local_civil_winning_bid", "field_civil_winning_bid"}) o.addProperty(f + "_count", 0);
                        return o;
                    });
                    JsonObject w = winner(t);
                    List<String> counted = new ArrayList<>(Arrays.asList("project"));
                    if (w.has("is_local")) {
                        String side = str(w, "is_local").equals("1") ? "local" : "field";
                        counted.add(side + "_winning_bid");
                        if (str(w, "nature_kind").equals("1")) counted.add(side + "_central_winning_bid");
                        if (str(w, "nature_kind").equals("2")) counted.add(side + "_civil_winning_bid");
                    }
                    for (String f : counted) r.addProperty(f + "_count", r.get(f + "_count").getAsInt() + 1);
                }
                return page(new ArrayList<>(regions.values()), p);
            }
            case "targetproject/pageListProjectAnalysisList": {
                // A region's target projects, each with its construction company's region and nature; the side of the
                // winner asked for (is_local) picks projects won, the nature asked for (company_nature, by its kind) their companies.
                JsonObject j = JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : list(res, a, p, user, company)) {
                    JsonObject w = winner(t);
                    if (!wonWithin(t, j)) continue;
                    if (!str(j, "is_local").isEmpty() && !str(j, "is_local").equals(str(w, "is_local"))
                            || !str(j, "company_nature").isEmpty() && !str(j, "company_nature").equals(str(w, "nature_kind"))) continue;
                    rows.add(w);
                }
                return page(rows, p);
            }
            case "enquirydetail/pageListOfShopCart": {
                // The cart: each line of the enquiry with the offers bought on it (buy_num above 0) and their amounts.
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : list(res, a, p, user, company)) {
                    JsonArray offers = new JsonArray();
                    for (JsonObject o : table("offerdetail").values()) {
                        double n = str(o, "buy_num").isEmpty() ? 0 : Double.parseDouble(str(o, "buy_num"));
                        if (!str(o, "list_detail_id").equals(str(d, "pid")) || n <= 0) continue;
                        JsonObject c = o.deepCopy();
                        c.addProperty("amount_of_purchase", n * Double.parseDouble(str(o, "unit_price")));
                        offers.add(c);
                    }
                    JsonObject r = d.deepCopy();
                    r.add("offerDetailList", offers);
                    if (offers.size() > 0) rows.add(r);
                }
                return page(rows, p);
            }
            case "certificationborrow/insert":
            case "certificationborrow/update": {
                // The certificates borrowed (jsonString, their ids comma-joined) are the borrow's relations, as its detail reads them.
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                if (!p.has("jsonString")) return r;
                table("certificationborrowrelation").values().removeIf(o -> str(o, "borrow_id").equals(str(r, "pid")));
                for (String id : str(p, "jsonString").split(",")) {
                    JsonObject c = table("certification").get(id);
                    if (c == null) continue;
                    JsonObject b = c.deepCopy();
                    b.remove("pid");
                    b.addProperty("certification_id", id);
                    b.addProperty("borrow_id", str(r, "pid"));
                    insert("certificationborrowrelation", b, user, company);
                }
                return r;
            }
            case "catalogdatainfo/pageList":
            case "catalogdatainfo/pageListByCatalogId": {
                // The files (of the catalogue opened, not of those whose id holds its id), each naming its catalogue.
                String catalog = a.endsWith("catalogid") ? str(JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject(), "catalog_id") : null;
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject f : list(res, a, p, user, company)) {
                    if (catalog != null && !str(f, "catalog_id").equals(catalog)) continue;
                    rows.add(f.deepCopy());
                    name(rows.get(rows.size() - 1), "catalog_id", "cataloginfo", "catalog_name", "catalog_name");
                }
                return page(rows, p);
            }
            case "vehicleapply/insert":
            case "vehicleapply/update":
                nameVehicle(p);
                if (a.equals("insert")) p.addProperty("is_use", "2"); // not yet taken by a use (选择车辆申请单 asks for is_use 2)
                return a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
            case "vehiclebasic/insert":
            case "vehiclebasic/update": {
                // A car names the type, fuel and licence it picks (dict ids), as its detail shows them.
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                name(r, "type", "dict", "dict_name", "type_name");
                name(r, "fuel_type", "dict", "dict_name", "fuel_type_name");
                name(r, "driving_license", "dict", "dict_name", "driving_license_name");
                return r;
            }
            case "vehicleapply/queryApplysByVehicleId": {
                // the car's applications it may go out on: passed and not yet taken by a use, as 选择车辆申请单 lists them
                JsonArray rows = new JsonArray();
                for (JsonObject r : list(res, a, p, user, company))
                    if (str(r, "data_status").equals("pass") && str(r, "is_use").equals("2")) rows.add(r);
                return rows;
            }
            case "vehicleuse/insert":
            case "vehicleuse/update": {
                // Taking a car out puts it in use and takes its application (is_use 1: no longer free); its return (a
                // return time) leaves it idle again at the mileage it came back with, and names who returned it.
                nameVehicle(p);
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                name(r, "in_user_id", "user", "real_name", "in_user_name");
                JsonObject car = table("vehiclebasic").get(str(r, "vehicle_id")), apply = table("vehicleapply").get(str(r, "apply_id"));
                if (car != null) car.addProperty("vehicle_status", str(r, "in_time").isEmpty() ? "1" : "2");
                if (car != null && !str(r, "in_time").isEmpty()) car.addProperty("mileage", str(r, "in_mileage_library"));
                if (apply != null) apply.addProperty("is_use", "1");
                return r;
            }
            case "vehiclemaintain/insert":
            case "vehiclemaintain/update": {
                // A car's upkeep record (each tab of 车辆维保) names the 发生人 and the 维修人 it gives by id.
                JsonObject r = a.equals("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                name(r, "happen_user_id", "user", "real_name", "happen_user_name");
                name(r, "repair_user_id", "user", "real_name", "repair_user_name");
                return r;
            }
            case "vehicleuse/getByVehicleId": {
                // The car's use that has not come back yet (no return time), or none.
                JsonObject out = null;
                for (JsonObject u : list(res, a, p, user, company)) if (str(u, "in_time").isEmpty()) out = u;
                return out == null ? JsonNull.INSTANCE : out;
            }
            case "vehiclebasic/pageListMy": {
                // my cars: those I am responsible for
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(r -> !str(r, "user_id").equals(user));
                return page(rows, p);
            }
            case "companyinvoice/updateSelectiveByCompanyId": {
                // the company's invoice title, found by its company
                List<JsonObject> rows = list(res, a, one("company_id", str(p, "company_id")), user, company);
                if (rows.isEmpty()) throw new Fail("1", "记录不存在：" + str(p, "company_id"));
                p.addProperty("pid", str(rows.get(0), "pid"));
                return change(res, a, p, user);
            }
            case "goods/insert":
            case "goodsuser/insert":
            case "goodsuser/insertReceive":
            case "goodsuser/insertInStock": {
                // A fixed asset is in use once taken out and idle once given back; a consumable's stock
                // is what was put in less what was taken out.
                JsonObject r = insert(res, p, user, company);
                JsonObject g = res.equals("goods") ? r : table("goods").get(str(r, "goods_id"));
                if (g == null) return r;
                // New goods are also their first stock-in record (no receiver yet); each record names its
                // goods, its count and its people and departments.
                JsonObject rec = r;
                if (res.equals("goods")) {
                    rec = r.deepCopy();
                    rec.remove("pid");
                    rec.addProperty("goods_id", str(r, "pid"));
                    rec.addProperty("record_type", "1");
                    rec = insert("goodsuser", rec, user, company);
                }
                stamp(rec, "goods_name", str(g, "product_name"));
                stamp(rec, "product_type", str(g, "product_type"));
                stamp(rec, "product_num", str(g, "product_type").equals("1") ? "1" : str(rec, "total_num"));
                for (String k : new String[]{"user", "dept", "receive_user", "receive_dept"}) {
                    boolean person = k.endsWith("user");
                    stamp(rec, k + "_name", str(table(person ? "user" : "org").get(str(rec, k + "_id")), person ? "real_name" : "org_name"));
                }
                if (str(g, "product_type").equals("1")) {
                    if (!res.equals("goods")) g.addProperty("state", a.equals("insert") ? "2" : "1");
                } else {
                    int n = res.equals("goods") ? 0 : num(r, "product_num", 0);
                    String f = a.equals("insertinstock") ? "total_num" : "use_num";
                    g.addProperty(f, num(g, f, 0) + n);
                    g.addProperty("product_num", num(g, "total_num", 0) - num(g, "use_num", 0));
                }
                return r;
            }
            case "goods/pageListFixedGoodsStatis": {
                // Fixed assets counted by type: idle, in use, scrapped and in all.
                Map<String, JsonObject> types = new LinkedHashMap<>();
                for (JsonObject g : list(res, a, p, user, company)) {
                    if (!str(g, "product_type").equals("1")) continue;
                    JsonObject t = types.computeIfAbsent(str(g, "type_id"), k -> one("type_id", k));
                    t.addProperty("type_name", str(table("dict").get(str(g, "type_id")), "dict_name"));
                    String[] f = {"count", "xz_count", "sy_count", "bf_count"};
                    for (int i = 0; i < f.length; i++) {
                        boolean counts = i == 0 || str(g, "state").equals(String.valueOf(i));
                        t.addProperty(f[i], num(t, f[i], 0) + (counts ? 1 : 0));
                    }
                }
                return page(new ArrayList<>(types.values()), p);
            }
            case "goods/pageListConsumeGoodsStatis": {
                // Consumables counted by type: used, in stock and in all.
                Map<String, JsonObject> types = new LinkedHashMap<>();
                for (JsonObject g : list(res, a, p, user, company)) {
                    if (!str(g, "product_type").equals("2")) continue;
                    JsonObject t = types.computeIfAbsent(str(g, "type_id"), k -> one("type_id", k));
                    t.addProperty("type_name", str(table("dict").get(str(g, "type_id")), "dict_name"));
                    String[][] f = {{"sy_count", "use_num"}, {"kc_count", "product_num"}, {"count", "total_num"}};
                    for (String[] c : f) t.addProperty(c[0], num(t, c[0], 0) + num(g, c[1], 0));
                }
                return page(new ArrayList<>(types.values()), p);
            }
            case "catalogdatapower/queryPowerCount":
            case "catalogdatapower/queryUserPower": {
                // A user maintains a catalog (or file) when among its maintainers, and sees it when among either.
                JsonObject c = table("cataloginfo").get(str(p, "busi_id"));
                if (c == null) c = table("catalogdatainfo").get(str(p, "catalogData_id"));
                boolean maintains = Arrays.asList(str(c, "user_ids").split(",")).contains(user);
                JsonObject r = new JsonObject();
                r.addProperty("is_maintain", maintains ? 1 : 0);
                r.addProperty("is_see", maintains || Arrays.asList(str(c, "ck_user_ids").split(",")).contains(user) ? 1 : 0);
                return r;
            }
            case "projectusercheckin/pageListOfAdd": {
                // A day's sheet: a row for each member of the group, with the hours saved for them that day.
                List<JsonObject> rows = new ArrayList<>();
                JsonObject jp = JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject();
                String group = str(jp, "group_id");
                for (JsonObject u : list("projectgroupuser", a, one("group_id", group), user, company)) {
                    JsonObject r = new JsonObject();
                    for (JsonObject c : table("projectusercheckin").values()) {
                        if (str(c, "group_user_id").equals(str(u, "pid")) && str(c, "check_in_date").equals(str(jp, "check_in_date"))) r = c.deepCopy();
                    }
                    r.addProperty("group_user_id", str(u, "pid"));
                    r.addProperty("user_name", str(u, "user_name"));
                    rows.add(r);
                }
                return page(rows, p);
            }
            case "projectusercheckin/pageListOfCheck": {
                // The team's day: the check-ins of that date whose member belongs to the team.
                String group = str(JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject(), "group_id");
                List<JsonObject> rows = list(res, a, p, user, company);
                rows.removeIf(c -> group.isEmpty() || !str(c, "group_id").equals(group)
                        && !str(table("projectgroupuser").get(str(c, "group_user_id")), "group_id").equals(group));
                return page(rows, p);
            }
            case "projectusercheckin/insertBatch": {
                // Each member's hours of the day, sent as one JSON array.
                JsonElement rows = p.get("checkInJsonString");
                if (rows.isJsonPrimitive()) rows = JsonParser.parseString(rows.getAsString());
                for (JsonElement r : rows.getAsJsonArray()) insert(res, r.getAsJsonObject(), user, company);
                return JsonNull.INSTANCE;
            }
            case "projectgroup/pageList": {
                // Each team with its head (the members who manage it), its number of members and the days its members were checked in.
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject g : list(res, a, p, user, company)) {
                    JsonObject r = g.deepCopy();
                    List<String> members = new ArrayList<>(), heads = new ArrayList<>();
                    for (JsonObject m : table("projectgroupuser").values()) {
                        if (!str(m, "group_id").equals(str(g, "pid"))) continue;
                        members.add(str(m, "pid"));
                        if (str(m, "is_manager").equals("1")) heads.add(str(m, "user_name"));
                    }
                    Set<String> days = new HashSet<>();
                    for (JsonObject c : table("projectusercheckin").values()) {
                        if (members.contains(str(c, "group_user_id")) || str(c, "group_id").equals(str(g, "pid"))) days.add(str(c, "check_in_date"));
                    }
                    r.addProperty("manager_name", String.join(",", heads));
                    r.addProperty("user_count", members.size());
                    r.addProperty("do_days", days.size());
                    rows.add(r);
                }
                return page(rows, p);
            }
            case "projectgroup/pageListOfHistoryKaoqin": {
                // The group's sheets, one a day, each naming the group's head (the members who manage it).
                String group = str(JsonParser.parseString(str(p, "jsonParam")).getAsJsonObject(), "pid");
                List<String> heads = new ArrayList<>();
                for (JsonObject m : table("projectgroupuser").values()) {
                    if (str(m, "group_id").equals(group) && str(m, "is_manager").equals("1")) heads.add(str(m, "user_name"));
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject k : list("projectgroupkaoqin", a, one("group_id", group), user, company)) {
                    JsonObject r = k.deepCopy();
                    r.addProperty("manager_name", String.join(",", heads));
                    rows.add(r);
                }
                return page(rows, p);
            }
            case "projectqualityproblem/queryMyProjectList": {
                // The projects a quality problem can be raised on: the company's approved ones, each naming itself as project_id.
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : list("projectbaseinfo", a, new JsonObject(), user, company)) {
                    if (!str(o, "save_status").equals("pass")) continue;
                    JsonObject r = o.deepCopy();
                    r.addProperty("project_id", str(o, "pid"));
                    rows.add(r);
                }
                return new Gson().toJsonTree(rows);
            }
            case "projectqualityproblem/addFeedback": {
                // The one responsible answers the problem: it is fed back, not a new problem.
                JsonObject r = change(res, a, p, user);
                r.addProperty("feedback_state", "1");
                return r;
            }
            case "projectrolemenu/listMenuChooseByRoleId": {
                // The project tab's menu items, each chosen when the role holds it.
                JsonArray r = new JsonArray();
                for (JsonElement tab : menu) {
                    if (!str(tab.getAsJsonObject(), "menu_code").equals("saas_project")) continue;
                    for (JsonElement g : tab.getAsJsonObject().getAsJsonArray("childMenuList")) {
                        for (JsonElement m : g.getAsJsonObject().getAsJsonArray("childMenuList")) {
                            JsonObject o = new JsonObject();
                            o.addProperty("menu_id", str(m.getAsJsonObject(), "menu_code"));
                            o.addProperty("menu_name", str(m.getAsJsonObject(), "menu_name"));
                            o.addProperty("is_choose", list(res, a, one("menu_id", str(o, "menu_id")), user, company).stream()
                                    .anyMatch(c -> str(c, "role_id").equals(str(p, "role_id"))) ? "1" : "0");
                            r.add(o);
                        }
                    }
                }
                return r;
            }
            case "projectrolemenu/batchInsert": {
                // The role's menus become the ones sent.
                table(res).values().removeIf(c -> str(c, "role_id").equals(str(p, "role_id")));
                for (String id : str(p, "menu_id").split(",")) insert(res, one("menu_id", id), user, company).addProperty("role_id", str(p, "role_id"));
                return JsonNull.INSTANCE;
            }
            case "orguser/changeOrg": {
                // The member leaves old_org_id for org_id: the membership and the member's record name the new department.
                JsonObject o = find("org", one("pid", str(p, "org_id")));
                List<JsonObject> rows = new ArrayList<>(table(res).values());
                rows.add(table("user").get(str(p, "user_id")));
                for (JsonObject m : rows) {
                    if (m == null || !str(m, "user_id").equals(str(p, "user_id")) || !str(m, "org_id").equals(str(p, "old_org_id"))) continue;
                    m.addProperty("org_id", str(o, "pid"));
                    m.addProperty("org_name", str(o, "org_name"));
                }
                return JsonNull.INSTANCE;
            }
            case "orguser/partOrg": {
                // The member keeps their department and takes a part-time post in org_id: a membership that is not the main one.
                JsonObject o = find("org", one("pid", str(p, "org_id"))), m = one("user_id", str(p, "user_id"));
                m.addProperty("org_id", str(o, "pid"));
                m.addProperty("org_name", str(o, "org_name"));
                m.addProperty("audit_status", "2");
                m.addProperty("is_main", "0");
                m = insert(res, m, user, str(o, "company_id"));
                m.addProperty("org_user_id", str(m, "pid"));
                return JsonNull.INSTANCE;
            }
            case "user/listByOrgIdForPhone": {
                // A department's people: those whose record names it, then those with a part-time post in it.
                JsonArray r = new JsonArray();
                List<JsonObject> rows = list(res, a, p, user, company);
                for (JsonObject u : rows) r.add(u);
                for (JsonObject u : table(res).values()) if (!rows.contains(u) && postedIn(u, str(p, "org_id")) != null) r.add(postedIn(u, str(p, "org_id")));
                for (JsonObject u : projectPeople(str(p, "org_id"))) r.add(u);
                return r;
            }
            case "user/listByOrgIdDiguiByProjectId": {
                // a project's people, org_id naming the project
                return new Gson().toJsonTree(projectPeople(str(p, "org_id")));
            }
            case "user/insertForPhone":
            case "user/updateForPhone":
            case "user/updateUserPower": {
                // A member's roles are sent by id (role_id, comma-joined); their names are kept beside them, as the form shows them.
                JsonObject r = a.startsWith("insert") ? insert(res, p, user, company) : change(res, a, p, user);
                // a member added here is a user as a registered one is (user_id), named in the department added to
                stamp(r, "user_id", str(r, "pid"));
                name(r, "org_id", "org", "org_name", "org_name");
                List<String> names = new ArrayList<>();
                for (String id : str(r, "role_id").split(",")) if (table("role").containsKey(id)) names.add(str(table("role").get(id), "role_name"));
                r.addProperty("role_name", String.join(",", names));
                r.addProperty("pinyin_first_name", initial(str(r, "real_name")));
                return r;
            }
            case "org/getMaxOrderNoByParentId":
                return new Gson().toJsonTree(list(res, a, p, user, company).size() + 1);
            case "user/updatePasswordForPhone":
                if (!str(p, "old_password").equals(passwords.get(user))) throw new Fail("1", "原密码错误");
                passwords.put(user, str(p, "newpassword"));
                return table("user").get(user);
            case "user/updateCellphoneForPhone": {
                JsonObject u = table("user").get(user);
                checkCode(str(u, "cellphone"), str(p, "old_check_code"));
                checkCode(str(p, "new_cellphone"), str(p, "new_check_code"));
                u.addProperty("cellphone", str(p, "new_cellphone"));
                u.addProperty("username", str(p, "new_cellphone"));
                return u;
            }
        }
        if (a.contains("pagelist") || a.indexOf("query") > 0) return page(list(res, a, p, user, company), p);
        if (a.contains("count")) {
            JsonObject r = new JsonObject();
            r.addProperty("count", list(res, a, p, user, company).size());
            return r;
        }
        if (a.startsWith("batchupdate")) {
            // A batch update may send its rows as a JSON array in a *_json field: each row is changed by its pid.
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                if (!e.getKey().endsWith("_json")) continue;
                JsonElement rows = e.getValue().isJsonArray() ? e.getValue() : JsonParser.parseString(str(p, e.getKey()));
                for (JsonElement row : rows.getAsJsonArray()) change(res, a, row.getAsJsonObject(), user);
                return JsonNull.INSTANCE;
            }
        }
        if (a.matches("(update|batchupdate|check|cancel|approve|reback|pass|reject|confirm|change|part).*")) {
            return change(res, a, p, user);
        }
        if (a.matches("(insert|add|save|batch|create|apply).*")) return insert(res, p, user, company);
        if (a.startsWith("delete")) {
            for (String id : id(res, p).split(",")) {
                if (table(res).remove(id.trim()) == null) throw new Fail("1", "记录不存在：" + id);
                unsend(id.trim());
            }
            return JsonNull.INSTANCE;
        }
        if (a.startsWith("getmax")) {
            String field = act.substring(6).replaceFirst("By[A-Z].*", "").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
            int max = 0;
            for (JsonObject o : list(res, a, p, user, company)) max = Math.max(max, num(o, field, 0));
            return new com.google.gson.JsonPrimitive(max);
        }
        if (a.matches("get\\w+code")) {
            JsonObject r = new JsonObject();
            String field = act.substring(3).replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
            r.addProperty(field, res.toUpperCase() + new SimpleDateFormat("yyyyMMdd").format(new Date()) + newId());
            r.addProperty("create_time", now());
            // the material requisition screens read their new code as apply_list_code
            if (res.equals("projectrequisitionform")) r.addProperty("apply_list_code", str(r, field));
            r.addProperty(field.replaceFirst("_code$", "_date"), now().substring(0, 10));
            return r;
        }
        String noun = act.replaceFirst("^(get|query|select)", "").replaceFirst("(By|Of|For|With)[A-Z].*", "");
        // the area tree is always answered as a list, also when asked for by an id
        if (a.contains("list") || res.equals("area") || a.matches("(todo|done|my).*")
                || a.matches("(get|query|select).*") && noun.endsWith("s") && !noun.endsWith("ss") && !noun.endsWith("tics")) {
            JsonArray r = new JsonArray();
            for (JsonObject o : list(res, a, p, user, company)) r.add(o);
            return r;
        }
        JsonObject r = find(res, p);
        if (r != null) return r;
        List<JsonObject> l = list(res, a, p, user, company);
        return l.isEmpty() ? JsonNull.INSTANCE : l.get(0);
    }

    /**
     * Each day a member (or the user alone) punched, signed in the field, visited or wrote a daily log, in the dates
     * and by the name and department asked for: the punch times, the visits counted, the log's work, and the day's
     * assessment (a row kept for the day, made when first listed).
     */
    private List<JsonObject> efficiency(String who, JsonObject jp, String company) {
        Map<String, JsonObject> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject u : table("user").values()) {
            if (!str(u, "company_id").equals(company) || !who.isEmpty() && !who.equals(str(u, "pid"))
                    || !str(u, "real_name").contains(str(jp, "user_name")) || !str(u, "org_name").contains(str(jp, "dept_name"))) continue;
            String id = str(u, "pid");
            java.util.function.Function<String, JsonObject> day = date -> days.computeIfAbsent(date + "," + id, k -> {
                JsonObject r = one("user_id", id);
                for (JsonObject s : table("achievementsStatistics").values()) {
                    if (str(s, "user_id").equals(id) && str(s, "kaoqin_date").equals(date)) r = s;
                }
                if (!r.has("pid")) {
                    r.addProperty("kaoqin_date", date);
                    r = insert("achievementsStatistics", r, null, company);
                }
                r = r.deepCopy();
                r.addProperty("user_name", str(u, "real_name"));
                r.addProperty("dept_name", str(u, "org_name"));
                r.addProperty("visitRecordCount", 0);
                return r;
            });
            for (JsonObject k : table("kaoqinrecord").values()) {
                if (!str(k, "user_id").equals(id) || str(k, "kaoqin_date").isEmpty()) continue;
                JsonObject r = day.apply(str(k, "kaoqin_date"));
                String f = str(k, "kaoqin_type").equals("2") ? "external_time" : "within_time";
                r.addProperty(f, (str(r, f).isEmpty() ? "" : str(r, f) + "\n") + str(k, "kaoqin_time").substring(11, 16) + " " + str(k, "kaoqin_address"));
            }
            for (JsonObject v : table("targetvisitrecord").values()) {
                if (!Arrays.asList(str(v, "visit_people_ids").split(",")).contains(id) || str(v, "visit_time").length() < 10) continue;
                JsonObject r = day.apply(str(v, "visit_time").substring(0, 10));
                r.addProperty("visitRecordCount", num(r, "visitRecordCount", 0) + 1);
            }
            for (JsonObject l : table("oalog").values()) {
                if (!str(l, "creator").equals(id) || !str(l, "log_type").equals("1")) continue;
                day.apply((str(l, "log_date").isEmpty() ? str(l, "create_time") : str(l, "log_date")).substring(0, 10)).addProperty("day_content", str(l, "finish_task"));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : days.values()) {
            String date = str(r, "kaoqin_date");
            if (date.compareTo(str(jp, "kaoqin_date")) >= 0 && (str(jp, "end_date").isEmpty() || date.compareTo(str(jp, "end_date")) <= 0)) rows.add(r);
        }
        return rows;
    }

    /** A project's people (none when the id names no project): its manager and the company's users authorised to it. */
    private List<JsonObject> projectPeople(String projectId) {
        JsonObject project = table("projectbaseinfo").get(projectId);
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject u : project == null ? new ArrayList<JsonObject>() : table("user").values()) {
            boolean member = str(u, "pid").equals(str(project, "project_manager_id"));
            for (JsonObject m : table("projectlinkman").values()) member |= str(m, "project_id").equals(projectId) && str(m, "user_id").equals(str(u, "pid"));
            if (member) people.add(u);
        }
        return people;
    }

    /**
     * The target project with its construction company (company_pid) beside it: the company's region and nature by name,
     * and the nature's kind (its dict_code, as MapConstants.getCompanyNature keys it: 1 state-owned, 2 private); once the
     * project is won (its win time given), is_local: 1 when the company lies in the project's region, 2 when not.
     */
    private JsonObject winner(JsonObject t) {
        JsonObject r = t.deepCopy(), c = table("targetcompany").get(str(t, "company_pid"));
        if (c == null) return r;
        boolean local = true;
        for (String f : new String[]{"province", "city", "county"}) {
            local &= str(t, f).isEmpty() || str(t, f).equals(str(c, f));
            r.addProperty("company_" + f + "_name", str(c, f + "_name"));
        }
        JsonObject nature = table("dict").get(str(c, "nature"));
        r.addProperty("company_nature", str(nature, "dict_name"));
        r.addProperty("nature_kind", str(nature, "dict_code"));
        if (!str(t, "winning_bid_time").isEmpty()) r.addProperty("is_local", local ? "1" : "2");
        return r;
    }

    /**
     * Whether the target project was won within the bounds the filter asks: its amount (万元) between
     * start_/end_winning_bid_money as numbers, its win time between start_/end_winning_bid_time as dates, in
     * winning_bid_year. A project without the amount or the time is outside any bound asked on it.
     */
    private static boolean wonWithin(JsonObject t, JsonObject j) {
        String money = str(t, "winning_bid_money"), time = str(t, "winning_bid_time");
        java.time.LocalDate won = time.matches("\\d{4}-\\d{2}-\\d{2}.*") ? java.time.LocalDate.parse(time.substring(0, 10)) : null;
        String from = str(j, "start_winning_bid_time"), to = str(j, "end_winning_bid_time"), year = str(j, "winning_bid_year");
        return (str(j, "start_winning_bid_money").isEmpty() || !money.isEmpty() && dbl(t, "winning_bid_money") >= dbl(j, "start_winning_bid_money"))
                && (str(j, "end_winning_bid_money").isEmpty() || !money.isEmpty() && dbl(t, "winning_bid_money") <= dbl(j, "end_winning_bid_money"))
                && (from.isEmpty() || won != null && !won.isBefore(java.time.LocalDate.parse(from)))
                && (to.isEmpty() || won != null && !won.isAfter(java.time.LocalDate.parse(to)))
                && (year.isEmpty() || won != null && String.valueOf(won.getYear()).equals(year));
    }

    /** Gives the record the name of what its field names by id, when that is stored. */
    private void name(JsonObject r, String field, String table, String nameField, String as) {
        JsonObject o = table(table).get(str(r, field));
        if (o != null) r.addProperty(as, str(o, nameField));
    }

    /** The name of the area with the id, in the area tree (each area lists those under it), or "". */
    private static String areaName(String id, Iterable<? extends JsonElement> areas) {
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            if (!id.isEmpty() && str(a, "pid").equals(id)) return str(a, "area_name");
            String n = a.has("list") && a.get("list").isJsonArray() ? areaName(id, a.getAsJsonArray("list")) : "";
            if (!n.isEmpty()) return n;
        }
        return "";
    }

    /** The user's days of the month, counted by their result (1 normal .. 8 overtime), and the field days. */
    private JsonObject kaoqinCount(String user, String month) {
        String[] keys = {"", "normal", "be_late", "leave_early", "absenteeism_half", "absenteeism_one", "leave_day", "days_off", "overtime"};
        int[] count = new int[keys.length + 1];
        for (JsonObject d : table("kaoqinuserdate").values()) {
            if (!str(d, "user_id").equals(user) || !str(d, "kaoqin_date").startsWith(month)) continue;
            count[Math.max(0, Math.min(keys.length - 1, num(d, "kaoqin_result", 0)))]++;
            if (str(d, "kaoqin_type").equals("2")) count[keys.length]++;
        }
        JsonObject r = new JsonObject();
        for (int i = 1; i < keys.length; i++) r.addProperty(keys[i], count[i]);
        r.addProperty("waiqin", count[keys.length]);
        return r;
    }

    /** An area with the areas under it, each in its list. */
    private JsonObject areaTree(JsonObject area) {
        JsonObject r = area.deepCopy();
        JsonArray under = new JsonArray();
        for (JsonObject o : table("area").values()) if (str(o, "parent_id").equals(str(area, "pid"))) under.add(areaTree(o));
        r.add("list", under);
        return r;
    }

    /** Who made the visit: its maker and our people on it. */
    private static List<String> visitors(JsonObject visit) {
        List<String> r = new ArrayList<>(Arrays.asList(str(visit, "visit_people_ids").split(",")));
        r.add(str(visit, "creator"));
        return r;
    }

    /** Whether the day (yyyy-MM-dd…) lies within the start_date and end_date asked (either may be left unpicked). */
    private static boolean within(String day, JsonObject range) {
        String from = str(range, "start_date"), to = str(range, "end_date");
        return !(from.matches("\\d{4}-.*") && day.compareTo(from) < 0 || to.matches("\\d{4}-.*") && day.substring(0, Math.min(10, day.length())).compareTo(to) > 0);
    }

    /** The visits the member made within the dates asked. */
    private List<JsonObject> visitsBy(String u, JsonObject range) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject v : table("targetvisitrecord").values()) if (visitors(v).contains(u) && within(str(v, "visit_time"), range)) r.add(v);
        return r;
    }

    /** The credit with what its lent draws took (history_loan_money) and what is left of its 实际授信金额 to draw (rest_money). */
    private JsonObject drawn(JsonObject credit) {
        JsonObject r = credit.deepCopy();
        double used = 0;
        for (JsonObject d : table("projectspenddetail").values()) {
            if (str(d, "project_credit_id").equals(str(credit, "pid")) && !str(d, "loan_time").isEmpty()) used += dbl(d, "loan_money");
        }
        r.addProperty("history_loan_money", used);
        r.addProperty("rest_money", dbl(credit, "credit_money") - used);
        return whole(r);
    }

    /**
     * The project with its credit figures: what the banks granted on its passed credits (task 5, their 实际授信金额
     * credit_money) as total_credit_money, and what that leaves of its credit line, the contract money the owner has still
     * to pay (project_money less project_pay_money), as rest_credit_money.
     */
    private JsonObject credited(JsonObject project) {
        JsonObject r = project.deepCopy();
        double granted = 0;
        for (JsonObject c : table("projectcredit").values()) {
            if (str(c, "project_id").equals(str(project, "pid")) && str(c, "task_id").equals("5")) granted += dbl(c, "credit_money");
        }
        r.addProperty("total_credit_money", granted);
        r.addProperty("rest_credit_money", dbl(project, "project_money") - dbl(project, "project_pay_money") - granted);
        return whole(r);
    }

    /** The record with its whole amounts written without a fraction (1200, not 1200.0). */
    private static JsonObject whole(JsonObject r) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber() && e.getValue().getAsDouble() == Math.rint(e.getValue().getAsDouble())) {
                e.setValue(new com.google.gson.JsonPrimitive(e.getValue().getAsLong()));
            }
        }
        return r;
    }

    private static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The member's month (yyyy-MM, or a year): attendance days, tasks, logs and approvals counted as the statistics name them. */
    private JsonObject staffMonth(String u, String month) {
        JsonObject r = new JsonObject();
        int[] days = new int[10];
        int should = 0;
        for (JsonObject d : table("kaoqinuserdate").values()) {
            if (!str(d, "user_id").equals(u) || !str(d, "kaoqin_date").startsWith(month)) continue;
            days[Math.max(0, Math.min(9, num(d, "kaoqin_result", 0)))]++;
            if (str(d, "day_type").equals("1")) should++;
        }
        // kaoqin_result: 1 normal, 2 late, 3 left early, 4 half a day absent, 5 absent, 6 leave, 7 day off, 8 overtime
        int real = days[1] + days[2] + days[3] + days[4] + days[8];
        r.addProperty("real_chuqin_days", real);
        r.addProperty("should_days", should);
        r.addProperty("real_days", real);
        String[][] kinds = {{"chidao_days", "2"}, {"zaotui_days", "3"}, {"qingjia_days", "6"}, {"tiaoxiu_days", "7"}, {"jiaban_days", "8"}};
        for (String[] k : kinds) r.addProperty(k[0], days[Integer.parseInt(k[1])]);
        r.addProperty("queqin_days", days[4] + days[5]);
        // the tasks the member manages or takes part in, by their status (0 open, 1 done, 2 overdue)
        int[] tasks = new int[3];
        for (JsonObject t : table("task").values()) {
            if ((str(t, "manager_id").equals(u) || ("," + str(t, "user_ids") + ",").contains("," + u + ","))
                    && (str(t, "task_start_time").isEmpty() ? str(t, "create_time") : str(t, "task_start_time")).startsWith(month)) tasks[Math.max(0, Math.min(2, num(t, "task_status", 0)))]++;
        }
        r.addProperty("task_cout", tasks[0] + tasks[1] + tasks[2]);
        r.addProperty("total_tasks", tasks[0] + tasks[1] + tasks[2]);
        r.addProperty("unFinish_tasks", tasks[0]);
        r.addProperty("finish_tasks", tasks[1]);
        r.addProperty("overtime_tasks", tasks[2]);
        // the logs the member wrote (log_type 1 daily, 2 weekly, 3 monthly), those sent and those still drafts
        String[] types = {"day", "week", "month"};
        for (int i = 0; i < 3; i++) {
            int done = 0, draft = 0;
            for (JsonObject l : table("oalog").values()) {
                if (!str(l, "creator").equals(u) || num(l, "log_type", 0) != i + 1 || !str(l, "create_time").startsWith(month)) continue;
                if (str(l, "data_status").equals("0")) draft++;
                else done++;
            }
            r.addProperty("finish_" + types[i] + "_log_count", done);
            r.addProperty("un_finish_" + types[i] + "_log_count", draft);
        }
        r.addProperty("work_log_cout", r.get("finish_day_log_count").getAsInt());
        // the approvals waiting for the member or made by the member, and those the member sent (undated ones in any month)
        int waiting = 0, done = 0;
        Set<String> sent = new HashSet<>();
        for (JsonObject c : table("checkuser").values()) {
            if (!str(c, "create_time").startsWith(month) && !str(c, "create_time").isEmpty()) continue;
            if (str(c, "check_user_id").equals(u)) {
                if (str(c, "audit_state").equals("wait")) waiting++;
                else done++;
            }
            if (str(c, "creator").equals(u)) sent.add(str(c, "busi_id"));
        }
        r.addProperty("total_sp_cout", waiting + done);
        r.addProperty("check_count", waiting);
        r.addProperty("finish_sp_cout", done);
        r.addProperty("create_sp_cout", sent.size());
        return r;
    }

    /** A budgeted material of a project, with what the project's requisitions asked for of it and what it comes to. */
    private JsonObject materialFigures(JsonObject d) {
        JsonObject r = d.deepCopy();
        double real = 0, price = dbl(d, "product_price");
        for (JsonObject q : table("projectrequisitionformdetail").values()) if (str(q, "direct_cost_id").equals(str(d, "pid"))) real += dbl(q, "product_num");
        r.addProperty("real_product_num", real);
        r.addProperty("yk_product_num", dbl(d, "product_num") - real);
        r.addProperty("product_total_money", dbl(d, "product_num") * price);
        r.addProperty("real_product_total_money", real * price);
        r.addProperty("yk_money_count", (dbl(d, "product_num") - real) * price);
        return whole(r);
    }

    /** A project with the figures of what is stored for it: contracts, costs, records and days. */
    private JsonObject projectFigures(JsonObject pr) {
        JsonObject r = pr.deepCopy();
        String id = str(pr, "pid");
        r.addProperty("project_id", id);
        r.addProperty("contract_money", str(pr, "project_money"));
        // income contracts: what was settled is what came in; outlay contracts: what was settled is what went out
        double in = 0, inContract = 0, out = 0, outContract = 0, direct = 0, realDirect = 0, indirect = 0;
        for (JsonObject c : table("projectincomecontract").values()) {
            if (!str(c, "project_id").equals(id)) continue;
            in += dbl(c, "real_money");
            inContract += dbl(c, "contract_money");
        }
        for (JsonObject c : table("projectspendcontract").values()) {
            if (!str(c, "project_id").equals(id)) continue;
            out += dbl(c, "real_money");
            outContract += dbl(c, "contract_money");
            for (String f : new String[]{"add_money", "penalty", "cut_payment"}) r.addProperty(f, dbl(r, f) + dbl(c, f));
        }
        r.addProperty("in_money_count", in);
        r.addProperty("in_contract_money", inContract);
        r.addProperty("out_contract_money", outContract);
        r.addProperty("un_in_money_count", inContract - in);
        r.addProperty("in_money_percent", inContract == 0 ? "0%" : Math.round(in * 100 / inContract) + "%");
        r.addProperty("out_money_count", out);
        r.addProperty("un_out_money_count", outContract - out);
        r.addProperty("out_money_percent", outContract == 0 ? "0%" : Math.round(out * 100 / outContract) + "%");
        r.addProperty("real_profit_count", in - out);
        // direct costs: the budgeted materials and what was asked for of them; indirect costs: the budget's cost rows
        for (JsonObject d : table("projectdirectcost").values()) {
            if (!str(d, "project_id").equals(id)) continue;
            JsonObject m = materialFigures(d);
            direct += dbl(m, "product_total_money");
            realDirect += dbl(m, "real_product_total_money");
        }
        for (JsonObject c : table("projectindirectcost").values()) if (str(c, "project_id").equals(id)) indirect += dbl(c, "cost_total");
        r.addProperty("direct_cost_count", direct);
        r.addProperty("real_direct_cost_count", realDirect);
        r.addProperty("indirect_cost_count", indirect);
        r.addProperty("real_indirect_cost_count", out);
        r.addProperty("yk_money_count", direct - realDirect);
        r.addProperty("yusuan_profit", inContract - direct - indirect);
        r.addProperty("real_profit", in - realDirect - out);
        // the records kept for the project, counted
        String[][] counts = {{"manager_count", "projectlinkman", ""}, {"fb_count", "projectgroup", ""}, {"fb_user_count", "projectgroupuser", ""},
                {"tg_count", "projectdata", "2"}, {"fg_count", "projectdata", "3"}, {"lxd_count", "projectdata", "4"}, {"sjbg_count", "projectdata", "5"},
                {"sgqz_count", "projectdata", "6"}, {"sgrz_count", "projectlog", ""}, {"aqsg_count", "projectsafetyaccident", ""}};
        for (String[] c : counts) {
            r.addProperty(c[0], table(c[1]).values().stream().filter(o -> str(o, "project_id").equals(id) && (c[2].isEmpty() || str(o, "data_type").equals(c[2]))).count());
        }
        // days: planned from the planned dates, done from the start report (or the planned start) until today
        java.time.LocalDate today = java.time.LocalDate.now();
        String start = str(pr, "project_start_date"), end = str(pr, "project_end_date");
        for (JsonObject d : table("projectdata").values()) {
            if (str(d, "project_id").equals(id) && str(d, "data_type").equals("1")) r.addProperty("real_start_date", str(d, "data_time"));
        }
        String begun = str(r, "real_start_date").isEmpty() ? start : str(r, "real_start_date");
        if (start.matches("\\d{4}-\\d{2}-\\d{2}") && end.matches("\\d{4}-\\d{2}-\\d{2}")) {
            java.time.LocalDate s = java.time.LocalDate.parse(start), e = java.time.LocalDate.parse(end), b = java.time.LocalDate.parse(begun.substring(0, 10));
            r.addProperty("work_days", java.time.temporal.ChronoUnit.DAYS.between(s, e) + 1);
            r.addProperty("do_days", Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(b, today) + 1));
            r.addProperty("undo_days", Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(today, e)));
            r.addProperty("over_days", Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(e, today)));
        }
        return whole(r);
    }

    /** The member's figures over the dates asked: visits (of projects and companies, or of banks and guarantee companies), days, logs, projects followed. */
    private JsonObject staffFigures(String u, String type, JsonObject range) {
        JsonObject r = new JsonObject();
        Set<String> visited = new HashSet<>();
        int banks = 0, guarantees = 0;
        for (JsonObject v : visitsBy(u, range)) {
            String t = str(v, "busi_table");
            if (type.equals("2") ? t.startsWith("t_f_") : t.startsWith("t_s_target_")) visited.add(str(v, "busi_id"));
            if (t.equals("t_f_finance_org")) banks++;
            if (t.equals("t_f_guarantee_company")) guarantees++;
        }
        r.addProperty("company_count", visited.size());
        r.addProperty("visit_finance_org_count", banks);
        r.addProperty("visit_guarantee_company_count", guarantees);
        r.addProperty("duration", table("kaoqinuserdate").values().stream().filter(d -> str(d, "user_id").equals(u)
                && str(d, "kaoqin_result").matches("[12348]") && within(str(d, "kaoqin_date"), range)).count());
        r.addProperty("daily_count", table("oalog").values().stream().filter(l -> str(l, "creator").equals(u) && num(l, "log_type", 0) == 1 && within(str(l, "create_time"), range)).count());
        r.addProperty("weekly_count", table("oalog").values().stream().filter(l -> str(l, "creator").equals(u) && num(l, "log_type", 0) == 2 && within(str(l, "create_time"), range)).count());
        double use = 0, loan = 0;
        int projects = 0;
        for (JsonObject t : table("targetproject").values()) {
            if (!str(t, "user_id").equals(u)) continue;
            projects++;
            use += dbl(t, "use_letter");
            for (JsonObject f : table("targetfinancelinkproject").values()) if (str(f, "project_id").equals(str(t, "pid"))) loan += dbl(f, "real_sx_money");
        }
        r.addProperty("intention_project_count", projects);
        r.addProperty("follow_project_count", projects);
        r.addProperty("intention_use_sum", use);
        r.addProperty("loan_use_sum", loan);
        r.addProperty("follow_finance_org_count", table("financeorg").values().stream().filter(f -> str(f, "user_id").equals(u)).count());
        r.addProperty("follow_guarantee_company_count", table("guaranteecompany").values().stream().filter(f -> str(f, "user_id").equals(u)).count());
        r.addProperty("apply_money_sum", table("applyapproval").values().stream().filter(o -> str(o, "creator").equals(u)).mapToDouble(o -> dbl(o, "apply_money")).sum());
        return whole(r);
    }

    /** A car's application or use record names the car, the applicant and their department it gives by id (a use record by its application's). */
    private void nameVehicle(JsonObject p) {
        JsonObject apply = table("vehicleapply").get(str(p, "apply_id"));
        for (String k : new String[]{"apply_user_id", "apply_dept_id"}) stamp(p, k, str(apply, k));
        JsonObject car = table("vehiclebasic").get(str(p, "vehicle_id"));
        JsonObject u = table("user").get(str(p, "apply_user_id"));
        JsonObject o = table("org").get(str(p, "apply_dept_id"));
        if (car != null) p.addProperty("vehicle_name", str(car, "brand"));
        if (car != null) p.addProperty("license", str(car, "license"));
        if (u != null) p.addProperty("apply_user_name", str(u, "real_name"));
        if (o != null) p.addProperty("apply_dept_name", str(o, "org_name"));
    }

    /** Stores what was sent under a new pid, stamped with who made it, and sends it on if submitted. */
    JsonObject insert(String res, JsonObject p, String user, String company) {
        JsonObject r = p.deepCopy();
        if (str(r, "pid").isEmpty()) r.addProperty("pid", newId());
        if (ID_KEY.containsKey(res)) stamp(r, ID_KEY.get(res), str(r, "pid"));
        stamp(r, "create_time", now());
        stamp(r, "operate_time", now()); // the time its rows show, and several lists order by
        if (res.equals("task")) stamp(r, "send_time", now()); // a task is sent when it is stored
        if (res.equals("task")) r.addProperty("manager_name", str(table("user").get(str(r, "manager_id")), "real_name"));
        if (res.equals("user")) stamp(r, "pinyin_first_name", initial(str(r, "real_name"))); // the address book's letter
        if (user != null) {
            stamp(r, "creator", user);
            stamp(r, "creator_name", str(table("user").get(user), "real_name"));
        }
        stamp(r, "company_id", company);
        table(res).put(str(r, "pid"), r);
        sendOn(res, r);
        return r;
    }

    private JsonObject change(String res, String a, JsonObject p, String user) {
        JsonObject r = find(res, p);
        if (r == null) throw new Fail("1", "缺少记录编号");
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().equals("pid")) r.add(e.getKey(), e.getValue());
        }
        if (a.startsWith("cancel")) {
            if (r.has("audit_state")) r.addProperty("audit_state", "save");
            if (r.has("data_status")) r.addProperty("data_status", "0");
            unsend(str(r, "pid"));
        } else if (a.endsWith("disable")) {
            r.addProperty("data_status", "0");
        } else if (a.startsWith("reback") && r.has("borrow_status")) {
            r.addProperty("borrow_status", "0");
        } else if (a.equals("pass") || a.equals("reject")) {
            r.addProperty("audit_state", a);
            // a company's certification is audited by its status: 2 passed, 3 rejected
            if (r.has("audit_status")) r.addProperty("audit_status", a.equals("pass") ? "2" : "3");
        } else if (p.has("idea") && str(r, "audit_state").equals("wait")) {
            // A reviewer's opinion (idea 1 passes) ends the wait.
            r.addProperty("audit_state", str(p, "idea").equals("1") ? "pass" : "reject");
        }
        if (res.equals("checkuser") && p.has("audit_state")) {
            r.addProperty("check_time", now()); // when the approver decided
            JsonObject b = byId(str(r, "busi_id"));
            if (b != null) {
                b.addProperty("audit_state", str(p, "audit_state"));
                if (b.has("save_status")) b.addProperty("save_status", str(p, "audit_state"));
                // a record sent on a flow keeps its state in data_status, as its lists show it
                if (b.has("flow_id") && b.has("data_status")) b.addProperty("data_status", str(p, "audit_state"));
            }
        } else {
            sendOn(res, r);
        }
        return r;
    }

    /** A record submitted with approvers or recipients gets a row for each in checkuser / oalogsenduser. */
    private void sendOn(String res, JsonObject r) {
        String state = str(r, "audit_state");
        if (OWNER.containsKey(res) || state.equals("save") || state.equals("0") || str(r, "data_status").equals("0")
                || str(r, "save_status").equals("0")) return;
        // A record submitted on a flow goes to the approvers of the flow's nodes.
        StringBuilder flow = new StringBuilder();
        for (JsonObject n : table("flownode").values()) {
            if (!str(r, "flow_id").isEmpty() && str(n, "flow_id").equals(str(r, "flow_id"))
                    && !str(n, "node_type").matches("[09]")) flow.append(',').append(str(n, "default_user_id"));
        }
        // Without a flow, a request names its approvers in check_user_ids; a record of the project tab its one in check_user.
        sendTo(res, r, "checkuser", flow.length() > 0 ? flow.toString() : state.isEmpty() ? str(r, "check_user") : str(r, "check_user_ids"));
        sendTo(res, r, "oalogsenduser", str(r, "send_user_ids"));
    }

    private void sendTo(String res, JsonObject r, String table, String users) {
        for (JsonObject o : table(table).values()) {
            if (str(o, "busi_id").equals(str(r, "pid")) && (str(o, "audit_state").equals("wait") || str(o, "read_status").equals("0"))) return;
        }
        for (String u : users.split(",")) {
            if (u.trim().isEmpty()) continue;
            JsonObject c = r.deepCopy();
            c.addProperty("pid", newId());
            c.addProperty("busi_id", str(r, "pid"));
            c.addProperty("busi_table", busiTables.has(res) ? busiTables.get(res).getAsString() : res);
            if (applyTypes.has(res)) c.addProperty("apply_type", applyTypes.get(res).getAsString());
            c.addProperty(OWNER.get(table), u.trim());
            c.addProperty("read_status", "0");
            stamp(c, "user_name", str(r, "creator_name"));
            if (table.equals("checkuser")) {
                c.addProperty("audit_state", "wait");
                // the approver's row names the record's project, and a project sent for approval by its name
                stamp(c, "check_info", str(table("projectbaseinfo").get(str(r, "project_id")), "project_name"));
                stamp(c, "check_title", str(r, "project_name"));
                stamp(c, "check_title", str(r, "notice_title"));
                // the flow's row names its approver, and since when it waits for them
                c.addProperty("check_user_name", str(table("user").get(u.trim()), "real_name"));
                c.addProperty("check_time", now());
            }
            table(table).put(str(c, "pid"), c);
        }
    }

    private void unsend(String id) {
        for (String t : OWNER.keySet()) table(t).values().removeIf(o -> str(o, "busi_id").equals(id));
    }

    /** The stored records matching the sent fields (and jsonParam's, by containment), in the order asked. */
    List<JsonObject> list(String res, String a, JsonObject p, String user, String company) {
        JsonElement j = p.has("jsonParam") ? JsonParser.parseString(str(p, "jsonParam")) : null;
        JsonObject jp = j != null && j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
        boolean done = a.contains("done");
        boolean todo = !done && (a.contains("todo") || a.contains("listdo") || a.contains("uncheck"));
        // A done list's task_id names the asker's step of a loan: its rows stand at that step or one after it.
        String step = done && jp.has("task_id") ? str(jp, "task_id") : "";
        if (!step.isEmpty()) jp.remove("task_id");
        // data_status "notmy" asks for every record but the drafts (data_status 0), which their makers alone see
        boolean sent = str(jp, "data_status").equals("notmy");
        if (sent) jp.remove("data_status");
        // a summary's is_dept 0 asks for the records I made, 1 for those made by my department's people
        String dept = str(jp, "is_dept");
        // the reviewers of a loan's steps (MapConstants.parseTaskId: the platform, a company of type 1, the owner 3, the bank 2,
        // the guarantor 6) review the projects, credits and draws of every company
        boolean lender = LENT.contains(res) && str(table("ecompany").get(company), "company_type").matches("[1236]");
        if (lender) jp.remove("company_id");
        // an approver's list of one kind (…OfCommon, …OfNotice, …OfProject) holds the rows of that kind
        String kind = res.equals("checkuser") ? a.replaceFirst(".*of(common|notice|project).*", "$1") : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : res.equals("user") && !company.isEmpty() ? members(company) : table(res).values()) {
            if (!matches(r, p, false) || !matches(r, jp, true)) continue;
            if (kind.matches("common|notice|project") && !kind.equals(kind(r))) continue;
            if (sent && str(r, "data_status").equals("0")) continue;
            if (dept.equals("0") && !str(r, "creator").equals(user) || dept.equals("1")
                    && !str(table("user").get(str(r, "creator")), "org_id").equals(str(table("user").get(user), "org_id"))) continue;
            if (!step.isEmpty() && r.has("task_id") && STEPS.indexOf(str(r, "task_id")) < STEPS.indexOf(step)) continue;
            if (OWNER.containsKey(res) && !p.has("busi_id") && !str(r, OWNER.get(res)).equals(user)) continue;
            // a company's company_id is its own: 企业认证 lists the other companies too
            if (r.has("company_id") && !company.isEmpty() && !str(r, "company_id").equals(company) && !lender && !res.equals("ecompany")) continue;
            if (str(jp, "is_track").equals("1") && !str(r, "user_id").equals(user)) continue;
            // a task is my duty when I manage it, and mine to take part in when I am among its people
            if (a.contains("myduty") && !str(r, "manager_id").equals(user)
                    || a.contains("myin") && !("," + str(r, "user_ids") + ",").contains("," + user + ",")) continue;
            // a done list with a step also holds the rows that wait at a later step
            if (done && str(r, "audit_state").equals("wait") && (step.isEmpty() || str(r, "task_id").equals(step))
                    || todo && !str(r, "audit_state").equals("wait")) continue;
            out.add(r);
        }
        String order = str(p, "orderName");
        if (!order.isEmpty()) {
            int sign = "desc".equals(str(p, "orderType")) ? -1 : 1;
            out.sort((x, y) -> sign * str(x, order).compareTo(str(y, order)));
        }
        return out;
    }

    /** What an approver's row is of: a request (common, those of an apply_type), a notice, or a record of the project tab. */
    private static String kind(JsonObject check) {
        String t = str(check, "busi_table");
        return check.has("apply_type") ? "common" : t.matches("(t_s_)?project.*") ? "project" : t;
    }

    /**
     * The company's people: those whose record names it, and those a membership (orguser) of the company joins to it
     * (not a part-time post, nor one waiting for approval), seen in the department of that membership.
     */
    List<JsonObject> members(String company) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject u : table("user").values()) {
            if (str(u, "company_id").equals(company)) {
                r.add(u);
                continue;
            }
            for (JsonObject m : table("orguser").values()) {
                if (!str(m, "user_id").equals(str(u, "pid")) || !str(m, "company_id").equals(company)
                        || str(m, "is_main").equals("0") || str(m, "audit_status").equals("1")) continue;
                JsonObject c = u.deepCopy();
                c.addProperty("company_id", company);
                c.addProperty("org_id", str(m, "org_id"));
                c.addProperty("org_name", str(m, "org_name"));
                r.add(c);
                break;
            }
        }
        return r;
    }

    private static boolean matches(JsonObject r, JsonObject f, boolean contains) {
        for (Map.Entry<String, JsonElement> e : f.entrySet()) {
            if (NOT_FILTERS.contains(e.getKey()) || !r.has(e.getKey()) || !e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString();
            String rv = str(r, e.getKey());
            if (!v.isEmpty() && !(contains ? rv.contains(v) : rv.equals(v))) return false;
        }
        return true;
    }

    /** The page the list screens read: draw, recordsTotal, recordsFiltered and data, from start and length. */
    static JsonObject page(List<JsonObject> all, JsonObject p) {
        int start = Math.min(all.size(), num(p, "start", 0));
        int length = num(p, "length", -1) < 0 ? all.size() : num(p, "length", 0);
        JsonArray rows = new JsonArray();
        for (JsonObject r : all.subList(start, Math.min(all.size(), start + length))) rows.add(r);
        JsonObject page = new JsonObject();
        page.addProperty("draw", num(p, "draw", 1));
        page.addProperty("recordsTotal", all.size());
        page.addProperty("recordsFiltered", all.size());
        page.add("data", rows);
        return page;
    }

    /** The record the call names by pid, id or &lt;resource&gt;_id; null when it names none, a failure when it is missing. */
    private JsonObject find(String res, JsonObject p) {
        String id = id(res, p);
        if (id.isEmpty()) return null;
        JsonObject r = table(res).get(id);
        if (r == null) throw new Fail("1", "记录不存在：" + id);
        return r;
    }

    private static JsonObject one(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static String id(String res, JsonObject p) {
        for (String k : new String[]{"pid", "id", res + "_id", ID_KEY.getOrDefault(res, "pid")}) {
            if (!str(p, k).isEmpty()) return str(p, k);
        }
        return "";
    }

    private JsonObject byId(String id) {
        for (Map<String, JsonObject> t : data.values()) {
            if (t.containsKey(id) && t != table("checkuser")) return t.get(id);
        }
        return null;
    }

    /** The member as seen in a department where they hold a part-time post (that department's), or null. */
    private JsonObject postedIn(JsonObject u, String org) {
        for (JsonObject m : table("orguser").values()) {
            if (!str(m, "is_main").equals("0") || !str(m, "user_id").equals(str(u, "pid")) || !str(m, "org_id").equals(org)) continue;
            JsonObject r = u.deepCopy();
            r.addProperty("org_id", org);
            r.addProperty("org_name", str(m, "org_name"));
            return r;
        }
        return null;
    }

    JsonArray companies(String user) {
        JsonArray out = new JsonArray();
        for (JsonObject m : table("orguser").values()) {
            JsonObject c = table("ecompany").get(str(m, "company_id"));
            if (!str(m, "user_id").equals(user) || c == null || str(m, "is_main").equals("0")) continue; // a part-time post is no company of its own
            c = c.deepCopy();
            for (Map.Entry<String, JsonElement> e : m.entrySet()) c.add(e.getKey(), e.getValue());
            c.addProperty("company_type", str(table("ecompany").get(str(m, "company_id")), "company_type"));
            // the company's departments, the user's own first (where members() places them), as the app keeps the first
            String own = str(table("user").get(user), "company_id").equals(str(c, "company_id")) ? str(table("user").get(user), "org_id") : str(m, "org_id");
            JsonArray orgs = new JsonArray();
            for (JsonObject o : table("org").values()) {
                if (str(o, "company_id").equals(str(c, "company_id"))) orgs.add(o);
                if (str(o, "pid").equals(own) && orgs.size() > 1) orgs.set(0, orgs.set(orgs.size() - 1, orgs.get(0)));
            }
            c.add("orgList", orgs);
            out.add(c);
        }
        return out;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : table("user").values()) {
            if (!phone.isEmpty() && (phone.equals(str(u, "cellphone")) || phone.equals(str(u, "username")))) return u;
        }
        return null;
    }

    String login(String user) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, user);
        return t;
    }

    /** The last SMS code sent to the phone, as the person would read it off the phone. */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Fail("1", "验证码错误");
    }

    private JsonObject newUser(String phone, String password, String name) {
        if (phone.isEmpty() || userByPhone(phone) != null) throw new Fail("1", "该手机号已注册");
        JsonObject u = new JsonObject();
        u.addProperty("username", phone);
        u.addProperty("cellphone", phone);
        u.addProperty("real_name", name);
        u.addProperty("show_name", name);
        u.addProperty("company_id", ""); // in no company until one takes them in
        u.addProperty("org_id", "");
        u = insert("user", u, null, "");
        u.addProperty("user_id", str(u, "pid"));
        passwords.put(str(u, "pid"), password);
        return u;
    }

    /** Makes (or finds) the person's membership of the org's company; one waiting for approval (1) is not yet among its people. */
    private void join(JsonObject u, JsonObject org, String audit) {
        JsonObject m = null;
        for (JsonObject o : table("orguser").values()) {
            if (str(o, "user_id").equals(str(u, "pid")) && str(o, "company_id").equals(str(org, "company_id")) && !str(o, "is_main").equals("0")) m = o;
        }
        if (m == null) {
            m = new JsonObject();
            m.addProperty("user_id", str(u, "pid"));
            m.addProperty("org_id", str(org, "pid"));
            m.addProperty("org_name", str(org, "org_name"));
            m = insert("orguser", m, null, str(org, "company_id"));
            m.addProperty("org_user_id", str(m, "pid"));
        }
        m.addProperty("audit_status", audit);
        if (audit.equals("1")) return;
        u.addProperty("company_id", str(org, "company_id"));
        u.addProperty("org_id", str(m, "org_id"));
        u.addProperty("org_name", str(m, "org_name"));
    }

    /** An application to join the org's company, naming the applicant as 人员申请 lists it. */
    private JsonObject apply(JsonObject u, JsonObject org) {
        JsonObject r = one("user_id", str(u, "pid"));
        r.addProperty("org_id", str(org, "pid"));
        for (String f : new String[]{"real_name", "sex", "cellphone"}) r.addProperty(f, str(u, f));
        return insert("userjoinorg", r, str(u, "pid"), str(org, "company_id"));
    }

    private JsonObject upload(JsonObject q, byte[] body, String ctype) {
        String boundary = "--" + ctype.replaceFirst(".*boundary=", "").replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int i = s.indexOf("filename=\"");
        if (i < 0) throw new Fail("1", "没有文件");
        String name = new String(s.substring(i + 10, s.indexOf('"', i + 10)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        int head = s.indexOf("\r\n\r\n", i);
        int ct = s.indexOf("Content-Type:", i);
        int end = s.indexOf("\r\n" + boundary, head);
        JsonObject a = q.deepCopy();
        a.addProperty("pid", newId());
        a.addProperty("attach_id", str(a, "pid"));
        a.addProperty("really_name", name);
        a.addProperty("logic_name", name);
        // a file keeps the type of its name: the app sends every part as multipart/form-data
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        a.addProperty("mime_type", type != null ? type : ct > 0 && ct < head ? s.substring(ct + 13, s.indexOf("\r\n", ct)).trim() : "application/octet-stream");
        a.addProperty("file_size", end - head - 4);
        a.addProperty("created", now());
        files.put(str(a, "pid"), Arrays.copyOfRange(body, head + 4, end));
        table("attach").put(str(a, "pid"), a);
        return a;
    }

    Map<String, JsonObject> table(String res) {
        return data.computeIfAbsent(res, k -> new LinkedHashMap<>());
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void stamp(JsonObject r, String key, String value) {
        if (str(r, key).isEmpty() && value != null && !value.isEmpty()) r.addProperty(key, value);
    }

    /** The letter a name is filed under: its first character's pinyin initial (a Latin letter as it is), upper case; "#" for none. */
    static String initial(String name) {
        if (name.isEmpty()) return "#";
        String[] pinyin = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        return (pinyin == null || pinyin.length == 0 ? name : pinyin[0]).substring(0, 1).toUpperCase();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The call's fields: the query, then a form or a JSON body (a JSON array body stays an array). */
    private static JsonElement params(JsonObject q, byte[] body, String ctype) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ctype.contains("json") && !text.isEmpty()) {
            JsonElement b = JsonParser.parseString(text);
            if (!b.isJsonObject()) return b;
            for (Map.Entry<String, JsonElement> e : q.entrySet()) b.getAsJsonObject().add(e.getKey(), e.getValue());
            return b;
        }
        JsonObject p = ctype.contains("urlencoded") ? form(text) : new JsonObject();
        for (Map.Entry<String, JsonElement> e : q.entrySet()) p.add(e.getKey(), e.getValue());
        return p;
    }

    private static JsonObject form(String s) {
        JsonObject o = new JsonObject();
        if (s == null) return o;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) o.addProperty(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        return o;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
