package app.quiz.listeners;

import android.view.View;

import com.zaltedex.daily_current_gk.AnswerActivity;

/**
 * Reports the shown question by email, naming its number.
 */
public class ReportListener implements View.OnClickListener {

    public final AnswerActivity activity;

    public ReportListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnswerActivity.reportQuestion(activity, activity._id);
    }
}
