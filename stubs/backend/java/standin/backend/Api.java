/*
 * Stand-in backend: every HttpApi endpoint of the dispatch app, working on in-memory state (riders,
 * stores, orders, notices, money) seeded from seed.json. Answers use the app's envelope
 * {"code":200,"message":...,"data":...}; refusals answer HTTP 200 with another code and a Chinese
 * message; a missing or unknown token answers HTTP 401. Money is in fen unless noted.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Api {
    interface Handler {
        Object run(Call c);
    }

    static final class Call {
        final JsonObject me;
        final Map<String, String> q;
        final JsonElement body;
        final String sub, token;

        Call(JsonObject me, Map<String, String> q, JsonElement body, String sub, String token) {
            this.me = me;
            this.q = q;
            this.body = body;
            this.sub = sub;
            this.token = token;
        }

        JsonObject b() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String s(String k) {
            return q.containsKey(k) ? q.get(k) : str(b(), k);
        }

        long l(String k) {
            String v = s(k);
            return v == null || v.isEmpty() ? 0 : new BigDecimal(v).setScale(0, RoundingMode.HALF_UP).longValue();
        }

        double d(String k) {
            String v = s(k);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        }
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Ok {
        final String msg;
        final JsonElement data;

        Ok(String msg, JsonElement data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private static final int BAD_CODE = 200008, BAD_IDCARD = 200007, TAKEN = 200011, NO_SIGN = 6606, FAR = 200009, BAD_STATE = 6702;

    final BackendServer server;
    final JsonObject seed;
    private final JsonArray riders, stores, orders;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Object[]> routes = new HashMap<>();
    private long nextId = 5000001;

    Api(BackendServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
        riders = seed.getAsJsonArray("riders");
        stores = seed.getAsJsonArray("stores");
        orders = seed.getAsJsonArray("orders");
        long now = now();
        for (JsonElement e : riders) loadRider(e.getAsJsonObject(), now);
        for (JsonObject od : each(orders)) // "copies": n stands for n like orders from the same store
            for (int i = 1; i < num(od, "copies"); i++) {
                JsonObject c = od.deepCopy();
                c.addProperty("id", str(od, "id") + String.format("%02d", i));
                orders.add(c);
            }
        for (JsonElement e : orders) {
            JsonObject od = e.getAsJsonObject();
            if (!od.has("main")) od.addProperty("main", str(od, "id"));
            if (!od.has("op")) od.addProperty("op", -1);
            if (!od.has("picking")) od.addProperty("picking", 202);
            for (String k : new String[]{"pay", "take", "end"}) if (od.has(k + "Ago")) od.addProperty(k, now - num(od, k + "Ago") * 60000);
            od.addProperty("expect", now + num(od, "expectIn") * 60000);
            if (od.has("readyIn")) od.addProperty("ready", now + num(od, "readyIn") * 60000);
        }
        routesApp();
        routesRider();
        routesStores();
        routesTasks();
        routesMoney();
        routesInvite();
    }

    private void loadRider(JsonObject r, long now) {
        r.addProperty("created", now - num(r, "daysAgo") * 86400000L);
        for (String k : new String[]{"signs", "bills", "rewards", "notices", "withdrawAccounts", "feedback", "changeNotices", "pending"}) {
            if (!r.has(k)) r.add(k, new JsonArray());
            for (JsonElement e : r.getAsJsonArray(k)) {
                JsonObject x = e.getAsJsonObject();
                x.addProperty("id", id());
                x.addProperty("time", x.has("ago") ? now - num(x, "ago") * 60000 : now - num(x, "daysAgo") * 86400000L);
            }
        }
        for (JsonObject rel : each(arr(r, "signs"))) decide(rel, now);
        if (!r.has("accounts")) r.add("accounts", new JsonObject());
        if (!r.has("reward")) r.add("reward", o("income", 0, "withdrawn", 0, "withdrawing", 0));
    }

    // ---- dispatch ----

    private void on(String route, boolean open, Handler h) {
        routes.put(route, new Object[]{open, h});
    }

    /** Returns {httpStatus, envelope} or null when no endpoint has this path. */
    synchronized Object[] call(String method, String path, Map<String, String> q, JsonElement body, String token) {
        Object[] r = routes.get(method + " " + path);
        String sub = null;
        int k = path.lastIndexOf('/');
        if (r == null && k > 0) {
            r = routes.get(method + " " + path.substring(0, k) + "/*");
            sub = path.substring(k + 1);
        }
        if (r == null) return null;
        settle(now());
        JsonObject me = token == null || !tokens.containsKey(token) ? null : rider(tokens.get(token));
        if (me == null && !(Boolean) r[0]) return new Object[]{401, env(401, "登录已失效，请重新登录", null)};
        try {
            Object res = ((Handler) r[1]).run(new Call(me, q, body, sub, token));
            Ok ok = res instanceof Ok ? (Ok) res : new Ok("操作成功", (JsonElement) res);
            return new Object[]{200, env(200, ok.msg, ok.data)};
        } catch (Fail f) {
            return new Object[]{200, env(f.code, f.getMessage(), null)};
        }
    }

    /** What the other side does in time: stores stock orders and answer sign and rescind requests; withdrawals get paid. */
    private void settle(long now) {
        for (JsonObject od : each(orders))
            if (od.has("ready") && num(od, "ready") <= now) {
                od.addProperty("picking", 202);
                od.remove("ready");
            }
        for (JsonObject r : each(riders)) {
            for (JsonObject rel : each(arr(r, "signs")))
                if (rel.has("decideAt") && num(rel, "decideAt") <= now) {
                    String name = str(store(str(rel, "shop")), "name");
                    rel.remove("decideAt");
                    if (num(rel, "status") == 12) {
                        rel.addProperty("status", 11);
                        rel.addProperty("time", now);
                        notice(r, 1, "签约通知", "您已成功签约" + name + "。");
                    } else {
                        arr(r, "signs").remove(rel);
                        notice(r, 1, "解约通知", "您已与" + name + "解约。");
                    }
                }
            for (JsonObject p : each(arr(r, "pending")))
                if (num(p, "at") <= now) {
                    JsonObject a = p.has("shop") ? account(r, str(p, "shop")) : r.getAsJsonObject("reward");
                    a.addProperty("withdrawing", num(a, "withdrawing") - num(p, "amount"));
                    a.addProperty("withdrawn", num(a, "withdrawn") + num(p, "amount"));
                    JsonObject rec = find(r.getAsJsonArray(p.has("shop") ? "bills" : "rewards"), str(p, "record"));
                    if (rec != null) rec.addProperty("checkStatus", 1);
                    arr(r, "pending").remove(p);
                }
        }
    }

    /** A sign (12) or rescind (22) request is answered by the store after its audit time; 0 answers at once. */
    private void decide(JsonObject rel, long now) {
        long wait = num(store(str(rel, "shop")), "auditMinutes") * 60000;
        int st = (int) num(rel, "status");
        if (st == 12 || st == 22) rel.addProperty("decideAt", now + wait);
    }

    private void pay(JsonObject r, String shop, long amount, String record) {
        JsonObject p = o("amount", amount, "record", record, "at", now() + cfg("withdrawSettleSeconds").getAsLong() * 1000);
        if (shop != null) p.addProperty("shop", shop);
        arr(r, "pending").add(p);
    }

    private static JsonObject env(int code, String message, JsonElement data) {
        JsonObject o = o("code", code, "message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    String[] page(String path) {
        JsonArray p = seed.getAsJsonObject("pages").getAsJsonArray(path);
        return p == null ? null : new String[]{p.get(0).getAsString(), p.get(1).getAsString()};
    }

    // ---- app ----

    private void routesApp() {
        on("GET app/version", true, c -> {
            JsonObject v = seed.getAsJsonObject("version").deepCopy();
            boolean newer = c.l("versionCode") < num(v, "versionCode");
            v.addProperty("downloadUrl", newer ? server.baseUrl() + "app/download/dispatch.apk" : "");
            return v;
        });
        on("GET app/advert", true, c -> seed.get("advert"));
        on("GET app/global", true, c -> o("aliyunOssDomain", ossDomain()));
        on("GET app/about", true, c -> {
            JsonObject a = seed.getAsJsonObject("about").deepCopy();
            a.addProperty("privacyAgreementUrl", server.baseUrl() + "delivery/privacyPolicy.html");
            a.addProperty("userDealUrl", server.baseUrl() + "delivery/userAgreement.html");
            return a;
        });
        on("GET app/oss/token", false, c -> server.issueSts());
        on("POST app/city/list", false, c -> {
            String name = c.s("cityName");
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonElement e : seed.getAsJsonArray("cities")) {
                JsonObject city = e.getAsJsonObject();
                if (name == null || str(city, "name").contains(name))
                    groups.computeIfAbsent(str(city, "index"), x -> new JsonArray()).add(o("regionId", str(city, "id"), "regionName", str(city, "name")));
            }
            JsonArray out = new JsonArray();
            groups.forEach((idx, items) -> out.add(o("cityIndex", idx, "cityItem", items)));
            return out;
        });
        on("GET app/region/tree", false, c -> seed.get("regions"));
        on("GET app/bank/list", false, c -> seed.get("banks"));
        on("GET app/terminal", false, c -> o("serviceId", cfg("trackServiceId").getAsString(), "terminalId", "8" + str(c.me, "id")));
    }

    String ossDomain() {
        return server.baseUrl() + cfg("ossBucket").getAsString() + "/";
    }

    JsonElement cfg(String k) {
        return seed.getAsJsonObject("config").get(k);
    }

    // ---- rider: login, profile, identity, notices ----

    private void routesRider() {
        on("GET delivery/sms/code", true, c -> {
            String mobile = mobile(c.s("mobile")), type = c.s("type");
            if (type == null || type.isEmpty()) throw fail("短信类型不能为空");
            server.issueSms(mobile, type);
            return say("验证码已发送");
        });
        on("POST delivery/login", true, c -> {
            String mobile = mobile(c.s("username"));
            if (c.l("loginType") != 2) throw fail("不支持的登录方式");
            if (!server.useSms(mobile, "1", c.s("code"))) throw new Fail(BAD_CODE, "验证码错误");
            JsonObject r = byMobile(mobile);
            if (r == null) r = newRider(mobile);
            String token = BackendServer.token();
            tokens.put(token, str(r, "id"));
            return new Ok("登录成功", o("token", token, "loginVipVo", o("id", str(r, "id"), "username", str(r, "username"), "mobile", mobile,
                    "gender", num(r, "sex"), "avatar", str(r, "avatar"), "avatarUrl", str(r, "avatar"), "token", token)));
        });
        on("POST delivery/logout", false, c -> {
            tokens.remove(c.token);
            return new Ok("退出成功", null);
        });
        on("POST delivery/registration", false, c -> set(c.me, "registrationId", c.s("registrationId")));
        on("GET delivery/status", false, c -> status(c.me));
        on("POST delivery/status/switch", false, c -> {
            String st = c.s("status");
            if (!"0".equals(st) && !"1".equals(st) && !"3".equals(st)) throw fail("状态错误");
            if ("1".equals(st) && audit(c.me) != 5) throw fail("请先提交身份信息签约加盟商");
            c.me.addProperty("deliveryStatus", Integer.parseInt(st));
            return null;
        });
        on("GET delivery/statistic", false, c -> {
            long total = 0, today = 0, n = 0, nToday = 0;
            String day = time(now()).substring(0, 10);
            for (JsonObject od : each(orders))
                if (num(od, "status") == 106 && str(c.me, "id").equals(str(od, "rider"))) {
                    total += num(od, "fee");
                    n++;
                    if (time(num(od, "end")).startsWith(day)) {
                        today += num(od, "fee");
                        nToday++;
                    }
                }
            return o("createTime", time(num(c.me, "created")).substring(0, 10), "isGroupLeader", bool(c.me, "groupLeader"),
                    "totalErrandMoney", total, "todayErrandMoney", today, "todayErrandCount", nToday, "totalErrandCount", n);
        });
        on("GET delivery/task/count", false, c -> o("undealCount", groups(c.me, 6).size(), "stayGoodsCount", groups(c.me, 1).size(),
                "sendingCount", groups(c.me, 2).size(), "noticesCount", unread(c.me)));
        on("POST delivery/help/read", false, c -> set(c.me, "readHelp", 1));
        on("POST delivery/avatar", false, c -> set(c.me, "avatar", need(c.s("avatar"), "请上传头像")));
        on("POST delivery/mobile", false, c -> {
            String mobile = mobile(c.s("mobile"));
            JsonObject id = obj(c.me, "identity");
            if (id != null && !str(id, "identityCard").equalsIgnoreCase(String.valueOf(c.s("identityCard"))))
                throw new Fail(BAD_IDCARD, "身份证号码不正确");
            JsonObject other = byMobile(mobile);
            if (other != null && other != c.me) throw fail("该手机号已被注册");
            if (!server.useSms(mobile, "12", c.s("code"))) throw new Fail(BAD_CODE, "验证码错误");
            return set(c.me, "mobile", mobile);
        });
        on("POST delivery/feedback", false, c -> {
            arr(c.me, "feedback").add(o("id", id(), "time", now(), "content", need(c.s("content"), "请输入反馈内容")));
            return say("感谢您的反馈");
        });
        on("GET delivery/logoff/conditions", false, c -> seed.get("logoff"));
        on("GET delivery/logoff/check", false, c -> {
            boolean[] ok = logoffState(c.me);
            JsonArray tasks = new JsonArray();
            JsonArray cond = seed.getAsJsonObject("logoff").getAsJsonArray("conditions");
            for (int i = 0; i < ok.length; i++) tasks.add(o("desc", str(cond.get(i).getAsJsonObject(), "title"), "finish", ok[i] ? 1 : 0));
            return o("status", ok[0] && ok[1] && ok[2] ? 1 : 0, "tasks", tasks);
        });
        on("POST delivery/logoff/sms", false, c -> {
            server.issueSms(str(c.me, "mobile"), "logoff");
            return say("验证码已发送");
        });
        on("POST delivery/logoff/confirm", false, c -> {
            boolean[] ok = logoffState(c.me);
            if (!ok[0] || !ok[1] || !ok[2]) throw fail("暂不满足注销条件");
            if (!server.useSms(str(c.me, "mobile"), "logoff", c.s("code"))) throw new Fail(BAD_CODE, "验证码错误");
            riders.remove(c.me);
            tokens.values().removeIf(v -> v.equals(str(c.me, "id")));
            return say("注销成功");
        });
        on("GET delivery/identity", false, c -> {
            JsonObject id = obj(c.me, "identity");
            JsonObject out = id == null ? new JsonObject() : id.deepCopy();
            JsonObject bank = obj(c.me, "bank");
            out.addProperty("bindBank", bank == null ? null : bankName(str(bank, "openBankId")) + "(" + tail(str(bank, "cardNo")) + ")");
            out.add("openStatus", bank == null ? JsonNull.INSTANCE : openStatus());
            out.add("withdrawSwitch", o("switchFlag", cfg("withdrawSwitch").getAsBoolean(), "offMsg", cfg("withdrawOffMsg").getAsString()));
            return out;
        });
        Handler identity = c -> {
            JsonObject d = c.b();
            need(str(d, "username"), "请输入真实姓名");
            if (!String.valueOf(str(d, "identityCard")).matches("\\d{17}[\\dXx]")) throw new Fail(BAD_IDCARD, "身份证号码不正确");
            need(str(d, "idcardFrontUrl"), "请上传身份证正面照片");
            need(str(d, "idcardReverseUrl"), "请上传身份证反面照片");
            JsonObject id = o("sex", num(d, "sex"));
            for (String k : new String[]{"username", "identityCard", "idcardFrontUrl", "idcardReverseUrl", "idcardBeginDate", "idcardEndDate"})
                id.addProperty(k, str(d, k));
            c.me.add("identity", id);
            c.me.addProperty("username", str(d, "username"));
            c.me.addProperty("sex", num(d, "sex"));
            return new Ok("提交成功", null);
        };
        on("POST delivery/identity", false, identity);
        on("POST delivery/identity/modify", false, c -> {
            if (obj(c.me, "identity") == null) throw fail("请先提交身份信息");
            return identity.run(c);
        });
        on("GET delivery/bank-card", false, c -> {
            JsonObject bank = obj(c.me, "bank");
            if (bank == null) return null;
            JsonObject out = bank.deepCopy();
            out.addProperty("openBankName", bankName(str(bank, "openBankId")));
            out.addProperty("provName", region(str(bank, "provId")));
            out.addProperty("areaName", region(str(bank, "areaId")));
            out.add("openStatus", openStatus());
            return out;
        });
        on("POST delivery/bank-card", false, c -> {
            JsonObject d = c.b(), id = obj(c.me, "identity");
            if (id == null) throw fail("请先提交身份信息");
            if (!String.valueOf(str(d, "cardNo")).matches("\\d{15,19}")) throw fail("银行卡号错误");
            if (!str(id, "username").equals(str(d, "cardName"))) throw fail("持卡人须与实名信息一致");
            if (bankName(str(d, "openBankId")) == null) throw fail("请选择开户银行");
            if (!server.useSms(String.valueOf(str(d, "cardMobile")), "bank", str(d, "cardMobileCode"))) throw new Fail(BAD_CODE, "验证码错误");
            JsonObject bank = new JsonObject();
            for (String k : new String[]{"cardNo", "cardName", "cardMobile", "openBankId", "provId", "areaId", "bankCardFrontImg", "bankCardBackImg"})
                bank.addProperty(k, str(d, k));
            c.me.add("bank", bank);
            return new Ok("提交成功", null);
        });
        on("POST delivery/bank-card/sms", false, c -> {
            server.issueSms(mobile(c.s("mobile")), "bank");
            return say("验证码已发送");
        });
        on("POST notice/list", false, c -> {
            List<JsonObject> all = each(arr(c.me, "notices"));
            all.sort(Comparator.comparingLong(n -> -num(n, "time")));
            JsonArray list = new JsonArray();
            for (JsonObject n : all)
                list.add(o("id", str(n, "id"), "title", str(n, "title"), "content", str(n, "content"), "createTime", time(num(n, "time")),
                        "isRead", num(n, "read"), "noticeType", num(n, "type")));
            JsonObject p = page(list, (int) c.l("pageNum"), (int) c.l("pageSize"));
            return o("total", list.size(), "list", p.get("list"));
        });
        on("POST notice/update", false, c -> {
            JsonObject n = find(arr(c.me, "notices"), c.s("id"));
            if (n == null) throw fail("消息不存在");
            return set(n, "read", (int) c.l("isRead"));
        });
        on("DELETE notice", false, c -> {
            JsonObject n = find(arr(c.me, "notices"), c.s("id"));
            if (n == null) throw fail("消息不存在");
            arr(c.me, "notices").remove(n);
            return new Ok("删除成功", null);
        });
        on("GET notice/new", false, c -> {
            JsonObject last = null;
            for (JsonObject n : each(arr(c.me, "notices")))
                if (num(n, "type") == 2 && num(n, "read") == 0 && (last == null || num(n, "time") > num(last, "time"))) last = n;
            return last == null ? null : o("content", str(last, "content"));
        });
        on("POST notice/read-all", false, c -> {
            String type = c.s("noticeType");
            for (JsonObject n : each(arr(c.me, "notices")))
                if (type == null || type.equals(str(n, "type"))) n.addProperty("read", 1);
            return null;
        });
    }

    private JsonObject newRider(String mobile) {
        JsonObject r = o("id", id(), "mobile", mobile, "username", "骑士" + mobile.substring(7), "sex", 0, "deliveryStatus", 0, "readHelp", 0);
        loadRider(r, now());
        notice(r, 2, "欢迎加入", "提交身份信息并签约加盟商后即可接单。");
        riders.add(r);
        return r;
    }

    private JsonObject status(JsonObject r) {
        int audit = audit(r);
        JsonObject shop = null, pending = null;
        String remark = null;
        for (JsonObject s : each(arr(r, "signs"))) {
            if (signedState(s) && shop == null) shop = s;
            if (num(s, "status") == 12) pending = s;
            if (num(s, "status") == 13) remark = str(s, "remark");
        }
        JsonObject rel = audit == 2 ? pending : shop;
        JsonObject st = rel == null ? null : store(str(rel, "shop"));
        return o("id", str(r, "id"), "createTime", time(num(r, "created")), "mobile", str(r, "mobile"), "username", str(r, "username"),
                "sex", num(r, "sex"), "avatar", str(r, "avatar"), "readHelp", num(r, "readHelp"), "setPwdFlag", r.has("withdrawPwd") ? 1 : 0,
                "deliveryStatus", num(r, "deliveryStatus"), "shopId", st == null ? 0 : num(st, "id"), "shopMobile", st == null ? null : str(st, "mobile"),
                "minWithdraw", cfg("minWithdraw").getAsInt(), "deliveryIsFirstSign", shop == null, "deliverSignCheckStatus", audit, "signCheckRemark", remark);
    }

    /** 1 no identity, 2 sign under review, 3 last sign refused, 4 may sign, 5 signed (may take orders). */
    private int audit(JsonObject r) {
        if (obj(r, "identity") == null) return 1;
        boolean pending = false;
        JsonObject last = null;
        for (JsonObject s : each(arr(r, "signs"))) {
            if (signedState(s)) return 5;
            if (num(s, "status") == 12) pending = true;
            if (last == null || num(s, "time") > num(last, "time")) last = s;
        }
        return pending ? 2 : last != null && num(last, "status") == 13 ? 3 : 4;
    }

    /** Logoff conditions: no open orders, no store relation, no money left or on its way. */
    private boolean[] logoffState(JsonObject r) {
        String me = str(r, "id");
        boolean orders = true, stores = true, money = true;
        for (JsonObject rel : each(arr(r, "signs"))) if (num(rel, "status") != 13) stores = false;
        for (JsonObject od : each(this.orders)) {
            int t = tab(od, me);
            if (t == 1 || t == 2 || t == 6) orders = false;
        }
        for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("accounts").entrySet())
            if (unwithdrawn(e.getValue().getAsJsonObject()) != 0 || num(e.getValue().getAsJsonObject(), "withdrawing") != 0) money = false;
        JsonObject rw = r.getAsJsonObject("reward");
        if (num(rw, "income") != num(rw, "withdrawn")) money = false;
        return new boolean[]{orders, stores, money};
    }

    private JsonObject openStatus() {
        return o("status", 4, "errMsg", "", "idFrontImg", false, "idBackImg", false, "bankCardFrontImg", false, "bankCardBackImg", false);
    }

    // ---- stores and signing ----

    private void routesStores() {
        on("POST shop/list", false, c -> {
            String city = c.s("cityId");
            JsonArray out = new JsonArray();
            for (JsonObject st : each(stores)) {
                JsonObject rel = sign(c.me, str(st, "id"));
                if ((city != null && !city.isEmpty() && !city.equals(str(st, "city"))) || (rel != null && num(rel, "status") != 13)) continue;
                double km = dist(c.d("currLat"), c.d("currLng"), st) / 1000.0;
                out.add(o("shopId", str(st, "id"), "deliveryShopSignId", rel == null ? null : str(rel, "id"), "shopShort", str(st, "name"),
                        "shopLogo", "shop/" + str(st, "id") + ".png", "shopAddress", str(st, "address"),
                        "shopDeliveryDistance", String.format("%.1f", km), "shopStatus", num(st, "open")));
            }
            return out;
        });
        on("GET shop/detail", false, c -> {
            JsonObject st = storeOrFail(c.s("shopId")), rel = sign(c.me, str(st, "id")), acct = account(c.me, str(st, "id"));
            int n = 0;
            for (JsonObject od : each(orders))
                if (num(od, "status") == 106 && str(c.me, "id").equals(str(od, "rider")) && str(st, "id").equals(str(od, "shop"))) n++;
            return o("shopHead", str(st, "head"), "headMobile", str(st, "mobile"), "deliveryTotalUnWithdraw", unwithdrawn(acct),
                    "shopLogo", "shop/" + str(st, "id") + ".png", "shopAddress", str(st, "address"), "shopShort", str(st, "name"),
                    "signCheckRemark", rel == null ? null : str(rel, "remark"), "totalErrand", n, "totalAmount", num(acct, "total"),
                    "signCreateTime", rel == null ? null : time(num(rel, "time")), "signCheckStatus", rel == null ? 0 : num(rel, "status"));
        });
        on("POST shop/sign", false, c -> {
            if (obj(c.me, "identity") == null) throw fail("请先提交身份信息");
            if (c.body == null || !c.body.isJsonArray() || c.body.getAsJsonArray().size() == 0) throw fail("请选择加盟商");
            List<JsonObject> list = each(c.body.getAsJsonArray());
            for (JsonObject d : list) {
                storeOrFail(str(d, "shopId"));
                JsonObject rel = sign(c.me, str(d, "shopId"));
                if (rel != null && num(rel, "status") != 13) throw new Fail(2000113, "配送员与商户已存在绑定关系");
            }
            for (JsonObject d : list) {
                JsonObject st = store(str(d, "shopId")), rel = sign(c.me, str(d, "shopId"));
                if (rel == null) arr(c.me, "signs").add(rel = o("id", id(), "shop", str(st, "id")));
                rel.addProperty("status", 12);
                rel.addProperty("time", now());
                rel.remove("remark");
                decide(rel, now());
            }
            settle(now());
            return new Ok("提交成功", new JsonPrimitive(true));
        });
        on("GET shop/sign/list", false, c -> {
            long type = c.l("type");
            Map<String, JsonArray> byCity = new LinkedHashMap<>();
            for (JsonObject rel : each(arr(c.me, "signs"))) {
                int s = (int) num(rel, "status");
                if (type == 1 ? !signedState(rel) : type == 2 ? s != 12 : s != 13) continue;
                JsonObject st = store(str(rel, "shop"));
                String city = cityName(str(st, "city"));
                byCity.computeIfAbsent(city, x -> new JsonArray()).add(o("deliveryShopSignId", str(rel, "id"), "shopCityId", str(st, "city"),
                        "shopLogo", "shop/" + str(st, "id") + ".png", "shopCityName", city, "signCheckStatus", s, "shopShort", str(st, "name"),
                        "shopId", str(st, "id"), "shopAddress", str(st, "address"), "signCheckRemark", str(rel, "remark"), "mobile", str(st, "mobile")));
            }
            JsonArray out = new JsonArray();
            byCity.forEach((city, items) -> out.add(o("cityIndex", city, "cityItem", items)));
            return out;
        });
        on("GET shop/sign/count", false, c -> {
            int fail = 0, checking = 0;
            for (JsonObject rel : each(arr(c.me, "signs"))) {
                if (num(rel, "status") == 13) fail++;
                if (num(rel, "status") == 12) checking++;
            }
            return o("SIGN_UP_FAIL", fail, "SIGN_UP_CHECKING", checking);
        });
        on("DELETE shop/sign", false, c -> {
            JsonObject st = storeOrFail(c.s("id")), rel = sign(c.me, str(st, "id"));
            if (rel == null || (num(rel, "status") != 11 && num(rel, "status") != 23)) throw fail("当前状态不能申请解约");
            for (JsonObject od : each(orders)) {
                int t = tab(od, str(c.me, "id"));
                if ((t == 1 || t == 2) && str(st, "id").equals(str(od, "shop"))) throw new Fail(200005, "您还有该加盟商未完成的订单，请先处理");
            }
            JsonObject acct = account(c.me, str(st, "id"));
            if (num(acct, "withdrawing") > 0) throw new Fail(200014, "您还有提现中的金额，请到账后再解约");
            if (unwithdrawn(acct) > 0) throw new Fail(200006, "你当前还有可提现金额未提清\n请先处理再解约");
            rel.addProperty("status", 22);
            decide(rel, now());
            settle(now());
            return new Ok(sign(c.me, str(st, "id")) == null ? "解约成功" : "已提交解约申请", null);
        });
        on("POST shop/sign/cancel", false, c -> {
            JsonObject rel = sign(c.me, c.s("id"));
            if (rel == null || num(rel, "status") != 12) throw fail("当前状态不能取消签约");
            arr(c.me, "signs").remove(rel);
            return say("取消签约成功");
        });
        on("POST shop/sign/cancel-down", false, c -> {
            JsonObject rel = sign(c.me, c.s("id"));
            if (rel == null || num(rel, "status") != 22) throw fail("当前没有解约申请");
            rel.addProperty("status", 11);
            rel.remove("decideAt");
            return say("已取消解约申请");
        });
        on("POST shop/sign/answer", false, c -> {
            JsonObject st = storeOrFail(c.s("shopId")), rel = sign(c.me, str(st, "id"));
            if ("true".equals(c.s("agree")) && (rel == null || !signedState(rel))) {
                if (rel == null) arr(c.me, "signs").add(rel = o("id", id(), "shop", str(st, "id")));
                rel.addProperty("status", 11);
                rel.addProperty("time", now());
            }
            arr(c.me, "changeNotices").asList().removeIf(n -> str(st, "id").equals(str(n.getAsJsonObject(), "currentShopId")));
            return say("操作成功");
        });
        on("GET shop/change-notice", false, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : each(arr(c.me, "changeNotices"))) {
                JsonObject x = n.deepCopy();
                x.addProperty("noticeId", num(n, "id"));
                out.add(x);
            }
            return out;
        });
        on("POST shop/change-notice/handle", false, c -> {
            JsonObject n = find(arr(c.me, "changeNotices"), c.s("noticeId"));
            if (n == null) throw fail("通知不存在");
            arr(c.me, "changeNotices").remove(n);
            return say("操作成功");
        });
    }

    private JsonObject sign(JsonObject r, String shop) {
        for (JsonObject s : each(arr(r, "signs"))) if (str(s, "shop").equals(shop)) return s;
        return null;
    }

    private static boolean signedState(JsonObject rel) {
        int s = (int) num(rel, "status");
        return s == 11 || s == 21 || s == 22 || s == 23;
    }

    private boolean signed(JsonObject r, String shop) {
        JsonObject rel = sign(r, shop);
        return rel != null && signedState(rel);
    }

    // ---- tasks and orders ----

    /** The task tab an order is on for rider me: 0 grab, 6 transfer to answer, 1 pick up, 2 delivering, 3 done, 4 cancelled. */
    private int tab(JsonObject od, String me) {
        int st = (int) num(od, "status");
        String rider = str(od, "rider");
        if (bool(od, "deleted")) return -1;
        if (st == 101 && rider == null) return 0;
        if (me.equals(str(od, "target")) && num(od, "op") == 0 && st >= 102 && st <= 104) return 6;
        if (!me.equals(rider)) return -1;
        if (st == 102 || st == 104) return st == 104 && bool(od, "picked") ? 2 : 1;
        return st == 103 ? 2 : st == 106 ? 3 : st == 105 ? 4 : -1;
    }

    private List<List<JsonObject>> groups(JsonObject r, int tab) {
        Map<String, List<JsonObject>> g = new LinkedHashMap<>();
        List<JsonObject> sorted = each(orders);
        sorted.sort(Comparator.comparingLong(od -> tab >= 3 ? -num(od, "end") : num(od, "expect")));
        for (JsonObject od : sorted)
            if (tab(od, str(r, "id")) == tab && (tab != 0 || signed(r, str(od, "shop"))))
                g.computeIfAbsent(str(od, "main"), x -> new ArrayList<>()).add(od);
        return new ArrayList<>(g.values());
    }

    /** The orders delivered together with od (same main order) that are on the same tab for rider me. */
    private List<JsonObject> group(JsonObject od, String me) {
        List<JsonObject> g = new ArrayList<>();
        int t = tab(od, me);
        for (JsonObject x : each(orders)) if (str(x, "main").equals(str(od, "main")) && tab(x, me) == t) g.add(x);
        return g;
    }

    private void routesTasks() {
        Handler tasks = c -> {
            int type = (int) c.l("taskOrderType");
            double lat = c.d("currLat"), lng = c.d("currLng");
            if (type == 0) {
                boolean any = false, near = false;
                for (JsonObject rel : each(arr(c.me, "signs")))
                    if (signedState(rel)) {
                        any = true;
                        JsonObject st = store(str(rel, "shop"));
                        near |= lat == 0 && lng == 0 || dist(lat, lng, st) <= num(st, "range");
                    }
                if (!any) throw new Fail(NO_SIGN, "请先签约加盟商");
                if (!near) throw new Fail(FAR, "您已超出加盟商配送范围");
            }
            JsonArray all = new JsonArray();
            for (List<JsonObject> g : groups(c.me, type)) all.add(merge(g, lat, lng, false));
            return page(all, (int) c.l("pageNum"), (int) c.l("pageSize"));
        };
        on("POST task/merge/list", false, tasks);
        on("POST task/list", false, tasks);
        on("POST order/detail", false, c -> {
            JsonObject od = order(c.s("orderId"));
            String me = str(c.me, "id");
            if (od == null || tab(od, me) < 0) throw fail("订单不存在");
            return merge(group(od, me), c.d("deliveryLat"), c.d("deliveryLng"), true);
        });
        on("POST order/take", false, c -> {
            JsonObject od = order(c.s("orderId"));
            if (od == null) throw fail("订单不存在");
            if (audit(c.me) != 5) throw fail("请先签约加盟商");
            if (num(c.me, "deliveryStatus") != 1) throw fail("您正在休息，请切换成接单后才可继续接单！");
            if (num(od, "status") != 101 || od.has("rider")) throw new Fail(TAKEN, "手慢了，该订单已被抢走");
            if (!signed(c.me, str(od, "shop"))) throw fail("未签约该加盟商，不能接单");
            if (minutesLeft(od) - cfg("overMinuteCanNotGetOrder").getAsInt() > 0) throw fail("还未到可接单时间");
            for (JsonObject x : group(od, str(c.me, "id"))) {
                x.addProperty("rider", str(c.me, "id"));
                x.addProperty("status", 102);
                x.addProperty("op", -1);
                x.addProperty("take", now());
            }
            return new Ok("接单成功", null);
        });
        on("POST order/status", false, c -> {
            JsonObject od = order(c.s("orderId"));
            String me = str(c.me, "id");
            if (od == null || !me.equals(str(od, "rider"))) throw fail("订单不存在");
            int st = (int) num(od, "status");
            switch ((int) c.l("updateOrderType")) {
                case 1:
                    if (num(od, "op") == 0) throw new Fail(BAD_STATE, "订单转派中，暂不能取货");
                    if (st != 102) throw new Fail(BAD_STATE, st == 104 ? "顾客已申请取消，请勿取货" : "当前订单状态不能取货");
                    if (num(od, "picking") == 201) throw new Fail(BAD_STATE, "商家备货中，请稍后取货");
                    od.addProperty("status", 103);
                    od.addProperty("picked", true);
                    return new Ok("取货成功", null);
                case 2:
                    List<JsonObject> g = group(od, me);
                    for (JsonObject x : g) {
                        if (num(x, "status") == 104) throw new Fail(BAD_STATE, "顾客已申请取消，请先退货");
                        if (num(x, "status") != 103) throw new Fail(BAD_STATE, "还有商品未取货，请先取货");
                    }
                    for (JsonObject x : g) finish(c.me, x);
                    return new Ok("已送达", null);
                case 5:
                    if (st != 104) throw new Fail(BAD_STATE, "当前订单不能退货");
                    od.addProperty("status", 105);
                    od.addProperty("end", now());
                    return new Ok("退货成功", null);
                default:
                    throw fail("不支持的操作");
            }
        });
        on("DELETE order", false, c -> {
            JsonObject od = order(c.s("orderId"));
            int t = od == null ? -1 : tab(od, str(c.me, "id"));
            if (t != 3 && t != 4) throw fail("只能删除已完成或已取消的订单");
            od.addProperty("deleted", true);
            return new Ok("删除成功", null);
        });
        on("GET order/error/list", false, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject od : each(orders))
                if (num(od, "status") == 104 && str(c.me, "id").equals(str(od, "rider")))
                    out.add(o("orderId", str(od, "id"), "orderSn", str(od, "main"), "deliveryNo", str(od, "no"), "message", "顾客已申请取消，请退货"));
            return out;
        });
        on("POST order/assign/candidates", false, c -> {
            JsonObject od = order(c.s("orderId"));
            if (od == null) throw fail("订单不存在");
            JsonArray list = new JsonArray();
            for (JsonObject r : each(riders)) {
                if (r == c.me || !signed(r, str(od, "shop"))) continue;
                int shipping = 0;
                for (JsonObject x : each(orders)) if (tab(x, str(r, "id")) == 2) shipping++;
                list.add(o("deliveryId", str(r, "id"), "username", str(r, "username"), "avatar", str(r, "avatar"), "sex", num(r, "sex"),
                        "shippingNumber", shipping, "isCanAssign", num(r, "deliveryStatus") == 1 ? 1 : 0, "isChecked", 0));
            }
            return o("list", page(list, (int) c.l("pageIndex"), (int) c.l("pageSize")).get("list"));
        });
        on("POST order/assign", false, c -> {
            JsonObject od = order(c.s("orderId")), target = rider(c.s("targetDeliveryId"));
            String me = str(c.me, "id");
            if (od == null || !me.equals(str(od, "rider")) || num(od, "status") != 102) throw fail("该订单不能转派");
            if (num(od, "op") == 0) throw fail("该订单正在转派中");
            if (target == null || target == c.me || !signed(target, str(od, "shop"))) throw fail("请选择同一加盟商的骑士");
            if (num(target, "deliveryStatus") != 1) throw fail("该骑士休息中，不能转派");
            for (JsonObject x : group(od, me)) {
                x.addProperty("target", str(target, "id"));
                x.addProperty("op", 0);
            }
            notice(target, 1, "转单通知", str(c.me, "username") + "向您转派了订单" + str(od, "id") + "，请及时处理。");
            return say("已转派");
        });
        on("POST order/assign/answer", false, c -> {
            JsonObject od = order(c.s("orderId"));
            String me = str(c.me, "id");
            long op = c.l("targetDeliveryOperate");
            if (od == null || tab(od, me) != 6) throw fail("该转单已处理");
            if (op != 1 && op != 2) throw fail("不支持的操作");
            JsonObject from = rider(str(od, "rider"));
            for (JsonObject x : group(od, me)) {
                if (op == 1) x.addProperty("rider", me);
                x.addProperty("op", (int) op);
                x.remove("target");
            }
            if (from != null) notice(from, 1, "转单通知", str(c.me, "username") + (op == 1 ? "已接收" : "已拒收") + "订单" + str(od, "id") + "。");
            String msg = op == 1 ? "已接收该订单" : "已拒绝该订单";
            return new Ok(msg, new JsonPrimitive(msg));
        });
    }

    private void finish(JsonObject r, JsonObject od) {
        long now = now(), fee = num(od, "fee");
        od.addProperty("status", 106);
        od.addProperty("end", now);
        JsonObject acct = account(r, str(od, "shop"));
        acct.addProperty("total", num(acct, "total") + fee);
        arr(r, "bills").add(o("id", id(), "shop", str(od, "shop"), "flowType", 0, "amount", fee, "time", now, "name", "配送收入", "checkStatus", 1));
        notice(r, 1, "订单完成", "订单" + str(od, "id") + "已送达，配送费已入账。");
    }

    private long minutesLeft(JsonObject od) {
        return Math.floorDiv(num(od, "expect") - now(), 60000L);
    }

    /** A TaskInMergeBean (or, with detail, a TaskMergeDetailBean) for orders delivered together. */
    private JsonObject merge(List<JsonObject> g, double lat, double lng, boolean detail) {
        JsonObject lead = g.get(0), to = lead.getAsJsonObject("to");
        long fee = 0, sku = 0;
        JsonArray items = new JsonArray();
        Map<String, JsonArray> goods = new LinkedHashMap<>();
        for (JsonObject od : g) {
            fee += num(od, "fee");
            items.add(item(od, lat, lng, g.size()));
            JsonArray list = goods.computeIfAbsent(str(od, "shop"), x -> new JsonArray());
            int i = 0;
            for (JsonObject p : each(od.getAsJsonArray("goods"))) {
                sku += num(p, "num");
                String pid = str(od, "id") + "-" + ++i;
                list.add(o("id", pid, "orderId", str(od, "id"), "productId", pid, "skuName", str(p, "name"), "skuNo", "SKU" + pid, "spec", str(p, "spec"),
                        "skuNumber", num(p, "num"), "retailPrice", num(p, "price"), "isReal", true, "shopSkuId", pid, "orderStatus", num(od, "status"), "optionNames", ""));
            }
        }
        JsonObject m = item(lead, lat, lng, g.size());
        for (String k : new String[]{"orderId", "deliveryNo", "orderStatus", "pickingStatus", "shopLng", "shopLat", "shopAddress", "shopMobile", "shopShort",
                "postscript", "deliveryDistance", "shopDeliveryDistance", "mergePayFlag", "areaAddress", "deliveryTimeOutType"}) m.remove(k);
        m.addProperty("deliveryFee", fee);
        m.addProperty("mergeDelivery", g.size() > 1 ? 1 : 0);
        m.addProperty("minDeliveryDistance", Math.round(lat == 0 && lng == 0 ? 0 : dist(lat, lng, to)));
        m.add("orderTaskList", items);
        if (detail) {
            JsonObject target = rider(str(lead, "target"));
            m.addProperty("targetDeliveryName", target == null ? null : str(target, "username"));
            m.addProperty("allDeliveryFee", fee);
            m.addProperty("skuNum", sku);
            m.addProperty("locationAddressDetail", str(to, "address") + str(to, "detail"));
            m.addProperty("payTime", time(num(lead, "pay")));
            JsonArray gl = new JsonArray();
            goods.forEach((shop, list) -> gl.add(o("shopShort", str(store(shop), "name"), "orderProductVoList", list)));
            m.add("goodList", gl);
        }
        return m;
    }

    private JsonObject item(JsonObject od, double lat, double lng, int size) {
        JsonObject st = store(str(od, "shop")), to = od.getAsJsonObject("to");
        int status = (int) num(od, "status");
        long left = minutesLeft(od), took = od.has("take") && od.has("end") ? (num(od, "end") - num(od, "take")) / 60000 : 0;
        int over = cfg("overMinuteCanNotGetOrder").getAsInt();
        boolean here = lat != 0 || lng != 0;
        return o("orderId", str(od, "id"), "mainOrderId", str(od, "main"), "deliveryNo", str(od, "no"), "orderStatus", status, "pickingStatus", num(od, "picking"),
                "deliveryTimeOutType", left < 0 ? 1 : 0, "deliveryDiffTime", status >= 105 ? 0 : left, "overMinuteCanNotGetOrder", over,
                "finishTime", status == 106 ? took : 0, "cancelTime", status == 105 ? took : 0, "deliveryOperate", num(od, "op"),
                "enableGetOrder", status == 101 && !od.has("rider") && left - over <= 0, "deliveryFee", num(od, "fee"), "mergePayFlag", size > 1 ? 1 : 0,
                "addressName", str(to, "name"), "addressMobile", str(to, "mobile"), "locationAddress", str(to, "address"), "detailInfo", str(to, "detail"),
                "addressLat", num2(to, "lat"), "addressLng", num2(to, "lng"), "postscript", str(od, "note"), "expectDeliveryTime", time(num(od, "expect")),
                "deliveryDistance", Math.round(dist(num2(st, "lat"), num2(st, "lng"), to)), "addressDeliveryDistance", here ? Math.round(dist(lat, lng, to)) : 0,
                "shopDeliveryDistance", here ? Math.round(dist(lat, lng, st)) : 0, "shopLat", num2(st, "lat"), "shopLng", num2(st, "lng"),
                "shopShort", str(st, "name"), "shopAddress", str(st, "address"), "shopMobile", str(st, "mobile"), "areaAddress", cityName(str(st, "city")));
    }

    // ---- account, bills, withdrawals ----

    private void routesMoney() {
        on("GET account/bill", false, c -> {
            String month = c.s("startTime");
            long flow = c.l("flowType");
            List<JsonObject> bills = each(arr(c.me, "bills"));
            bills.sort(Comparator.comparingLong(b -> -num(b, "time")));
            JsonArray list = new JsonArray();
            long[] sums = new long[2];
            for (JsonObject b : bills) {
                String t = time(num(b, "time"));
                if (month != null && !month.isEmpty() && !t.startsWith(month)) continue;
                sums[num(b, "flowType") == 0 ? 0 : 1] += num(b, "amount");
                if (num(b, "flowType") != flow) continue;
                JsonObject st = store(str(b, "shop"));
                list.add(o("id", str(b, "id"), "shopName", str(st, "name"), "deliveryFundLogName", str(b, "name"), "amount", String.valueOf(num(b, "amount")),
                        "checkStatus", num(b, "checkStatus"), "createTime", t, "updateTime", t, "shopType", 1, "flowType", flow, "martName", str(st, "mart")));
            }
            // The bill page carries the month's income and expense totals in startRow and endRow (MyBillActivity).
            JsonObject p = page(list, (int) c.l("pageNum"), (int) c.l("pageSize"));
            p.addProperty("startRow", sums[0]);
            p.addProperty("endRow", sums[1]);
            return p;
        });
        on("GET account", false, c -> {
            long[] t = totals(c.me);
            return o("fullAmount", yuan(t[0]), "alreadyDeposit", yuan(t[1]), "withdrawDeposit", yuan(t[2]), "canTakeAmount", yuan(t[3]),
                    "noReachAmount", yuan(t[2]), "incomeAmount", yuan(t[0]), "arriveDate", "T+1");
        });
        on("GET account/fund", false, c -> {
            long[] t = totals(c.me);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : c.me.getAsJsonObject("accounts").entrySet()) {
                JsonObject a = e.getValue().getAsJsonObject();
                list.add(o("shopId", e.getKey(), "shopShort", str(store(e.getKey()), "name"), "totalAmount", String.valueOf(num(a, "total")),
                        "totalWithdraw", String.valueOf(num(a, "withdrawn")), "totalWithdrawIng", String.valueOf(num(a, "withdrawing"))));
            }
            return o("deliveryTotalAmount", String.valueOf(t[0]), "deliveryTotalWithdraw", String.valueOf(t[1]),
                    "deliveryTotalWithdrawIng", String.valueOf(t[2]), "deliveryTotalUnWithdraw", String.valueOf(t[3]), "shopAccoutVOList", list);
        });
        on("GET account/shop-account/list", false, c -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : c.me.getAsJsonObject("accounts").entrySet()) {
                JsonObject a = e.getValue().getAsJsonObject(), st = store(e.getKey());
                list.add(o("shopId", e.getKey(), "shopLogo", "shop/" + e.getKey() + ".png", "shopShort", str(st, "name"), "shopAddress", str(st, "address"),
                        "withdrawAllowed", unwithdrawn(a) > 0, "shopType", 1, "allFlag", false, "totalUnWithdrawIng", String.valueOf(unwithdrawn(a))));
            }
            return o("totalAllowWithdraw", String.valueOf(totals(c.me)[3]), "dataList", list);
        });
        on("POST account/withdraw/shop", false, c -> {
            JsonObject d = c.b();
            checkPwd(c.me, str(d, "withdrawPwd"));
            if (find(arr(c.me, "withdrawAccounts"), str(d, "withdrawTypeId")) == null) throw fail("请选择收款账户");
            JsonArray list = d.getAsJsonArray("deliveryWithdrawShopDTOList");
            if (list == null || list.size() == 0) throw fail("请选择提现的加盟商");
            for (JsonObject it : each(list)) {
                long amount = money(str(it, "amount"));
                if (amount <= 0 || amount > unwithdrawn(account(c.me, str(it, "shopId")))) throw fail("提现金额超过可提现余额");
            }
            for (JsonObject it : each(list)) withdraw(c.me, str(it, "shopId"), money(str(it, "amount")), "提现");
            return new Ok("提现申请已提交", null);
        });
        on("POST account/withdraw-pwd/*", false, c -> {
            if (!c.sub.equals("reSetWithdrawPwd") && !c.sub.equals("setWithdrawPwd")) throw new Fail(404, "接口不存在");
            String pwd = c.s("newPwd");
            if (pwd == null || !pwd.matches("[0-9a-f]{32}")) throw fail("请输入6位提现密码");
            if (!server.useSms(str(c.me, "mobile"), "11", c.s("code"))) throw new Fail(BAD_CODE, "验证码错误");
            c.me.addProperty("withdrawPwd", pwd);
            return new Ok("设置成功", null);
        });
        on("POST account/withdraw-account/add", false, c -> {
            JsonObject d = c.b();
            JsonArray list = arr(c.me, "withdrawAccounts");
            boolean def = num(d, "isDefault") == 1 || list.size() == 0;
            if (def) for (JsonObject a : each(list)) a.addProperty("isDefault", 0);
            list.add(o("id", id(), "takeType", num(d, "takeType"), "deliveryName", need(str(d, "deliveryName"), "请输入姓名"),
                    "webchat", need(str(d, "webchat"), "请输入收款账号"), "orCodeUrl", str(d, "orCodeUrl"), "isDefault", def ? 1 : 0));
            return new Ok("添加成功", null);
        });
        on("POST account/withdraw-account/list", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : each(arr(c.me, "withdrawAccounts"))) {
                JsonObject x = a.deepCopy();
                x.addProperty("deliveryId", str(c.me, "id"));
                x.addProperty("isDelete", 0);
                x.remove("time");
                list.add(x);
            }
            return o("list", page(list, (int) c.l("pageNum"), (int) c.l("pageSize")).get("list"));
        });
        on("DELETE account/withdraw-account", false, c -> {
            JsonObject a = find(arr(c.me, "withdrawAccounts"), c.s("withdrawId"));
            if (a == null) throw fail("收款账户不存在");
            arr(c.me, "withdrawAccounts").remove(a);
            return new Ok("删除成功", null);
        });
        on("GET account/wx-qr", false, c -> {
            for (JsonObject a : each(arr(c.me, "withdrawAccounts")))
                if (num(a, "isDefault") == 1)
                    return o("takeType", num(a, "takeType"), "deliveryName", str(a, "deliveryName"), "webchat", str(a, "webchat"), "orCodeUrl", str(a, "orCodeUrl"), "checkStatus", 1);
            return null;
        });
        on("POST account/wechat/bind", false, c -> {
            String code = need(c.s("code"), "微信授权失败");
            if (obj(c.me, "wechat") != null) throw fail("已绑定微信，请先解绑");
            JsonObject id = obj(c.me, "identity");
            JsonObject w = o("id", id(), "nickname", "微信用户" + code.substring(Math.max(0, code.length() - 4)),
                    "realName", id == null ? null : str(id, "username"), "bindPhone", str(c.me, "mobile"));
            c.me.add("wechat", w);
            return new Ok("绑定成功", w);
        });
        on("GET account/wechat", false, c -> obj(c.me, "wechat"));
        on("DELETE account/wechat", false, c -> {
            JsonObject w = obj(c.me, "wechat");
            if (w == null || !str(w, "id").equals(c.s("id"))) throw fail("未绑定该微信");
            c.me.remove("wechat");
            return new Ok("解绑成功", null);
        });
        on("POST account/platform", false, c -> o("maxWithdraw", cfg("maxWithdraw").getAsInt(), "minWithdraw", cfg("minWithdraw").getAsInt(),
                "canWithdraw", totals(c.me)[3], "deliveryId", str(c.me, "id"), "dataList", platformList(c.me)));
        on("POST account/platform/list", false, c -> page(platformList(c.me), (int) c.l("pageNum"), (int) c.l("pageSize")));
        on("POST account/platform/withdraw", false, c -> {
            String shop = c.s("shopId");
            long amount = money(c.s("amount"));
            checkPwd(c.me, c.s("withdrawPwd"));
            checkBank(c.me);
            if (!c.me.getAsJsonObject("accounts").has(String.valueOf(shop))) throw fail("请选择提现的加盟商");
            if (amount < cfg("minWithdraw").getAsLong()) throw fail("提现金额不能低于" + yuan(cfg("minWithdraw").getAsLong()) + "元");
            if (amount > cfg("maxWithdraw").getAsLong()) throw fail("提现金额不能高于" + yuan(cfg("maxWithdraw").getAsLong()) + "元");
            if (amount > unwithdrawn(account(c.me, shop))) throw fail("提现金额超过可提现余额");
            withdraw(c.me, shop, amount, "银行卡提现");
            return new Ok("提现申请已提交", null);
        });
        on("GET account/reward/total", false, c -> {
            JsonObject rw = c.me.getAsJsonObject("reward");
            // Amounts in fen, as MyRewardTotalBean's getters turn them into yuan.
            return o("incomeAmount", String.valueOf(num(rw, "income")), "alreadyWithdraw", String.valueOf(num(rw, "withdrawn")), "amountWithdrawing", String.valueOf(num(rw, "withdrawing")),
                    "canWithdraw", String.valueOf(rewardLeft(rw)), "wechatRealNameAmount", "0.00", "awardGoing", "0.00", "canUseCouponPrice", "0.00",
                    "incomeCouponPrice", "0.00", "couponPriceGoing", "0.00", "usedCouponPrice", "0.00", "failTime", "", "failReason", "",
                    "maxiNum", new BigDecimal(cfg("rewardMaxWithdraw").getAsString()).movePointRight(2).toPlainString(), "showNotifyFlag", false);
        });
        on("POST account/reward/list", false, c -> {
            String month = c.s("createTime");
            long flow = c.l("flowType");
            List<JsonObject> all = each(arr(c.me, "rewards"));
            all.sort(Comparator.comparingLong(b -> -num(b, "time")));
            JsonArray list = new JsonArray();
            long[] sums = new long[2];
            for (JsonObject b : all) {
                String t = time(num(b, "time"));
                if (month != null && !month.isEmpty() && !t.startsWith(month)) continue;
                sums[num(b, "flowType") == 1 ? 0 : 1] += num(b, "amount");
                if (flow != 0 && num(b, "flowType") != flow) continue;
                list.add(o("title", str(b, "title"), "createTime", t, "changeAmount", yuan(num(b, "amount")), "flowType", num(b, "flowType")));
            }
            // Like the store bill, the page carries the month's income and expense in startRow and endRow (RewardBillActivity).
            JsonObject p = page(list, (int) c.l("pageNum"), (int) c.l("pageSize"));
            p.addProperty("startRow", sums[0]);
            p.addProperty("endRow", sums[1]);
            return p;
        });
        on("POST account/reward/withdraw", false, c -> {
            long amount = money(c.s("amount"));
            JsonObject rw = c.me.getAsJsonObject("reward");
            checkPwd(c.me, c.s("withdrawPwd"));
            checkBank(c.me);
            if (amount <= 0) throw fail("请输入提现金额");
            if (amount > new BigDecimal(cfg("rewardMaxWithdraw").getAsString()).movePointRight(2).longValue()) throw fail("超过单次提现上限");
            if (amount > rewardLeft(rw)) throw fail("提现金额超过可提现余额");
            rw.addProperty("withdrawing", num(rw, "withdrawing") + amount);
            String rec = id();
            arr(c.me, "rewards").add(o("id", rec, "title", "奖励提现", "amount", amount, "flowType", 2, "time", now()));
            pay(c.me, null, amount, rec);
            // The app counts a reply without data as a failed withdrawal (RewardHasGetActivity, BottomAuthorizeWechatView).
            return new Ok("提现申请已提交", new JsonPrimitive(rec));
        });
    }

    private JsonArray platformList(JsonObject r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("accounts").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject(), st = store(e.getKey());
            list.add(o("allFlag", false, "shopId", e.getKey(), "shopShort", str(st, "name"), "shopAddress", str(st, "address"), "totalCanWithdraw", unwithdrawn(a),
                    "withdrawing", num(a, "withdrawing"), "withdrawAllowed", unwithdrawn(a) >= cfg("minWithdraw").getAsLong(), "withdrawingFlag", num(a, "withdrawing") > 0 ? 1 : 0));
        }
        return list;
    }

    private void withdraw(JsonObject r, String shop, long amount, String name) {
        JsonObject a = account(r, shop);
        a.addProperty("withdrawing", num(a, "withdrawing") + amount);
        String bill = id();
        arr(r, "bills").add(o("id", bill, "shop", shop, "flowType", 1, "amount", amount, "time", now(), "name", name, "checkStatus", 0));
        pay(r, shop, amount, bill);
    }

    private void checkPwd(JsonObject r, String pwd) {
        if (!r.has("withdrawPwd")) throw fail("请先设置提现密码");
        if (!str(r, "withdrawPwd").equals(pwd)) throw fail("提现密码错误");
    }

    private void checkBank(JsonObject r) {
        if (!cfg("withdrawSwitch").getAsBoolean()) throw fail(cfg("withdrawOffMsg").getAsString());
        if (obj(r, "bank") == null) throw fail("请先完成提现认证");
    }

    private JsonObject account(JsonObject r, String shop) {
        JsonObject all = r.getAsJsonObject("accounts");
        if (!all.has(shop)) all.add(shop, o("total", 0, "withdrawn", 0, "withdrawing", 0));
        return all.getAsJsonObject(shop);
    }

    private static long unwithdrawn(JsonObject a) {
        return num(a, "total") - num(a, "withdrawn") - num(a, "withdrawing");
    }

    private static long rewardLeft(JsonObject rw) {
        return num(rw, "income") - num(rw, "withdrawn") - num(rw, "withdrawing");
    }

    /** {total, withdrawn, withdrawing, unwithdrawn} over the rider's store accounts. */
    private static long[] totals(JsonObject r) {
        long[] t = new long[4];
        for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("accounts").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            t[0] += num(a, "total");
            t[1] += num(a, "withdrawn");
            t[2] += num(a, "withdrawing");
            t[3] += unwithdrawn(a);
        }
        return t;
    }

    // ---- invitations ----

    private void routesInvite() {
        JsonObject inv = seed.getAsJsonObject("invite");
        on("GET invite/coupon-plan/scope", false, c -> inv.get("scope"));
        on("GET invite/banner", false, c -> {
            // The rider's own progress: no banner before signing; completeSingular counts the distinct customers served
            // (firstOrders: those served before the seeded orders).
            JsonObject b = inv.getAsJsonObject("banner").deepCopy();
            java.util.Set<String> served = new java.util.HashSet<>();
            for (JsonObject od : each(orders))
                if (num(od, "status") == 106 && str(c.me, "id").equals(str(od, "rider"))) served.add(str(od.getAsJsonObject("to"), "mobile"));
            b.addProperty("completeSingular", num(c.me, "firstOrders") + served.size());
            if (audit(c.me) != 5) b.addProperty("inviteBanner", "");
            return b;
        });
        on("POST invite/code", false, c -> {
            JsonObject plan = inv.getAsJsonObject("plan");
            JsonObject out = o("shareTitle", str(inv, "shareTitle"), "shareImage", str(inv, "shareImage"));
            // {field, code prefix, inviteChannelType, inviteToType (0 users, 1 shops, 2 riders)}
            String[][] kinds = {{"deliveryGeneralCodeVO", "D", "3", "2"}, {"shopGeneralCodeVO", "S", "2", "1"}, {"leaderGeneralCodeVO", "L", "1", "0"}};
            for (String[] k : kinds) {
                String code = k[1] + str(c.me, "id");
                out.add(k[0], o("inviteCode", code, "generalCode", "invite/qr/" + code + ".png", "shareCode", code, "couponPlanId", str(plan, "couponPlanId"),
                        "inviteChannelType", Integer.parseInt(k[2]), "inviteToType", Integer.parseInt(k[3]), "isGroupLeader", bool(c.me, "groupLeader"),
                        "shopSubsidy", num(plan, "shopSubsidy"), "platformSubsidy", num(plan, "platformSubsidy"), "isOpen", true, "viewFlag", 1, "viewDetailFlag", 1,
                        "couponPrice", num(plan, "couponPrice"), "inviteAwardAmount", invited(c.me, 1) * num(plan, "couponPrice"), "awardPrice", str(plan, "couponPrice"),
                        "inviteDeliveryOrderNumber", num(plan, "inviteDeliveryOrderNumber"), "activityRule", str(plan, "activityRule"),
                        "marketUserName", str(plan, "marketUserName"), "deliveryHref", server.baseUrl() + "delivery/userAgreement.html",
                        "hasInvitePeople", invited(c.me), "hasDonePeople", invited(c.me, 1), "invitedNum", invited(c.me),
                        "invitingNum", invited(c.me, 0)));
            }
            return out;
        });
        on("POST invite/plan/info", false, c -> {
            JsonObject p = inv.getAsJsonObject("plan").deepCopy();
            p.addProperty("inviteCode", "D" + str(c.me, "id"));
            p.addProperty("inviteNumber", invited(c.me));
            p.addProperty("numberOfFinishDelivery", invited(c.me, 1));
            p.addProperty("inviteAwardAmount", invited(c.me, 1) * num(p, "couponPrice"));
            return p;
        });
        on("POST invite/plan/record", false, c -> {
            JsonArray mine = mineOf(inv.getAsJsonArray("records"), c.me);
            return o("total", mine.size(), "list", page(mine, (int) c.l("pageNum"), (int) c.l("pageSize")).get("list"));
        });
        on("POST invite/record/all", false, c -> inv.get("all"));
        on("POST invite/shop-plan", false, c -> inv.get("shopPlan"));
        on("GET invite/group-leader", false, c -> !bool(c.me, "groupLeader") ? null : o("vipId", str(c.me, "id"), "avatar", str(c.me, "avatar"),
                "username", str(c.me, "username"), "nickname", str(c.me, "username"), "mobile", str(c.me, "mobile"), "totalAmount", 0,
                "estimatedAmount", 0, "withdrawningAmount", 0, "balance", 0, "totalOrderIncomeNum", 0));
        on("POST invite/group-leader", false, c -> {
            if (bool(c.me, "groupLeader")) throw fail("您已是团长");
            if (audit(c.me) != 5) throw fail("请先签约加盟商");
            c.me.addProperty("groupLeader", true);
            return new Ok("申请成功", null);
        });
    }

    private JsonArray mineOf(JsonArray records, JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonObject x : each(records))
            if (str(r, "id").equals(str(x, "inviter"))) {
                JsonObject y = x.deepCopy();
                y.remove("inviter");
                out.add(y);
            }
        return out;
    }

    private int invited(JsonObject r) {
        return mineOf(seed.getAsJsonObject("invite").getAsJsonArray("records"), r).size();
    }

    /** Invited riders by award state: 0 still running, 1 rewarded (reached the plan's order count), 2 no reward. */
    private long invited(JsonObject r, int awardType) {
        long n = 0;
        for (JsonObject x : each(mineOf(seed.getAsJsonObject("invite").getAsJsonArray("records"), r))) if (num(x, "awardType") == awardType) n++;
        return n;
    }

    // ---- lookups and helpers ----

    private JsonObject rider(String id) {
        return find(riders, id);
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject r : each(riders)) if (mobile.equals(str(r, "mobile"))) return r;
        return null;
    }

    private JsonObject store(String id) {
        return find(stores, id);
    }

    private JsonObject storeOrFail(String id) {
        JsonObject st = store(id);
        if (st == null) throw fail("加盟商不存在");
        return st;
    }

    private JsonObject order(String id) {
        JsonObject od = find(orders, id);
        return od == null || bool(od, "deleted") ? null : od;
    }

    private static JsonObject find(JsonArray a, String id) {
        if (id == null) return null;
        for (JsonObject x : each(a)) if (id.equals(str(x, "id"))) return x;
        return null;
    }

    private void notice(JsonObject r, int type, String title, String content) {
        arr(r, "notices").add(o("id", id(), "type", type, "title", title, "content", content, "time", now(), "read", 0));
    }

    private static int unread(JsonObject r) {
        int n = 0;
        for (JsonObject x : each(arr(r, "notices"))) if (num(x, "read") == 0) n++;
        return n;
    }

    private String cityName(String id) {
        for (JsonObject c : each(seed.getAsJsonArray("cities"))) if (str(c, "id").equals(id)) return str(c, "name");
        return region(id);
    }

    private String region(String id) {
        for (JsonObject p : each(seed.getAsJsonArray("regions"))) {
            if (str(p, "id").equals(id)) return str(p, "label");
            for (JsonObject c : each(p.getAsJsonArray("children"))) if (str(c, "id").equals(id)) return str(c, "label");
        }
        return null;
    }

    private String bankName(String id) {
        JsonObject b = find(seed.getAsJsonArray("banks"), id);
        return b == null ? null : str(b, "bankShort");
    }

    private static Ok say(String msg) {
        return new Ok(msg, new JsonPrimitive(msg));
    }

    private static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.getAsJsonArray(k);
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String mobile(String m) {
        if (m == null || !m.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return m;
    }

    private static String need(String v, String message) {
        if (v == null || v.trim().isEmpty()) throw fail(message);
        return v;
    }

    private static String tail(String s) {
        return s == null || s.length() < 4 ? s : s.substring(s.length() - 4);
    }

    private static JsonElement set(JsonObject x, String k, Object v) {
        x.add(k, o("v", v).get("v"));
        return null;
    }

    static String time(long ms) {
        return TIME.format(Instant.ofEpochMilli(ms));
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /** An amount in fen: a whole number, as the app sends it; a fraction of a fen is refused. */
    private static long money(String s) {
        try {
            return new BigDecimal(s).longValueExact();
        } catch (RuntimeException e) {
            throw fail("请输入正确的金额");
        }
    }

    private static double dist(double lat, double lng, JsonObject p) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(num2(p, "lat"));
        double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(num2(p, "lng") - lng) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The 1-based page of a list, with the PaginationData fields the app reads. Size 0 means all. */
    private static JsonObject page(JsonArray all, int num, int size) {
        num = Math.max(num, 1);
        if (size <= 0) size = Math.max(all.size(), 1);
        JsonArray list = new JsonArray();
        int from = (num - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) list.add(all.get(i));
        int pages = (all.size() + size - 1) / size;
        return o("total", all.size(), "pageNum", num, "pageSize", size, "pages", pages, "startRow", list.size() == 0 ? 0 : from + 1,
                "endRow", from + list.size(), "hasNextPage", num < pages, "list", list);
    }

    static List<JsonObject> each(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String k) {
        String s = str(o, k);
        return s == null || s.isEmpty() ? 0 : new BigDecimal(s).longValue();
    }

    private static double num2(JsonObject o, String k) {
        String s = str(o, k);
        return s == null ? 0 : Double.parseDouble(s);
    }

    private static boolean bool(JsonObject o, String k) {
        return "true".equals(str(o, k));
    }

    private static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }
}
