/*
 * Geocodes a village name passed in the "village" extra and shows its name, rounded coordinates
 * and address. With no network, onCreate only shows a toast. Otherwise one background lookup fills
 * the state, district, mandal, panchayat, address and others fields, updates the views on the UI
 * thread, records a History row and sets up the map button. The save button writes the same fields
 * as a Village row and then opens the saved places list, so both writes depend on the lookup
 * having set those fields first.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sytetor.oneallvillagemaps.AdsFlowWise.AllBannerAds;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllIntertitial;
import com.sytetor.oneallvillagemaps.R;
import com.sytetor.oneallvillagemaps.model.db.History;
import com.sytetor.oneallvillagemaps.model.db.Village;
import com.sytetor.oneallvillagemaps.utils.Data_Values;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Activity_SearchRes extends AppCompatActivity {

    public String village;

    public Button refresh;

    public String state, district, mandal, address;
    LinearLayout admob_native_vm_sr;
    private String panchayat;
    /**
     * Holds the coordinate text built from the lookup; the screen, the history row and the saved
     * village all reuse it.
     */
    public String others;
    public TextView videoStatus;
    private CheckBox startVideoAdsMuted;
    private LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);

        AllIntertitial.loadAds(Activity_SearchRes.this);
        AllIntertitial.showAds(Activity_SearchRes.this);

       AllBannerAds.Large_Banner(this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));

        // This is null when the caller sent no extra; then no lookup runs, but the save button
        // still gets its listener.
        village = getIntent().getStringExtra("village");
        TextView placeNameTv = findViewById(R.id.placeName);
        TextView otherDetailsTv = findViewById(R.id.otherDetails);
        TextView addressTv = findViewById(R.id.addressTv);
        Button saveBtn = findViewById(R.id.saveFab);

        if (Data_Values.isNetworkConnected(this)) {
            if (village != null && (!village.isEmpty())) {

                Geocoder coder = new Geocoder(this, Locale.getDefault());
                // The lookup blocks, so it runs off the main thread; views change on the UI thread.
                AsyncTask.execute(() -> {
                    try {
                        // Asks for at most one match, and only the first address is used.
                        List<Address> addresses = coder.getFromLocationName(this.village, 1);
                        if (addresses.size() > 0) {
                            Address location = addresses.get(0);

                            // Admin area, sub-admin area, locality and sub-locality become state,
                            // district, mandal and panchayat; any of them may be null when the
                            // geocoder leaves it out.
                            state = location.getAdminArea();
                            district = location.getSubAdminArea();
                            mandal = location.getLocality();
                            panchayat = location.getSubLocality();
                            Log.d("check address", "onCreate: " + location.toString());

                            this.address = location.getAddressLine(0);
                            final double latitude = location.getLatitude();
                            final double longitude = location.getLongitude();
                            // Rounds to at most two decimals, so a latitude of 17.38504 shows as
                            // "17.39" and 17.5 stays "17.5".
                            DecimalFormat df = new DecimalFormat("#.##");
                            others = String.format("Lat:%s, Lng:%s", df.format(latitude), df.format(longitude));
                            runOnUiThread(() -> {
                                placeNameTv.setText(String.format("Name: %s", village));
                                otherDetailsTv.setText(others);

                                addressTv.setText(this.address != null ? ("Address: " + this.address) : "");
                            });

                            // The history insert gets its own background task so the database
                            // write stays off the UI thread. The timestamp pattern includes the
                            // zone offset.
                            AsyncTask.execute(() -> Data_Values.getVillageDao().insertAllHistory(new History(
                                    village,
                                    mandal,
                                    district,
                                    state,
                                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.getDefault()).format(new Date(System.currentTimeMillis())),
                                    others,
                                    this.address
                            )));
                            // The map button gets a listener only after a successful lookup;
                            // before that, or when nothing was found, tapping it starts nothing.
                            runOnUiThread(() -> findViewById(R.id.toMap).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), Activity_Map.class).putExtra("placeName", village).putExtra("lat", latitude).putExtra("lng", longitude))));
                        } else {
                            runOnUiThread(() -> Toast.makeText(this, getResources().getString(R.string.no_place_found), Toast.LENGTH_SHORT).show());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception from the lookup, including a geocoder I/O failure, is
                        // reported with the check-internet message.
                        runOnUiThread(() -> Toast.makeText(this, getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show());
                    }
                });

            }
            // This listener is set even when geocoding found nothing, so the saved Village may
            // then hold null fields. Its insert queues behind the lookup on AsyncTask's serial
            // executor, so it reads the fields the lookup set.
            saveBtn.setOnClickListener(v -> AsyncTask.execute(() -> {
                Data_Values.getVillageDao().insertAll(new Village(village, mandal, district, state, address, others));
                runOnUiThread(() -> {
                    Toast.makeText(Activity_SearchRes.this, getResources().getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();
                    // After the insert, the saved places screen opens, and it reloads all stored
                    // villages from the database.
                    startActivity(new Intent(getApplicationContext(), Activity_SavedPl.class));
                });
            }));
        } else
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
    }
}
