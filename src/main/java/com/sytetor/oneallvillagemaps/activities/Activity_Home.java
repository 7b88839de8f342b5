/*
 * Home menu that shows ads and a large banner, then sends each of four buttons to its screen:
 * state browsing, saved spots, STD code lookup or worldwide search.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sytetor.oneallvillagemaps.AdsFlowWise.AllBannerAds;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllIntertitial;
import com.sytetor.oneallvillagemaps.R;

public class Activity_Home extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hm);

        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        AllBannerAds.Large_Banner(this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));

        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.main_btn).setOnClickListener(this);
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.history_btn).setOnClickListener(this);
        findViewById(R.id.std_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays null for any view id not listed below, so a click from such a view starts nothing.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.main_btn:
                intent = new Intent(getApplicationContext(), Activity_State.class);
                break;
            case R.id.history_btn:
                intent = new Intent(getApplicationContext(), Activity_SavedSpots.class);
                break;
            case R.id.std_btn:
                intent = new Intent(getApplicationContext(), Activity_STDCode.class);
                break;
            case R.id.search_btn:
                intent = new Intent(getApplicationContext(), Activity_WorldwideSearch.class);
                break;
        }
        if (intent != null) startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity directly.
        finish();
    }

}
