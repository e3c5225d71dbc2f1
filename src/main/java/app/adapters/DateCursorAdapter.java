/*
 * Binds one list row for a month: it shows the total question count, turns the qd value into a
 * month name over the year, and picks the top icon from the new-question count and the id
 * comparison.
 */
package app.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.zaltedex.daily_current_gk.R;

import java.text.DateFormatSymbols;

public class DateCursorAdapter extends ResourceCursorAdapter {

    public DateCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int ct = cursor.getInt(cursor.getColumnIndex("qutotal"));
        int lastqid = cursor.getInt(cursor.getColumnIndex("lastqu"));
        int maxnewid = cursor.getInt(cursor.getColumnIndex("maxidlast"));
        int countnew = cursor.getInt(cursor.getColumnIndex("countnew"));
        TextView tvnew = view.findViewById(R.id.textCatnamenew);
        TextView tv = view.findViewById(R.id.newcount);
        tv.setText(ct + " Questions");
        // qd must be year, dash, month. For example, a month part of 03 gives index 2 and the
        // third name from the default locale. A value with no dash, or a month outside 1 to 12,
        // throws.
        String datesplit[] = cursor.getString(cursor.getColumnIndex("qd")).split("-");
        String year = datesplit[0];
        String month = datesplit[1];
        String arrayMonth[] = new DateFormatSymbols().getMonths();
        int monthindex = Integer.parseInt(month) - 1;
        String monthName = arrayMonth[monthindex];
        tvnew.setText(monthName + "\n" + year);
        // There are three icon states: new ids beyond lastqu, new questions but none past lastqu,
        // and no new questions at all.
        if (countnew > 0) {
            if (maxnewid > lastqid) {
                tvnew.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.iccd, 0, 0);
            } else {
                tvnew.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ica, 0, 0);
            }
        } else {
            tvnew.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icb, 0, 0);
        }
    }
}
