/*
 * Shows the villages of one mandal as a grid, read from the bundled asset
 * `district/<district>.json`. The asset is expected to hold a root object keyed by the district
 * name. That key holds an array, and the element at the `pos` index is an object mapping the
 * mandal name to an array of village strings. Parsing runs on a background thread, and the names
 * are added to `villages` on the UI thread before the adapter is notified. Each cell shows the
 * name, a state image when one is found, and a cycling gradient background. A tap opens a Google
 * Maps search for "village, district", or shows a toast when Maps is missing.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllBannerAds;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllIntertitial;
import com.sytetor.oneallvillagemaps.R;
import com.sytetor.oneallvillagemaps.model.Supporter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_village extends AppCompatActivity {
    /**
     * This adapter is created in a field initializer before `villages`, `state` and `count` are
     * declared. It reads those fields only when its methods run, after construction, so they are
     * already set.
     */
    public RecyclerView.Adapter<StateHolder> adapter = new RecyclerView.Adapter<StateHolder>() {
        @NonNull
        @Override
        public StateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StateHolder(getLayoutInflater().inflate(R.layout.grid_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StateHolder holder, int position) {
            String village = villages.get(position);
            holder.stateName.setText(String.format("%s ", village));

            // The image name comes from the state lowercased with spaces removed, e.g. "Andhra
            // Pradesh" becomes "andhrapradesh". Every cell therefore gets the same image, and
            // loading is skipped for the return values 898989 and 0.
            int drawable = Supporter.getDrawableByName(state.toLowerCase().replace(" ", ""), Activity_village.this);
            if (drawable != 898989 && drawable != 0)
                Glide.with(Activity_village.this).load(drawable).into(holder.stateImg);
            // cycle through the gradient backgrounds
            count = count < drawables.length ? count : 0;
            // `count` advances on every bind, not per position, so with eight gradients the
            // colours run 0..7 and wrap. A row that scrolls off and back can be rebound with a
            // different colour.
            holder.itemView.findViewById(R.id.card_grid).setBackgroundResource(drawables[count++]);
        }

        @Override
        public int getItemCount() {
            return villages.size();
        }
    };
    String district, state, mandal;
    int count = 0;
    int[] drawables = {
            R.drawable.gradient_1,
            R.drawable.gradient_2,
            R.drawable.gradient_3,
            R.drawable.gradient_4,
            R.drawable.gradient_5,
            R.drawable.gradient_6,
            R.drawable.gradient_7,
            R.drawable.gradient_8};
    /**
     * This index picks the mandal object inside the district's array. When the extra is missing it
     * defaults to 0, the first entry.
     */
    int position = 0;
    ArrayList<String> villages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_main);
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);
        AllBannerAds.Small_Banner(Activity_village.this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));
        AllBannerAds.Small_Banner(Activity_village.this, findViewById(R.id.ban));
        state = getIntent().getStringExtra("state");
        district = getIntent().getStringExtra("district");
        mandal = getIntent().getStringExtra("mandal");
        position = getIntent().getIntExtra("pos", 0);
        RecyclerView stateList = findViewById(R.id.stateList);
        stateList.setHasFixedSize(true);
        stateList.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.spanCount)));
        stateList.setAdapter(adapter);
        // Without a mandal extra nothing is loaded and the grid stays empty.
        if (mandal != null) {
            // The asset is read on the UI thread. An empty result skips parsing, leaving the grid
            // empty.
            final String asset2JSON = Supporter.asset2JSON("district/" + district + ".json", this);
            if (!asset2JSON.isEmpty()) {
                AsyncTask.execute(() -> {
                    try {
                        JSONObject root = new JSONObject(asset2JSON);
                        JSONArray mandals = root.getJSONArray(district);
                        // An index past the array's end, or a missing district or mandal key,
                        // throws a JSONException. The catch below only prints it, so the grid
                        // stays empty.
                        JSONObject mandalInfo = mandals.getJSONObject(position);
                        JSONArray jsonArray = mandalInfo.getJSONArray(mandal);
                        // Read into a local list; the grid's list takes it on the UI thread.
                        ArrayList<String> names = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            names.add(jsonArray.getString(i));
                        }
                        runOnUiThread(() -> {
                            // The list is changed only here on the UI thread, so the adapter never
                            // sees a half-filled list during a bind.
                            villages.addAll(names);
                            adapter.notifyDataSetChanged();
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            }
        }
    }

    private class StateHolder extends RecyclerView.ViewHolder {
        ImageView stateImg;
        TextView stateName;

        StateHolder(@NonNull View itemView) {
            super(itemView);
            stateImg = itemView.findViewById(R.id.stateImg);
            stateName = itemView.findViewById(R.id.stateName);
            itemView.setOnClickListener(v -> {
                try {
                    String location = villages.get(getLayoutPosition());
                    // The coordinates 0,0 in the geo URI carry no location, and `q` asks Maps to
                    // search the text. For example, village "X" in district "Y" searches "X, Y".
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + location + ", " + district));
                    // Pinning the package makes `resolveActivity` return null when Google Maps is
                    // not installed, which leads to the toast instead of another map app.
                    intent.setPackage("com.google.android.apps.maps");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(Activity_village.this, getResources().getString(R.string.maps_not_installed), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

    }
}
