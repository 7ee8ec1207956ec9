// Stand-in for the older backend API (ws/... paths, token in the path), served by the stand-in server (Server).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

class OldApi {
    private static final String VERBS = "save|svae|insert|add|post|register|update|edit|audit|depr|return|del|delete"
            + "|get|select|selec|query|list|search|info|details|detail|check";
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
                return reply("0000", "登录成功", user(Server.str(u, "pid")), t, null);
            }
            if (p.startsWith("master/dbManage/sendMessage/")) {
                String code = String.format("%06d", new Random().nextInt(1000000));
                s.codes.put(segs.get(segs.size() - 1), code);
                return reply("0000", "发送成功", new JsonPrimitive(code), null, null);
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
            if (p.startsWith("marketing/project/user/info")) return reply("0000", "成功", user(user), token, null);
            if (p.startsWith("oa/logReports/insert") && b.has("report")) {
                // A work log comes as its report with the reviewers and copies beside it.
                for (Map.Entry<String, JsonElement> e : b.remove("report").getAsJsonObject().entrySet()) b.add(e.getKey(), e.getValue());
            }
            if (p.startsWith("oa/notice/selectUserNotice/")) {
                // Whether the user may publish notices: the one logged in may, for their company.
                boolean self = segs.get(segs.size() - 1).equals(user);
                return reply(self ? "0000" : "2101", self ? "成功" : "无发布权限", JsonNull.INSTANCE, token, null);
            }
            if (p.equals("marketing/project/saveMakProject")) {
                // A new marketing project joins the project list, which names it by its projectId.
                JsonObject r = store("marketing/project", b);
                r.add("projectId", r.get("id"));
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
                if (!r.has("attaList") || !r.get("attaList").isJsonArray()) r.add("attaList", new JsonArray());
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
            if (p.equals("resource/veh/return")) {
                // A returned vehicle leaves the list of those out and is back in the garage.
                JsonObject car = s.table("resource/veh/out").remove(Server.str(b, "vehId"));
                if (car == null) throw new Server.Fail("2101", "车辆未借出");
                s.table("resource/veh/in").put(Server.str(b, "vehId"), car);
                return reply("0000", "归还成功", store("resource/veh/return", b), token, null);
            }
            if (p.matches("resource/(cert/cet|seal)/(apply|return/.*)")) {
                // A borrowed certificate or seal leaves the cabinet for the list of those out (which names it
                // certName/certNum or certNo, with the request that took it); returned, it is back in the cabinet.
                boolean seal = p.startsWith("resource/seal");
                String k = seal ? "resource/seal" : "resource/cert/cet", key = seal ? "sealId" : "certId";
                Map<String, JsonObject> kept = s.table(k + "/in"), out = s.table(k + "/out");
                if (p.endsWith("/apply")) {
                    JsonObject a = store(p, b);
                    for (String id : Server.str(b, "certIds").split(",")) {
                        JsonObject c = kept.remove(id);
                        if (c == null) continue;
                        c.add("certName", c.get(seal ? "sealTitle" : "certificateName"));
                        c.add(seal ? "certNo" : "certNum", c.get(seal ? "sealNo" : "certificateNumber"));
                        c.add("applyId", a.get("id"));
                        out.put(id, c);
                    }
                    return reply("0000", "申请成功", a, token, null);
                }
                List<String> ids = java.util.Arrays.asList(segs.get(segs.size() - 1).split(","));
                for (JsonObject c : new ArrayList<>(out.values())) {
                    if (ids.contains(Server.str(c, "applyId"))) kept.put(Server.str(c, key), out.remove(Server.str(c, key)));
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
            if (p.startsWith("purchase/contract/getContractById/")) {
                // The contract's detail lists its attachments and its audits (its list rows carry them as text).
                JsonObject r = generic(segs, q, in, b, post, token);
                JsonObject c = r.getAsJsonObject("returnData").deepCopy();
                if (!c.has("attachmentList") || !c.get("attachmentList").isJsonArray()) c.add("attachmentList", new JsonArray());
                JsonArray audits = new JsonArray();
                for (JsonObject a : s.table("pub/audits/audit").values()) {
                    if ("pch_purchase_contract".equals(Server.str(a, "recordTableName")) && Server.str(a, "recordId").equals(Server.str(c, "id"))) audits.add(a);
                }
                c.add("auditList", audits);
                r.add("returnData", c);
                return r;
            }
            if (p.equals("pub/audits/update")) {
                // An audit decided (1 agreed, 2 rejected) keeps its decision and leaves the list of those awaiting audit.
                for (JsonObject a : s.table("pub/audits/audit").values()) {
                    if (!Server.str(a, "shid").equals(Server.str(b, "auditId"))) continue;
                    a.add("auditState", b.get("auditState"));
                    a.add("auditContext", b.get("auditContext"));
                    return reply("0000", "审核成功", a, token, null);
                }
                throw new Server.Fail("2101", "审核不存在：" + Server.str(b, "auditId"));
            }
            if (p.startsWith("pub/audits/selectAudit/")) {
                JsonObject r = generic(segs, q, in, b, post, token);
                JsonArray waiting = new JsonArray();
                for (JsonElement a : r.getAsJsonArray("returnData")) {
                    if (Server.num(a.getAsJsonObject(), "auditState", 0) == 0) waiting.add(a);
                }
                r.add("returnData", waiting);
                return r;
            }
            if (p.startsWith("oa/task/insert")) {
                // The task service answers whether the task was stored.
                JsonObject r = generic(segs, q, in, b, post, token);
                r.addProperty("returnData", true);
                return r;
            }
            if (p.startsWith("master/groupChat/")) {
                // A chat group is named by its groupId and read back with its name as chatGroupName.
                if (b.has("groupId")) b.add("id", b.get("groupId"));
                if (b.has("groupName")) b.add("chatGroupName", b.get("groupName"));
                JsonObject r = generic(segs, q, in, b, post, token);
                if (p.contains("/save")) r.getAsJsonObject("returnData").add("groupId", r.getAsJsonObject("returnData").get("id"));
                return r;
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
                // savePmProject files into projectList's set, saveSubcontractX into getSubcontractingXs',
                // svaeProgSpeedManage into getProgSpeed's
                noun = v[1].replaceFirst("By[A-Z].*|W(it|ti)hAttach$", "").replaceFirst("^Pm(?=[A-Z])", "").replace("Subcontracting", "Subcontract")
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
            return reply("0000", "成功", !id.isEmpty() ? one : rows.isEmpty() ? JsonNull.INSTANCE : rows.get(0), token, null);
        }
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

    private JsonObject store(String k, JsonObject b) {
        JsonObject r = b.deepCopy();
        r.remove("tokenCode");
        if (Server.num(r, "id", 0) == 0) r.addProperty("id", Long.parseLong(s.newId()));
        if (Server.str(r, "addDateTime").isEmpty()) r.addProperty("addDateTime", Server.now());
        for (String f : b.keySet()) { // the server joins the name of each user that a record names (applyUserId: applyUserName)
            JsonObject u = f.endsWith("UserId") ? s.table("user").get(Server.str(b, f)) : null;
            if (u != null && !r.has(f.replaceFirst("Id$", "Name"))) r.add(f.replaceFirst("Id$", "Name"), u.get("real_name"));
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

    /** The logged-in user as the older beans read it (LoginCallbackBean, AutoLoginBean, CurrentUserInfoBean). */
    private JsonObject user(String pid) {
        JsonObject u = s.table("user").get(pid);
        JsonArray cs = s.companies(pid);
        JsonObject c = cs.size() > 0 ? cs.get(0).getAsJsonObject() : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("userId", Server.num(u, "pid", 0));
        o.addProperty("userName", Server.str(u, "real_name"));
        o.addProperty("userAccount", Server.str(u, "cellphone"));
        o.addProperty("userEmail", Server.str(u, "email"));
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
