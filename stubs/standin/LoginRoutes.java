/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): the other ways in from the login screen,
 * by SMS code (chezheng/captcha, chezheng/login), register (user/captcha, user/register), reset the password
 * (user/resetPwd); the user agreement page is one of SettingRoutes' pages. No SMS gateway exists here: a code is made per number at
 * random, kept in Store.codes until it is used once, and printed on this server's console.
 */
package standin;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

import standin.ApiServer.Answer;
import standin.Store.Account;

final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register(final ApiServer server) {
        final Store store = server.store;
        final SecureRandom random = new SecureRandom();

        // A code for a number: register wants a new number, the other uses an account's number.
        server.openRoute("/user/captcha", call -> {
            String mobile = call.param("mobile");
            boolean known = store.account(mobile) != null;
            if ("register".equals(call.param("businessType")) && known) {
                return Answer.error("该手机号已注册");
            }
            if (!"register".equals(call.param("businessType")) && !known) {
                return Answer.error("该手机号尚未注册");
            }
            return sendCode(store, random, mobile, call.param("businessType"));
        });
        server.openRoute("/chezheng/captcha", call -> {
            String mobile = call.param("mobile");
            if (store.account(mobile) == null) {
                return Answer.error("该手机号尚未注册");
            }
            return sendCode(store, random, mobile, "login");
        });

        // Log in with the code instead of the password: a session cookie answers success.
        server.openRoute("/chezheng/login", call -> {
            String mobile = call.param("mobile");
            Account a = store.account(mobile);
            if (a == null) {
                return Answer.error("该手机号尚未注册");
            }
            if (!useCode(store, mobile, call.param("captcha"))) {
                return Answer.error("验证码错误或已失效");
            }
            return Answer.ok(message("登录成功")).withCookie(store.login(a));
        });

        server.openRoute("/user/register", call -> {
            String mobile = call.param("username");
            if (store.account(mobile) != null) {
                return Answer.error("该手机号已注册");
            }
            if (!useCode(store, mobile, call.param("captcha"))) {
                return Answer.error("验证码错误或已失效");
            }
            Account a = store.add(mobile, call.param("password"));
            a.user.addProperty("nickname", mobile);
            return Answer.ok(message("注册成功"));
        });

        server.openRoute("/user/resetPwd", call -> {
            String mobile = call.param("mobile");
            Account a = store.account(mobile);
            if (a == null) {
                return Answer.error("该手机号尚未注册");
            }
            if (!useCode(store, mobile, call.param("captcha"))) {
                return Answer.error("验证码错误或已失效");
            }
            a.password = call.param("newpwd");
            return Answer.ok(message("密码已重置"));
        });
    }

    private static Answer sendCode(Store store, SecureRandom random, String mobile, String business) {
        String code = String.format("%06d", random.nextInt(1000000));
        store.codes.put(mobile, code);
        System.out.println("[stand-in SMS] " + business + " code for " + mobile + ": " + code);
        return Answer.ok(message("验证码已发送"));
    }

    /** True when the code is the one last sent to the number; a code serves once. */
    static boolean useCode(Store store, String mobile, String code) {
        if (code == null || !code.equals(store.codes.get(mobile))) {
            return false;
        }
        store.codes.remove(mobile);
        return true;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }
}
