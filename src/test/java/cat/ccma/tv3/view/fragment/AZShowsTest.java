/*
 * Runs the A–Z programmes screen against the local server in one long test. It opens the screen
 * from the drawer menu, then checks the letter headers and the fast scroller. Next it checks the
 * end drawer's filters in the on-air and all-programmes groups, pull to refresh, the featured
 * list, and opening a show. The list field is set once the fragment's view exists, and shows()
 * reads titles from its adapter. Because each filter answer arrives asynchronously, awaitShows
 * idles until the titles differ from a given baseline. frames advances the clock so the drawer's
 * slide can finish.
 */
package cat.ccma.tv3.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.filter.DrawerFilterItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** Programmes A–Z from the drawer: letter headers, fast scroller, filters, featured, refresh, a tap. */
@RunWith(RobolectricTestRunner.class)
public class AZShowsTest {

    /**
     * The rule builds the app host for each test, and the test launches its activities through it.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Assigned in the test from the fragment's view; shows() and awaitShows use it and need it set
     * first.
     */
    private RecyclerView list;

    /**
     * Every adapter item is cast to ShowItemModel, so a row of any other type would throw here.
     */
    private List<String> shows() {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getItems()) {
            titles.add(((ShowItemModel) item).getTitol());
        }
        return titles;
    }

    /**
     * Idles at most 100 times while the titles still equal before, then returns them whether or
     * not they changed, so a slow answer fails the following assertion. A reply that matches the
     * baseline would spin all 100 rounds, which is why the refresh below waits on isPullToRefresh.
     */
    private List<String> awaitShows(List<String> before) {
        for (int i = 0; i < 100 && shows().equals(before); i++) {
            AppHost.idle();
        }
        return shows();
    }

    /**
     * Fails with the filter's title as the message when no drawer item has that title.
     */
    private static void tapFilter(RecyclerView filters, String title) {
        assertTrue(title, AppHost.tapItem(filters, item -> title.equals(((DrawerFilterItemModel) item).getTitle())));
    }

    /**
     * Every step works on the same screen, so each check depends on the filter state the previous
     * one left.
     */
    @Test
    public void theOnAirListFiltersTogglesRefreshesAndOpensAShow() {
        AppHost.startServer();
        // A 60-second limit for the main activity to come up as a new user.
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_programmes_a_to_z, 0);
        AppHost.idle();
        AZShowsFragment az = (AZShowsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        list = az.getView().findViewById(R.id.mainRecyclerView);

        // CRService_azList_enEmissio: the programmes on air, by letter (off-air "Arxiu sonor" left out)
        assertEquals(Arrays.asList("Bon dia, país", "Ciència a la fresca", "Clàssics del migdia", "Concert de nit",
                "Històries de la tarda", "Informatiu en xarxa", "La nit als dits", "La tertúlia del mig matí",
                "Migdia esportiu", "Revetlla", "Ritmes", "Sessió en directe"), awaitShows(new ArrayList<>()));
        // a letter header above the first show of each letter only
        RecyclerView.LayoutManager rows = list.getLayoutManager();
        // Position 1 is "Ciència a la fresca", the first C, so it carries a header; position 2,
        // "Clàssics del migdia", does not.
        assertTrue(rows.getTopDecorationHeight(list.findViewHolderForAdapterPosition(1).itemView) > 0);
        assertEquals(0, rows.getTopDecorationHeight(list.findViewHolderForAdapterPosition(2).itemView));
        // the fast scroller: one letter each, a touch on "H" brings its first show to the top
        View scroller = az.getView().findViewById(R.id.fast_scroller);
        assertEquals(View.VISIBLE, scroller.getVisibility());
        // One letter for each initial in the list above: B, C, H, I, L, M, R and S make eight
        // letters.
        assertEquals("BCHILMRS", lettersOf((android.view.ViewGroup) scroller));
        long now = SystemClock.uptimeMillis();
        // The touch falls at 2.5/8 of the height, midway through the third of eight slots, and the
        // third letter is H.
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, scroller.getHeight() * 2.5f / 8, 0));
        AppHost.idle();
        // The first H show, "Històries de la tarda", sits at index 4, after one B and three C
        // shows.
        assertEquals(4, ((LinearLayoutManager) rows).findFirstVisibleItemPosition());
        assertEquals("H", ((TextView) az.getView().findViewById(R.id.fastscroller_bubble)).getText().toString());

        // the end drawer, opened from the options menu; each filter asks its own service
        shadowOf(main).clickMenuItem(R.id.action_filter);
        DrawerLayout drawer = az.getView().findViewById(R.id.drawer_layout);
        // The drawer animates by computeScroll while the clock moves, so frames has to run before
        // isDrawerOpen reflects the slide.
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        RecyclerView filters = (RecyclerView) az.getChildFragmentManager().findFragmentById(R.id.navigation_drawer_filter).getView();
        tapFilter(filters, "Catalunya Música");
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        // The current titles serve as the baseline, so the call returns once the filter's answer
        // replaces them.
        assertEquals(Arrays.asList("Clàssics del migdia", "Concert de nit"), awaitShows(shows()));
        assertEquals("En emissió - Catalunya Música",
                ((TextView) az.getView().findViewById(R.id.azLabelAppliedFilter)).getText().toString());
        tapFilter(filters, "Cultura");
        assertEquals(Arrays.asList("Històries de la tarda"), awaitShows(shows()));
        // the "all programmes" group opens in place of the on-air one; its themes include programmes off the air
        List<?> drawerItems = ((BaseRecyclerViewAdapter<?>) filters.getAdapter()).getItems();
        // Finds the all-programmes header's position; get() throws if the drawer has no such item.
        int all = drawerItems.indexOf(drawerItems.stream()
                .filter(item -> "Tots els programes".equals(((DrawerFilterItemModel) item).getTitle())).findFirst().get());
        filters.scrollToPosition(all);
        AppHost.idle();
        // The header is scrolled into view first, so a view holder exists when its header is
        // clicked.
        filters.findViewHolderForAdapterPosition(all).itemView.findViewById(R.id.headerFilter).performClick();
        AppHost.idle();
        tapFilter(filters, "Cultura");
        assertEquals(Arrays.asList("Arxiu sonor", "Històries de la tarda"), awaitShows(shows()));
        // pull to refresh asks the same filter again
        PtrFrameLayout pull = az.getView().findViewById(R.id.ptr_frame);
        // Zero close durations let the refresh header finish at once, since the looper's clock
        // does not advance while idling.
        pull.setDurationToCloseHeader(0);
        pull.setDurationToClose(0);
        pull.autoRefresh(true, 0);
        assertTrue(az.isPullToRefresh);
        // Refresh brings back the same two titles, so awaitShows would not see a change; the
        // fragment's flag is polled instead.
        for (int i = 0; i < 100 && az.isPullToRefresh; i++) {
            AppHost.idle();
        }
        assertFalse(az.isPullToRefresh);
        assertEquals(Arrays.asList("Arxiu sonor", "Històries de la tarda"), shows());

        // featured (its buttons sit in the top filter layout that onCreateView hides; their handler is driven here):
        // CRService_azList_destacat, no letters, the drawer locked shut
        az.getView().findViewById(R.id.featuredAzFilter).performClick();
        assertEquals(Arrays.asList("Bon dia, país", "Clàssics del migdia", "Migdia esportiu"), awaitShows(shows()));
        assertEquals(View.GONE, scroller.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.END));
        az.getView().findViewById(R.id.azTopFilter).performClick();
        assertEquals(12, awaitShows(shows()).size());

        // a tap opens the show
        shadowOf(AppHost.app()).clearNextStartedActivities();
        assertTrue(AppHost.tapItem(list, item -> "Migdia esportiu".equals(((ShowItemModel) item).getTitol())));
        Intent show = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(".view.activities.ShowDetailActivity", show.getComponent().getShortClassName());
        // The show travels as a Parcels-wrapped model under this extra key and is unwrapped to
        // check its id.
        ShowItemModel opened = Parcels.unwrap(show.getParcelableExtra("cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL"));
        assertEquals("103", opened.getId());
    }

    /** Frames pass while the drawer slides (the looper's clock stands still while idling). */
    private static void frames(View view) {
        // 40 steps of 16 ms add up to 640 ms of clock time, with one computeScroll after each
        // step.
        for (int i = 0; i < 40; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            view.computeScroll();
        }
        AppHost.idle();
    }

    /**
     * Joins the text of each child in order; every child must be a TextView.
     */
    private static String lettersOf(android.view.ViewGroup scroller) {
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < scroller.getChildCount(); i++) {
            letters.append(((TextView) scroller.getChildAt(i)).getText());
        }
        return letters.toString();
    }
}
