/*
 * Opens the date screen once an ad is closed. It first calls QuestionlistActivity's static
 * prepareForDateActivity on the held activity, then starts DateActivity from that same activity.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import com.zaltedex.daily_current_gk.DateActivity;
import com.zaltedex.daily_current_gk.QuestionlistActivity;

public class DateOpenListener extends AdListener {
    public final QuestionlistActivity activity;

    public DateOpenListener(QuestionlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        QuestionlistActivity.prepareForDateActivity(this.activity);
        Intent intent = new Intent(activity, DateActivity.class);
        activity.startActivity(intent);
    }
}
