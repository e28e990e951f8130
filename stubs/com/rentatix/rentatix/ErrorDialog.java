/*
 * Stand-in for the AR SDK's error dialog (the real SDK is not rebuilt here): an AlertDialog with a
 * message, a title and an OK button.
 */
package com.rentatix.rentatix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ErrorDialog extends AlertDialog {

    public ErrorDialog(Context context, int messageId, int titleId, DialogInterface.OnClickListener okListener) {
        super(context);
        setMessage(context.getString(messageId));
        setTitle(titleId);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), okListener);
    }
}
