/*
 * Starts OneQuActivity for the question before the current one, keeping month, category position
 * and actg. Unlike the forward listener, it replaces the whole task.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.zaltedex.daily_current_gk.OneQuActivity;

public class PreviousQuestionListener implements View.OnClickListener {
    public final OneQuActivity activity;

    public PreviousQuestionListener(OneQuActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, OneQuActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task before starting, so Back does
        // not return to earlier screens. NO_ANIMATION suppresses the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // No lower bound is checked here; from question 1 this passes 0.
        intent.putExtra("quno", this.activity.questionNumber - 1);
        intent.putExtra("month", this.activity.month);
        intent.putExtra("positioncat", this.activity.categoryPosition);
        intent.putExtra("m", this.activity.actg);
        this.activity.startActivity(intent);
    }
}
