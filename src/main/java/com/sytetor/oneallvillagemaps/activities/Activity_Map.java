/*
 * Centers a Google map on coordinates from the intent and pins a marker titled from a reverse
 * geocode. onCreate stores the place name and coordinates and asks the map fragment for its map.
 * onMapReady zooms in, makes this activity the info window adapter and starts the lookup, which
 * adds the marker on the UI thread and opens its window. getInfoContents builds that window from
 * the stored name and coordinates plus the marker's address snippet.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sytetor.oneallvillagemaps.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class Activity_Map extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.InfoWindowAdapter {

    private GoogleMap gMap;

    /**
     * Created in onCreate and used later by the background lookup.
     */
    private Geocoder geocoder;

    /**
     * Optional; when it is null, the info window falls back to the geocoded feature name.
     */
    private String placeName;
    private double placeLat;
    private double placeLng;

    private LatLng location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        geocoder = new Geocoder(this, Locale.getDefault());

        Intent intent = getIntent();

        placeName = intent.getStringExtra("placeName");
        // A missing "lat" or "lng" extra reads as 0.
        placeLat = intent.getDoubleExtra("lat", 0);
        placeLng = intent.getDoubleExtra("lng", 0);

        location = new LatLng(placeLat, placeLng);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Without this fragment onMapReady never runs, so no camera move or marker follows.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.gMap = googleMap;
        // The camera zooms to level 12 around the place before the marker exists.
        gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 12f));
        // Registered before the marker is added, so that showInfoWindow builds its window through
        // getInfoContents.
        gMap.setInfoWindowAdapter(this);
        getPlaceDetails(location);
    }

    private void getPlaceDetails(LatLng location) {
        // The lookup blocks, so it runs off the main thread; the marker is added on the UI thread.
        AsyncTask.execute(() -> {
            try {
                // Only the first match is used; an empty result makes get(0) throw, and the catch
                // leaves the map without a marker.
                Address address = geocoder.getFromLocation(placeLat, placeLng, 1).get(0);

                // The pin drawable's bitmap is scaled to 100 by 100 pixels for the icon, and the
                // title and snippet come from the address.
                runOnUiThread(() -> gMap.addMarker(new MarkerOptions()
                        .position(location)
                        .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_pin_drop_color_24dp)).getBitmap(), 100, 100, false)))
                        .title(address.getFeatureName())
                        .snippet(address.getAddressLine(0)))
                        .showInfoWindow());

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame and asks getInfoContents for the
        // contents only.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        @SuppressLint("InflateParams") View infoWindow = getLayoutInflater().inflate(R.layout.map_custom_infowindow, null);
        infoWindow.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        TextView title = infoWindow.findViewById(R.id.marker_title),
                address = infoWindow.findViewById(R.id.marker_address),
                lat_lng = infoWindow.findViewById(R.id.marker_lat_lng);

        // "#.##" keeps at most two decimals, so 17.38504 shows as 17.39 and 12.5 stays 12.5.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        title.setText(placeName == null ? marker.getTitle() : placeName);
        address.setText(marker.getSnippet());
        lat_lng.setText(String.format("Lat:%s, Lng:%s",
                decimalFormat.format(location.latitude),
                decimalFormat.format(location.longitude)));

        address.setSelected(true);

        return infoWindow;
    }
}
