/*
 * Shows a grid of states read from the bundled country.json, plus a search box that hands typed
 * text to Activity_SearchRes. onCreate sets up the ads and the grid, then parses the asset on a
 * background thread into local name and code collections. Those are copied into stateArray and
 * codeByName on the UI thread and the adapter, which reads both, is refreshed. Tapping a grid cell
 * stores the state through Supporter.setState and opens Activity_Distt for it. The autocomplete
 * list comes from Data_Values.getState and only sets the country field.
 */
package com.sytetor.oneallvillagemaps.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllBannerAds;
import com.sytetor.oneallvillagemaps.AdsFlowWise.AllIntertitial;
import com.sytetor.oneallvillagemaps.R;
import com.sytetor.oneallvillagemaps.model.Supporter;
import com.sytetor.oneallvillagemaps.utils.Data_Values;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_State extends AppCompatActivity implements View.OnClickListener {

     View searchBtn_state;
     EditText villageEt_state;
     AutoCompleteTextView autoCompleteTextView;
     String country;
    /**
     * The adapter is created at field initialization, but it reads stateArray, codeByName, count
     * and drawables only when binding, by which time onCreate has run and those fields exist.
     */
    public RecyclerView.Adapter<StateHolder> adapter = new RecyclerView.Adapter<StateHolder>() {

        @Override
        public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StateHolder(Activity_State.this.getLayoutInflater().inflate(R.layout.grid_item, parent, false));
        }

        @Override
        public void onBindViewHolder(StateHolder holder, int position) {

            String stateN = stateArray.get(position);
            // The bracketed value is the "stateCode" stored for this name in codeByName. A name
            // with no entry shows "null".
            holder.stateName.setText(String.format("%s(%s)", stateN,codeByName.get(stateN)));

            // The lookup key is the state name lowercased with spaces removed, so "Tamil Nadu"
            // becomes "tamilnadu". An image is loaded only when the result is not 898989.
            int drawableByName = Supporter.getDrawableByName(stateN.toLowerCase().replace(" ",""), Activity_State.this);
            if (drawableByName != 898989)
                Glide.with(Activity_State.this).load(drawableByName).into(holder.stateImg);

            // count wraps to 0 after the twelfth gradient, so cell backgrounds cycle through the
            // array in the order cells are bound, not by their position.
            count = count < drawables.length ? count : 0;
            holder.itemView.findViewById(R.id.card_grid).setBackgroundResource(drawables[count]);
            count++;

        }

        @Override
        public int getItemCount() {
            return stateArray.size();
        }

    };
    /**
     * Shared bind counter that picks the next background gradient in onBindViewHolder.
     */
    int count = 0;
    int[] drawables = {R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4, R.drawable.gradient_5, R.drawable.gradient_6, R.drawable.gradient_7, R.drawable.gradient_8, R.drawable.gradient_9, R.drawable.gradient_10, R.drawable.gradient_11, R.drawable.gradient_12};
    ArrayList<String> stateArray = new ArrayList<>();
    /**
     * Maps each state name to its "stateCode". For a name that appears twice, this map keeps the
     * last code read while stateArray holds the name twice.
     */
    HashMap<String, String> codeByName = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_main);

        AllIntertitial.loadAds(Activity_State.this);
        AllIntertitial.showAds(Activity_State.this);

         AllBannerAds.Small_Banner(this, findViewById(R.id.MainContainer), findViewById(R.id.img_square));

         AllBannerAds.Small_Banner(this, findViewById(R.id.ban));

        villageEt_state = findViewById(R.id.villageNameET_sm);
        searchBtn_state = findViewById(R.id.search_btn_sm);
        autoCompleteTextView = findViewById(R.id.select_country_tv);

        RecyclerView stateList = findViewById(R.id.stateList);
        stateList.setHasFixedSize(true);
        stateList.setLayoutManager(new GridLayoutManager(Activity_State.this, getResources().getInteger(R.integer.spanCount)));
        stateList.setAdapter(adapter);

        final String asset2JSON = Supporter.asset2JSON("country.json", Activity_State.this);
        // An empty asset string skips parsing and leaves the grid empty.
        if (!asset2JSON.isEmpty()) {
            // JSON parsing runs off the main thread into local lists, which the grid's lists take
            // on the UI thread. If an entry fails to parse, no states are handed to the grid.
            AsyncTask.execute(() -> {
                try {
                    JSONObject jsonObject = new JSONObject(asset2JSON);
                    JSONArray array = jsonObject.getJSONArray("country");
                    ArrayList<String> names = new ArrayList<>();
                    HashMap<String, String> codes = new HashMap<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject entry = array.getJSONObject(i);
                        names.add(entry.getString("stateName"));
                        codes.put(entry.getString("stateName"), entry.getString("stateCode"));
                    }
                    runOnUiThread(() -> {
                        stateArray.addAll(names);
                        codeByName.putAll(codes);
                        adapter.notifyDataSetChanged();
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }

        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(Activity_State.this, R.layout.select_dialog_item, Data_Values.getState());
        autoCompleteTextView.setThreshold(0);
        autoCompleteTextView.setAdapter(stateAdapter);
        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {

            // position indexes Data_Values.getState() directly.
            country = Data_Values.getState().get(position);
            String s = autoCompleteTextView.getText().toString();
            // If Supporter.compare finds the field text does not match the picked entry, the typed
            // text is kept as country instead.
            if (!Supporter.compare(s, country)) country = s;
            Data_Values.hideKeyboard(Activity_State.this);

        });

        searchBtn_state.setOnClickListener(Activity_State.this);
        Toast.makeText(Activity_State.this, getResources().getString(R.string.sel_state), Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn_sm:
                // The search reads the autocomplete field, not villageEt_state, and sends its text
                // as the "village" extra; empty text shows an error on the field instead.
                Editable text = autoCompleteTextView.getText();
                assert text != null;
                String s = text.toString();
                if (!s.isEmpty())
                    startActivity(new Intent(getApplicationContext(), Activity_SearchRes.class).putExtra("village", s));
                else
                    autoCompleteTextView.setError(getResources().getString(R.string.enter_vill_name));
                break;
            default:
                break;
        }
    }

    private class StateHolder extends RecyclerView.ViewHolder {
        ImageView stateImg;
        TextView stateName;

        StateHolder(View v) {
            super(v);
            stateImg = v.findViewById(R.id.stateImg);
            stateName = v.findViewById(R.id.stateName);

            v.setOnClickListener(v1 -> {

                // getLayoutPosition picks the tapped state. That state is both stored through
                // Supporter.setState and passed as the "state" extra to Activity_Distt.
                Supporter.setState(stateArray.get(getLayoutPosition()));

                startActivity(new Intent(getApplicationContext(), Activity_Distt.class).putExtra("state", stateArray.get(getLayoutPosition())));

            });

        }


    }

}
