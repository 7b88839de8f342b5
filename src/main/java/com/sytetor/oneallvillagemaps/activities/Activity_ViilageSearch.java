/*
 * Takes a village name and opens Activity_SearchRes with it. onCreate loads and shows an
 * interstitial, points the search button at this activity's onClick, and shows an info dialog
 * whose only button closes it. onClick sends the field's text as the "village" extra, or sets an
 * error on the field when it is empty.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllIntertitial;
import com.sytetor.oneallvillagemaps.R;

public class Activity_ViilageSearch extends AppCompatActivity implements View.OnClickListener {

    TextInputEditText villageEt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_village);
        AllIntertitial.loadAds(Activity_ViilageSearch.this);
        AllIntertitial.showAds(Activity_ViilageSearch.this);
        villageEt = findViewById(R.id.villageNameET);
        findViewById(R.id.search_btn).setOnClickListener(Activity_ViilageSearch.this);
        // The dialog appears on every creation of the activity, including when a configuration
        // change recreates it.
        new MaterialAlertDialogBuilder(Activity_ViilageSearch.this, R.style.Theme_MaterialComponents_Dialog_Alert).setTitle(getResources().getString(R.string.info)).setIcon(R.drawable.ic_info_outline_black_24dp).setMessage(getResources().getString(R.string.get_details)).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                Editable text = villageEt.getText();
                assert text != null;
                String s = text.toString();
                // The text is passed as typed, without trimming, so a name of only spaces still
                // starts a search.
                if (!s.isEmpty())
                    startActivity(new Intent(getApplicationContext(), Activity_SearchRes.class).putExtra("village", s));
                else
                    villageEt.setError(getResources().getString(R.string.enter_vill_name));
                break;
            default:
                break;
        }
    }
}
