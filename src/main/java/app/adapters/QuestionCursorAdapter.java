/*
 * Binds one question row: it numbers the row by cursor position, decodes the Base64 question text
 * and renders it as HTML. It then marks unanswered questions whose id is past the stored last id
 * with a red NEW label, and shows a right-hand icon on all other rows. The stored id comes from
 * LastQuestionPrefs, which is read again on each bind.
 */
package app.adapters;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import app.listeners.LastQuestionPrefs;

import com.zaltedex.daily_current_gk.R;

import java.io.UnsupportedEncodingException;

public class QuestionCursorAdapter extends ResourceCursorAdapter {
    public QuestionCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }

    // One view type per row so that rows are never recycled; at least one type is required
    @Override
    public int getViewTypeCount() {
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled view can only come back to the same
        // row.
        return position;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int quid = cursor.getInt(cursor.getColumnIndex("_id"));
        int lastqu = LastQuestionPrefs.getLastQuestionId(context);
        // The stored id is raised to at least 2700. A stored 1500 becomes 2700, so ids at or below
        // 2700 never count as new.
        if (lastqu < 2700) lastqu = 2700;
        // The number shown is the 1-based place in this cursor, not the database _id.
        int qno = cursor.getPosition() + 1;
        TextView tvno = view.findViewById(R.id.qno);
        tvno.setText("" + qno);
        TextView tv = view.findViewById(R.id.catName);
        TextView status = view.findViewById(R.id.textView1);
        status.setText("");
        String str = cursor.getString(cursor.getColumnIndex("question"));
        String questionText;
        try {
            // The question column is Base64 text. UTF-8 is a standard Java charset, so the raw-text
            // fallback is not reached in practice.
            questionText = new String(Base64.decode(str, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            questionText = str;
            e.printStackTrace();
        }
        // The decoded text is parsed as HTML, so tags in it become styled text rather than visible
        // characters.
        tv.setText(Html.fromHtml(questionText));
        int statuss = cursor.getInt(cursor.getColumnIndex("status"));
        // A status of 0 is the only case that can show NEW. Both branches set the same grey text
        // colour.
        if (statuss == 0) {
            tv.setTextColor(view.getResources().getColor(R.color.grey));
            if (quid > lastqu) {
                status.setText("NEW");
                status.setBackgroundResource(R.drawable.custom_button_qu_red);
                status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // The early return leaves NEW rows without the right-hand icon set below.
                return;
            } else {
                status.setVisibility(View.VISIBLE);
                status.setText("");
            }
        } else {
            tv.setTextColor(view.getResources().getColor(R.color.grey));
            status.setVisibility(View.VISIBLE);
        }
        // This is reached for rows with a non-zero status and for unanswered rows whose id is not
        // past lastqu.
        status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icc, 0);
    }
}
