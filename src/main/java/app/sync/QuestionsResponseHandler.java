/*
 * Stores a JSON array of questions from the backend in the questions table inside one transaction,
 * then records the count on the service and shows a notification when rows were added. Each
 * element must carry id, question, opta, optb, optc, optd, ans, qudate and explanation, and every
 * stored row starts with status 0. Between the commit mark and the notification it also moves the
 * saved last-question markers forward.
 */
package app.sync;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.listeners.LastQuestionPrefs;

import com.android.volley.Response;

import com.zaltedex.daily_current_gk.service.MyService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the backend questions response and persists the rows locally.
 */
public class QuestionsResponseHandler implements Response.Listener<JSONArray> {

    public final MyService service;

    public QuestionsResponseHandler(MyService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONArray response) {
        SQLiteDatabase db = MyService.getDatabase(service);
        // No count until this batch is stored, so a failed batch announces nothing.
        MyService.setQuestionCount(service, 0);
        db.beginTransaction();
        Log.d(MyService.getTag(), response.toString());

        try {
            // An empty array stores nothing, leaves the count at 0 and logs "Nothing New".
            for (int index = 0; index < response.length(); index++) {
                JSONObject question = (JSONObject) response.get(index);

                // A missing key throws JSONException; the catch skips setTransactionSuccessful, so
                // endTransaction in finally rolls back every row already inserted from this batch.
                String questionId = question.getString("id");
                String questionText = question.getString("question");
                String optionA = question.getString("opta");
                String optionB = question.getString("optb");
                String optionC = question.getString("optc");
                String optionD = question.getString("optd");
                String answer = question.getString("ans");
                String date = question.getString("qudate");
                String explanation = question.getString("explanation");
                int status = 0;

                ContentValues values = new ContentValues();
                values.put("_id", questionId);
                values.put("question", questionText);
                values.put("opta", optionA);
                values.put("optb", optionB);
                values.put("optc", optionC);
                values.put("optd", optionD);
                values.put("ans", answer);
                values.put("status", status);
                values.put("explanation", explanation);
                values.put("qudate", date);

                // insertOrThrow raises SQLException when a row is rejected, such as a duplicate
                // _id; it is not caught here, so finally rolls the batch back and the exception
                // leaves onResponse before any notification.
                MyService.getDatabase(service).insertOrThrow("questions", null, values);
            }

            MyService.getDatabase(service).setTransactionSuccessful();
            // The count is the response length, set only once every row is stored.
            MyService.setQuestionCount(service, response.length());

            int previousLastQuestionId = LastQuestionPrefs.getLastQuestionIdNow(service.getBaseContext());

            // When getLastQuestionId reports a higher id than the stored "now" value, the old
            // value becomes the last id: stored 40 and database 52 give last 40, now 52.
            if (previousLastQuestionId < service.getLastQuestionId(MyService.getDatabase(service))) {
                LastQuestionPrefs.setLastQuestionId(previousLastQuestionId, service.getBaseContext());
                LastQuestionPrefs.setLastQuestionIdNow(service.getLastQuestionId(MyService.getDatabase(service)), service.getBaseContext());
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        } finally {
            if (MyService.getDatabase(service).inTransaction()) {
                MyService.getDatabase(service).endTransaction();
            }
        }

        // Any stored row makes the count positive; five inserted questions show a notification for
        // 5.
        if (MyService.getQuestionCount(service) > 0) {
            MyService.showNotification(service, Integer.valueOf(MyService.getQuestionCount(service)));
            Log.i(MyService.getTag(), "Show Notification!");
        } else {
            Log.i(MyService.getTag(), "Nothing New");
        }
    }
}
