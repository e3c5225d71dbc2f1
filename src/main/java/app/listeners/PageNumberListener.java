/*
 * Relaunches QuestionlistActivity at the page number given to the constructor, keeping actg, month
 * and category position of the current list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zaltedex.daily_current_gk.QuestionlistActivity;

public class PageNumberListener implements View.OnClickListener {
    public final QuestionlistActivity activity;
    public final int page;

    public PageNumberListener(QuestionlistActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity.getBaseContext(), QuestionlistActivity.class);
        i.putExtra("actg", this.activity.actg);
        i.putExtra("month", this.activity.month);
        // The page is fixed per instance, so each page-number view needs its own listener.
        i.putExtra("page", this.page);
        i.putExtra("positioncat", this.activity.categoryPosition);
        this.activity.startActivity(i);
    }
}
