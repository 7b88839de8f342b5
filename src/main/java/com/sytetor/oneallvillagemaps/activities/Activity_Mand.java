/*
 * Lists the places of one district as a colored grid and opens the village screen for the tapped
 * one. onCreate takes the state and district from the intent, reads the district's JSON asset from
 * the district folder, parses names and codes in the background and gives them to the adapter's
 * lists on the UI thread. Each cell is labeled from those lists and shows the state's image. A tap
 * sends the state, the district, the chosen name and its row index to Activity_village.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.content.Intent;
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
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Mand extends AppCompatActivity {

    /**
     * Both come from the launching intent; district selects the asset, while state picks the cell
     * image and is passed on.
     */
    String state, district;

    public RecyclerView.Adapter<Activity_Mand.StateHolder> adapter = new RecyclerView.Adapter<Activity_Mand.StateHolder>() {
        @Override
        public Activity_Mand.StateHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new StateHolder(getLayoutInflater().inflate(R.layout.grid_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Activity_Mand.StateHolder holder, int position) {
            String item = mandals.get(position);
            // Labels read "name(code)", with null shown for a name missing from codeByName.
            holder.stateName.setText(String.format("%s(%s)", item, codeByName.get(item)));

            // Every cell shows the image found for the state name lowercased with spaces removed;
            // when the lookup returns 898989 or 0, nothing is loaded.
            int drawable = Supporter.getDrawableByName(state.toLowerCase().replace(" ", ""), Activity_Mand.this);
            if (drawable != 898989 && drawable != 0)
                Glide.with(Activity_Mand.this).load(drawable).into(holder.stateImg);

            // With eight gradients here, binds cycle gradient_1 through gradient_8 and the ninth
            // bind starts again at gradient_1. The index follows bind order, not the row position.
            count = count < drawables.length ? count : 0;

            holder.itemView.findViewById(R.id.card_grid).setBackgroundResource(drawables[count]);

            count++;
        }

        @Override
        public int getItemCount() {
            return mandals.size();
        }
    };

    /**
     * Index of the next gradient, shared across all binds.
     */
    int count = 0;

    int[] drawables = new int[]{R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3,
            R.drawable.gradient_4, R.drawable.gradient_5, R.drawable.gradient_6,
            R.drawable.gradient_7, R.drawable.gradient_8
    };

    /**
     * Grid row order; adapter positions and the click handler both index this list.
     */
    ArrayList<String> mandals = new ArrayList<>();
    /**
     * Name-to-code map for the labels; a repeated name keeps the code of its last row.
     */
    HashMap<String, String> codeByName = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_main);

        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        AllBannerAds.Small_Banner(this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));
        AllBannerAds.Small_Banner(this, findViewById(R.id.ban));

        state = getIntent().getStringExtra("state");
        district = getIntent().getStringExtra("district");

        RecyclerView stateList = findViewById(R.id.stateList);
        stateList.setHasFixedSize(true);
        stateList.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.spanCount)));
        stateList.setAdapter(adapter);

        if (district != null) {
            // Assets sit under a "district/" folder named by district, so a district "Pune" reads
            // "district/Pune.json", whose object must hold an array under the district name.
            String asset2JSON = Supporter.asset2JSON("district/" + district + ".json", this);
            // Empty content skips parsing, so the grid stays empty.
            if (!asset2JSON.isEmpty()) {
                // Parsing runs off the main thread into local lists. The grid's lists take all
                // rows on the UI thread, where the grid is then refreshed.
                AsyncTask.execute(() -> {
                    try {
                        JSONArray jsonArray = new JSONObject(asset2JSON).getJSONArray(district);
                        ArrayList<String> names = new ArrayList<>();
                        HashMap<String, String> codes = new HashMap<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Each row must supply cityName and cityCode; a row missing either
                            // makes getString throw into the catch below.
                            names.add(jsonObject.getString("cityName"));
                            codes.put(jsonObject.getString("cityName"), jsonObject.getString("cityCode"));
                        }

                        runOnUiThread(() -> {
                            mandals.addAll(names);
                            codeByName.putAll(codes);
                            adapter.notifyDataSetChanged();
                        });
                    } catch (Exception e) {
                        // If parsing fails partway, no rows are handed to the grid.
                        e.printStackTrace();
                    }
                });
            }
        }
        // The prompt shows at once, whether or not any rows load.
        Toast.makeText(this, getResources().getString(R.string.sel_mandal), Toast.LENGTH_SHORT).show();

    }

    /**
     * Holds one grid cell; when tapped it reads the activity's state, district and mandals.
     */
    private class StateHolder extends RecyclerView.ViewHolder {
        ImageView stateImg;
        TextView stateName;

        StateHolder(@NonNull View itemView) {
            super(itemView);
            stateImg = itemView.findViewById(R.id.stateImg);
            stateName = itemView.findViewById(R.id.stateName);

            // "pos" carries the tapped row index alongside the name, and both are taken from
            // getLayoutPosition at tap time.
            itemView.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(),
                    Activity_village.class)
                    .putExtra("state", state)
                    .putExtra("district", district)
                    .putExtra("mandal", mandals.get(getLayoutPosition()))
                    .putExtra("pos", getLayoutPosition())));
        }
    }


}
