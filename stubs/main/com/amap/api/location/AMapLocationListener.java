package com.amap.api.location;

/**
 * Stand-in for AMap's location SDK (a device service, not served here): receives the client's
 * reports.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
