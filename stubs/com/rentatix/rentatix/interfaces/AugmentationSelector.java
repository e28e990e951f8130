/*
 * Stand-in for the AR SDK interface AugmentationSelector (the real SDK is not rebuilt here).
 */
package com.rentatix.rentatix.interfaces;

public interface AugmentationSelector {
    void selectAugmentation(float x, float y);
}
