// Stand-in for the old Places API's PlaceAutocompleteFragment
// (com.google.android.gms.location.places.ui, play-services-places, not served): a framework
// fragment showing a plain search field. Place suggestions come from Google's Places service,
// which is not reachable here, so no place is ever selected.
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.location.places.AutocompleteFilter;

public class PlaceAutocompleteFragment extends Fragment {
    private AutocompleteFilter filter;
    private PlaceSelectionListener placeSelectionListener;

    public PlaceAutocompleteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText searchInput = new EditText(inflater.getContext());
        searchInput.setSingleLine(true);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        return searchInput;
    }

    public void setFilter(AutocompleteFilter filter) {
        this.filter = filter;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.placeSelectionListener = listener;
    }
}
