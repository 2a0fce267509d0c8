/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): the designated-driver service. The served
 * cities with their prices and the drivers with their positions and comments come from box-data.json
 * ("driver"). The service knows its users by phone, not by the app's login: a confirmation code is made for
 * the phone asked and checked there, orders are kept per phone, the drivers near the position the app sends are listed by
 * distance, and an order's status moves on one stage (the data file's "stages") each time it is asked again.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import standin.ApiServer.Answer;

final class DriverRoutes {

    /** How far from the user a driver is still listed, in km. */
    private static final double RANGE_KM = 30;

    /** An order as the service keeps it: who asked, where, the driver it went to and the stage it is at. */
    private static final class Order {
        final JsonObject item = new JsonObject();
        double lat;
        double lng;
        JsonObject driver;
        int stage;
    }

    private DriverRoutes() {
    }

    static void register(final ApiServer server) {
        final JsonObject data = server.boxData.getAsJsonObject("driver");
        final JsonArray cities = data.getAsJsonArray("cities");
        final JsonArray drivers = data.getAsJsonArray("drivers");
        final JsonArray stages = data.getAsJsonArray("stages");
        final Map<String, String> codes = server.store.codes;
        final Map<String, List<Order>> orders = new HashMap<String, List<Order>>();
        final Random random = new Random();

        server.openRoute("/driver/openCity", call -> {
            JsonArray open = new JsonArray();
            for (JsonElement c : cities) {
                JsonObject city = new JsonObject();
                city.add("name", c.getAsJsonObject().get("name"));
                open.add(city);
            }
            return Answer.ok(open);
        });
        server.openRoute("/driver/price", call -> {
            for (JsonElement c : cities) {
                JsonObject city = c.getAsJsonObject();
                if (city.get("name").getAsString().equals(call.param("city"))) {
                    JsonObject price = new JsonObject();
                    price.add("FirstKm", city.get("firstKm"));
                    price.add("Notice", city.get("notice"));
                    price.add("PriceItems", city.get("prices"));
                    return Answer.ok(price);
                }
            }
            return Answer.error("该城市暂未开通代驾服务");
        });

        // The drivers within reach of the position the app sends, nearest first; a driver on an order is busy.
        server.openRoute("/driver/list", call -> {
            double lat = Double.parseDouble(call.headers.get("lat"));
            double lng = Double.parseDouble(call.headers.get("lon"));
            List<JsonObject> near = new ArrayList<JsonObject>();
            for (JsonElement d : drivers) {
                JsonObject driver = d.getAsJsonObject();
                double km = km(lat, lng, driver.get("lat").getAsDouble(), driver.get("lng").getAsDouble());
                if (km <= RANGE_KM) {
                    JsonObject bean = driver.deepCopy();
                    bean.remove("comments");
                    bean.addProperty("pic", pic(server, driver));
                    bean.addProperty("juli", String.valueOf(Math.round(km * 10) / 10.0));
                    if (busy(orders, driver) != null) {
                        bean.addProperty("state", data.get("busyState").getAsString());
                    }
                    near.add(bean);
                }
            }
            near.sort((a, b) -> Double.compare(a.get("juli").getAsDouble(), b.get("juli").getAsDouble()));
            JsonArray list = new JsonArray();
            near.forEach(list::add);
            return Answer.ok(list);
        });
        server.openRoute("/driver/comments", call -> {
            JsonObject driver = driver(drivers, call.param("ucode"));
            return driver == null ? Answer.error("没有该司机") : Answer.ok(driver.get("comments"));
        });

        // The code that the service texts to the phone (printed here, as no SMS gateway exists); asked again with the
        // code the user typed, the service checks it against the one texted, which serves once.
        server.openRoute("/driver/confirmCode", call -> {
            String phone = call.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Answer.error("手机号码格式不正确");
            }
            String code = call.param("code");
            if (code != null) {
                return LoginRoutes.useCode(server.store, phone, code) ? Answer.ok(new JsonObject()) : Answer.error("验证码错误");
            }
            codes.put(phone, String.format("%04d", random.nextInt(10000)));
            System.out.println("[stand-in SMS] driver code for " + phone + ": " + codes.get(phone));
            return Answer.ok(new JsonObject());
        });

        // An order now (the service picks the driver) or with a chosen driver; a phone has one order under way.
        ApiServer.Route order = call -> {
            String phone = call.param("phone");
            if (phone == null || phone.isEmpty()) {
                return Answer.error("请先验证手机号码");
            }
            if (doing(orders, phone) != null) {
                return Answer.error("您有正在进行的订单");
            }
            Order o = new Order();
            String ucode = call.param("ucode");
            if (ucode != null && !ucode.isEmpty()) {
                o.driver = driver(drivers, ucode);
                if (o.driver == null || busy(orders, o.driver) != null) {
                    return Answer.error("该司机暂时无法接单");
                }
            }
            if (!orders.containsKey(phone)) {
                orders.put(phone, new ArrayList<Order>());
            }
            o.lat = Double.parseDouble(call.param("lat"));
            o.lng = Double.parseDouble(call.param("lng"));
            o.item.addProperty("orderId", "DJ" + (1001 + count(orders)));
            o.item.addProperty("orderStatus", "0");
            o.item.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            o.item.addProperty("address", call.param("address"));
            orders.get(phone).add(o);
            return Answer.ok(new JsonObject());
        };
        server.openRoute("/driver/order/now", order);
        server.openRoute("/driver/order/reserve", order);

        server.openRoute("/driver/order/doing", call -> {
            Order o = doing(orders, call.param("phone"));
            JsonObject answer = new JsonObject();
            if (o != null) {
                answer.add("orderId", o.item.get("orderId"));
                answer.add("statusDesc", stages.get(o.stage));
            }
            return Answer.ok(answer);
        });
        // Each ask moves the order on one stage; at the second a driver has taken it (the nearest free one if
        // none was chosen), at the last it is finished.
        // Asked with no order id (the message centre's order message sends "null"), it answers the account's latest order.
        server.openRoute("/driver/order/status", call -> {
            String id = call.param("orderId");
            Order o = find(orders, id);
            List<Order> mine = call.account == null ? null : orders.get(call.account.username);
            if ((id == null || id.isEmpty() || "null".equals(id)) && mine != null) {
                o = mine.get(mine.size() - 1);
            }
            if (o == null) {
                return Answer.error("没有该订单");
            }
            if ("0".equals(o.item.get("orderStatus").getAsString()) && o.stage < stages.size() - 1) {
                o.stage++;
                if (o.driver == null) {
                    o.driver = nearestFree(drivers, orders, data.get("freeState").getAsString(), o.lat, o.lng);
                }
                if (o.stage == stages.size() - 1) {
                    o.item.addProperty("orderStatus", "1");
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("name", o.driver == null ? "" : o.driver.get("name").getAsString());
            answer.addProperty("phone", o.driver == null ? "" : o.driver.get("phone").getAsString());
            answer.addProperty("pic", o.driver == null ? "" : pic(server, o.driver));
            answer.addProperty("times", o.driver == null ? "" : o.driver.get("cishu").getAsString());
            answer.addProperty("drivingYears", o.driver == null ? "" : o.driver.get("jialin").getAsString());
            answer.add("statusDesc", stages.get(o.stage));
            return Answer.ok(answer);
        });
        server.openRoute("/driver/orders", call -> {
            List<Order> mine = orders.containsKey(call.param("phone")) ? orders.get(call.param("phone")) : new ArrayList<Order>();
            int size = Integer.parseInt(call.param("pageSize"));
            int page = Integer.parseInt(call.param("pageIndex"));
            JsonArray items = new JsonArray();
            for (int i = mine.size() - 1 - page * size; i >= 0 && i > mine.size() - 1 - (page + 1) * size; i--) {
                Order o = mine.get(i);
                JsonObject item = o.item.deepCopy();
                item.addProperty("uName", o.driver == null ? "" : o.driver.get("name").getAsString());
                item.addProperty("uPhone", o.driver == null ? "" : o.driver.get("phone").getAsString());
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalPage", String.valueOf((mine.size() + size - 1) / size));
            answer.add("items", items);
            return Answer.ok(answer);
        });
    }

    private static JsonObject driver(JsonArray drivers, String ucode) {
        for (JsonElement d : drivers) {
            if (d.getAsJsonObject().get("ucode").getAsString().equals(ucode)) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order under way for that phone, or null. */
    private static Order doing(Map<String, List<Order>> orders, String phone) {
        if (phone != null && orders.containsKey(phone)) {
            for (Order o : orders.get(phone)) {
                if ("0".equals(o.item.get("orderStatus").getAsString())) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The order under way that the driver is on, or null. */
    private static Order busy(Map<String, List<Order>> orders, JsonObject driver) {
        for (String phone : orders.keySet()) {
            Order o = doing(orders, phone);
            if (o != null && o.driver == driver) {
                return o;
            }
        }
        return null;
    }

    private static Order find(Map<String, List<Order>> orders, String orderId) {
        for (List<Order> mine : orders.values()) {
            for (Order o : mine) {
                if (o.item.get("orderId").getAsString().equals(orderId)) {
                    return o;
                }
            }
        }
        return null;
    }

    private static int count(Map<String, List<Order>> orders) {
        int n = 0;
        for (List<Order> mine : orders.values()) {
            n += mine.size();
        }
        return n;
    }

    /** A driver's picture: a path on this server ("/files/...") made whole, or "" when he has none. */
    private static String pic(ApiServer server, JsonObject driver) {
        String pic = driver.get("pic").getAsString();
        return pic.startsWith("/") ? server.url() + pic : pic;
    }

    /** The nearest driver who is online (in the data file's free state) and on no order, or null. */
    private static JsonObject nearestFree(JsonArray drivers, Map<String, List<Order>> orders, String free, double lat, double lng) {
        JsonObject best = null;
        double bestKm = RANGE_KM;
        for (JsonElement d : drivers) {
            JsonObject driver = d.getAsJsonObject();
            double km = km(lat, lng, driver.get("lat").getAsDouble(), driver.get("lng").getAsDouble());
            if (driver.get("state").getAsString().startsWith(free) && busy(orders, driver) == null && km <= bestKm) {
                best = driver;
                bestKm = km;
            }
        }
        return best;
    }

    /** Great-circle distance in km (haversine). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
