/*
 * Reports a failed question request by logging the Volley error message under the service's tag.
 */
package app.sync;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import com.zaltedex.daily_current_gk.service.MyService;

/**
 * Logs any error while retrieving questions.
 */
public class QuestionsErrorHandler implements Response.ErrorListener {

    public final MyService service;

    public QuestionsErrorHandler(MyService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs; the stored question count and the notification are left untouched.
        VolleyLog.d(MyService.getTag(), "Error: " + error.getMessage());
    }
}
