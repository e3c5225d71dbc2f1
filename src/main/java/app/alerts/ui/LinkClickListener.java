/*
 * Opens an alert's link through an ACTION_VIEW intent in whatever app handles that URI.
 */
package app.alerts.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaltedex.daily_current_gk.alerts.AlertActivity;

/**
 * Opens an alert link in an external browser.
 */
public class LinkClickListener implements View.OnClickListener {

    public final AlertActivity activity;

    public LinkClickListener(AlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The link is read from the activity at click time, not when the listener is created.
        Uri uri = Uri.parse(activity.link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
