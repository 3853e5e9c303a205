/*
 * Gathers device and app facts: package metadata, connectivity, an advertising ID, a WebView user
 * agent, a 0–99 sample bucket, and a check of build tags and file paths. Most lookups catch
 * failures and return a fixed fallback instead of throwing. The user agent and advertising ID are
 * cached in volatile statics. The user agent is computed only on the main thread; background
 * callers block on a shared lock until the main thread stores the value and notifies them.
 */
package net.valmedex;

import android.content.Context;
import android.content.IntentFilter;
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

public class DeviceInfo {
  public static final String idFileName = StringConstants.ID_FILE_NAME;
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Guards userAgent, and is also the monitor that background callers wait on and computeUserAgent
   * notifies.
   */
  private static final Object lock = new Object();
  private static volatile String userAgent;
  private static volatile String advertisingId;
  /**
   * Cached result of detectEmulator; null means not yet computed.
   */
  private static Boolean emulatorFlag;

  public static long getFirstInstallTime(Context context) {
    try {
      PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return packageInfo.firstInstallTime;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0L;
  }

  /**
   * Returns null both when the file is absent and on any read or JSON failure, so callers cannot
   * tell these cases apart.
   */
  public static JSONObject readExternalConfig() {
    try {
      File configFile = new File(Environment.getExternalStorageDirectory(),
          StringConstants.CONFIG_JSON_FILE_NAME);
      if (!configFile.exists()) {
        return null;
      }
      String fileContent = RuleParser.readFile(configFile, StringConstants.CONFIG_JSON_CHARSET);
      return new JSONObject(fileContent);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Returns the cached value without locking when present. On the main thread it computes
   * directly. Elsewhere it posts UserAgentRunnable and waits; wait releases lock, so
   * computeUserAgent can take it on the main thread and call notifyAll. An interrupt while waiting
   * becomes a RuntimeException.
   */
  public static String getUserAgent(Context context) {
    if (userAgent != null) {
      return userAgent;
    }
    if (isMainThread()) {
      return computeUserAgent(context);
    }
    synchronized (lock) {
      // Checked again under the lock, because another thread may have stored the value since the
      // first check.
      if (userAgent != null) {
        return userAgent;
      }
      mainHandler.post(new UserAgentRunnable(context));
      try {
        lock.wait();
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
      return userAgent;
    }
  }

  public static String getInstallerPackage(Context context) {
    try {
      String installerPackageName =
          context.getPackageManager().getInstallerPackageName(context.getPackageName());
      return installerPackageName;
    } catch (Throwable ignored) {
      ignored.printStackTrace();
    }
    return null;
  }

  /**
   * A number in the ID file on external storage overrides everything. Otherwise the hash of serial
   * + "_" + advertising ID is used; a null ID joins as the text "null". The first four hex
   * characters give 0–65535, which is scaled to 0–99: "8000" is 32768, and 100 * 32768 / 65536 =
   * 50. Any failure returns -1.
   */
  public static int getSampleRate(Context context) {
    try {
      File idFile = new File(Environment.getExternalStorageDirectory(), idFileName);
      if (idFile.exists()) {
        String idContent = RuleParser.readFile(idFile, "utf-8");
        return Integer.parseInt(idContent.trim());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      String sampleIdInput = Build.SERIAL + "_" + fetchAdvertisingId(context);
      byte[] sampleIdBytes = sampleIdInput.getBytes("utf-8");
      String sampleIdHash = DigestUtils.hashBytes(sampleIdBytes);
      // Multiplying before dividing keeps integer precision; 100 * 65535 still fits in an int.
      return 100 * Integer.parseInt(sampleIdHash.substring(0, 4), 16) / 65536;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return -1;
  }

  public static boolean isNetworkConnected(Context context) {
    try {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      return networkInfo != null && networkInfo.isConnectedOrConnecting();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A failed connectivity query counts as connected, so only a definite no-network answer
    // returns false.
    return true;
  }

  public static String getVersionName(Context context) {
    try {
      PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return packageInfo.versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static boolean isEmulator() {
    if (emulatorFlag == null) {
      emulatorFlag = detectEmulator();
    }
    return emulatorFlag;
  }

  public static int getVersionCode(Context context) {
    // Only NameNotFoundException is caught and gives -1; other exceptions propagate.
    try {
      PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * Returns true at the first hit, in this order: Build.TAGS contains ROOT_BUILD_TAG; a regular
   * file named ROOT_BINARY_NAME sits in any directory of the path variable; ROOT_MARKER_FILE
   * exists; or any colon-separated entry of ROOT_MARKER_PATHS exists.
   */
  public static boolean detectEmulator() {
    String buildTags = Build.TAGS;
    if (buildTags != null && buildTags.contains(StringConstants.ROOT_BUILD_TAG)) {
      return true;
    }
    String pathEnv = System.getenv(StringConstants.SEARCH_PATH_ENV_NAME);
    if (pathEnv != null) {
      String[] pathDirs = pathEnv.split(":");
      for (String pathDir : pathDirs) {
        File candidateFile = new File(new StringBuilder(pathDir).append(File.separator)
            .append(StringConstants.ROOT_BINARY_NAME).toString());
        if (candidateFile.exists() && candidateFile.isFile()) {
          return true;
        }
      }
    }
    File markerFile = new File(StringConstants.ROOT_MARKER_FILE);
    if (markerFile.exists()) {
      return true;
    }
    String[] listedPaths = StringConstants.ROOT_MARKER_PATHS.split(":");
    return anyPathExists(listedPaths);
  }

  public static long getLastUpdateTime(Context context) {
    try {
      PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return packageInfo.lastUpdateTime;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public static String getPreferenceValue(Context context) {
    // Returns STORED_VALUE_DEFAULT when the key is unset.
    SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    return defaultPrefs.getString(StringConstants.STORED_VALUE_KEY,
        StringConstants.STORED_VALUE_DEFAULT);
  }

  /**
   * Only a non-empty ID is cached. An empty result, or any failure (returned as null), leads to a
   * fresh lookup on the next call.
   */
  public static String fetchAdvertisingId(Context context) {
    try {
      if (advertisingId != null && !advertisingId.isEmpty()) {
        return advertisingId;
      }
      AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
      advertisingId = adInfo.getId();
      return advertisingId;
    } catch (Throwable ignored) {
      return null;
    }
  }

  public static IntentFilter addActions(IntentFilter filter, String... actions) {
    // A null filter is replaced by a new one; the actions are appended in order and the filter is
    // returned.
    if (filter == null) {
      filter = new IntentFilter();
    }
    for (String action : actions) {
      filter.addAction(action);
    }
    return filter;
  }

  public static String getPackageName(Context context) {
    try {
      return context.getPackageName();
    } catch (Exception e) {
      return "";
    }
  }

  public static boolean isMainThread() {
    return Thread.currentThread() == Looper.getMainLooper().getThread();
  }

  /**
   * Returns true at the first existing path; an exception during the scan ends it with false.
   */
  public static boolean anyPathExists(String[] paths) {
    try {
      for (String path : paths) {
        File file = new File(path);
        if (file.exists()) {
          return true;
        }
      }
    } catch (Exception ignored) {
      ignored.printStackTrace();
    }
    return false;
  }

  /**
   * Runs on the main thread, either directly or through UserAgentRunnable. Holding lock ensures
   * only one thread fills userAgent. From API 17 the static default is used; older versions
   * construct a WebView. Failure falls back to a formatted string built from release, model and
   * build ID.
   */
  static String computeUserAgent(Context context) {
    synchronized (lock) {
      if (userAgent == null) {
        try {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            userAgent = WebSettings.getDefaultUserAgent(context);
          } else {
            WebSettings sets = new WebView(context).getSettings();
            userAgent = sets.getUserAgentString();
          }
        } catch (Exception ignored) {
          ignored.printStackTrace();
          userAgent = String.format(StringConstants.FALLBACK_USER_AGENT_FORMAT, Build.VERSION.RELEASE,
              Build.MODEL, Build.ID);
        }
      }
      // Notifies even when the value was already set, so waiting threads are released in every
      // case.
      lock.notifyAll();
      return userAgent;
    }
  }
}
