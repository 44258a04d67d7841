/*
 * Keeps reporting by reposting a single Runnable on the main looper, using the option's interval
 * as read at each run. stopLocation clears the flag and removes any pending post.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for AMap's location SDK (a device service, not served here). While started it reports,
 * on the main thread and again at each interval, the device's last known fix from Android's
 * LocationManager with its city from Android's Geocoder, or null when the device has no fix.
 */
public class AMapLocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            mListener.onLocationChanged(lastFix());
            if (mStarted) {
                mHandler.postDelayed(this, mOption.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mStarted = true;
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    private AMapLocation lastFix() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (fix == null) {
            return null;
        }
        AMapLocation location = new AMapLocation(fix);
        try {
            List<Address> places = new Geocoder(mContext).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (places != null && !places.isEmpty()) {
                location.city = places.get(0).getLocality();
                location.address = places.get(0).getAddressLine(0);
                location.adCode = places.get(0).getPostalCode();
            }
        } catch (IOException e) {
            location.errorCode = 4;
        }
        return location;
    }
}
