/*
 * On the dialog's button, dismisses the dialog, then runs a fresh AnywhereClickListener. The
 * slider goes back to 3 with the Anywhere text, whatever it had been moved to.
 */
package com.rentatix.rentatix.ui;

import android.content.DialogInterface;

/**
 * The no-location dialog's OK: closes it and goes back to Anywhere.
 */
final class NoLocationDialogListener implements DialogInterface.OnClickListener {
    final TakePictureView2 owner;

    NoLocationDialogListener(TakePictureView2 view) {
        this.owner = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new AnywhereClickListener(this.owner).onClick(this.owner.typeSlider);
    }
}
