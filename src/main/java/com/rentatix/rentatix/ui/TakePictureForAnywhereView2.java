/*
 * A TakePictureView2 variant that overrides only hasLocation, always answering false. Both
 * constructors pass straight to the parent, so everything else behaves as in TakePictureView2.
 */
package com.rentatix.rentatix.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The take-picture view for an Anywhere aura.
 */
public class TakePictureForAnywhereView2 extends TakePictureView2 {

    public TakePictureForAnywhereView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TakePictureForAnywhereView2(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    // An Anywhere aura has no location.
    @Override
    protected boolean hasLocation() {
        return false;
    }
}
