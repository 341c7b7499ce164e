// Stand-in for the old Places API's AutocompleteFilter (com.google.android.gms.location.places,
// play-services-places, not served): the place type the autocomplete is limited to.
package com.google.android.gms.location.places;

public final class AutocompleteFilter {
    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public static final class Builder {
        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
