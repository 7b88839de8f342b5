/*
 * Shows the saved-spots menu. After loading and showing an interstitial and a large banner, it
 * routes its two buttons through its own onClick, which opens either the saved places list or the
 * search history depending on the view id.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sytetor.oneallvillagemaps.AdsFlowWise.AllBannerAds;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllIntertitial;
import com.sytetor.oneallvillagemaps.R;

public class Activity_SavedSpots extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_spots_main);
        AllIntertitial.loadAds(Activity_SavedSpots.this);
        AllIntertitial.showAds(Activity_SavedSpots.this);

       AllBannerAds.Large_Banner(this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));

        View savedPlacesBtn = findViewById(R.id.btn_saved);
        View historyBtn = findViewById(R.id.btn_history);

        savedPlacesBtn.setOnClickListener(this);
        historyBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in onCreate reach this switch; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.btn_saved:
                startActivity(new Intent(Activity_SavedSpots.this, Activity_SavedPl.class));
                break;
            case R.id.btn_history:
                startActivity(new Intent(Activity_SavedSpots.this, Activity_history.class));
                break;
            default:
                break;
        }
    }
}
