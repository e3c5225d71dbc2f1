/*
 * Starts a fresh OneQuActivity for the following question, copying month, category position and
 * actg from the current screen so the next one stays in the same set.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zaltedex.daily_current_gk.OneQuActivity;

public class NextQuestionListener implements View.OnClickListener {
    public final OneQuActivity activity;

    public NextQuestionListener(OneQuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, OneQuActivity.class);
        // No upper bound is checked here; quno is just the current number plus one.
        intent.putExtra("quno", this.activity.questionNumber + 1);
        intent.putExtra("m", this.activity.actg);
        intent.putExtra("month", this.activity.month);
        intent.putExtra("positioncat", this.activity.categoryPosition);
        this.activity.startActivity(intent);
    }
}
