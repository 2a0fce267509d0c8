/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): the paths the app calls, by area, each
 * answering with the JSON shape that the request's bean parses.
 */
package standin;

import com.google.gson.JsonObject;

import standin.ApiServer.Answer;
import standin.Store.Account;

final class Routes {

    private Routes() {
    }

    static void register(final ApiServer server) {
        final Store store = server.store;

        // Splash: the advert, with addresses made absolute on this server.
        server.openRoute("/advertise", call -> {
            JsonObject ad = server.boxData.getAsJsonObject("advertise").deepCopy();
            ad.addProperty("previewAndroidPic", server.url() + ad.get("previewAndroidPic").getAsString());
            ad.addProperty("link", server.url() + ad.get("link").getAsString());
            return Answer.ok(ad);
        });

        // Log in: the password arrives as PasswordEncoder made it; a session cookie answers success.
        server.openRoute("/user/login", call -> {
            Account a = store.account(call.param("username"));
            if (a == null) {
                return Answer.error("该手机号尚未注册");
            }
            if (!a.password.equals(call.param("password"))) {
                return Answer.error("用户名或密码错误");
            }
            JsonObject ok = new JsonObject();
            ok.addProperty("message", "登录成功");
            return Answer.ok(ok).withCookie(store.login(a));
        });
        server.route("/user/info", call -> {
            Account a = call.account;
            JsonObject info = new JsonObject();
            JsonObject user = a.user.deepCopy();
            user.addProperty("userId", a.userId);
            user.addProperty("mobile", a.username);
            info.add("user", user);
            info.add("vehicle", a.vehicle);
            JsonObject terminal = new JsonObject();
            if (a.imei != null) {
                terminal.addProperty("imei", a.imei);
                terminal.addProperty("terminalId", "T" + a.userId);
                terminal.addProperty("connectionStatus", "1");
            }
            info.add("terminal", terminal);
            info.add("setting", a.setting);
            return Answer.ok(info);
        });
        server.route("/operateLog", call -> Answer.ok(new JsonObject()));
        DiagnosisRoutes.register(server);
        PeccancyRoutes.register(server);
        FuelRoutes.register(server);
        FenceRoutes.register(server);
        MainRoutes.register(server);
        LoginRoutes.register(server);
        BindRoutes.register(server);
        DriverRoutes.register(server);
        MessageRoutes.register(server);
        TripRoutes.register(server);
        CarBetaRoutes.register(server);
        SettingRoutes.register(server);
    }
}
