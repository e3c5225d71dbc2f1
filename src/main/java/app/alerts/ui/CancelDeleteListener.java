/*
 * Closes the delete confirmation dialog when Cancel is pressed, leaving the alert row in place.
 */
package app.alerts.ui;

import android.content.DialogInterface;

/**
 * Dismisses the delete confirmation dialog.
 */
public class CancelDeleteListener implements DialogInterface.OnClickListener {

    public final AlertCursorAdapter adapter;

    public CancelDeleteListener(AlertCursorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
