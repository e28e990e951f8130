/*
 * Stand-in for the AR SDK interface Showable (the real SDK is not rebuilt here).
 */
package com.rentatix.rentatix.interfaces;

public interface Showable {
    void show();

    void hide();

    int getType();
}
