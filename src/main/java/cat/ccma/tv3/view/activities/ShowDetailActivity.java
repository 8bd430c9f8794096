/*
 * Hosts either a show-detail or a show-section-detail fragment, chosen from a type marker that one
 * of the three static factories puts in the launching intent. init reads that marker, unwraps the
 * Parceler-wrapped models and hands them to a Navigator, which installs the fragment. The activity
 * then acts as the fragments' listener: it turns clicks, play and share requests into Navigator
 * calls or into playback on the inherited audio player. The audio player is inserted into the view
 * container when the views are found and again on every resume.
 */
package cat.ccma.tv3.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.ShowDetailListener;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.showinfo.SectionModel;
import cat.ccma.tv3.model.showinfo.ShowInfoModel;
import cat.ccma.tv3.navigation.Navigator;

import es.braratra.ccmaplayer.contract.PlayerAppContract;
import es.braratra.ccmaplayer.ui.PlayerWebView;

import org.parceler.Parcels;

/**
 * Show detail activity
 */
public class ShowDetailActivity extends BaseActivity implements
        ShowDetailListener {

    /**
     * Extra key for the main model; it holds a ShowItemModel for show detail and a ShowInfoModel
     * for section detail, so its type depends on the type marker.
     */
    public static final String INTENT_PARAM_OBJECT_MODEL = "cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL";
    public static final String INTENT_PARAM_OBJECT_MODEL_SECTION = "cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL_SECTION";
    public static final String INTENT_EXTRA_PARAM_SHOW_DETAIL = "cat.ccma.tv3.INTENT_EXTRA_PARAM_SHOW_DETAIL";
    public static final String INTENT_EXTRA_PARAM_SHOW_SECTION_DETAIL = "cat.ccma.tv3.INTENT_EXTRA_PARAM_SHOW_SECTION_DETAIL";
    /**
     * Extra key for the marker that init compares against the two public type constants to pick
     * which fragment to show.
     */
    private static final String INTENT_EXTRA_PARAM_TYPE = "cat.ccma.tv3.INTENT_EXTRA_PARAM_TYPE";

    /**
     * Index passed to addAudioPlayerToView when placing the audio player in the container.
     */
    public static final int POSITION_IN_CONTAINER = 2;
    private Navigator navigator;

    /**
     * Builds a show-detail intent with no section extra, so init reads no section model from it.
     */
    public static Intent getShowDetailCallingIntent(Context context, ShowItemModel showModelParam) {
        Intent intent = new Intent(context, ShowDetailActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_TYPE, INTENT_EXTRA_PARAM_SHOW_DETAIL);
        intent.putExtra(INTENT_PARAM_OBJECT_MODEL, Parcels.wrap(showModelParam));
        return intent;
    }

    public static Intent getShowDetailCallingIntent(Context context, ShowItemModel showModelParam,
                                                    SectionModel sectionModelModelParam) {
        Intent intent = new Intent(context, ShowDetailActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_TYPE, INTENT_EXTRA_PARAM_SHOW_DETAIL);
        intent.putExtra(INTENT_PARAM_OBJECT_MODEL, Parcels.wrap(showModelParam));
        intent.putExtra(INTENT_PARAM_OBJECT_MODEL_SECTION, Parcels.wrap(sectionModelModelParam));
        return intent;
    }

    /**
     * Unlike the other two factories, this one takes a ShowInfoModel and sets the section-detail
     * marker, so init routes it to the section fragment.
     */
    public static Intent getShowSectionDetailCallingIntent(Context context, ShowInfoModel showModelParam,
                                                           SectionModel sectionModelModelParam) {
        Intent intent = new Intent(context, ShowDetailActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_TYPE, INTENT_EXTRA_PARAM_SHOW_SECTION_DETAIL);
        intent.putExtra(INTENT_PARAM_OBJECT_MODEL, Parcels.wrap(showModelParam));
        intent.putExtra(INTENT_PARAM_OBJECT_MODEL_SECTION, Parcels.wrap(sectionModelModelParam));
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews looks up the toolbar and container, and
        // findViews must run before init so the fragment has its host views.
        setContentView(R.layout.activity_show_detail);
        findViews();
        init();
        initAudioPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds the audio player on every resume as well as in findViews.
        addAudioPlayerToView(POSITION_IN_CONTAINER);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // ----------------------------------
    // Private methods
    // ----------------------------------

    private void initAudioPlayer() {
        // Makes this activity the audio player's listener, so the player's callbacks reach the
        // ShowDetailListener methods below.
        audioPlayer.setListener(this);
    }

    @Override
    protected void findViews() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            // Removes the action bar shadow.
            getSupportActionBar().setElevation(0);
        }

        container = findViewById(R.id.content_home_layout);

        addAudioPlayerToView(POSITION_IN_CONTAINER);
    }

    private void init() {
        navigator = new Navigator(this);
        String typeIntent = getIntent().getStringExtra(INTENT_EXTRA_PARAM_TYPE);

        // Each branch unwraps the main model as the type its factory stored; an intent with no
        // marker or an unknown marker closes the activity.
        if (INTENT_EXTRA_PARAM_SHOW_DETAIL.equals(typeIntent)) {
            ShowItemModel showModelParam = Parcels.unwrap(getIntent().getParcelableExtra(INTENT_PARAM_OBJECT_MODEL));
            SectionModel sectionModelModelParam = Parcels.unwrap(getIntent().getParcelableExtra(INTENT_PARAM_OBJECT_MODEL_SECTION));
            navigator.navigateToShowDetailFragment(getSupportFragmentManager(), showModelParam, sectionModelModelParam);
        } else if (INTENT_EXTRA_PARAM_SHOW_SECTION_DETAIL.equals(typeIntent)) {
            ShowInfoModel showInfoModel = Parcels.unwrap(getIntent().getParcelableExtra(INTENT_PARAM_OBJECT_MODEL));
            SectionModel sectionModelModelParam = Parcels.unwrap(getIntent().getParcelableExtra(INTENT_PARAM_OBJECT_MODEL_SECTION));
            navigator.navigateToShowSectionDetailFragment(getSupportFragmentManager(), showInfoModel, sectionModelModelParam);
        } else {
            finish();
        }

        // Runs even when the activity has just called finish, since the branches do not return.
        restoreActionBar("");
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // Handles the toolbar's up arrow the same as the system back action.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void shareVideoItem(GenericItemModel item) {
        navigator.shareVideoDetail(item);
    }

    @Override
    public void shareAudioItem(GenericItemModel item) {
        navigator.shareAudioDetail(item);
    }

    @Override
    public void onLoginRequired() {
        showLoginDialog(LoginActivity.LoginType.NONE);
    }

    /**
     * Share show callback
     *
     * @param showData data to be shared
     */
    @Override
    public void shareShow(ShowItemModel showData) {
        navigator.shareShowDetail(showData);
    }

    /**
     * Show detail Listener
     *
     * @param item Item must be VIDEO or AUDIO
     */
    @Override
    public void onItemClicked(GenericItemModel item) {
        // Any item that is not a VideoItemModel is cast to AudioModel, so callers must pass only
        // video or audio items here.
        if (item instanceof VideoItemModel) {
            navigator.navigateToVideoDetail((VideoItemModel) item);
        } else {
            navigator.navigateToAudioDetail((AudioModel) item);
        }
    }

    @Override
    public void playItem(GenericItemModel item, PlayerWebView playerWebView,
                         PlayerAppContract listener) {
        // Video items open their detail screen instead of playing here; audio plays in the shared
        // audio player, and items of any other type are ignored.
        if (item instanceof VideoItemModel) {
            navigator.navigateToVideoDetail((VideoItemModel) item);
        } else if (item instanceof AudioModel) {
            audioPlayer.playAudio((AudioModel) item);
        }
    }

    @Override
    public void setPlayerVisibility(boolean hasContent) {

    }

    @Override
    public void closedOcasionalVideo() {

    }
}
