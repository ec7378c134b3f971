// Stand-in for Google Maps, which no registry here serves: a plain view with a solid placeholder
// and the markers as dots, no tiles.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
