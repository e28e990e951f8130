/*
 * Stand-in for the AR SDK's location provider (the real SDK is not rebuilt here): asks Android's
 * LocationManager whether GPS or network location is on.
 */
package com.rentatix.rentatix.application;

import android.content.Context;
import android.location.LocationManager;

public class LocationProvider {
    private final LocationManager locationManager;

    public LocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isLocationAvailable() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
