// Stand-in for Google Play services' map (see README): the real map is rendered by Google Play
// services, which no host here has.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
