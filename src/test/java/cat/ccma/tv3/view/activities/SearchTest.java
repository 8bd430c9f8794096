/*
 * Opens search from the main screen's icon against the local server and checks the result list:
 * shows first, then a String header row, then non-ad audios a page of ten at a time. Scrolling to
 * the end brings more audios. Tapping a row opens the show or audio detail, and the play icon
 * loads the audio into the player's WebView. A text with no matches empties the list and shows the
 * no-results view. search, count, row and opened each wrap one step (typing a query, counting by
 * type, binding a row, reading the started intent), so the test reads as a sequence of user
 * actions.
 */
package cat.ccma.tv3.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.view.adapter.SearchItemAdapter;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** Search from the main screen's search icon. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final AppHost host = new AppHost();

    private static void search(SearchActivity search, String text) {
        // The query field is the action bar's custom view, so it exists only once SearchActivity
        // has set it up.
        EditText field = (EditText) search.getSupportActionBar().getCustomView();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idles while the progress layout is visible, at most 100 times. If it never became
        // visible the loop ends at once, so results must already be loaded by then.
        for (int i = 0; i < 100 && search.findViewById(R.id.layoutProgress).getVisibility() == View.VISIBLE; i++) {
            AppHost.idle();
        }
    }

    private static int count(SearchItemAdapter results, Class<?> type) {
        int n = 0;
        for (Object item : results.getItems()) {
            // Ads are skipped. The cast assumes the type is a GenericItemModel subclass, as
            // ShowItemModel and AudioModel are.
            n += type.isInstance(item) && !((GenericItemModel) item).isAd() ? 1 : 0;
        }
        return n;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling first lets the RecyclerView lay out and bind the holder.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        list.scrollToPosition(position);
        AppHost.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String opened() {
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        GenericItemModel item = Parcels.unwrap(intent.getParcelableExtra(ShowDetailActivity.INTENT_PARAM_OBJECT_MODEL));
        return intent.getComponent().getShortClassName() + " " + item.getId();
    }

    @Test
    public void showsThenAudiosMoreOnScrollTapsOpenOrPlayAndNoResults() {
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        shadowOf(main).clickMenuItem(R.id.action_search);
        SearchActivity search = host.follow(SearchActivity.class, 10000, a -> { });
        RecyclerView list = search.findViewById(R.id.mainRecyclerView);
        SearchItemAdapter results = (SearchItemAdapter) list.getAdapter();

        // the shows holding "del" (fewer than a page of 10), then the first page of audios
        search(search, "del");
        int shows = count(results, ShowItemModel.class);
        assertTrue(shows > 1 && shows < 10);
        assertEquals(10, count(results, AudioModel.class));
        assertTrue(results.getItemAtPosition(0) instanceof ShowItemModel);
        assertTrue(results.getItemAtPosition(results.getItemCount() - 1) instanceof AudioModel);
        // Audios take the last ten positions. For example, 4 shows plus the header make 15 items,
        // so firstAudio is 5 and position 4 must be the String header.
        int firstAudio = results.getItemCount() - 10;
        assertTrue(results.getItemAtPosition(firstAudio - 1) instanceof String);

        // scrolling to the end brings the next page of audios
        row(list, results.getItemCount() - 1);
        for (int i = 0; i < 50 && count(results, AudioModel.class) == 10; i++) {
            AppHost.idle();
        }
        Set<String> audios = new HashSet<>();
        for (Object item : results.getItems()) {
            if (item instanceof AudioModel && !((AudioModel) item).isAd()) {
                // add returns false on a repeated id, so the second page must not repeat any audio
                // of the first.
                assertTrue(audios.add(((AudioModel) item).getId()));
            }
        }
        assertTrue(audios.size() > 10);

        // a show opens its page, an audio its detail, and the audio's play icon hands it to the player
        ShowItemModel show = (ShowItemModel) results.getItemAtPosition(0);
        AudioModel audio = (AudioModel) results.getItemAtPosition(firstAudio);
        // Clears earlier starts so each opened() call reads the intent of the tap just made.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        row(list, 0).performClick();
        assertEquals(".view.activities.ShowDetailActivity " + show.getId(), opened());
        row(list, firstAudio).performClick();
        assertEquals(".view.activities.DetailActivity " + audio.getId(), opened());
        row(list, firstAudio).findViewById(R.id.ivPlay).performClick();
        // Advances the main looper two seconds so tasks the play action posted with a delay have
        // run before the URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        WebView core = ((CatRadioApplication) search.getApplication()).getAudioPlayer().findViewById(cat.tv3.mvp.R.id.webView1);
        assertEquals("javascript:require('app').initAudioWithIdint('" + audio.getId() + "');", shadowOf(core).getLastLoadedUrl());

        // a text the server holds nowhere
        search(search, "zzzq");
        // The new search replaces the earlier results entirely, leaving zero items and showing the
        // no-results container.
        assertEquals(0, results.getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_results__container__parent).getVisibility());
    }
}
