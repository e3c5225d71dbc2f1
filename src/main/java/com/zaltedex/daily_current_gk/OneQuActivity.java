/*
 * Shows one question of a day from the bundled database and wires its option and navigation
 * buttons. onCreate reads the position, day, month and category position from the intent. It
 * fetches the row at that offset among the day's questions by descending _id and decodes the
 * question and four options into the views. The day's row count decides whether the next and
 * previous buttons appear. Back and the up arrow both rebuild the question list in a fresh task,
 * passing the position so the list opens on the right page.
 */
package com.zaltedex.daily_current_gk;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.db.DatabaseHelper;
import app.listeners.DbSettings;
import app.listeners.NextQuestionListener;
import app.listeners.OptionAClickListener;
import app.listeners.OptionBClickListener;
import app.listeners.OptionCClickListener;
import app.listeners.OptionDClickListener;
import app.listeners.PreviousQuestionListener;
import app.quiz.common.MenuActions;

import java.nio.charset.StandardCharsets;

/**
 * Shows question "quno" of the day "m" (counted from the newest, as AnswerActivity counts) with
 * its four options, and marks it read.
 */
public class OneQuActivity extends AppCompatActivity {

    public static final String databaseName = DbSettings.getDatabaseName();
    public SQLiteDatabase database;
    public int questionNumber;
    public String actg;
    public String month;
    public int categoryPosition;

    /**
     * Expects Base64 of UTF-8 HTML. Surrounding whitespace is trimmed before decoding, and
     * Html.fromHtml reduces the markup to plain text.
     */
    public static String decode(String text) {
        return Html.fromHtml(new String(Base64.decode(text.trim(), Base64.DEFAULT), StandardCharsets.UTF_8)).toString();
    }

    public void openQuestionList() {
        Intent intent = new Intent(this, QuestionlistActivity.class);
        intent.putExtra("actg", actg);
        intent.putExtra("month", month);
        intent.putExtra("positioncat", categoryPosition);
        // QuestionlistActivity derives its page from quno; for example quno 23 opens the page
        // starting at 20.
        intent.putExtra("quno", questionNumber);
        // NEW_TASK with CLEAR_TASK empties the current task, so back from the list does not return
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        openQuestionList();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.onequ);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // A missing extra gives 0, the day's newest question.
        questionNumber = intent.getIntExtra("quno", 0);
        actg = intent.getStringExtra("m");
        month = intent.getStringExtra("month");
        categoryPosition = intent.getIntExtra("positioncat", 0);
        getSupportActionBar().setTitle(actg + " GK");

        database = new DatabaseHelper(this, databaseName).openDatabase();
        String[] day = {String.valueOf(actg)};
        // OFFSET skips the questionNumber newest rows of that day. Example: quno 2 skips the two
        // highest ids and shows the third.
        Cursor cursor = database.rawQuery("SELECT * FROM questions WHERE qudate=? ORDER BY _id DESC LIMIT 1 OFFSET ?",
                new String[]{day[0], String.valueOf(questionNumber)});
        int[] views = {R.id.newq, R.id.button3, R.id.button4, R.id.button5, R.id.button6};
        if (cursor.moveToFirst()) {
            // Relies on columns 1 to 5 being the question and options a to d, in the same order as
            // views. Only the question gets the 1-based number prefix, so quno 4 shows "5. …".
            for (int column = 1; column <= 5; column++) {
                String text = decode(cursor.getString(column));
                ((TextView) findViewById(views[column - 1])).setText(column == 1 ? (questionNumber + 1) + ". " + text : text);
            }
            // Column 0 is taken as the row's _id, and the row is marked read only when one was
            // found.
            database.execSQL("UPDATE questions SET status = 1 WHERE _id = ?", new Object[]{cursor.getInt(0)});
        }
        cursor.close();

        findViewById(R.id.button3).setOnClickListener(new OptionAClickListener(this));
        findViewById(R.id.button4).setOnClickListener(new OptionBClickListener(this));
        findViewById(R.id.button5).setOnClickListener(new OptionCClickListener(this));
        findViewById(R.id.button6).setOnClickListener(new OptionDClickListener(this));

        long count = DatabaseUtils.queryNumEntries(database, "questions", "qudate=?", day);
        ImageButton next = findViewById(R.id.btnnext);
        next.setOnClickListener(new NextQuestionListener(this));
        // Example: with 12 questions, quno 11 hides next and quno 0 hides previous. With 0
        // questions, 0 >= -1 hides next as well.
        next.setVisibility(questionNumber >= count - 1 ? View.GONE : View.VISIBLE);
        ImageButton previous = findViewById(R.id.buttonback);
        previous.setOnClickListener(new PreviousQuestionListener(this));
        previous.setVisibility(questionNumber <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves exactly like back.
            openQuestionList();
            return true;
        }
        return MenuActions.select(this, item.getItemId()) || super.onOptionsItemSelected(item);
    }
}
