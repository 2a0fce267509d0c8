package cn.com.quameren.lecheng.setting;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;

import static org.robolectric.Shadows.shadowOf;

/** Test helper of the settings area: walks from the main screen to a screen, reads what a web screen was sent to. */
final class Settings {

    private Settings() {
    }

    /** Logs in with the seeded account and opens the settings screen from the drawer item. */
    static SettingActivity open() throws Exception {
        Activity main = Screens.logIn("13800000000", "123456");
        return (SettingActivity) tap(main, R.id.llt_setting);
    }

    /** Clicks a view and opens the screen it starts. */
    static <T extends Activity> T tap(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        Screens.settle(300);
        T next = Screens.launch(Screens.next(from));
        Screens.settle(1000);
        return next;
    }

    /** The next start of this service among those the app asked for, or null. */
    static Intent startedService(Class<?> service) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (i.getComponent().getClassName().equals(service.getName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * The page a web screen's WebView was given, as the WebView would get it: the address, and after a
     * redirect the target with the cookie the redirect set. Returns the HTTP status and the body.
     */
    static String page(Activity web) throws Exception {
        String url = shadowOf((WebView) web.findViewById(R.id.web_page_webview)).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        c.setInstanceFollowRedirects(false);
        if (c.getResponseCode() == 302) {
            String cookie = c.getHeaderField("Set-Cookie").split(";")[0];
            c = (HttpURLConnection) new URL(c.getHeaderField("Location")).openConnection();
            c.setRequestProperty("Cookie", cookie);
        }
        try (InputStream in = c.getResponseCode() == 200 ? c.getInputStream() : c.getErrorStream()) {
            return c.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]+>", " ").trim();
        }
    }
}
