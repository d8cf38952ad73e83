/*
 * Serves as the app's home screen. It plays a bundled intro clip when the play icon is tapped,
 * shares the app's store link, opens a schedule screen for each weekday or a see-all screen, and
 * shows a horizontal list of shows fetched from the API. onCreate binds the views and sets every
 * listener, then enqueues the top-show request and starts the update check. The top-show response
 * later fills the recycler and sets showlistEmpty, which each day button and the see-all link read
 * before they navigate. The update check answers through a Retrofit callback that may raise a
 * blocking dialog, and the navigation drawer handles About, Contact and share.
 */
package tv.ixvemex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.ixvemex.Adapters.Show_SectionListAdaper;
import tv.ixvemex.Models.AppUpdateModel;
import tv.ixvemex.Models.AppUpdateModelSingleResponse;
import tv.ixvemex.Models.ShowModel;
import tv.ixvemex.Models.ShowModelList;
import tv.ixvemex.Services.ApiService;

/**
 * Registers itself as the drawer's item listener in onCreate, so drawer taps arrive in
 * onNavigationItemSelected below.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Replaced wholesale by the list inside a successful top-show response; null until such a
     * response arrives.
     */
    ArrayList<ShowModel> showList;
    ApiService api;
    /**
     * Set to the activity itself in onCreate so the anonymous Retrofit callback can build the
     * adapter and layout manager with it.
     */
    Context mContext;
    AsyncTask asyncGetShows;

    /**
     * One button per weekday; each passes a fixed upper-case day string under the "Week" extra to
     * Activity_programTiming.
     */
    Button btn_Sunday, btn_Monday, btn_Tuesday,btn_Wendsday,btn_Thursday,btn_Friday,btn_Saturday;

    TextView txt_Seeall;

    /**
     * Shared gate read by all seven day buttons and the see-all link; it starts false, so taps
     * made before the top-show response arrives still go through the network check and navigate,
     * and only a successful response with an empty list sets it true, after which those taps show
     * "Coming Soon.." instead.
     */
    Boolean showlistEmpty = false;
    /**
     * Created once here and attached to the video view on every play tap.
     */
    MediaController mediaController;
    VideoView videoview;
    ImageView imgplay;
    CardView layoutShare;
    /**
     * Non-null while an update check is in progress; onCreate starts a new check only when it is
     * null, and onPostExecute clears it again.
     */
    AsyncTaskCheckAppUpdate asyncTaskCheckAppUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById call below, or every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mediaController = new MediaController(this);
        imgplay = (ImageView)findViewById(R.id.imgplay);
        imgplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video view is looked up only on the first play tap, so this field stays null
                // until then and nothing else may use it earlier.
                videoview = (VideoView)findViewById(R.id.videoview);
                // Swaps the play icon for the video surface; the completion listener below swaps
                // them back.
                videoview.setVisibility(View.VISIBLE );

                imgplay.setVisibility(View.GONE);
                videoview.setMediaController(mediaController);
                // bundled raw video resource
                Uri video = Uri.parse("android.resource://tv.ixvemex/" + R.raw.intro);

                // The clip is addressed by its raw resource id under this package, so the resource
                // must stay in the raw folder to resolve.
                videoview.setVideoURI(video);

                // Puts the video surface above the window, with a transparent holder format so the
                // views behind the surface show through where no frame is drawn.
                videoview.setZOrderOnTop(true);
                videoview.getHolder().setFormat(PixelFormat.TRANSPARENT);
                videoview.start();
                // Restoring the icon on completion lets the clip be replayed; each tap registers a
                // fresh listener on the same view.
                videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        imgplay.setVisibility(View.VISIBLE);
                        videoview.setVisibility(View.GONE);
                    }
                });
            }
        });

        // The toolbar must become the action bar before the drawer toggle below is built with it.
        setSupportActionBar(toolbar);
        mContext = this;
        btn_Sunday = (Button)findViewById(R.id.btn_sunday);
        btn_Monday = (Button)findViewById(R.id.btn_monday);
        btn_Tuesday = (Button)findViewById(R.id.btn_tuesday);
        btn_Wendsday = (Button)findViewById(R.id.btn_wendsday);
        btn_Thursday = (Button)findViewById(R.id.btn_thursday);
        btn_Friday = (Button)findViewById(R.id.btn_friday);
        btn_Saturday = (Button)findViewById(R.id.btn_saturday);
        layoutShare =(CardView)findViewById(R.id.layoutShare);

        // Builds the same share text as the nav_share branch; for package tv.ixvemex the text is
        // the quoted "Check out" line, a newline, then the store URL ending in ?id=tv.ixvemex.
        layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String message = "Check out \"" + "IxveMex"
                        + "\"\n";

                String shareurl = message + "https://play.google.com/store/apps/details"
                        + "?id=" + getApplicationContext().getPackageName();

                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT,message);
                share.putExtra(Intent.EXTRA_TEXT,shareurl);

                // createChooser makes the system show the app picker on every share instead of
                // reusing a remembered default.
                startActivity(Intent.createChooser(share, "Share \""
                        + "IxveMex" + "\""));
            }
        });

        txt_Seeall =(TextView)findViewById(R.id.txt_seeall);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState after adding the
        // listener makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

       // The same service serves both the top-show request and the update task, so it must be
       // assigned before either one is started below.
       api = globalclass.getApiService();

        txt_Seeall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two checks in order: the shared empty-list gate first, then live connectivity;
                // Activity_SeeAll opens only when the list is not known to be empty and a
                // connected network exists.
                if(showlistEmpty == false){
                    ConnectivityManager Conn = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getActiveNetworkInfo returns null when no network is active, which is why
                    // the null check comes before isConnected.
                    NetworkInfo networkInfo = Conn.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {

                        Intent intent = new Intent(getApplicationContext(), Activity_SeeAll.class);
                        startActivity(intent);


                    } else {
                        Toast.makeText(MainActivity.this,"Network Not Available",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(MainActivity.this,"Coming Soon..",Toast.LENGTH_LONG).show();
                }

            }
        });
        // The seven day handlers differ only in their button and day string; for example, tapping
        // Monday while the list is non-empty or not yet loaded, with a connected network, starts
        // Activity_programTiming with Week set to MONDAY.
        btn_Sunday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showlistEmpty == false){
                    ConnectivityManager Conn = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = Conn.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        Intent intent = new Intent(getApplicationContext(), Activity_programTiming.class);
                        intent.putExtra("Week","SUNDAY");
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this,"Network Not Available",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(MainActivity.this,"Coming Soon..",Toast.LENGTH_LONG).show();
                }

            }
        });
        btn_Monday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showlistEmpty == false){
                    ConnectivityManager Conn = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = Conn.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        Intent intent = new Intent(getApplicationContext(), Activity_programTiming.class);
                        intent.putExtra("Week","MONDAY");
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this,"Network Not Available",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(MainActivity.this,"Coming Soon..",Toast.LENGTH_LONG).show();
                }

            }
        });
        btn_Tuesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showlistEmpty == false){
                    ConnectivityManager Conn = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = Conn.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        Intent intent = new Intent(getApplicationContext(), Activity_programTiming.class);
                        intent.putExtra("Week","TUESDAY");
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this,"Network Not Available",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(MainActivity.this,"Coming Soon..",Toast.LENGTH_LONG).show();
                }

            }
        });
        btn_Wendsday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showlistEmpty == false){
                    ConnectivityManager Conn = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = Conn.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        Intent intent = new Intent(getApplicationContext(), Activity_programTiming.class);
                        // The extra is passed verbatim, so the receiving screen sees exactly this
                        // text for this day.
                        intent.putExtra("Week","WENDSDAY");
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this,"Network Not Available",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(MainActivity.this,"Coming Soon..",Toast.LENGTH_LONG).show();
                }

            }
        });
        btn_Thursday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showlistEmpty == false){
                    ConnectivityManager Conn = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = Conn.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        Intent intent = new Intent(getApplicationContext(), Activity_programTiming.class);
                        intent.putExtra("Week","THURSDAY");
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this,"Network Not Available",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(MainActivity.this,"Coming Soon..",Toast.LENGTH_LONG).show();
                }

            }
        });
        btn_Friday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showlistEmpty == false){
                    ConnectivityManager Conn = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = Conn.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        Intent intent = new Intent(getApplicationContext(), Activity_programTiming.class);
                        intent.putExtra("Week","FRIDAY");
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this,"Network Not Available",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(MainActivity.this,"Coming Soon..",Toast.LENGTH_LONG).show();
                }

            }
        });
        btn_Saturday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showlistEmpty == false){
                    ConnectivityManager Conn = (ConnectivityManager)
                            getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = Conn.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        Intent intent = new Intent(getApplicationContext(), Activity_programTiming.class);
                        intent.putExtra("Week","SATURDAY");
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this,"Network Not Available",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(MainActivity.this,"Coming Soon..",Toast.LENGTH_LONG).show();
                }

            }
        });

        // Retrofit runs the request off the main thread and delivers this callback on the main
        // thread, which is why it can touch views directly.
        api.getTopShowList().enqueue(new Callback<ShowModelList>() {
            @Override
            public void onResponse(Call<ShowModelList> call, Response<ShowModelList> response) {
                Log.e("respon",""+response.message());
                // A non-2xx response skips this block entirely, leaving showList null and
                // showlistEmpty false, so the buttons keep navigating.
                if(response.isSuccessful()){
                    // The fresh list is overwritten at once by the one from the body, so only the
                    // response's list is kept.
                    showList = new ArrayList<>();
                    showList = response.body().getShows();

                    RecyclerView my_recycler_view = (RecyclerView) findViewById(R.id.my_recycler_view);

                    // The recycler's size does not depend on its contents, so adapter changes need
                    // no relayout of the view itself.
                    my_recycler_view.setHasFixedSize(true);
                    final Show_SectionListAdaper adaper = new Show_SectionListAdaper(mContext, showList);
                    RecyclerView.LayoutManager mLayoutManager =new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    my_recycler_view.setLayoutManager(mLayoutManager);
                    my_recycler_view.setAdapter(adaper);

                    // On an empty list, the gate is set, the coming-soon panel is shown and the
                    // see-all link is hidden; the day buttons stay visible but will only show a
                    // toast.
                    if(showList.isEmpty()){
                        showlistEmpty = true;
                        RelativeLayout rlComingSoon = (RelativeLayout)findViewById(R.id.rlComingSoon);
                        rlComingSoon.setVisibility(View.VISIBLE);
                        txt_Seeall.setVisibility(View.GONE);
                    }
                    else {
                        showlistEmpty = false;
                    }
                }
            }
            @Override
            public void onFailure(Call<ShowModelList> call, Throwable e) {
                Log.e("resperror","error"+e.getMessage());
            }
        });
        // Starts a check only if none is in progress; because the field is cleared in
        // onPostExecute, a later call could start another.
        if (asyncTaskCheckAppUpdate == null) {
            asyncTaskCheckAppUpdate = new AsyncTaskCheckAppUpdate();
            asyncTaskCheckAppUpdate.execute();
        }

    }


    /**
     * Back first closes an open drawer and only leaves the screen when the drawer is already shut.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * No item is handled here; every options item is passed to the superclass and its result is
     * returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Three drawer items are handled: About, Contact and share; any other id falls through to
        // the drawer close below.
        if (id == R.id.nav_About) {
            Intent intent = new Intent(MainActivity.this, Activity_About.class);
            startActivity(intent);

        } else if (id == R.id.navv_Contact) {
            Intent intent = new Intent(getApplicationContext(),activity_contacts.class);
            startActivity(intent);

        } else if (id == R.id.nav_share) {
            // Builds the same share text as the share card in onCreate; the two must be changed
            // together to stay alike.
            String message = "Check out \"" + "IxveMex"
                    + "\"\n";

            String shareurl = message + "https://play.google.com/store/apps/details"
                    + "?id=" + getApplicationContext().getPackageName();

            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT,message);
            share.putExtra(Intent.EXTRA_TEXT,shareurl);

            startActivity(Intent.createChooser(share, "Share \""
                    + "IxveMex" + "\""));
        }

        // The drawer is closed for every item, handled or not, and true marks the item as
        // selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Wraps the update check, but doInBackground only enqueues a Retrofit call and returns at
     * once; the real work happens in the callback. The update and mustupdate fields are written
     * there and read later by the dialog runnable and its button listeners.
     */
    private class AsyncTaskCheckAppUpdate extends AsyncTask<String, Void, String> {
        Boolean update = false;
        Boolean mustupdate = false;
        String result;


        @Override
        protected void onPreExecute() {


        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // enqueue does not block, so this method returns before the update response
                // arrives, and the dialog is driven only by the callback.
                api.CheckForAppUpdate(1).enqueue(new Callback<AppUpdateModelSingleResponse>() {
                    @Override
                    public void onResponse(Call<AppUpdateModelSingleResponse> call, Response<AppUpdateModelSingleResponse> response) {
                        Log.e("respon", "" + response.message());
                        if (response.isSuccessful()) {
                            AppUpdateModel updateModel = response.body().getUpdateModel();
                            // Both flags come from the response body and stay set on this task
                            // instance for the dialog listeners to read.
                            update = updateModel.isUpdateavailable();
                            mustupdate = updateModel.isMustupdate();
                            // Dialog creation is posted to the UI thread; runOnUiThread runs it at
                            // once if the callback is already there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A dialog needs a live window, so it is shown only when an
                                    // update exists and the activity is neither finishing nor
                                    // destroyed.
                                    if (update && !isFinishing() && !isDestroyed()) {
                                        final String appName = getString(R.string.app_name);
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                                MainActivity.this, R.style.AlertDialogCustom);

                                        // Not cancelable, so the user must press Yes or No; back
                                        // or an outside tap will not dismiss it.
                                        alertDialog
                                                .setTitle("Update Available")
                                                .setMessage("A newer version of '" + appName
                                                        + "' app is available.\nWould you like to update?")
                                                .setCancelable(false)
                                                .setPositiveButton("Yes",
                                                        new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(DialogInterface dialog,
                                                                                int which) {
                                                                //Check for Google Play availability
                                                                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                                                // The market scheme is checked before launching: if
                                                                // no installed app handles it, the launch is
                                                                // skipped.
                                                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                                                // Example: with update and mustupdate both true and
                                                                // no app for the market scheme, Yes closes the
                                                                // activity; if such an app is installed, the store
                                                                // page opens and the activity stays.
                                                                if (getPackageManager().queryIntentActivities(goToMarket, 0).isEmpty())
                                                                {
                                                                    if (mustupdate) {
                                                                        finish();
                                                                    }
                                                                }
                                                                else {
                                                                    startActivity(goToMarket);
                                                                }
                                                            }
                                                        })
                                                .setNegativeButton("No",
                                                        new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(DialogInterface dialog,
                                                                                int which) {
                                                                // No closes the activity only for a mandatory
                                                                // update; for an optional one the dialog simply
                                                                // dismisses.
                                                                if (mustupdate) {
                                                                    finish();

                                                                }

                                                            }
                                                        }).create().show();
                                    }

                                }
                            });


                        }
                    }

                    @Override
                    public void onFailure(Call<AppUpdateModelSingleResponse> call, Throwable e) {
                        Log.e("resperror", "error" + e.getMessage());
                    }
                });

                // Returns the result field, which nothing here assigns, so onPostExecute receives
                // null; nothing reads that value.
                return result;
            } catch (Exception e) {


                // Reached only if building or enqueuing the call throws; errors from the request
                // itself go to onFailure instead.
                return "false";
            }
        }

        @Override
        protected void onPostExecute(String s) {

            // Runs right after the enqueue, so the guard can be cleared before the update response
            // has arrived.
            asyncTaskCheckAppUpdate = null;
        }
    }
}
