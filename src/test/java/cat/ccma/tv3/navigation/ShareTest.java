/*
 * Drives the app from its main screen to share three kinds of content and checks the text chooser
 * each share starts. A shared helper lists what is on screen and idles until the adapter looks
 * loaded. Another helper reads the next started intent, checks that it is a plain-text chooser,
 * and returns its text. The show is opened through the A to Z drawer entry and shared from the
 * detail menu. The video and audio are shared from the first row of the popular lists. Started
 * intents are cleared before the first share so that the chooser is the intent read back.
 */
package cat.ccma.tv3.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.showinfo.ShowInfoModel;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.activities.ShowDetailActivity;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sharing a show (show detail's menu), a video and an audio (the share icons of the popular lists, opened
 * from the drawer): a text chooser with programme, title, summary and link.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Finds the list inside the fragment currently in R.id.container and idles up to 100 extra
     * rounds until loaded() holds. It returns the list even if loading never finishes, so a later
     * assertion on it fails instead.
     */
    private static RecyclerView list(androidx.fragment.app.FragmentActivity activity, int id) {
        AppHost.idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = page.getView().findViewById(id);
        for (int i = 0; i < 100 && !loaded(list); i++) {
            AppHost.idle();
        }
        return list;
    }

    /**
     * A list counts as loaded when its adapter has items and the last one is not an Integer. A
     * trailing Integer is taken as a row that is still pending.
     */
    private static boolean loaded(RecyclerView list) {
        List<?> items = ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getItems();
        return !items.isEmpty() && !(items.get(items.size() - 1) instanceof Integer);
    }

    /** The chooser just started: its title and the text it offers. */
    private static String shared() {
        AppHost.idle();
        // getNextStartedActivity pops the oldest recorded start. Any start left unconsumed would
        // be read here instead of the chooser.
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void aShowAVideoAndAnAudioAreSharedAsTextAndLink() {
        // The show's link is expected under this local server address. The video and audio links
        // are absolute and do not depend on it.
        String base = "http://127.0.0.1:" + AppHost.startServer().port() + "/";
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);

        // the show: its name and summary from CRService_showInfo_v2, the link CRService_ShareShowBaseUrl + its nombonic
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_programmes_a_to_z, 0);
        // The row is chosen by its title, so the test does not depend on its position in the A to
        // Z list.
        AppHost.tapItem(list(main, R.id.mainRecyclerView), item -> "Migdia esportiu".equals(((ShowItemModel) item).getTitol()));
        ShowDetailActivity show = host.follow(ShowDetailActivity.class, 20000, activity -> { });
        RecyclerView rows = list(show, R.id.programVideosRecyclerView);
        // Idles, up to 100 rounds, until the last row of the detail list is a ShowInfoModel, the
        // show's info, before the share button is tapped.
        for (int i = 0; i < 100 && !(((BaseRecyclerViewAdapter<?>) rows.getAdapter()).getItems().get(rows.getAdapter().getItemCount() - 1) instanceof ShowInfoModel); i++) {
            AppHost.idle();
        }
        // Drops the recorded start of ShowDetailActivity and any earlier ones, so shared() sees
        // the chooser.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        shadowOf(show).clickMenuItem(R.id.share_button);
        assertEquals("Migdia esportiu\nTota l'actualitat esportiva del migdia, amb les connexions en directe.\n"
                + base + "web/programa/migdia-esportiu", shared());
        // The detail is finished and the main screen is awaited again before the drawer is used,
        // because the drawer belongs to MainActivity.
        show.finish();
        host.follow(MainActivity.class, 20000, activity -> { });

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_popular, 0);
        // Row 0 of the popular videos list is the one whose share icon is tapped. The expected
        // text below therefore describes the first popular item the server returns.
        list(main, R.id.mainRecyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivShare).performClick();
        // programme, title, summary; the link built from the id as the item has no permalink
        assertEquals("La tertúlia del mig matí\nLa tertúlia canta nadales\nEl vídeo que ha circulat per les xarxes.\n"
                + "https://www.media.example/alacarta/app/radioapp/video/7007", shared());

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_popular_audios, 0);
        list(main, R.id.mainRecyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivShare).performClick();
        assertEquals("Migdia esportiu\nEl gol de l'últim minut, narrat\nLa narració que ha fet saltar tothom de la cadira.\n"
                + "https://www.media.example/alacarta/app/radioapp/audio/5010", shared());
        // Waits for the images on screen to finish loading before the test ends.
        AppHost.awaitImages(main.getWindow().getDecorView());
    }
}
