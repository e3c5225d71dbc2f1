/*
 * Reads and writes two integer ids, lastquid and lastquidnow, in the private DemoPrefs preferences
 * file. Both getters return 7718 when their key has never been written. The setters use commit, so
 * each write finishes before the method returns.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

public class LastQuestionPrefs {
    public  static Integer getLastQuestionId(Context context){
        SharedPreferences pref=context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE);
        return pref.getInt("lastquid", 7718);
    }
    public static void setLastQuestionId(int quid, Context context){
        SharedPreferences pref=context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE);
        pref.edit().putInt("lastquid", quid).commit();
    }
    public  static Integer getLastQuestionIdNow(Context context){
        SharedPreferences pref=context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE);
        return pref.getInt("lastquidnow", 7718);
    }
    public static void setLastQuestionIdNow(int quid, Context context){
        SharedPreferences pref=context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE);
        pref.edit().putInt("lastquidnow", quid).commit();
    }
}
