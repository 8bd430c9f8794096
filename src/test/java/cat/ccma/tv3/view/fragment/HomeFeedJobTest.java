package cat.ccma.tv3.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.adapter.FeaturedItemAdapter;
import cat.ccma.tv3.view.adapter.viewholder.AdViewHolder;

import com.smartadserver.android.library.model.SASAdStatus;
import com.smartadserver.android.library.ui.SASInterstitialManager;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** The home feed's rows from the server, the next page on scroll, pull to refresh, taps; its ad slots. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {

    @Rule
    public final AppHost host = new AppHost();

    private RecyclerView list;
    private FeaturedItemAdapter feed;

    private int find(Predicate<GenericItemModel> what) {
        for (int i = 0; i < feed.getItemCount(); i++) {
            if (what.test((GenericItemModel) feed.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError("no such row");
    }

    /** Taps the row (or its view {@code id}) as the user would, giving the screen it starts. */
    private Intent tap(int position, int id) {
        list.scrollToPosition(position);
        AppHost.idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        AppHost.idle();
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    private static String opened(Intent intent) {
        GenericItemModel item = Parcels.unwrap(intent.getParcelableExtra("cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL"));
        return intent.getComponent().getShortClassName() + " " + item.getId();
    }

    private void idleUntil(int count) {
        for (int i = 0; i < 50 && feed.getItemCount() != count; i++) {
            AppHost.idle();
        }
    }

    @Test
    public void theHomeFeedPagesRefreshesAndOpensEachKindOfRow() throws Exception {
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        list = main.findViewById(R.id.mainRecyclerView);
        feed = (FeaturedItemAdapter) list.getAdapter();

        // page 1: the channel on air, 2 banners and 18 of the 32 audios and videos, and an ad slot third
        assertEquals(22, feed.getItemCount());
        assertTrue(((VideoItemModel) feed.getItemAtPosition(0)).isLiveAudio());
        assertTrue(((GenericItemModel) feed.getItemAtPosition(2)).isAd());
        // the ad stand-in delivers nothing: the slot folds away and so does the interstitial
        list.scrollToPosition(2);
        AppHost.idle();
        AdViewHolder ad = (AdViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals(View.GONE, ad.itemView.getVisibility());
        Field interstitial = BaseFragment.class.getDeclaredField("mInterstitialManager");
        interstitial.setAccessible(true);
        assertEquals(SASAdStatus.NOT_AVAILABLE, ((SASInterstitialManager) interstitial.get(home)).getAdStatus());

        // the last row asks for page 2, the last one: 14 more and its ad slot
        list.scrollToPosition(feed.getItemCount() - 1);
        idleUntil(37);
        assertEquals(37, feed.getItemCount());
        assertTrue(home.isLastPage);

        // pull to refresh starts again from page 1 (the looper's clock stands still while idling, so the header
        // moves at once here)
        PtrFrameLayout pull = main.findViewById(R.id.ptr_frame);
        pull.setDurationToCloseHeader(0);
        pull.setDurationToClose(0);
        pull.autoRefresh(true, 0);
        idleUntil(22);
        assertEquals(22, feed.getItemCount());

        shadowOf(AppHost.app()).clearNextStartedActivities();
        assertEquals(".view.activities.DetailActivity 7004", opened(tap(find(i -> "7004".equals(i.getId())), 0)));
        assertEquals(".view.activities.DetailActivity 5013", opened(tap(find(i -> "5013".equals(i.getId())), 0)));
        assertEquals(".view.activities.ShowDetailActivity 103", opened(tap(find(i -> "9001".equals(i.getId())), 0)));
        Intent page = tap(find(i -> "9002".equals(i.getId())), 0);
        assertEquals("http://127.0.0.1:" + AppHost.server.port() + "/web/participacio?ext=APP_APPICAT_dstapp_",
                page.getDataString());
        tap(0, R.id.ivPlay);
        assertEquals("cr", ((CatRadioApplication) AppHost.app()).getAudioPlayer().getCurrentChannel().getName());
    }
}
