/*
 * Runs when Delete is confirmed: it builds a new DatabaseHelper, which first copies the bundled
 * database if the file is absent, removes the alerts row with the given _id, then reports the
 * outcome in a toast and closes the dialog.
 */
package app.alerts.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.listeners.DbSettings;
import app.db.DatabaseHelper;

import com.zaltedex.daily_current_gk.alerts.AlertListActivity;

/**
 * Deletes a row after the user confirms.
 */
public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final AlertCursorAdapter adapter;
    public final int alertId;

    public ConfirmDeleteListener(AlertCursorAdapter adapter, int alertId) {
        this.adapter = adapter;
        this.alertId = alertId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DatabaseHelper dbHelper = new DatabaseHelper(AlertCursorAdapter.getContext(adapter), DbSettings.getDatabaseName());
        SQLiteDatabase db = dbHelper.openDatabase();
        // delete returns the number of rows removed, so 0 means no row had this id, for example
        // one already deleted, and leads to the ERROR toast.
        boolean deleted = db.delete("alerts", "_id=" + alertId, null) > 0;
        String toastMessage;
        if (deleted) {
            toastMessage = "DELETED";
            Toast.makeText(AlertCursorAdapter.getContext(adapter), toastMessage, Toast.LENGTH_SHORT).show();
            dialog.cancel();
            Intent intent = new Intent(AlertCursorAdapter.getContext(adapter), AlertListActivity.class);
            AlertCursorAdapter.getContext(adapter).startActivity(intent);
        } else {
            Toast.makeText(AlertCursorAdapter.getContext(adapter), "ERROR", Toast.LENGTH_SHORT).show();
            dialog.cancel();
        }
    }
}
