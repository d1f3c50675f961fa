/*
 * Sets up process-wide services when the Android application starts. onCreate runs in a fixed
 * order: it configures logging, applies a stored environment choice, and starts Koin with the app
 * modules and this context. It then registers two activity lifecycle observers and runs
 * initStartup, which sets up ARouter, starts speech on a background thread and initializes the
 * Baidu map SDK. BlockCanary and the crash handler are installed last.
 */
package cn.dorrenor.ldcx.app;

import android.os.Process;

import cn.dorrenor.ldcx.app.ui.HomeActivity;
import cn.dorrenor.ldcx.app.ui.order.OrderListActivity;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.dorrenor.module.basecommon.base.BaseApplication;
import com.dorrenor.module.basecommon.config.EnvConfig;

import app.di.AppModulesKt;
import base.AppBlockCanaryContext;
import app.crash.CrashHandler;
import app.lifecycle.ActivityTracker;
import app.log.LogConfigurator;
import app.speech.SpeechManager;
import app.util.ActivityStackManager;
import app.util.PrefsStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.moduth.blockcanary.BlockCanary;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.slf4j.LoggerFactory;

public final class SkioApplication extends BaseApplication {

    // 日志
    public SkioApplication() {
        LoggerFactory.getLogger("SkioApplication");
    }

    public final void initLogger() {
        LogConfigurator.INSTANCE.configureDefault();
        LoggerFactory.getLogger("SkioApplication");
    }

    public final void initComponents() {
        ARouter.init(this);
    }

    public final void initMap() {
        try {
            // The SDK is initialized before the coordinate type is set. Any exception is only
            // printed, so startup carries on without the map.
            SDKInitializer.initialize(this);
            //设置国测局经纬度坐标系：GCJ02
            SDKInitializer.setCoordType(CoordType.GCJ02);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void applyEnvConfig() {
        //取用户的配置
        int env = PrefsStore.INSTANCE.getInt("env", 0);
        // A stored 0, which is also the default when "env" was never saved, leaves EnvConfig as it
        // is. Any other value, for example 2, is passed to selectBaseUrl.
        if (env != 0) {
            EnvConfig.INSTANCE.selectBaseUrl(env);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化logger
        initLogger();
        applyEnvConfig();
        //初始化模块
        KoinApplication koin = KoinApplication.Companion.init();
        KoinExtKt.androidContext(koin, this);
        koin.modules(AppModulesKt.getModules());
        DefaultContextExtKt.startKoin(koin);
        //activity
        registerActivities();
        //init
        initStartup();

        BlockCanary.install(this, new AppBlockCanaryContext());
        // This is set as the final step, so exceptions thrown earlier in onCreate do not reach
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }


    public final void registerActivities() {
        // Exclusions are added before the tracker is registered, so they already apply to the
        // first lifecycle callbacks.
        ActivityTracker.getInstance().addExcluded(HomeActivity.class.getName());
        ActivityTracker.getInstance().addExcluded(OrderListActivity.class.getName());
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        registerActivityLifecycleCallbacks(ActivityStackManager.INSTANCE);
    }

    public final void initStartup() {
        //初始化内置组件
        initComponents();
        // 初始化语音
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // Speech setup runs concurrently with the rest of onCreate, so SpeechManager may
                // not be ready when onCreate returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                SpeechManager.instance.init(SkioApplication.this);
            }
        }).start();

        // 初始化地图
        initMap();
    }


}
