/*
 * Shows the districts of one state as a colored grid and opens the next screen for the tapped
 * district. onCreate reads the state name from the launching intent, loads that state's JSON
 * asset, parses it on a background thread and hands the names and codes to the adapter's lists on
 * the UI thread. The adapter reads those lists and the state name to label and decorate each cell.
 * Each holder's click passes the state and the tapped district on to Activity_Mand.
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

public class Activity_Distt extends AppCompatActivity {

    /**
     * Set once in onCreate from the "state" extra and read by the adapter and every click handler;
     * when it is null no asset is read and the grid stays empty.
     */
    String state;

    /**
     * onCreate attaches this adapter before any rows exist, and the background parse refreshes it
     * once the rows arrive.
     */
    public RecyclerView.Adapter<StateHolder> adapter = new RecyclerView.Adapter<StateHolder>() {
        @Override
        public StateHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new StateHolder(getLayoutInflater().inflate(R.layout.grid_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StateHolder holder, int position) {
            String item = districts.get(position);
            // Each label reads "name(code)"; a name with no entry in codeByName shows its code as
            // null.
            holder.stateName.setText(String.format("%s(%s)", item, codeByName.get(item)));

            // Every cell gets the same image, looked up from the state name lowercased with spaces
            // removed. state is non-null here, because rows only exist after a non-null state was
            // parsed.
            int drawable = Supporter.getDrawableByName(state.toLowerCase().replace(" ", ""), Activity_Distt.this);
            if (drawable != 898989 && drawable != 0)
                Glide.with(Activity_Distt.this).load(drawable).into(holder.stateImg);

            // count advances once per bind and wraps at the array length: with twelve gradients,
            // the thirteenth bind uses gradient_1 again. Rebinding a cell also advances it, so a
            // cell's color follows bind order rather than its row.
            count = count < drawables.length ? count : 0;

            holder.itemView.findViewById(R.id.card_grid).setBackgroundResource(drawables[count]);

            count++;
        }

        @Override
        public int getItemCount() {
            return districts.size();
        }
    };

    /**
     * Index of the next gradient in drawables; only the adapter reads and changes it.
     */
    int count = 0;

    int[] drawables = new int[]{R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3,
            R.drawable.gradient_4, R.drawable.gradient_5, R.drawable.gradient_6,
            R.drawable.gradient_7, R.drawable.gradient_8, R.drawable.gradient_9,
            R.drawable.gradient_10, R.drawable.gradient_11, R.drawable.gradient_12};

    /**
     * Row order of the grid. The adapter reads positions from this list, and the click handler
     * uses the same index to pick the district it passes on.
     */
    ArrayList<String> districts = new ArrayList<>();
    /**
     * Maps each district name to its code for the label; a repeated name keeps only the code of
     * its last row, while both rows stay in districts.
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

        RecyclerView stateList = findViewById(R.id.stateList);
        stateList.setHasFixedSize(true);
        stateList.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.spanCount)));
        stateList.setAdapter(adapter);

        if (state != null) {
            // The asset is named after the state, so a state "Kerala" reads "Kerala.json", and its
            // top-level object must hold an array under that same state name.
            String asset2JSON = Supporter.asset2JSON(state + ".json", this);
            // Empty content skips parsing, leaving the grid empty while the toast below still
            // shows.
            if (!asset2JSON.isEmpty()) {
                // The JSON is parsed off the main thread into local lists. The grid's lists take
                // every row on the UI thread, where the grid is then refreshed.
                AsyncTask.execute(() -> {
                    try {
                        JSONArray jsonArray = new JSONObject(asset2JSON).getJSONArray(state);
                        ArrayList<String> names = new ArrayList<>();
                        HashMap<String, String> codes = new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            names.add(jsonObject.getString("disName"));
                            codes.put(jsonObject.getString("disName"), jsonObject.getString("disCode"));
                        }
                        runOnUiThread(() -> {
                            districts.addAll(names);
                            codeByName.putAll(codes);
                            adapter.notifyDataSetChanged();
                        });
                    } catch (Exception e) {
                        // A failure partway through discards the local lists, so the grid receives
                        // none of the rows.
                        e.printStackTrace();
                    }
                });
            }
        }
        // The prompt shows at once, whether or not any districts load.
        Toast.makeText(this, getResources().getString(R.string.sel_dist), Toast.LENGTH_SHORT).show();

    }

    /**
     * Holds one grid cell; as an inner class it reads the activity's state and districts when the
     * cell is tapped.
     */
    private class StateHolder extends RecyclerView.ViewHolder {
        ImageView stateImg;
        TextView stateName;

        StateHolder(@NonNull View itemView) {
            super(itemView);
            stateImg = itemView.findViewById(R.id.stateImg);
            stateName = itemView.findViewById(R.id.stateName);

            // getLayoutPosition is read at tap time, so the district sent matches the cell's
            // current row.
            itemView.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(),
                    Activity_Mand.class)
                    .putExtra("state", state)
                    .putExtra("district", districts.get(getLayoutPosition()))));
        }
    }

}
