/*
 * Messages serve only as a signal: their what code and data are ignored, and the restart runs on
 * the looper of the thread that created the handler.
 */
package app.quiz.common;

import android.os.Handler;
import android.os.Message;

import com.zaltedex.daily_current_gk.MonthsActivity;

/**
 * Restarts the month grid on any message it receives.
 */
public class MonthsHandler extends Handler {

    public final MonthsActivity activity;

    public MonthsHandler(MonthsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        MonthsActivity.restartActivity(activity);
    }
}
