/*
 * Receives the JSON array of new questions fetched for NotificationClickActivity and inserts each
 * one as an unread row of the questions table. It then records how many arrived, moves the
 * last-question markers forward and opens the month grid. Inserts run in one transaction, and
 * count stays 0 unless the whole batch parsed, so a malformed item means no markers move and no
 * notification is sent.
 */
package app.quiz.common;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.listeners.LastQuestionPrefs;

import com.android.volley.Response;
import com.zaltedex.daily_current_gk.NotificationClickActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the questions that the update on demand brought, in one transaction, then opens the
 * month grid.
 */
public class LatestQuestionsResponseListener implements Response.Listener<JSONArray> {

    /** Columns filled from the field of the same name; _id comes from "id". */
    public static final String[] FIELDS = {"question", "opta", "optb", "optc", "optd", "ans", "explanation", "qudate"};

    public final NotificationClickActivity activity;

    public LatestQuestionsResponseListener(NotificationClickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        SQLiteDatabase db = NotificationClickActivity.getDatabase(activity);
        int count = 0;
        // Inside a transaction a JSONException discards every insert from this response, not just
        // the failing one.
        db.beginTransaction();
        try {
            for (int index = 0; index < response.length(); index++) {
                JSONObject question = response.getJSONObject(index);
                ContentValues values = new ContentValues();
                values.put("_id", question.getString("id"));
                for (String field : FIELDS) {
                    values.put(field, question.getString(field));
                }
                // Status 0 marks the question unread; OneQuActivity sets it to 1 when the question
                // is shown.
                values.put("status", 0);
                db.insertOrThrow("questions", null, values);
            }
            db.setTransactionSuccessful();
            // Set only after the loop completes. Example: 3 items with the second lacking "ans"
            // leave count at 0 and store nothing.
            count = response.length();
        } catch (JSONException exception) {
            Log.e(NotificationClickActivity.getTag(), "Bad question", exception);
        } finally {
            db.endTransaction();
        }
        NotificationClickActivity.setNotificationCount(activity, count);

        if (count > 0) {
            int previousLastQuestionId = LastQuestionPrefs.getLastQuestionIdNow(activity);
            int maxQuestionId = activity.getMaxQuestionId();
            // The markers move only when the stored maximum id passes the previous one. Example:
            // previous 40 and maximum 45 make the last id 40 and the current one 45.
            if (previousLastQuestionId < maxQuestionId) {
                LastQuestionPrefs.setLastQuestionId(previousLastQuestionId, activity);
                LastQuestionPrefs.setLastQuestionIdNow(maxQuestionId, activity);
            }
            NotificationClickActivity.notifyNewQuestions(activity, count);
        }
        // Also reached when count is 0, so a failed parse still leads to the month grid.
        activity.openMonths();
    }
}
