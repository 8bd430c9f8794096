package cat.ccma.tv3;

import android.app.Activity;
import android.content.DialogInterface;

import cat.ccma.tv3.view.activities.MainActivity;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the stand-in server, then the app from its launcher activity until the main screen is
 * resumed; prints the texts on each screen reached and writes a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + AppHost.startServer().catalogueUrl());
        // A new user accepts the consent notice, leaves the push-tag onboarding with its default tags and goes on.
        host.launch(MainActivity.class, 60000, activity -> {
            List<String> dialog = AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
            if (dialog != null) {
                System.out.println("== dialog, answered with its first button: " + dialog);
            }
            AppHost.asNewUser(activity);
        });
        AppHost.idle();
        for (Activity activity : host.reached) {
            String name = activity.getClass().getSimpleName();
            System.out.println("== " + name + (activity.isFinishing() ? " (finished)" : ""));
            for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
                System.out.println("   " + text.replace('\n', ' '));
            }
            File png = new File("target/screens/" + name + ".png");
            AppHost.screenshot(activity, png);
            System.out.println("   screenshot: " + png);
        }
    }
}
