/*
 * Shows the main menu screen after login: a toolbar with a navigation drawer whose header and menu
 * show the user's stored profile, and a grid of buttons that each open one event screen. Profile
 * values come from PrefUtils; team, group and category become drawer menu titles, and empty group
 * or category entries are hidden. A local broadcast receiver is registered in onCreate and removed
 * in onDestroy. Back first closes an open drawer, then asks before exiting, and the drawer's
 * welcome entry clears the stored name and email and returns to the login screen.
 */
package com.brirevo.ashu.hiltievent.activity.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirevo.ashu.hiltievent.R;
import com.brirevo.ashu.hiltievent.activity.Util.PrefUtils;
import com.brirevo.ashu.hiltievent.activity.Util.Util;

public class WelComeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private ProgressDialog pDialog;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private Button btnWelcome, btntravel, btnStay, btnDresscode, btnVenu, btnAgenda, btnHq, btnInfo,btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_wel_come);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        PrefUtils.getInstance(WelComeActivity.this).getEmpPosition();
        // Of the stored values, mobile goes into the drawer header, while grp2, team and category
        // become drawer menu titles.
        String mobile = PrefUtils.getInstance(WelComeActivity.this).getempMbl();
        PrefUtils.getInstance(WelComeActivity.this).getempDob();
        PrefUtils.getInstance(WelComeActivity.this).getLocation();
        PrefUtils.getInstance(WelComeActivity.this).getgrp0();
        PrefUtils.getInstance(WelComeActivity.this).getgrp1();
        String grp2 = PrefUtils.getInstance(WelComeActivity.this).getgrp2();
        PrefUtils.getInstance(WelComeActivity.this).getgrp3();
        String team = PrefUtils.getInstance(WelComeActivity.this).getempteam();
        String category = PrefUtils.getInstance(WelComeActivity.this).getempcat();
        pDialog = Util.getProgressDialog(WelComeActivity.this, "Loading...", false, false);
        // The logo drawable fills the action bar and the empty title keeps text from covering it.
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.hiltilllogo));
        getSupportActionBar().setTitle("");
        // setLayoutDirection exists only from API 17, hence the guard; under right-to-left,
        // GravityCompat.START means the right edge, so the drawer slides in from there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
  toolbar.setTitleTextColor(Color.WHITE);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle ties the drawer to the toolbar's home button; the two strings describe the
        // open and closed states for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Registering the toggle as drawer listener lets it animate the indicator as the drawer
        // slides.
        drawer.setDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(ContextCompat.getColor(WelComeActivity.this, R.color.white));

        // syncState must run after the toggle is attached so the indicator matches the drawer's
        // current open or closed state.
        toggle.syncState();

        /**
         * Display and change values as per groups
         *
         */
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        if (navigationView != null) {
            Menu nav_Menu = navigationView.getMenu();
            // The team item is set without a check; for example, team "Red" gives the title "Red
            // :Team".
            nav_Menu.findItem(R.id.profile0).setTitle(team + "   :" + "Team");
            // TextUtils.isEmpty is true for both null and "", so a missing group hides its menu
            // item rather than showing a bare label.
            if (!TextUtils.isEmpty(grp2)) {
                nav_Menu.findItem(R.id.profile1).setTitle(grp2 + "   :" + "WAVE 1 GROUP");
            } else {
                nav_Menu.findItem(R.id.profile1).setVisible(false);
            }
            if (!TextUtils.isEmpty(category)) {
                nav_Menu.findItem(R.id.profile2).setTitle(category + "   :" + "Category");

            } else {
                nav_Menu.findItem(R.id.profile2).setVisible(false);
            }
            // Sends drawer item taps to onNavigationItemSelected.
            navigationView.setNavigationItemSelectedListener(this);

        }
        btnWelcome = (Button) findViewById(R.id.btn_welcome);
        btntravel = (Button) findViewById(R.id.btn_travel);
        btnVenu = (Button) findViewById(R.id.btn_venue);
        btnDresscode = (Button) findViewById(R.id.btn_dress);
        btnAgenda = (Button) findViewById(R.id.btn_agenda);
        btnStay = (Button) findViewById(R.id.btn_stay);
        btnHq = (Button) findViewById(R.id.btn_hqtour);
        btnInfo = (Button) findViewById(R.id.btn_orginfo);
        btnShare = (Button)findViewById(R.id.btnmind);

         /**
         * Display of username, email and mobile number in header view of navigation drawer
         *
         */
        View hView =  navigationView.getHeaderView(0);
        // Header index 0 is the first header view of the navigation view; the three text views
        // below sit inside it.
        TextView nav_user = (TextView)hView.findViewById(R.id.dlUserName);
        // The leading tab and space characters indent each header line.
        nav_user.setText("\t\t "+PrefUtils.getInstance(WelComeActivity.this).getUsername());

        TextView nav_mail = (TextView)hView.findViewById(R.id.textView);
        TextView nav_mobile = (TextView)hView.findViewById(R.id.textViewmobienumber);

        nav_mail.setText("\t\t "+PrefUtils.getInstance(WelComeActivity.this).getUserEmail());
        nav_mobile.setText("\t\t "+mobile);

        // Only intents sent through LocalBroadcastManager within this app with the action
        // "tokenReceiver" reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver,
                new IntentFilter("tokenReceiver"));
        // Each button starts its screen on top of this one, so pressing back there returns to this
        // menu.
        btnWelcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelComeActivity.this, HomeActivity.class));

            }
        });
        btntravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelComeActivity.this, TravelActivity.class));
            }
        });
        btnAgenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelComeActivity.this, AgendaActivity.class));

            }
        });
        btnStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelComeActivity.this, StayActivity.class));
            }
        });
        btnDresscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelComeActivity.this, DressCoddeActivity.class));

            }
        });
        btnHq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelComeActivity.this, HeadoftourActivity.class));

            }
        });
        btnVenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelComeActivity.this, VenuActivity.class));

            }
        });
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelComeActivity.this, InfoActivity.class));

            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelComeActivity.this, IWouldLikeActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in onCreate so the manager no longer holds this activity
        // after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        super.onDestroy();
    }

    /**
     * A field initializer runs when the activity is constructed, before onCreate, so the receiver
     * already exists when onCreate registers it.
     */
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra returns null when the sender put no "token" extra.
            String token = intent.getStringExtra("token");

        }
    };


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes back first, so one press closes it and only the next asks about
        // exiting.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // With the drawer closed, back shows the exit confirmation instead of finishing
            // straight away.
            BackPressedAlert();
        }
    }

    private void BackPressedAlert() {

        // Builds the exit confirmation; setCancelable(false) stops the back key and outside
        // touches from dismissing it, so the user must pick Yes or No.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Hilti");
        alertDialogBuilder.setMessage("Do you want to exit?")
                .setCancelable(false);
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, close
                        // current activity
                        finish();
                        // The dialog is cancelled along with finishing so it does not outlive the
                        // activity's window.
                        dialog.cancel();

                    }
                });

        // No only dismisses the dialog, leaving the activity as it was.
        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        alertDialog.show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only the welcome entry has its own branch; any other item just closes the drawer.
        int id_selected = item.getItemId();
        // The welcome entry works as a logout: it empties the stored username and email, opens the
        // login screen and finishes this one so back cannot return to it.
        if (id_selected == R.id.welcome) {
            PrefUtils.getInstance(WelComeActivity.this).setUsername("");
            PrefUtils.getInstance(WelComeActivity.this).setUserEmail("");
            Intent s = new Intent(WelComeActivity.this, LoginActivity.class);
            startActivity(s);
            finish();
        }

        // Every selection, including logout, closes the drawer.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as the selected drawer entry.
        return true;
    }
}
