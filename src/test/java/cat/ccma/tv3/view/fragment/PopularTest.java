/*
 * Opens the most-viewed videos list and then the most-listened audios list from the drawer, both
 * through one helper. The helper waits for the list, checks that an ad occupies the third slot and
 * that the non-ad items carry ranks 1, 2, 3 and so on, then taps the top row. It returns the
 * intent that tap started, and opened reduces that intent to the activity's short class name plus
 * the unwrapped item's id. Each call finds its list inside whatever fragment is in the container,
 * so the second list is read after the first.
 */
package cat.ccma.tv3.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/**
 * The most-viewed videos and the most-listened audios, opened from the main screen's drawer, ranked, a tap
 * opening the item.
 */
@RunWith(RobolectricTestRunner.class)
public class PopularTest {

    /**
     * The rule supplies launch as a new user.
     */
    @Rule
    public final AppHost host = new AppHost();

    /** Waits for the list, checks its ranking (an ad slot third) and taps its top item; gives the screen opened. */
    private static Intent rankAndOpenFirst(MainActivity main, int count, String first) {
        AppHost.idle();
        // The list is looked up inside the fragment held by R.id.container, not anywhere in the
        // activity.
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.mainRecyclerView);
        // The loop waits up to a hundred idle passes for the adapter to get items.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            AppHost.idle();
        }
        List<?> items = ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getItems();
        // Position 2 must be an ad. An ad or any other item type there still has to be a
        // GenericItemModel, or the cast throws.
        assertTrue(((GenericItemModel) items.get(2)).isAd());
        // Ads do not advance the rank. For example, with video, video, ad, video, the expected
        // positions are 1, 2, 3. Videos report their position boxed, so it is cast to int.
        int rank = 0;
        for (Object item : items) {
            if (item instanceof VideoItemModel && !((VideoItemModel) item).isAd()) {
                assertEquals(++rank, (int) ((VideoItemModel) item).getPosition());
            } else if (item instanceof AudioModel && !((AudioModel) item).isAd()) {
                assertEquals(++rank, ((AudioModel) item).getPosition());
            }
        }
        // count is the number of ranked, non-ad items, which is 8 videos or 10 of the server's 24
        // audios.
        assertEquals(count, rank);
        assertEquals(first, ((GenericItemModel) items.get(0)).getId());
        // The rank label of the first row reads "1", even though the list also contains an ad.
        assertEquals("1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvRankingPopular))
                .getText().toString());
        // Clearing the queue here makes the returned intent the one started by the tap.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idle();
        // If the tap starts nothing, this is null and opened fails.
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    private static String opened(Intent intent) {
        // The item travels as a Parcels-wrapped extra under this key.
        GenericItemModel item = Parcels.unwrap(intent.getParcelableExtra("cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL"));
        // The short class name is relative to the package, which gives, for example,
        // ".view.activities.DetailActivity 7007".
        return intent.getComponent().getShortClassName() + " " + item.getId();
    }

    @Test
    public void thePopularListsAreRankedAndOpenTheirItems() {
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);

        // CRService_TopVideoList_v2: all 8 videos by views
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_popular, 0);
        // The top video is 7007, and it opens the detail screen.
        assertEquals(".view.activities.DetailActivity 7007", opened(rankAndOpenFirst(main, 8, "7007")));

        // CRService_TopAudioList_v2: the 10 most listened of 24 audios
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_popular_audios, 0);
        // Audios open the same detail activity as videos. The top audio is 5010.
        assertEquals(".view.activities.DetailActivity 5010", opened(rankAndOpenFirst(main, 10, "5010")));
    }
}
