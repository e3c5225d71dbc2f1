/*
 * Shows a paged list of one day's questions from the bundled database and puts an interstitial ad
 * on the way out. onCreate reads the intent and works out the page offset. It then queries at most
 * pageSize rows at that offset and builds previous, next and numbered page buttons whose listeners
 * get target offsets. Back and the up arrow both go through openDateList, which shows a loaded ad
 * first and otherwise starts DateActivity directly.
 */
package com.zaltedex.daily_current_gk;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.QuestionCursorAdapter;
import app.db.DatabaseHelper;
import app.listeners.DateOpenListener;
import app.listeners.DbSettings;
import app.listeners.PageButtonListener;
import app.listeners.PageNumberListener;
import app.listeners.QuestionItemClickListener;
import app.quiz.common.MenuActions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Lists the questions of one day (the "actg" extra, a qudate), newest first, one page at a time.
 * "page" is the offset of the page's first row; "quno" selects a row.
 */
public class QuestionlistActivity extends AppCompatActivity {

    public static final String databaseName = DbSettings.getDatabaseName();
    /**
     * Rows per page; offsets derived from quno are always multiples of this.
     */
    public static final int pageSize = 10;
    public SQLiteDatabase database;
    public InterstitialAd interstitialAd;
    public String actg;
    public String month;
    public int categoryPosition;
    public int page;

    /**
     * Loads a fresh interstitial once the shown one is closed, before the day list opens.
     */
    public static void prepareForDateActivity(QuestionlistActivity activity) {
        activity.loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_DEVICE_HASH");
        // Each call starts a new load; openDateList checks isLoaded before showing anything.
        interstitialAd.loadAd(builder.build());
    }

    // Shows a loaded interstitial first; its DateOpenListener opens the day list when it closes.
    public void openDateList() {
        // When an ad is shown, this method returns without starting DateActivity itself.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return;
        }
        Intent intent = new Intent(this, DateActivity.class);
        // Month and positioncat go back, so DateActivity opens on the same month.
        intent.putExtra("month", month);
        intent.putExtra("positioncat", categoryPosition);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        openDateList();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.questionlist);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
        interstitialAd.setAdListener(new DateOpenListener(this));
        // Loading starts before the list is built, giving the ad time to load before the user
        // leaves.
        loadInterstitialAd();

        Intent intent = getIntent();
        actg = intent.getStringExtra("actg");
        month = intent.getStringExtra("month");
        categoryPosition = intent.getIntExtra("positioncat", 0);
        int quno = intent.getIntExtra("quno", 0);
        // Without a "page" extra, the page is the one holding quno: integer division rounds down,
        // so quno 23 gives 23 / 10 * 10 = 20.
        page = intent.getIntExtra("page", quno / pageSize * pageSize);
        getSupportActionBar().setTitle("GK of " + actg);

        database = new DatabaseHelper(this, databaseName).openDatabase();
        String[] day = {String.valueOf(actg)};
        long total = DatabaseUtils.queryNumEntries(database, "questions", "qudate=?", day);
        // Selects rows page to page + 9 of the day, newest first.
        Cursor cursor = database.rawQuery("SELECT * FROM questions WHERE qudate=? ORDER BY _id DESC LIMIT ? OFFSET ?",
                new String[]{day[0], String.valueOf(pageSize), String.valueOf(page)});

        ListView listView = findViewById(R.id.listView1);
        listView.setAdapter(new QuestionCursorAdapter(this, R.layout.questionrow, cursor, 0));
        // Gets the page offset because list positions restart at 0 on every page.
        listView.setOnItemClickListener(new QuestionItemClickListener(this, page));
        // Row within this page. Example: quno 23 on page 20 selects row 3.
        listView.setSelection(quno - page);

        Button previous = findViewById(R.id.previouspage);
        previous.setOnClickListener(new PageButtonListener(this, page - pageSize));
        // INVISIBLE rather than GONE, so the hidden button keeps its space on the first page.
        previous.setVisibility(page > 0 ? View.VISIBLE : View.INVISIBLE);
        Button next = findViewById(R.id.nextpage);
        next.setOnClickListener(new PageButtonListener(this, page + pageSize));
        // Example: with 25 questions, page 20 gives 30 < 25, false, so next is hidden; page 10
        // gives 20 < 25, so next is shown.
        next.setVisibility(page + pageSize < total ? View.VISIBLE : View.INVISIBLE);

        LinearLayout pages = findViewById(R.id.pages);
        // One button per started block of pageSize. Example: 25 questions give offsets 0, 10 and
        // 20, labelled 1, 2 and 3; 0 questions give no buttons.
        for (int first = 0; first < total; first += pageSize) {
            Button pageButton = new Button(this);
            pageButton.setText(String.valueOf(first / pageSize + 1));
            // The current page's button is disabled, since it would reload the same offset.
            pageButton.setEnabled(first != page);
            pageButton.setOnClickListener(new PageNumberListener(this, first));
            pages.addView(pageButton);
        }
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
            openDateList();
            return true;
        }
        return MenuActions.select(this, item.getItemId()) || super.onOptionsItemSelected(item);
    }
}
