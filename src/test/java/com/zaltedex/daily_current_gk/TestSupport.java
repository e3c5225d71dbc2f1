package com.zaltedex.daily_current_gk;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Base64;

import app.db.DatabaseHelper;
import app.listeners.DbSettings;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: the app's database, rows in it, and waiting for Volley. */
final class TestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SQLiteDatabase db() {
        return new DatabaseHelper(app(), DbSettings.getDatabaseName()).openDatabase();
    }

    static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Stores question id of day qudate, with options "A id" to "D id" and answer ans. */
    static void question(int id, String qudate, String ans, int status) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("question", encode("Question <b>" + id + "</b>"));
        for (String option : new String[]{"a", "b", "c", "d"}) {
            values.put("opt" + option, encode(option.toUpperCase() + " " + id));
        }
        values.put("ans", ans);
        values.put("status", status);
        values.put("explanation", encode("Because " + id));
        values.put("qudate", qudate);
        db().insertOrThrow("questions", null, values);
    }

    static long count(String table) {
        return android.database.DatabaseUtils.queryNumEntries(db(), table);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, as answers from Volley's threads arrive. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("condition not reached");
    }
}
