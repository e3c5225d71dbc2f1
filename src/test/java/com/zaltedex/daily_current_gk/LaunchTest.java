/*
 * Checks the start path the manifest defines. The Application must be AppController, and the
 * launcher intent must open MonthsActivity with its action bar, grid adapter, four-item bottom
 * navigation and ad banner. It also checks that the registration token is saved under "regId" on
 * the first launch and left alone afterwards.
 */
package com.zaltedex.daily_current_gk;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensMonthGridThroughManifestApplication() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MonthsActivity.class.getName(), launch.getComponent().getClassName());

        MonthsActivity months = Robolectric.buildActivity(MonthsActivity.class, launch).setup().get();
        assertNotNull(months.getSupportActionBar());
        assertTrue(months.findViewById(R.id.grid) instanceof GridView);
        assertNotNull(((GridView) months.findViewById(R.id.grid)).getAdapter());
        BottomNavigationView navigation = months.findViewById(R.id.bottom_navigation);
        assertEquals(4, navigation.getMenu().size());
        // The banner joins the ad container.
        assertTrue(((LinearLayout) months.findViewById(R.id.adnew)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void firstLaunchSavesRegistrationIdAndLaterLaunchesKeepIt() {
        Robolectric.buildActivity(MonthsActivity.class).setup();
        // "no" is only the default when the key is absent.
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("regidpref", 0).getString("regId", "no");
        assertEquals(FirebaseInstanceId.getInstance().getToken(), saved);

        // commit writes the value synchronously, so it is already there when the second launch
        // reads it and must keep it.
        RuntimeEnvironment.getApplication().getSharedPreferences("regidpref", 0).edit().putString("regId", "earlier").commit();
        Robolectric.buildActivity(MonthsActivity.class).setup();
        assertEquals("earlier", RuntimeEnvironment.getApplication().getSharedPreferences("regidpref", 0).getString("regId", "no"));
    }
}
