/*
 * Walks from the home screen to each screen it opens, as a user would. A click on home records the
 * intent it would start, open checks that the intent names the expected activity and builds that
 * activity from it, and loaded waits for the new screen's list. The expected counts and texts come
 * from the shipped data file that AppTestBase serves before every test.
 */
package tv.ixvemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** All shows, the day schedules and the show details, opened as the app opens them. */
public class ScreensTest extends AppTestBase {

    /** Starts the screen that the activity asked for, as Android would. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the oldest unread intent, so each click must be consumed
        // before the next one is checked.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The recorded intent is passed on, so the new activity reads the same extras, such as
        // ShowID or Week.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits for the top-show row, so its first card exists before a test taps it.
     */
    private static MainActivity homeWithShows() throws InterruptedException {
        MainActivity home = launch();
        loaded(home, R.id.my_recycler_view);
        return home;
    }

    @Test
    public void seeAllListsEveryShowAndOpensItsDetails() throws Exception {
        MainActivity home = homeWithShows();
        home.findViewById(R.id.txt_seeall).performClick();
        Activity_SeeAll seeAll = open(home, Activity_SeeAll.class);

        RecyclerView list = loaded(seeAll, R.id.recycler_seeall);
        // See All lists all five shows in the data, against three top shows on the home row.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Morning News", text(list, 0, R.id.SeeAllTittle));
        // Tapping the image of the second card (position 1) must start details with ShowID "2",
        // the id as text.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.SeeAllImage).performClick();
        assertEquals("2", shadowOf(seeAll).getNextStartedActivity().getStringExtra("ShowID"));
    }

    @Test
    public void dayButtonsOpenThatDaysPrograms() throws Exception {
        MainActivity home = homeWithShows();
        int[] buttons = {R.id.btn_sunday, R.id.btn_monday, R.id.btn_tuesday, R.id.btn_wendsday,
                R.id.btn_thursday, R.id.btn_friday, R.id.btn_saturday};
        String[] days = {"SUNDAY", "MONDAY", "TUESDAY", "WENDSDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Each button must send its day in capitals, WENDSDAY as the app spells it; every
            // intent is popped, so the next check reads the next one.
            assertEquals(days[i], shadowOf(home).getNextStartedActivity().getStringExtra("Week"));
        }

        home.findViewById(R.id.btn_monday).performClick();
        Activity_programTiming monday = open(home, Activity_programTiming.class);
        assertEquals("MONDAY", monday.getTitle());
        RecyclerView programs = loaded(monday, R.id.recycler_programs);
        // Monday has four airings, earliest first.
        assertEquals(4, programs.getAdapter().getItemCount());
        assertEquals("Morning News", text(programs, 0, R.id.txt_tittle));
        assertEquals("07:00 - 08:00", text(programs, 0, R.id.txt_time));
        programs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("4", shadowOf(monday).getNextStartedActivity().getStringExtra("ShowID"));

        home.findViewById(R.id.btn_sunday).performClick();
        Activity_programTiming sunday = open(home, Activity_programTiming.class);
        // A day with no airings still gets an adapter, with zero rows; loaded accepts this because
        // it checks the item count before looking for a first row.
        assertEquals(0, loaded(sunday, R.id.recycler_programs).getAdapter().getItemCount());
    }

    @Test
    public void tapOnATopShowOpensItsDetailsAndTimings() throws Exception {
        MainActivity home = homeWithShows();
        RecyclerView row = (RecyclerView) home.findViewById(R.id.my_recycler_view);
        // The first top card is Morning News, so its details are expected below.
        row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemImage).performClick();
        Activity_Show_details details = open(home, Activity_Show_details.class);

        final TextView title = (TextView) details.findViewById(R.id.txt_title);
        // The title is set only when the details reply arrives, so the test waits on its text.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Morning News", title.getText().toString());
        assertEquals("The news of the day, every weekday morning.",
                ((TextView) details.findViewById(R.id.txt_description)).getText().toString());
        RecyclerView timings = loaded(details, R.id.recycler_timings);
        // Five timings for this show, the first on MONDAY from 07:00 to 08:00.
        assertEquals(5, timings.getAdapter().getItemCount());
        assertEquals("MONDAY", text(timings, 0, R.id.txtWeek));
        assertEquals("07:00 - 08:00", text(timings, 0, R.id.txtTime));

        details.findViewById(R.id.btn_youtube).performClick();
        Intent youtube = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("https://www.youtube.com/watch?v=morningnews", youtube.getDataString());
    }

    @Test
    public void withoutNetworkEveryWayOnToastsAndOpensNothing() throws Exception {
        MainActivity home = homeWithShows();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection to the home screen, whose clicks are then
        // expected to toast instead of opening a screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecyclerView row = (RecyclerView) home.findViewById(R.id.my_recycler_view);

        View[] ways = {home.findViewById(R.id.txt_seeall), home.findViewById(R.id.btn_friday),
                row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemImage)};
        for (View way : ways) {
            ShadowToast.reset();
            way.performClick();
            assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
        }
        // None of the three clicks may start an activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
