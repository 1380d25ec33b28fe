// Stand-in for com.google.android.gms.location.places (not served by any registry): the filter type of a current-place request (the app passes null: all places).
package com.google.android.gms.location.places;

public final class PlaceFilter {
}
