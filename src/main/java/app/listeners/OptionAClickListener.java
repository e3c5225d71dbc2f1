/*
 * Starts AnswerActivity with "a" as the chosen answer, passing the current question number, month,
 * category position and actg so the answer screen can find the same question.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zaltedex.daily_current_gk.AnswerActivity;
import com.zaltedex.daily_current_gk.OneQuActivity;

public class OptionAClickListener implements View.OnClickListener {
    public final OneQuActivity activity;

    public OptionAClickListener(OneQuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity.getBaseContext(), AnswerActivity.class);
        // Only this letter differs among the four option listeners.
        i.putExtra("yourans", "a");
        i.putExtra("quno", activity.questionNumber);
        i.putExtra("month", activity.month);
        i.putExtra("positioncat", activity.categoryPosition);
        i.putExtra("m", activity.actg);
        activity.startActivity(i);
    }
}
