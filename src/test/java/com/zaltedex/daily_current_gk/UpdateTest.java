package com.zaltedex.daily_current_gk;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.listeners.DbSettings;
import app.listeners.LastQuestionPrefs;
import app.quiz.common.LatestQuestionsResponseListener;
import app.sync.QuestionsResponseHandler;
import com.android.volley.VolleyLog;
import com.sun.net.httpserver.HttpServer;
import com.zaltedex.daily_current_gk.receiver.AlarmReceiver;
import com.zaltedex.daily_current_gk.receiver.SampleBootReceiver;
import com.zaltedex.daily_current_gk.service.MyService;

import gkserver.QuestionServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.util.List;

import static com.zaltedex.daily_current_gk.TestSupport.app;
import static com.zaltedex.daily_current_gk.TestSupport.await;
import static com.zaltedex.daily_current_gk.TestSupport.count;
import static com.zaltedex.daily_current_gk.TestSupport.nextStarted;
import static com.zaltedex.daily_current_gk.TestSupport.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Updates against the stub question server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = QuestionServer.start(0, Paths.get("stubs/gkserver/questions.txt"));
        DbSettings.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void updateOnDemandStoresQuestionsNotifiesAndOpensMonths() throws Exception {
        NotificationClickActivity update = Robolectric.buildActivity(NotificationClickActivity.class).setup().get();
        await(() -> count("questions") == 30);
        assertEquals(30, NotificationClickActivity.getNotificationCount(update));
        assertEquals("New 30 questions added.", text(notifications().get(0)));
        assertEquals(7718, (int) LastQuestionPrefs.getLastQuestionId(app()));
        assertEquals(7730, (int) LastQuestionPrefs.getLastQuestionIdNow(app()));
        assertEquals(MonthsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void offlineUpdateOpensMonthsAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(NotificationClickActivity.class).setup();
        assertEquals(MonthsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyAnswerStoresNothingAndPostsNoNotification() throws Exception {
        question(7730, "03-12-2026", "a", 0);
        Robolectric.buildActivity(NotificationClickActivity.class).setup();
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(1, count("questions"));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void hourlyAlarmScheduledAtStartRunsMyService() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(3600000, alarm.getIntervalMs());
        alarm.operation.send();
        await(() -> shadowOf(app()).peekNextStartedService() != null);
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(MyService.class.getName(), start.getComponent().getClassName());

        MyService service = Robolectric.buildService(MyService.class, start).create().get();
        service.onHandleIntent(start);
        await(() -> count("questions") == 30);
        await(() -> notifications().size() == 1);
        assertEquals("New 30 questions added.", text(notifications().get(0)));
        assertEquals(7730, (int) LastQuestionPrefs.getLastQuestionIdNow(app()));

        // The next start brings nothing new and does not announce the earlier 30 again.
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        service.onHandleIntent(start);
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void bootSchedulesTheAlarmAgain() {
        ((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).cancel(alarms().getNextScheduledAlarm().operation);
        assertNull(alarms().getNextScheduledAlarm());
        new SampleBootReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(3600000, alarms().getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void failedRequestIsLoggedAndStoresNothing() throws Exception {
        server.stop(0);
        VolleyLog.DEBUG = true;
        MyService service = Robolectric.buildService(MyService.class).create().get();
        service.onHandleIntent(new Intent(app(), MyService.class));
        await(() -> ShadowLog.getLogsForTag(VolleyLog.TAG).stream().anyMatch(log -> log.msg.contains("QuestionsErrorHandler")));
        assertEquals(0, count("questions"));
    }

    @Test
    public void rowLackingAFieldRollsTheBatchBack() throws Exception {
        JSONArray batch = new JSONArray()
                .put(new JSONObject("{id:'9001',question:'cQ==',opta:'YQ==',optb:'Yg==',optc:'Yw==',optd:'ZA==',ans:'a',qudate:'01-12-2026',explanation:'eA=='}"))
                .put(new JSONObject("{id:'9002',question:'cQ==',opta:'YQ==',optb:'Yg==',optc:'Yw==',optd:'ZA==',qudate:'01-12-2026',explanation:'eA=='}"));

        MyService service = Robolectric.buildService(MyService.class).create().get();
        service.database = TestSupport.db();
        new QuestionsResponseHandler(service).onResponse(batch);
        assertEquals(0, count("questions"));
        assertTrue(notifications().isEmpty());

        NotificationClickActivity update = Robolectric.buildActivity(NotificationClickActivity.class).get();
        update.database = TestSupport.db();
        new LatestQuestionsResponseListener(update).onResponse(batch);
        assertEquals(0, count("questions"));
        assertEquals(0, NotificationClickActivity.getNotificationCount(update));
        assertTrue(notifications().isEmpty());

        // After a stored batch, a failed one announces nothing.
        new QuestionsResponseHandler(service).onResponse(new JSONArray().put(batch.get(0)));
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        new QuestionsResponseHandler(service).onResponse(new JSONArray().put(batch.get(1)));
        assertEquals(1, count("questions"));
        assertTrue(notifications().isEmpty());
    }
}
