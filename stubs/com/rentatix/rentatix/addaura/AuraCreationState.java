/*
 * Stand-in for the AR SDK's aura creation state (the real SDK is not rebuilt here).
 */
package com.rentatix.rentatix.addaura;

public class AuraCreationState {
    private static final AuraCreationState instance = new AuraCreationState();
    private boolean anywhere = true;

    public static AuraCreationState getInstance() {
        return instance;
    }

    public void setAnywhere(boolean anywhere) {
        this.anywhere = anywhere;
    }
}
