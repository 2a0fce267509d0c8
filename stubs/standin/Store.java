/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): what the app has sent, kept in memory.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static class Account {
        public String userId;
        public String username;
        /** As the app sends it (PasswordEncoder's form). */
        public String password;
        public String imei;
        /** The mileage the user set for a box that can't read it. */
        public String mileage;
        public JsonObject user = new JsonObject();
        public JsonObject vehicle = new JsonObject();
        public JsonObject setting = new JsonObject();
    }

    final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    final Map<String, Account> sessions = new HashMap<String, Account>();
    /** Phone -> the verification code last sent to it, until it is used. */
    public final Map<String, String> codes = new HashMap<String, String>();
    private int nextId = 1000;

    Store(JsonObject boxData) {
        JsonArray seeded = boxData.getAsJsonArray("accounts");
        if (seeded != null) {
            for (JsonElement e : seeded) {
                JsonObject o = e.getAsJsonObject();
                Account a = add(o.get("username").getAsString(), o.get("password").getAsString());
                if (o.has("imei")) {
                    a.imei = o.get("imei").getAsString();
                }
                if (o.has("user")) {
                    a.user = o.getAsJsonObject("user").deepCopy();
                }
                if (o.has("vehicle")) {
                    a.vehicle = o.getAsJsonObject("vehicle").deepCopy();
                }
                if (o.has("setting")) {
                    a.setting = o.getAsJsonObject("setting").deepCopy();
                }
            }
        }
    }

    public Account add(String username, String password) {
        Account a = new Account();
        a.userId = String.valueOf(nextId++);
        a.username = username;
        a.password = password;
        accounts.put(username, a);
        return a;
    }

    public Account account(String username) {
        return accounts.get(username);
    }

    public String login(Account a) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, a);
        return sid;
    }

    Account session(String sid) {
        return sessions.get(sid);
    }
}
