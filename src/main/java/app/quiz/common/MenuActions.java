/*
 * Handles the menu items shared by several screens: given an item id it starts a feedback email
 * chooser, the about screen or a store search. It reports whether it handled the id, so callers
 * can fall back to the default handling.
 */
package app.quiz.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zaltedex.daily_current_gk.AboutActivity;
import com.zaltedex.daily_current_gk.R;

/**
 * The feedback, more apps and about items of the screens that share menu_main.
 */
public final class MenuActions {

    /**
     * Returns false for any other id, and each activity's onOptionsItemSelected then passes the
     * item to super.
     */
    public static boolean select(Activity activity, int itemId) {
        if (itemId == R.id.contact) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.email)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + activity.getString(R.string.app_name));
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here.......");
            try {
                // If starting fails with ActivityNotFoundException, a toast is shown instead of
                // letting the exception escape.
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        } else if (itemId == R.id.about) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else if (itemId == R.id.apps) {
            try {
                // The market: scheme only resolves when a store app is installed; otherwise the
                // catch shows a toast.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:example_publisher")));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "There are no app stores installed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            return false;
        }
        return true;
    }
}
