/*
 * Makes a click on the close control run the owner's backAction, so closing and going back share
 * one path.
 */
package com.rentatix.rentatix.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final TakePictureView2 owner;

    CloseClickListener(TakePictureView2 view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View view) {
        this.owner.backAction.run();
    }
}
