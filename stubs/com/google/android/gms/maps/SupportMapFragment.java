// Stand-in for Google Play services' map fragment (see README): its view is an empty frame that
// holds the info window, and it hands its map to each getMapAsync callback once it is attached.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        map = new GoogleMap(new FrameLayout(context));
        for (OnMapReadyCallback callback : pending) callback.onMapReady(map);
        pending.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return map.view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) pending.add(callback);
        else callback.onMapReady(map);
    }
}
