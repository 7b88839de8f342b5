/*
 * Shows saved history rows in a vertical list. `getVillages` reads every row from the DAO on a
 * background thread, appends the rows to `villages` on the UI thread and refreshes the adapter.
 * The anonymous adapter and SaveHolder share that list. Tapping a row parses its stored coordinate
 * string and opens Activity_Map with the place name, latitude and longitude.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllBannerAds;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllIntertitial;
import com.sytetor.oneallvillagemaps.R;
import com.sytetor.oneallvillagemaps.model.db.History;
import com.sytetor.oneallvillagemaps.utils.Data_Values;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Activity_history extends AppCompatActivity {
    RecyclerView saveCycle;
    /**
     * This list backs both the adapter and the row click handler. It is changed only on the UI
     * thread, inside `getVillages`.
     */
    ArrayList<History> villages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_places);
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);
        AllBannerAds.Large_Banner(Activity_history.this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));

        saveCycle = findViewById(R.id.saveCycler);
        // Fixed size lets RecyclerView skip re-measuring itself when rows are added through
        // `notifyDataSetChanged`.
        saveCycle.setHasFixedSize(true);
        saveCycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        saveCycle.setAdapter(new RecyclerView.Adapter<SaveHolder>() {
            @NonNull
            @Override
            public SaveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SaveHolder(getLayoutInflater().inflate(R.layout.save_item, parent, false));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(@NonNull SaveHolder holder, int position) {
                History history = villages.get(position);
                // The pattern "###" has no grouping or fraction part, so a uid of 1234 shows as
                // "1234" and 7 shows as "7".
                holder.sNo.setText(new DecimalFormat("###").format(history.getUid()));
                holder.sTitle.setText(history.getInfo());
                holder.sOthers.setText(history.getTime());
            }

            @Override
            public int getItemCount() {
                return villages.size();
            }
        });
        // The load starts after the adapter is attached, so the notify call inside it finds an
        // adapter.
        getVillages();

    }

    private void getVillages() {
        // The database read runs off the UI thread. The list is filled and the adapter is
        // notified only on the UI thread.
        AsyncTask.execute(() -> {
            List<History> rows = Data_Values.getVillageDao().getAllHistory();
            runOnUiThread(() -> {
                villages.addAll(rows);
                // When the table is empty, no notify is sent and the list stays blank.
                if (villages.size() > 0) {
                    if (saveCycle != null && saveCycle.getAdapter() != null)
                        saveCycle.getAdapter().notifyDataSetChanged();
                }
            });
        });


    }

    private class SaveHolder extends RecyclerView.ViewHolder {
        TextView sNo, sTitle, sOthers;

        SaveHolder(@NonNull View itemView) {
            super(itemView);
            sNo = itemView.findViewById(R.id.sNo);
            sTitle = itemView.findViewById(R.id.sTitle);
            sOthers = itemView.findViewById(R.id.sOtherInfo);
            itemView.setOnClickListener(v -> {
                try {
                    // A layout position of -1, a row removed between bind and tap, or a coordinate
                    // string that fails to parse all throw here. The catch below swallows it, so
                    // the tap does nothing.
                    History history = villages.get(getLayoutPosition());
                    LatLng latLngFromString = Data_Values.getLatLngFromString(history.getLatLng());
                    startActivity(new Intent(getApplicationContext(), Activity_Map.class)
                            .putExtra("placeName", history.getVillageName())
                            .putExtra("lat", latLngFromString.latitude)
                            .putExtra("lng", latLngFromString.longitude));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
