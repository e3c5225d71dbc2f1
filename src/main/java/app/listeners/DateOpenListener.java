package app.listeners;

import android.content.Intent;

import com.zaltedex.daily_current_gk.DateActivity;
import com.zaltedex.daily_current_gk.QuestionlistActivity;

public class DateOpenListener extends c.c.b.a.a.b_2 {
    public final QuestionlistActivity activity;

    public DateOpenListener(QuestionlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        QuestionlistActivity.prepareForDateActivity(this.activity);
        Intent intent = new Intent(activity, DateActivity.class);
        activity.startActivity(intent);
    }
}
