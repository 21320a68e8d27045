/*
 * Home screen that sends the user to fixed web pages shown inside the app, and also loads banner
 * ads, manages a navigation drawer and offers a share action. onCreate inflates the layout, wires
 * the drawer and toolbar, and attaches click listeners; every page tap, from the home views or
 * from the drawer menu, goes through openUrl, which starts WebviewActivity with the chosen
 * address. The exit_counter field persists across calls to onBackPressed, which uses it to exit on
 * a second back press. onNavigationItemSelected either opens a page or calls shareThisApp, and
 * then closes the drawer.
 */
package com.mireto.pesticide;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.mireto.pesticide.utility.ConnectionDetector;

/**
 * Implementing the listener lets the drawer deliver item taps straight to
 * onNavigationItemSelected, registered on the NavigationView in onCreate.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    // for ads
    AdView mAdView, mAdView1, mAdView2, mAdView3, mAdView5;

    // counts back presses to decide on exit
    int exit_counter = 0;

    //for internet
    ConnectionDetector cd;

    /**
     * Same object as this, set when the instance is built; it serves as the Context for intents,
     * the toast and ConnectionDetector.
     */
    HomeActivity activeClass = HomeActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, since those lookups search this inflated
        // layout; without it they return null and the casts and listener calls fail.
        setContentView(R.layout.activity_home);

        // setting navigation drawer
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so the menu inflated in onCreateOptionsMenu shows on
        // it.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The two string resources are the accessibility descriptions for the open and close
        // actions of the toolbar's drawer button.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle must hear drawer slides to animate its icon as the drawer moves.
        drawer.addDrawerListener(toggle);
        // Aligns the toolbar icon with the drawer's current state, which matters when the activity
        // is recreated with the drawer already open.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Google Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback does nothing, so the ad loads below are issued without
            // waiting for initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Add Ad code
        mAdView = (AdView) findViewById(R.id.adView);
        // A single request object is built once and passed to all five banners.
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);

        mAdView1 = (AdView) findViewById(R.id.adView1);
        mAdView1.loadAd(request);

        mAdView2 = (AdView) findViewById(R.id.adView2);
        mAdView2.loadAd(request);

        mAdView3 = (AdView) findViewById(R.id.adView3);
        mAdView3.loadAd(request);

        mAdView5 = (AdView) findViewById(R.id.adView5);
        mAdView5.loadAd(request);

        //Detecting internet connection
        cd = new ConnectionDetector(activeClass);

        // The five images, five layouts and five texts are parallel sets: entry n of each opens
        // the same page, e.g. img, ll and text1 all open the first address.
        ImageView i1=(ImageView) findViewById(R.id.img);
        ImageView i2=(ImageView) findViewById(R.id.img1);
        ImageView i3=(ImageView) findViewById(R.id.img2);
        ImageView i4=(ImageView) findViewById(R.id.img3);
        ImageView i5=(ImageView) findViewById(R.id.img5);

        LinearLayout ll1=(LinearLayout) findViewById(R.id.ll);
        LinearLayout ll2=(LinearLayout) findViewById(R.id.ll1);
        LinearLayout ll3=(LinearLayout) findViewById(R.id.ll2);
        LinearLayout ll4=(LinearLayout) findViewById(R.id.ll3);
        LinearLayout ll5=(LinearLayout) findViewById(R.id.ll5);

        // Each of these addresses also appears on the matching image, the matching text and a
        // drawer item, so changing one page means editing all four places.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/blog-page.html?m=1");
            }
        });

        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/insecticide_13.html?m=1");
            }
        });

        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/he.html?m=1");
            }
        });

        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/insecticide.html?m=1");
            }
        });

        ll5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/2019/12/pgr-pgp-micro-fertilizer-bio-fertilizer.html?m=1");
            }
        });

        // Images repeat the layout targets so a tap on the picture works like a tap on its row.
        i1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/blog-page.html?m=1");
            }
        });

        i2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/insecticide_13.html?m=1");
            }
        });

        i3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/he.html?m=1");
            }
        });

        i4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/insecticide.html?m=1");
            }
        });

        i5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/2019/12/pgr-pgp-micro-fertilizer-bio-fertilizer.html?m=1");
            }
        });

        TextView tx1 = (TextView)findViewById(R.id.text1);
        TextView tx2 = (TextView)findViewById(R.id.text2);
        TextView tx3 = (TextView)findViewById(R.id.text3);
        TextView tx4 = (TextView)findViewById(R.id.text4);
        TextView tx5 = (TextView)findViewById(R.id.text5);

        // Texts repeat the same five targets once more.
        tx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/blog-page.html?m=1");
            }
        });

        tx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/insecticide_13.html?m=1");
            }
        });

        tx3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/he.html?m=1");
            }
        });

        tx4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/p/insecticide.html?m=1");
            }
        });

        tx5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl("https://crop-info.example/2019/12/pgr-pgp-micro-fertilizer-bio-fertilizer.html?m=1");
            }
        });

    }

    /**
     * Opens the URL in WebviewActivity. The extra key "url1" must match the one that activity
     * reads.
     */
    private void openUrl(String url){

        // Explicit intent, so only WebviewActivity can receive it.
        Intent i = new Intent(activeClass, WebviewActivity.class);
        // The address travels as a string extra; WebviewActivity has nothing else to load from.
        i.putExtra("url1", url);
        startActivity(i);
    }


    /**
     * A press with the drawer open only closes it and does not count toward exiting.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // START is the drawer's leading edge, the side NavigationView is expected to slide from.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // second press exits the app
            exit_counter++;
            // The counter is never reset, so the first press with the drawer closed gives 1 and
            // shows the toast, and the next such press at any later time gives 2, which is above 1
            // and exits.
            if(exit_counter>1){
                // The task goes to the background first, then the process is killed; System.exit
                // only runs if killProcess has not already ended it.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
            else {
                // LENGTH_LONG keeps the hint visible while the user decides on the second press.
                Toast toast = Toast.makeText(activeClass,"Press again to exit",Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // Returning true is what makes the inflated menu display.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each drawer item matches one home entry's address; share calls shareThisApp, and any
        // other id does nothing but still closes the drawer.
        if (id == R.id.nav_pesticide) {
            openUrl("https://crop-info.example/p/blog-page.html?m=1");
        } else if (id == R.id.nav_fungicide) {
            openUrl("https://crop-info.example/p/insecticide_13.html?m=1");
        } else if (id == R.id.nav_herbicide) {
            openUrl("https://crop-info.example/p/he.html?m=1");
        } else if (id == R.id.nav_insecticide) {
            openUrl("https://crop-info.example/p/insecticide.html?m=1");
        } else if (id == R.id.nav_plant_growth) {
            openUrl("https://crop-info.example/2019/12/pgr-pgp-micro-fertilizer-bio-fertilizer.html?m=1");
        } else if (id == R.id.nav_share) {
            shareThisApp();
        }

        // The drawer is closed after every selection, so the user sees the opened page or the
        // share picker rather than the menu.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // True marks the item as handled and shows it as the selected entry.
        return true;
    }

    // Sharing application
    private void shareThisApp() {
        // The text leads with newlines and puts the store link on its own paragraph, so receiving
        // apps show it apart from the message.
        String shareBody = "\nPlease use Pesticide Info app for gathering information related to "
                + "pesticide, insecticide, herbicide etc.\n\nFor Android app : " +
                "\n\n"+ "https://play.google.com/store/apps/details?id=com.mireto.pesticide";

        // ACTION_SEND with a text/plain type lets any app that accepts plain text handle the
        // share.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        // Asks the system to open the share flow as its own document task, apart from this
        // activity's task.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // The subject extra is used by receivers that have a subject field, such as mail apps, and
        // ignored by others.
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "Please use this app for gathering information related to "
                        + "pesticide, insecticide, herbicide etc.");
        // The chooser makes the system show the app picker, titled Share, every time instead of
        // reusing a default handler.
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }
}
