package cat.ccma.tv3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cat.ccma.tv3.view.activities.LoginActivity;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import rx.schedulers.Schedulers;

import stubserver.ContentServer;

/**
 * The host's part of running the app under Robolectric: the stand-in content server, the launcher activity of the
 * manifest, the main looper, and the activities the app starts, followed as a device would. A test's rule.
 */
public final class AppHost extends ExternalResource {

    public static ContentServer server;
    private static final String RUNNING = "stubserver.running";
    public final List<Activity> reached = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final Map<Activity, Caller> callers = new HashMap<>();
    private final MVPAudioMediaPlayerClientInterface audioService;

    /** The activity that started another for a result, and its request code. */
    private record Caller(Activity activity, int requestCode) {
    }

    public AppHost() {
        installProviders();
        audioService = (MVPAudioMediaPlayerClientInterface) bindable(MVPAudioMediaPlayerClientInterface.class);
    }

    /**
     * After the test, as the end of the app's process: the audio service stops its player and the timer that polls
     * the programme on air, and Rx's schedulers, whose threads outlive the test, drop the app's intervals (the live
     * channels service's poll among them).
     */
    @Override
    protected void after() {
        audioService.stopMediaPlayer();
        Schedulers.reset();
        idle();
    }

    /** As a device does when the app's process starts, creates the content providers of the manifest. */
    @SuppressWarnings("unchecked")
    private static void installProviders() {
        try {
            PackageInfo info = app().getPackageManager()
                    .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(
                        (Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As a device does on bindService, creates the service and hands its binder to whoever binds it. */
    private static Service bindable(Class<? extends Service> type) {
        Service service = Robolectric.buildService(type).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), type), service.onBind(new Intent(app(), type)));
        return service;
    }

    /**
     * Starts the stand-in server once and points the app's catalogue at it. One server serves the JVM: a test class
     * run in another Robolectric sandbox (with its own copy of these classes) takes its port over.
     */
    public static ContentServer startServer() {
        Object running = System.getProperties().get(RUNNING);
        if (server == null || running != server) {
            int port = 0;
            if (running != null) {
                try {
                    port = (Integer) running.getClass().getMethod("port").invoke(running);
                    running.getClass().getMethod("stop").invoke(running);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            restartServer(port);
        }
        return server;
    }

    /** Starts the server on the port given (after a stop, the same one) as the JVM's running server. */
    public static ContentServer restartServer(int port) {
        server = ContentServer.start(port);
        System.getProperties().put(RUNNING, server);
        System.setProperty("catalogue.url", server.catalogueUrl());
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds the manifest's launcher activity and follows the app until an activity of type {@code until} is resumed. */
    public <T extends Activity> T launch(Class<T> until, long timeoutMillis, Consumer<Activity> user) {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(intent);
        return follow(until, timeoutMillis, user);
    }

    /**
     * Lets the main looper and the app's background work run, starting each activity and service the app asks for;
     * {@code user} is given the activity in front each turn, to answer what it asks of the user.
     */
    public <T extends Activity> T follow(Class<T> until, long timeoutMillis, Consumer<Activity> user) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (top() != null) {
                user.accept(top());
                idle();
            }
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            Intent service = shadowOf(app()).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                startService(service);
                continue;
            }
            if (returnFromFinished()) {
                continue;
            }
            Activity top = top();
            if (until.isInstance(top)) {
                return until.cast(top);
            }
        }
        return null;
    }

    /**
     * What a new user answers on the way to the main screen: the first button of each dialog (consent), then leaves
     * the push-tag onboarding with its default tags and goes on. For {@link #launch}/{@link #follow}.
     */
    public static void asNewUser(Activity activity) {
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        View exit = activity.findViewById(R.id.llPushExit);
        if (activity instanceof cat.ccma.tv3.view.activities.PushTagActivity && exit != null) {
            exit.performClick();
        }
        if (activity instanceof cat.ccma.tv3.view.activities.ThanksActivity) {
            activity.findViewById(R.id.btNext).performClick();
        }
    }

    /** Taps the row of the first item of the list's adapter that {@code which} accepts, as a user scrolling to it; false if none. */
    public static boolean tapItem(RecyclerView list, Predicate<Object> which) {
        List<?> items = ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (which.test(items.get(i))) {
                list.scrollToPosition(i);
                idle();
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle();
                return true;
            }
        }
        return false;
    }

    /** Presses a button ({@link DialogInterface#BUTTON_POSITIVE}…) of the dialog on screen, if one shows; its texts. */
    public static List<String> answerDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        List<String> texts = texts(dialog.getWindow().getDecorView());
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        idle();
        return texts;
    }

    /** Fills the login form in and sends it, waiting while the screen shows its progress. */
    public static void signIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        for (int i = 0; i < 50 && login.findViewById(R.id.layoutProgress).getVisibility() == View.VISIBLE; i++) {
            idle();
        }
    }

    /** The dialog fragment on top. */
    public static Fragment shown(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Idles until the images Glide is loading into the views under {@code root} have come, as a user waits for them. */
    public static void awaitImages(View root) {
        for (int i = 0; i < 250 && loadingImage(root); i++) {
            idle();
        }
    }

    private static boolean loadingImage(View view) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request instanceof Request && ((Request) request).isRunning()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loadingImage(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs what is due on the main looper, giving background threads a moment. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity top = top();
            ShadowActivity.IntentForResult asked = top == null ? null : shadowOf(top).peekNextStartedActivityForResult();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            reached.add(controller.get());
            if (asked != null && asked.intent.filterEquals(intent)) {
                shadowOf(top).getNextStartedActivityForResult();
                callers.put(controller.get(), new Caller(top, asked.requestCode));
            }
            if (top != null) {
                finishIfAsked(top);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * As a device does when the activity in front finishes: destroys it, hands its result to the activity that started
     * it for one, and brings back the activity below. False when the activity in front is not finishing.
     */
    private boolean returnFromFinished() {
        ActivityController<? extends Activity> last = controllers.isEmpty() ? null : controllers.get(controllers.size() - 1);
        if (last == null || !last.get().isFinishing()) {
            return false;
        }
        Activity finished = last.get();
        last.pause().stop().destroy();
        controllers.remove(last);
        Caller caller = callers.remove(finished);
        Activity front = top();
        for (ActivityController<? extends Activity> below : controllers) {
            if (below.get() == front) {
                below.restart();
                if (caller != null && caller.activity() == below.get()) {
                    shadowOf(below.get()).callOnActivityResult(caller.requestCode(),
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                below.resume();
            }
        }
        return true;
    }

    private void finishIfAsked(Activity activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                if (activity.isFinishing()) {
                    controller.pause().stop().destroy();
                    controllers.remove(controller);
                } else {
                    controller.pause().stop();
                }
                return;
            }
        }
    }

    /** The activity in front is made again, as when the screen turns: its fragments are restored by the system. */
    public void recreateTop() {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == top()) {
                controller.recreate();
                return;
            }
        }
    }

    /** The activity in front. */
    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** The texts shown on screen, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Writes what the activity shows as a PNG. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
