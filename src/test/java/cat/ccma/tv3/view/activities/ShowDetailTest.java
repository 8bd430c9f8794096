/*
 * Walks from the A–Z list into one show's detail screen, checking its full row order, the
 * description dialog, the web link and a related audio. It then opens one of the show's sections,
 * which runs on a second ShowDetailActivity with its own list. rows waits for a list to finish
 * loading, then flattens any BaseRecyclerViewAdapter into one label per item, so whole lists are
 * compared in one assertion. At the end the section screen is finished, and the test checks that
 * the original show instance is back with identical rows.
 */
package cat.ccma.tv3.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.DescriptionModel;
import cat.ccma.tv3.model.SocialModel;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.showinfo.SectionModel;
import cat.ccma.tv3.model.showinfo.ShowInfoModel;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A show opened from A–Z: header, description, links, sections, related items; a section's audios. */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailTest {

    @Rule
    public final AppHost host = new AppHost();

    /** The rows of a list, each named by its kind; loaded once the closing (empty) row is there. */
    private static List<String> rows(RecyclerView list) {
        List<?> items = ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getItems();
        // Waits until the last item is a ShowInfoModel, up to 100 idles. The items are re-read
        // each pass in case the adapter replaced its list, and the list must hold at least one
        // item.
        for (int i = 0; i < 100 && !(items.get(items.size() - 1) instanceof ShowInfoModel); i++) {
            AppHost.idle();
            items = ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getItems();
        }
        List<String> rows = new ArrayList<>();
        for (Object item : items) {
            // Ad is tested before the audio/video split, so an ad of either kind reads "ad". Any
            // other object, such as the headings, is written with String.valueOf, e.g. "CONTINGUT
            // RELACIONAT".
            rows.add(item instanceof DescriptionModel ? "text " + ((DescriptionModel) item).getText()
                    : item instanceof SocialModel ? "link " + ((SocialModel) item).getShareUrl()
                    : item instanceof SectionModel ? "section " + ((SectionModel) item).getNom()
                    : item instanceof GenericItemModel && ((GenericItemModel) item).isAd() ? "ad"
                    : item instanceof GenericItemModel ? (item instanceof AudioModel ? "audio " : "video ") + ((GenericItemModel) item).getId()
                    : item instanceof ShowInfoModel ? "end" : String.valueOf(item));
        }
        return rows;
    }

    private static String opened(Intent intent) {
        GenericItemModel item = Parcels.unwrap(intent.getParcelableExtra("cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL"));
        return intent.getComponent().getShortClassName() + " " + item.getId();
    }

    @Test
    public void aShowListsItsInfoSectionsAndRelatedItemsAndASectionItsAudios() {
        String base = "http://127.0.0.1:" + AppHost.startServer().port() + "/";
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_programmes_a_to_z, 0);
        AppHost.idle();
        RecyclerView shows = main.getSupportFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.mainRecyclerView);
        // The A–Z list loads asynchronously. Idle up to 100 times until it has any rows before
        // tapping by title.
        for (int i = 0; i < 100 && shows.getAdapter().getItemCount() == 0; i++) {
            AppHost.idle();
        }
        AppHost.tapItem(shows, item -> "Bon dia, país".equals(((ShowItemModel) item).getTitol()));
        ShowDetailActivity show = host.follow(ShowDetailActivity.class, 20000, activity -> { });

        // CRService_showInfo_v2, then page 1 of CRService_showRelatedAudioVideo with its ad slot third
        RecyclerView list = show.findViewById(R.id.programVideosRecyclerView);
        // The expected list runs: a leading plain item, the description, the follow heading and
        // link, three sections, then related items with an ad in the third slot, ending in the
        // ShowInfoModel row.
        assertEquals(Arrays.asList("1", "text El matinal d'actualitat: notícies, entrevistes i tertúlia per començar el dia.",
                "SEGUEIX-NOS", "link " + base + "web/programa/bon-dia-pais",
                "section L'entrevista", "section Programes sencers", "section Millors moments",
                "CONTINGUT RELACIONAT", "audio 5001", "video 7003", "ad", "audio 5003", "audio 5005", "audio 5002",
                "audio 5006", "audio 5004", "end"), rows(list));
        assertEquals("Bon dia, país", ((TextView) show.findViewById(R.id.tvTitle)).getText().toString());

        // "+ info" shows only when the description is cut at three lines (not this short one); it opens the whole text
        View moreInfo = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvMoreInfo);
        // A description this short is not cut, so "+ info" stays gone. performClick still runs its
        // listener, which shows the full text in a dialog.
        assertEquals(View.GONE, moreInfo.getVisibility());
        moreInfo.performClick();
        assertEquals(Arrays.asList("El matinal d'actualitat: notícies, entrevistes i tertúlia per començar el dia."),
                AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // Dismissed so later steps act on the detail screen, not the dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // the programme's web link opens in a custom tab; a related audio opens its detail
        shadowOf(AppHost.app()).clearNextStartedActivities();
        // Position 3 is the link row. Scrolling and idling bind its holder before the share icon
        // is looked up.
        list.scrollToPosition(3);
        AppHost.idle();
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ivShareUrl).performClick();
        // The link opens with the ext parameter appended, as the drawer's web pages do.
        assertEquals(base + "web/programa/bon-dia-pais?ext=APP_APPICAT_dstapp_",
                shadowOf(AppHost.app()).getNextStartedActivity().getDataString());
        AppHost.tapItem(list, item -> item instanceof AudioModel && "5003".equals(((AudioModel) item).getId()));
        assertEquals(".view.activities.DetailActivity 5003", opened(shadowOf(AppHost.app()).getNextStartedActivity()));

        // a section opens its own screen: CRService_relatedSectionAudios by the section's id
        AppHost.tapItem(list, item -> item instanceof SectionModel && "L'entrevista".equals(((SectionModel) item).getNom()));
        ShowDetailActivity section = host.follow(ShowDetailActivity.class, 20000, activity -> { });
        // The section gets its own ShowDetailActivity instance, with a different list view
        // (list_show_items).
        assertTrue(section != show);
        RecyclerView audios = section.findViewById(R.id.list_show_items);
        assertEquals(Arrays.asList("audio 5003", "audio 5004", "ad", "end"), rows(audios));
        assertEquals("Bon dia, país", ((TextView) section.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("L'entrevista", ((TextView) section.findViewById(R.id.tv_section_name)).getText().toString());
        shadowOf(AppHost.app()).clearNextStartedActivities();
        AppHost.tapItem(audios, item -> item instanceof AudioModel && "5004".equals(((AudioModel) item).getId()));
        assertEquals(".view.activities.DetailActivity 5004", opened(shadowOf(AppHost.app()).getNextStartedActivity()));

        // back on the show, its rows are as they were
        List<String> before = rows(list);
        section.finish();
        // Finishing the section brings back the very same show instance.
        assertTrue(host.follow(ShowDetailActivity.class, 20000, activity -> { }) == show);
        assertEquals(before, rows(list));
    }
}
