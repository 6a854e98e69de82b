/*
 * Sets up the application process: MultiDex is installed when the base context attaches, a Dagger
 * component is built and injects this object, and onCreate runs a fixed sequence. That sequence
 * stores the logon type, configures logging, starts the third-party SDKs, creates each listed
 * component application by reflection and configures the RenneMexPay environment. initLog comes
 * before the SDK step because it plants the Timber trees that later calls, such as the X5
 * callback, log through. Component modules hook in only through componentClassNames and
 * IComponentApplication.init, which receives this application. On low memory the network receiver
 * is unregistered and the process ends itself.
 */
package com.yf.posp.base;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.location.LocationManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.PatternFlattener;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.RennemexEnvironment;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.yf.module_basetool.base.BaseApplication;
import com.yf.module_basetool.base.IComponentApplication;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.di.module.AppModule;
import com.yf.module_basetool.di.module.GlobalConfigModule;
import com.yf.module_basetool.di.module.HttpModule;
import com.yf.module_basetool.di.module.UserRepositoryModule;
import com.yf.module_basetool.http.interceptor.OutLogInterceptor;
import com.yf.module_basetool.log.tree.DefaultLogTree;
import com.yf.module_basetool.log.tree.XLogTree;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.OkHttpUrlLoader;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetChangeObserver;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import timber.log.Timber;

import java.io.InputStream;

/**
 * description ： app的基础application
 */
public class DiBaseApplication extends BaseApplication {

    /**
     * 需要使用到的组件的application类名
     */
    public static final String componentClassNames[] = {
            "com.yf.module_app_main.base.MainApplication",//主页模块
            "com.yf.module_app_generaluser.base.UserApplication",//普通用户端所在模块
            "com.yf.app_common.base.CommonApplication",//所有端通用所在模块
    };

    /**
     * 初始化各种sdk
     */
    public final void initSdks() {
        //注册到路由器
        ARouter.init(this);
        //初始化x5 webview
        initX5WebView();
        //初始化腾讯bugly
        initBugly();
        //检测线程与虚拟机安全
        initStrictMode();
        //注册到activity管理器中
        AppActivityManager.getInstance().register(this);
        //注册网络监听
        registerNetworkReceiver();
        //初始化图片加载框架
        initGlide();
    }

    /**
     * 初始化log系统
     */
    public void initLog() {
        // Console output through Logger gets the JFLog tag with thread info hidden.
        PrettyFormatStrategy settings = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(0)
                .tag("JFLog")
                .build();
        // Adding the AndroidLogAdapter with these settings is what sends Logger calls to Logcat;
        // without an adapter Logger prints nothing.
        Logger.addLogAdapter(new AndroidLogAdapter(settings));

        // XLog uses the same JFLog tag, so console and file logs can be filtered together.
        LogConfiguration config = new LogConfiguration.Builder().tag("JFLog").build();
        // The single file printer writes under external storage and never makes backups. Files
        // last modified more than 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms ago, that is seven
        // days, are deleted. Each line is flattened as date and time, level, tag and message.
        Printer[] printer = new Printer[]{
                new FilePrinter.Builder("/sdcard/jf/log/user")
                        .fileNameGenerator(new DateFileNameGenerator())
                        .backupStrategy(new NeverBackupStrategy())
                        .cleanStrategy(new FileLastModifiedCleanStrategy(7 * 24 * 60 * 60 * 1000L))
                        .fileNameGenerator(new DateFileNameGenerator())
                        .flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}|{t}: {m}"))
                        .build()};
        // XLog is initialised with the file printer before any Timber tree is planted.
        XLog.init(config, printer);
        // From here on every Timber call goes to both trees, DefaultLogTree and XLogTree.
        Timber.plant(new DefaultLogTree(), new XLogTree());

    }

    /**
     * 初始化各组件的application
     */
    public final void initComponents() {
        // Each name is loaded by reflection, and newInstance needs a public no-argument
        // constructor. A missing class or a failed instantiation only prints a stack trace, and
        // the loop moves on to the next name. An object that does not implement
        // IComponentApplication is created but never initialised.
        for (String className : componentClassNames) {
            try {
                Class<?> clazz = Class.forName(className);
                Object componentApplication = clazz.newInstance();
                if (componentApplication instanceof IComponentApplication) {
                    //实现初始化方法
                    ((IComponentApplication) componentApplication).init(this);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化Glide
     */
    public final void initGlide() {
        // Glide's network fetching is moved onto OkHttp: a client with default settings backs a
        // new OkHttpUrlLoader.Factory.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        Registry registry = Glide.get(this).getRegistry();
        // prepend puts this loader ahead of Glide's built-in GlideUrl-to-InputStream loaders, so
        // it is tried first for every URL load.
        registry.prepend(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
    }

    /**
     * 注册网络监听广播
     */
    public final void registerNetworkReceiver() {
        // Apps targeting API 24 and above receive CONNECTIVITY_ACTION only through receivers
        // registered at runtime, so a fresh NetStateReceiver is registered here. Older versions go
        // through NetChangeObserver's own registration helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(new NetChangeObserver.NetStateReceiver(), intentFilter);
        } else {
            NetChangeObserver.NetStateReceiver.registerNetworkStateReceiver(this);
        }
    }

    /**
     * 检测线程与虚拟机安全
     */
    public final void initStrictMode() {
        // The VM policy is built from a fresh builder and set only on API 18 and above. The
        // detectFileUriExposure call on the builder is made only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // detectFileUriExposure 仅在 API 24 及以上可用
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.detectFileUriExposure();
            }
        }
    }

    /**
     * 初始化腾讯bugly
     */
    public final void initBugly() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        // The current process name is looked up from this process id so it can be compared with
        // the package name below.
        String processName = AppUtil.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports are delayed by 20000 ms, that is 20 seconds.
        strategy.setAppReportDelay(20000);
        // Bugly log upload is on only when the process name is null or equals the package name.
        // For example, with package pkg, process pkg gives true and process pkg:remote gives
        // false.
        strategy.setBuglyLogUpload(processName == null || processName.equals(packageName));
        // 是否是开发设备，开发设备的错误信息会有页面弹窗提示
        boolean isDev = false;
        // isDev is fixed to false, so this device is always reported as a non-development device.
        CrashReport.setIsDevelopmentDevice(context, isDev);
        // The app id comes from CommonConst.BUGLY_APP_ID, together with the strategy built above.
        CrashReport.initCrashReport(context, CommonConst.BUGLY_APP_ID, false, strategy);
    }

    /**
     * 保存应用当前登陆类型
     */
    public final void saveLogonType() {
        // Writes the integer 1 under LOGON_TYPE on every start. ActCommonAuth reads the same key
        // and sends it with each ID-card upload.
        SPTool.put(this, "LOGON_TYPE", 1);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs right after the base context is attached, so classes in secondary
        // dex files can load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The component is assembled from the app, HTTP, user-repository and global-config
        // modules. The global config sets the API base URL, the Baidu map provider type and an
        // OutLogInterceptor.
        AppComponent appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .userRepositoryModule(new UserRepositoryModule())
                .globalConfigModule(GlobalConfigModule.builder()
                        .baseUrl(HttpUrl.parse(System.getProperty("kpos.baseUrl", "https://gateway.example/kpos-api-web-srv/")))
                        .setMapType(LocationManager.ProviderType.BAIDU)
                        .addInterceptor(new OutLogInterceptor())
                        .build())
                .build();
        // The application injects itself from the same graph that the method then returns.
        appComponent.inject(this);
        return appComponent;
    }

    /**
     * 初始化JFPalPay SDK Environment(环境参数)
     */
    public void initJFPayComponent() {
        // The payment SDK gets its pay and upload endpoints and environment flag 2. It is then
        // initialised with the application context.
        RennemexEnvironment environment = new RennemexEnvironment();
        environment.setPayURL("https://openpays.91dbq.com/");
        environment.setUploadURL("https://upload-openpayfile.91dbq.com/");
        environment.setEnvironmentFlag(2);
        RenneMexPay.getInstance().init(getApplicationContext(), environment);
    }

    /**
     * 初始化x5内核
     */
    public void initX5WebView() {
        // Only onViewInitFinished does anything: it logs through Timber whether the X5 core is in
        // use. onCoreInitFinished is left empty.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Timber.d("x5 onViewInitFinished is :%s", isX5);
            }
        };
        QbSdk.initX5Environment(this, cb);
    }

    @Override
    public void onCreate() {
        // Component applications receive this application in init only after initSdks has run.
        // ARouter, Glide, Bugly and the network receiver are therefore already set up when they
        // start.
        super.onCreate();
        //保存应用当前登陆类型
        saveLogonType();
        //初始化日志信息
        initLog();

        //初始化网络监听，图片加载，路由器，异常上报
        initSdks();
        //初始化其他组件
        initComponents();
        //初始化JFPayComponent
        initJFPayComponent();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The receiver is unregistered through NetChangeObserver's helper, then the process kills
        // itself by its own pid. onLowMemory therefore ends the app rather than freeing memory.
        NetChangeObserver.NetStateReceiver.unRegisterNetworkStateReceiver(this);
        android.os.Process.killProcess(android.os.Process.myPid());
    }


}
