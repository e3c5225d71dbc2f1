/*
 * Exercises the push-message path and the alert screens under Robolectric. A message intent is run
 * through MyFirebaseMessagingService, and the notification it posts is found by comparing the
 * notification manager's list before and after. Its content intent is then read back to see which
 * screen a tap would open. Messages of type "alert" land in the alerts table, which the list
 * screen reads. Rows are also inserted straight into the database through TestSupport, so the
 * list, open and delete flows can be driven by clicks and dialog buttons. Started activities are
 * taken one at a time from the shadow application, so each check consumes the intent that the
 * click before it produced.
 */
package com.zaltedex.daily_current_gk;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltedex.daily_current_gk.alerts.AlertActivity;
import com.zaltedex.daily_current_gk.alerts.AlertListActivity;
import com.zaltedex.daily_current_gk.service.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static com.zaltedex.daily_current_gk.TestSupport.app;
import static com.zaltedex.daily_current_gk.TestSupport.count;
import static com.zaltedex.daily_current_gk.TestSupport.db;
import static com.zaltedex.daily_current_gk.TestSupport.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    /**
     * Builds the data extras a push message carries. Callers override a single key by putting it
     * again, because putExtra replaces it, as the second delivery does with title "Results". The
     * message holds a bold tag and a newline so that the alert screen's plain-text display can be
     * checked.
     */
    static Intent message(String type) {
        return new Intent(app(), MyFirebaseMessagingService.class).putExtra("title", "Exam dates")
                .putExtra("message", "<b>Forms</b> open\ntoday").putExtra("type", type)
                .putExtra("dated", "10-12-2026").putExtra("link", "https://example.com/exam");
    }

    /**
     * Gives every notification the shadow manager has recorded so far; deliver compares two of
     * these lists.
     */
    static List<Notification> posted() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Delivers the message and gives the notification that it posted. */
    static Notification deliver(Intent message) {
        // Snapshot first: notifications from earlier deliveries in the same test stay posted, so
        // only the difference identifies the new one.
        List<Notification> before = posted();
        // create then startCommand runs the service's command path with the message as its intent.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        List<Notification> after = posted();
        after.removeAll(before);
        // Each delivery must add exactly one notification; none or two fails here.
        assertEquals(1, after.size());
        return after.get(0);
    }

    static Intent opened(Notification notification) {
        // The saved intent is the one wrapped in the notification's PendingIntent, so it shows
        // which activity a tap starts and with what extras.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /**
     * Puts an alert row straight into the table with a fixed type and date. An empty link lets the
     * list test check that the link view is hidden.
     */
    static void alert(String title, String link) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("message", "Text of " + title);
        values.put("link", link);
        values.put("type", "alert");
        values.put("dated", "09-12-2026");
        db().insertOrThrow("alerts", null, values);
    }

    @Test
    public void pushMessageIsStoredAndItsNotificationOpensTheAlert() throws Exception {
        Notification notification = deliver(message("alert"));
        // It posts on the app's channel, whose sound is the tune.
        assertEquals(app().getString(R.string.CHANNELID), notification.getChannelId());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel's sound URI is opened through the content resolver and compared byte for
        // byte with the raw resource file. That file's path is resolved from the directory the
        // tests run in.
        try (InputStream sound = app().getContentResolver().openInputStream(manager.getNotificationChannel(notification.getChannelId()).getSound())) {
            assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/raw/noti_tune.wav")), sound.readAllBytes());
        }
        // Only type "alert" is stored, so this one delivery leaves one row.
        assertEquals(1, count("alerts"));
        assertEquals("Exam dates", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = opened(notification);
        assertEquals(AlertActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://example.com/exam", open.getStringExtra("link"));

        // A second message before the first is tapped: each notification opens its own.
        Notification second = deliver(message("alert").putExtra("title", "Results"));
        assertEquals("Results", opened(second).getStringExtra("title"));
        // The first notification is checked again after the second is posted. It must still carry
        // "Exam dates", so the two taps lead to separate alerts.
        assertEquals("Exam dates", opened(notification).getStringExtra("title"));
    }

    @Test
    public void otherTypesAreNotStoredAndOpenTheirOwnScreens() {
        // Type "up" opens the month grid and "news" opens NotificationClickActivity. Neither
        // stores a row, so the count stays 0 across both deliveries.
        assertEquals(MonthsActivity.class.getName(), opened(deliver(message("up"))).getComponent().getClassName());
        assertEquals(NotificationClickActivity.class.getName(), opened(deliver(message("news"))).getComponent().getClassName());
        assertEquals(0, count("alerts"));

        // An intent with no extras at all: the title and text fall back to the app name and the
        // default notification string.
        Notification plain = deliver(new Intent(app(), MyFirebaseMessagingService.class));
        assertEquals(app().getString(R.string.app_name), plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app().getString(R.string.default_noti), plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Data without a type: the missing keys keep their defaults.
        Notification untyped = deliver(new Intent(app(), MyFirebaseMessagingService.class).putExtra("message", "Hello"));
        assertEquals(app().getString(R.string.app_name), untyped.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // With no type, the tap leads to the same screen as "news".
        assertEquals(NotificationClickActivity.class.getName(), opened(untyped).getComponent().getClassName());
    }

    @Test
    public void alertListShowsNewestFirstOpensAndDeletesAfterConfirming() {
        // Inserted in this order, and the list shows the later row first, so "Newer" sits at
        // position 0 and "Older", with its empty link, at position 1.
        alert("Older", "");
        alert("Newer", "https://example.com");
        AlertListActivity alerts = Robolectric.buildActivity(AlertListActivity.class).setup().get();
        ListView list = alerts.findViewById(R.id.listView1);
        // A null convertView makes the adapter inflate a fresh row whose click listeners are live.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Newer", ((TextView) newest.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.linktext).getVisibility());

        newest.findViewById(R.id.fullalert).performClick();
        Intent open = nextStarted();
        assertEquals(AlertActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Newer", open.getStringExtra("title"));

        newest.findViewById(R.id.delb).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, count("alerts"));
        newest.findViewById(R.id.delb).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the delete's posted result run before the toast and the
        // restart are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, count("alerts"));
        assertEquals("DELETED", ShadowToast.getTextOfLatestToast());
        // A successful delete restarts the list screen so that it shows the remaining rows.
        assertEquals(AlertListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The same row again: already gone, so an error and no new list.
        newest.findViewById(R.id.delb).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("ERROR", ShadowToast.getTextOfLatestToast());
        // nextStarted gives null when nothing was started after the failed delete.
        assertEquals(null, nextStarted());

        // Back from the alert list goes to the month grid rather than simply finishing.
        alerts.onBackPressed();
        assertEquals(MonthsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void alertScreenShowsPlainTextAndItsLinkShareAndOkayLeadOn() {
        // The message intent is reused as the activity's intent by changing its target class, so
        // the screen gets the same extras a notification would pass.
        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class, message("alert").setClass(app(), AlertActivity.class)).setup().get();
        assertEquals("Exam dates", ((TextView) alert.findViewById(R.id.title_text)).getText().toString());
        // The bold tag is dropped and the newline kept: the message is shown as plain text.
        assertEquals("Forms open\ntoday", ((TextView) alert.findViewById(R.id.detail_text)).getText().toString());
        assertEquals("10-12-2026", ((TextView) alert.findViewById(R.id.dated)).getText().toString());

        // Tapping the link starts a VIEW intent whose data is the link.
        alert.findViewById(R.id.linktext).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/exam", browser.getDataString());
        // sharenow and okayalert are click handlers, called here directly with a null view. Share
        // starts a chooser, and okay leads to the alert list.
        alert.sharenow(null);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        alert.okayalert(null);
        assertEquals(AlertListActivity.class.getName(), nextStarted().getComponent().getClassName());

        AlertActivity noLink = Robolectric.buildActivity(AlertActivity.class,
                message("alert").setClass(app(), AlertActivity.class).putExtra("link", "")).setup().get();
        assertEquals(View.GONE, noLink.findViewById(R.id.linktext).getVisibility());
    }
}
