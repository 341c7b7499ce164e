// Stand-in for the old Places API's Place (com.google.android.gms.location.places,
// play-services-places, not served): a place picked in the autocomplete.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();

    CharSequence getAddress();
}
