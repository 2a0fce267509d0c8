package cn.com.quameren.lecheng;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.main.refresh.RefreshService;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import standin.ApiServer;
import standin.push.PushStandIn;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: starts the stand-in servers, drives screens and reads what they show. */
public final class Screens {

    private static ApiServer api;
    private static PushStandIn push;

    private Screens() {
    }

    /**
     * Starts the stand-in HTTP server once per JVM on a free port (or lecheng.server.port); ApiUrls reads lecheng.server.url.
     * The push stand-ins start with it, at the ports of res/xml/configure_release.xml (ApiUrls.testMode is 0).
     */
    public static synchronized ApiServer server() throws Exception {
        if (api == null) {
            // Port 0 lets the system pick a free port, so parallel JVMs do not collide.
            api = new ApiServer(Integer.getInteger("lecheng.server.port", 0), "stubs/standin/box-data.json").start();
            // This is set once per JVM and before any app code reads it.
            System.setProperty("lecheng.server.url", api.url());
            push = PushStandIn.fromConfigure("src/main/res/xml/configure_release.xml").start();
            // Pushes requested through the HTTP API are delivered by the push servers.
            api.push = push::deliver;
        }
        return api;
    }

    /**
     * Starts the stand-in server and makes the app a fresh install. Robolectric keeps one class loader
     * for all tests, so the app's statics (PreferenceStore's preference files, and its listeners: the
     * screens of earlier tests, which would still react to a change) outlive a test.
     */
    public static void freshInstall() throws Exception {
        server().reset();
        push.reset();
        // This destroys the previous test's services and clears robolectric.bindRealServices.
        endServices();
        // PreferenceStore's private static field is reached by name, so renaming it breaks this at
        // run time.
        java.lang.reflect.Field listeners = PreferenceStore.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
        PreferenceStore.clearAll();
        PreferenceStore.saveVersionName(null, "");
    }

    /** Logs in on the login screen as a user does and opens the screen it leads to (main, or binding). */
    public static <T extends Activity> T logIn(String phone, String password) throws Exception {
        Activity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_psd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        settle(2000);
        T next = launch(next(login));
        settle(1000);
        return next;
    }

    /** Lets the main looper run while background requests finish. */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            // The real sleep lets HTTP threads run, and idleFor moves the looper clock by the same
            // amount: 2000 ms is 40 steps.
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets the main looper run until the condition holds, or at most that long; true if it holds. */
    public static boolean settleUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        // The condition is checked every 50 ms, and the last check is returned.
        for (long t = 0; t < millis && !condition.getAsBoolean(); t += 50) {
            settle(50);
        }
        return condition.getAsBoolean();
    }

    /**
     * Weak keys let finished activities be collected; leaveAndReturn works only on activities
     * opened through launch.
     */
    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.WeakHashMap<Activity, ActivityController<?>>();

    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // This is stored before setup, keyed by the same instance that setup().get() returns.
        controllers.put(c.get(), c);
        return c.setup().get();
    }

    /** The user leaves a launched screen and comes back to it: it pauses and resumes. */
    public static void leaveAndReturn(Activity a) throws InterruptedException {
        controllers.get(a).pause().resume();
        settle(1000);
    }

    /** The next activity that a screen started, or null. */
    public static Intent next(Activity from) {
        // getNextStartedActivity consumes the intent, so a second call gives the following one or
        // null.
        return shadowOf(from).getNextStartedActivity();
    }

    /** What the screen shows, in view order: labels, buttons, hints of empty fields, [pictures]. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<String>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view's whole subtree is skipped, children included.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null && v.getContentDescription() != null) {
            out.add("[" + v.getContentDescription() + "]");
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // The hint is used only for an empty EditText; a plain TextView with no text adds
            // nothing.
            CharSequence s = t.getText().length() == 0 && v instanceof EditText ? t.getHint() : t.getText();
            if (s != null && s.length() > 0) {
                out.add(s.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * The page a web screen's WebView was given, as the WebView would get it: the address, and after a
     * redirect the target with the cookie the redirect set, once the screen's status check has handed it
     * on. Returns the HTTP status and the body.
     */
    public static String page(Activity web) throws Exception {
        ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.web_page_webview));
        settleUntil(() -> view.getLastLoadedUrl() != null, 20000);
        String url = view.getLastLoadedUrl();
        // toASCIIString percent-encodes non-ASCII characters, which URL would otherwise leave as
        // they are.
        HttpURLConnection c = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        // Redirects are followed by hand so that the cookie set by the 302 can be sent on.
        c.setInstanceFollowRedirects(false);
        if (c.getResponseCode() == 302) {
            // Only the first cookie's name=value is kept, and Location is used as an absolute
            // address.
            String cookie = c.getHeaderField("Set-Cookie").split(";")[0];
            c = (HttpURLConnection) new URL(c.getHeaderField("Location")).openConnection();
            c.setRequestProperty("Cookie", cookie);
        }
        try (InputStream in = c.getResponseCode() == 200 ? c.getInputStream() : c.getErrorStream()) {
            // Tags become spaces, so only the text remains after the status code.
            return c.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]+>", " ").trim();
        }
    }

    /** The first text view under v whose text starts with prefix, or null. */
    public static View withText(View v, String prefix) {
        // This is a depth-first search with each view checked before its children, so the first
        // match comes in view order.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view of that type that holds v (v itself included). */
    public static <T extends View> T ancestor(View v, Class<T> type) {
        // If no view of that type holds v, the walk reaches a parent that is not a View and the
        // cast throws.
        while (!type.isInstance(v)) {
            v = (View) v.getParent();
        }
        return type.cast(v);
    }

    /** Opens the main screen's right menu (百宝箱), taps the tile with that label and opens the screen it starts. */
    public static <T extends Activity> T openBoxTile(Activity main, String label) throws Exception {
        main.findViewById(R.id.right_menu_button).performClick();
        settle(500);
        AbsListView grid = (AbsListView) main.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getCount(); i++) {
            // The adapter items are string resource ids, compared by their text.
            if (label.equals(main.getString((Integer) grid.getAdapter().getItem(i)))) {
                // getChildAt counts from the first visible position, so only a tile on screen can
                // be tapped.
                grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, 0);
            }
        }
        // With no tile of that label nothing is started, next returns null and launch throws.
        T next = launch(next(main));
        settle(1000);
        return next;
    }

    /** Runs the app's clock 16 times faster than real time, while the stand-in answers its requests. */
    public static void runClock(int seconds) throws InterruptedException {
        // Four steps per second, each 15 ms of real time and 250 ms of looper time: 10 seconds is
        // 40 steps, 600 ms real for 10 s of app time.
        for (int i = 0; i < seconds * 4; i++) {
            Thread.sleep(15);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /** Robolectric starts no service for bindService: a RefreshService is made here and its binder handed to whoever binds it. */
    public static void bindRefreshService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefreshService.class);
        // The service is only created, not started, and its onBind result is handed to every
        // bindService for this intent.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                intent.getComponent(), Robolectric.buildService(RefreshService.class, intent).create().get().onBind(intent));
    }

    /** The push stand-ins (router, push server, message box), started with the HTTP stand-in. */
    public static synchronized PushStandIn push() throws Exception {
        server();
        return push;
    }

    private static final List<ServiceController<?>> services = new ArrayList<ServiceController<?>>();

    /**
     * Plays the system's part for a service that the app started: Robolectric only records startService,
     * so this creates the service from the app's last recorded start of its class (onCreate, onStartCommand),
     * or returns null when the app started none. Services that it binds are then created for real
     * (robolectric.bindRealServices), as MessageService binds the push Coordinator.
     */
    public static <T extends Service> T runService(Class<T> type) {
        Intent started = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            // The loop does not stop at a match, so the last recorded start of the class wins.
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                started = i;
            }
        }
        if (started == null) {
            return null;
        }
        // This is set before create, so binds made in onCreate or onStartCommand get real
        // services.
        System.setProperty("robolectric.bindRealServices", "true");
        // This passes flags 0 and startId 1, as for a first start.
        ServiceController<T> c = Robolectric.buildService(type, started).create().startCommand(0, 1);
        services.add(c);
        return c.get();
    }

    /** Plays the system's part for stopService: destroys each service run here that the app has asked to stop; true if any. */
    public static boolean deliverStops() {
        boolean any = false;
        // This drains every stop recorded since the last call.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            // A copy is iterated because matches are removed from services inside the loop.
            for (ServiceController<?> c : new ArrayList<ServiceController<?>>(services)) {
                if (c.get().getClass().getName().equals(i.getComponent().getClassName())) {
                    services.remove(c);
                    c.destroy();
                    any = true;
                }
            }
        }
        return any;
    }

    /** Ends the services that a test left running, as the system does when the app's process ends. */
    private static void endServices() {
        for (ServiceController<?> c : services) {
            c.destroy();
        }
        services.clear();
        // Cleared so that later tests bind through Robolectric's default shadows again.
        System.clearProperty("robolectric.bindRealServices");
    }
}
