/*
 * Each test may first rewrite the server data with serve, then launches MainActivity as the
 * launcher would. It idles the main looper, because replies, dialog clicks and drawer moves posted
 * there run only when it is pumped. Assertions read Robolectric shadows: the next started intent,
 * the latest toast or dialog, the log and the video state. Only the home screen's own behaviour is
 * asserted; screens it opens are checked by their intents alone.
 */
package tv.ixvemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class MainActivityTest extends AppTestBase {

    @Test
    public void homeScreenListsTheTopShows() throws Exception {
        MainActivity activity = launch();
        RecyclerView row = loaded(activity, R.id.my_recycler_view);

        assertEquals("IxveMex", activity.getSupportActionBar().getTitle());
        // The shipped data marks three shows as top, so the home row has 3 items while See All
        // lists 5.
        assertEquals(3, row.getAdapter().getItemCount());
        assertEquals("Morning News", text(row, 0, R.id.tvTitle));
        assertEquals(View.GONE, activity.findViewById(R.id.rlComingSoon).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_seeall).getVisibility());
    }

    @Test
    public void noTopShowsShowsComingSoonAndBlocksNavigation() throws Exception {
        // Clearing every Top flag makes /gettopshows return an empty list, the case the home
        // screen is expected to show as coming soon.
        serve(data -> {
            for (JsonElement show : data.getAsJsonArray("shows")) {
                show.getAsJsonObject().addProperty("Top", false);
            }
        });
        MainActivity activity = launch();
        final View comingSoon = activity.findViewById(R.id.rlComingSoon);
        // The reply arrives asynchronously, so the test waits for the panel to turn visible rather
        // than asserting at once.
        waitFor(() -> comingSoon.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.txt_seeall).getVisibility());

        // Each way into another screen must toast instead of navigating; resetting first keeps an
        // earlier toast from passing the check.
        for (int id : new int[] {R.id.txt_seeall, R.id.btn_sunday, R.id.btn_saturday}) {
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            assertEquals("Coming Soon..", ShadowToast.getTextOfLatestToast());
        }
        // None of the three clicks may have started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * No server reply is awaited here; the video is a raw resource bundled with the app.
     */
    @Test
    public void playImageStartsTheBundledVideoUntilItCompletes() {
        MainActivity activity = launch();
        View play = activity.findViewById(R.id.imgplay);
        play.performClick();

        VideoView video = (VideoView) activity.findViewById(R.id.videoview);
        ShadowVideoView shadowVideo = shadowOf(video);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, play.getVisibility());
        // The URI is the android.resource scheme, the package name and the raw resource id.
        assertEquals("android.resource://tv.ixvemex/" + R.raw.intro, shadowVideo.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());

        // Calling the completion listener directly stands for playback reaching its end, which
        // must swap the video back for the play image.
        shadowVideo.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.GONE, video.getVisibility());
    }

    /**
     * The share must be a chooser wrapping a plain-text ACTION_SEND whose text ends with the app's
     * store listing address, so any message may come before it.
     */
    private static void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=tv.ixvemex"));
    }

    @Test
    public void shareCardAndDrawerShareOpenTheChooser() {
        MainActivity activity = launch();
        activity.findViewById(R.id.layoutShare).performClick();
        assertShareChooser(shadowOf(activity).getNextStartedActivity());

        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the menu's item handler as a tap in the drawer would,
        // without opening the drawer.
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertShareChooser(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The update check answers asynchronously, so the dialog is taken only once Robolectric has
     * recorded one.
     */
    private static AlertDialog updateDialog() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void mustUpdateDialogFinishesOnNo() throws Exception {
        // Setting both limits to 2 makes the server report the update as available and mandatory
        // for any app version below 2.
        serve(data -> {
            data.addProperty("latestVersion", 2);
            data.addProperty("lowestAllowedVersion", 2);
        });
        MainActivity activity = launch();
        AlertDialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        // Declining a mandatory update must close the screen; idling runs the click handler the
        // dialog posted.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateReplyAfterTheScreenIsDestroyedShowsNoDialog() throws Exception {
        // Only latestVersion is raised, so the update is available but not mandatory.
        serve(data -> data.addProperty("latestVersion", 2));
        List<Runnable> held = new ArrayList<>();
        // Work handed to AsyncTask is collected in this list instead of running, which holds the
        // update check back until the activity is gone.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy(); // as on rotating or closing the screen
        held.forEach(Runnable::run); // the update check runs and its reply comes in only now
        waitFor(() -> ShadowLog.getLogsForTag("respon").size() == 2); // top shows and update replies
        shadowOf(Looper.getMainLooper()).idle();
        // Both replies were handled after destruction, and no dialog may have been created for
        // them.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void optionalUpdateKeepsTheAppAndYesOpensOnlyAHandledMarketLink() throws Exception {
        serve(data -> data.addProperty("latestVersion", 2));
        MainActivity activity = launch();
        AlertDialog dialog = updateDialog();
        // No on an optional update only dismisses the dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // The same dialog is shown again to try Yes; while no app handles market links, Yes must
        // start nothing.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registering an activity for this market URI makes the package manager resolve it, so Yes
        // may now start it.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tv.ixvemex"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the data URI is compared, so flags or a component on the started intent do not
        // affect the check.
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void drawerOpensAboutAndContactAndBackClosesItFirst() {
        MainActivity activity = launch();
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        // The About and Contact items must each start their own screen.
        nav.getMenu().performIdentifierAction(R.id.nav_About, 0);
        assertEquals(Activity_About.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.navv_Contact, 0);
        assertEquals(activity_contacts.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Back with the drawer open must close the drawer, not the activity.
        activity.onBackPressed();
        // No frames are drawn here, so step the closing slide as drawing would.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            // Each 16 ms step is about one frame; the loop stops once the drawer reports closed,
            // or after 100 steps, 1.6 s of simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // With the drawer closed, back falls through to the default handling and finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
