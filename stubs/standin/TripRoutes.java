/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): trips and week reports. The trips each
 * box recorded (times, score, mileage, fuel, battery voltage, trouble codes, track points and driving
 * events) come from box-data.json's "trips" key, by IMEI. The trip list (paged, 1-based pages), a trip's
 * detail and track, the totals, the trips per day of a month and the week reports (by ISO week, one
 * value per day) are computed from those trips; the trips an account deletes or shares are kept per account.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.ApiServer.Answer;
import standin.Store.Account;

final class TripRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** The boxes report Beijing time. */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private TripRoutes() {
    }

    static void register(final ApiServer server) {
        final JsonObject boxes = server.boxData.getAsJsonObject("trips");
        final Map<Account, Set<String>> deletedOf = new HashMap<Account, Set<String>>();
        final Map<Account, Set<String>> sharedOf = new HashMap<Account, Set<String>>();

        // The trips of the account's box, newest first, without those it deleted.
        class Trips {
            List<JsonObject> of(Account a) {
                List<JsonObject> out = new ArrayList<JsonObject>();
                JsonObject box = a.imei == null ? null : boxes.getAsJsonObject(a.imei);
                if (box != null) {
                    for (JsonElement e : box.getAsJsonArray("trips")) {
                        if (!set(deletedOf, a).contains(e.getAsJsonObject().get("tripId").getAsString())) {
                            out.add(0, e.getAsJsonObject());
                        }
                    }
                }
                return out;
            }

            JsonObject byId(Account a, String tripId) {
                for (JsonObject t : of(a)) {
                    if (t.get("tripId").getAsString().equals(tripId)) {
                        return t;
                    }
                }
                return null;
            }
        }
        final Trips trips = new Trips();

        // One page of trips; pageIndex 0 and 1 are both the first page, as the list asks page + 1 of the page answered.
        server.route("/trip", call -> {
            List<JsonObject> list = new ArrayList<JsonObject>();
            String from = call.param("startTime");
            String to = call.param("endTime");
            for (JsonObject t : trips.of(call.account)) {
                String day = t.get("startTime").getAsString().substring(0, 10);
                if (from == null || (day.compareTo(from) >= 0 && day.compareTo(to) <= 0)) {
                    list.add(t);
                }
            }
            int size = Integer.parseInt(call.param("pageSize"));
            int page = Math.max(1, Integer.parseInt(call.param("pageIndex")));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
                JsonObject t = list.get(i);
                JsonObject item = new JsonObject();
                for (String key : new String[] {"tripId", "startTime", "endTime", "score", "mileage", "fuel"}) {
                    item.addProperty(key, t.get(key).getAsString());
                }
                item.addProperty("trackImgPath", "");
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalPage", String.valueOf((list.size() + size - 1) / size));
            answer.addProperty("page", String.valueOf(page));
            answer.add("items", items);
            return Answer.ok(answer);
        });

        server.route("/trip/total", call -> {
            double mileage = 0;
            double fuel = 0;
            int score = 0;
            for (JsonObject t : trips.of(call.account)) {
                mileage += t.get("mileage").getAsDouble();
                fuel += t.get("fuel").getAsDouble();
                score += t.get("score").getAsInt();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalMileage", String.valueOf(round(mileage)));
            answer.addProperty("totalFuel", String.valueOf(round(fuel)));
            answer.addProperty("totalScore", String.valueOf(score));
            answer.add("availablePoints", server.boxData.getAsJsonObject("settings").get("points"));
            return Answer.ok(answer);
        });

        server.route("/trip/month", call -> {
            Map<Integer, Integer> perDay = new LinkedHashMap<Integer, Integer>();
            for (JsonObject t : trips.of(call.account)) {
                String start = t.get("startTime").getAsString();
                if (start.startsWith(call.param("month") + "-")) {
                    int day = Integer.parseInt(start.substring(8, 10));
                    perDay.put(day, perDay.containsKey(day) ? perDay.get(day) + 1 : 1);
                }
            }
            JsonArray items = new JsonArray();
            for (Map.Entry<Integer, Integer> e : perDay.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("day", e.getKey());
                item.addProperty("trips", e.getValue());
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            return Answer.ok(answer);
        });

        server.route("/trip/detail", call -> {
            JsonObject t = trips.byId(call.account, call.param("tripId"));
            if (t == null) {
                return Answer.error("行程不存在");
            }
            long minutes = minutes(t);
            double mileage = t.get("mileage").getAsDouble();
            JsonObject answer = new JsonObject();
            for (String key : new String[] {"tripId", "title", "startTime", "endTime", "score", "mileage", "fuel"}) {
                answer.addProperty(key, t.get(key).getAsString());
            }
            answer.addProperty("fuelPer100km", String.valueOf(round(t.get("fuel").getAsDouble() * 100 / mileage)));
            answer.addProperty("avgSpeed", String.valueOf(round(minutes == 0 ? 0 : mileage * 60 / minutes)));
            answer.addProperty("drive_hour", String.valueOf(minutes / 60));
            answer.addProperty("drive_min", String.valueOf(minutes % 60));
            return Answer.ok(answer);
        });

        // The track points and driving events the box recorded between the two times.
        server.route("/trip/track", call -> {
            LocalDateTime from = LocalDateTime.parse(call.param("startTime"), TIME);
            LocalDateTime to = LocalDateTime.parse(call.param("endTime"), TIME);
            JsonArray track = new JsonArray();
            JsonArray events = new JsonArray();
            List<JsonObject> list = trips.of(call.account);
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject t = list.get(i);
                LocalDateTime start = LocalDateTime.parse(t.get("startTime").getAsString(), TIME);
                points(t.getAsJsonArray("track"), start, from, to, track, false);
                points(t.getAsJsonArray("events"), start, from, to, events, true);
            }
            JsonObject answer = new JsonObject();
            answer.add("track", track);
            answer.add("event", events);
            return Answer.ok(answer);
        });

        server.route("/trip/delete", call -> {
            if (trips.byId(call.account, call.param("tripId")) == null) {
                return Answer.error("行程不存在");
            }
            set(deletedOf, call.account).add(call.param("tripId"));
            return Answer.ok(new JsonObject());
        });

        server.route("/trip/share", call -> {
            if (trips.byId(call.account, call.param("tripId")) == null) {
                return Answer.error("行程不存在");
            }
            set(sharedOf, call.account).add(call.param("tripId"));
            return Answer.ok(new JsonObject());
        });

        // Week reports, newest week first; pageIndex counts from 0.
        server.route("/weekReport", call -> {
            List<List<JsonObject>> weeks = weeks(trips.of(call.account));
            int size = Integer.parseInt(call.param("pageSize"));
            int page = Integer.parseInt(call.param("pageIndex"));
            JsonArray reports = new JsonArray();
            for (int i = page * size; i < Math.min(weeks.size(), (page + 1) * size); i++) {
                JsonObject report = week(weeks.get(i));
                double mileage = 0;
                double fuel = 0;
                for (JsonObject t : weeks.get(i)) {
                    mileage += t.get("mileage").getAsDouble();
                    fuel += t.get("fuel").getAsDouble();
                }
                report.addProperty("mileage", round(mileage));
                report.addProperty("totalFuel", round(fuel));
                reports.add(report);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", weeks.size());
            answer.add("reports", reports);
            return Answer.ok(answer);
        });

        server.route("/weekReport/detail", call -> {
            List<JsonObject> week = null;
            for (List<JsonObject> w : weeks(trips.of(call.account))) {
                JsonObject head = week(w);
                if (head.get("year").getAsString().equals(call.param("year")) && head.get("week").getAsString().equals(call.param("week"))) {
                    week = w;
                }
            }
            if (week == null) {
                return Answer.error("该周没有行车记录");
            }
            JsonObject box = boxes.getAsJsonObject(call.account.imei);
            LocalDate monday = day(week.get(0)).with(DayOfWeek.MONDAY);
            double[] mileages = new double[7];
            double[] fuels = new double[7];
            long[] drivingTimes = new long[7];
            int[] scoreSums = new int[7];
            int[] tripCounts = new int[7];
            double[] voltageSums = new double[7];
            Map<String, Integer> codes = new LinkedHashMap<String, Integer>();
            boolean lowVoltage = false;
            for (int i = week.size() - 1; i >= 0; i--) {
                JsonObject t = week.get(i);
                int d = (int) Duration.between(monday.atStartOfDay(), day(t).atStartOfDay()).toDays();
                mileages[d] += t.get("mileage").getAsDouble();
                fuels[d] += t.get("fuel").getAsDouble();
                drivingTimes[d] += minutes(t);
                scoreSums[d] += t.get("score").getAsInt();
                tripCounts[d]++;
                voltageSums[d] += t.get("voltage").getAsDouble();
                lowVoltage |= t.get("voltage").getAsDouble() < box.get("lowVoltage").getAsDouble();
                for (JsonElement c : t.getAsJsonArray("codes")) {
                    codes.put(c.getAsString(), codes.containsKey(c.getAsString()) ? codes.get(c.getAsString()) + 1 : 1);
                }
            }
            JsonObject answer = week(week);
            JsonArray scores = new JsonArray();
            JsonArray mileageList = new JsonArray();
            JsonArray fuelList = new JsonArray();
            JsonArray timeList = new JsonArray();
            JsonArray voltageTrend = new JsonArray();
            double mileage = 0;
            double fuel = 0;
            long drivingTime = 0;
            for (int d = 0; d < 7; d++) {
                scores.add(String.valueOf(tripCounts[d] == 0 ? 0 : Math.round((double) scoreSums[d] / tripCounts[d])));
                mileageList.add(String.valueOf(round(mileages[d])));
                fuelList.add(String.valueOf(round(fuels[d])));
                timeList.add(String.valueOf(drivingTimes[d]));
                if (tripCounts[d] > 0) {
                    voltageTrend.add(String.valueOf(round(voltageSums[d] / tripCounts[d])));
                }
                mileage += mileages[d];
                fuel += fuels[d];
                drivingTime += drivingTimes[d];
            }
            JsonArray troubleCode = new JsonArray();
            for (Map.Entry<String, Integer> e : codes.entrySet()) {
                JsonObject code = new JsonObject();
                code.addProperty("code", e.getKey());
                code.addProperty("times", String.valueOf(e.getValue()));
                troubleCode.add(code);
            }
            answer.add("scores", scores);
            answer.addProperty("mileage", round(mileage));
            answer.add("mileages", mileageList);
            answer.addProperty("totalFuel", round(fuel));
            answer.add("fuels", fuelList);
            answer.addProperty("fuelPer100km", round(fuel * 100 / mileage));
            answer.addProperty("miitFuelConsumption", box.get("miitFuelConsumption").getAsDouble());
            answer.addProperty("fuelMoney", String.valueOf(round(fuel * box.get("fuelPrice").getAsDouble())));
            answer.addProperty("drivingTime", drivingTime);
            answer.add("drivingTimes", timeList);
            answer.addProperty("voltageStatus", lowVoltage ? 1 : 0);
            answer.add("voltageTrend", voltageTrend);
            answer.add("troubleCode", troubleCode);
            return Answer.ok(answer);
        });
    }

    private static Set<String> set(Map<Account, Set<String>> sets, Account a) {
        if (!sets.containsKey(a)) {
            sets.put(a, new HashSet<String>());
        }
        return sets.get(a);
    }

    private static LocalDate day(JsonObject trip) {
        return LocalDate.parse(trip.get("startTime").getAsString(), TIME);
    }

    private static long minutes(JsonObject trip) {
        return Duration.between(LocalDateTime.parse(trip.get("startTime").getAsString(), TIME),
                LocalDateTime.parse(trip.get("endTime").getAsString(), TIME)).toMinutes();
    }

    /** The trips (newest first) grouped by ISO week, newest week first. */
    private static List<List<JsonObject>> weeks(List<JsonObject> trips) {
        Map<String, List<JsonObject>> byWeek = new LinkedHashMap<String, List<JsonObject>>();
        for (JsonObject t : trips) {
            LocalDate d = day(t);
            String key = d.get(IsoFields.WEEK_BASED_YEAR) + ":" + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            if (!byWeek.containsKey(key)) {
                byWeek.put(key, new ArrayList<JsonObject>());
            }
            byWeek.get(key).add(t);
        }
        return new ArrayList<List<JsonObject>>(byWeek.values());
    }

    /** A week's year, week number, Monday to Sunday (yyyyMMdd) and the average score of its trips. */
    private static JsonObject week(List<JsonObject> trips) {
        LocalDate d = day(trips.get(0));
        int score = 0;
        for (JsonObject t : trips) {
            score += t.get("score").getAsInt();
        }
        JsonObject head = new JsonObject();
        head.addProperty("year", String.valueOf(d.get(IsoFields.WEEK_BASED_YEAR)));
        head.addProperty("week", String.valueOf(d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)));
        head.addProperty("startDate", d.with(DayOfWeek.MONDAY).format(DAY));
        head.addProperty("endDate", d.with(DayOfWeek.SUNDAY).format(DAY));
        head.addProperty("avgScore", String.valueOf(Math.round((double) score / trips.size())));
        return head;
    }

    /**
     * Adds the recorded points [lat, lng, speed, seconds after the start] (events: [lat, lng, type, seconds])
     * that fall between from and to, with their time in epoch milliseconds.
     */
    private static void points(JsonArray recorded, LocalDateTime start, LocalDateTime from, LocalDateTime to,
                               JsonArray out, boolean events) {
        for (JsonElement e : recorded) {
            JsonArray p = e.getAsJsonArray();
            LocalDateTime time = start.plusSeconds(p.get(3).getAsLong());
            if (!time.isBefore(from) && !time.isAfter(to)) {
                JsonObject point = new JsonObject();
                point.addProperty("lat", p.get(0).getAsString());
                point.addProperty("lng", p.get(1).getAsString());
                point.addProperty("speed", events ? "" : p.get(2).getAsString());
                point.addProperty("time", String.valueOf(time.atZone(ZONE).toInstant().toEpochMilli()));
                point.addProperty("type", events ? p.get(2).getAsString() : "0");
                out.add(point);
            }
        }
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
