/*
 * Starts the application. It stores the instance in a static field. In the UI process only, it
 * builds the Dagger graph, turns debug output off, installs crash handling, sets up the HTTP
 * client and router, restores the logged-in user, and starts the analytics and ad SDKs. The
 * FlamesManager setup that follows runs in every process. switchUser links the per-user pieces: it
 * rebuilds the user component on the current app component, stores the user id, reopens that
 * user's database and notifies the provider layer, while onTrimMemory passes memory pressure on to
 * Glide.
 */
package com.pridatra.reader.application;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import app.util.device.DeviceIdentifier;
import com.dalsaria.euthenia.manager.DalsariaAdManager;
import com.dalsaria.flames.FlamesManager;
import com.dalsaria.palaemon.axis.Axis;
import com.dalsaria.xlog.XLog;
import com.pridatra.reader.application.configuration.exception.DalsaRiaUncaughtExceptionHandler;
import com.pridatra.reader.application.configuration.network.interceptor.request.RequestExtraParamsInterceptor;
import com.pridatra.reader.application.configuration.network.interceptor.request.RequestHeaderInterceptor;
import com.pridatra.reader.application.configuration.network.interceptor.request.RequestSignAndEncryptInterceptor;
import com.pridatra.reader.application.configuration.network.interceptor.response.OriginResponseEncryptInterceptor;
import com.pridatra.reader.application.configuration.network.interceptor.response.ResponseTokenExpiresInterceptor;
import com.pridatra.reader.application.configuration.xlog.XLogDelegateAndroidRecord;
import com.pridatra.reader.application.router.HaquRouterConfiguration;
import com.pridatra.reader.application.router.HaquRouterGlobalListener;
import com.pridatra.reader.inject.app.AppComponent;
import com.pridatra.reader.inject.app.AppModule;
import com.pridatra.reader.inject.app.DaggerAppComponent;
import com.pridatra.reader.inject.modules.InteractorModule;
import com.pridatra.reader.inject.user.DaggerUserComponent;
import com.pridatra.reader.inject.user.UserComponent;
import com.pridatra.reader.inject.user.UserModule;
import com.pridatra.reader.util.AndroidUtil;
import com.pridatra.reader.util.AppUtil;
import com.pridatra.reader.util.ChannelUtil;
import com.zalratec.provider.bll.application.ProviderApplication;
import com.zalratec.provider.bll.interactor.contract.GlobalInteractor;
import com.zalratec.provider.dal.db.helper.DatabaseFactory;
import com.zalratec.provider.dal.db.model.User;
import com.zalratec.provider.support.bridge.testable.rx.scheduler.SchedulerBridge;
import com.zalratec.provider.support.rxbus.RxBus2;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wangjie.dal.request.XHttpManager;
import com.wangjie.rapidorm.constants.RapidORMConfig;
import com.wangjie.rapidrouter.core.RapidRouter;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

public class PandaReaderApplication extends MultiDexApplication {
    private static final String TAG = PandaReaderApplication.class.getSimpleName();

    /**
     * Assigned at the very start of onCreate, before anything that reads it, such as the crash
     * handler's report builder.
     */
    public static PandaReaderApplication instance;

    /**
     * Both are assigned only on the UI-process path, so in other processes onCreate leaves them
     * null. userComponent is rebuilt on every user switch and is built on whichever appComponent
     * is current at that moment.
     */
    public AppComponent appComponent;
    public UserComponent userComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs in every process, unlike the UI-only setup.
        Axis.init(this);
        if (AppUtil.isUIProcess(this)) {
            initUIProcess();
        }

        //初始化 Flames
        FlamesManager.getInstance()
                .setApplicationContext(this) //Provider持有上下文
                .setChannel(ChannelUtil.getChannel())
                .setDeviceId(DeviceIdentifier.getHardwareId(this))
                .initProvider(); //初始化Provider
    }

    private void initUIProcess() {
        // Read once here and reused for the analytics config and the channel check at the end of
        // this method.
        String channelString = ChannelUtil.getChannel();

        ProviderApplication.getInstance()
                .setApplication(this) //Provider持有上下文
                .setBuildConfigDebug(false); //Debug模式设置,关乎日志等开关

        //初始化 appComponent
        appComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();
        // The ORM, event bus, XLog and HTTP debug switches are all hard-set to false here,
        // whatever the build type.
        RapidORMConfig.DEBUG = false;
        RxBus2.setDebug(false);

        //XLog
        XLog.initialize(new XLogDelegateAndroidRecord(this, getCacheDir() + "/xlog.txt"));
        XLog.setDEBUG(false);
        // Installed after XLog is initialised, because the handler logs each crash report through
        // XLog before writing it to file.
        DalsaRiaUncaughtExceptionHandler.getInstance().init(this);

        SchedulerBridge.initialize();

        //初始化网络请求设置
        XHttpManager.getInstance()
                .addRequestInterceptor(new RequestHeaderInterceptor())
                .addRequestInterceptor(new RequestExtraParamsInterceptor())
                .addRequestInterceptor(new RequestSignAndEncryptInterceptor())
                .setOriginResponseInterceptor(new OriginResponseEncryptInterceptor())
                .addResponseInterceptor(new ResponseTokenExpiresInterceptor())
                .setDebug(false);

        // 初始化用户
        autoSwitchUser();  // 初始化进程时，需要调用：初始化当前用户

        RapidRouter.init(new HaquRouterConfiguration());
        RapidRouter.setOnRapidRouterListener(new HaquRouterGlobalListener());

        //umsdk
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_ANALYTICS_OEM);
        // The analytics config carries the channel read at the top of this method.
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(this, "YOUR_UMENG_APP_KEY", channelString);
        MobclickAgent.startWithConfigure(config);

        //星络广告初始化
        DalsariaAdManager.init(this, "YOUR_DALSARIA_AD_APP_KEY", "YOUR_DALSARIA_AD_APP_SECRET", ChannelUtil.getChannel());

        //talking data
        TCAgent.LOG_ON = true;
        TCAgent.init(this, AndroidUtil.getMetaValue("TD_APP_ID"), channelString);
        TCAgent.setReportUncaughtExceptions(true);
        TCAgent.setAntiCheatingEnabled(this, true);

        // 小米需要添加
        if (channelString.equals("xiaomi")) {
            // Runs only when the channel string equals this one literal; every other channel skips
            // this statistics SDK.
            MiStatInterface.initialize(getApplicationContext(), "YOUR_MI_STAT_APP_ID", "YOUR_MI_STAT_APP_KEY", "xiaomi_shop");
            MiStatInterface.setUploadPolicy(3, 0L);
            MiStatInterface.enableExceptionCatcher(true);
        }

    }

    /**
     * 自动完成切换用户
     */
    public void autoSwitchUser() {
        // 重新初始化 appComponent
        appComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();

        // Uses the component rebuilt just above, so the stored user id is read through the fresh
        // graph.
        GlobalInteractor globalInteractor = appComponent.providerGlobalInteractor();
        // This read is synchronous. When it is called from initUIProcess it blocks onCreate on the
        // main thread until it returns.
        long userId = globalInteractor.queryGlobalCurrentLoginUserIdSync();
        XLog.i(TAG, "-----------> autoSwitchUser, userId: " + userId);
        // No User is passed, so the id check in switchUser is skipped and the stored id is used as
        // it is.
        switchUser(userId, null);
    }

    /**
     * 切换用户
     * <p>
     * 切换用户后,进行下列几件事：
     * 1.重新初始化 UserComponent
     * 2.保存新的用户id
     * 3.切换数据库,找到切换后的新的数据库
     * 4.通知 Provider 用户已切换
     */
    public void switchUser(final long userId, @Nullable User user) {
        XLog.i(TAG, "-----------> switchUser, userId: " + userId + ", User: " + user);

        // 验证 userId是否匹配.保护 用户数据,不被错乱
        long userIdMatch = userId;
        // A User whose own id differs from userId marks the id as bad data, so the session falls
        // back to the not-logged-in id instead of opening another user's data. Example:
        // switchUser(42, user with getUserIdDefaultNotLogin() = 7) saves USER_NOT_LOGIN_USER_ID
        // and opens that id's database. With a null user, 42 is saved and used directly.
        if (user != null && user.getUserIdDefaultNotLogin() != userId) {
            userIdMatch = User.USER_NOT_LOGIN_USER_ID; // userId 为坏数据
        }

        // 1.为新的用户初始化 UserComponent
        userComponent = DaggerUserComponent
                .builder()
                .userModule(new UserModule(this))
                .interactorModule(new InteractorModule())
                .appComponent(appComponent)
                .build();

        // 2.使用获取切换用户后的用户,save
        appComponent.providerGlobalInteractor().saveGlobalCurrentLoginUserIdSync(userIdMatch);

        // 3.切换数据库, database
        DatabaseFactory.getInstance().resetDatabase(ProviderApplication.getInstance().getCurrentUserCode(userIdMatch) + ".db");

        // 4.后续需要切换数据库后逻辑的处理
        ProviderApplication.getInstance().onSwitchUser();
    }

    public void logout(Context context) {
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 内存清理只在UI进程的主线程进行,适用于Glide
        if (AppUtil.isUIProcess(this)) {
            // Glide's trimMemory must be called on the main thread, so a call on any other thread
            // returns without trimming. Non-UI processes get only the framework's default
            // handling.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return;
            }
            // The level is passed through unchanged, and Glide decides how much of its caches to
            // drop.
            Glide.get(this).trimMemory(level);
        }
    }

}
