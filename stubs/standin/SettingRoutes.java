/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): the settings area. Profile and car
 * fields, password, head picture, notification settings (no-disturb is MainRoutes' night reminder), the
 * box's own facts and its change, the product insurance, feedback, logout, the app's version check and
 * download, and the web pages under /xcgj-app/ (with the path that hands the login cookie to them). What
 * each account sends is kept here; the notification defaults, the published app version, the points and
 * the pages' text come from the "settings" part of box-data.json, the box's facts from its "boxes".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ApiServer.Answer;
import standin.ApiServer.Call;
import standin.Store.Account;

final class SettingRoutes {

    private SettingRoutes() {
    }

    static void register(final ApiServer server) {
        final Store store = server.store;
        final JsonObject data = server.boxData.getAsJsonObject("settings");
        final Map<Account, JsonObject> notification = new HashMap<Account, JsonObject>();
        final Map<Account, JsonObject> insure = new HashMap<Account, JsonObject>();
        final Map<Account, List<JsonObject>> feedback = new HashMap<Account, List<JsonObject>>();

        for (Account a : store.accounts.values()) {
            if (!a.vehicle.has("vehicleId")) {
                a.vehicle.addProperty("vehicleId", "V" + a.userId);
            }
        }

        // Profile: GET answers the account's fields, POST sets the one field it names.
        server.route("/user", call -> {
            if ("POST".equals(call.method)) {
                setFields(call, call.account.user, "userId");
                return Answer.ok(new JsonObject());
            }
            JsonObject user = call.account.user.deepCopy();
            user.addProperty("userId", call.account.userId);
            user.addProperty("mobile", call.account.username);
            return Answer.ok(user);
        });
        server.route("/vehicle", call -> {
            if ("POST".equals(call.method)) {
                setFields(call, call.account.vehicle, "vehicleId");
                return Answer.ok(new JsonObject());
            }
            return Answer.ok(call.account.vehicle);
        });
        server.route("/user/updatePwd", call -> {
            Account a = call.account;
            if (!a.password.equals(call.param("oldPwd"))) {
                return Answer.error("当前密码错误");
            }
            if (!call.param("newPwd").equals(call.param("newPwdRepeat"))) {
                return Answer.error("两次录入的新密码不一致");
            }
            a.password = call.param("newPwd");
            return Answer.ok(new JsonObject());
        });
        // The head picture arrives as a multipart form with one file part "data"; it is kept and served.
        server.route("/user/head", call -> {
            final byte[] picture = filePart(call);
            if (picture == null) {
                return Answer.error("没有收到图片");
            }
            String path = "/user/head/" + call.account.userId + "-" + System.nanoTime() + ".jpg";
            server.openRoute(path, c -> new Answer("image/jpeg", picture));
            String head = server.url() + ApiServer.PREFIX + path;
            call.account.user.addProperty("head", head);
            JsonObject answer = new JsonObject();
            answer.addProperty("head", head);
            return Answer.ok(answer);
        });
        server.route("/user/logout", call -> {
            for (String c : call.headers.get("cookie").split(";")) {
                store.sessions.remove(c.trim().substring(c.trim().indexOf('=') + 1));
            }
            return Answer.ok(new JsonObject());
        });

        // Notification switches and thresholds: the data file's defaults until the app sends a set.
        server.route("/monitor/setting/message/notification", call -> {
            JsonObject set = notification.computeIfAbsent(call.account, a -> data.getAsJsonObject("notification").deepCopy());
            if ("POST".equals(call.method)) {
                for (String key : data.getAsJsonObject("notification").keySet()) {
                    if (call.param(key) != null) {
                        set.addProperty(key, call.param(key));
                    }
                }
            }
            return Answer.ok(set);
        });
        // The box's own facts, and moving the account to another box of the data file.
        server.route("/terminal/info", call -> {
            JsonObject box = box(server, call.param("imei"), null);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", box == null ? 1 : 0);
            if (box != null) {
                JsonObject facts = new JsonObject();
                for (String key : new String[] {"name", "brand", "model", "price"}) {
                    facts.add(key, box.get(key));
                }
                answer.add("data", facts);
            } else {
                answer.addProperty("message", "未找到该设备");
            }
            return Answer.ok(answer);
        });
        server.route("/terminal/updateImei", call -> {
            if (box(server, call.param("newimei"), call.param("newcode")) == null) {
                return Answer.error("设备号或验证码错误");
            }
            for (Account other : store.accounts.values()) {
                if (other != call.account && call.param("newimei").equals(other.imei)) {
                    return Answer.error("该设备已被其他用户绑定");
                }
            }
            call.account.imei = call.param("newimei");
            return Answer.ok(new JsonObject());
        });

        // Product insurance: not applied until the app sends an application, then under review.
        server.route("/insure/status", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", insure.containsKey(call.account) ? "1" : "0");
            return Answer.ok(answer);
        });
        server.route("/insure/apply", call -> {
            JsonObject applied = new JsonObject();
            for (String key : new String[] {"name", "phone", "vin", "ein"}) {
                applied.addProperty(key, call.param(key));
            }
            insure.put(call.account, applied);
            return Answer.ok(new JsonObject());
        });
        server.route("/insure/detail", call -> {
            JsonObject applied = insure.get(call.account);
            return applied == null ? Answer.error("尚未申请") : Answer.ok(applied);
        });

        // Feedback: what each account sent; a GET lists it.
        server.route("/feedback", call -> {
            List<JsonObject> kept = feedback.computeIfAbsent(call.account, a -> new ArrayList<JsonObject>());
            if (!"POST".equals(call.method)) {
                return Answer.ok(ApiServer.GSON.toJson(kept));
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("content", call.param("content"));
            sent.addProperty("contact", call.param("contact"));
            kept.add(sent);
            return Answer.ok(new JsonObject());
        });

        // The version check compares the app's version with the published one; the download is a
        // placeholder file of the published size, made here, sent at a slow network's pace.
        server.openRoute("/app/version", call -> {
            JsonObject app = data.getAsJsonObject("app");
            boolean newer = app.get("name").getAsString().equals(call.param("name"))
                    && compare(app.get("version").getAsString(), call.param("version")) > 0;
            JsonObject answer = new JsonObject();
            answer.addProperty("success", "true");
            answer.addProperty("found_newer", String.valueOf(newer));
            answer.addProperty("current_version", newer ? app.get("version").getAsString() : call.param("version"));
            answer.addProperty("upgrade", newer ? app.get("upgrade").getAsString() : "false");
            answer.addProperty("url", newer ? server.url() + ApiServer.PREFIX + "/app/download" : "");
            answer.addProperty("message", newer ? app.get("message").getAsString() : "已是最新版本");
            return Answer.ok(answer);
        });
        server.openRoute("/app/download", call -> {
            JsonObject app = data.getAsJsonObject("app");
            if (!app.get("name").getAsString().equals(call.param("name"))
                    || !app.get("version").getAsString().equals(call.param("version"))) {
                return new Answer(404, "\"{}\"");
            }
            byte[] file = new byte[app.get("size").getAsInt()];
            byte[] stamp = (call.param("name") + "-" + call.param("version") + ".apk ").getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < file.length; i++) {
                file[i] = stamp[i % stamp.length];
            }
            Answer answer = new Answer("application/vnd.android.package-archive", file);
            answer.pace = 150;
            return answer;
        });

        // Web pages: the cookie path sets the login cookie for the site and goes on to redirect_uri
        // (whose own query arrives split into the other parameters).
        server.openRoute("/xcgj-app/cookie", call -> {
            StringBuilder target = new StringBuilder(call.param("redirect_uri"));
            for (Map.Entry<String, String> e : call.query.entrySet()) {
                if (!e.getKey().equals("cookie") && !e.getKey().equals("redirect_uri")) {
                    target.append('&').append(e.getKey()).append('=').append(e.getValue());
                }
            }
            Answer answer = new Answer(302, "").withCookie(call.param("cookie"));
            answer.location = ascii(target.toString());
            return answer;
        });
        for (final Map.Entry<String, JsonElement> page : data.getAsJsonObject("pages").entrySet()) {
            server.openRoute("/xcgj-app/" + page.getKey(), call -> page(data, page.getKey(), call));
        }
    }

    /** A page of the data file, while the data file still has it; a page marked "login" needs the session. */
    private static Answer page(JsonObject data, String name, Call call) {
        JsonArray page = data.getAsJsonObject("pages").getAsJsonArray(name);
        if (page == null) {
            return new Answer(404, "\"{}\"");
        }
        boolean login = page.size() > 2 && "login".equals(page.get(2).getAsString());
        if (login && call.account == null) {
            return new Answer(401, "\"{}\"");
        }
        String text = page.get(1).getAsString();
        if (call.account != null) {
            text = text.replace("{points}", data.get("points").getAsString());
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.get(0).getAsString()
                + "</title></head><body><h1>" + page.get(0).getAsString() + "</h1><p>" + text + "</p></body></html>";
        return new Answer("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Copies each field the app sent, apart from the id that names the record. */
    private static void setFields(Call call, JsonObject record, String idKey) {
        for (Map.Entry<String, JsonElement> e : call.body.entrySet()) {
            if (!e.getKey().equals(idKey)) {
                record.add(e.getKey(), e.getValue());
            }
        }
    }

    /** The data file's box with this IMEI (and code, when one is given), or null. */
    private static JsonObject box(ApiServer server, String imei, String code) {
        for (JsonElement e : server.boxData.getAsJsonArray("boxes")) {
            JsonObject box = e.getAsJsonObject();
            if (box.get("imei").getAsString().equals(imei)
                    && (code == null || box.get("code").getAsString().equals(code))) {
                return box;
            }
        }
        return null;
    }

    /** Compares dotted version numbers ("2.4.0" > "2.3.2"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) {
                return p - q;
            }
        }
        return 0;
    }

    /** A URL with its non-ASCII characters and spaces percent-encoded, as a Location header carries it. */
    private static String ascii(String url) throws java.io.UnsupportedEncodingException {
        StringBuilder out = new StringBuilder();
        for (char c : url.toCharArray()) {
            out.append(c > ' ' && c < 0x80 ? String.valueOf(c) : java.net.URLEncoder.encode(String.valueOf(c), "UTF-8"));
        }
        return out.toString();
    }

    /** The bytes of the first file part of a multipart/form-data body. */
    private static byte[] filePart(Call call) {
        String type = call.headers.get("content-type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        byte[] raw = call.raw;
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] end = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, gap, 0);
        if (start < 0) {
            return null;
        }
        start += gap.length;
        int stop = indexOf(raw, end, start);
        if (stop < 0) {
            return null;
        }
        byte[] out = new byte[stop - start];
        System.arraycopy(raw, start, out, 0, out.length);
        return out;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
