/*
 * Tracks the GPS position while the service exists and hands each new reading to one listener,
 * together with the first address that Geocoder returns for it. onCreate starts GPS updates with a
 * 2000 ms minimum interval and no minimum distance, and onDestroy removes them. A bound client
 * reaches the instance through LocationBinder.getService and sets the listener there.
 * onLocationChanged formats the coordinates as strings, geocodes them, and reports the previous
 * and the current pair together; the previous pair is replaced afterwards whether or not the
 * listener was called.
 */
package com.services;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.io.IOException;
import java.util.List;

/**
 * Follows the device's location while bound, and tells its listener each new fix with the place
 * that Android's Geocoder finds for it.
 */
public class LocationService extends Service implements LocationListener {
    private final LocationBinder mBinder = new LocationBinder();
    private LocationManager mManager;
    private OnGetLocationListener mListener;
    /**
     * Coordinates of the previous reading as passed to the listener; they keep their initial
     * values until the first reading has been processed.
     */
    private String lastLatitude = "";
    private String lastLongitude = "";

    public interface OnGetLocationListener {
        /**
         * Arguments come in this order: previous coordinates, current coordinates, then the
         * country, locality and thoroughfare of the address; any of the last three is null when
         * the Address lacks it.
         */
        void onGetLocation(String lastLatitude, String lastLongitude, String latitude, String longitude,
                           String country, String locality, String street);
    }

    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The listener is registered from onCreate on the main thread, so the manager delivers
        // updates on the main looper.
        mManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Without this, the manager keeps calling back into a destroyed service.
        mManager.removeUpdates(this);
        super.onDestroy();
    }

    public void setOnGetLocationListener(OnGetLocationListener listener) {
        mListener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        try {
            // The lookup runs synchronously on the callback thread, and maxResults 1 asks for a
            // single match.
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // A missing listener, a null or empty result, or an IOException all skip the callback
            // for this reading.
            if (mListener != null && addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                mListener.onGetLocation(lastLatitude, lastLongitude, latitude, longitude,
                        address.getCountryName(), address.getLocality(), address.getThoroughfare());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // These lines run after the try block, so even a reading whose lookup failed becomes the
        // previous pair for the next callback.
        lastLatitude = latitude;
        lastLongitude = longitude;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
