/*
 * Runs a two-step village search: the user picks a country from an autocomplete list, then types a
 * village name that is geocoded on a background thread. The chosen country is held in `country`,
 * which the picker writes and the lookup reads. The lookup opens Activity_SearchRes with the name
 * only when the first match has coordinates and `Supporter.compare` accepts its country against
 * the chosen one. Otherwise a toast is shown, and if an address was found, a tappable hint names
 * its country and still opens the results screen. The village field stays disabled until a country
 * is picked, so a search normally needs that order.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sytetor.oneallvillagemaps.AdsFlowWise.AllBannerAds;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllIntertitial;
import com.sytetor.oneallvillagemaps.R;
import com.sytetor.oneallvillagemaps.model.Supporter;
import com.sytetor.oneallvillagemaps.utils.Data_Values;

import java.util.List;
import java.util.Locale;

public class Activity_WorldwideSearch extends AppCompatActivity implements View.OnClickListener {
    public EditText editText;
    public Geocoder geocoder;
    public TextView hint;
    /**
     * Null until a country is picked. It is set only by the autocomplete item listener and read by
     * the background lookup to accept or reject the geocoded address.
     */
    public String country;
    public Button refresh;
    public TextView videoStatus;

    private CheckBox startVideoAdsMuted;
    LinearLayout adView, admob_native_vm_svc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_village_country_n);
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        AllBannerAds.Large_Banner(Activity_WorldwideSearch.this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));

        // The Geocoder uses the device's default locale. That locale decides the language of the
        // country names it returns, which the search then compares with the picked country.
        geocoder = new Geocoder(this, Locale.getDefault());

        hint = findViewById(R.id.hint);
        editText = findViewById(R.id.villageNameET);
        // The field starts disabled and is enabled only in the country picker's item listener, so
        // a village name can be typed only after a country is chosen.
        editText.setEnabled(false);
        editText.setOnClickListener(v -> {
            if (!editText.isEnabled())
                Toast.makeText(Activity_WorldwideSearch.this, getResources().getString(R.string.plz_enter_country_name), Toast.LENGTH_SHORT).show();
            else
                editText.setSelected(true);
        });
        AutoCompleteTextView autoCompleteTextView = findViewById(R.id.select_country_tv);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.select_dialog_item, Data_Values.getCountries());
        // The widget treats a threshold of zero or less as one, so suggestions appear after the
        // first typed character.
        autoCompleteTextView.setThreshold(0);
        autoCompleteTextView.setAdapter(adapter);
        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            // The country is first taken from the full country list by the clicked position. It is
            // then replaced by the field's text when `Supporter.compare` rejects the pair, so the
            // field's text wins whenever the two are judged different.
            country = Data_Values.getCountries().get(position);
            final String str = autoCompleteTextView.getText().toString();
            if (!Supporter.compare(str, country)) {
                country = str;
            }
            // Hides the keyboard and unlocks the village field, so the next step is typing a name.
            Data_Values.hideKeyboard(this);
            editText.setEnabled(true);
            editText.setSelected(true);
        });
        findViewById(R.id.search_btn).setOnClickListener(this);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                Data_Values.hideKeyboard(this);
                if (editText.getText() != null) {
                    final String villageName = editText.getText().toString();
                    // Empty text starts no lookup, so the progress bar is shown only for a name.
                    if (!villageName.isEmpty()) findViewById(R.id.progressBar_ll).setVisibility(View.VISIBLE);
                    // `getFromLocationName` can block on network I/O, so it runs on AsyncTask's
                    // shared background executor. Every view change is posted back with
                    // `runOnUiThread`.
                    AsyncTask.execute(() -> {
                        if (!villageName.isEmpty()) {
                            try {
                                Log.i("2106", villageName);
                                // A limit of 1 returns at most one candidate, so only the best
                                // match decides success or failure.
                                List<Address> addresses = geocoder.getFromLocationName(villageName, 1);
                                // An empty result list gives no address, which goes to the
                                // not-found branch below.
                                final Address address = addresses.isEmpty() ? null : addresses.get(0);
                                Log.i("21061", String.valueOf(address));
                                // The match must carry both coordinates and a country accepted by
                                // `Supporter.compare`. For example, if India was picked but the
                                // match lies in Nepal, control goes to the else branch, and the
                                // hint reads " <name> is in Nepal" followed by an emoji.
                                if (address != null && address.hasLatitude() && address.hasLongitude()
                                        && Supporter.compare(address.getCountryName(), country)) {
                                    runOnUiThread(() -> {
                                        if (!villageName.isEmpty()) {
                                            findViewById(R.id.progressBar_ll).setVisibility(View.GONE);
                                            // Only the typed name is passed on, not the geocoded
                                            // coordinates, so the results screen works from the
                                            // name alone.
                                            startActivity(new Intent(getApplicationContext(), Activity_SearchRes.class)
                                                    .putExtra("village", villageName));
                                        }

                                    });
                                } else
                                    runOnUiThread(() -> {
                                        findViewById(R.id.progressBar_ll).setVisibility(View.GONE);
                                        Toast.makeText(Activity_WorldwideSearch.this, getResources().getString(R.string.no_village), Toast.LENGTH_SHORT).show();
                                        // The hint appears only when some address came back.
                                        // Tapping it opens the same results screen as a successful
                                        // match, which lets the user accept a match from another
                                        // country.
                                        if (address != null) {
                                            hint.setText(String.format(" %s is in %s \uD83E\uDD14", villageName, address.getCountryName()));
                                            hint.setVisibility(View.VISIBLE);
                                            hint.setOnClickListener(view -> {
                                                if (!villageName.isEmpty()) {
                                                    findViewById(R.id.progressBar_ll).setVisibility(View.GONE);
                                                    startActivity(new Intent(getApplicationContext(), Activity_SearchRes.class)
                                                            .putExtra("village", villageName));
                                                }
                                            });
                                        }
                                    });
                            } catch (Exception e) {
                                // Any exception from the lookup or the comparison ends here: it
                                // hides the progress bar and shows the check-internet message.
                                e.printStackTrace();
                                runOnUiThread(() -> {
                                    findViewById(R.id.progressBar_ll).setVisibility(View.GONE);
                                    Toast.makeText(Activity_WorldwideSearch.this, getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                                });
                            }
                        }
                    });
                }
                break;
        }
    }


}
