/*
 * Drives the browsing chain from the month grid through the day list, the question list and a
 * single question to its answer. All of it runs over questions that the @Before step writes to the
 * questions table through TestSupport. Each screen is built with Robolectric from the extras the
 * screen before it would send ("month", "actg", "m", "quno", "page"). Each click is checked by
 * taking the next started intent from the shadow application. The last-seen id in
 * LastQuestionPrefs, together with each row's status, decides which months, days and questions are
 * marked new. Menus, the double-back exit and the ad container's dependence on connectivity are
 * covered too.
 */
package com.zaltedex.daily_current_gk;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.listeners.LastQuestionPrefs;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaltedex.daily_current_gk.alerts.AlertListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.zaltedex.daily_current_gk.TestSupport.db;
import static com.zaltedex.daily_current_gk.TestSupport.nextStarted;
import static com.zaltedex.daily_current_gk.TestSupport.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * The day shared by all twelve November rows; the question list, the single-question screen
     * and the answer screen look rows up by it.
     */
    static final String DAY = "28-11-2026";

    @Before
    public void questions() {
        // 12 questions on one November day (7712 is read), 2 on a December day, all read.
        for (int id = 7701; id <= 7712; id++) {
            question(id, DAY, "a", id == 7712 ? 1 : 0);
        }
        question(7720, "01-12-2026", "b", 1);
        question(7721, "01-12-2026", "c", 1);
        // A last-seen id of 7705 falls inside the November range. That leaves 7706 to 7711 unread
        // and newer than it, which is what marks November and its day as new.
        LastQuestionPrefs.setLastQuestionId(7705, TestSupport.app());
    }

    /**
     * Takes alternating keys and values, so pairs must have an even length with each key before
     * its value.
     */
    static Intent extras(Class<?> screen, String... pairs) {
        Intent intent = new Intent(TestSupport.app(), screen);
        for (int i = 0; i < pairs.length; i += 2) {
            intent.putExtra(pairs[i], pairs[i + 1]);
        }
        return intent;
    }

    /**
     * Intent for the single-question screen on DAY. quno is the position in the day's newest-first
     * list, so 0 is 7712 and 1 is 7711.
     */
    static Intent oneQu(int quno) {
        return extras(OneQuActivity.class, "m", DAY, "month", "2026-11").putExtra("quno", quno);
    }

    /**
     * side indexes getCompoundDrawables as left 0, top 1, right 2, bottom 3. The month tiles use
     * the top icon and the answer buttons use the right one.
     */
    static Drawable drawable(TextView view, int side) {
        return view.getCompoundDrawables()[side];
    }

    /**
     * Robolectric's shadow records the resource id a drawable was built from, so tests can compare
     * it with R.drawable constants.
     */
    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Inflates a fresh row for the position, with no view to reuse.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void monthGridShowsNewestMonthFirstAndOpensItsDays() {
        MonthsActivity months = Robolectric.buildActivity(MonthsActivity.class).setup().get();
        GridView grid = months.findViewById(R.id.grid);
        // Two months have rows, so there are two tiles, with December at position 0.
        assertEquals(2, grid.getAdapter().getCount());
        View december = grid.getAdapter().getView(0, null, grid);
        assertEquals("December\n2026", ((TextView) december.findViewById(R.id.textCatnamenew)).getText().toString());
        assertEquals("2 Questions", ((TextView) december.findViewById(R.id.newcount)).getText().toString());
        // All read: icb; November has unread rows above the last seen id: iccd.
        assertEquals(R.drawable.icb, resId(drawable(december.findViewById(R.id.textCatnamenew), 1)));
        View november = grid.getAdapter().getView(1, null, grid);
        assertEquals(R.drawable.iccd, resId(drawable(november.findViewById(R.id.textCatnamenew), 1)));

        // Clicking the November tile at position 1 opens the day list with month "2026-11".
        grid.performItemClick(november, 1, 0);
        Intent days = nextStarted();
        assertEquals(DateActivity.class.getName(), days.getComponent().getClassName());
        assertEquals("2026-11", days.getStringExtra("month"));
    }

    @Test
    public void dayListMarksNewDaysAndOpensTheDayQuestions() {
        DateActivity dates = Robolectric.buildActivity(DateActivity.class, extras(DateActivity.class, "month", "2026-11")).setup().get();
        ListView list = dates.findViewById(R.id.listView1);
        // All twelve November rows share one day, so the day list has a single row counting 12
        // questions.
        assertEquals(1, list.getAdapter().getCount());
        View day = row(list, 0);
        assertEquals("GK of " + DAY, ((TextView) day.findViewById(R.id.catname)).getText().toString());
        assertEquals("12 questions", ((TextView) day.findViewById(R.id.countqu)).getText().toString());
        assertEquals("NEW", ((TextView) day.findViewById(R.id.textView1)).getText().toString());

        // No NEW once the newest id has been seen.
        LastQuestionPrefs.setLastQuestionId(7712, TestSupport.app());
        // After the last-seen id is raised to the newest id, a rebuilt screen leaves the marker
        // text empty.
        DateActivity seen = Robolectric.buildActivity(DateActivity.class, extras(DateActivity.class, "month", "2026-11")).setup().get();
        assertEquals("", ((TextView) row(seen.findViewById(R.id.listView1), 0).findViewById(R.id.textView1)).getText().toString());

        // A NEW row's view reused for a day with nothing new keeps no red mark.
        ListView december = Robolectric.buildActivity(DateActivity.class, extras(DateActivity.class, "month", "2026-12")).setup().get().findViewById(R.id.listView1);
        // The November NEW row is passed as convertView to the December adapter. December's rows
        // are all read, so the recycled mark's background must come back as color 0.
        TextView mark = december.getAdapter().getView(0, row(list, 0), december).findViewById(R.id.textView1);
        assertEquals(0, ((ColorDrawable) mark.getBackground()).getColor());

        // The day click passes the day as "actg" and keeps the month for the way back.
        list.performItemClick(day, 0, 0);
        Intent questions = nextStarted();
        assertEquals(QuestionlistActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals(DAY, questions.getStringExtra("actg"));
        assertEquals("2026-11", questions.getStringExtra("month"));

        // godataupdatenow is a click handler called with a null view; it opens
        // NotificationClickActivity. The home item then returns to the month grid.
        dates.godataupdatenow(null);
        assertEquals(NotificationClickActivity.class.getName(), nextStarted().getComponent().getClassName());
        dates.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MonthsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void questionListPagesNewestFirstAndOpensTheTappedQuestion() {
        // page is a row offset. The 12 rows from offset 10 leave 2, the eleventh and twelfth
        // newest, so position 0 is 7702.
        QuestionlistActivity second = Robolectric.buildActivity(QuestionlistActivity.class,
                extras(QuestionlistActivity.class, "actg", DAY, "month", "2026-11").putExtra("page", 10)).setup().get();
        ListView list = second.findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(7702, ((Cursor) list.getAdapter().getItem(0)).getInt(0));
        // Previous shows because the offset is above 0; next is hidden because no rows lie past
        // this page.
        assertEquals(View.VISIBLE, second.findViewById(R.id.previouspage).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.nextpage).getVisibility());
        // Twelve rows at ten a page make two page buttons.
        assertEquals(2, ((LinearLayout) second.findViewById(R.id.pages)).getChildCount());

        // Tapping position 1 on this page gives quno 11, the offset 10 plus the position, which is
        // 7701, the last of the day.
        list.performItemClick(row(list, 1), 1, 0);
        Intent open = nextStarted();
        assertEquals(OneQuActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(11, open.getIntExtra("quno", -1));
        assertEquals(DAY, open.getStringExtra("m"));

        // Previous from offset 10 goes to offset 0, and so does the first page button.
        second.findViewById(R.id.previouspage).performClick();
        assertEquals(0, nextStarted().getIntExtra("page", -1));
        ((LinearLayout) second.findViewById(R.id.pages)).getChildAt(0).performClick();
        assertEquals(0, nextStarted().getIntExtra("page", -1));

        // Back leads to the day list of the same month.
        second.onBackPressed();
        Intent days = nextStarted();
        assertEquals(DateActivity.class.getName(), days.getComponent().getClassName());
        assertEquals("2026-11", days.getStringExtra("month"));
    }

    @Test
    public void unreadNewQuestionsShowNewUntilRead() {
        Intent day = extras(QuestionlistActivity.class, "actg", DAY, "month", "2026-11");
        QuestionlistActivity first = Robolectric.buildActivity(QuestionlistActivity.class, day).setup().get();
        ListView list = first.findViewById(R.id.listView1);
        // Row 0 is 7712, already read; row 1 is 7711, unread and above 2700 and the last seen id.
        assertEquals("", ((TextView) row(list, 0).findViewById(R.id.textView1)).getText().toString());
        assertEquals("NEW", ((TextView) row(list, 1).findViewById(R.id.textView1)).getText().toString());
        // The first page, at offset 0, hides previous.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.previouspage).getVisibility());

        // Opening the question at position 1 (7711) marks it read, so a rebuilt list drops its
        // NEW.
        Robolectric.buildActivity(OneQuActivity.class, oneQu(1)).setup();
        list = Robolectric.buildActivity(QuestionlistActivity.class, day).setup().get().findViewById(R.id.listView1);
        assertEquals("", ((TextView) row(list, 1).findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void oneQuestionShowsDecodedTextMarksReadAndOpensTheAnswer() {
        OneQuActivity one = Robolectric.buildActivity(OneQuActivity.class, oneQu(1)).setup().get();
        // "2." is position 1 plus one. The question was stored Base64-encoded with a bold tag and
        // is shown decoded, without the tag.
        assertEquals("2. Question 7711", ((TextView) one.findViewById(R.id.newq)).getText().toString());
        assertEquals("B 7711", ((TextView) one.findViewById(R.id.button4)).getText().toString());
        // 7711 was stored with status 0; opening it set the status to 1.
        Cursor status = db().rawQuery("SELECT status FROM questions WHERE _id = 7711", null);
        status.moveToFirst();
        assertEquals(1, status.getInt(0));
        status.close();

        // Tapping option B passes "b" as yourans and the same quno to the answer screen.
        one.findViewById(R.id.button4).performClick();
        Intent answer = nextStarted();
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("b", answer.getStringExtra("yourans"));
        assertEquals(1, answer.getIntExtra("quno", -1));
        // Next and back move quno by one in either direction.
        one.findViewById(R.id.btnnext).performClick();
        assertEquals(2, nextStarted().getIntExtra("quno", -1));
        one.findViewById(R.id.buttonback).performClick();
        assertEquals(0, nextStarted().getIntExtra("quno", -1));
    }

    @Test
    public void firstQuestionHidesPreviousAndLastHidesNext() {
        // quno 0 hides back; quno 11, the last of twelve, hides next.
        OneQuActivity first = Robolectric.buildActivity(OneQuActivity.class, oneQu(0)).setup().get();
        assertEquals(View.GONE, first.findViewById(R.id.buttonback).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btnnext).getVisibility());
        OneQuActivity last = Robolectric.buildActivity(OneQuActivity.class, oneQu(11)).setup().get();
        assertEquals(View.VISIBLE, last.findViewById(R.id.buttonback).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.btnnext).getVisibility());
        // The answer of the first question has no way back either.
        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class,
                extras(AnswerActivity.class, "m", DAY, "yourans", "a").putExtra("quno", 0)).setup().get();
        assertEquals(View.GONE, answer.findViewById(R.id.buttonback).getVisibility());
    }

    @Test
    public void answerMarksRightAndWrongAndItsButtonsLeadOn() {
        // quno 1 is 7711, whose stored answer is "a", while "b" is given as the chosen option.
        Intent intent = extras(AnswerActivity.class, "m", DAY, "month", "2026-11", "yourans", "b").putExtra("quno", 1);
        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        // On the right side, button3 (the stored answer a) gets the tick, button4 (the chosen b)
        // gets the cross, and button5 gets nothing.
        assertEquals(R.drawable.ic_right, resId(drawable(answer.findViewById(R.id.button3), 2)));
        assertEquals(R.drawable.ic_wrong, resId(drawable(answer.findViewById(R.id.button4), 2)));
        assertNull(drawable(answer.findViewById(R.id.button5), 2));
        assertEquals(View.VISIBLE, answer.findViewById(R.id.explanation).getVisibility());
        assertEquals("Because 7711", ((TextView) answer.findViewById(R.id.tvexp)).getText().toString());

        answer.findViewById(R.id.btnnext).performClick();
        assertEquals(2, nextStarted().getIntExtra("quno", -1));
        answer.findViewById(R.id.buttonback).performClick();
        assertEquals(0, nextStarted().getIntExtra("quno", -1));
        // Share and report start choosers, so the wrapped intent is read from EXTRA_INTENT. The
        // share text is the decoded question plus the text of option A.
        answer.findViewById(R.id.buttonshare).performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Question 7711\nAnswer: A 7711", share.getStringExtra(Intent.EXTRA_TEXT));
        answer.findViewById(R.id.report).performClick();
        Intent report = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Question Number is 7711", report.getStringExtra(Intent.EXTRA_TEXT));

        // Back returns to the question list and carries quno along.
        answer.onBackPressed();
        Intent list = nextStarted();
        assertEquals(QuestionlistActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("quno", -1));
    }

    @Test
    public void menusOfferFeedbackMoreAppsAndAbout() {
        MonthsActivity months = Robolectric.buildActivity(MonthsActivity.class).setup().get();
        // Contact starts a chooser, and more apps starts a market-scheme view. The bottom
        // navigation items open the about screen and the alert list.
        months.onOptionsItemSelected(new RoboMenuItem(R.id.contact));
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        months.onOptionsItemSelected(new RoboMenuItem(R.id.apps));
        assertEquals("market", nextStarted().getData().getScheme());
        ((BottomNavigationView) months.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.about);
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((BottomNavigationView) months.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.alert);
        assertEquals(AlertListActivity.class.getName(), nextStarted().getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.onBackPressed();
        assertEquals(MonthsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Without an email app the chooser can't start: a toast says so.
        shadowOf(TestSupport.app()).checkActivities(true);
        OneQuActivity one = Robolectric.buildActivity(OneQuActivity.class, oneQu(0)).setup().get();
        one.onOptionsItemSelected(new RoboMenuItem(R.id.contact));
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
        // Nor does the app store: the answer's more apps item says so too.
        Robolectric.buildActivity(AnswerActivity.class, extras(AnswerActivity.class, "m", DAY, "yourans", "a"))
                .setup().get().onOptionsItemSelected(new RoboMenuItem(R.id.apps));
        assertEquals("There are no app stores installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        MonthsActivity months = Robolectric.buildActivity(MonthsActivity.class).setup().get();
        // The first press only toasts. After 2100 ms the two-second window has passed, so the next
        // press toasts again. An immediate third press finishes.
        months.onBackPressed();
        assertFalse(months.isFinishing());
        assertEquals("Press again to exit !", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        months.onBackPressed();
        assertFalse(months.isFinishing());
        months.onBackPressed();
        assertTrue(months.isFinishing());
    }

    @Test
    public void adContainerShowsOnlyOnline() {
        // Robolectric reports a connected network by default. Setting the active network to null
        // makes the next DateActivity hide the ad container.
        DateActivity online = Robolectric.buildActivity(DateActivity.class).setup().get();
        assertEquals(View.VISIBLE, online.findViewById(R.id.adnew).getVisibility());
        ConnectivityManager connectivity = (ConnectivityManager) TestSupport.app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DateActivity offline = Robolectric.buildActivity(DateActivity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.adnew).getVisibility());
    }
}
