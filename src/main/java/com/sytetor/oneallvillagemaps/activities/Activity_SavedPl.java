/*
 * Lists the villages stored through Data_Values' village DAO and opens a map for the one tapped.
 * onCreate shows the ads and builds a RecyclerView whose inline adapter reads the villages field.
 * It then calls getVillages, which loads all rows on a background thread and adds them to that
 * same list on the UI thread before refreshing the adapter. SaveHolder reads the list again on a
 * tap to find that row's stored coordinates, so the list and the shown rows must stay in the same
 * order.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllBannerAds;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllIntertitial;
import com.sytetor.oneallvillagemaps.R;
import com.sytetor.oneallvillagemaps.model.db.Village;
import com.sytetor.oneallvillagemaps.utils.Data_Values;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Activity_SavedPl extends AppCompatActivity {

    RecyclerView saveCycle;
    /**
     * Only getVillages fills this list, and the adapter and click handler read it. It stays empty
     * until the background query finishes, so the adapter reports zero items at first.
     */
    ArrayList<Village> villages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_places);
        AllIntertitial.loadAds(Activity_SavedPl.this);
        AllIntertitial.showAds(Activity_SavedPl.this);

       AllBannerAds.Large_Banner(this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));

        saveCycle = findViewById(R.id.saveCycler);
        saveCycle.setHasFixedSize(true);
        saveCycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        saveCycle.setAdapter(new RecyclerView.Adapter<SaveHolder>() {

            @Override
            public SaveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SaveHolder(Activity_SavedPl.this.getLayoutInflater().inflate(R.layout.save_item, parent, false));
            }

            @Override
            public void onBindViewHolder(SaveHolder holder, int position) {
                Village v = villages.get(position);
                // The "###" pattern prints the row id as a plain whole number with no grouping, so
                // an id of 12 shows as "12".
                holder.sNo.setText(new DecimalFormat("###").format(v.getUid()));
                holder.sTitle.setText(v.getVillageName());
                holder.sOthers.setText(v.getInfo());

            }

            @Override
            public int getItemCount() {
                return villages.size();
            }
        });

        getVillages();
    }

    private void getVillages() {
        AsyncTask.execute(() -> {
            // The database query runs off the main thread. The rows are added and the refresh is
            // posted back with runOnUiThread, because the adapter reads the list on the main thread.
            List<Village> rows = Data_Values.getVillageDao().getAll();
            runOnUiThread(() -> {
                villages.addAll(rows);
                // An empty result skips the refresh, since the adapter would still report zero
                // rows.
                if (villages.size() > 0)
                    if (saveCycle != null) {
                        if (saveCycle.getAdapter() != null)
                            saveCycle.getAdapter().notifyDataSetChanged();
                    }

            });
        });

    }

    private class SaveHolder extends RecyclerView.ViewHolder {
        TextView sNo, sTitle, sOthers;

        public SaveHolder(View itemView) {
            super(itemView);
            sNo = itemView.findViewById(R.id.sNo);
            sTitle = itemView.findViewById(R.id.sTitle);
            sOthers = itemView.findViewById(R.id.sOtherInfo);

            itemView.setOnClickListener(v -> {

                try {
                    // getLayoutPosition maps the tapped row back to its list entry, and
                    // Data_Values parses that entry's stored coordinate string. Any failure in
                    // parsing or in starting the map is caught and only printed, so the tap then
                    // does nothing.
                    Village village = villages.get(getLayoutPosition());
                    LatLng latLng = Data_Values.getLatLngFromString(village.getLatLng());
                    // Activity_Map receives the title as shown on screen under "placeName", and
                    // latitude and longitude as doubles under "lat" and "lng".
                    startActivity(new Intent(getApplicationContext(), Activity_Map.class).putExtra("placeName", sTitle.getText().toString()).putExtra("lat", latLng.latitude).putExtra("lng", latLng.longitude));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }
    }
}
