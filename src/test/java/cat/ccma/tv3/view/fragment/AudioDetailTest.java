package cat.ccma.tv3.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.view.activities.DetailActivity;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Audio detail from the home feed: the header from CRService_audioVideoInfo, the programme's other audios, play in
 * the mini player, share, and the bookmark asking a logged-out user to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioDetailTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void audioDetailFromHome() {
        String base = AppHost.startServer().catalogueUrl().replace("icat/conf/", "");
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        assertTrue(AppHost.tapItem(main.findViewById(R.id.mainRecyclerView),
                item -> item instanceof AudioModel && "5001".equals(((AudioModel) item).getId())));
        DetailActivity detail = host.follow(DetailActivity.class, 20000, a -> { });
        for (int i = 0; i < 10; i++) {
            AppHost.idle();
        }

        // Header, then the other audios of "Bon dia, país", newest first, without the one shown.
        List<String> texts = AppHost.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Bon dia, país del 16 de desembre") && texts.contains("Bon dia, país"));
        RecyclerView list = detail.findViewById(R.id.mainRecyclerView);
        List<String> related = ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getItems().stream().skip(2)
                .filter(row -> row instanceof AudioModel).map(row -> ((AudioModel) row).getId()).collect(Collectors.toList());
        assertEquals(List.of("5003", "5005", "5002", "5006", "5004"), related);

        // Play in the header row: the audio goes to the mini player.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPlay).performClick();
        AppHost.idle();
        assertTrue(AppHost.texts(((CatRadioApplication) AppHost.app()).getAudioPlayer())
                .contains("Bon dia, país del 16 de desembre"));

        // Share: a chooser with the title and the permalink.
        shadowOf(detail).clickMenuItem(R.id.share_button);
        AppHost.idle();
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Bon dia, país del 16 de desembre") && text.contains(base + "web/programa/bon-dia-pais"));

        // Save for later needs a user: a logged-out user is asked to log in first.
        shadowOf(detail).clickMenuItem(R.id.per_mes_tard_button);
        List<String> dialog = AppHost.answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(String.valueOf(dialog), dialog != null && dialog.contains("Inicia la sessió"));
    }
}
