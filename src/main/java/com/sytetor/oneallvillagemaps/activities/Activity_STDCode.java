/*
 * Looks up the STD code of a typed city and shows it, then opens the result screen. The field
 * suggests names from Data_Values.citynames. The search button matches the lowercased text against
 * that list and reads the code at the same index in Data_Values.stdcodes. It then starts
 * Activity_STDRes with the place and code and writes a summary line on this screen.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textview.MaterialTextView;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllBannerAds;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllIntertitial;
import com.sytetor.oneallvillagemaps.R;
import com.sytetor.oneallvillagemaps.utils.Data_Values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Activity_STDCode extends AppCompatActivity {

    private Geocoder geocoder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std_code);

        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        AllBannerAds.Large_Banner(this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));

        geocoder = new Geocoder(this, Locale.getDefault());

        AutoCompleteTextView searchPlace = findViewById(R.id.placeEt);
        View searchPin = findViewById(R.id.search_pin_btn);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, Data_Values.citynames);

        // Suggestions start after the first typed character.
        searchPlace.setThreshold(1);
        searchPlace.setAdapter(adapter);

        searchPlace.setOnItemClickListener((parent, view, position, id) -> {
            // Picking a suggestion only hides the keyboard; the search still waits for the button.
            Data_Values.hideKeyboard(this);
        });

        searchPin.setOnClickListener(v -> {
            if (searchPlace.getText() != null) {
                String place = searchPlace.getText().toString();
                // Only empty text and a single space count as blank, and these put an error on the
                // field instead of searching.
                if (!place.isEmpty() && !place.equals(" ")) {
                    try {
                        List<String> cityList = new ArrayList<>(Arrays.asList(Data_Values.citynames));
                        // The text is lowercased before matching, and citynames and stdcodes are
                        // read as parallel arrays by that index.
                        if (cityList.contains(place.toLowerCase())) {
                            int index = cityList.indexOf(place.toLowerCase());
                            // A leading 0 is prepended, so an entry 40 becomes "040".
                            String code = "0" + Data_Values.stdcodes[index];
                            // The text as typed, not the lowercased form, is passed on as the
                            // place name.
                            startActivity(new Intent(Activity_STDCode.this, Activity_STDRes.class)
                                    .putExtra("placeName", place)
                                    .putExtra("std", code)
                            );
                            ((MaterialTextView) findViewById(R.id.std)).setText(String.format("STD Code of %s is %s", place, code));
                        } else {
                            // A name not in the list only shows a toast.
                            Toast.makeText(Activity_STDCode.this, getResources().getString(R.string.std_not_found), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    searchPlace.setError(getResources().getString(R.string.get_post_code));
                }
            }
        });
    }

}
