/*
 * Click handler on AnswerActivity that moves to OneQuActivity one question later. It forwards the
 * day, month and category position so that screen keeps the same context.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.zaltedex.daily_current_gk.AnswerActivity;
import com.zaltedex.daily_current_gk.OneQuActivity;

/**
 * Opens the next question of the day.
 */
public class NextListener implements View.OnClickListener {

    public final AnswerActivity activity;

    public NextListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OneQuActivity.class);
        // quno counts from 0 at the day's newest question, so +1 moves to an older one.
        intent.putExtra("quno", activity.qunumber + 1);
        intent.putExtra("m", activity.actg);
        intent.putExtra("month", activity.monthname);
        intent.putExtra("positioncat", activity.positioncat);
        activity.startActivity(intent);
    }
}
