/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): the fuel log and the oil stations.
 * The refuels come from box-data.json ("refuels", by the box's IMEI: the year counted back from this one,
 * the day, the litres filled, the tank's level after, mileage and place); each is priced at the account's
 * corrected price or else at the data file's price for the account's fuel type ("fuelPrices"). The
 * stations ("oilStations") are measured from the lat/lng the app sends, kept within its range, nearest
 * first, and paged.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.ApiServer.Answer;
import standin.Store.Account;

final class FuelRoutes {

    private FuelRoutes() {
    }

    /** What one account has set: its fuel type and the prices it corrected, by refuel id. */
    static final class Fuel {
        String type = "93";
        final Map<String, String> prices = new HashMap<String, String>();
    }

    static void register(final ApiServer server) {
        final Map<Account, Fuel> fuel = new HashMap<Account, Fuel>();

        server.route("/refuel", call -> {
            String year = call.param("year");
            int y = year == null || year.isEmpty() ? Calendar.getInstance().get(Calendar.YEAR) : Integer.parseInt(year);
            Fuel f = fuel.computeIfAbsent(call.account, a -> new Fuel());
            Map<Integer, JsonObject> months = new LinkedHashMap<Integer, JsonObject>();
            BigDecimal yearCost = BigDecimal.ZERO;
            BigDecimal yearVolume = BigDecimal.ZERO;
            int count = 0;
            for (JsonObject r : refuels(server, call.account, y)) {
                int month = Integer.parseInt(r.get("date").getAsString().substring(0, 2));
                JsonObject m = months.get(month);
                if (m == null) {
                    m = new JsonObject();
                    m.addProperty("month", month + "月");
                    m.addProperty("costMonth", "0");
                    m.addProperty("volumeMonth", "0");
                    m.add("dayItems", new JsonArray());
                    months.put(month, m);
                }
                BigDecimal price = new BigDecimal(price(server, f, r));
                BigDecimal volume = new BigDecimal(r.get("volume").getAsString());
                BigDecimal cost = price.multiply(volume).setScale(2, RoundingMode.HALF_UP);
                JsonObject day = new JsonObject();
                day.addProperty("id", r.get("id").getAsString());
                day.addProperty("date", r.get("date").getAsString().substring(3, 5) + "日");
                day.addProperty("price", price.toPlainString());
                day.addProperty("cost", cost.toPlainString());
                day.addProperty("volume", volume.toPlainString());
                m.getAsJsonArray("dayItems").add(day);
                m.addProperty("costMonth", new BigDecimal(m.get("costMonth").getAsString()).add(cost).toPlainString());
                m.addProperty("volumeMonth", new BigDecimal(m.get("volumeMonth").getAsString()).add(volume).toPlainString());
                yearCost = yearCost.add(cost);
                yearVolume = yearVolume.add(volume);
                count++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("costYear", yearCost.toPlainString());
            answer.addProperty("volumeYear", yearVolume.toPlainString());
            answer.addProperty("countYear", String.valueOf(count));
            JsonArray items = new JsonArray();
            for (JsonObject m : months.values()) {
                items.add(m);
            }
            answer.add("monthItems", items);
            return Answer.ok(answer);
        });

        server.route("/refuel/detail", call -> {
            String id = call.param("refuelId");
            Fuel f = fuel.computeIfAbsent(call.account, a -> new Fuel());
            for (JsonElement e : all(server, call.account)) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("id").getAsString().equals(id)) {
                    BigDecimal price = new BigDecimal(price(server, f, r));
                    JsonObject d = new JsonObject();
                    d.addProperty("id", id);
                    d.addProperty("date", (Calendar.getInstance().get(Calendar.YEAR) - r.get("yearsAgo").getAsInt())
                            + "-" + r.get("date").getAsString());
                    for (String key : new String[]{"address", "mileage", "fuelVolume", "volume", "lat", "lng"}) {
                        d.addProperty(key, r.get(key).getAsString());
                    }
                    d.addProperty("price", price.toPlainString());
                    d.addProperty("cost", price.multiply(new BigDecimal(r.get("volume").getAsString()))
                            .setScale(2, RoundingMode.HALF_UP).toPlainString());
                    return Answer.ok(d);
                }
            }
            return Answer.error("加油记录不存在");
        });

        server.route("/refuel/fuelType", call -> {
            Fuel f = fuel.computeIfAbsent(call.account, a -> new Fuel());
            if ("POST".equals(call.method)) {
                String type = call.param("fuelType");
                if (!server.boxData.getAsJsonObject("fuelPrices").has(String.valueOf(type))) {
                    return Answer.error("不支持的油品");
                }
                f.type = type;
                return Answer.ok(new JsonObject());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("fuelType", f.type);
            return Answer.ok(answer);
        });

        server.route("/refuel/price", call -> {
            Fuel f = fuel.computeIfAbsent(call.account, a -> new Fuel());
            String id = call.param("refuelId");
            BigDecimal price;
            try {
                price = new BigDecimal(call.param("price"));
            } catch (RuntimeException e) {
                return Answer.error("价格格式不正确");
            }
            if (price.signum() < 0) {
                return Answer.error("价格格式不正确");
            }
            f.prices.put(id, price.setScale(2, RoundingMode.HALF_UP).toPlainString());
            return Answer.ok(new JsonObject());
        });

        server.route("/oilStation", call -> {
            final double lat = Double.parseDouble(call.param("lat"));
            final double lng = Double.parseDouble(call.param("lng"));
            double range = Double.parseDouble(call.param("range"));
            int pageSize = Integer.parseInt(call.param("pageSize"));
            int page = Integer.parseInt(call.param("pageIndex"));
            List<JsonObject> near = new ArrayList<JsonObject>();
            for (JsonElement e : server.boxData.getAsJsonArray("oilStations")) {
                JsonObject s = e.getAsJsonObject();
                double metres = metres(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
                if (metres <= range) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", s.get("id").getAsString());
                    item.addProperty("name", s.get("name").getAsString());
                    item.addProperty("address", s.get("address").getAsString());
                    item.addProperty("mapabcx", s.get("lng").getAsString());
                    item.addProperty("mapabcy", s.get("lat").getAsString());
                    item.addProperty("distance", String.format("%.3f", metres / 1000));
                    near.add(item);
                }
            }
            Collections.sort(near, Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            JsonArray items = new JsonArray();
            for (int i = page * pageSize; i < Math.min(near.size(), (page + 1) * pageSize); i++) {
                items.add(near.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalPage", String.valueOf((near.size() + pageSize - 1) / pageSize));
            answer.addProperty("page", String.valueOf(page));
            answer.addProperty("count", String.valueOf(items.size()));
            answer.addProperty("totalCount", String.valueOf(near.size()));
            answer.add("items", items);
            return Answer.ok(answer);
        });
    }

    /** All the refuels the account's box reported. */
    private static JsonArray all(ApiServer server, Account account) {
        JsonArray all = account.imei == null ? null : server.boxData.getAsJsonObject("refuels").getAsJsonArray(account.imei);
        return all == null ? new JsonArray() : all;
    }

    /** The box's refuels in that year, newest first. */
    private static List<JsonObject> refuels(ApiServer server, Account account, int year) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        int yearsAgo = Calendar.getInstance().get(Calendar.YEAR) - year;
        for (JsonElement e : all(server, account)) {
            if (e.getAsJsonObject().get("yearsAgo").getAsInt() == yearsAgo) {
                out.add(e.getAsJsonObject());
            }
        }
        Collections.sort(out, (a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        return out;
    }

    private static String price(ApiServer server, Fuel f, JsonObject refuel) {
        String corrected = f.prices.get(refuel.get("id").getAsString());
        return corrected != null ? corrected : server.boxData.getAsJsonObject("fuelPrices").get(f.type).getAsString();
    }

    /** Great-circle distance in metres (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
