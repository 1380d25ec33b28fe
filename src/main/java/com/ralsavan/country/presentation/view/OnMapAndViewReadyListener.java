/*
 * Joins two asynchronous signals, the GoogleMap delivered by getMapAsync and the first global
 * layout of the fragment's view, and calls the caller's onMapReady once both have arrived, in
 * either order. Each signal sets its own flag and then checks both flags. The map is stored so
 * that whichever signal comes second can hand it on.
 */
package com.ralsavan.country.presentation.view;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * 地图和地图控件都准备好（地图已加载且控件已完成布局）后才回调onMapReady
 */
public class OnMapAndViewReadyListener implements ViewTreeObserver.OnGlobalLayoutListener, OnMapReadyCallback {

    public interface OnGlobalLayoutAndMapReadyListener {
        void onMapReady(GoogleMap googleMap);
    }

    private final SupportMapFragment mapFragment;
    private final View mapView;
    private final OnGlobalLayoutAndMapReadyListener devCallback;

    private boolean isViewReady;
    private boolean isMapReady;
    private GoogleMap googleMap;

    public OnMapAndViewReadyListener(SupportMapFragment mapFragment, OnGlobalLayoutAndMapReadyListener devCallback) {
        this.mapFragment = mapFragment;
        this.mapView = mapFragment.getView();
        this.devCallback = devCallback;
        registerListeners();
    }

    private void registerListeners() {
        // A view that already has a non-zero size counts as laid out at once. A null view or a
        // dead observer also counts as ready, so in those cases only the map is waited for.
        if (mapView != null && mapView.getWidth() != 0 && mapView.getHeight() != 0) {
            isViewReady = true;
        } else if (mapView != null && mapView.getViewTreeObserver().isAlive()) {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else {
            isViewReady = true;
        }
        // Requested only after the view state is settled, either as a flag or as a registered
        // listener.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        isMapReady = true;
        fireCallbackIfReady();
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes do not set the flag and fire the callback
        // again.
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        isViewReady = true;
        fireCallbackIfReady();
    }

    private void fireCallbackIfReady() {
        // Fires only when both flags are true, so whichever of the two callbacks arrives second
        // triggers it.
        if (isViewReady && isMapReady) {
            devCallback.onMapReady(googleMap);
        }
    }
}
