package com.galmera.modicustomer;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;

/**
 * Part of the phone: the device's geocoder answers with the addresses of where the phone is, set
 * by the host (Robolectric's own geocoder keeps its answers per instance, out of the host's reach).
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    public static List<Address> addresses = Collections.emptyList();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return addresses;
    }
}
