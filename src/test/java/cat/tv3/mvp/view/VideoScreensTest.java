/*
 * Drives the library's portrait, JW embed, full-screen and floating-fragment screens with extras
 * pointing at the server AppHost starts, checking the URL each web view loads, the commands sent
 * to the core page, and how the VideoView, ad label and subtitles respond. The test calls the
 * bridge object a screen registers on its web view to act as the core page, and hands the
 * VideoView prepared ShadowMediaPlayer instances through its listeners. Each step that posts work
 * is followed by AppHost.idle or elapse so the main looper runs it before the assertions, and
 * polling helpers wait up to 20 seconds for network-driven steps.
 */
package cat.tv3.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import cat.ccma.tv3.AppHost;
import cat.tv3.mvp.R;
import cat.tv3.mvp.configuration.js.MVPjsPlayer;
import cat.tv3.mvp.view.activity.JWPlayerFSActivity;
import cat.tv3.mvp.view.activity.MVPFSActivity;
import cat.tv3.mvp.view.activity.PortraitMVPActivity;
import cat.tv3.mvp.view.fragment.FlotantVideoFragment;
import cat.tv3.mvp.view.receiver.MVPConnectivityChangeReceiver;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The mvp library's video screens started as a caller of the library does, with the MVP configuration of the stand-in
 * server. The test plays the part of the JavaScript core page (its calls on the "tvcNativePlayer" bridge) and of the
 * VideoView's media player, which don't run under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    private static final String BASE = AppHost.startServer().catalogueUrl().replace("icat/conf/", "");
    /**
     * The loaded URL is expected to be this template as it stands, $(id) included, with
     * colon-separated segments appended after it.
     */
    private static final String CORE = BASE + "player/index.html?id=$(id)&device=mobil";

    /**
     * The same extras go to each screen, so differences in the loaded URL or visibility come from
     * the screen itself.
     */
    @Test
    public void eachScreenLoadsTheCorePageOfTheServersConfiguration() {
        Bundle extras = extras("7003");
        extras.putString("videoCatalystId", "c1");

        PortraitMVPActivity portrait = Robolectric.buildActivity(PortraitMVPActivity.class,
                new Intent(AppHost.app(), PortraitMVPActivity.class).putExtras(extras)).setup().get();
        assertNotNull(core(portrait.findViewById(R.id.webView1)));
        // With a videoCatalystId extra the catalyst segment comes before the nativeComscore and
        // cmp flags; without it the URL ends with the flags only.
        assertEquals(CORE + "/catalyst:c1/nativeComscore:false/cmp:false", shadowOf((WebView) portrait.findViewById(R.id.webView1)).getLastLoadedUrl());
        // The videoTitle extra becomes the activity title and videoInfo is shown as text in the
        // window.
        assertEquals("Entrevista", portrait.getTitle());
        assertTrue(AppHost.texts(portrait.getWindow().getDecorView()).contains("La conversa"));
        // Even with autoplay set, the player view stays hidden until the play image is tapped; the
        // tap also sends the play command to the page.
        assertEquals(View.GONE, portrait.findViewById(R.id.mvpView).getVisibility());
        portrait.findViewById(R.id.ivPlay).performClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, portrait.findViewById(R.id.mvpView).getVisibility());
        // Commands reach the page as javascript: URLs loaded into the web view, so the last loaded
        // URL is the last command.
        assertEquals("javascript:require('app').playerController.sendCommand('play');", lastCommand(portrait.findViewById(R.id.webView1)));

        JWPlayerFSActivity jw = Robolectric.buildActivity(JWPlayerFSActivity.class,
                new Intent(AppHost.app(), JWPlayerFSActivity.class).putExtras(extras)).setup().get();
        WebView embed = jw.findViewById(R.id.webview_jwplayer);
        // The JW screen loads its page later, so this polls up to 20 s; its URL has the id filled
        // in and an embed flag instead of the appended segments.
        for (long end = System.currentTimeMillis() + 20000; shadowOf(embed).getLastLoadedUrl() == null && System.currentTimeMillis() < end; ) {
            AppHost.idle();
        }
        assertEquals(BASE + "player/index.html?id=7003&embed=si", shadowOf(embed).getLastLoadedUrl());

        for (boolean draggable : new boolean[]{false, true}) {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // Each fragment gets its own copy of the extras and a fresh host activity, so the two
            // runs don't share state.
            FlotantVideoFragment fragment = FlotantVideoFragment.newInstance(new Bundle(extras), draggable);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            WebView web = fragment.getView().findViewById(R.id.webView1);
            assertNotNull(core(web));
            assertEquals(CORE + "/catalyst:c1/nativeComscore:false/cmp:false", shadowOf(web).getLastLoadedUrl());
            // The draggable panel shows the player at once; the other shows the preview until its play image is tapped.
            assertEquals(draggable ? View.VISIBLE : View.GONE, fragment.getView().findViewById(R.id.mvpView).getVisibility());
        }
    }

    @Test
    public void playsTheAdThenTheContentWithItsSubtitlesAtTheirTimes() throws Exception {
        Bundle extras = extras("7001");
        extras.putString("subtitleURL", BASE + "subs/v7001.vtt");
        extras.putString("subtitleFormat", "vtt");
        ActivityController<MVPFSActivity> controller = Robolectric.buildActivity(MVPFSActivity.class,
                new Intent(AppHost.app(), MVPFSActivity.class).putExtras(extras)).setup();
        MVPFSActivity screen = controller.get();
        WebView web = screen.findViewById(R.id.webView1);
        MVPjsPlayer core = core(web);
        assertEquals(CORE + "/nativeComscore:false/cmp:false", shadowOf(web).getLastLoadedUrl());
        // Once the page reports it is loaded, the screen sends initWithIdint with the id taken
        // from the params extra.
        core.loaded();
        AppHost.idle();
        assertEquals("javascript:require('app').initWithIdint('7001');", lastCommand(web));
        // The player downloads the subtitles in an AsyncTask; these run one after another.
        CountDownLatch downloaded = new CountDownLatch(1);
        // The serial executor runs tasks in submission order, so this runnable runs only after the
        // subtitle download queued before it; the wait fails after 20 s.
        AsyncTask.SERIAL_EXECUTOR.execute(downloaded::countDown);
        assertTrue(downloaded.await(20, TimeUnit.SECONDS));

        VideoView video = screen.findViewById(R.id.videoView);
        TextView adLabel = screen.findViewById(R.id.publicitatLabel);
        TextView subtitles = screen.findViewById(R.id.textview_subtitles);
        // Source type 1 goes with the ad and 0 with the content, matching the element types of the
        // playlist JSON.
        core.setSrcType(1);
        core.setSrc(BASE + "media/ad1.wav");
        core.showPubliLabel();
        AppHost.idle();
        assertEquals(BASE + "media/ad1.wav", shadowOf(video).getVideoURIString());
        assertEquals(View.VISIBLE, adLabel.getVisibility());
        MediaPlayer ad = play(core, video, 15000);
        // The user turns the subtitles on from the top bar a tap on the video shows; none show during the ad.
        video.performClick();
        AppHost.idle();
        View subtitlesButton = screen.findViewById(R.id.button_subtitles);
        assertEquals(View.VISIBLE, subtitlesButton.getVisibility());
        subtitlesButton.performClick();
        elapse(2000);
        // During the ad the subtitle view is either hidden or empty.
        assertTrue(subtitles.getVisibility() != View.VISIBLE || subtitles.getText().length() == 0);

        // The test ends the ad itself by calling the VideoView's completion listener, after which
        // the core switches to the content.
        shadowOf(video).getOnCompletionListener().onCompletion(ad);
        core.hidePubliLabel();
        core.setSrcType(0);
        core.setSrc(BASE + "media/v7001.wav");
        AppHost.idle();
        assertEquals(BASE + "media/v7001.wav", shadowOf(video).getVideoURIString());
        assertEquals(View.GONE, adLabel.getVisibility());
        // The content runs 240000 ms; subtitle times are checked by advancing the main looper
        // clock, 2000, 7000 and then 11000 ms after playback starts.
        play(core, video, 240000);
        elapse(2000);
        assertEquals(View.VISIBLE, subtitles.getVisibility());
        assertEquals("Resum del derbi en vídeo", subtitles.getText().toString());
        elapse(5000);
        assertEquals("Els gols i les jugades del partit.", subtitles.getText().toString());
        elapse(4000);
        assertEquals(View.INVISIBLE, subtitles.getVisibility());
        // Destroying the screen stops its player's timers so nothing keeps running into the next
        // test.
        leave(controller);
    }

    @Test
    public void reloadsTheVideoWhenTheConnectionComesBack() throws Exception {
        ActivityController<MVPFSActivity> controller = Robolectric.buildActivity(MVPFSActivity.class,
                new Intent(AppHost.app(), MVPFSActivity.class).putExtras(extras("7002"))).setup();
        MVPFSActivity screen = controller.get();
        MVPjsPlayer core = core(screen.findViewById(R.id.webView1));
        core.loaded();
        core.setSrcType(0);
        core.setSrc(BASE + "media/v7002.wav");
        AppHost.idle();
        VideoView video = screen.findViewById(R.id.videoView);
        MediaPlayer player = play(core, video, 30000);
        elapse(3000);

        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the playback error arrives.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The VideoView shadow keeps its source in a private field; its identity tells whether the
        // source has been set again.
        Uri source = ReflectionHelpers.getField(shadowOf(video), "uri");
        shadowOf(video).getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, -1004);
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.idle();
        // While offline the video keeps the same Uri object and a connectivity receiver is
        // registered to wait for the network.
        assertSame(source, ReflectionHelpers.getField(shadowOf(video), "uri"));
        assertTrue(waitsForConnectivity());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.idle();
        // Once online again the screen sets the source anew, a new Uri object with the same
        // address, and removes its receiver.
        assertNotSame(source, ReflectionHelpers.getField(shadowOf(video), "uri"));
        assertEquals(BASE + "media/v7002.wav", shadowOf(video).getVideoURIString());
        assertFalse(waitsForConnectivity());
        leave(controller);
    }

    /** The extras a caller of the library gives: the MVP configuration service and the video. */
    private static Bundle extras(String id) {
        Bundle extras = new Bundle();
        extras.putString("INIT_BASE_GET_MVP", BASE);
        extras.putString("INIT_SERVICE_GET_MVP", "json/mvp");
        extras.putInt("type", 1);
        // The params extra is the video id, which appears in initWithIdint and in the JW embed
        // URL.
        extras.putString("params", id);
        extras.putBoolean("autoplay", true);
        extras.putString("videoTitle", "Entrevista");
        extras.putString("videoInfo", "La conversa");
        extras.putString("app", "catradio");
        return extras;
    }

    /** Waits for the configuration answer, after which the screen loads the core page and offers it the bridge. */
    private static MVPjsPlayer core(WebView web) {
        // Polls up to 20 s; if the bridge never appears the method returns null.
        for (long end = System.currentTimeMillis() + 20000; shadowOf(web).getJavascriptInterface("tvcNativePlayer") == null && System.currentTimeMillis() < end; ) {
            AppHost.idle();
        }
        return (MVPjsPlayer) shadowOf(web).getJavascriptInterface("tvcNativePlayer");
    }

    private static String lastCommand(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** As the VideoView does with the source it was given: prepares a media player; then the core asks it to play. */
    private static MediaPlayer play(MVPjsPlayer core, VideoView video, int duration) throws Exception {
        // The media info gives ShadowMediaPlayer the duration for this address, with no
        // preparation delay, so prepare succeeds at once.
        Uri uri = Uri.parse(shadowOf(video).getVideoURIString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getContext(), uri), new ShadowMediaPlayer.MediaInfo(duration, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getContext(), uri);
        player.prepare();
        // Passing the prepared player to the VideoView's prepared listener hands it to the screen;
        // playVideo from the core then must start it.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        core.playVideo();
        AppHost.idle();
        assertTrue(player.isPlaying());
        return player;
    }

    /** The user leaves the screen: its player stops its clock, and its web view takes no more commands. */
    private static void leave(ActivityController<?> controller) {
        // The lifecycle steps must run in this order, pause then stop then destroy.
        controller.pause().stop().destroy();
        AppHost.idle();
    }

    /**
     * idleFor moves the main looper's clock forward and runs the tasks that fall due within that
     * time.
     */
    private static void elapse(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * True when any registered receiver is an MVPConnectivityChangeReceiver, that is, when the
     * screen is waiting for the network to return.
     */
    private static boolean waitsForConnectivity() {
        for (ShadowApplication.Wrapper receiver : shadowOf(AppHost.app()).getRegisteredReceivers()) {
            if (receiver.getBroadcastReceiver() instanceof MVPConnectivityChangeReceiver) {
                return true;
            }
        }
        return false;
    }
}
