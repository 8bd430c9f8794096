/*
 * Runs the app's Realm-backed stores end to end. Live channels fetched by the cloud store must be
 * readable through the database store until they are removed. Favourites added on the device must
 * be listed by the main screen's presenter and must disappear from it once removed.
 */
package cat.ccma.tv3.data.repository.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.data.mapper.ApiCatalogueEntityDataMapper;
import cat.ccma.tv3.data.repository.ApiCatalogueDataRepository;
import cat.ccma.tv3.data.repository.datasource.api.ApiCatalogueDataStoreFactory;
import cat.ccma.tv3.data.repository.datasource.favorite.FavoriteDataStore;
import cat.ccma.tv3.data.repository.datasource.favorite.FavoriteDataStoreFactory;
import cat.ccma.tv3.data.repository.datasource.livechannel.LiveChannelDataStoreFactory;
import cat.ccma.tv3.domain.model.audio.AudioItemRequest;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoRequest;
import cat.ccma.tv3.domain.model.livechannel.Channel;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;
import cat.ccma.tv3.domain.model.video.VideoItemBoRequest;
import cat.ccma.tv3.mapper.ApiCatalogueModelDataMapper;
import cat.ccma.tv3.model.FavoriteListSingleton;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.presenter.MainPresenter;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's local stores, kept in Realm: the live-channel cache and the favourites saved on the device. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reduces each channel to one line: its name, the current programme's title and end time, its
     * image count, and the next programme's title or null. Two fetches are compared by these
     * fields only.
     */
    private static List<String> onAir(LiveChannel live) {
        List<String> list = new ArrayList<>();
        for (Channel channel : live.getChannelList()) {
            list.add(channel.getName() + ": " + channel.getAraFem().getTitolPrograma() + " " + channel.getAraFem().getEndTime()
                    + " " + channel.getAraFem().getProgramImageList().size() + " images > "
                    + (channel.getDespresFem() != null ? channel.getDespresFem().getTitolPrograma() : null));
        }
        return list;
    }

    @Test
    public void liveChannelsSavedByTheCloudStoreAreReadBackByTheDbStore() {
        AppHost.startServer();
        SharedPrefsHelper.saveApiCatalogue(new ApiCatalogueModelDataMapper().transform(new ApiCatalogueDataRepository(
                new ApiCatalogueDataStoreFactory(), new ApiCatalogueEntityDataMapper()).getApiCatalogue().toBlocking().single()), context);
        ApiCatalogueHelper.ServiceRelatedDefinition arafem =
                ApiCatalogueHelper.getServiceRelatedDefinition("CRService_arafem_v2", context);
        LiveChannelDataStoreFactory stores = new LiveChannelDataStoreFactory(arafem.getBaseUrl());

        List<String> fetched = onAir(stores.createCloudDataStore().getLiveChannels(arafem.getUrl(), arafem.getParams()).toBlocking().single());
        // The database store is given null for both URL and params. It can only return channels if
        // the cloud fetch on the line above has already written them.
        List<String> cached = onAir(stores.createDbDataStore().getLiveChannels(null, null).toBlocking().single());

        assertTrue(fetched.toString(), fetched.size() >= 4);
        assertEquals(fetched, cached);
        // After removal, the database store is expected to emit null rather than an empty object.
        stores.createDbDataStore().removeLiveChannels(null, null);
        assertNull(stores.createDbDataStore().getLiveChannels(null, null).toBlocking().single());
    }

    /**
     * Clears the video favourites held by the shared singleton, then lets MainPresenter refill it.
     * It keeps idling the app for up to five seconds of wall time until any favourite appears. If
     * nothing appears in that time, it returns an empty list.
     */
    private static List<String> favouritesReadByTheMainScreen(Context context) {
        FavoriteListSingleton.getInstance().removeAllVideosFavorites();
        new MainPresenter(context).getVideoList();
        List<String> ids = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; ids.isEmpty() && System.currentTimeMillis() < end; ) {
            AppHost.idle();
            for (GenericItemModel item : FavoriteListSingleton.getInstance().getFavorites()) {
                ids.add(item.getClass().getSimpleName() + " " + item.getId() + " " + item.getTitol());
            }
        }
        return ids;
    }

    @Test
    public void favouriteAddedIsListedThenRemoved() {
        // The assertions right after each call expect every callback to have run before
        // addFavorite or removeFavorite returns.
        FavoriteDataStore store = new FavoriteDataStoreFactory(context).create(true);
        List<Boolean> answers = new ArrayList<>();
        FavoriteDataStore.AddFavoriteCallback added = new FavoriteDataStore.AddFavoriteCallback() {
            @Override public void onFavoriteAdded(boolean ok) {
                answers.add(ok);
            }

            @Override public void onError(Exception exception) {
                throw new AssertionError(exception);
            }
        };
        VideoItemBoRequest video = new VideoItemBoRequest();
        video.setId("7004");
        video.setTitol("Vídeo desat");
        AudioItemRequest audio = new AudioItemRequest();
        audio.setId("5003");
        audio.setTitol("Àudio desat");
        store.addFavorite(video, added);
        store.addFavorite(audio, added);
        store.addFavorite(video, added);
        // The third call adds the same video id a second time, and the fourth adds an item that is
        // neither a video nor an audio item; the expected answers are false for both.
        store.addFavorite(new FavoriteItemBoRequest(), added);
        // the same id twice, or an item neither video nor audio, is refused
        assertEquals(List.of(true, true, false, false), answers);

        // videos are listed first; the list shows the newest addition first
        assertEquals(List.of("AudioModel 5003 Àudio desat", "VideoItemModel 7004 Vídeo desat"), favouritesReadByTheMainScreen(context));

        List<Boolean> removed = new ArrayList<>();
        store.removeFavorite(video, new FavoriteDataStore.RemoveFavoriteCallback() {
            @Override public void onFavoriteRemoved(boolean ok) {
                removed.add(ok);
            }

            @Override public void onError(Exception exception) {
                throw new AssertionError(exception);
            }
        });
        // The audio favourite must stay listed after the video is removed.
        assertEquals(List.of(true), removed);
        assertEquals(List.of("AudioModel 5003 Àudio desat"), favouritesReadByTheMainScreen(context));
    }
}
