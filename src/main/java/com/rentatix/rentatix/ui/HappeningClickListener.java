/*
 * Switches the owner to Happening mode only when DataManager's location provider reports a
 * location. Otherwise the slider and text stay as they were, and TakePictureView2 is asked to show
 * the no-location dialog, whose OK then returns to Anywhere.
 */
package com.rentatix.rentatix.ui;

import android.view.View;

import com.rentatix.rentatix.R;
import com.rentatix.rentatix.application.DataManager;

/**
 * Chooses a Happening aura (type slider at 47 and its info text), which needs a location; without
 * one the no-location dialog shows instead.
 */
final class HappeningClickListener implements View.OnClickListener {
    final TakePictureView2 owner;

    HappeningClickListener(TakePictureView2 view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View view) {
        if (DataManager.getInstance().getLocationProvider().isLocationAvailable()) {
            this.owner.typeSlider.setProgress(47);
            this.owner.infoText.setText(R.string.rentatix_HappeningCreationInfo);
        } else {
            TakePictureView2.showNoLocationDialog(this.owner);
        }
    }
}
