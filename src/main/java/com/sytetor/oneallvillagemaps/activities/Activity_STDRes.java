/*
 * Shows a place's name and STD code from the intent and fills in its coordinates from a forward
 * geocode. onCreate sets the name and code at once and starts getLatLng, which looks the name up
 * off the main thread. On success it writes the rounded coordinates and wires the map button to
 * Activity_Map with the place and its position; on failure it shows a toast.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textview.MaterialTextView;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllBannerAds;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllIntertitial;
import com.sytetor.oneallvillagemaps.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class Activity_STDRes extends AppCompatActivity {

    private Geocoder geocoder;

    public Button refresh;
    public TextView videoStatus;
    private CheckBox startVideoAdsMuted;
    private LinearLayout adView;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std_result);

        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        AllBannerAds.Large_Banner(this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));

        geocoder = new Geocoder(this, Locale.getDefault());

        Intent intent = getIntent();
        String placeName = intent.getStringExtra("placeName");
        String std = intent.getStringExtra("std");

        MaterialTextView name, code, latlng;

        name = findViewById(R.id.mTvPlaceName);
        code = findViewById(R.id.mTvPlaceSTDCode);
        latlng = findViewById(R.id.mTvPlaceLatLng);

        // The lookup runs off the main thread, so the name and code are filled in at once, whether
        // or not geocoding succeeds.
        getLatLng(placeName, latlng);

        name.setText(placeName);
        // The code is appended directly to the label string, with nothing inserted between them.
        code.setText(getResources().getString(R.string.std_code) + std);

    }

    /**
     * Takes the view to fill, so that the background task can write to it through runOnUiThread.
     */
    private void getLatLng(String placeName, MaterialTextView latlng) {
        AsyncTask.execute(() -> {
            try {
                // Asks the geocoder for a single match for the name.
                List<Address> addresses = geocoder.getFromLocationName(placeName, 1);
                // With no match, get(0) throws. The catch leaves the coordinate text unset and the map
                // button without a listener, and says that nothing was found.
                Address address = addresses.get(0);

                double latitude = address.getLatitude();
                double longitude = address.getLongitude();

                // "#.##" rounds to at most two decimals, so 28.6139 shows as 28.61.
                DecimalFormat format = new DecimalFormat("#.##");

                runOnUiThread(() -> {
                    latlng.setText(String.format("Lat:%s, Lng:%s", format.format(latitude), format.format(longitude)));

                    // The captured latitude and longitude are the same values shown in the text,
                    // so the map opens at the displayed position.
                    findViewById(R.id.toMap).setOnClickListener(v ->
                            startActivity(new Intent(getApplicationContext(),
                                    Activity_Map.class)
                                    .putExtra("placeName", placeName)
                                    .putExtra("lat", latitude)
                                    .putExtra("lng", longitude)));
                });
            } catch (Exception e) {
                e.printStackTrace();
                // The catch runs on the background thread, so the toast is posted to the UI
                // thread; any failure, including an empty result, shows the same message.
                runOnUiThread(() -> Toast.makeText(this, getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show());
            }
        });
    }

}
