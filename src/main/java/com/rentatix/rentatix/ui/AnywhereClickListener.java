/*
 * Puts the owning take-picture view into Anywhere mode on every click. It sets the type slider to
 * 3 first, then shows the Anywhere info text.
 */
package com.rentatix.rentatix.ui;

import android.view.View;

import com.rentatix.rentatix.R;

/**
 * Chooses an Anywhere aura: type slider at 3 and its info text.
 */
final class AnywhereClickListener implements View.OnClickListener {
    final TakePictureView2 owner;

    AnywhereClickListener(TakePictureView2 view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View view) {
        this.owner.typeSlider.setProgress(3);
        this.owner.infoText.setText(R.string.rentatix_AnywhereCreationInfo);
    }
}
