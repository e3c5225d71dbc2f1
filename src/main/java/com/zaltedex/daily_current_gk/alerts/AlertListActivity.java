/*
 * Lists every row of the alerts table from the bundled database, newest _id first, through
 * AlertCursorAdapter, with the shared options menu. Back and the up arrow both restart
 * MonthsActivity in a new task instead of returning to the previous screen.
 */
package com.zaltedex.daily_current_gk.alerts;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.alerts.ui.AlertCursorAdapter;
import app.db.DatabaseHelper;
import app.listeners.DbSettings;
import app.quiz.common.MenuActions;

import com.zaltedex.daily_current_gk.MonthsActivity;
import com.zaltedex.daily_current_gk.R;

/**
 * Lists the stored alerts, newest first; a row opens the alert, its delete button asks first.
 */
public class AlertListActivity extends AppCompatActivity {

    public void openHome() {
        Intent intent = new Intent(this, MonthsActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task before MonthsActivity starts, so back
        // from home does not reopen this list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        openHome();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.alertlist);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The cursor goes straight to the adapter, which reads its rows as list items are drawn.
        Cursor cursor = new DatabaseHelper(this, DbSettings.getDatabaseName()).openDatabase()
                .rawQuery("SELECT * FROM alerts ORDER BY _id DESC", null);
        ListView listView = findViewById(R.id.listView1);
        listView.setAdapter(new AlertCursorAdapter(this, R.layout.alertrow, cursor, 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow leads home, the same as back.
            openHome();
            return true;
        }
        // Other ids go to MenuActions first, then to the default handling when unhandled.
        return MenuActions.select(this, item.getItemId()) || super.onOptionsItemSelected(item);
    }
}
