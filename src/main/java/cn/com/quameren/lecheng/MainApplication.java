/*
 * Starts the app's shared services when the process starts. onCreate stores the application
 * context in two static fields and the instance in a third. It then sets up, in order, AppState,
 * the Universal Image Loader singleton with its shared display options, DeviceInfo and
 * ServiceManager, and builds the dependency component last. Other code reads these statics
 * directly, so every context, instance and options field is null until onCreate has reached the
 * step that sets it.
 */
package cn.com.quameren.lecheng;

import android.app.Application;
import android.content.Context;

import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.lecheng.di.AppComponent;
import cn.com.quameren.lecheng.di.AppModule;
import cn.com.quameren.lecheng.di.DaggerAppComponent;
import cn.com.quameren.util.AppState;
import cn.com.quameren.util.ServiceManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 主Application
 */
public class MainApplication extends Application {

    /**
     * AppModule.provideContext returns this field, so it must be set before any
     * AppComponent.getContext call; ContextProvider throws NullPointerException if it is still
     * null.
     */
    public static Context appContext;
    private AppComponent appComponent;

    /**
     * 旧代码使用的Application上下文及实例，与appContext同时赋值
     */
    public static Context mContext;
    public static MainApplication instance;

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

        // Background loads run at thread priority 3. Only one size of each image is kept in the
        // memory cache. Disk cache files are named by MD5.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
        config.diskCacheSize(50 * 1024 * 1024);
        // LIFO makes the most recently queued display request load first, ahead of older queued
        // requests.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);

        // 用配置初始化图片加载器单例
        ImageLoader.getInstance().init(config.build());

        // Caches in memory and on disk but sets no placeholder, so the target view shows nothing
        // while loading or after a failure.
        defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

        // Each of the three placeholder sets uses one drawable for loading, empty URI and failure
        // alike; considerExifParams makes the decoder apply the photo's EXIF orientation.
        int bmpUserPortraitPlaceholder = R.drawable.default_user_portrait;
        avatarOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(bmpUserPortraitPlaceholder)
                .showImageForEmptyUri(bmpUserPortraitPlaceholder)
                .showImageOnFail(bmpUserPortraitPlaceholder)
                .cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();

        int bmpDefaultBannerPlaceholder = R.drawable.default_banner;
        bannerOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(bmpDefaultBannerPlaceholder)
                .showImageForEmptyUri(bmpDefaultBannerPlaceholder)
                .showImageOnFail(bmpDefaultBannerPlaceholder)
                .cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();

        int bmpDefaultThumbPlaceholder = R.drawable.default_thumb;
        thumbOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(bmpDefaultThumbPlaceholder)
                .showImageForEmptyUri(bmpDefaultThumbPlaceholder)
                .showImageOnFail(bmpDefaultThumbPlaceholder)
                .cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();

        // 旧代码使用的显示选项：大图用banner，小图用thumb，头像用avatar，无占位图用default
        options = bannerOptions;
        // optionsSmall and optionsSmartSmall refer to the same thumbOptions object, so a later
        // change to one reassigns only that field, not the shared builder result.
        optionsSmall = thumbOptions;
        optionsSmartSmall = thumbOptions;
        displayOptions = avatarOptions;
        ImageOptions = defaultOptions;
    }

    /**
     * Display image options
     */
    public static DisplayImageOptions defaultOptions;
    public static DisplayImageOptions avatarOptions;
    public static DisplayImageOptions bannerOptions;
    public static DisplayImageOptions thumbOptions;
    /**
     * These alias fields stay null until initImageLoader runs.
     */
    public static DisplayImageOptions options;
    public static DisplayImageOptions optionsSmall;
    public static DisplayImageOptions optionsSmartSmall;
    public static DisplayImageOptions displayOptions;
    public static DisplayImageOptions ImageOptions;

    @Override
    public void onCreate() {
        super.onCreate();

        // The contexts are assigned before anything else so that AppState, the image loader and
        // the component all see a non-null appContext.
        appContext = getApplicationContext();
        mContext = appContext;
        instance = this;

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

        // Built last; getAppComponent returns null if called before this line runs.
        initComponent();

    }

    private void initComponent() {
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

}
