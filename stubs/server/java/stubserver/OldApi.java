// Stand-in for the older backend API (ws/... paths, token in the path), served by the stand-in server (Server).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

class OldApi {
    private static final String VERBS = "save|svae|insert|add|post|register|update|edit|audit|depr|return|del|delete"
            + "|get|select|selec|query|list|search|info|details|detail|check";
    /** The name under which a list hands a new record's id on to its detail, for the tables that start empty (and the table its audits name). */
    private static final String[][] ID_NAMES = {{"project/datumManage/startreport", "crId", "pm_info_commencement_report"},
            {"project/datumManage/shutdownreport", "srId", "pm_info_shutdown_report"}, {"project/datumManage/contactsheet", "csId", "pm_info_contact_sheet"},
            {"project/datumManage/designchange", "dcId", "pm_info_design_change"}, {"project/datumManage/convisa", "cvId", "pm_info_construction_visa"},
            {"project/datumManage/recoveryreport", "rid", "pm_info_recovery_report"},
            {"project/safety/safetyjdi", "sscId", "pm_safe_safety_confirm"}, {"project/safety/safetycheck", "scId", "pm_safe_safety_check"},
            {"project/safety/safetychange", "srId", "pm_safe_safety_change"}, {"project/safety/accident", "ssaId", "pm_safe_safety_accident"},
            {"resource/veh/repair", "repId", "rm_vcle_repair_record"}, {"resource/veh/accident", "acdId", "rm_vcle_accident_record"},
            {"resource/veh/illegal", "illId", "rm_vcle_illegal_record"}, {"resource/aset", "asetId", "rm_asse_assets"},
            {"resource/veh/apply", "applyId", "rm_vcle_celia_apply_record"}};
    private final Server s;

    OldApi(Server s) {
        this.s = s;
    }

    JsonObject handle(String path, JsonObject q, JsonElement in, boolean post) {
        JsonObject b = in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
        List<String> segs = new ArrayList<>();
        String token = null;
        for (String x : path.split("/")) {
            x = Server.decode(x);
            if (s.tokens.containsKey(x)) token = x;
            else if (!x.isEmpty()) segs.add(x);
        }
        for (String t : new String[]{Server.str(q, "tokenCode"), Server.str(b, "tokenCode")}) {
            if (token == null && s.tokens.containsKey(t)) token = t;
        }
        String p = String.join("/", segs);
        try {
            if (p.equals("system/auth/access")) {
                JsonObject u = s.userByPhone(Server.str(b, "userAccount"));
                if (u == null || !Server.str(b, "userPassword").equals(s.passwords.get(Server.str(u, "pid")))) {
                    return reply("1011", "账号或密码错误", JsonNull.INSTANCE, null, null);
                }
                String t = s.login(Server.str(u, "pid"));
                JsonObject me = user(Server.str(u, "pid"));
                me.addProperty("hxUpwd", s.passwords.get(Server.str(u, "pid"))); // the chat account's password is the login's
                return reply("0000", "登录成功", me, t, null);
            }
            if (p.startsWith("master/dbManage/sendMessage/")) {
                String code = String.format("%06d", new Random().nextInt(1000000));
                s.codes.put(segs.get(segs.size() - 1), code);
                return reply("0000", "发送成功", new JsonPrimitive(code), null, null);
            }
            if (p.equals("master/comApply/registerCompany")) {
                // A new company, registered as the new API registers one; the one who registers it is its 管理员 (person_name).
                JsonObject c = new JsonObject();
                for (String[] f : new String[][]{{"companyName", "company_name"}, {"phoneNum", "registered_phonenum"}, {"message", "check_code"},
                        {"userPassword", "password"}, {"userName", "person_name"}}) c.add(f[1], b.get(f[0]));
                JsonObject u = s.serve("ecompany", "insert", c, null, "").getAsJsonObject();
                u.add("real_name", b.get("userName"));
                u.add("show_name", b.get("userName"));
                u.addProperty("pinyin_first_name", Server.initial(Server.str(b, "userName"))); // the address book's letter, of the person's name
                JsonObject r = new JsonObject();
                r.addProperty("companyId", Server.num(u, "company_id", 0));
                r.addProperty("companyIdNo", Server.str(u, "company_id"));
                r.add("companyName", b.get("companyName"));
                return reply("0000", "创建成功", r, null, null);
            }
            if (p.startsWith("master/comApply/getCompanyId/") && segs.size() == 5) {
                // 邀请同事: the company and the inviting user named in the path (the call carries no token); its code is its id.
                JsonObject c = s.table("ecompany").get(segs.get(3)), u = s.table("user").get(segs.get(4));
                if (c == null || u == null) return reply("2101", "记录不存在", JsonNull.INSTANCE, null, null);
                JsonObject r = new JsonObject();
                r.addProperty("userId", Server.num(u, "pid", 0));
                r.addProperty("companyId", Server.num(c, "company_id", 0));
                r.addProperty("userName", Server.str(u, "real_name"));
                r.add("companyName", c.get("company_name"));
                r.addProperty("companyIdNo", Server.str(c, "company_id"));
                r.addProperty("userPhoneNum", Server.str(u, "cellphone"));
                return reply("0000", "成功", r, null, null);
            }
            if (p.startsWith("system/sysUser/changeNickName/") && segs.size() == 6) {
                // The nickname call names the user by id and carries no token.
                JsonObject u = s.table("user").get(segs.get(4));
                if (u == null) return reply("1012", "用户不存在", JsonNull.INSTANCE, null, null);
                u.addProperty("real_name", segs.get(5));
                return reply("0000", "修改成功", JsonNull.INSTANCE, null, null);
            }
            String user = token == null ? null : s.tokens.get(token);
            if (user == null) return reply("1012", "登录已失效，请重新登录", JsonNull.INSTANCE, null, null);
            if (p.equals("system/auth/query")) {
                JsonObject r = new JsonObject();
                r.add("loginUser", user(user));
                r.add("token", user(user));
                return reply("0000", "成功", r, token, null);
            }
            if (p.equals("system/auth/logout")) {
                s.tokens.remove(token);
                return reply("0000", "已退出", JsonNull.INSTANCE, null, null);
            }
            if (p.matches("system/org/(\\d+|staff/(choose|list))|project/init/getAuditors|marketing/project/queryDeptList")) {
                // The staff pickers read the user's company: a department (0: the company's top one) with the departments
                // under it and its own staff, each department with its staff, or all its staff (a searchString keeps those
                // whose name holds it); the project manager picker lists all its staff as users, the department picker the
                // departments under its top one.
                String company = Server.str(user(user), "companyId"), find = Server.str(q, "searchString");
                JsonArray out = new JsonArray();
                for (JsonObject o : s.table("org").values()) {
                    if (!Server.str(o, "company_id").equals(company)) continue;
                    JsonObject d = dept(o);
                    JsonArray staff = staff(Server.str(o, "org_id"), find);
                    if (p.endsWith("queryDeptList")) {
                        if (!Server.str(o, "parent_id").equals("0")) out.add(d);
                    } else if (p.matches(".*(list|getAuditors)")) {
                        out.addAll(staff);
                    } else if (p.endsWith("choose")) {
                        d.add("staffList", staff);
                        out.add(d);
                    } else if (Server.str(o, segs.get(2).equals("0") ? "parent_id" : "org_id").equals(segs.get(2))) {
                        JsonArray under = new JsonArray();
                        for (JsonObject c : s.table("org").values()) if (Server.str(c, "parent_id").equals(Server.str(o, "org_id"))) under.add(dept(c));
                        d.add("orgList", under);
                        d.add("staffList", staff);
                        return reply("0000", "成功", d, token, null);
                    }
                }
                if (p.endsWith("getAuditors")) {
                    for (JsonElement e : out) {
                        JsonObject m = e.getAsJsonObject();
                        m.add("userId", m.get("staffId"));
                        m.add("userName", m.get("staffName"));
                        m.add("deptId", m.get("orgId"));
                    }
                }
                if (p.matches("system/org/\\d+")) return reply("2101", "部门不存在", JsonNull.INSTANCE, token, null);
                return reply("0000", "成功", out, token, null);
            }
            if (p.equals("project/init/getProjectHead")) {
                // The marketing projects that no project set up (立项) names yet, each by its id (hId).
                JsonArray out = new JsonArray();
                for (JsonObject r : s.table("marketing/project").values()) {
                    boolean set = false;
                    for (String l : new String[]{"project", "startwork", "completed"}) {
                        for (JsonObject x : s.table("project/init/" + l).values()) set |= Server.str(x, "projectId").equals(Server.str(r, "id"));
                    }
                    if (set) continue;
                    JsonObject o = r.deepCopy();
                    o.add("hId", r.get("id"));
                    out.add(o);
                }
                return reply("0000", "成功", out, token, null);
            }
            if (p.startsWith("project/safety/getCwaGroup/")) {
                // A project's teams: the attendance groups saved for it, each by its kqId.
                JsonArray out = new JsonArray();
                for (JsonObject g : s.table("project/group/group").values()) {
                    if (!Server.str(g, "initialProjectId").equals(segs.get(3))) continue;
                    JsonObject o = g.deepCopy();
                    o.add("cgId", g.get("kqId"));
                    out.add(o);
                }
                return reply("0000", "成功", out, token, null);
            }
            if (p.startsWith("project/group/getGroupList/")) {
                // A project's teams of a kind (L 劳务, D 点工): the groups saved for it (initialProjectId) with that groupTypeSign.
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject g : s.table("project/group/group").values()) {
                    if (Server.str(g, "initialProjectId").equals(segs.get(4)) && Server.str(g, "groupTypeSign").equals(segs.get(6))) rows.add(g);
                }
                return page(rows, q, token);
            }
            if (p.equals("system/menu/selectOAPermission")) {
                // The menu ids the user may open: the permission rows stored for them.
                JsonArray rows = new JsonArray();
                for (JsonObject r : s.table("system/menu/permission").values()) if (Server.str(r, "userId").equals(user)) rows.add(r);
                return reply("0000", "成功", rows, token, null);
            }
            if (p.matches("project/init/(getByIdProject|getAuditor)/.*|project/init/updateProjectState|project/datumManage/getStartReport/.*")) {
                // A project stands in the list of its state by its projId; its auditor is the user it names; the forms of its
                // documents (getStartReport) read its title, manager and units.
                String id = post ? Server.str(b, "projId") : segs.get(segs.size() - 1);
                String[] lists = {"project", "startwork", "completed"};
                for (String l : lists) {
                    JsonObject r = s.table("project/init/" + l).get(id);
                    if (r == null) continue;
                    if (p.contains("getAuditor")) {
                        JsonObject u = s.table("user").get(Server.str(r, "auditUserIds")), a = new JsonObject();
                        a.addProperty("userName", u == null ? "" : Server.str(u, "real_name"));
                        JsonArray all = new JsonArray();
                        all.add(a);
                        return reply("0000", "成功", all, token, null);
                    }
                    if (post) {
                        r.add("projectState", b.get("projectState"));
                        s.table("project/init/" + l).remove(id);
                        s.table("project/init/" + lists[Math.max(0, Arrays.asList("未开工", "已开工", "已竣工").indexOf(Server.str(r, "projectState")))]).put(id, r);
                    }
                    return reply("0000", "成功", r, token, null);
                }
                throw new Server.Fail("2101", "记录不存在：" + id);
            }
            if (p.equals("project/init/savePmProject")) {
                // A project set up starts not started (未开工), listed by its projId under its manager's name, with the type and
                // location of its marketing project; an amount left blank is none.
                for (String f : new String[]{"projectCost", "budgetDirectCost", "budgetInDirectCost", "budgetProfit"}) if (Server.str(b, f).isEmpty()) b.remove(f);
                JsonObject r = store("project/init/project", b), m = s.table("marketing/project").get(Server.str(b, "projectId"));
                r.add("projId", r.get("id"));
                if (m != null) r.add("typeDescription", m.get("typeName"));
                if (m != null) r.add("projectLocation", m.get("projectLocation"));
                r.addProperty("projectState", "未开工");
                r.addProperty("userName", Server.str(s.table("user").get(Server.str(b, "projectManagerUserId")), "real_name"));
                return reply("0000", "保存成功", r, token, null);
            }
            if (p.startsWith("project/safety/getProgSpeed/")) {
                // A project's progress: its plan (title, manager, planned dates) with its latest report (by proInitialId), the
                // report's writer and auditor; the days count from the planned start to the report's date (today before any).
                String id = segs.get(segs.size() - 1);
                JsonObject proj = null, rep = null;
                for (String l : new String[]{"project", "startwork", "completed"}) if (proj == null) proj = s.table("project/init/" + l).get(id);
                if (proj == null) throw new Server.Fail("2101", "记录不存在：" + id);
                for (JsonObject r : s.table("project/safety/progspeed").values()) if (Server.str(r, "proInitialId").equals(id)) rep = r;
                JsonObject o = rep == null ? new JsonObject() : rep.deepCopy();
                o.add("projectTitle", proj.get("projectTitle"));
                o.add("projectManager", proj.get("userName"));
                o.add("planComplete", proj.get("planComplete"));
                java.time.LocalDate at = rep == null ? java.time.LocalDate.now() : day(Server.str(rep, "endDate")), from = day(Server.str(proj, "planStartDate")),
                        to = day(Server.str(proj, "planComplete"));
                long total = from == null || to == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(from, to);
                long done = from == null || at == null ? 0 : Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(from, at));
                o.addProperty("totalTime", total);
                o.addProperty("already", done);
                o.addProperty("timePlan", total > 0 ? Math.min(100, done * 100 / total) : 0);
                o.addProperty("exceed", String.valueOf(to == null || at == null ? 0 : Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(to, at))));
                if (rep != null) {
                    o.addProperty("userName", Server.str(s.table("user").get(Server.str(rep, "loginUserId")), "real_name"));
                    JsonArray audits = new JsonArray();
                    for (JsonObject step : steps("project/safety/progspeed", rep)) {
                        JsonObject a = step.deepCopy();
                        JsonArray replies = new JsonArray();
                        for (JsonObject x : s.table("pub/audits/replies").values()) if (Server.str(x, "recordId").equals(Server.str(step, "shid"))) replies.add(x);
                        a.add("aid", step.get("shid"));
                        a.add("userName", step.get("auditUserName"));
                        a.add("pubReplies", replies);
                        audits.add(a);
                    }
                    o.add("pubAudits", audits);
                }
                if (!o.has("attaList")) o.add("attaList", atta(o));
                return reply("0000", "成功", o, token, null);
            }
            if (p.matches("project/init/(projectTeamStaffChoice|getProjectPost|getProjectTeamAndGorupMem/.*)")) {
                // The posts a member may hold, or the project groups, each with the members saved into it for the project.
                JsonArray rows = new JsonArray();
                for (JsonObject g : s.table(p.contains("Post") ? "project/init/projectpost" : "project/init/teamgroup").values()) {
                    JsonObject r = g.deepCopy();
                    JsonArray ms = new JsonArray();
                    for (JsonObject m : s.table("project/init/projectteammember").values()) {
                        if (!Server.str(m, "groupSeedId").equals(Server.str(g, "groupId")) || !p.endsWith("/" + Server.str(m, "projectInitialId"))) continue;
                        ms.add(m.deepCopy());
                        ms.get(ms.size() - 1).getAsJsonObject().add("mid", m.get("id"));
                    }
                    r.add("pmInitMembers", ms);
                    rows.add(r);
                }
                return reply("0000", "成功", rows, token, null);
            }
            if (p.equals("project/material/saveMateMaterial")) {
                // A material request is numbered and listed for its project with the user who applied.
                b.addProperty("materialNo", "WZSQ" + s.newId());
                b.addProperty("applicant", Server.str(s.table("user").get(user), "real_name"));
                b.add("proId", b.get("projId"));
                JsonObject r = store("project/material/material", b);
                r.add("wzsqid", r.get("id")); // the list hands it on to the detail by wzsqid; it awaits the approver picked on its form
                file(r, "pm_mate_material_application_head", "物资申请", user);
                return reply("0000", "保存成功", r, token, null);
            }
            if (p.startsWith("project/material/materialProducts/")) {
                // A request's detail: its products, its project's manager (userName) and the audits filed for it, each with its replies.
                JsonObject r = s.table("project/material/material").get(segs.get(segs.size() - 1));
                if (r == null) throw new Server.Fail("2101", "记录不存在：" + segs.get(segs.size() - 1));
                JsonObject o = r.deepCopy(), x = project(Server.str(r, "projId"));
                o.add("productList", r.get("materialProductList"));
                if (x != null) o.add("userName", x.get("userName"));
                o.add("attachmentList", atta(o));
                JsonArray audits = new JsonArray();
                for (JsonObject a : s.table("pub/audits/audit").values()) {
                    if ("pm_mate_material_application_head".equals(Server.str(a, "recordTableName")) && Server.str(a, "recordId").equals(Server.str(r, "id"))) audits.add(replied(a, "replyList"));
                }
                o.add("auditList", audits);
                return reply("0000", "成功", o, token, null);
            }
            if (p.startsWith("marketing/project/queryProjectTypeList/")) {
                // The project types under a type (0: the top ones), from the dictionary; a type with none under it answers 2401.
                JsonArray out = new JsonArray();
                for (JsonObject t : s.table("marketing/project/projecttype").values()) if (Server.str(t, "parentTypeId").equals(segs.get(3))) out.add(t);
                return reply(out.size() == 0 ? "2401" : "0000", out.size() == 0 ? "无下级类型" : "成功", out, token, null);
            }
            if (p.startsWith("marketing/project/user/info")) return reply("0000", "成功", user(user), token, null);
            if (p.startsWith("system/sysUser/updateEmail")) {
                s.table("user").get(user).add("email", b.get("userEmail"));
                return reply("0000", "修改成功", JsonNull.INSTANCE, token, null);
            }
            if (p.startsWith("oa/logReports/insert") && b.has("report")) {
                // A work log comes as its report with the reviewers and copies beside it.
                for (Map.Entry<String, JsonElement> e : b.remove("report").getAsJsonObject().entrySet()) b.add(e.getKey(), e.getValue());
            }
            if (p.startsWith("oa/notice/selectUserNotice/")) {
                // Whether the user may publish notices: the one logged in may, for their company.
                boolean self = segs.get(segs.size() - 1).equals(user);
                return reply(self ? "0000" : "2101", self ? "成功" : "无发布权限", JsonNull.INSTANCE, token, null);
            }
            if (p.matches("oa/task/(getMyManagerCollection|getMyJoinCollection|getMyCreateCollection|getById|updateOaTaskRecordHead).*")) {
                // Tasks the user leads (executor), takes part in (a body row) or gave out, unfinished (0), finished (1)
                // or past their end (2), with the days left; reading one names its people (and the user has read it); the executor's
                // note finishes it.
                if (p.contains("updateOaTaskRecordHead")) {
                    JsonObject t = s.table("oa/task").get(Server.str(b, "taskRecordHeadId"));
                    if (t == null) return reply("2101", "任务不存在", JsonNull.INSTANCE, token, null);
                    t.addProperty("taskState", 1);
                    t.add("remark", b.get("remark"));
                    return reply("0000", "任务已完成", t, token, null);
                }
                JsonArray out = new JsonArray();
                for (JsonObject t : s.table("oa/task").values()) {
                    JsonObject o = t.deepCopy();
                    o.addProperty("executorName", Server.str(s.table("user").get(Server.str(t, "executor")), "real_name"));
                    o.addProperty("operatorName", Server.str(s.table("user").get(Server.str(t, "loginUserId")), "real_name"));
                    boolean joined = false;
                    for (JsonElement e : o.has("oaTaskTaskRecordBodyCollection") ? o.getAsJsonArray("oaTaskTaskRecordBodyCollection") : new JsonArray()) {
                        JsonObject m = e.getAsJsonObject();
                        m.addProperty("userName", Server.str(s.table("user").get(Server.str(m, "userId")), "real_name"));
                        joined |= Server.str(m, "userId").equals(segs.get(3));
                    }
                    // the days from today to the end date (negative once past it)
                    if (Server.str(t, "endTime").length() >= 10) o.addProperty("remainingDays", java.time.temporal.ChronoUnit.DAYS.between(
                            java.time.LocalDate.now(), java.time.LocalDate.parse(Server.str(t, "endTime").substring(0, 10))));
                    if (p.contains("getById")) {
                        if (!Server.str(t, "id").equals(segs.get(3))) continue;
                        t.addProperty("read_" + user, 1);
                        o.add("pubAttachementCollection", new JsonArray());
                        return reply("0000", "成功", o, token, null);
                    }
                    int state = Server.num(t, "taskState", 0) == 0 && Server.str(t, "endTime").compareTo(Server.now()) < 0 ? 2 : Server.num(t, "taskState", 0);
                    String who = Server.str(t, p.contains("Manager") ? "executor" : "loginUserId");
                    if ((p.contains("Join") ? joined : who.equals(segs.get(3))) && segs.get(4).equals(String.valueOf(state))) out.add(o);
                }
                if (p.contains("getById")) return reply("2101", "任务不存在", JsonNull.INSTANCE, token, null);
                return reply("0000", "成功", out, token, null);
            }
            if (p.matches("oa/notice/(selectNoticeList|selectSysNoticeById|selectNoticeReadList|withdrawNotice).*")) {
                // A notice goes to the readers in userIds, each of whom has read it once opened; its publisher sees who
                // has and may withdraw it within 30 minutes (2818 after).
                Map<String, JsonObject> notices = s.table("oa/notice/notice");
                JsonArray out = new JsonArray();
                if (p.contains("selectNoticeList")) {
                    for (JsonObject n : notices.values()) {
                        if (!("," + Server.str(n, "userIds") + ",").contains("," + segs.get(3) + ",") || n.has("read_" + segs.get(3)) != segs.get(4).equals("1")) continue;
                        JsonObject o = n.deepCopy();
                        o.add("announcementId", n.get("id"));
                        o.addProperty("readId", Server.num(n, "id", 0) * 1000 + Integer.parseInt(segs.get(3)));
                        o.addProperty("userName", Server.str(s.table("user").get(Server.str(n, "loginUserId")), "real_name"));
                        out.add(o);
                    }
                    return reply("0000", "成功", out, token, null);
                }
                JsonObject n = notices.get(segs.get(p.contains("ReadList") ? 3 : 4));
                if (n == null) return reply("2101", "公告不存在", JsonNull.INSTANCE, token, null);
                boolean publisher = Server.str(n, "loginUserId").equals(segs.get(3));
                if (p.contains("withdrawNotice")) {
                    if (!publisher) return reply("2101", "无权撤回", JsonNull.INSTANCE, token, null);
                    if (Server.str(n, "addDateTime").compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new java.util.Date(System.currentTimeMillis() - 30 * 60000))) < 0) {
                        return reply("2818", "公告发送时间超过30分钟,不能被撤回", JsonNull.INSTANCE, token, null);
                    }
                    notices.remove(Server.str(n, "id"));
                    return reply("0000", "已撤回", JsonNull.INSTANCE, token, null);
                }
                if (!p.contains("ReadList")) n.addProperty("read_" + segs.get(3), Server.now());
                int read = 0;
                for (String r : Server.str(n, "userIds").split(",")) {
                    if (n.has("read_" + r)) read++;
                    if (!p.contains("ReadList") || n.has("read_" + r) != segs.get(4).equals("1")) continue;
                    JsonObject o = user(r);
                    o.addProperty("addDateTime", Server.str(n, "read_" + r));
                    out.add(o);
                }
                if (p.contains("ReadList")) return reply("0000", "成功", out, token, null);
                JsonObject o = n.deepCopy();
                o.addProperty("userName", Server.str(s.table("user").get(Server.str(n, "loginUserId")), "real_name"));
                o.addProperty("power", publisher ? 1 : 0);
                o.addProperty("readNum", read);
                o.addProperty("unreadNum", Server.str(n, "userIds").split(",").length - read);
                return reply("0000", "成功", o, token, null);
            }
            if (p.equals("marketing/project/saveMakProject")) {
                // A new marketing project joins the project list, which names it by its projectId, and its type by name.
                JsonObject r = store("marketing/project", b);
                r.add("projectId", r.get("id"));
                for (JsonObject t : s.table("marketing/project/projecttype").values()) {
                    if (Server.str(t, "projectTypeId").equals(Server.str(b, "typeId"))) r.add("typeName", t.get("projectTypeName"));
                }
                return reply("0000", "保存成功", r, token, null);
            }
            if (p.startsWith("marketing/task/exist/") || p.equals("marketing/task/saveMakTask") || p.matches("marketing/task/[-0-9]+")) {
                // Marketing tasks: one a staff member a month; the month's list sums them by department.
                if (p.endsWith("/saveMakTask")) return reply("0000", "保存成功", store("marketing/task", b), token, null);
                Map<String, JsonObject> depts = new java.util.LinkedHashMap<>();
                int count = 0;
                for (JsonObject t : s.table("marketing/task").values()) {
                    if (!Server.str(t, "currentMonth").equals(segs.get(segs.size() - 1))) continue;
                    if (p.startsWith("marketing/task/exist/")) {
                        if (Server.str(t, "userId").equals(segs.get(3)) && Server.str(t, "deptId").equals(segs.get(4))) count++;
                        continue;
                    }
                    JsonObject d = depts.computeIfAbsent(Server.str(t, "deptId"), k -> new JsonObject());
                    d.add("deptId", t.get("deptId"));
                    d.add("deptName", s.table("org").getOrDefault(Server.str(t, "deptId"), new JsonObject()).get("org_name"));
                    for (String f : new String[]{"currentMonthGoals", "lastMonthFinishedGoals"}) {
                        d.addProperty(f, (long) ((d.has(f) ? d.get(f).getAsDouble() : 0) + (t.has(f) ? t.get(f).getAsDouble() : 0)));
                    }
                }
                if (p.startsWith("marketing/task/exist/")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("count", count);
                    return reply("0000", "成功", r, token, null);
                }
                JsonArray out = new JsonArray();
                depts.values().forEach(out::add);
                return reply("0000", "成功", out, token, null);
            }
            if (p.equals("marketing/peer/save")) {
                // The list of peer companies names each company once, with the number of projects it competed for.
                JsonObject r = store("marketing/peer", b), c = null;
                for (JsonObject x : s.table("marketing/peer/company").values()) {
                    if (Server.str(x, "peerCompany").equals(Server.str(b, "peerCompany"))) c = x;
                }
                if (c == null) s.table("marketing/peer/company").put(Server.str(r, "id"), c = r.deepCopy());
                c.addProperty("projectCount", Server.num(c, "projectCount", 0) + 1);
                return reply("0000", "保存成功", r, token, null);
            }
            if (p.startsWith("marketing/project/queryMakProjectDetails/")) {
                // A project's details are its one record (the generic rule would read "Details" as many),
                // with its attachments listed (its list rows carry them as text).
                JsonObject r = s.table("marketing/project").get(segs.get(3));
                if (r == null) throw new Server.Fail("2101", "记录不存在：" + segs.get(3));
                r = r.deepCopy();
                if (!r.has("attaList") || !r.get("attaList").isJsonArray()) r.add("attaList", atta(r));
                return reply("0000", "成功", r, token, null);
            }
            if (p.equals("marketing/project/state/save")) {
                // Following up moves the project to the state picked, named as the list of states names it.
                JsonObject proj = s.table("marketing/project").get(Server.str(b, "projectId"));
                JsonObject st = null;
                for (JsonObject x : s.table("marketing/state").values()) {
                    if (Server.str(x, "stateId").equals(Server.str(b, "stateId"))) st = x;
                }
                if (proj == null || st == null) throw new Server.Fail("2101", "项目或状态不存在");
                proj.add("stateId", b.get("stateId"));
                proj.add("stateName", st.get("stateName"));
                return reply("0000", "修改成功", store(p, b), token, null);
            }
            if (p.startsWith("marketing/bid/info/") || p.equals("marketing/bid/save")) {
                // A bid is for one of the marketing projects; the bid list shows it under the project's head record.
                JsonObject proj = s.table("marketing/project").get(p.endsWith("/save") ? Server.str(b, "projectId") : segs.get(3));
                if (proj == null) throw new Server.Fail("2101", "项目不存在");
                if (!p.endsWith("/save")) return reply("0000", "成功", proj, token, null);
                JsonObject r = store("marketing/bid/manage", b);
                r.add("makProjectHead", proj.deepCopy());
                return reply("0000", "保存成功", r, token, null);
            }
            if (p.matches("resource/(veh|seal|cert/cet|cert/lic)/(save|list|info/\\d+)")) {
                // The company's vehicles, seals, certificates and licences are those in the garage or cabinet (in) and those out: a new
                // one starts in (a vehicle in is free, celiaState 1; one out is in use, 0; a seal, certificate or licence in is filed,
                // archiveStatus 1, whatever the form sends; one out is lent, 0), named by its department (deptName; a licence's
                // placementDept: placementDeptName; a certificate's saveDeptId: saveDeptName), the list shows both, with the days left
                // (endDays) to a licence's endDate or a certificate's endTime, and a detail reads one by its id. A seal's detail names
                // the approver picked on its form (auditUserId)
                // in its auditBean, with the decision (auditId, auditState, auditContext) and the replies to it.
                String k = p.replaceFirst("/(save|list|info/\\d+)$", ""), key = k.endsWith("veh") ? "vehId" : k.endsWith("seal") ? "sealId" : k.endsWith("lic") ? "licId" : "certId";
                if (p.endsWith("/save")) {
                    b.addProperty(key.equals("vehId") ? "celiaState" : "archiveStatus", 1);
                    String d = key.equals("licId") ? "placementDept" : key.equals("certId") ? "saveDeptId" : "deptId";
                    JsonObject dept = s.table("org").get(Server.str(b, d));
                    if (dept != null) b.add(d.replaceFirst("(Id)?$", "Name"), dept.get("org_name"));
                    JsonObject r = store(k + "/in", b);
                    r.add(key, r.get("id"));
                    return reply("0000", "保存成功", r, token, null);
                }
                JsonArray rows = new JsonArray();
                for (String t : new String[]{"/in", "/out"}) {
                    for (JsonObject r : s.table(k + t).values()) {
                        String end = key.equals("certId") ? "endTime" : "endDate";
                        if (r.has(end)) r.addProperty("endDays", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(Server.str(r, end))));
                        if (p.endsWith("/list") || Server.str(r, key).equals(segs.get(segs.size() - 1))) rows.add(r);
                    }
                }
                if (p.endsWith("/list")) return reply("0000", "成功", rows, token, null);
                if (rows.size() == 0) throw new Server.Fail("2101", "记录不存在：" + segs.get(segs.size() - 1));
                JsonObject one = rows.get(0).getAsJsonObject().deepCopy(), seal = new JsonObject();
                if (!one.has("attaList")) one.add("attaList", atta(one));
                seal.add("id", one.get(key));
                seal.add("auditUserIds", one.get("auditUserId"));
                for (JsonObject step : key.equals("sealId") ? steps(k, seal) : new ArrayList<JsonObject>()) {
                    JsonObject a = step.deepCopy();
                    JsonArray replies = new JsonArray();
                    for (JsonObject x : s.table("pub/audits/replies").values()) if (Server.str(x, "recordId").equals(Server.str(step, "shid"))) replies.add(x);
                    a.add("auditId", step.get("shid"));
                    a.add("replyList", replies);
                    one.add("auditBean", a);
                }
                return reply("0000", "成功", one, token, null);
            }
            if (p.equals("resource/veh/apply/search")) {
                // A use record search keeps the records whose plate, vehicle or applicant holds the text.
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : s.table("resource/veh/apply").values()) {
                    if ((Server.str(r, "licenseNumber") + " " + Server.str(r, "celiaName") + " " + Server.str(r, "applyUserName")).contains(Server.str(b, "searchString"))) rows.add(r);
                }
                return page(rows, q, token);
            }
            if (p.matches("resource/veh/(illegal|accident|repair|apply)/save")) {
                // A violation, accident, repair or use request names its vehicle (vehId) and is listed with the vehicle's plate and name.
                for (String t : new String[]{"/in", "/out"}) {
                    JsonObject car = s.table("resource/veh" + t).get(Server.str(b, "vehId"));
                    for (String f : new String[]{"licenseNumber", "celiaName"}) if (car != null) b.add(f, car.get(f));
                }
            }
            if (p.matches("resource/(veh/(illegal|accident|repair|apply)|aset)/info/\\d+")) {
                // A violation's, accident's, repair's, use record's or asset's detail names the approvers picked on its form (auditUserIds), each with
                // the decision and the replies to it (an asset's detail reads them as pubAuditList, and its pictures as pubAttachmentList).
                JsonObject r = generic(segs, q, in, b, post, token), one = r.getAsJsonObject("returnData");
                JsonArray audits = new JsonArray();
                for (JsonObject step : steps(p.replaceFirst("/info/\\d+$", ""), one)) {
                    JsonObject a = step.deepCopy();
                    JsonArray replies = new JsonArray();
                    for (JsonObject x : s.table("pub/audits/replies").values()) if (Server.str(x, "recordId").equals(Server.str(step, "shid"))) replies.add(x);
                    a.add("auditId", step.get("shid"));
                    a.add("replyList", replies);
                    audits.add(a);
                }
                one.add(p.startsWith("resource/aset") ? "pubAuditList" : "auditBeanList", audits);
                if (p.startsWith("resource/aset")) one.add("pubAttachmentList", one.get("attaList"));
                return r;
            }
            if (p.equals("resource/veh/apply/save") && s.table("resource/veh/in").containsKey(Server.str(b, "vehId"))) {
                // A use request takes its vehicle out of the garage now (lendDateTime), in use; the vehicle out names the request (applyId).
                b.addProperty("lendDateTime", Server.now());
                JsonObject r = store("resource/veh/apply", b), car = s.table("resource/veh/in").remove(Server.str(b, "vehId"));
                car.addProperty("celiaState", 0);
                car.add("applyId", r.get("id"));
                s.table("resource/veh/out").put(Server.str(b, "vehId"), car);
                return reply("0000", "保存成功", r, token, null);
            }
            if (p.equals("resource/veh/return")) {
                // A returned vehicle leaves the list of those out and is back in the garage, free; the return (its time, driver,
                // receiver, mileage, costs and pictures) lands on the use request that took the vehicle out, whose detail reads it.
                JsonObject car = s.table("resource/veh/out").remove(Server.str(b, "vehId"));
                if (car == null) throw new Server.Fail("2101", "车辆未借出");
                car.addProperty("celiaState", 1);
                s.table("resource/veh/in").put(Server.str(b, "vehId"), car);
                JsonObject r = store("resource/veh/return", b), use = s.table("resource/veh/apply").get(Server.str(car, "applyId"));
                for (String f : new String[]{"returnDateTime", "driver", "receiveUserId", "receiveUserName", "useMileage", "oilCost", "roadToll",
                        "repairCost", "maintenanceFee", "attaUrls"}) if (use != null && r.has(f)) use.add(f, r.get(f));
                return reply("0000", "归还成功", r, token, null);
            }
            if (p.matches("resource/(cert/cet|cert/lic|seal)/(apply|return/.*|out)")) {
                // A borrowed certificate, licence or seal leaves the cabinet for the list of those out (which names it by certName and
                // certNo, with the request that took it, and not by the item's own type: a licence's certType is a word, a loan's a
                // number), lent (archiveStatus 0) to the applicant (borrowUserName); returned, it is back in the cabinet, filed (1),
                // lent to none.
                boolean seal = p.startsWith("resource/seal");
                String k = p.replaceFirst("/(apply|return/.*|out)$", ""), key = seal ? "sealId" : k.endsWith("lic") ? "licId" : "certId";
                Map<String, JsonObject> kept = s.table(k + "/in"), out = s.table(k + "/out");
                if (p.endsWith("/out")) {
                    JsonArray rows = new JsonArray();
                    for (JsonObject c : out.values()) { JsonObject r = c.deepCopy(); r.remove("certType"); rows.add(r); }
                    return reply("0000", "成功", rows, token, null);
                }
                if (p.endsWith("/apply")) {
                    JsonObject a = store(p, b);
                    for (String id : Server.str(b, "certIds").split(",")) {
                        JsonObject c = kept.remove(id);
                        if (c == null) continue;
                        c.add("certName", c.get(seal ? "sealTitle" : "certificateName"));
                        c.add("certNo", c.get(seal ? "sealNo" : c.has("certificateNo") ? "certificateNo" : "certificateNumber"));
                        c.add("applyId", a.get("id"));
                        c.addProperty("archiveStatus", 0);
                        c.add("borrowUserName", a.get("applyUserName"));
                        out.put(id, c);
                    }
                    return reply("0000", "申请成功", a, token, null);
                }
                List<String> ids = java.util.Arrays.asList(segs.get(segs.size() - 1).split(","));
                for (JsonObject c : new ArrayList<>(out.values())) {
                    if (!ids.contains(Server.str(c, "applyId"))) continue;
                    c.addProperty("archiveStatus", 1);
                    c.remove("borrowUserName");
                    kept.put(Server.str(c, key), out.remove(Server.str(c, key)));
                }
                return reply("0000", "归还成功", JsonNull.INSTANCE, token, null);
            }
            if (p.matches("owner/selectUserSuper(Company)?Project/.*")) {
                // The user supervises the companies, and their projects, that the user's requests named.
                boolean companies = p.startsWith("owner/selectUserSuperProject/");
                JsonArray out = new JsonArray();
                for (JsonObject r : s.table("owner/ownerproject").values()) {
                    JsonObject c = s.table("owner/enterprise").get(Server.str(r, "companyId"));
                    if (!user.equals(Server.str(r, "loginUserId")) || c == null) continue;
                    if (!companies && Server.str(r, "companyId").equals(segs.get(segs.size() - 1))) {
                        JsonObject x = r.deepCopy();
                        x.add("companyName", c.get("companyName"));
                        out.add(x);
                    } else if (companies && !out.contains(c)) out.add(c);
                }
                return reply("0000", "成功", out, token, null);
            }
            if (p.matches("owner/(projDataAtt/(selectProjDateAtts?|getProgSpeed|selectData)|project/getPmMenberList|report/getDayReportList)/.*")) {
                // What an owner sees of a project (its data summary, progress, data counts, members, daily logs; the attachments of a
                // kind of data) is kept for the company and project that the path names first and last.
                String t = segs.get(0) + "/" + segs.get(1) + "/" + segs.get(2).replaceFirst("^(select|get)", "").toLowerCase();
                JsonArray rows = new JsonArray();
                for (JsonObject r : s.table(t).values()) {
                    if (Server.str(r, "companyId").equals(segs.get(3)) && Server.str(r, "projId").equals(segs.get(segs.size() - 1))
                            && (segs.size() < 6 || Server.str(r, "tableType").equals(segs.get(4)))) rows.add(r);
                }
                return reply("0000", "成功", p.matches(".*(Atts|List)/.*") ? rows : rows.size() == 0 ? JsonNull.INSTANCE : rows.get(0), token, null);
            }
            if (p.matches("owner/projDataAtt/(get|check)\\w+(Report|Sheet|Change|Visa|Auditors)/[^/]+/[^/]+")) {
                // The owner reads a project's document (and its auditors) by its id as the project does, the owner company's id before it.
                return handle("project/datumManage/" + segs.get(2) + "/" + token + "/" + segs.get(4), q, in, post);
            }
            if (p.matches("owner/cwa/getUserCwadetailByProidAndMonth/.*")) {
                // A manager's month counts the days of that month the project's manager days hold.
                String[] d = (segs.get(5) + "-1").split("-");
                String when = String.format("%s-%02d", d[0], Integer.parseInt(d[1]));
                JsonObject o = new JsonObject();
                o.addProperty("cwaDays", s.table("owner/cwa/leaderintercurrentday").values().stream().filter(r -> Server.str(r, "companyId").equals(segs.get(3))
                        && Server.str(r, "projId").equals(segs.get(4)) && Server.str(r, "checkDate").startsWith(when)).count());
                return reply("0000", "成功", o, token, null);
            }
            if (p.matches("owner/(cwa/(getGroupList|getGroupMemberList|getLeaderInterCurrentDay)|project/getPmMenberOutsite|report/getReportList)/.*")) {
                // An owner's attendance views (labour groups of a type, a group's members, a manager's day, field signs) and weekly or
                // monthly logs are kept for the company and project (a group) the path names; the last segment or the dateTime query
                // picks the type or the day.
                String t = segs.get(0) + "/" + segs.get(1) + "/" + segs.get(2).replaceFirst("^get", "").toLowerCase();
                String pick = segs.size() > 5 ? segs.get(5) : Server.str(q, "dateTime");
                JsonArray rows = new JsonArray();
                for (JsonObject r : s.table(t).values()) {
                    if (Server.str(r, "companyId").equals(segs.get(3)) && Server.str(r, p.contains("Member") ? "groupId" : "projId").equals(segs.get(4))
                            && (Server.str(r, "groupTypeSign") + Server.str(r, "checkDate") + Server.str(r, "typeSign")).startsWith(pick)) rows.add(r);
                }
                return reply("0000", "成功", p.matches(".*(List|Outsite)/.*") ? rows : rows.size() == 0 ? JsonNull.INSTANCE : rows.get(0), token, null);
            }
            if (p.matches("owner/project/eval/\\d+")) {
                // A supervised project's evaluations are those saved for its opId.
                JsonArray rows = new JsonArray();
                for (JsonObject r : s.table("owner/project/eval").values()) {
                    if (!Server.str(r, "opId").equals(segs.get(3))) continue;
                    if (!r.has("evalId")) r.add("evalId", r.get("id")); // one saved here is read back by its id
                    rows.add(r);
                }
                return reply("0000", "成功", rows, token, null);
            }
            if (p.matches("owner/report/get(Day)?ReportById/\\d+/\\d+")) {
                // A daily (rbId) or weekly/monthly (zybId) log of the company, read by its id, with its attachments (none where none were kept).
                boolean day = p.contains("Day");
                for (JsonObject r : s.table(day ? "owner/report/dayreportlist" : "owner/report/reportlist").values()) {
                    if (!Server.str(r, "companyId").equals(segs.get(3)) || !Server.str(r, day ? "rbId" : "zybId").equals(segs.get(4))) continue;
                    JsonObject o = r.deepCopy();
                    if (!o.has("attachmentList")) o.add("attachmentList", new JsonArray());
                    return reply("0000", "成功", o, token, null);
                }
                throw new Server.Fail("2101", "记录不存在：" + segs.get(4));
            }
            if (p.equals("purchase/purchase/saveSporadicPurchase")) {
                // A sporadic order is numbered and listed under the name of the supplier it names; its detail lists its goods
                // (sent as sporadicpurchaseBodyList), each with its amount, their total and the department or project (deptType 2)
                // that applied.
                JsonObject sup = s.table("purchase/supplier/supplier").get(Server.str(b, "supplierId"));
                if (sup == null) throw new Server.Fail("2101", "供应商不存在：" + Server.str(b, "supplierId"));
                b.add("supplierName", sup.get("supplierName"));
                JsonArray goods = b.has("sporadicpurchaseBodyList") ? b.remove("sporadicpurchaseBodyList").getAsJsonArray() : new JsonArray();
                double total = 0;
                for (JsonElement e : goods) {
                    JsonObject g = e.getAsJsonObject();
                    g.addProperty("amount", amount(g, "purchaseQuantity") * amount(g, "unitPrice"));
                    total += amount(g, "amount");
                }
                b.add("sporadicPurchaseBodyList", goods);
                b.addProperty("totalAmount", total);
                JsonObject unit = Server.str(b, "deptType").equals("2") ? project(Server.str(b, "applyDeptId")) : s.table("org").get(Server.str(b, "applyDeptId"));
                if (unit != null) b.add("applyDept", unit.get(unit.has("projectTitle") ? "projectTitle" : "org_name"));
                JsonObject r = store("purchase/purchase/sporadicpurchase", b);
                r.addProperty("purchaseNo", "LX-" + Server.str(r, "id"));
                r.add("lxcgdId", r.get("id"));
                return reply("0000", "保存成功", r, token, null);
            }
            if (p.startsWith("purchase/purchase/getSporadicPurchaseById/")) {
                // A sporadic order's detail names its auditors, one audit step each.
                JsonObject r = generic(segs, q, in, b, post, token), c = r.getAsJsonObject("returnData").deepCopy();
                JsonArray audits = new JsonArray();
                for (JsonObject step : steps("purchase/purchase/sporadicpurchase", c)) audits.add(step);
                if (c.has("auditUserIds")) c.add("auditList", audits);
                r.add("returnData", c);
                return r;
            }
            if (p.startsWith("purchase/purchase/getPurchaseById/")) {
                // The order's detail lists its purchase rows (those naming it by cgdId) and its attachments (its list rows
                // carry them as text).
                JsonObject r = generic(segs, q, in, b, post, token);
                JsonObject c = r.getAsJsonObject("returnData").deepCopy();
                JsonArray rows = new JsonArray();
                for (JsonObject x : s.table("purchase/purchase/purchasebody").values()) if (Server.str(x, "cgdId").equals(Server.str(c, "cgdId"))) rows.add(x);
                c.add("purchaseBodyList", rows);
                if (!c.has("attachmentList") || !c.get("attachmentList").isJsonArray()) c.add("attachmentList", new JsonArray());
                r.add("returnData", c);
                return r;
            }
            if (p.matches("project/pack/saveSubcontract(Penality|Chargeback)")) {
                // A fine's or chargeback's 冲销付款 comes as ReversalPayment and is kept as reversalPayment, which its detail reads.
                b.add("reversalPayment", b.remove("ReversalPayment"));
            }
            if (p.equals("purchase/contract/saveContract")) {
                // A contract awaits the audit of each approver picked on its form, which its detail names (审核人) and 公共审核 lists.
                JsonObject r = generic(segs, q, in, b, post, token), c = r.getAsJsonObject("returnData");
                file(c, "pch_purchase_contract", Server.str(c, "contractTitle"), user);
                return r;
            }
            if (p.equals("project/pack/saveSubcontract")) {
                // A new contract is numbered (FB, as the seeded one is) and keeps its team's name, whose kqId the form sends as subcontractors.
                b.addProperty("subcontractNo", "FB" + s.newId());
                for (JsonObject g : s.table("project/group/group").values()) if (Server.str(g, "kqId").equals(Server.str(b, "subcontractors"))) b.add("groupName", g.get("groupName"));
            }
            if (p.startsWith("project/pack/getSubcontracts/")) {
                // Contracts are listed, and offered in the forms' contract picker, with their project's title and manager and their totals.
                JsonObject r = generic(segs, q, in, b, post, token);
                JsonArray rows = new JsonArray();
                for (JsonElement e : r.getAsJsonArray("returnData")) rows.add(ofContract(e.getAsJsonObject().deepCopy()));
                r.add("returnData", rows);
                return r;
            }
            if (p.matches("project/pack/(saveSubcontract(Penality|Chargeback)?|getSubcontract(ing(Penalty|Chargeback))?ById/.*)")) {
                // A subcontract, fine or chargeback goes to its detail by the id its list hands on (fbhtid, fbfkid, fbkkid); it awaits
                // the audit of the approver picked on its form, which its detail lists, as a contract does.
                String[] n = p.contains("Penal") ? new String[]{"fbfkid", "pm_pack_subcontracting_penalty"} : p.contains("Chargeback")
                        ? new String[]{"fbkkid", "pm_pack_subcontracting_chargebacks"} : new String[]{"fbhtid", "pm_pack_subcontracts"};
                JsonObject r = generic(segs, q, in, b, post, token), c = r.getAsJsonObject("returnData");
                if (p.contains("/save")) {
                    c.add(n[0], c.get("id"));
                    c.addProperty("cjr", Server.str(s.table("user").get(user), "real_name")); // it keeps its writer's name
                    file(c, n[1], Server.str(c, "subcontractTitle") + Server.str(c, "penaltyReason") + Server.str(c, "chargebacksReason"), user);
                    return r;
                }
                JsonArray audits = new JsonArray();
                for (JsonObject a : s.table("pub/audits/audit").values()) {
                    if (n[1].equals(Server.str(a, "recordTableName")) && Server.str(a, "recordId").equals(Server.str(c, "id"))) audits.add(replied(a, "replyList"));
                }
                c.add("auditList", audits);
                ofContract(c); // it names its project, and its contract or the totals filed on it, whoever opens it first
                return r;
            }
            if (p.matches("project/datumManage/save\\w+")) {
                // A project's document keeps the project's title, manager, units and planned dates as its form showed them
                // (getStartReport), and its writer's name; it awaits the audit of the approver picked on its form, as a contract does.
                JsonObject x = project(Server.str(b, "projectInitialId"));
                for (String f : new String[]{"projectTitle", "constructDept", "designUnit", "controlUnit", "explorationUnit", "planStartDate", "planComplete"}) {
                    if (x != null && x.has(f)) b.add(f, x.get(f));
                }
                if (x != null) b.add("projectManager", x.get("userName"));
                b.addProperty("userName", Server.str(s.table("user").get(user), "real_name"));
                JsonObject r = generic(segs, q, in, b, post, token), c = r.getAsJsonObject("returnData");
                for (String[] n : ID_NAMES) {
                    if (n[0].equals("project/datumManage/" + p.substring(24).toLowerCase())) {
                        file(c, n[2], Server.str(c, "reportTitle") + Server.str(c, "contactSheetTitle") + Server.str(c, "changeTitle") + Server.str(c, "visaTitle"), user);
                    }
                }
                return r;
            }
            if (p.matches("project/datumManage/get\\w+Auditors/[^/]+")) {
                // A document's auditors: the audits filed for it when it was saved, each with its decision and replies.
                JsonArray out = new JsonArray();
                for (String[] n : ID_NAMES) {
                    if (!n[0].equals("project/datumManage/" + segs.get(2).replaceAll("^get|Auditors$", "").toLowerCase())) continue;
                    for (JsonObject a : s.table("pub/audits/audit").values()) {
                        if (!n[2].equals(Server.str(a, "recordTableName")) || !Server.str(a, "recordId").equals(segs.get(3))) continue;
                        JsonObject o = a.deepCopy();
                        JsonArray replies = new JsonArray();
                        for (JsonObject x : s.table("pub/audits/replies").values()) if (Server.str(x, "recordId").equals(Server.str(a, "shid"))) replies.add(x);
                        o.add("aid", a.get("shid"));
                        o.add("userName", a.get("auditUserName"));
                        o.add("pubReplies", replies);
                        out.add(o);
                    }
                }
                return reply("0000", "成功", out, token, null);
            }
            if (p.startsWith("purchase/contract/getContractById/")) {
                // The contract's detail lists its attachments and its audits (its list rows carry them as text).
                JsonObject r = generic(segs, q, in, b, post, token);
                JsonObject c = r.getAsJsonObject("returnData").deepCopy();
                if (!c.has("attachmentList") || !c.get("attachmentList").isJsonArray()) c.add("attachmentList", new JsonArray());
                JsonArray audits = new JsonArray();
                for (JsonObject a : s.table("pub/audits/audit").values()) {
                    if ("pch_purchase_contract".equals(Server.str(a, "recordTableName")) && Server.str(a, "recordId").equals(Server.str(c, "id"))) audits.add(replied(a, "replyList"));
                }
                c.add("auditList", audits);
                r.add("returnData", c);
                return r;
            }
            if (p.matches("project/pack/(saveSubcontractEvaluation|getSubcontractingEvaluationById/.*)")) {
                // A rating goes to its detail by the id its list hands on (fbpjid); its detail names its project's title and
                // manager, and its contract's team and manager, as its list does.
                JsonObject r = generic(segs, q, in, b, post, token), c = r.getAsJsonObject("returnData");
                if (p.contains("/save")) c.add("fbpjid", c.get("id"));
                else ofContract(c);
                return r;
            }
            if (p.matches("project/safety/(save|get)(SafetyJdi|SafetyCheck|SafetyChange|Accident)(/\\d+)?")) {
                // A safety record awaits the audit of the approver picked on its form, which 公共审核 lists, as a document's does;
                // its detail carries that audit (auditId), its approver and the decision with its comment, and its pictures as
                // attaList alone (the details read attachmentList as text). A fine left empty is kept as none, as a number column keeps it.
                if (Server.str(b, "fineAmount").isEmpty()) b.remove("fineAmount");
                JsonObject x = project(Server.str(b, "initialProjectId")); // saved with its project's title and manager and its team's name
                if (x != null) b.add("projectTitle", x.get("projectTitle"));
                if (x != null) b.add("projectManager", x.get("userName"));
                for (JsonObject g : s.table("project/group/group").values()) if (Server.str(g, "kqId").equals(Server.str(b, "groupId"))) b.add("groupName", g.get("groupName"));
                JsonObject r = generic(segs, q, in, b, post, token), c = r.getAsJsonObject("returnData");
                if (p.contains("/get")) c.remove("attachmentList");
                for (String[] n : ID_NAMES) {
                    if (!n[0].equals("project/safety/" + segs.get(2).replaceFirst("^(save|get)", "").toLowerCase())) continue;
                    if (p.contains("/save")) file(c, n[2], Server.str(c, "confirmName") + Server.str(c, "checkObject") + Server.str(c, "changeObject") + Server.str(c, "accidentTitle"), user);
                    for (JsonObject a : p.contains("/save") ? new ArrayList<JsonObject>() : s.table("pub/audits/audit").values()) {
                        if (!n[2].equals(Server.str(a, "recordTableName")) || !Server.str(a, "recordId").equals(Server.str(c, "id"))) continue;
                        for (String f : new String[]{"auditUserId", "auditUserName", "auditState", "auditContext"}) c.add(f, a.get(f));
                        c.add("auditId", a.get("shid"));
                        c.add("pubReplies", replied(a, "pubReplies").get("pubReplies"));
                    }
                }
                return r;
            }
            if (p.startsWith("purchase/supplier/getSupplierVo")) {
                // Each supplier (a supplierName query keeps those whose name holds it) with its dealings: the contracts and orders
                // that name it (by supplierId, or by name), their amounts supplied (ghje), what its contracts have paid (yfzk) and the rest.
                // Its detail (getSupplierVoById/supplierId/{id}) is that supplier's row, with what it has invoiced (ykfp), its contact and attachments.
                String one = p.startsWith("purchase/supplier/getSupplierVoById/") ? segs.get(segs.size() - 1) : null;
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject sup : s.table("purchase/supplier/supplier").values()) {
                    if (one != null ? !Server.str(sup, "id").equals(one) : !Server.str(sup, "supplierName").contains(Server.str(q, "supplierName"))) continue;
                    double ghje = 0, yfzk = 0, ykfp = 0;
                    for (String t : new String[]{"purchase/contract/contract", "purchase/purchase/purchase", "purchase/purchase/sporadicpurchase"}) {
                        for (JsonObject r : s.table(t).values()) {
                            if (!Server.str(r, "supplierId").equals(Server.str(sup, "id")) && !Server.str(r, "supplierName").equals(Server.str(sup, "supplierName"))) continue;
                            ghje += amount(r, "contractAmount") + amount(r, "totalAmount");
                            yfzk += amount(r, "hasPaidAmount");
                            ykfp += amount(r, "invoiceAmount");
                        }
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("supplierId", Server.num(sup, "id", 0));
                    o.add("supplierName", sup.get("supplierName"));
                    o.addProperty("ghje", ghje);
                    o.addProperty("yfzk", yfzk);
                    o.addProperty("wfzk", ghje - yfzk);
                    rows.add(o);
                    if (one == null) continue;
                    o.addProperty("ykfp", ykfp);
                    o.add("contacts", sup.get("contacts"));
                    o.add("contactPhone", sup.get("contactPhone"));
                    o.add("attachmentList", sup.has("attachmentList") && sup.get("attachmentList").isJsonArray() ? sup.get("attachmentList") : new JsonArray());
                    return reply("0000", "成功", o, token, null);
                }
                if (one != null) throw new Server.Fail("2101", "供应商不存在：" + one);
                return page(rows, q, token);
            }
            if (p.equals("pub/audits/update")) {
                // An audit decided (1 agreed, 2 rejected) keeps its decision and leaves the list of those awaiting audit.
                for (JsonObject a : s.table("pub/audits/audit").values()) {
                    if (!Server.str(a, "shid").equals(Server.str(b, "auditId"))) continue;
                    a.add("auditState", b.get("auditState"));
                    a.add("auditContext", b.get("auditContext"));
                    return reply("0000", "审核成功", a, token, null);
                }
            }
            if (p.startsWith("pub/audits/selectAudit/") || p.startsWith("pub/audits/selectReports/")) {
                // The audits awaiting the user, or the logs the user has to review.
                return page(p.contains("Reports") ? reports(user) : audits(user, true), q, token);
            }
            if (p.matches("(oa/logReports/getLogCount|oa/task/getCountOfUnreadTask|oa/taskApproval/getCountOfUnreadAudit|pub/audits/selectAuditCount)/.*")) {
                // The counts the badges read, of the records the user has not opened yet: the logs to review (reviewCount) and
                // those copied to the user (ccCount), the tasks the user leads (fzCount) or takes part in (cyCount), the approvals
                // awaiting the user's decision (total of each); or the audits awaiting the user, those the user decided and the
                // logs to review.
                JsonObject o = new JsonObject();
                if (p.startsWith("pub/audits/")) {
                    o.addProperty("stayAuditCount", audits(user, true).size());
                    o.addProperty("recordCount", audits(user, false).size());
                    o.addProperty("reportsCount", reports(user).size());
                    return reply("0000", "成功", o, token, null);
                }
                int[] n = new int[2];
                String res = p.substring(0, p.indexOf("/get"));
                for (JsonObject r : s.table(res).values()) {
                    if (r.has("read_" + user)) continue;
                    if (res.equals("oa/logReports")) {
                        n[0] += names(r, "auditUserIds", user) ? 1 : 0;
                        for (JsonElement c : r.has("ccList") ? r.getAsJsonArray("ccList") : new JsonArray()) n[1] += Server.str(c.getAsJsonObject(), "userId").equals(user) ? 1 : 0;
                    } else if (res.equals("oa/task")) {
                        n[0] += Server.str(r, "executor").equals(user) ? 1 : 0;
                        for (JsonElement m : r.has("oaTaskTaskRecordBodyCollection") ? r.getAsJsonArray("oaTaskTaskRecordBodyCollection") : new JsonArray()) {
                            n[1] += Server.str(m.getAsJsonObject(), "userId").equals(user) ? 1 : 0;
                        }
                    } else {
                        for (JsonObject step : steps(res, r)) n[0] += Server.str(step, "auditUserId").equals(user) && Server.num(step, "auditState", 0) == 0 ? 1 : 0;
                    }
                }
                String[] f = res.equals("oa/logReports") ? new String[]{"reviewCount", "ccCount"} : res.equals("oa/task") ? new String[]{"fzCount", "cyCount"} : new String[0];
                for (int i = 0; i < f.length; i++) o.addProperty(f[i], n[i]);
                o.addProperty("total", n[0] + n[1]);
                return reply("0000", "成功", o, token, null);
            }
            if (p.startsWith("oa/task/insert")) {
                // The task service answers whether the task was stored.
                JsonObject r = generic(segs, q, in, b, post, token);
                r.addProperty("returnData", true);
                return r;
            }
            if (p.startsWith("oaCheck/manage/saveSignIn")) {
                // A punch is kept with its time; the service answers 2805 for a punch taken.
                b.addProperty("time", Server.now());
                JsonObject r = generic(segs, q, in, b, post, token);
                r.addProperty("statusCode", "2805");
                r.addProperty("statusDesc", "打卡成功");
                return r;
            }
            if (p.startsWith("oaCheck/manage/selectDayCwa/")) {
                // The user's latest punch of today, or none.
                JsonObject day = null;
                for (JsonObject r : s.table("oaCheck/manage/signin").values()) {
                    if (Server.str(r, "loginUserId").equals(segs.get(segs.size() - 1))
                            && Server.str(r, "time").startsWith(Server.now().substring(0, 10))) day = r;
                }
                return reply("0000", "成功", day == null ? JsonNull.INSTANCE : day, token, null);
            }
            if (p.matches("oa/cwaInternal/(getCwaDetailByUserIdAndAddDateTime|GetUserCwaDetailByUserIdAndMonth)/.*|oaCheck/manage/getCheckTimeByDate/.*")) {
                // The user's punches of a day, as its first at work (1) and last off work (2), or of a month, as its days; each
                // counted as a sign-in (1) or a sign-out (2).
                boolean month = p.contains("Month");
                String[] d = ((segs.size() > 4 ? segs.get(4) : Server.str(q, "date")).trim() + "-1-1").split("-");
                String when = String.format(month ? "%s-%02d" : "%s-%02d-%02d", d[0], Integer.parseInt(d[1]), Integer.parseInt(d[2]));
                JsonObject o = new JsonObject();
                java.util.Set<String> days = new java.util.HashSet<>();
                for (JsonObject r : s.table("oaCheck/manage/signin").values()) {
                    if (!Server.str(r, "loginUserId").equals(segs.get(3)) || !Server.str(r, "time").startsWith(when)) continue;
                    days.add(Server.str(r, "time").substring(0, 10));
                    String at = Server.num(r, "checkType", 0) == 1 ? "amStart" : "pmEnd";
                    String times = at.equals("amStart") ? "signOnTimes" : "signOutTimes";
                    o.addProperty(times, Server.num(o, times, 0) + 1);
                    if (at.equals("pmEnd") || !o.has("amStartTime")) {
                        o.add(at + "Time", r.get("time"));
                        o.add(at + "Site", r.get("site"));
                    }
                }
                if (month) o.addProperty("cwaDays", days.size());
                if (month) o.add("deptName", user(segs.get(3)).get("deptName"));
                return reply("0000", "成功", days.isEmpty() && !month ? JsonNull.INSTANCE : o, token, null);
            }
            if (p.startsWith("oa/cwaInternal/getCwaRecordCount/")) {
                // Each user who punched in the month of the date, with the days and the sign-ins (punches at work, 1).
                Map<String, JsonObject> out = new java.util.LinkedHashMap<>();
                Map<String, java.util.Set<String>> days = new java.util.HashMap<>();
                String[] d = segs.get(3).split("-");
                for (JsonObject r : s.table("oaCheck/manage/signin").values()) {
                    String u = Server.str(r, "loginUserId");
                    if (!Server.str(r, "time").startsWith(String.format("%s-%02d", d[0], Integer.parseInt(d[1])))) continue;
                    JsonObject o = out.computeIfAbsent(u, k -> new JsonObject());
                    o.addProperty("loginUserId", Long.parseLong(u));
                    o.addProperty("userName", Server.str(s.table("user").get(u), "real_name"));
                    o.addProperty("signTimes", Server.num(o, "signTimes", 0) + (Server.num(r, "checkType", 0) == 1 ? 1 : 0));
                    days.computeIfAbsent(u, k -> new java.util.HashSet<>()).add(Server.str(r, "time").substring(0, 10));
                    o.addProperty("cwaDays", days.get(u).size());
                }
                JsonArray list = new JsonArray();
                out.values().forEach(list::add);
                return reply("0000", "成功", list, token, null);
            }
            if (p.startsWith("oaCheck/manage/getAttendanceAppealList/")) {
                // The user's appeals against punches of the month of the date.
                JsonArray out = new JsonArray();
                for (JsonObject r : s.table("oaCheck/manage/appeal").values()) {
                    if (!Server.str(r, "appealUserId").equals(segs.get(3)) || !Server.str(r, "checkDate").startsWith(Server.str(q, "date").substring(0, 7))) continue;
                    JsonObject o = r.deepCopy();
                    o.add("appealId", r.get("id"));
                    out.add(o);
                }
                return reply("0000", "成功", out, token, null);
            }
            if (p.equals("oaCheck/manage/updateAttendanceAudit")) {
                // The auditor decides an appeal (1 agree, 2 reject), with an opinion.
                JsonObject r = s.table("oaCheck/manage/appeal").get(Server.str(b, "appealId"));
                if (r == null) return reply("2101", "记录不存在：" + Server.str(b, "appealId"), JsonNull.INSTANCE, token, null);
                for (String f : new String[]{"auditStatus", "auditContent"}) r.add(f, b.get(f));
                r.addProperty("auditTime", Server.now());
                return reply("0000", "审核成功", r, token, null);
            }
            if (p.startsWith("oaCheck/manage/selectNewOutside/") || p.startsWith("oa/cwaOutSite/getOutSiteCwaRecords/")) {
                return outSite(segs.get(segs.size() - 1), Server.str(q, "date"), p.contains("selectNewOutside"), token);
            }
            if (p.startsWith("master/comApply/login")) {
                // The user's companies, or the others (by name) with the state of the user's request to join.
                JsonArray mine = companies(segs.get(3));
                JsonArray out = new JsonArray();
                for (JsonObject c : s.table("ecompany").values()) {
                    boolean member = false;
                    for (JsonElement m : mine) member |= Server.str(m.getAsJsonObject(), "company_id").equals(Server.str(c, "company_id"));
                    if (member != p.contains("loginCompany") || !Server.str(c, "company_name").contains(Server.str(q, "companyName"))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("companyId", Server.num(c, "company_id", 0));
                    o.addProperty("companyIdNo", Server.str(c, "company_id"));
                    o.add("companyName", c.get("company_name"));
                    o.add("province", c.get("province_name"));
                    o.add("userName", c.get("person_name")); // the company's 管理员
                    o.add("site", c.get("company_address")); // 详细地址 and 联系电话, as entered at 填写企业信息
                    o.add("contactPhone", c.get("company_phonenum"));
                    for (JsonObject a : s.table("master/comApply/usercompangapply").values()) {
                        if (Server.str(a, "userId").equals(segs.get(3)) && Server.str(a, "companyId").equals(Server.str(c, "company_id"))) {
                            o.addProperty("applyState", 0);
                        }
                    }
                    out.add(o);
                }
                // a search that finds no company is no success: the screen then offers to create one
                if (out.size() == 0 && p.contains("loginNotCompany")) return reply("2101", "没有找到企业", JsonNull.INSTANCE, token, null);
                return reply("0000", "成功", out, token, null);
            }
            if (p.startsWith("system/auth/switchCompany/")) {
                // The company the user works in from now on, as the login answers it.
                s.table("user").get(user).addProperty("old_company_id", segs.get(3));
                return reply("0000", "切换成功", user(user), token, null);
            }
            if (p.startsWith("master/friend/addApplyFriend")) {
                // The request is kept; the service answers it with a word, not the record.
                JsonObject r = generic(segs, q, in, b, post, token);
                r.addProperty("returnData", "申请已发送");
                return r;
            }
            if (p.matches("master/friend/(searchUserList|getApplyFriendList|updateState|getFriendList).*")) {
                // A friend request goes from loginUserId to userId; the one asked sees it with the asker and answers with a
                // state; once accepted (1) each has the other in one group of friends.
                Map<String, JsonObject> asks = s.table("master/friend/applyfriend");
                JsonArray out = new JsonArray();
                if (p.contains("updateState")) {
                    JsonObject a = asks.get(Server.str(b, "id"));
                    if (a == null) return reply("2101", "申请不存在", JsonNull.INSTANCE, token, null);
                    a.add("state", b.get("state"));
                    return reply("0000", "成功", a, token, null);
                }
                String name = Server.str(q, "userName");
                for (JsonObject u : s.table("user").values()) {
                    String pid = Server.str(u, "pid");
                    if (p.contains("searchUserList")) {
                        if (!name.isEmpty() && (Server.str(u, "real_name").contains(name) || Server.str(u, "cellphone").equals(name))) out.add(user(pid));
                        continue;
                    }
                    for (JsonObject a : asks.values()) {
                        if (p.contains("getFriendList") && Server.num(a, "state", 0) == 1 && (Server.str(a, "userId") + "," + Server.str(a, "loginUserId"))
                                .matches(segs.get(3) + "," + pid + "|" + pid + "," + segs.get(3))) out.add(user(pid));
                        if (p.contains("getFriendList") || !Server.str(a, "userId").equals(segs.get(3)) || !Server.str(a, "loginUserId").equals(pid)) continue;
                        JsonObject o = user(pid);
                        o.add("sqId", a.get("id"));
                        o.add("remark", a.get("remark"));
                        o.addProperty("state", Server.num(a, "state", 0));
                        out.add(o);
                    }
                }
                if (p.contains("getFriendList")) {
                    JsonObject group = new JsonObject();
                    group.addProperty("friendGroupName", "我的好友");
                    group.add("friendList", out);
                    out = new JsonArray();
                    out.add(group);
                }
                return reply("0000", "成功", out, token, null);
            }
            if (p.startsWith("system/sysUser/getAllDeptUsers")) {
                // The departments of the user's company, each with its members.
                JsonArray out = new JsonArray();
                for (JsonObject o : s.table("org").values()) {
                    if (!Server.str(o, "company_id").equals(Server.str(user(user), "companyId"))) continue;
                    JsonObject d = new JsonObject();
                    d.addProperty("id", Server.num(o, "org_id", 0));
                    d.add("deptName", o.get("org_name"));
                    JsonArray members = new JsonArray();
                    for (JsonObject m : s.members(Server.str(o, "company_id"))) {
                        if (Server.str(m, "org_id").equals(Server.str(o, "org_id"))) members.add(user(Server.str(m, "pid")));
                    }
                    d.add("sysUserCollection", members);
                    out.add(d);
                }
                return reply("0000", "成功", out, token, null);
            }
            if (p.startsWith("master/groupChat/selectUserDetailByHxUname")) {
                // A person by chat name, and whether a friend request between the two was accepted.
                JsonObject u = s.userByPhone(Server.str(b, "toHxUname"));
                if (u == null) return reply("1012", "用户不存在", JsonNull.INSTANCE, token, null);
                JsonObject o = user(Server.str(u, "pid"));
                for (JsonObject a : s.table("master/friend/applyfriend").values()) {
                    if (Server.num(a, "state", 0) == 1 && (Server.str(a, "userId") + Server.str(a, "loginUserId")).matches(user + Server.str(u, "pid") + "|" + Server.str(u, "pid") + user)) {
                        o.addProperty("isFriend", 1);
                    }
                }
                return reply("0000", "成功", o, token, null);
            }
            if (p.matches("master/groupChat/(addMember|delMember|selectChatGroupDetail).*")) {
                // A group keeps its members' chat names in userAccount; its detail lists them as people.
                JsonObject g = s.table("master/groupChat/chatgroup").get(p.contains("Detail") ? segs.get(3) : Server.str(b, "groupId"));
                if (g == null) return reply("2101", "群组不存在", JsonNull.INSTANCE, token, null);
                List<String> members = new ArrayList<>(java.util.Arrays.asList(Server.str(g, "userAccount").split(",")));
                for (String m : Server.str(b, "userAccount").split(",")) {
                    members.remove(m);
                    if (p.contains("addMember")) members.add(m);
                }
                g.addProperty("userAccount", String.join(",", members));
                JsonObject r = g.deepCopy();
                JsonArray people = new JsonArray();
                for (String m : members) {
                    JsonObject u = s.userByPhone(m);
                    people.add(u == null ? new JsonObject() : user(Server.str(u, "pid")));
                }
                r.add("partMemberList", people);
                r.addProperty("groupSize", people.size());
                r.addProperty("groupId", Server.str(g, "id"));
                return reply("0000", "成功", r, token, null);
            }
            if (p.startsWith("oa/taskApproval/getById/") || p.startsWith("oa/logReports/getById/")) {
                // An approval or a log with a step for each of its auditors, their comments and the replies; a log with the people
                // it was copied to (ccList), by name.
                String res = p.startsWith("oa/logReports") ? "oa/logReports" : "oa/taskApproval";
                JsonObject r = s.table(res).get(segs.get(3));
                if (r == null) return reply("2101", "记录不存在：" + segs.get(3), JsonNull.INSTANCE, token, null);
                r.addProperty("read_" + user, 1);
                r = r.deepCopy();
                r.addProperty("userName", Server.str(s.table("user").get(Server.str(r, "loginUserId")), "real_name"));
                JsonArray steps = new JsonArray();
                for (JsonObject step : steps(res, r)) {
                    JsonObject o = step.deepCopy();
                    JsonArray replies = new JsonArray();
                    for (JsonObject x : s.table("pub/audits/replies").values()) {
                        if (Server.str(x, "recordId").equals(Server.str(step, "shid"))) replies.add(x);
                    }
                    o.add("replyList", replies);
                    steps.add(o);
                }
                JsonObject out = r;
                if (res.equals("oa/logReports")) {
                    out = new JsonObject();
                    out.add("logReport", r);
                    out.add("auditDto", steps);
                    JsonArray cc = new JsonArray();
                    for (JsonElement e : r.has("ccList") ? r.getAsJsonArray("ccList") : new JsonArray()) {
                        JsonObject u = s.table("user").get(Server.str(e.getAsJsonObject(), "userId")), c = e.getAsJsonObject().deepCopy();
                        if (u == null) continue;
                        c.add("reportId", r.get("id"));
                        c.add("loginUserName", u.get("real_name"));
                        c.add("userHeadImg", u.get("userHeadImage"));
                        cc.add(c);
                    }
                    out.add("logLogReportCCCollection", cc);
                } else {
                    r.add("pubAuditDtoCollection", steps);
                    r.add("pubAttachementCollection", new JsonArray());
                }
                out.add("attachmentCollection", new JsonArray());
                return reply("0000", "成功", out, token, null);
            }
            if (p.matches("oa/logReports/get(My|CCMy)LogCollection/.*|oa/taskApproval/getMyCreateCollection/.*")) {
                // The logs of a type (d, w, m) that the user wrote or that were copied to the user, with their writer and readState; or the
                // approvals the user asked for, in process (0) or decided (1: agreed or rejected).
                boolean logs = p.startsWith("oa/logReports"), copies = p.contains("CCMy");
                JsonArray out = new JsonArray();
                for (JsonObject r : s.table(logs ? "oa/logReports" : "oa/taskApproval").values()) {
                    boolean mine = !copies && Server.str(r, "loginUserId").equals(segs.get(3));
                    for (JsonElement c : copies && r.has("ccList") ? r.getAsJsonArray("ccList") : new JsonArray()) mine |= Server.str(c.getAsJsonObject(), "userId").equals(segs.get(3));
                    if (!mine || !(logs ? Server.str(r, "logType") : Server.num(r, "processState", 0) == 0 ? "0" : "1").equals(segs.get(4))) continue;
                    JsonObject o = r.deepCopy();
                    o.addProperty("readState", r.has("read_" + user) ? "1" : "0");
                    if (logs) o.addProperty("userName", Server.str(s.table("user").get(Server.str(r, "loginUserId")), "real_name"));
                    if (!logs) o.add("aId", r.get("id"));
                    out.add(o);
                }
                return reply("0000", "成功", out, token, null);
            }
            if (p.startsWith("oa/logReports/getWaitMyLogCollection/")) {
                // The logs of a period that name the user as reviewer, unread (readState 0) until the user opens one.
                JsonArray out = new JsonArray();
                for (JsonObject r : s.table("oa/logReports").values()) {
                    if (!("," + Server.str(r, "auditUserIds") + ",").contains("," + segs.get(3) + ",") || !Server.str(r, "logType").equals(segs.get(4))) continue;
                    JsonObject o = r.deepCopy();
                    o.addProperty("readState", r.has("read_" + user) ? "1" : "0");
                    o.addProperty("userName", Server.str(s.table("user").get(Server.str(r, "loginUserId")), "real_name"));
                    out.add(o);
                }
                return reply("0000", "成功", out, token, null);
            }
            if (p.startsWith("oa/taskApproval/getWaitMyAuditCollection/")) {
                // The approvals the auditor has still to decide (0) or has decided (1).
                JsonArray out = new JsonArray();
                for (JsonObject r : s.table("oa/taskApproval").values()) {
                    for (JsonObject step : steps("oa/taskApproval", r)) {
                        if (Server.str(step, "auditUserId").equals(segs.get(3)) && (Server.num(step, "auditState", 0) == 0) == segs.get(4).equals("0")) out.add(r);
                    }
                }
                return reply("0000", "成功", out, token, null);
            }
            JsonObject step = s.table("pub/audits/steps").get(Server.str(b, p.contains("reply") ? "recordId" : "auditId"));
            if (step == null && p.contains("reply")) step = s.table("pub/audits/audit").get(Server.str(b, "recordId")); // a reply to an audit filed in 公共审核
            if (step != null && (p.startsWith("pub/audits/update") || p.startsWith("pub/audits/reply/save"))) {
                // An auditor decides a step (1 agree, 2 reject), which decides the record once all agree or one rejects;
                // anyone may reply to a step or an audit.
                if (p.contains("reply")) {
                    JsonObject x = new JsonObject();
                    x.add("recordId", step.get("shid"));
                    x.add("replayContext", b.get("replayContext"));
                    x.addProperty("replyName", Server.str(s.table("user").get(user), "real_name"));
                    x.add("replyUserName", x.get("replyName")); // the writer goes by both names the details read (replyName, replyUserName)
                    x.addProperty("replyUserId", Server.num(s.table("user").get(user), "pid", 0));
                    x.addProperty("addDateTime", Server.now());
                    s.table("pub/audits/replies").put(s.newId(), x);
                    return reply("0000", "回复成功", x, token, null);
                }
                step.add("auditState", b.get("auditState"));
                step.add("auditContext", b.get("auditContext"));
                step.addProperty("addDateTime", Server.now());
                String[] rec = Server.str(step, "record").split("#");
                JsonObject r = s.table(rec[0]).get(rec[1]);
                int state = 1;
                for (JsonObject x : steps(rec[0], r)) state = Server.num(x, "auditState", 0) == 2 || state == 2 ? 2 : Math.min(state, Server.num(x, "auditState", 0));
                if (r != null) r.addProperty("processState", state); // a seal's steps go under resource/seal, which keeps no record to decide
                return reply("0000", "审核成功", step, token, null);
            }
            if (p.startsWith("master/groupChat/")) {
                // A chat group is named by its groupId and read back with its name as chatGroupName.
                if (b.has("groupId")) b.add("id", b.get("groupId"));
                if (b.has("groupName")) b.add("chatGroupName", b.get("groupName"));
                JsonObject r = generic(segs, q, in, b, post, token);
                if (p.contains("/save")) r.getAsJsonObject("returnData").add("groupId", r.getAsJsonObject("returnData").get("id"));
                if (p.contains("/getMyChatGroupList/")) {
                    // Each group is listed with its members' head images (none where a member has none).
                    JsonArray rows = new JsonArray();
                    for (JsonElement e : r.getAsJsonArray("returnData")) {
                        JsonObject g = e.getAsJsonObject().deepCopy();
                        JsonArray faces = new JsonArray();
                        for (String m : Server.str(g, "userAccount").split(",")) {
                            JsonObject u = s.userByPhone(m);
                            if (!m.isEmpty()) faces.add(u == null ? null : u.get("userHeadImage"));
                        }
                        g.add("chatGroupImg", faces);
                        rows.add(g);
                    }
                    r.add("returnData", rows);
                }
                return r;
            }
            if (p.matches(".*/save\\w+List") && in.isJsonObject()) {
                // A list saved at once comes in its ...List field, a record an item.
                for (Map.Entry<String, JsonElement> e : b.entrySet()) if (e.getKey().endsWith("List") && e.getValue().isJsonArray()) in = e.getValue();
            }
            if (p.equals("project/group/saveGroupList")) {
                // An attendance group is named by its kqId.
                for (JsonElement e : in.getAsJsonArray()) e.getAsJsonObject().addProperty("kqId", Long.parseLong(s.newId()));
            }
            if (p.equals("project/group/saveGroupMember")) {
                // A group member is named by its kqrId.
                b.addProperty("kqrId", Long.parseLong(s.newId()));
                b.add("id", b.get("kqrId"));
            }
            if (p.matches("project/group/(getGroupCwaMemberList|saveGroupMemberCwaWage|getByMemberCwa)/?.*")) {
                // Attendance is taken for the group's members and kept a record a member and day, where the member's day is read.
                segs.set(2, p.contains("/getGroup") ? "getGroupMemberList" : p.contains("/save") ? "saveMemberCwa" : "getMemberCwa");
                if (p.contains("/save")) in = b.get("cwaList");
            }
            if (p.startsWith("project/pack/getSubcontracting") && p.matches("[^/]*/[^/]*/\\w+s/.*")) {
                // Chargebacks, fines and ratings are listed with their project's title and manager and the title, number, unit and manager of their contract.
                JsonObject r = generic(segs, q, in, b, post, token);
                for (JsonElement e : r.getAsJsonArray("returnData")) ofContract(e.getAsJsonObject());
                return r;
            }
            if (p.startsWith("purchase/purchase/getPurchaseBodyIds/") || p.equals("purchase/purchase/updatePurchaseBodyList")) {
                // Purchased rows are read by their ids, and each row received updates its purchase row.
                Map<String, JsonObject> t = s.table("purchase/purchase/purchasebody");
                JsonArray rows = new JsonArray();
                List<String> ids = Arrays.asList(segs.get(segs.size() - 1).split(",\\s*"));
                for (JsonObject r : t.values()) if (ids.contains(Server.str(r, "cgspId"))) rows.add(r);
                for (JsonElement e : post ? b.getAsJsonArray("purchaseBodyList") : new JsonArray()) {
                    JsonObject r = t.get(Server.str(e.getAsJsonObject(), "id"));
                    if (r != null) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) if (!f.getKey().equals("id")) r.add(f.getKey(), f.getValue());
                }
                return reply("0000", "成功", rows, token, null);
            }
            if (p.matches("marketing/perf/\\w+/(dept|user)/\\d+/\\d+/\\d+")) {
                // A PK count by department or staff: the rows kept for the year, season and month asked (0: any).
                JsonArray rows = new JsonArray();
                for (JsonObject r : s.table("marketing/perf/" + segs.get(3)).values()) {
                    if (Server.str(r, "year").equals(segs.get(4)) && Arrays.asList("0", Server.str(r, "season")).contains(segs.get(5))
                            && Arrays.asList("0", Server.str(r, "month")).contains(segs.get(6))) rows.add(r);
                }
                return reply("0000", "成功", rows, token, null);
            }
            if (p.equals("project/material/saveIssue") || p.startsWith("project/material/getIssueBodyList/")) {
                // An allotment is listed among its project's allotments and takes its quantity from the received goods it
                // draws on. It names no receiving project: its row (dbid) is offered in the 调拨接收 of the company's other
                // projects, and is listed there as received once received.
                if (!post) {
                    JsonArray rows = new JsonArray();
                    for (JsonObject r : s.table("project/material/issuebody").values()) {
                        if (!Server.str(r, "fromProId").equals(segs.get(4)) && Server.str(r, "receiveState").equals(segs.get(6))) rows.add(r);
                    }
                    return reply("0000", "成功", rows, token, null);
                }
                JsonObject from = s.table("purchase/purchase/purchasebody").get(Server.str(b, "id"));
                if (from != null) from.addProperty("receiveNum", Server.num(from, "receiveNum", 0) - Server.num(b, "issueQuantity", 0));
                b.add("proId", b.get("initProjectId"));
                b.remove("id");
                JsonObject r = store("project/material/issue", b), row = new JsonObject();
                for (String f : new String[]{"productName", "materialTypeId", "issueQuantity", "unitType", "measurements"}) row.add(f, b.get(f));
                row.add("allocateIssueId", r.get("id"));
                row.add("fromProId", b.get("initProjectId"));
                row.addProperty("receiveState", 0);
                row.addProperty("userName", Server.str(s.table("user").get(user), "real_name"));
                for (String l : new String[]{"project", "startwork", "completed"}) {
                    JsonObject x = s.table("project/init/" + l).get(Server.str(b, "initProjectId"));
                    if (x != null) row.add("projectTitle", x.get("projectTitle"));
                }
                JsonObject body = store("project/material/issuebody", row);
                body.add("dbid", body.get("id"));
                return reply("0000", "保存成功", r, token, null);
            }
            if (p.startsWith("project/material/getIssueBodyIds/") || p.equals("project/material/updateIssueBody")) {
                // Allotted rows are read by their ids (dbid); each row received keeps its quantity and is received (1).
                Map<String, JsonObject> t = s.table("project/material/issuebody");
                JsonArray rows = new JsonArray();
                List<String> ids = Arrays.asList(segs.get(segs.size() - 1).split(",\\s*"));
                for (JsonObject r : t.values()) if (ids.contains(Server.str(r, "dbid"))) rows.add(r);
                for (JsonElement e : post ? b.getAsJsonArray("issueBodylist") : new JsonArray()) {
                    JsonObject r = t.get(Server.str(e.getAsJsonObject(), "id"));
                    if (r == null) throw new Server.Fail("2101", "记录不存在：" + Server.str(e.getAsJsonObject(), "id"));
                    r.add("receiveQuantity", e.getAsJsonObject().get("receiveQuantity"));
                    r.addProperty("receiveState", 1);
                    r.addProperty("receiveTime", Server.now());
                }
                return reply("0000", "成功", rows, token, null);
            }
            if (p.matches("financial/cost/getBudgetCost/\\d+")) {
                // A project's cost and profit, by the makProjId of its operation row (contract and settlement amounts): the budget
                // heads of its projId (direct costs, budgeted and used quantities at their price; deposit paid and recovered) and
                // its management cost rows (indirect costs, the budget total and the costs spent).
                JsonObject r = null, o = new JsonObject();
                for (JsonObject x : s.table("statistics/projManage/projectmanage").values()) if (Server.str(x, "makProjId").equals(segs.get(3))) r = x;
                if (r == null) throw new Server.Fail("2101", "记录不存在：" + p);
                double db = 0, dr = 0, ib = 0, ir = 0, paid = 0, back = 0;
                for (JsonObject h : s.table("financial/cost").values()) {
                    if (!Server.str(h, "initProjectId").equals(Server.str(r, "projId"))) continue;
                    paid += amount(h, "paidAmount");
                    back += amount(h, "recycleAmount");
                    for (JsonElement e : h.has("fnCostManageBudgetBodies") ? h.getAsJsonArray("fnCostManageBudgetBodies") : new JsonArray()) {
                        db += amount(e.getAsJsonObject(), "budgetNum") * amount(e.getAsJsonObject(), "price");
                        dr += amount(e.getAsJsonObject(), "hasUsedQuantity") * amount(e.getAsJsonObject(), "price");
                    }
                }
                for (JsonObject m : s.table("statistics/manageCost/managecost").values()) {
                    if (!Server.str(m, "makProjId").equals(segs.get(3))) continue;
                    ib += amount(m, "totalBudget");
                    for (String k : m.keySet()) if (k.matches("[a-z]\\w*Cost|manageSalary|taxes|staffWelfare")) ir += amount(m, k);
                }
                double got = amount(r, "constractAmount"), done = amount(r, "settlementAmount");
                for (String k : new String[]{"projectNo", "projectTitle", "userName"}) o.add(k, r.get(k));
                double[] v = {db, dr, ib, ir, got - db - ib, done - dr - ir, paid, back, paid - back, db + ib};
                String[] n = {"directBudgetSum", "directRealitySum", "indirectBudgetSum", "indirectRealitySum", "budgetProfit", "realityProfit",
                        "paidAmount", "recycleAmount", "bondBalance", "budgetCost"};
                for (int i = 0; i < n.length; i++) o.addProperty(n[i], v[i]);
                o.addProperty("budgetProfitlv", String.format("%.2f%%", got == 0 ? 0 : v[4] * 100 / got));
                o.addProperty("realityProfitlv", String.format("%.2f%%", done == 0 ? 0 : v[5] * 100 / done));
                return reply("0000", "成功", o, token, null);
            }
            if (p.matches("statistics/rmCert/getRmCertById/certType/\\d/id/\\d+")) {
                // A certificate's or licence's detail: its row, with the days from today to its end date (syts, negative once past it).
                JsonObject r = s.table("statistics/rmCert/rmcert").get(segs.get(segs.size() - 1));
                if (r == null) throw new Server.Fail("2101", "记录不存在：" + p);
                r = r.deepCopy();
                if (Server.str(r, "endTime").length() >= 10) r.addProperty("syts", java.time.temporal.ChronoUnit.DAYS.between(
                        java.time.LocalDate.now(), java.time.LocalDate.parse(Server.str(r, "endTime").substring(0, 10))));
                return reply("0000", "成功", r, token, null);
            }
            if (p.matches("statistics/(projectRun/selectProjRunStatus|projManage/getProject(Income|Expend))/\\d+/\\d+|financial/cost/selectgGetById/\\d+|stat/oper/alarm/\\d+")) {
                // A statistics row's detail: the row of its list whose ids are those the path ends with.
                String[][] at = {{"projectRun", "statistics/projectRun/projrun", "projId", "makProjId"}, {"projManage", "statistics/projManage/projectmanage", "projId", "makProjId"},
                        {"financial", "statistics/manageCost/managecost", "makProjId"}, {"stat/oper", "stat/oper", "defineId"}};
                for (String[] a : at) {
                    if (!p.contains(a[0])) continue;
                    for (JsonObject r : s.table(a[1]).values()) {
                        boolean hit = true;
                        for (int i = 2; i < a.length; i++) hit &= Server.str(r, a[i]).equals(segs.get(segs.size() - a.length + i));
                        if (hit) return reply("0000", "成功", r, token, null);
                    }
                }
                throw new Server.Fail("2101", "记录不存在：" + p);
            }
            if (p.startsWith("project/group/getMemberCwaWage/")) {
                // A member's wage: its unit wage, the days of attendance kept for it and their pay.
                String id = segs.get(segs.size() - 1);
                JsonObject m = s.table("project/group/groupmember").get(id), w = new JsonObject();
                if (m == null) throw new Server.Fail("2101", "记录不存在：" + id);
                long days = s.table("project/group/membercwa").values().stream().filter(r -> Server.str(r, "memberId").equals(id)).count();
                w.addProperty("time", days);
                w.add("wages", m.get("unitWage"));
                w.addProperty("mathSage", new java.math.BigDecimal(Server.str(m, "unitWage")).multiply(java.math.BigDecimal.valueOf(days)).toPlainString());
                return reply("0000", "成功", w, token, null);
            }
            return generic(segs, q, in, b, post, token);
        } catch (Server.Fail f) {
            return reply("2101", f.getMessage(), JsonNull.INSTANCE, token, null);
        }
    }

    /**
     * Words before the first verb name the record set, the verb word adds its noun (saveSafetyCheck and
     * getSafetyChecks meet at .../safetycheck), "label/value" pairs after it filter, and other values are ids.
     */
    private JsonObject generic(List<String> segs, JsonObject q, JsonElement in, JsonObject b, boolean post, String token) {
        List<String> key = new ArrayList<>();
        List<String> lone = new ArrayList<>();
        JsonObject f = new JsonObject();
        String verb = null;
        String noun = "";
        for (int i = 0; i < segs.size(); i++) {
            String w = segs.get(i);
            String[] v = word(w) && verb == null ? verb(w) : null;
            if (!word(w)) {
                lone.add(w);
            } else if (v != null) {
                verb = v[0];
                // savePmProject files into projectList's set, saveSubcontractX (Penality too) into getSubcontractingXs',
                // svaeProgSpeedManage into getProgSpeed's
                noun = v[1].replaceFirst("By[A-Z].*|W(it|ti)hAttach$", "").replaceFirst("^Pm(?=[A-Z])", "").replace("Subcontracting", "Subcontract").replace("Penality", "Penalty")
                        .replaceFirst("(?<=.)Manage$", "");
            } else if (i >= 2 && i + 1 < segs.size() && !word(segs.get(i + 1))) {
                f.addProperty(w, segs.get(++i));
            } else if (verb == null) {
                key.add(w);
            }
        }
        boolean many = noun.matches(".*(s|List|Collection|Ids|All|Records|Audit)") || "list".equals(verb) || "search".equals(verb);
        String base = String.join("/", key);
        String n = noun.replaceFirst("^My", "").replaceFirst("(Details|Detail|Collection|List|Ids|All|Records|s)$", "").toLowerCase();
        String k = n.isEmpty() ? base : base + "/" + n;
        String id = !Server.str(f, "id").isEmpty() ? Server.str(f, "id") : !Server.str(b, "id").isEmpty()
                ? Server.str(b, "id") : lone.isEmpty() ? "" : lone.get(0);
        if (verb == null && post || verb != null && verb.matches("save|svae|insert|add|post|register")) {
            if (!in.isJsonArray()) return reply("0000", "保存成功", store(k, b), token, null);
            JsonArray out = new JsonArray();
            for (JsonElement e : in.getAsJsonArray()) out.add(store(k, e.getAsJsonObject()));
            return reply("0000", "保存成功", out, token, null);
        }
        Map<String, JsonObject> t = s.table(k).isEmpty() && s.data.containsKey(base) ? s.table(base) : s.table(k);
        // A per-project list (its path ends with the project's id) keeps the records that name that project.
        if (many && lone.size() == 1 && project(lone.get(0)) != null) for (String x : new String[]{"projectInitialId", "initialProjectId"}) f.addProperty(x, lone.get(0));
        if (verb != null && verb.matches("update|edit|audit|depr|return|del|delete")) {
            JsonObject r = t.get(id);
            if (r == null) throw new Server.Fail("2101", "记录不存在：" + id);
            if (verb.startsWith("del")) t.remove(id);
            else for (Map.Entry<String, JsonElement> e : b.entrySet()) r.add(e.getKey(), e.getValue());
            return reply("0000", "操作成功", r, token, null);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : t.values()) {
            if (matches(r, f, false) && matches(r, q, true) && matches(r, b, true)) rows.add(r);
        }
        if (noun.toLowerCase().contains("count")) return reply("0000", "成功", new JsonPrimitive(rows.size()), token, null);
        if (!many && (verb != null || !id.isEmpty())) {
            JsonObject one = t.get(id);
            for (JsonObject r : t.containsKey(id) ? new ArrayList<JsonObject>() : t.values()) {
                for (String f2 : r.keySet()) { // else the latest record that names the id in one of its ...Id fields
                    if (f2.endsWith("Id") && id.equals(Server.str(r, f2))) one = r;
                }
            }
            if (!id.isEmpty() && one == null) throw new Server.Fail("2101", "记录不存在：" + id);
            if (id.isEmpty()) one = rows.isEmpty() ? null : rows.get(0);
            // A record comes with its attachments, those uploaded with it (its list rows stay as they were stored).
            if (one != null) one = one.deepCopy();
            for (String a : new String[]{"attaList", "attachmentList"}) if (one != null && !one.has(a)) one.add(a, atta(one));
            return reply("0000", "成功", one == null ? JsonNull.INSTANCE : one, token, null);
        }
        return page(rows, q, token);
    }

    /** The attachments a record was saved with: one for each address of its attaUrls (comma-separated). */
    private static JsonArray atta(JsonObject r) {
        JsonArray out = new JsonArray();
        for (String u : Server.str(r, "attaUrls").split(",")) {
            JsonObject a = new JsonObject();
            a.addProperty("attachmentUrl", u.trim());
            if (!u.trim().isEmpty()) out.add(a);
        }
        return out;
    }

    /** The page of the rows that the query asks for (pageNo, pageSize; all of them without a pageNo), with its pager. */
    private static JsonObject page(List<JsonObject> rows, JsonObject q, String token) {
        int size = Server.num(q, "pageSize", 10);
        int no = Server.num(q, "pageNo", 0);
        JsonArray page = new JsonArray();
        for (int i = no > 0 ? (no - 1) * size : 0; i < rows.size() && (no == 0 || i < no * size); i++) page.add(rows.get(i));
        JsonObject pager = new JsonObject();
        pager.addProperty("pageNo", Math.max(no, 1));
        pager.addProperty("pageSize", no > 0 ? size : rows.size());
        pager.addProperty("totalCount", rows.size());
        pager.addProperty("pageCount", no > 0 ? (rows.size() + size - 1) / size : 1);
        return reply("0000", "成功", page, token, pager);
    }

    /** The logs that name the user as reviewer and that the user has not opened yet, as 报表审核 lists them. */
    private List<JsonObject> reports(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.table("oa/logReports").values()) {
            if (!names(r, "auditUserIds", user) || r.has("read_" + user)) continue;
            String by = Server.str(s.table("user").get(Server.str(r, "loginUserId")), "real_name");
            JsonObject o = new JsonObject();
            o.add("recordId", r.get("id"));
            o.addProperty("recordTableName", "oa_log_reports");
            o.add("recordDetailUrl", r.get("logType"));
            o.addProperty("auditTitle", by + "的" + new String[]{"日报", "周报", "月报"}[Math.max(0, "dwm".indexOf(Server.str(r, "logType")))] + "待审阅");
            o.addProperty("loginUserName", by);
            o.addProperty("auditUserName", Server.str(s.table("user").get(user), "real_name"));
            o.add("addDateTime", r.get("addDateTime"));
            out.add(o);
        }
        return out;
    }

    /** A copy of the audit with the replies to it, under the name its detail reads them by. */
    private JsonObject replied(JsonObject a, String field) {
        JsonObject o = a.deepCopy();
        JsonArray replies = new JsonArray();
        for (JsonObject x : s.table("pub/audits/replies").values()) if (Server.str(x, "recordId").equals(Server.str(a, "shid"))) replies.add(x);
        o.add(field, replies);
        return o;
    }

    /** The audits that name the user as auditor, awaiting the user's decision or decided. */
    private List<JsonObject> audits(String user, boolean waiting) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.table("pub/audits/audit").values()) {
            if (Server.str(a, "auditUserId").equals(user) && (Server.num(a, "auditState", 0) == 0) == waiting) out.add(a);
        }
        return out;
    }

    /** Whether the record's field, a list of ids, names the id. */
    private static boolean names(JsonObject r, String field, String id) {
        return ("," + Server.str(r, field) + ",").contains("," + id + ",");
    }

    /**
     * Field sign-ins ("on") and the sign-outs ("off") that name them as parent: either the state of the
     * user's latest one (type 1 sign in next, 2 sign out of outsId next) or the user's sign-ins of a day
     * with their sign-out as last...
     */
    private JsonObject outSite(String userId, String date, boolean state, String token) {
        JsonArray days = new JsonArray();
        JsonObject open = null;
        for (JsonObject r : s.table("oa/cwaOutSite").values()) {
            if (!Server.str(r, "loginUserId").equals(userId)) continue;
            if ("on".equals(Server.str(r, "signType"))) {
                open = r.deepCopy();
                if (Server.str(r, "addDateTime").startsWith(date)) days.add(open);
            } else if (open != null && Server.str(r, "parentId").equals(Server.str(open, "id"))) {
                for (String f : new String[]{"SignInSiteName", "Remark", "SignType"}) {
                    open.add("last" + f, r.get(Character.toLowerCase(f.charAt(0)) + f.substring(1)));
                }
                open.add("lastTime", r.get("addDateTime"));
                open = null;
            }
        }
        if (!state) return reply("0000", "成功", days, token, null);
        JsonObject o = new JsonObject();
        o.addProperty("type", open == null ? 1 : 2);
        if (open != null) {
            o.add("outsId", open.get("id"));
            o.add("customerName", open.get("customerName"));
            o.add("remark", open.get("remark"));
        }
        return reply("0000", "成功", o, token, null);
    }

    /** Files an audit of the record, by the table name 公共审核 opens it by, awaiting each approver of its auditUserIds. */
    private void file(JsonObject c, String table, String title, String user) {
        for (String id : Server.str(c, "auditUserIds").split(",")) {
            JsonObject u = s.table("user").get(id), a = new JsonObject();
            if (u == null) continue;
            a.addProperty("shid", Long.parseLong(s.newId()));
            a.add("recordId", c.get("id"));
            a.addProperty("recordTableName", table);
            a.addProperty("auditTitle", title + "待审核");
            a.addProperty("loginUserName", Server.str(s.table("user").get(user), "real_name"));
            a.addProperty("auditUserId", Server.num(u, "pid", 0));
            a.add("auditUserName", u.get("real_name"));
            a.addProperty("auditState", 0);
            a.addProperty("addDateTime", Server.now());
            s.table("pub/audits/audit").put(Server.str(a, "shid"), a);
        }
    }

    /** The audit steps of a record, one for each id of its auditUserIds, made pending when first asked for. */
    private List<JsonObject> steps(String res, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        String rec = res + "#" + Server.str(r, "id");
        for (String a : Server.str(r, "auditUserIds").split(",")) {
            JsonObject step = null;
            for (JsonObject x : s.table("pub/audits/steps").values()) {
                if (Server.str(x, "record").equals(rec) && Server.str(x, "auditUserId").equals(a)) step = x;
            }
            if (step == null && !a.isEmpty()) {
                step = new JsonObject();
                step.addProperty("shid", Long.parseLong(s.newId()));
                step.addProperty("record", rec);
                step.addProperty("auditUserId", a.matches("\\d+") ? Integer.parseInt(a) : 0);
                step.addProperty("auditUserName", Server.str(s.table("user").get(a), "real_name"));
                step.addProperty("auditState", 0);
                step.addProperty("auditContext", "");
                s.table("pub/audits/steps").put(Server.str(step, "shid"), step);
            }
            if (step != null) out.add(step);
        }
        return out;
    }

    /** The record (a subcontract, or its fine, chargeback or rating) with its project's title and manager; a fine, chargeback or
     *  rating with its contract's title, number, unit and manager, and a contract with the totals of the fines and chargebacks filed on it. */
    private JsonObject ofContract(JsonObject e) {
        JsonObject x = project(Server.str(e, "initialProjectId")), c = s.table("project/pack/subcontract").get(Server.str(e, "contractId"));
        if (x != null) e.add("projectTitle", x.get("projectTitle"));
        if (x != null) e.add("userName", x.get("userName"));
        for (String f : new String[]{"subcontractTitle", "subcontractNo", "groupName", "subcontractManager"}) if (c != null) e.add(f, c.get(f));
        for (String[] t : e.has("contractId") ? new String[0][] : new String[][]{{"fineAmount", "subcontractpenalty", "penaltyAmount"}, {"debitAmount", "subcontractchargeback", "chargebacksAmount"}}) {
            double sum = 0;
            for (JsonObject r : s.table("project/pack/" + t[1]).values()) if (Server.str(r, "contractId").equals(Server.str(e, "fbhtid"))) sum += amount(r, t[2]);
            e.addProperty(t[0], sum);
        }
        return e;
    }

    /** The project set up under the id, in the list of its state, or none. */
    private JsonObject project(String id) {
        for (String l : new String[]{"project", "startwork", "completed"}) if (s.table("project/init/" + l).containsKey(id)) return s.table("project/init/" + l).get(id);
        return null;
    }

    private JsonObject store(String k, JsonObject b) {
        JsonObject r = b.deepCopy();
        r.remove("tokenCode");
        if (Server.num(r, "id", 0) == 0) r.addProperty("id", Long.parseLong(s.newId()));
        if (Server.str(r, "addDateTime").isEmpty()) r.addProperty("addDateTime", Server.now());
        // an optional amount left empty is kept as none, as a number column keeps it (a visa's detail reads it as a number)
        if (Server.str(r, "visaAmount").isEmpty()) r.remove("visaAmount");
        for (String f : b.keySet()) { // the server joins the name of each user that a record names (applyUserId: applyUserName; a seal's keeper: keeperName)
            JsonObject u = f.matches(".*UserId|keeper") ? s.table("user").get(Server.str(b, f)) : null;
            if (u != null && !r.has(f.replaceFirst("(Id)?$", "Name"))) r.add(f.replaceFirst("(Id)?$", "Name"), u.get("real_name"));
        }
        // and of the supplier (supplierId), department (deptId) and project (projId) it names
        JsonObject sup = s.table("purchase/supplier/supplier").get(Server.str(b, "supplierId")), dept = s.table("org").get(Server.str(b, "deptId"));
        if (sup != null && !r.has("supplierName")) r.add("supplierName", sup.get("supplierName"));
        if (dept != null && !r.has("deptName")) r.add("deptName", dept.get("org_name"));
        for (String l : new String[]{"project", "startwork", "completed"}) {
            JsonObject x = s.table("project/init/" + l).get(Server.str(b, "projId"));
            if (x != null && !r.has("projectTitle")) r.add("projectTitle", x.get("projectTitle"));
        }
        // A record goes by its id under each name that its table's records go by too (a contract's htId, a supplier's gysId), and
        // under the name its list hands on to its detail.
        for (String[] n : ID_NAMES) if (n[0].equals(k)) r.add(n[1], r.get("id"));
        for (Map.Entry<String, JsonObject> e : s.table(k).entrySet()) {
            for (String f : e.getValue().keySet()) {
                if (f.matches("\\w+[iI]d") && !f.equals("pid") && Server.str(e.getValue(), f).equals(e.getKey()) && Server.str(r, f).matches("0?")) r.add(f, r.get("id"));
            }
        }
        s.table(k).put(Server.str(r, "id"), r);
        return r;
    }

    private static boolean matches(JsonObject r, JsonObject f, boolean contains) {
        for (Map.Entry<String, JsonElement> e : f.entrySet()) {
            if (e.getKey().matches("pageNo|pageSize|tokenCode|id") || !r.has(e.getKey()) || !e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString();
            String rv = Server.str(r, e.getKey());
            if (!v.isEmpty() && !(contains ? rv.contains(v) : rv.equals(v))) return false;
        }
        return true;
    }

    private static double amount(JsonObject o, String k) {
        return Server.str(o, k).isEmpty() ? 0 : Double.parseDouble(Server.str(o, k));
    }

    /** The day a date text names (2026-1-5 or 2026-01-05, a time may follow), or none. */
    private static java.time.LocalDate day(String d) {
        try {
            return java.time.LocalDate.parse(d.split(" ")[0], java.time.format.DateTimeFormatter.ofPattern("y-M-d"));
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    private static boolean word(String w) {
        return w.matches("[A-Za-z_]+");
    }

    private static String[] verb(String w) {
        String d = Character.toLowerCase(w.charAt(0)) + w.substring(1);
        String pre = d.replaceFirst("[A-Z].*", "");
        if (pre.matches(VERBS)) return new String[]{pre, d.substring(pre.length())};
        int l = w.indexOf("List");
        return l > 0 ? new String[]{"list", w.substring(0, l)} : null;
    }

    /** The user's companies, then those the old service let the user join (a request to join that was agreed, applyState 1). */
    private JsonArray companies(String user) {
        JsonArray out = s.companies(user);
        for (JsonObject a : s.table("master/comApply/usercompangapply").values()) {
            JsonObject c = s.table("ecompany").get(Server.str(a, "companyId"));
            if (Server.str(a, "userId").equals(user) && Server.num(a, "applyState", 0) == 1 && c != null) out.add(c.deepCopy());
        }
        return out;
    }

    /** A department as the staff pickers read it, with whether departments lie under it and the number of its staff. */
    private JsonObject dept(JsonObject o) {
        JsonObject d = new JsonObject();
        d.addProperty("orgId", Server.num(o, "org_id", 0));
        d.addProperty("deptId", Server.num(o, "org_id", 0));
        d.addProperty("parentId", Server.num(o, "parent_id", 0));
        d.add("orgName", o.get("org_name"));
        d.add("deptName", o.get("org_name"));
        int under = 0;
        for (JsonObject c : s.table("org").values()) if (Server.str(c, "parent_id").equals(Server.str(o, "org_id"))) under++;
        d.addProperty("hasChild", under > 0 ? 1 : 0);
        d.addProperty("staffCount", staff(Server.str(o, "org_id"), "").size());
        return d;
    }

    /** The members of a department whose name holds the text, as the staff pickers read them (the company's people as the new screens keep them). */
    private JsonArray staff(String orgId, String find) {
        JsonArray out = new JsonArray();
        for (JsonObject u : s.members(Server.str(s.table("org").get(orgId), "company_id"))) {
            if (!Server.str(u, "org_id").equals(orgId) || !Server.str(u, "real_name").contains(find)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("staffId", Server.num(u, "pid", 0));
            o.add("staffName", u.get("real_name"));
            o.addProperty("orgId", Server.num(u, "org_id", 0));
            o.add("orgName", u.get("org_name"));
            o.add("deptName", u.get("org_name"));
            o.add("staffPhone", u.get("cellphone"));
            o.add("hxUName", u.get("cellphone"));
            o.add("userAccount", u.get("cellphone"));
            out.add(o);
        }
        return out;
    }

    /** The logged-in user as the older beans read it (LoginCallbackBean, AutoLoginBean, CurrentUserInfoBean). */
    private JsonObject user(String pid) {
        JsonObject u = s.table("user").get(pid);
        JsonArray cs = companies(pid);
        JsonObject c = cs.size() > 0 ? cs.get(0).getAsJsonObject() : new JsonObject();
        for (JsonElement e : cs) { // the company the user switched to
            if (Server.str(e.getAsJsonObject(), "company_id").equals(Server.str(u, "old_company_id"))) c = e.getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", Server.num(u, "pid", 0));
        o.addProperty("userName", Server.str(u, "real_name"));
        o.addProperty("userAccount", Server.str(u, "cellphone"));
        o.addProperty("userEmail", Server.str(u, "email"));
        o.addProperty("userPhoneNum", Server.str(u, "cellphone"));
        o.addProperty("hxUName", Server.str(u, "cellphone"));
        o.addProperty("userType", 1);
        o.addProperty("companyId", Server.num(c, "company_id", 0));
        o.addProperty("companyName", Server.str(c, "company_name"));
        o.addProperty("companyType", Server.num(c, "company_type", 0));
        o.addProperty("deptId", Server.num(c, "org_id", 0));
        o.addProperty("deptName", Server.str(c, "org_name"));
        return o;
    }

    private static JsonObject reply(String code, String desc, JsonElement data, String token, JsonObject pager) {
        JsonObject r = new JsonObject();
        r.addProperty("statusCode", code);
        r.addProperty("statusDesc", desc);
        r.add("returnData", data);
        r.addProperty("tokenCode", token);
        if (pager != null) r.add("pager", pager);
        return r;
    }
}
