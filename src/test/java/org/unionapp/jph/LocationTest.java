/*
 * Checks how the home page reports location, with Geocoder replaced by a Robolectric shadow whose
 * answer each test sets. The helper at the top both stores a one-address result (country plus
 * city) and returns a GPS Location for the given coordinates. Tests either set that Location as
 * the last known position before launch, or push it later through the location manager to
 * LocationService. The stored coordinates are read back from LSharePreference under locLat and
 * loclng.
 */
package org.unionapp.jph;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.common.LSharePreference;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.unionapp.jph.databinding.Fragment1v2Binding;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the shadow for every test in this class, so each Geocoder the app creates answers with
 * places.
 */
@Config(shadows = LocationTest.PlaceGeocoder.class)
public class LocationTest extends AppRun {

    /** Android's Geocoder finding the place that the test gives, wherever the app asks. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * The helper sets this before each use; null makes every lookup throw IOException.
         */
        static List<Address> places;
        /**
         * Counts every call, failing ones included.
         */
        static int asked;

        /** With no places given it fails, as Android's does without its service. */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            asked++;
            if (places == null) {
                throw new IOException("no geocoder");
            }
            // Returns the same list whatever the coordinates or maxResults are.
            return places;
        }
    }

    private Location fix(double latitude, double longitude, String city) {
        Address place = new Address(Locale.CHINA);
        place.setCountryName("中国");
        place.setLocality(city);
        PlaceGeocoder.places = Collections.singletonList(place);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void aFixShowsItsCityWithoutShiAndIsStored() {
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.27, 120.15, "杭州市"));
        Fragment1v2Binding home = startHome();
        // The label shows the locality without its final 市.
        assertEquals("杭州", home.tvLoc.getText().toString());
        assertEquals("30.27", LSharePreference.getInstance(app).getString("locLat"));
        assertEquals("120.15", LSharePreference.getInstance(app).getString("loclng"));
    }

    @Test
    public void noFixShowsTheWholeCountry() {
        Fragment1v2Binding home = startHome();
        assertEquals(app.getString(R.string.tips_all_country), home.tvLoc.getText().toString());
    }

    @Test
    public void theLocationServiceUpdatesTheLabelAndTheStoredFix() {
        Fragment1v2Binding home = startHome();
        // simulateLocation reaches LocationService.onLocationChanged; on this path the label shows
        // the locality unchanged, suffix included.
        shadowOf(locationManager()).simulateLocation(fix(31.23, 121.47, "上海市"));
        until(() -> "上海市".equals(home.tvLoc.getText().toString()));
        assertEquals("31.23", LSharePreference.getInstance(app).getString("locLat"));
        assertEquals("121.47", LSharePreference.getInstance(app).getString("loclng"));
    }

    @Test
    public void failingFixesStopWhenTheScreenCloses() {
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.27, 120.15, "杭州市"));
        // With places null every lookup throws, so no reading reaches the page.
        PlaceGeocoder.places = null;
        startHome();
        screen.pause().stop().destroy();
        // If anything still asked the geocoder after the activity was destroyed, asked would grow
        // during the ten idle seconds.
        int asked = PlaceGeocoder.asked;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(asked, PlaceGeocoder.asked);
    }
}
