/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): car beta (车潮), the daily issues of
 * articles and the photo gallery. The issues (newest first), their articles and the photos come from
 * box-data.json's "carbeta" key: today's issue is the newest, past issues the others, paged as asked.
 * Each article's page is served under /xcgj-app/carbeta/article.html; the articles an account collects
 * are kept per account, newest first.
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

final class CarBetaRoutes {

    private static final String PAGE = "/xcgj-app/carbeta/article.html";

    private CarBetaRoutes() {
    }

    static void register(final ApiServer server) {
        final JsonObject data = server.boxData.getAsJsonObject("carbeta");
        final JsonArray issues = data.getAsJsonArray("issues");
        final Map<Account, List<String>> collectedOf = new HashMap<Account, List<String>>();

        server.route("/carbeta/home", call -> Answer.ok(issue(server, data, issues.get(0).getAsJsonObject())));

        server.route("/carbeta/past", call -> {
            List<JsonObject> past = new ArrayList<JsonObject>();
            for (int i = 1; i < issues.size(); i++) {
                JsonObject issue = issues.get(i).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", issue.get("id").getAsString());
                item.addProperty("title", issue.get("chartText").getAsString());
                item.addProperty("description", issue.get("description").getAsString());
                item.addProperty("imageUrl", server.url() + issue.get("dailyChart").getAsString());
                past.add(item);
            }
            return Answer.ok(page(call, past));
        });

        server.route("/carbeta/past/detail", call -> {
            for (JsonElement e : issues) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.param("id"))) {
                    return Answer.ok(issue(server, data, e.getAsJsonObject()));
                }
            }
            return Answer.error("该期车潮不存在");
        });

        // Each gallery item holds one or three photos; totalCount and picCount count photos, the paging counts items.
        server.route("/carbeta/photo", call -> {
            List<JsonObject> items = new ArrayList<JsonObject>();
            int photos = 0;
            for (JsonElement e : data.getAsJsonArray("photos")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonArray img = new JsonArray();
                for (JsonElement path : item.getAsJsonArray("img")) {
                    img.add(server.url() + path.getAsString());
                }
                item.add("img", img);
                items.add(item);
                photos += img.size();
            }
            JsonObject answer = page(call, items);
            int onPage = 0;
            for (JsonElement e : answer.getAsJsonArray("items")) {
                onPage += e.getAsJsonObject().getAsJsonArray("img").size();
            }
            answer.addProperty("totalCount", String.valueOf(photos));
            answer.addProperty("picCount", String.valueOf(onPage));
            return Answer.ok(answer);
        });

        server.route("/carbeta/collection", call -> {
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (String id : collected(collectedOf, call.account)) {
                list.add(article(server, data, id));
            }
            return Answer.ok(page(call, list));
        });

        // type "true" collects the article, "false" takes it out of the collection.
        server.route("/carbeta/collect", call -> {
            String id = call.param("titleId");
            if (article(server, data, id) == null) {
                return Answer.error("文章不存在");
            }
            List<String> list = collected(collectedOf, call.account);
            list.remove(id);
            if ("true".equals(call.param("type"))) {
                list.add(0, id);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "true");
            return Answer.ok(answer);
        });

        // The article's page, as the app's web view loads it.
        server.openRoute(PAGE, call -> {
            JsonObject a = byId(data.getAsJsonArray("articles"), call.param("id"));
            if (a == null) {
                return new Answer(404, "");
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + a.get("title").getAsString() + "</title></head><body><h1>"
                    + a.get("title").getAsString() + "</h1><p>" + a.get("body").getAsString() + "</p></body></html>";
            return new Answer("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** An issue as the app reads it: its chart, labels and articles. */
    private static JsonObject issue(ApiServer server, JsonObject data, JsonObject issue) {
        JsonObject bean = new JsonObject();
        for (String key : new String[] {"id", "chartText", "newsText", "labelAdd", "newsTagging"}) {
            bean.addProperty(key, issue.get(key).getAsString());
        }
        bean.addProperty("dailyChart", server.url() + issue.get("dailyChart").getAsString());
        JsonArray text = new JsonArray();
        for (JsonElement id : issue.getAsJsonArray("articles")) {
            text.add(article(server, data, id.getAsString()));
        }
        bean.add("text", text);
        return bean;
    }

    /** An article with its picture and page made absolute on this server, or null. */
    private static JsonObject article(ApiServer server, JsonObject data, String id) {
        JsonObject a = byId(data.getAsJsonArray("articles"), id);
        if (a == null) {
            return null;
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("title", a.get("title").getAsString());
        out.addProperty("imageUrl", server.url() + a.get("imageUrl").getAsString());
        out.addProperty("url", server.url() + PAGE + "?id=" + id);
        out.addProperty("articleUrl", server.url() + PAGE + "?id=" + id);
        return out;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> collected(Map<Account, List<String>> collectedOf, Account a) {
        if (!collectedOf.containsKey(a)) {
            collectedOf.put(a, new ArrayList<String>());
        }
        return collectedOf.get(a);
    }

    /** One page (pageindex from 0) of the items, with the counts as number strings. */
    private static JsonObject page(Call call, List<JsonObject> all) {
        int size = Integer.parseInt(call.param("pagesize"));
        int index = Integer.parseInt(call.param("pageindex"));
        JsonArray items = new JsonArray();
        for (int i = index * size; i < Math.min(all.size(), (index + 1) * size); i++) {
            items.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", String.valueOf(items.size()));
        answer.addProperty("page", String.valueOf(index));
        answer.addProperty("totalPages", String.valueOf((all.size() + size - 1) / size));
        answer.addProperty("totalCount", String.valueOf(all.size()));
        answer.add("items", items);
        return answer;
    }
}
