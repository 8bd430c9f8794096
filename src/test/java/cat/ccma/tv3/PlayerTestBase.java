package cat.ccma.tv3;

import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.components.AudioPlayerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the tests of the audio players share: the core page and the device's audio played by {@link CorePage} and
 * {@link DeviceAudio}, the app's leftovers ended before and after each test, and the start as a new user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CorePage.Page.class, DeviceAudio.Output.class, DeviceAudio.Focus.class})
public abstract class PlayerTestBase {

    @Rule
    public final AppHost host = new AppHost();
    protected AudioPlayerView player;

    @Before
    @After
    public void endProcess() throws Exception {
        CorePage.endProcess();
    }

    /** Starts the stand-in server and the app as a new user, up to the main screen; keeps its shared player. */
    protected MainActivity startAsNewUser() {
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        player = ((CatRadioApplication) main.getApplication()).getAudioPlayer();
        return main;
    }
}
