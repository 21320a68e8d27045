/*
 * Drives HomeActivity under Robolectric. Each test launches it through the package's launcher
 * intent. It then clicks views, runs drawer menu items or presses back, and checks the started
 * Intents, the drawer state and the toasts. Started activities are taken from the shadow's queue
 * one at a time, so each expected start is consumed in order by assertOpened. After any animated
 * drawer change, settle() must run before the drawer's open state is checked.
 */
package com.mireto.pesticide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Page URLs by section, in the same order as the rows of targets in
     * eachSectionOpensItsPageFromHomeAndDrawer: row s there must open PAGES[s].
     */
    private static final String[] PAGES = {
            "https://crop-info.example/p/blog-page.html?m=1",
            "https://crop-info.example/p/insecticide_13.html?m=1",
            "https://crop-info.example/p/he.html?m=1",
            "https://crop-info.example/p/insecticide.html?m=1",
            "https://crop-info.example/2019/12/pgr-pgp-micro-fertilizer-bio-fertilizer.html?m=1"};

    private HomeActivity activity;
    private DrawerLayout drawer;

    @Before
    public void launch() {
        // Resolving the launcher intent, instead of building one for the class, also checks that
        // the manifest makes HomeActivity the launch entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mireto.pesticide");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached before findViewById runs.
        activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /** Lets the drawer's animation run to its end, which needs a draw pass here. */
    private void settle() {
        // 60 steps of 16 ms give about 960 ms of main-looper time. computeScroll advances the
        // drawer's settling step, which a real draw pass would otherwise trigger.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private void assertOpened(String url) {
        // getNextStartedActivity removes the intent it returns, so each call checks exactly one
        // start. If nothing was started it returns null, and the test fails on getComponent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url1"));
    }

    @Test
    public void startShowsHomeScreenWithToolbarDrawerToggleSectionsAndAds() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertNotNull("drawer toggle icon", toolbar.getNavigationIcon());
        assertTrue("options menu inflates", activity.onCreateOptionsMenu(toolbar.getMenu()));
        // Each id must resolve to an AdView inflated from the layout.
        for (int id : new int[]{R.id.adView, R.id.adView1, R.id.adView2, R.id.adView3, R.id.adView5}) {
            assertTrue(activity.findViewById(id) instanceof AdView);
        }
        assertEquals(activity.getString(R.string.pesticide),
                ((TextView) activity.findViewById(R.id.text1)).getText().toString());
        // The toggle opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The drawer toggle appears as an ImageButton child of the toolbar, so clicking every
            // such child presses it.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void eachSectionOpensItsPageFromHomeAndDrawer() {
        // Each row holds three home-screen view ids followed by the section's drawer menu item id.
        int[][] targets = {
                {R.id.ll, R.id.img, R.id.text1, R.id.nav_pesticide},
                {R.id.ll1, R.id.img1, R.id.text2, R.id.nav_fungicide},
                {R.id.ll2, R.id.img2, R.id.text3, R.id.nav_herbicide},
                {R.id.ll3, R.id.img3, R.id.text4, R.id.nav_insecticide},
                {R.id.ll5, R.id.img5, R.id.text5, R.id.nav_plant_growth}};
        NavigationView nav = activity.findViewById(R.id.nav_view);
        for (int s = 0; s < targets.length; s++) {
            // v stops at 3, so the fourth column, a menu id, is never clicked as a view.
            for (int v = 0; v < 3; v++) {
                assertTrue(activity.findViewById(targets[s][v]).performClick());
                assertOpened(PAGES[s]);
            }
            // The drawer is opened without animation, so the item runs with the drawer already
            // open and the check after settle() proves that the item closed it.
            drawer.openDrawer(GravityCompat.START, false);
            nav.getMenu().performIdentifierAction(targets[s][3], 0);
            assertOpened(PAGES[s]);
            settle();
            assertFalse("drawer closes", drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void shareStartsChooserAroundPlainTextSend() {
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The SEND intent is carried inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the start of the subject and the end of the text are checked, so the wording
        // between them may change without failing the test.
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Please use this app"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.mireto.pesticide"));
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesOpenDrawerFirstThenWarnsBeforeExit() {
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes it: no toast is shown, and the later count of 1
        // shows the press was not counted.
        assertNull("a press that closes the drawer does not count", ShadowToast.getTextOfLatestToast());

        // With the drawer closed, a press shows the warning toast and leaves the activity running.
        activity.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The test reads exit_counter directly, so the field must stay visible within the package.
        assertEquals(1, activity.exit_counter);
    }
}
