/*
 * Holds one nearby place, and its natural order puts the highest likelihood first, so sorting a
 * list of these places the most likely one at index 0. Only the name, address and coordinates have
 * getters. The phone number and likelihood can be read back only through toString, and the
 * likelihood is also read inside compareTo.
 */
package com.right.oa.im.implaces;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

/**
 * 附近的一个地点：名称、地址、电话、可能性和坐标；按可能性从高到低排序
 */
public class PoiInfo implements Comparable<PoiInfo> {

    private String name;
    private String address;
    private String phoneNumber;
    private float likelihood;
    private LatLng latLng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setLikelihood(float likelihood) {
        this.likelihood = likelihood;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    public int compareTo(@NonNull PoiInfo other) {
        // The arguments are swapped to get descending order. With this at 0.8 and other at 0.3,
        // Float.compare(0.3, 0.8) returns -1, so the 0.8 place sorts first.
        return Float.compare(other.likelihood, likelihood);
    }

    @Override
    public String toString() {
        return "PoiInfo{name=" + name + ", address=" + address + ", phoneNumber=" + phoneNumber
                + ", likelihood=" + likelihood + ", latLng=" + latLng + "}";
    }
}
