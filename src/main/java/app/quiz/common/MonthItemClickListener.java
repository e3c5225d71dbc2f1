/*
 * Handles taps in MonthsActivity's month grid by starting DateActivity for the tapped month.
 */
package app.quiz.common;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.zaltedex.daily_current_gk.DateActivity;
import com.zaltedex.daily_current_gk.MonthsActivity;

/**
 * Opens the day list of the tapped month, passing its YYYY-MM as the "month" extra.
 */
public class MonthItemClickListener implements AdapterView.OnItemClickListener {

    public final MonthsActivity activity;

    public MonthItemClickListener(MonthsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(activity, DateActivity.class);
        // The adapter hands back its cursor moved to the tapped row; that row's "qd" value is what
        // is sent on.
        intent.putExtra("month", cursor.getString(cursor.getColumnIndex("qd")));
        activity.startActivity(intent);
    }
}
