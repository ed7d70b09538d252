/*
 * Catches uncaught exceptions for the whole process. It builds a text crash report (app version,
 * device, ABI and native library details, then the stack trace), writes it to a crash log on a
 * pool thread and waits for that write. It then passes a wrapped exception to the previously
 * installed handler and kills the process. init must run once before any crash is handled, because
 * it installs the handler and creates the context, executor, date format and file path that
 * uncaughtException uses. Exceptions on threads whose names contain the marker string are ignored
 * entirely.
 */
package com.pridatra.reader.application.configuration.exception;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalsaria.xlog.XLog;
import com.pridatra.reader.application.PandaReaderApplication;
import com.pridatra.reader.util.ChannelUtil;
import com.pridatra.reader.util.DeviceUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DalsaRiaUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = DalsaRiaUncaughtExceptionHandler.class.getSimpleName();

    /**
     * Class-initialisation holder: the single instance is created lazily on the first getInstance
     * call, and the JVM's class loading makes that thread-safe.
     */
    private static class Holder {
        private static final DalsaRiaUncaughtExceptionHandler INSTANCE = new DalsaRiaUncaughtExceptionHandler();
    }

    private DalsaRiaUncaughtExceptionHandler() {
    }

    public static DalsaRiaUncaughtExceptionHandler getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Marker matched against thread names in uncaughtException. It is also the prefix, followed by
     * a millisecond timestamp, of the name given to each log writer.
     */
    private String dalsariaUncaughtExceptionSymbol = "dalsariaUncaughtExceptionSymbol";

    /**
     * The handler that was installed before init replaced it; each handled crash is passed on to
     * it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private ExecutorService executorService;
    private SimpleDateFormat timeFormat;
    private Context applicationContext;
    private String filePath;

    /**
     * Captures the existing default handler before replacing it, so the chain is kept. A filePath
     * set before init is overwritten here, so redirect the log only after calling init.
     */
    public void init(Context applicationContext) {
        this.applicationContext = applicationContext;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        executorService = Executors.newCachedThreadPool();
        timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINA);
        filePath = applicationContext.getExternalCacheDir() + "/crash.log";
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // A null thread or throwable, or a marked thread, falls through with no logging, no
        // chaining and no process kill.
        if (t != null && e != null &&
                (!t.getName().contains(dalsariaUncaughtExceptionSymbol))) {

            String crashInfo = getCrashReport(applicationContext, e);
            XLog.d(TAG, crashInfo);
            handlerException(crashInfo);

            if (defaultHandler != null) {
                // The report becomes the message and the original throwable the cause, so the next
                // handler sees both.
                defaultHandler.uncaughtException(t, new RuntimeException(crashInfo, e));
            }

            // Reached only if the default handler returns.
            quit();
        }
    }

    private void handlerException(String crashInfo) {
        // Writing runs on a pooled thread named with the symbol and the current time, which the
        // check in uncaughtException recognises.
        // The caller waits for the write to finish so the log is on disk before the process is killed.
        try {
            executorService.submit(
                    new DalsariaUncaughtExceptionThread(
                            dalsariaUncaughtExceptionSymbol + System.currentTimeMillis(),
                            crashInfo,
                            filePath)).get();
        } catch (Exception ex) {
            // Interruption or a failed write is only printed, so the crash still reaches the
            // default handler and the process is still killed.
            ex.printStackTrace();
        }
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Applies to later crashes only, and a later init call overwrites it.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    //获取错误报告文件,应该重点检查ABI相关字段
    private String getCrashReport(Context context, Throwable ex) {
        // Never null: a missing package gives an empty PackageInfo, whose versionName prints as
        // null and versionCode as 0.
        PackageInfo pinfo = getPackageInfo(context);
        // Reads through the static application instance, not the context argument, so
        // PandaReaderApplication.onCreate must already have run.
        ApplicationInfo applicationInfo = PandaReaderApplication.instance.getApplicationInfo();
        StringBuilder exceptionStr = new StringBuilder();


        // Every report line starts with the time in MM-dd HH:mm:ss.SSS form followed by a tab.
        exceptionStr.append(timeFormat.format(new Date()) + "\tVersion: " + pinfo.versionName + "(" + pinfo.versionCode + " channel " + ChannelUtil.getChannel() + ")\n");
        exceptionStr.append(timeFormat.format(new Date()) + "\tAndroid: " + Build.VERSION.RELEASE + "( Build.MODEL: " + Build.MODEL + ")\n");
        exceptionStr.append(timeFormat.format(new Date()) + "\tDevice: " + DeviceUtil.generateDeviceId(context) + "( Build.MANUFACTURER: " + Build.MANUFACTURER + ")\n");
        exceptionStr.append(timeFormat.format(new Date()) + "\tBuild.CPU_ABI: " + Build.CPU_ABI + "( Build.CPU_ABI2: " + Build.CPU_ABI2 + ")\n");

        try {
            // getField sees only public fields. If any of these is absent on the running platform,
            // it throws, and the catch below skips every later line of this block. The exception
            // and stack trace are still appended after it.
            Field nativeLibraryDir = ApplicationInfo.class.getField("nativeLibraryDir");
            nativeLibraryDir.setAccessible(true);
            String nativeLibraryDirStr = String.valueOf(nativeLibraryDir.get(applicationInfo));

            exceptionStr.append(timeFormat.format(new Date()) + "\tnativeLibraryDir: " + nativeLibraryDirStr + "\n");
            Field secondaryNativeLibraryDir = ApplicationInfo.class.getField("secondaryNativeLibraryDir");
            secondaryNativeLibraryDir.setAccessible(true);
            exceptionStr.append(timeFormat.format(new Date()) + "\tsecondaryNativeLibraryDir: " + secondaryNativeLibraryDir.get(applicationInfo) + "\n");

            Field primaryCpuAbi = ApplicationInfo.class.getField("primaryCpuAbi");
            primaryCpuAbi.setAccessible(true);
            exceptionStr.append(timeFormat.format(new Date()) + "\tprimaryCpuAbi: " + primaryCpuAbi.get(applicationInfo) + "\n");
            Field secondaryCpuAbi = ApplicationInfo.class.getField("secondaryCpuAbi");
            secondaryCpuAbi.setAccessible(true);
            exceptionStr.append(timeFormat.format(new Date()) + "\tsecondaryCpuAbi: " + secondaryCpuAbi.get(applicationInfo) + "\n");

            Field nativeLibraryRootDir = ApplicationInfo.class.getField("nativeLibraryRootDir");
            nativeLibraryRootDir.setAccessible(true);
            exceptionStr.append(timeFormat.format(new Date()) + "\tnativeLibraryRootDir: " + nativeLibraryRootDir.get(applicationInfo) + "\n");
            Field nativeLibraryRootRequiresIsa = ApplicationInfo.class.getField("nativeLibraryRootRequiresIsa");
            nativeLibraryRootRequiresIsa.setAccessible(true);
            exceptionStr.append(timeFormat.format(new Date()) + "\tnativeLibraryRootRequiresIsa: " + nativeLibraryRootRequiresIsa.get(applicationInfo) + "\n");

            // listFiles returns null for a missing or unreadable directory. The loop then throws
            // and ends up in the same catch.
            File[] files = new File(nativeLibraryDirStr).listFiles();
            for (File file : files) {
                exceptionStr.append(timeFormat.format(new Date()) + "\tso file: " + file + "\n");
            }

            // SUPPORTED_ABIS and its 32/64-bit lists exist from API 21; older devices are covered
            // only by CPU_ABI and CPU_ABI2 above.
            if (Build.VERSION.SDK_INT >= 21) {
                exceptionStr.append(timeFormat.format(new Date()) + "\tBuild.SUPPORTED_ABIS: " + Arrays.toString(Build.SUPPORTED_ABIS) + "( 32bit : " + Arrays.toString(Build.SUPPORTED_32_BIT_ABIS) + " 64bit: " + Arrays.toString(Build.SUPPORTED_64_BIT_ABIS) + ")\n");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        exceptionStr.append(timeFormat.format(new Date()) + "\tException: " + ex.toString() + "\n");
        // Lists only this throwable's own frames; causes are not walked, although ex.toString()
        // above gives the top-level type and message.
        StackTraceElement[] elements = ex.getStackTrace();
        for (StackTraceElement element : elements) {
            exceptionStr.append(timeFormat.format(new Date()) + "\t" + element.toString() + "\n");
        }

        return exceptionStr.toString();

    }


    private void quit() {
        // Kills the process by its own pid; System.exit then ends the VM if execution continues.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    //获得包信息，用于获得版本号
    private PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        // This fallback lets getCrashReport read versionName and versionCode without a null check.
        if (info == null) {
            info = new PackageInfo();
        }
        return info;
    }

}
