/*
 * Opens the podcast list from the drawer and waits until its adapter has items. It then flattens
 * the items into titles and dash-prefixed section names and checks them in order. Next it taps a
 * section: with no app resolving the feed, the confirmation leads to a warning whose "more info"
 * starts a view of the section's feed URL. Finally it registers an app for one podcast's feed and
 * checks that tapping that podcast starts a chooser wrapping that feed. The application's queue of
 * started activities is shared between the steps, so it is cleared before each intent that is
 * read.
 */
package cat.ccma.tv3.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.podcast.PodcastItemModel;
import cat.ccma.tv3.model.podcast.SeccioPodcastModel;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;

/**
 * The podcast list with its sections, opened from the main screen's drawer; a tap offers the podcast app, or
 * the warning and its "more info" page.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastTest {

    /**
     * The rule supplies launch, which starts the activity as a new user.
     */
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void aPodcastOrSectionIsOfferedToThePodcastAppOrWarnsWhenNoneTakesIt() {
        // The expected URLs are built from the port the test server actually bound to.
        String base = "http://127.0.0.1:" + AppHost.startServer().port() + "/";
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_podcasts, 0);
        AppHost.idle();
        RecyclerView list = main.findViewById(R.id.mainRecyclerView);
        // The loop waits up to a hundred idle passes, stopping as soon as the adapter has items.
        // If none arrive, rows stays empty and the order assertion fails.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            AppHost.idle();
        }

        // CRService_podcastList: by letter, each podcast followed by its sections that have a feed
        List<String> rows = new ArrayList<>();
        for (Object item : ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getItems()) {
            // Podcasts show their titol. Sections show "- " plus their desc, so a section's place
            // under its podcast is visible in the list. An item of any other type would throw
            // ClassCastException here.
            rows.add(item instanceof PodcastItemModel ? ((PodcastItemModel) item).getTitol() : "- " + ((SeccioPodcastModel) item).getDesc());
        }
        assertEquals(Arrays.asList("Arxiu sonor", "Bon dia, país", "- L'entrevista", "Ciència a la fresca",
                "- Preguntes dels oients", "Clàssics del migdia", "- L'obra de la setmana", "Històries de la tarda"), rows);
        // The fast scroller is shown for this list.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fast_scroller).getVisibility());

        // a section: asked first, then no app on this device takes the feed: the warning, whose "more info" opens the
        // feed's page in a custom tab
        AppHost.tapItem(list, item -> item instanceof SeccioPodcastModel && "L'entrevista".equals(((SeccioPodcastModel) item).getDesc()));
        // answerDialog presses the positive button and gives the dialog's texts in order: title,
        // message with the section name in guillemets, negative button, positive button.
        assertEquals(Arrays.asList("Subscriu-te al pòdcast",
                "Vols subscriure't a «L'entrevista» amb la teva aplicació de pòdcasts?", "No", "D'acord"),
                AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE));
        // Clearing the queue here means the next started activity read is the one opened by "more
        // info".
        shadowOf(AppHost.app()).clearNextStartedActivities();
        // After the confirmation, the latest dialog is the warning about no podcast app.
        View warning = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("Subscriu-te", "No tens cap aplicació de pòdcasts instal·lada en aquest dispositiu.",
                "Més informació", "Cancel·la"), AppHost.texts(warning));
        // buttonLoginDialog is the warning's "Més informació" button.
        warning.findViewById(R.id.buttonLoginDialog).performClick();
        // The section's feed path is podcast/101/1011.xml, and the app appends its ext parameter
        // to it.
        assertEquals(base + "podcast/101/1011.xml?ext=APP_APPICAT_dstapp_",
                shadowOf(AppHost.app()).getNextStartedActivity().getDataString());

        // with a podcast app installed, the feed is offered through the chooser, under its title
        String feed = base + "podcast/112.xml";
        // Only an ACTION_VIEW intent for exactly this feed URI resolves to the fake app, so the
        // section feed above still finds none.
        shadowOf(AppHost.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(feed)),
                ShadowResolveInfo.newResolveInfo("Pòdcasts", "org.example.podcasts", "org.example.podcasts.Subscribe"));
        // The "Arxiu sonor" podcast's feed is podcast/112.xml, which is the URI just registered.
        AppHost.tapItem(list, item -> item instanceof PodcastItemModel && "Arxiu sonor".equals(((PodcastItemModel) item).getTitol()));
        AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
        // With an app able to take the feed, a chooser is started instead of the warning.
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Subscriu-te", String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        Intent handed = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, handed.getAction());
        // The wrapped intent carries the feed URL without the ext parameter that the more-info
        // page had.
        assertEquals(feed, handed.getDataString());
        // The chooser is the only activity started, so the feed was not also opened directly.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }
}
