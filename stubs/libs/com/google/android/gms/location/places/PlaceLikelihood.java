// Stand-in for com.google.android.gms.location.places (not served by any registry): a place with the likelihood that the device is there.
package com.google.android.gms.location.places;

public class PlaceLikelihood {

    private final Place mPlace;
    private final float mLikelihood;

    public PlaceLikelihood(Place place, float likelihood) {
        this.mPlace = place;
        this.mLikelihood = likelihood;
    }

    public Place getPlace() {
        return mPlace;
    }

    /** 0 到 1 */
    public float getLikelihood() {
        return mLikelihood;
    }
}
