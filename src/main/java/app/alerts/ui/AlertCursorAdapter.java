/*
 * Binds each stored alert row to a list item, filling in its title, message and date and showing
 * the link line only when the link is not empty. Tapping the item opens the full alert with a
 * plain-text copy of the message. The delete button leads to confirmDelete, whose dialog hands the
 * row id to ConfirmDeleteListener or closes through CancelDeleteListener.
 */
package app.alerts.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.zaltedex.daily_current_gk.R;

public class AlertCursorAdapter extends ResourceCursorAdapter {

    public AlertCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }

    // Gives the row listeners access to the adapter's context
    public static Context getContext(AlertCursorAdapter adapter) {
        // mContext is a protected field of CursorAdapter, so only this subclass can read it
        // directly.
        return adapter.mContext;
    }

    // This is where we prompt the user if they want to delete the specific entry 
    public void confirmDelete(final int alertId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Not cancelable, so back or an outside tap does not close the dialog; it ends only
        // through one of its two buttons.
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to delete this entry?");
        builder.setPositiveButton("Delete", new ConfirmDeleteListener(this, alertId));
        builder.setNegativeButton("Cancel ", new CancelDeleteListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
    	final String title = cursor.getString(cursor.getColumnIndex("title"));
    	final String message = cursor.getString(cursor.getColumnIndex("message"));
    	final String link = cursor.getString(cursor.getColumnIndex("link"));
    	final String dated = cursor.getString(cursor.getColumnIndex("dated"));
    	final int alertId = cursor.getInt(cursor.getColumnIndex("_id"));
    	
    	TextView datev  =view.findViewById(R.id.dated);
    	TextView titlev  =view.findViewById(R.id.title_text);
    	TextView messagev  =view.findViewById(R.id.detail_text);
    	TextView linkv  =view.findViewById(R.id.linktext);
    	
        titlev.setText(cursor.getString(cursor.getColumnIndex("title")));
        messagev.setText(cursor.getString(cursor.getColumnIndex("message")));
        datev.setText(cursor.getString(cursor.getColumnIndex("dated")));
        String linkText = cursor.getString(cursor.getColumnIndex("link"));
        linkv.setText(linkText);
        // An empty link collapses the view with GONE; the VISIBLE branch is needed because a
        // reused item view may still be hidden from an earlier row.
        if (linkText.equals("")) {
        	linkv.setVisibility(View.GONE);
        }else{
        	linkv.setVisibility(View.VISIBLE);
        }
        
        LinearLayout af = view.findViewById(R.id.fullalert);  
        CharSequence fs;
    	// Newlines become <br /> so fromHtml keeps the line breaks, and toString drops the markup:
    	// "a\n<b>b</b>" reaches the detail screen as "a\nb". API 24 and later use the flags
    	// overload.
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    		fs = Html.fromHtml(message.replace("\n", "<br />"), Html.FROM_HTML_MODE_LEGACY).toString();
    	} else {
    		fs = Html.fromHtml(message.replace("\n", "<br />")).toString();
    	}
        // New listeners are attached on every bind because list item views are reused for other
        // rows.
        af.setOnClickListener(new AlertClickListener(this, context, title, fs.toString(), link, dated));
        ImageButton delb = view.findViewById(R.id.delb);
        delb.setOnClickListener(new DeleteButtonListener(this, alertId));
    }
}
