package cn.com.quameren.lecheng;

import android.app.Application;
import android.content.Context;

import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.lecheng.di.AppComponent;
import cn.com.quameren.lecheng.di.AppModule;
import cn.com.quameren.lecheng.di.DaggerAppComponent;
import cn.com.quameren.util.AppState;
import cn.com.quameren.util.ServiceManager;

import com.b.a.a.a.b.c_2;
import com.b.a.b.a.h;
import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.b.a.b.j;

/**
 * 主Application
 */
public class MainApplication extends Application {

    /**
     * Assigned first thing in onCreate and null before that; AppModule.provideContext reads it, so
     * the component's context is only valid after onCreate.
     */
    public static Context appContext;
    private AppComponent appComponent;

    /**
     * 调试模式开关
     */
    public static boolean debugEnabled = false;

    /**
     * 设置crashreport是否开启
     */
    public static boolean crashReportEnabled = false;

    /**
     * 初始化图片加载配置及显示选项
     */
    public static void initImageLoader(Context context) {

        // Must run before any of the four option fields are read, since they stay null until this
        // method assigns them.
        j config = new j(context);
        config.a(3);
        config.a();
        config.a(new c_2());
        // 50 * 1024 * 1024 evaluates to 52,428,800, well inside int range.
        config.b(50 * 1024 * 1024);
        config.a(h.LIFO);

        // 用配置初始化图片加载器单例
        g_2.a().a(config.b());

        defaultOptions = new f_2().a(true).b(true).a();

        // Avatar, banner and thumb options differ only in the drawable passed to the same three
        // builder calls; defaultOptions passes none.
        int bmpUserPortraitPlaceholder = R.drawable.default_user_portrait;
        avatarOptions = new f_2()
                .b(bmpUserPortraitPlaceholder)
                .c(bmpUserPortraitPlaceholder)
                .a(bmpUserPortraitPlaceholder)
                .a(true)
                .b(true).c(true).a();

        int bmpDefaultBannerPlaceholder = R.drawable.default_banner;
        bannerOptions = new f_2()
                .b(bmpDefaultBannerPlaceholder)
                .c(bmpDefaultBannerPlaceholder)
                .a(bmpDefaultBannerPlaceholder)
                .a(true)
                .b(true).c(true).a();

        int bmpDefaultThumbPlaceholder = R.drawable.default_thumb;
        thumbOptions = new f_2()
                .b(bmpDefaultThumbPlaceholder)
                .c(bmpDefaultThumbPlaceholder)
                .a(bmpDefaultThumbPlaceholder)
                .a(true)
                .b(true).c(true).a();
    }

    /**
     * Display image options
     */
    public static d_2 defaultOptions;
    public static d_2 avatarOptions;
    public static d_2 bannerOptions;
    public static d_2 thumbOptions;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before every other step so the calls below and AppModule.provideContext see a
        // non-null context.
        appContext = getApplicationContext();

        /**
         * AppState初始化
         */
        AppState.init(appContext, false);

		/*
		 * 初始化图片加载器
		 */
        initImageLoader(appContext);

        /**
         * 初始化设备信息
         */
        DeviceInfo.init(getApplicationContext());

        /**
         * 初始化系统服务
         */
        ServiceManager.getInstance().init(getApplicationContext());

        // Built last; getAppComponent returns null until this line has run.
        initComponent();

    }

    private void initComponent() {
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();
    }

    /**
     * Null until onCreate has called initComponent.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

}
