/*
 * Carries one alert row's title, message, link and date into AlertActivity when the row is tapped;
 * the adapter builds one per bound row, so the values are fixed at bind time and the cursor is not
 * read again on click.
 */
package app.alerts.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaltedex.daily_current_gk.alerts.AlertActivity;

/**
 * Opens the full alert detail screen.
 */
public class AlertClickListener implements View.OnClickListener {

    public final AlertCursorAdapter adapter;
    public final Context context;
    public final String title;
    public final String message;
    public final String link;
    public final String dated;

    public AlertClickListener(AlertCursorAdapter adapter,
                              Context context,
                              String title,
                              String message,
                              String link,
                              String dated) {
        this.adapter = adapter;
        this.context = context;
        this.title = title;
        this.message = message;
        this.link = link;
        this.dated = dated;
    }

    @Override
    public void onClick(View view) {
        // The keys "title", "message", "link", "dated" and the "type" value "notnew" must match
        // what the receiving activity reads, so a change to any key has to be made on both sides.
        Intent intent = new Intent(context, AlertActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("link", link);
        intent.putExtra("dated", dated);
        intent.putExtra("type", "notnew");
        context.startActivity(intent);
    }
}
