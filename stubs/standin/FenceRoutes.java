/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): the electric fences each account adds,
 * edits and deletes (kept in memory, at most 10 as the app allows). The car's last reported position, which
 * the fence screen shows too, is BindRoutes' vehicle/position.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ApiServer.Answer;
import standin.Store.Account;

final class FenceRoutes {

    private FenceRoutes() {
    }

    private static final String[] FIELDS = {"name", "radius", "remind", "lat", "lng", "address"};

    static void register(final ApiServer server) {
        final Map<Account, List<JsonObject>> fences = new HashMap<Account, List<JsonObject>>();
        final int[] nextId = {1};

        server.route("/fence", call -> {
            List<JsonObject> list = fences.computeIfAbsent(call.account, a -> new ArrayList<JsonObject>());
            JsonObject answer = new JsonObject();
            answer.addProperty("count", String.valueOf(list.size()));
            JsonArray items = new JsonArray();
            for (JsonObject f : list) {
                items.add(f);
            }
            answer.add("items", items);
            return Answer.ok(answer);
        });

        server.route("/fence/add", call -> {
            List<JsonObject> list = fences.computeIfAbsent(call.account, a -> new ArrayList<JsonObject>());
            if (list.size() >= 10) {
                return Answer.error("最多可设置10个电子围栏");
            }
            JsonObject fence = new JsonObject();
            fence.addProperty("id", String.valueOf(nextId[0]++));
            copy(call, fence);
            fence.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            list.add(fence);
            return Answer.ok(fence);
        });

        server.route("/fence/update", call -> {
            JsonObject fence = find(fences.get(call.account), call.param("id"));
            if (fence == null) {
                return Answer.error("电子围栏不存在");
            }
            copy(call, fence);
            return Answer.ok(new JsonObject());
        });

        server.route("/fence/delete", call -> {
            JsonObject fence = find(fences.get(call.account), call.param("id"));
            if (fence == null) {
                return Answer.error("电子围栏不存在");
            }
            fences.get(call.account).remove(fence);
            return Answer.ok(new JsonObject());
        });
    }

    private static void copy(ApiServer.Call call, JsonObject fence) {
        for (String key : FIELDS) {
            String value = call.param(key);
            fence.addProperty(key, value == null ? "" : value);
        }
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        if (list != null) {
            for (JsonObject f : list) {
                if (f.get("id").getAsString().equals(id)) {
                    return f;
                }
            }
        }
        return null;
    }
}
