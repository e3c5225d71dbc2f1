/*
 * Binds one list row that summarises a group of questions: it reads the question count, the last
 * seen id, the newest id, the new-question count and the heading value from the cursor. It fills
 * in the count and heading text, then chooses text colour, icons and an optional red NEW label
 * from those numbers.
 */
package app.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.zaltedex.daily_current_gk.R;

public class CategoryCursorAdapter extends ResourceCursorAdapter {
    public CategoryCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The cursor's query must supply qucountdate, lastqu, maxidlast, countnew and qd, because
        // getColumnIndex gives -1 for a missing column and the read then fails.
        int ct = cursor.getInt(cursor.getColumnIndex("qucountdate"));
        int lastqid = cursor.getInt(cursor.getColumnIndex("lastqu"));
        int maxnewid = cursor.getInt(cursor.getColumnIndex("maxidlast"));
        int countnew = cursor.getInt(cursor.getColumnIndex("countnew"));
        TextView tvnew = view.findViewById(R.id.textCatnamenew);
        TextView tvb = view.findViewById(R.id.catname);
        TextView tvcount = view.findViewById(R.id.countqu);
        tvcount.setText(ct + " questions");
        TextView tv2 = view.findViewById(R.id.textView1);
        // Cleared on every bind because rows are recycled. Otherwise a NEW label from an earlier
        // row could remain; each branch below also sets its background and icon.
        tv2.setText("");
        tvb.setText("GK of " + cursor.getString(cursor.getColumnIndex("qd")));
        // A countnew above zero gives dark text and one icon. Zero or less gives grey text,
        // another icon and no label.
        if (countnew > 0) {
            tvnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ica, 0, 0, 0);
            tvnew.setTextColor(Color.parseColor("#212121"));
            // NEW shows only when the row's highest id is past the stored last id. For example,
            // maxidlast 120 against lastqu 100 shows NEW, while 100 against 100 shows an icon
            // above the empty label instead.
            if (maxnewid > lastqid) {
                tv2.setText("NEW");
                tv2.setBackgroundResource(R.drawable.custom_button_qu_red);
                tv2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else {
                tv2.setBackgroundResource(R.color.transparent);
                tv2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icc, 0, 0);

            }
        } else {
            tvnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icb, 0, 0, 0);
            tvnew.setTextColor(Color.parseColor("#666666"));
            tv2.setBackgroundResource(R.color.transparent);
            tv2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
