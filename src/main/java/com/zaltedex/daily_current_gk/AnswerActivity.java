/*
 * Shows one quiz question for a date key with its four options. It marks the option the user
 * picked as wrong when it differs from the stored answer, ticks the correct option and reveals a
 * real explanation. Intent extras supply the question offset, date key, month, category position
 * and chosen letter; the row comes from the local SQLite questions table, and its Base64 text is
 * decoded as UTF-8 and shown as HTML. A count query hides next on the last question and back on
 * the first. Back and up reopen QuestionlistActivity as a new task.
 */
package com.zaltedex.daily_current_gk;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.common.ConnectionDetector;
import app.quiz.listeners.BackListener;
import app.listeners.DbSettings;
import app.quiz.listeners.NextListener;
import app.quiz.listeners.ReportListener;
import app.quiz.listeners.ShareListener;
import app.db.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.UnsupportedEncodingException;

public class AnswerActivity extends AppCompatActivity {

    /**
     * Read once when the class loads and shared by every instance.
     */
    public static final String databaseName = DbSettings.getDatabaseName();
    public SQLiteDatabase database;
    /**
     * Set in onCreate from the connection check; it decides both whether the ad container is
     * visible and whether an ad view is created.
     */
    public Boolean showAds = false;
    public AdView adView;
    public ConnectionDetector connectionDetector;
    public String monthname;
    /**
     * Zero-based offset of the shown question within its date, as ordered by the query in
     * onCreate; it is displayed as qunumber + 1.
     */
    public int qunumber;
    /**
     * Date key matched against the qudate column in every query.
     */
    public String actg;
    /**
     * Letter the user picked (a to d), compared with answer to decide which marks to draw.
     */
    public String select;
    public int positioncat;
    /**
     * The fields from _id to explain hold columns of the current row; once onCreate finishes, the
     * text fields hold the decoded text rather than the stored Base64.
     */
    public int _id;
    public String question;
    public String optiona;
    public String optionb;
    public String optionc;
    public String optiond;
    public String answer;
    public String explain;
    /**
     * Static entry point that takes the activity explicitly and forwards to its sendReport.
     */
    public static void reportQuestion(AnswerActivity answerActivity, int questionNumber) {

        answerActivity.sendReport(questionNumber);
    }
    /**
     * Uses the same email chooser as sendFeedback, but the body carries the question number so the
     * report names the question it is about.
     */
    public final void sendReport(int questionNumber){
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{getString(R.string.email)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                getString(R.string.report));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                "Question Number is "+questionNumber);
        try {
            startActivity(Intent.createChooser(emailIntent,
                    "Report Question"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(AnswerActivity.this,
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
    public void openAboutActivity() {
        final Intent myIntent = new Intent(this, AboutActivity.class);
        startActivity(myIntent);
    }

    public void openMarketApps() {
        Intent marketintent = new Intent(Intent.ACTION_VIEW);
        marketintent.setData(Uri.parse("market://search?q=pub:example_publisher"));
        try {
            startActivity(marketintent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no app stores installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the date key under the extra name actg (onCreate reads it from m), along with the
     * category position, question offset and month. The NEW_TASK and CLEAR_TASK flags make the
     * list screen the only one on the stack.
     */
    @SuppressLint("InlinedApi")
    public void openQuestionList() {
        final Intent myIntent = new Intent(this, QuestionlistActivity.class);
        myIntent.putExtra("actg", actg);
        myIntent.putExtra("positioncat", positioncat);
        myIntent.putExtra("quno", qunumber);
        myIntent.putExtra("month", monthname);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(myIntent);
    }

    @Override
    public void onBackPressed() {
        // Back leads to the question list rather than to the previous screen in the stack.
        openQuestionList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.onenew);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        connectionDetector = new ConnectionDetector(this.getApplicationContext());
        // Connectivity is checked only here, so showAds keeps this value for the life of the
        // activity.
        showAds = connectionDetector.isConnected();
        LinearLayout layout = findViewById(R.id.adnew);

        // showAds toggles the container's visibility; the ad view below is created and loaded only
        // when it is true.
        if (showAds) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }

        /*
         * Ads Start
         */
        if (showAds) {
            // Create the AdView in code and load a request.
            adView = new AdView(this);
            // SMART_BANNER adapts its width to the screen and its height to the device.
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));

            // Same adnew container whose visibility was set above, so the ad appears only when
            // that container is visible.
            LinearLayout linearLayout = findViewById(R.id.adnew);
            linearLayout.addView(adView);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // Register the test device
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

            AdRequest adRequest = adRequestBuilder.build();

            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        }
        /*
         * Ads End
         */
        /******* Analytics Code Start *********/
        // Get tracker.
        Tracker t = GoogleAnalytics.getInstance(this)
                .newTracker(R.xml.tracker_config);

        // Build and send an Event.
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        // This fixed UX/click/submit event is sent every time onCreate runs, including recreation
        // after rotation.
        eventBuilder.setCategory("UX");
        eventBuilder.setAction("click");
        eventBuilder.setLabel("submit");
        t.send(eventBuilder.build());

        /******* Analytics Code End *********/

        String tag;
        String tag2;
        if (getIntent() != null) {
            final Bundle extra = getIntent().getExtras();
            // getInt returns 0 for a missing key, which shows the first question; getString
            // returns null for a missing key.
            qunumber = extra.getInt("quno");
            actg = extra.getString("m");
            monthname = extra.getString("month");
            positioncat = extra.getInt("positioncat");
            select = extra.getString("yourans");
            tag = AnswerActivity.class.toString();
            tag2 = "- Your answer is = "+select;
        } else {
            // Only qunumber is set here; actg, select and the other fields keep their defaults of
            // null or 0.
            qunumber = 5;
            tag = AnswerActivity.class.toString();
            tag2 = "- Using default data Answer Activity";
        }
        Log.i(tag, tag2);
        DatabaseHelper dbHelper = new DatabaseHelper(this,
                databaseName);
        database = dbHelper.openDatabase();
        // The title is column 9 of the first row for this date, shown with a " GK" suffix; for
        // example, "Title" becomes "Title GK".
        Cursor cu = database
                .rawQuery(
                        "select * from questions  where qudate =?",
                        new String[]{String.valueOf(actg)});
        cu.moveToFirst();
        String title = cu.getString(9);
        cu.close();
        toolbar.setTitle(title + " GK");

        // The toolbar is attached again after its title changes, so the support action bar shows
        // the new title.
        setSupportActionBar(toolbar);
        // Show the home (up) button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView q = findViewById(R.id.newq);
        TextView a = findViewById(R.id.button3);
        TextView b = findViewById(R.id.button4);
        TextView c = findViewById(R.id.button5);
        TextView d = findViewById(R.id.button6);

        final ImageButton btnshare = findViewById(R.id.buttonshare);
        LinearLayout explanation = findViewById(R.id.explanation);
        // The explanation panel starts hidden and is shown only for a real explanation inside the
        // loop.
        explanation.setVisibility(View.GONE);
        TextView exp = findViewById(R.id.tvexp);

        // Rows for the date are sorted by descending _id, and OFFSET qunumber with LIMIT 1 picks
        // at most one row. With _id values 10, 11 and 12, qunumber 0 selects 12 and qunumber 1
        // selects 11, so the loop below runs at most once.
        Cursor cursor = database.rawQuery("SELECT * FROM questions WHERE qudate=?"
                + " ORDER BY _id DESC LIMIT 1 OFFSET "
                + String.valueOf(qunumber), new String[]{String.valueOf(actg)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // One-based number shown before the question; an offset of 0 shows "1. ".
            int i = qunumber + 1;
            // Column layout used here: 0 id, 1 question, 2 to 5 options a to d, 6 answer letter, 8
            // explanation; column 7 is not read.
            _id = cursor.getInt(0);
            question = cursor.getString(1);
            optiona = cursor.getString(2);
            optionb = cursor.getString(3);
            optionc = cursor.getString(4);
            optiond = cursor.getString(5);
            answer = cursor.getString(6);
            explain = cursor.getString(8);
            // Only the explanation and the question are trimmed before decoding; the options are
            // decoded exactly as stored.
            explain = explain.trim();
            question = question.trim();

            // Question texts are stored Base64-encoded
            byte[] dataq = Base64.decode(question, Base64.DEFAULT);
            byte[] dataa = Base64.decode(optiona, Base64.DEFAULT);
            byte[] datab = Base64.decode(optionb, Base64.DEFAULT);
            byte[] datac = Base64.decode(optionc, Base64.DEFAULT);
            byte[] datad = Base64.decode(optiond, Base64.DEFAULT);
            byte[] datae = Base64.decode(explain, Base64.DEFAULT);

            // UTF-8 is a charset every Java platform must support, so this catch does not run in
            // practice; if it did, the remaining fields would keep their Base64 text.
            try {
                question = new String(dataq, "UTF-8");
                optiona = new String(dataa, "UTF-8");
                optionb = new String(datab, "UTF-8");
                optionc = new String(datac, "UTF-8");
                optiond = new String(datad, "UTF-8");
                explain = new String(datae, "UTF-8");

            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            q.setText(i + ". " + Html.fromHtml(question));
            a.setText(Html.fromHtml(optiona));
            b.setText(Html.fromHtml(optionb));
            c.setText(Html.fromHtml(optionc));
            d.setText(Html.fromHtml(optiond));

            // Placeholder values mean there is no explanation. The text is still set, but the
            // panel stays hidden from the earlier setVisibility(GONE).
            if (explain.equalsIgnoreCase("nothing")
                    || explain.equalsIgnoreCase("")
                    || explain.equalsIgnoreCase("null")
                    || explain.equalsIgnoreCase("0")
                    || explain.equalsIgnoreCase(" ")) {
                exp.setText(explain);
            } else {
                explanation.setVisibility(View.VISIBLE);
                exp.setText(Html.fromHtml(explain));
            }

            // The cross is drawn only on a wrong pick; a select value other than a to d draws no
            // cross.
            if (!answer.equals(select)) {

                if (select.equals("a")) {
                    a.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_wrong, 0);

                } else if (select.equals("b")) {
                    b.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_wrong, 0);
                } else if (select.equals("c")) {
                    c.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_wrong, 0);
                } else if (select.equals("d")) {
                    d.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_wrong, 0);
                }
            }
            // The correct option always gets the tick in the right-hand drawable slot. A correct
            // pick therefore shows only the tick, and a wrong pick shows a cross on the chosen
            // option and a tick on the stored answer.
            if (answer.equals("a")) {
                a.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_right, 0);
            } else if (answer.equals("b")) {
                b.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_right, 0);
            } else if (answer.equals("c")) {
                c.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_right, 0);
            } else if (answer.equals("d")) {
                d.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_right, 0);
            }

            // Moves past the single LIMIT 1 row, which ends the loop.
            cursor.moveToNext();

        }

        /*---- Share Button Code ----*/
        btnshare.setOnClickListener(new ShareListener(this));
        // The cursor is closed only after the loop has copied every column it needs into fields.
        cursor.close();

        /*------ Report question code ------------*/
        final ImageButton btnreport = findViewById(R.id.report);
        // Each button listener is given this activity so it can act on the current screen and its
        // fields.
        btnreport.setOnClickListener(new ReportListener(this));

        /***Buttons Code****/
        final ImageButton btnnext = findViewById(R.id.btnnext);
        btnnext.setOnClickListener(new NextListener(this));

        final ImageButton btnback = findViewById(R.id.buttonback);
        btnback.setOnClickListener(new BackListener(this));
        // Get the current month last item number
        Cursor cu1 = database
                .rawQuery(
                        "select count(*) from questions where qudate =?",
                        new String[]{String.valueOf(actg)});
        // count(*) always returns one row, so moveToFirst succeeds even when the date has no
        // questions.
        cu1.moveToFirst();
        int count = cu1.getInt(0);
        cu1.close();
        // The last offset is count - 1; with 10 questions, offset 9 hides next and offset 0 hides
        // back. The string comparisons act as integer equality here.
        String numberb4last = Integer.toString(count - 1);
        String num = Integer.toString(qunumber);
        if (num.equals(numberb4last)) {
            btnnext.setVisibility(View.GONE);
        }
        if (num.equals("0")) {
            btnback.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public void onDestroy() {
        // adView is assigned in onCreate only when ads show; the check covers the other cases.
        if (adView != null)
            adView.destroy();
        // Destroying the ad view before super releases it while the activity is still valid.
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow leads to the question list, the same as the back key.
                openQuestionList();
                return true;
            case R.id.apps:
                openMarketApps();
                return true;
            case R.id.about:
                openAboutActivity();
                return true;
            case R.id.contact:
                sendFeedback();
                return true;
            default:
                // Unhandled ids fall through to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onPause() {
        // Paused before super so the ad stops refreshing as the activity leaves the foreground.
        if (adView != null)
            adView.pause();
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resumed after super, the reverse of the order used in onPause.
        if (adView != null)
            adView.resume();
    }

    /**
     * The message/rfc822 type narrows the chooser to apps that handle email, and a device with no
     * handler gets a toast instead of an exception.
     */
    public void sendFeedback() {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{getString(R.string.email)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "Feedback from " + getString(R.string.app_name));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Please write your feedback here.......");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(AnswerActivity.this, "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }

    }

}
