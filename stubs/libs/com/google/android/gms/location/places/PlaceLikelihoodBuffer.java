// Stand-in for com.google.android.gms.location.places (not served by any registry): the iterable result of a current-place request.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlaceLikelihoodBuffer implements Result, Releasable, Iterable<PlaceLikelihood> {

    private final Status mStatus;
    private final List<PlaceLikelihood> mItems;

    public PlaceLikelihoodBuffer(Status status, List<PlaceLikelihood> items) {
        this.mStatus = status;
        this.mItems = new ArrayList<>(items);
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }

    @Override
    public Iterator<PlaceLikelihood> iterator() {
        return mItems.iterator();
    }

    /**
     * 释放后缓冲区为空。
     */
    @Override
    public void release() {
        mItems.clear();
    }
}
