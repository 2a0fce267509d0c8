/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): the message centre (its three
 * categories, the unread counts, deleting), the maintenance advice, and what the car box reports (an
 * alarm or notice for the account that has the box's IMEI): it joins the account's messages and goes
 * on to the push stand-in (ApiServer.push) as the app's push JSON. Each account's messages start from
 * box-data.json "messages" (by user name, oldest first); "maintenance" holds the car's mileage and the
 * service intervals and prices that the advice is worked out from.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.ApiServer.Answer;
import standin.Store.Account;

final class MessageRoutes {

    private MessageRoutes() {
    }

    /** The message centre category of a push's ck code: 101 alerts, 102 maintenance, 105 service; null for none. */
    private static String category(int ck) {
        return ck == 101 ? "0" : ck == 102 ? "1" : ck == 105 ? "2" : null;
    }

    static void register(final ApiServer server) {
        final Store store = server.store;
        // Each account's messages, oldest first; a message holds the fields the app reads, and "read".
        final Map<Account, List<JsonObject>> messages = new HashMap<Account, List<JsonObject>>();
        final java.util.function.Function<Account, List<JsonObject>> of =
                a -> messages.computeIfAbsent(a, k -> new ArrayList<JsonObject>());
        final int[] lastId = {0};
        JsonObject seeded = server.boxData.getAsJsonObject("messages");
        for (Account a : store.accounts.values()) {
            List<JsonObject> list = of.apply(a);
            if (seeded != null && seeded.has(a.username)) {
                for (JsonElement e : seeded.getAsJsonArray(a.username)) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.addProperty("id", String.valueOf(++lastId[0]));
                    m.addProperty("read", false);
                    list.add(m);
                }
            }
        }

        server.route("/message/category", call -> {
            String category = call.param("category");
            int page = Integer.parseInt(call.param("pageIndex"));
            int size = Integer.parseInt(call.param("pageSize"));
            List<JsonObject> inCategory = new ArrayList<JsonObject>();
            List<JsonObject> all = of.apply(call.account);
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).get("category").getAsString().equals(category)) {
                    inCategory.add(all.get(i));
                }
            }
            JsonArray items = new JsonArray();
            for (int i = page * size; i < Math.min(inCategory.size(), (page + 1) * size); i++) {
                JsonObject m = inCategory.get(i);
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "content", "receivedTime", "subType", "address"}) {
                    item.add(field, m.get(field));
                }
                String url = m.has("url") ? m.get("url").getAsString() : "";
                item.addProperty("url", url.startsWith("/") ? server.url() + url : url);
                item.addProperty("status", m.get("read").getAsBoolean() ? "1" : "0");
                m.addProperty("read", true);
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", String.valueOf(inCategory.size()));
            answer.addProperty("totalPage", String.valueOf((inCategory.size() + size - 1) / size));
            answer.addProperty("page", String.valueOf(page));
            answer.addProperty("count", String.valueOf(items.size()));
            answer.addProperty("category", category);
            answer.add("items", items);
            return Answer.ok(answer);
        });

        // The unread messages, by category.
        server.route("/message/count", call -> {
            int[] unread = new int[3];
            for (JsonObject m : of.apply(call.account)) {
                if (!m.get("read").getAsBoolean()) {
                    unread[Integer.parseInt(m.get("category").getAsString())]++;
                }
            }
            JsonArray items = new JsonArray();
            for (int c = 0; c < 3; c++) {
                JsonObject item = new JsonObject();
                item.addProperty("category", String.valueOf(c));
                item.addProperty("count", String.valueOf(unread[c]));
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", String.valueOf(unread[0] + unread[1] + unread[2]));
            answer.add("items", items);
            return Answer.ok(answer);
        });

        // ids: "7" for one message, [{"item":"7"},{"item":"8"}] for several.
        server.route("/message/delete", call -> {
            Set<String> ids = new HashSet<String>();
            JsonElement sent = call.body.get("ids");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    ids.add(e.getAsJsonObject().get("item").getAsString());
                }
            } else if (sent != null) {
                ids.add(sent.getAsString());
            }
            int removed = 0;
            for (Iterator<JsonObject> i = of.apply(call.account).iterator(); i.hasNext(); ) {
                if (ids.contains(i.next().get("id").getAsString())) {
                    i.remove();
                    removed++;
                }
            }
            if (ids.isEmpty() || removed < ids.size()) {
                return Answer.error("消息不存在或已删除");
            }
            return Answer.ok(new JsonObject());
        });

        // What is due at the next service mileage (a multiple of the shortest interval past the car's
        // mileage), and what the service after that adds.
        server.route("/maintenance/advice", call -> {
            JsonObject car = server.boxData.getAsJsonObject("maintenance");
            double mileage = car.get("mileage").getAsDouble();
            JsonArray parts = car.getAsJsonArray("items");
            long step = Long.MAX_VALUE;
            for (JsonElement e : parts) {
                step = Math.min(step, e.getAsJsonObject().get("interval").getAsLong());
            }
            long next = ((long) mileage / step + 1) * step;
            JsonArray needs = new JsonArray();
            JsonArray advice = new JsonArray();
            for (JsonElement e : parts) {
                JsonObject part = e.getAsJsonObject();
                long interval = part.get("interval").getAsLong();
                JsonObject item = new JsonObject();
                item.add("deviceName", part.get("deviceName"));
                item.add("money", part.get("money"));
                if (next % interval == 0) {
                    needs.add(item);
                } else if ((next + step) % interval == 0) {
                    advice.add(item);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("needs", needs);
            answer.add("advice", advice);
            answer.addProperty("nextMileage", String.valueOf(next));
            return Answer.ok(answer);
        });

        // The page a service message links to: its subject and text.
        server.openRoute("/xcgj-app/notice.html", call -> {
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
            for (List<JsonObject> list : messages.values()) {
                for (JsonObject m : list) {
                    if (m.has("url") && m.get("url").getAsString().equals(call.path)) {
                        page.append("<h3>").append(m.get("subType").getAsString()).append("</h3><p>")
                                .append(m.get("content").getAsString()).append("</p>");
                    }
                }
            }
            return new Answer("text/html; charset=utf-8", page.append("</body></html>").toString().getBytes("UTF-8"));
        });

        // The car box reports an alarm or a notice: {imei, ck, t, alert, and the message centre's subType,
        // content, address, url; f, vId, tId for the push}. Answers the new message's id ("" when the ck
        // code has no message centre category; the push goes out all the same).
        server.openRoute("/box/report", call -> {
            Account account = null;
            for (Account a : store.accounts.values()) {
                if (a.imei != null && a.imei.equals(call.param("imei"))) {
                    account = a;
                }
            }
            if (account == null) {
                return Answer.error("未知的设备");
            }
            int ck = Integer.parseInt(call.param("ck"));
            String id = "";
            String category = category(ck);
            if (category != null) {
                JsonObject m = new JsonObject();
                id = String.valueOf(++lastId[0]);
                m.addProperty("id", id);
                m.addProperty("category", category);
                for (String field : new String[]{"subType", "content", "address", "url"}) {
                    m.addProperty(field, call.param(field) == null ? "" : call.param(field));
                }
                m.addProperty("receivedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                m.addProperty("read", false);
                of.apply(account).add(m);
            }
            JsonObject push = new JsonObject();
            push.addProperty("ck", ck);
            push.addProperty("t", call.param("t") == null ? 0 : Integer.parseInt(call.param("t")));
            push.addProperty("alert", call.param("alert"));
            for (String field : new String[]{"f", "vId"}) {
                if (call.param(field) != null) {
                    push.addProperty(field, call.param(field));
                }
            }
            JsonObject c = new JsonObject();
            if (call.param("tId") != null) {
                c.addProperty("tId", call.param("tId"));
            }
            if (call.param("url") != null) {
                c.addProperty("url", call.param("url"));
            }
            push.add("c", c);
            server.push.accept(account.userId, push.toString());
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id);
            return Answer.ok(answer);
        });
    }
}
