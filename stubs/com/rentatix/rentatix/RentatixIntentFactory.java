/*
 * Stand-in for the AR SDK's launcher. The real SDK is an AR engine with camera, tracker and server
 * and is not rebuilt here; this hands out the intent for the stand-in's RentatixActivity.
 */
package com.rentatix.rentatix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.rentatix.rentatix.exceptions.RentatixLaunchException;

public final class RentatixIntentFactory {

    private RentatixIntentFactory() {
    }

    /**
     * Returns the intent that opens the AR screen. A device without a camera cannot run it.
     */
    public static Intent getRentatixLaunchIntent(Context context, String appName, String appVersion)
            throws RentatixLaunchException {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            throw new RentatixLaunchException("This device has no camera");
        }
        Intent intent = new Intent(context, RentatixActivity.class);
        intent.putExtra("appName", appName);
        intent.putExtra("appVersion", appVersion);
        return intent;
    }
}
