package app.quiz.common;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.zaltedex.daily_current_gk.NotificationClickActivity;

/**
 * Logs a failed update; the welcome screen stays, and its button leads home.
 */
public class LatestQuestionsErrorListener implements Response.ErrorListener {

    public final NotificationClickActivity activity;

    public LatestQuestionsErrorListener(NotificationClickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d(NotificationClickActivity.getTag(), "Error: " + error.getMessage());
    }
}
