/*
 * A fixed mediation request returned for both native and general mediation requests. Only
 * isTesting depends on the constructor; every other method returns a constant. There is no
 * targeting data (keywords, location and birthday are null; gender and volume are 0), and content,
 * app-install and unified native ads are all requested. zznb returns null and zzna returns false.
 */
package net.valmedex;

import android.location.Location;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

import java.util.Date;
import java.util.Map;
import java.util.Set;

final class NativeAdRequestImpl implements NativeMediationAdRequest {
  final boolean testing;

  NativeAdRequestImpl(boolean testing) {
    this.testing = testing;
  }

  public int getGender() {
    return 0;
  }

  public NativeAdOptions getNativeAdOptions() {
    return null;
  }

  public Set<String> getKeywords() {
    return null;
  }

  public Map<String, Boolean> zznb() {
    return null;
  }

  public Date getBirthday() {
    return null;
  }

  public Location getLocation() {
    return null;
  }

  public float getAdVolume() {
    return 0f;
  }

  public boolean isUnifiedNativeAdRequested() {
    return true;
  }

  public boolean isDesignedForFamilies() {
    return false;
  }

  public boolean isTesting() {
    return testing;
  }

  public boolean isAppInstallAdRequested() {
    return true;
  }

  public int taggedForChildDirectedTreatment() {
    return 0;
  }

  public boolean zzna() {
    return false;
  }

  public boolean isAdMuted() {
    return false;
  }

  public boolean isContentAdRequested() {
    return true;
  }
}
