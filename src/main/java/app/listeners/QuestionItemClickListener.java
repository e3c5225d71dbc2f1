/*
 * Opens the tapped list row as a single question screen, keeping month, category position and actg
 * from the list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltedex.daily_current_gk.OneQuActivity;
import com.zaltedex.daily_current_gk.QuestionlistActivity;

public class QuestionItemClickListener implements AdapterView.OnItemClickListener {
    public final QuestionlistActivity activity;
    public final int page;

    public QuestionItemClickListener(QuestionlistActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent i = new Intent(this.activity, OneQuActivity.class);
        // quno is the page offset plus the 0-based row position. For example, page 20 and position
        // 3 give 23.
        i.putExtra("quno", this.page + position);
        i.putExtra("month", this.activity.month);
        i.putExtra("positioncat", this.activity.categoryPosition);
        i.putExtra("m", this.activity.actg);
        this.activity.startActivity(i);
    }
}
