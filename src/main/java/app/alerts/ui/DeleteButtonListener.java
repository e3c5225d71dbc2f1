/*
 * Hands the row id captured at bind time to the adapter's confirmDelete, so nothing is deleted
 * until the user confirms in the dialog.
 */
package app.alerts.ui;

import android.view.View;

/**
 * Starts the delete confirmation dialog for a row.
 */
public class DeleteButtonListener implements View.OnClickListener {

    public final AlertCursorAdapter adapter;
    public final int alertId;

    public DeleteButtonListener(AlertCursorAdapter adapter, int alertId) {
        this.adapter = adapter;
        this.alertId = alertId;
    }

    @Override
    public void onClick(View v) {
        adapter.confirmDelete(alertId);
    }
}
