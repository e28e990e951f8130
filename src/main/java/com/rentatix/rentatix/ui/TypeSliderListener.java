/*
 * Acts only when the user lets go of the type slider. Progress below 25 runs the Anywhere
 * listener, and 25 or more runs the Happening one. For example, a release at 30 gives 47, or the
 * no-location dialog when there is no location.
 */
package com.rentatix.rentatix.ui;

import android.widget.SeekBar;

/**
 * On release the type slider snaps to the nearer end: Anywhere or Happening.
 */
final class TypeSliderListener implements SeekBar.OnSeekBarChangeListener {
    final TakePictureView2 owner;

    TypeSliderListener(TakePictureView2 view) {
        this.owner = view;
    }

    /**
     * Movement during the drag is ignored; only the release position decides.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getProgress() < 25) {
            new AnywhereClickListener(this.owner).onClick(seekBar);
        } else {
            new HappeningClickListener(this.owner).onClick(seekBar);
        }
    }
}
