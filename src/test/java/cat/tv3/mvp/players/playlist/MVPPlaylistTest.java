/*
 * Feeds an MVPPlaylist a JSON playlist of two ad entries and one content entry, all served by the
 * server ContentServer starts, then steps through it with loadNextElement while reporting start,
 * duration, position and completion as a player would. The server's recorded tracking calls show
 * that each VAST event of the played ad reaches both the inline ad and the wrapper that led to it.
 */
package cat.tv3.mvp.players.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;

import stubserver.ContentServer;

/**
 * A pre-roll playlist as the player core hands it over: a VAST ad reached through one wrapper, then the content.
 */
public class MVPPlaylistTest {

    @Test
    public void playsTheAdOfTheVastChainThenTheContentAndTracksTheAd() throws Exception {
        ContentServer server = ContentServer.start(0);
        // Dropping the catalogue path leaves the server root, to which the ad, media and tracking
        // paths are relative.
        String base = server.catalogueUrl().replace("icat/conf/", "");
        MVPPlaylist playlist = new MVPPlaylist(new JSONObject("{isLive: false, elements: ["
                + "{type: 1, url: '" + base + "ads/wrapper/1.xml?ts=$(tmstmp)'},"
                + "{type: 1, url: '" + base + "ads/wrapper/9.xml'},"
                + "{type: 0, url: '" + base + "media/v7001.wav'}], elementsCast: []}"), null);

        loadNext(playlist);
        MVPPlaylistElement ad = playlist.getActualItem();
        assertTrue(ad.isAd());
        assertEquals(base + "media/ad1.wav", ad.getURL());
        playlist.setStartState();
        playlist.setCurrentItemDuration(15000);
        // Positions 1000 to 15000 over a 15000 ms item pass 3750, 7500 and 11250, so each quartile
        // event fires once.
        for (int position = 1000; position <= 15000; position += 1000) {
            playlist.setCurrentItemPosition(position);
        }
        playlist.setCompletionState();
        List<String> expected = Arrays.asList("impression", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete");
        // Tracking calls arrive on their own, so the loop waits up to 10 s for all twelve (six
        // events, inline and wrapper).
        long end = System.currentTimeMillis() + 10000;
        while (server.adTracking().size() < 2 * expected.size() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        List<String> calls = server.adTracking();
        for (String event : expected) {
            assertTrue(event, calls.contains("1 " + event + " inline") && calls.contains("1 " + event + " wrapper"));
        }
        // The exact count of 12 also rules out any event being sent twice.
        assertEquals(2 * expected.size(), calls.size());

        // The ad whose VAST can't be had is passed over.
        loadNext(playlist);
        assertEquals(base + "media/v7001.wav", playlist.getActualItem().getURL());
        loadNext(playlist);
        // Past the last element the playlist has no current item.
        assertNull(playlist.getActualItem());
        server.stop();
    }

    /**
     * loadNextElement finishes through its callback; the latch turns that into a wait that fails
     * after 10 s.
     */
    private static void loadNext(MVPPlaylist playlist) throws InterruptedException {
        CountDownLatch loaded = new CountDownLatch(1);
        playlist.loadNextElement(loaded::countDown);
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
    }
}
