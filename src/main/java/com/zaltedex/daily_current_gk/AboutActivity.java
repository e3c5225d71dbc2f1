/*
 * Shows the about screen with a toolbar, a medium-rectangle ad and an options menu, and sends one
 * analytics event each time it is created. The back key and the up arrow rebuild the task around
 * MonthsActivity. The menu can instead open a store search, another copy of this screen or an
 * email chooser for feedback. The ad view created in onCreate is paused, resumed and destroyed
 * along with the activity.
 */
package com.zaltedex.daily_current_gk;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AboutActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate; the pause, resume and destroy callbacks forward to it so the ad
     * stops work while the screen is hidden or gone.
     */
    public AdView adView;

    /**
     * No flags are set, so choosing About while already on this screen pushes another copy on top
     * of the back stack.
     */
    public void openAboutActivity() {
        final Intent myIntent = new Intent(this, AboutActivity.class);
        startActivity(myIntent);
    }

    /**
     * A device with no app for the market scheme makes startActivity throw
     * ActivityNotFoundException, which is shown as a short toast instead of ending the activity.
     */
    public void openMarketApps() {
        Intent marketintent = new Intent(Intent.ACTION_VIEW);
        marketintent.setData(Uri.parse("market://search?q=pub:example_publisher"));
        try {
            startActivity(marketintent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no app stores installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK empties the current back stack before MonthsActivity
     * starts, so back from there leaves the app instead of returning here; the annotation silences
     * the lint warning about the inlined constant.
     */
    @SuppressLint("InlinedApi")
    public void openHome() {
        final Intent intent = new Intent(this, MonthsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Back does not pop to the previous screen; it goes through openHome and replaces the whole
     * stack.
     */
    @Override
    public void onBackPressed() {

        openHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutnew);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Show the home (up) button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /*--------- Ads ---------*/

        // Create the AdView in code and load a request.
        adView = new AdView(this);
        // MEDIUM_RECTANGLE is the fixed 300x250 dp ad size, so the container must leave room for
        // it.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));

        // The ad is added to the adnew container from the aboutnew layout, which must therefore
        // contain a LinearLayout with that id.
        LinearLayout layout = findViewById(R.id.adnew);
        layout.addView(adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Register the test device
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

        AdRequest adRequest = adRequestBuilder.build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        /*** Analytics Code ***/
        // Get tracker.
        Tracker t = GoogleAnalytics.getInstance(this)
                .newTracker(R.xml.tracker_config);

        // Build and send an Event.
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        // onCreate runs again after a configuration change such as rotation, so this same
        // UX/click/submit event is sent again each time the activity is recreated.
        eventBuilder.setCategory("UX");
        eventBuilder.setAction("click");
        eventBuilder.setLabel("submit");
        t.send(eventBuilder.build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public void onDestroy() {
        // Destroying the ad view before super releases its resources while the activity is still
        // valid.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate reports android.R.id.home and leads to the same
            // place as the back key.
            case android.R.id.home:
                openHome();
                return true;
            case R.id.apps:
                openMarketApps();
                return true;
            case R.id.about:
                openAboutActivity();
                return true;
            case R.id.contact:
                sendFeedback();
                return true;
            default:
                // Ids not handled here are passed to the superclass, which returns false for items
                // it does not know.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before super so it stops refreshing as the activity leaves the
        // foreground.
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed after super, the reverse of the order used in onPause.
        if (adView != null)
            adView.resume();
    }

    /**
     * The message/rfc822 type limits the chooser to apps that handle email. createChooser always
     * shows the picker, and the catch turns a device with no handler into a toast.
     */
    public void sendFeedback() {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{getString(R.string.email)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "Feedback from " + getString(R.string.app_name));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Please write your feedback here.......");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(AboutActivity.this, "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }

    }

}
