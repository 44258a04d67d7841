package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location SDK (a device service, not served here): a fix with the place
 * found for it. Error code 0 means success.
 */
public class AMapLocation extends Location {
    int errorCode;
    String city = "";
    String address = "";
    String adCode = "";

    public AMapLocation(Location fix) {
        super(fix);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }
}
