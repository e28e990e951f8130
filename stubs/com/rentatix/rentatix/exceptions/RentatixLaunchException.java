/*
 * Stand-in for the AR SDK's launch error (the real SDK is not rebuilt here).
 */
package com.rentatix.rentatix.exceptions;

public class RentatixLaunchException extends Exception {

    public RentatixLaunchException(String message) {
        super(message);
    }
}
