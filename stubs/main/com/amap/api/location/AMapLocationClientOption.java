package com.amap.api.location;

/**
 * Stand-in for AMap's location SDK (a device service, not served here): how often the client
 * reports. Mode and Wi-Fi scanning are the device's business and change nothing here.
 */
public class AMapLocationClientOption {
    long interval = 2000;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean scan) {
        return this;
    }
}
