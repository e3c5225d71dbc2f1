package app.quiz.common;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaltedex.daily_current_gk.MonthsActivity;

/**
 * The bottom navigation's items share their ids with the options menu, so they lead to the same
 * places.
 */
public class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MonthsActivity activity;

    public BottomNavigationListener(MonthsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return activity.onOptionsItemSelected(item);
    }
}
