/*
 * Collects device and app facts: install and update times, version name and code, network state,
 * installer, advertising ID, a root check, a WebView user agent, a 0 to 99 device level and an
 * optional JSON file on external storage. Most methods catch failures and return a fallback such
 * as 0, null, "0.0.0" or -1. The advertising ID, the root flag and the user agent are cached in
 * static fields. getUserAgent on a background thread posts UserAgentTask to the main thread and
 * waits on userAgentLock until loadUserAgent stores the value and calls notifyAll.
 */
package net.valmedex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;

import org.json.JSONObject;

public class DeviceUtils {
    public static final String levelOverrideFileName = SdkStrings.levelOverrideFileName;
    /**
     * Boxed so that null can mean "not checked yet"; isRooted fills it on first use.
     */
    private static Boolean rooted = null;
    /**
     * Volatile so that a value stored on the main thread is seen by the unlocked fast-path read at
     * the top of getUserAgent.
     */
    private static volatile String userAgent = null;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards userAgent and is the monitor that background callers wait on and loadUserAgent
     * notifies.
     */
    private static final Object userAgentLock = new Object();
    /**
     * Caches the ID after the first lookup, so the blocking Play services call is not repeated.
     */
    private static volatile String advertisingId;

    public static long getFirstInstallTime(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 when the package info cannot be read.
        return 0;
    }

    public static boolean isMainThread() {
        Thread thread = Thread.currentThread();
        Looper looper = Looper.getMainLooper();
        // True only when the calling thread is the one running the main Looper.
        return thread == looper.getThread();
    }

    public static String getStoredValue(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(SdkStrings.storedValueKey, SdkStrings.storedValueDefault);
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If connectivity cannot be queried, the network is reported as available rather than
            // unavailable.
            return true;
        }
    }

    public static String getInstallerPackageName(Context context) {
        String installerPackageName = null;
        try {
            PackageManager pm = context.getPackageManager();
            installerPackageName = pm.getInstallerPackageName(context.getPackageName());
            // A null installer is passed through as null; exceptions are printed and also end in
            // null.
            if (installerPackageName == null) {
                return null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return installerPackageName;
    }

    public static String getAdvertisingId(Context context) {
        try {
            String gpsAdId = advertisingId;
            // An empty cached ID is treated like no cache and looked up again.
            if (gpsAdId != null && !gpsAdId.isEmpty()) {
                return gpsAdId;
            }
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            return advertisingId;
        } catch (Throwable t) {
            // Any Throwable, including a class missing from the Play services library, yields null
            // and leaves the cache as it was.
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // Returns "0.0.0" when the package info cannot be read.
            return "0.0.0";
        }
    }

    public static boolean isRooted() {
        // Runs the file-system probes on the first call, then returns the cached flag.
        if (rooted == null) {
            rooted = detectRoot();
        }
        return rooted;
    }

    public static int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean detectRoot() {
        String buildTags = Build.TAGS;
        // Root signs are checked in turn, returning true on the first hit: the build tags, then a
        // named binary in each directory of an environment search path, then one marker file, then
        // a colon-separated list of marker paths.
        if (buildTags != null && buildTags.contains(SdkStrings.rootBuildTag)) {
            return true;
        }
        String searchPath = System.getenv(SdkStrings.searchPathEnvName);
        if (searchPath != null) {
            // For example, "/sbin:/system/bin" yields "/sbin" and "/system/bin", and each is
            // joined with the binary name.
            String[] paths = searchPath.split(":");
            for (String path : paths) {
                File bin = new File(path + File.separator + SdkStrings.rootBinaryName);
                // isFile rules out a directory with the same name.
                if (bin.exists() && bin.isFile()) {
                    return true;
                }
            }
        }

        if (new File(SdkStrings.rootMarkerFile).exists()) {
            return true;
        }
        if (DeviceUtils.anyPathExists(SdkStrings.rootMarkerPaths.split(":"))) {
            return true;
        }
        return false;
    }

    public static long getLastUpdateTime(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getUserAgent(final Context context) {
        // Fast path without locking once the value is known.
        if (userAgent != null) {
            return userAgent;
        }
        if (isMainThread()) {
            // On the main thread the value is loaded directly; waiting here would block the very
            // thread that must run the task.
            return loadUserAgent(context);
        }
        // Load on the main thread and wait for it to finish
        synchronized (userAgentLock) {
            // Checks again under the lock, since another thread may have finished loading after
            // the first check.
            if (userAgent != null) {
                return userAgent;
            }
            // Posting while holding the lock works because wait() releases it. loadUserAgent on
            // the main thread can then take the lock, store the value and notify.
            mainHandler.post(new UserAgentTask(context));
            try {
                // The thread resumes when loadUserAgent calls notifyAll, which it does on both the
                // success path and the fallback path.
                userAgentLock.wait();
            } catch (InterruptedException e) {
                // An interrupt while waiting is rethrown as an unchecked exception.
                throw new RuntimeException(e);
            }
            return userAgent;
        }
    }

    public static int getDeviceLevel(Context context) {
        try {
            // A level file on external storage, holding a decimal integer, overrides the computed
            // level.
            File levelFile = new File(Environment.getExternalStorageDirectory(), levelOverrideFileName);
            if (levelFile.exists()) {
                return Integer.parseInt(FileTextUtils.readFile(levelFile, "utf-8").trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Without an override, the level comes from a digest of the serial and the advertising
            // ID. If the ID lookup fails, the string ends in "_null" and is still hashed.
            String id = Build.SERIAL + "_" + DeviceUtils.getAdvertisingId(context);
            // The first four hex digits give 0 to 65535, which is scaled to 0 to 99. For example,
            // "8000" is 32768, and 100 * 32768 / 65536 = 50.
            return 100 * Integer.parseInt(DigestUtils.hashBytes(id.getBytes("utf-8")).substring(0, 4),
                    16) / 65536;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 means neither the override nor the hash could be computed.
        return -1;
    }

    public static String getPackageName(Context context) {
        try {
            return context.getPackageName();
        } catch (Exception e) {
            return "";
        }
    }

    public static JSONObject readConfigJson() {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), SdkStrings.configJsonFileName);
            if (!file.exists()) {
                return null;
            }
            // Returns null when the file is missing, unreadable or not a JSON object.
            return new JSONObject(FileTextUtils.readFile(file, SdkStrings.configJsonCharset));
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean anyPathExists(String[] paths) {
        try {
            for (String path : paths) {
                // Returns true at the first path that exists; an empty array gives false.
                if (new File(path).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    static String loadUserAgent(final Context context) {
        String ua;
        // Holding userAgentLock makes loading run one caller at a time and lets the notifyAll
        // below wake the threads waiting in getUserAgent.
        synchronized (userAgentLock) {
            if (userAgent == null) {
                try {
                    // Before API 17 there is no static default user-agent call, so a temporary
                    // WebView is created to read the string; this needs the main thread.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        WebView webview = new WebView(context);
                        WebSettings settings = webview.getSettings();
                        ua = settings.getUserAgentString();
                    } else {
                        ua = WebSettings.getDefaultUserAgent(context);
                    }
                    userAgent = ua;
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure, a user agent is built from the OS release, model and build ID,
                    // so the stored value is still set.
                    userAgent = String.format(SdkStrings.fallbackUserAgentFormat, Build.VERSION.RELEASE, Build.MODEL,
                            Build.ID);
                }
            }
            // Notifies even when the value was already set, so any waiter is released whichever
            // call stored it.
            userAgentLock.notifyAll();
        }
        return userAgent;
    }
}
