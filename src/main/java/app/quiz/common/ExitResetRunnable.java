package app.quiz.common;

import com.zaltedex.daily_current_gk.MonthsActivity;

/**
 * Forgets the first back press, so the next one asks again instead of exiting.
 */
public class ExitResetRunnable implements Runnable {

    public final MonthsActivity activity;

    public ExitResetRunnable(MonthsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MonthsActivity.setExitPending(activity, false);
    }
}
