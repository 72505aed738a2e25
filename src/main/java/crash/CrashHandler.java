/*
 * Keeps the main thread running after crashes. It becomes the default uncaught-exception handler
 * and, by reflection, sets a callback on ActivityThread's mH handler that runs selected messages
 * inside try/catch. Each caught exception goes to reportCrash, which logs the stack trace and
 * writes a text report under a cached crash-log directory, and then to the static CrashCallback
 * when one is set. The first main-thread failure enters runLooper, which re-enters Looper.loop()
 * forever and sets looping, so later failures are only reported. In runLooper and
 * uncaughtException, a failure from Choreographer.doFrame kills the process after it is reported.
 */
package crash;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.AppContext;
import app.util.EmptyUtils;
import app.util.FileUtils;
import app.util.Logger;

import config.AppConfig;
import executor.BackgroundExecutor;
import compat.AndroidOStrategy;
import compat.CrashStrategy;
import compat.LegacyStrategy;
import compat.ModernStrategy;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Read by every reporting path; when null, crashes are only logged and written to disk. Each
     * install call replaces it.
     */
    private static CrashCallback userHandler;

    /**
     * The first call loads SingletonHolder, whose constructor installs the strategy, the handler
     * hook and the default handler; later calls only swap the callback.
     */
    public static final CrashHandler install(CrashCallback callback) {
        userHandler = callback;
        return SingletonHolder.instance;
    }

    /**
     * Cached by getLogDir; stays null while resolving throws, so the next write retries.
     */
    private File logDir = null;

    /**
     * Uses getExternalFilesDir("crashLog") when the external cache dir exists and
     * isSdcardPathAvailable accepts its check.tmp path, creating that file first if it is not
     * accepted; otherwise uses crashLog under the internal files dir.
     */
    private File getLogDir() {
        if (logDir == null) {
            try {

                File externalCacheDir = AppContext.getContext().getExternalCacheDir();
                if (!EmptyUtils.isNull(externalCacheDir)) {
                    AppConfig.checkFilePath = externalCacheDir.getAbsolutePath() + "/check.tmp";
                    if (!FileUtils.getInstance().isSdcardPathAvailable(AppConfig.checkFilePath)) {
                        File file = new File(AppConfig.checkFilePath);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                //手机有sdcard并且可用
                if (!EmptyUtils.isNull(externalCacheDir) && FileUtils.getInstance().isSdcardPathAvailable(AppConfig.checkFilePath)) {
                    logDir = new File(AppContext.getContext().getExternalFilesDir("crashLog").getAbsolutePath());
                } else {
                    String absolutePath = AppContext.getContext().getFilesDir().getAbsolutePath();
                    logDir = new File((absolutePath + File.separator + "crashLog"));
                }

            } catch (Exception e) {//外部存储可能出现异常
                // logDir stays null here, so writeCrashLog returns null.
                e.printStackTrace();
            }
        }

        return logDir;
    }

    /**
     * Names have one-second resolution, so two reports in the same second share a file;
     * writeCrashLog appends, so the second follows the first.
     */
    private String createLogFileName() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()) + ".txt";
    }

    /**
     * Set when runLooper starts and never cleared; handleCrash uses it to tell the first
     * main-thread failure from later ones.
     */
    private boolean looping;

    // 接管 ActivityThread.mH 的消息处理，捕获其中抛出的异常
    private void installHandlerHook() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // Overwrites mCallback on the current ActivityThread's mH handler. Handler.dispatchMessage
        // calls mCallback first and skips the handler's own handleMessage when it returns true. So
        // the callback calls handleMessage itself under try/catch and returns true for the codes
        // it wraps. It returns false for all others, which then take the normal, unguarded path.
        Class<?> cls = Class.forName("android.app.ActivityThread");
        Object inst = cls.getDeclaredMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
        Field f = cls.getDeclaredField("mH");
        f.setAccessible(true);
        Handler handler = (Handler) f.get(inst);
        Field m = Handler.class.getDeclaredField("mCallback");
        m.setAccessible(true);
        m.set(handler, new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // From API 28 only code 159 is wrapped; on failure strategy.handleC runs, then
                // handleCrash, and exceptions from either are printed and swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    int what = message.what;
                    if (what != 159) return false;
                    else {
                        try {
                            handler.handleMessage(message);
                        } catch (Throwable e) {
                            try {
                                strategy.handleC(message);
                                handleCrash(e);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        return true;
                    }
                } else {
                    // Below API 28, each failure first calls the matching strategy method: C for
                    // 100, A for 101 and 102, B for 104, D for 107, none for 109. The call is
                    // skipped while strategy is null, which is the case below API 24.
                    switch (message.what) {
                        case 100:
                            try {
                                handler.handleMessage(message);
                            } catch (Throwable e) {
                                if (strategy != null) strategy.handleC(message);
                                handleCrash(e);
                            }
                            return true;
                        case 101:
                            try {
                                handler.handleMessage(message);
                            } catch (Throwable e) {
                                if (strategy != null) strategy.handleA(message);
                                handleCrash(e);
                            }
                            return true;
                        case 102:
                            try {
                                handler.handleMessage(message);
                            } catch (Throwable e) {
                                if (strategy != null) strategy.handleA(message);
                                handleCrash(e);
                            }
                            return true;
                        case 104:
                            try {
                                handler.handleMessage(message);
                            } catch (Throwable e) {
                                if (strategy != null) strategy.handleB(message);
                                handleCrash(e);
                            }
                            return true;
                        case 107:
                            try {
                                handler.handleMessage(message);
                            } catch (Throwable e) {
                                if (strategy != null) strategy.handleD(message);
                                handleCrash(e);
                            }
                            return true;
                        case 109:
                            try {
                                handler.handleMessage(message);
                            } catch (Throwable e) {
                                handleCrash(e);
                            }
                            return true;
                        default:
                            return false;
                    }
                }
            }
        });
    }

    /**
     * Set once by initStrategy from the exact API level, and null below N.
     */
    private static CrashStrategy strategy;

    /**
     * The strategy is set before the hook is installed so the callback sees it. Any reflection
     * failure is printed and leaves only the default handler.
     */
    private void initStrategy() {
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.N:
            case Build.VERSION_CODES.N_MR1:
                strategy = new LegacyStrategy();
                break;
            case Build.VERSION_CODES.O:
            case Build.VERSION_CODES.O_MR1:
                strategy = new AndroidOStrategy();
                break;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    strategy = new ModernStrategy();
                }
        }
        try {
            installHandlerHook();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread: the inner loop re-enters Looper.loop() whenever it returns, and the
     * outer loop catches each Throwable and starts looping again. It leaves only if its catch
     * block throws.
     */
    private void runLooper() {
        looping = true;
        //noinspection InfiniteLoopStatement
        for (; ; ) {
            try {
                for (; ; ) {
                    Looper.loop();
                }
            } catch (Throwable e) {
                // On the main thread this write finishes before killOnChoreographerFrame may end
                // the process; in that case onCrash is never called.
                reportCrash(Looper.getMainLooper().getThread(), e);
                killOnChoreographerFrame(e);
                if (userHandler != null) {
                    userHandler.onCrash(e);
                }
            }
        }
    }

    /**
     * Scans from the end of the trace, the outermost frames, checking at most 20 of them. For a
     * 50-frame trace it checks indices 49 down to 30, and it stops once length - i reaches 21.
     */
    private static void killOnChoreographerFrame(Throwable e) {
        if (e == null) {
            return;
        }
        StackTraceElement[] elements = e.getStackTrace();
        if (elements == null) {
            return;
        }
        for (int i = elements.length - 1; i > -1; i--) {
            if (elements.length - i > 20) {
                return;
            }
            StackTraceElement element = elements[i];
            if ("android.view.Choreographer".equals(element.getClassName())
                    && "Choreographer.java".equals(element.getFileName())
                    && "doFrame".equals(element.getMethodName())) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
        }
    }

    private boolean isLooping() {
        return looping;
    }

    /**
     * Called from the hook callback on the main thread. Before looping starts, it calls onUncaught
     * and runLooper takes over from inside the current dispatch, so the callback's return is not
     * reached. After that, only onCrash is called.
     */
    private void handleCrash(Throwable cause) {
        reportCrash(Looper.getMainLooper().getThread(), cause);
        if (isLooping()) {
            if (userHandler != null) {
                userHandler.onCrash(cause);
            }
        } else {
            if (userHandler != null) {
                userHandler.onUncaught(Looper.getMainLooper().getThread(), cause);
            }
            runLooper();
        }
    }

    /**
     * 存本地日志
     */
    private void reportCrash(final Thread thread, final Throwable e) {
        if (e != null) {
            //写入文件
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                writeCrashLog(thread, e);
            } else {
                BackgroundExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        writeCrashLog(thread, e);
                    }
                });
            }

            Logger.logInfo(Log.getStackTraceString(e));
        }
    }


    /**
     * Returns null when no directory resolves or writing fails. It first passes deleteExpired a
     * 7-day age (604,800,000 ms), then deletes the whole directory if it exceeds 10,485,760 bytes;
     * mkdirs recreates it.
     */
    public File writeCrashLog(Thread t, Throwable e) {
        File logDir = getLogDir();
        if (logDir == null) {
            return null;
        }

        if (logDir.exists()) {
            FileUtils.getInstance().deleteExpired(logDir, 7 * 24 * 60 * 60 * 1000);
            if (FileUtils.getInstance().getDirSize(logDir) > 10 * 1024 * 1024)//10MB
            {
                FileUtils.getInstance().deleteRecursively(logDir);
            }
        }

        logDir.mkdirs();
        File createFile = new File(logDir.getAbsolutePath() + File.separator + createLogFileName());
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(createFile, true));

            // The twelve values fill the format string in order; thread id and API level stay
            // integral for the two %d fields.
            Object[] logInfo = new Object[12];
            PackageInfo localPackageInfo = AppContext
                    .getContext()
                    .getPackageManager()
                    .getPackageInfo(
                            AppContext.getContext().getPackageName(), 0);

            logInfo[0] = new Date();
            logInfo[1] = t.getId();
            logInfo[2] = e.getMessage();
            logInfo[3] = Build.MANUFACTURER;
            logInfo[4] = Build.MODEL;
            logInfo[5] = Build.PRODUCT;
            logInfo[6] = Build.VERSION.RELEASE;
            logInfo[7] = Build.VERSION.SDK_INT;
            // Whole megabytes, e.g. 268,435,456 bytes gives 256.
            logInfo[8] = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
            logInfo[9] = localPackageInfo.versionCode;
            logInfo[10] = localPackageInfo.versionName;
            logInfo[11] = Log.getStackTraceString(e);

            writer.print(String.format("%s\r\n\r\nThread: %d\r\n\r\nMessage: %s\r\n\r\nManufacturer: %s\r\nModel: %s\r\nProduct: %s\r\n\r\nAndroid Version: %s\r\nAPI Level: %d\r\nHeap Size: %sMB\r\n\r\nVersion Code: %s\r\nVersion Name: %s\r\n\r\nStack Trace:\r\n\r\n%s", logInfo));
            writer.print("\n\n---------------------------------------------------------------------------\n\n");

        } catch (Exception ex) {
            // Covers getPackageInfo and I/O failures; the caller gets null instead of the file.
            ex.printStackTrace();
            createFile = null;
        } finally {
            if (null != writer)
                writer.close();
        }

        return createFile;
    }


    /**
     * Runs on the failing thread. Every failure is reported and passed to onUncaught. Only for the
     * main thread does runLooper take over, so this call does not return and that thread keeps
     * serving messages.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        reportCrash(t, e);
        if (userHandler != null) {
            userHandler.onUncaught(t, e);
        }
        if (t == Looper.getMainLooper().getThread()) {
            killOnChoreographerFrame(e);
            runLooper();
        }
    }

    /**
     * Replaces any earlier default uncaught-exception handler without keeping it.
     */
    private CrashHandler() {
        initStrategy();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    /**
     * Class initialization runs once, so install always returns the same instance and the
     * constructor's hooks are installed once.
     */
    private abstract static class SingletonHolder {
        private static final CrashHandler instance = new CrashHandler();
    }
}
