/*
 * Drives the STD code lookup screen, the STD result screen and the map screen under Robolectric.
 * Each test starts a screen with start, which waits for the screen's background work and main
 * looper, then clicks buttons and checks texts, toasts and the next started intent. Geocoder
 * results come from TestSupport.GeocoderAnswers, so answer must be called before the screen that
 * geocodes is started.
 */
package com.sytetor.oneallvillagemaps;

import static com.sytetor.oneallvillagemaps.TestSupport.address;
import static com.sytetor.oneallvillagemaps.TestSupport.assertAskedOffMainThread;
import static com.sytetor.oneallvillagemaps.TestSupport.assertOpens;
import static com.sytetor.oneallvillagemaps.TestSupport.assertOpensMap;
import static com.sytetor.oneallvillagemaps.TestSupport.nextStarted;
import static com.sytetor.oneallvillagemaps.TestSupport.start;
import static com.sytetor.oneallvillagemaps.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.sytetor.oneallvillagemaps.TestSupport.GeocoderAnswers;
import com.sytetor.oneallvillagemaps.activities.Activity_Map;
import com.sytetor.oneallvillagemaps.activities.Activity_STDCode;
import com.sytetor.oneallvillagemaps.activities.Activity_STDRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J13 STD code lookup, J14 STD result, J15 the map. */
@RunWith(RobolectricTestRunner.class)
public class StdAndMapTest {

    /**
     * The address line the fake geocoder returns; the map test expects it back as both the marker
     * snippet and the info window address.
     */
    private static final String VIJAYAWADA = "Vijayawada, Andhra Pradesh, India";

    /**
     * Fills the place field with the given text and presses the search button, the way a user
     * would.
     */
    private static void lookUp(Activity screen, String city) {
        ((AutoCompleteTextView) screen.findViewById(R.id.placeEt)).setText(city);
        screen.findViewById(R.id.search_pin_btn).performClick();
    }

    @Test
    public void stdLookupFindsCityInAnyCase() throws Exception {
        Activity screen = start(Activity_STDCode.class, new Intent());
        // An empty field gets an error on the field itself, carrying the get_post_code string.
        lookUp(screen, "");
        assertEquals(screen.getString(R.string.get_post_code),
                ((AutoCompleteTextView) screen.findViewById(R.id.placeEt)).getError().toString());

        // A name with no known STD code starts no screen and shows the std_not_found toast
        // instead.
        lookUp(screen, "Atlantis");
        assertNull(nextStarted());
        assertEquals(screen.getString(R.string.std_not_found), ShadowToast.getTextOfLatestToast());

        // Mixed case still finds code 0866, yet the typed spelling, not a stored one, is what the
        // result intent and the std text carry.
        lookUp(screen, "VijayaWada");
        Intent result = nextStarted();
        assertOpens(Activity_STDRes.class, result);
        assertEquals("VijayaWada", result.getStringExtra("placeName"));
        assertEquals("0866", result.getStringExtra("std"));
        assertEquals("STD Code of VijayaWada is 0866", text(screen, R.id.std));
    }

    @Test
    public void stdResultShowsCodeAndPlaceAndOpensMap() throws Exception {
        Intent sent = new Intent().putExtra("placeName", "Vijayawada").putExtra("std", "0866");
        // With no addresses answered, the screen still shows name and code, but the map button
        // starts nothing.
        GeocoderAnswers.answer();
        Activity unknown = start(Activity_STDRes.class, sent);
        assertEquals("Vijayawada", text(unknown, R.id.mTvPlaceName));
        assertEquals("STD Code: 0866", text(unknown, R.id.mTvPlaceSTDCode));
        unknown.findViewById(R.id.toMap).performClick();
        assertNull(nextStarted());

        GeocoderAnswers.answer(address("Vijayawada", "India", 16.5062, 80.648, VIJAYAWADA));
        Activity screen = start(Activity_STDRes.class, sent);
        // The name search ran while the screen started, and on a background thread.
        assertAskedOffMainThread();
        // 16.5062 and 80.648 shown to two places give 16.51 and 80.65.
        assertEquals("Lat:16.51, Lng:80.65", text(screen, R.id.mTvPlaceLatLng));
        screen.findViewById(R.id.toMap).performClick();
        assertOpensMap("Vijayawada", 16.5062, 80.648);
    }

    @Test
    public void mapCentresOnPlaceWithAddressMarkerAndInfoWindow() throws Exception {
        GeocoderAnswers.answer(address("Vijayawada", "India", 16.5062, 80.648, VIJAYAWADA));
        AppCompatActivity screen = start(Activity_Map.class, new Intent()
                .putExtra("placeName", "Benz Circle").putExtra("lat", 16.5062).putExtra("lng", 80.648));
        // The one-slot array lets the lambda hand the map out; the stub fragment calls back at
        // once because it built its map when attached.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(ready -> map[0] = ready);

        assertEquals(16.5062, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(80.648, map[0].getCameraPosition().target.longitude, 1e-9);
        assertEquals(12f, map[0].getCameraPosition().zoom, 0);
        Marker marker = map[0].getMarkers().get(0);
        // Title and snippet come from the geocoded address, not from the placeName extra.
        assertEquals("Vijayawada", marker.getTitle());
        assertEquals(VIJAYAWADA, marker.getSnippet());
        assertEquals(16.5062, marker.getPosition().latitude, 1e-9);

        // The info window, by contrast, shows the extra's name, Benz Circle.
        assertEquals("Benz Circle", text(screen, R.id.marker_title));
        assertEquals(VIJAYAWADA, text(screen, R.id.marker_address));
        assertEquals("Lat:16.51, Lng:80.65", text(screen, R.id.marker_lat_lng));
    }
}
