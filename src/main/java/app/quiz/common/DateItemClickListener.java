/*
 * Handles taps in DateActivity's day list by starting QuestionlistActivity for that day, carrying
 * the activity's current month along.
 */
package app.quiz.common;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.zaltedex.daily_current_gk.DateActivity;
import com.zaltedex.daily_current_gk.QuestionlistActivity;

/**
 * Opens the questions of the tapped day; its qudate goes as "actg", the row as "positioncat".
 */
public class DateItemClickListener implements AdapterView.OnItemClickListener {

    public final DateActivity activity;

    public DateItemClickListener(DateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter returns its cursor already moved to the tapped row, so "qd" is read from
        // that row.
        Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(activity, QuestionlistActivity.class);
        intent.putExtra("actg", cursor.getString(cursor.getColumnIndex("qd")));
        intent.putExtra("month", activity.month);
        // QuestionlistActivity reads "positioncat" and sends it back to DateActivity when the user
        // leaves the list.
        intent.putExtra("positioncat", position);
        activity.startActivity(intent);
    }
}
