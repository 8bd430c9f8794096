/*
 * Shows the detail of one video or audio item. It reads a type tag and a Parceler-wrapped model
 * from the starting intent, or from a saved state bundle, and asks a Navigator to place the
 * matching detail fragment. The two static factory methods build that intent and initFragment is
 * the one place that decodes it, so their keys must stay in step. As the fragments'
 * ItemDetailListener, the activity routes play, share, click and login requests to the Navigator,
 * the inherited audio player or the login dialog. After a successful login result it pops one back
 * stack entry and rebuilds the detail from the starting intent.
 */
package cat.ccma.tv3.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.ItemDetailListener;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.navigation.Navigator;

import es.braratra.ccmaplayer.contract.PlayerAppContract;
import es.braratra.ccmaplayer.ui.PlayerWebView;

import org.parceler.Parcels;

public class DetailActivity extends BaseActivity implements ItemDetailListener {

  public static final String INTENT_PARAM_OBJECT_MODEL = "cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL";

  /**
   * Its value is either INTENT_EXTRA_PARAM_VIDEO_DETAIL or INTENT_EXTRA_PARAM_AUDIO_DETAIL.
   * initFragment compares it against these to know which model class to unwrap from
   * INTENT_PARAM_OBJECT_MODEL.
   */
  private static final String INTENT_EXTRA_PARAM_TYPE =
    "cat.ccma.tv3.INTENT_EXTRA_PARAM_TYPE";

  public static final String INTENT_EXTRA_PARAM_VIDEO_DETAIL =
    "cat.ccma.tv3.INTENT_EXTRA_PARAM_VIDEO_DETAIL";

  public static final String INTENT_EXTRA_PARAM_AUDIO_DETAIL =
    "cat.ccma.tv3.INTENT_EXTRA_PARAM_AUDIO_DETAIL";

  private static final String EXTRA_FROM_DEEP_LINK = "From Deep Link";

  private static int POSITION_IN_CONTAINER = 2; //position in the container where the audio player is added

  private static final int VALUE_ONE = 1;

  private Navigator navigator;

  private View audioPlayerContainer;

  /**
   * Read from the EXTRA_FROM_DEEP_LINK extra each time initFragment decodes a bundle, and passed
   * on unchanged to the Navigator together with the model.
   */
  boolean isFromDeepLink;

  /**
  * Gets starter intent to navigate to detail fragment with audio model
  *
  * @param context Context that is needed to start activity
  * @return Intent to navigate to audio detail
  */
  public static Intent getAudioDetailCallingIntent(Context context, AudioModel audioModel,
      boolean isFromADeepLink) {
    // The model is wrapped with Parcels.wrap so it can travel as a Parcelable. initFragment
    // unwraps it as an AudioModel because the type tag put here says audio.
    Intent intent = new Intent(context, DetailActivity.class);
    intent.putExtra(DetailActivity.INTENT_EXTRA_PARAM_TYPE,
        DetailActivity.INTENT_EXTRA_PARAM_AUDIO_DETAIL);
    intent.putExtra(DetailActivity.INTENT_PARAM_OBJECT_MODEL,
        Parcels.wrap(audioModel));
    intent.putExtra(EXTRA_FROM_DEEP_LINK, isFromADeepLink);

    return intent;
  }

  /**
   * Gets starter intent to navigate to detail fragment with Video model
   *
   * @param context Context that is needed to start activity
   * @return Intent to navigate to Video detail
   */
  public static Intent getVideoDetailCallingIntent(Context context, VideoItemModel videoItemModel,
      boolean isFromADeepLink) {
    // Same layout as the audio intent, differing only in the type tag, which makes initFragment
    // unwrap a VideoItemModel.
    Intent intent = new Intent(context, DetailActivity.class);
    intent.putExtra(DetailActivity.INTENT_EXTRA_PARAM_TYPE,
        DetailActivity.INTENT_EXTRA_PARAM_VIDEO_DETAIL);
    intent.putExtra(DetailActivity.INTENT_PARAM_OBJECT_MODEL,
        Parcels.wrap(videoItemModel));
    intent.putExtra(EXTRA_FROM_DEEP_LINK,isFromADeepLink);

    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_detail);
    // Views are looked up before init so that the toolbar is already the support action bar when
    // restoreActionBar runs.
    findViews();
    init(savedInstanceState);
  }

  @Override public void onResume() {
    super.onResume();
    // The audio player is added again on each resume, at the fixed index POSITION_IN_CONTAINER.
    addAudioPlayerToView(POSITION_IN_CONTAINER);
  }

  @Override protected void findViews() {
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    container = (ViewGroup) findViewById(R.id.content_home_layout);
    audioPlayerContainer = findViewById(R.id.playerContainer);
  }

  private void init(Bundle savedInstanceState) {
    navigator = new Navigator(this);
    // A non-null saved state bundle is used instead of the intent extras, and the same keys are
    // read from either. A bundle without the type key leaves no fragment shown but does not finish
    // the activity.
    initFragment(savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
    restoreActionBar(null);
  }

  /**
   * A null bundle finishes the activity. A video or audio tag navigates to that detail fragment
   * with the unwrapped model and the deep-link flag. Any other or missing tag does nothing.
   */
  private void initFragment(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      String typeDetail =
        savedInstanceState.getString(DetailActivity.INTENT_EXTRA_PARAM_TYPE);
      isFromDeepLink = savedInstanceState.getBoolean(EXTRA_FROM_DEEP_LINK);

      if (DetailActivity.INTENT_EXTRA_PARAM_VIDEO_DETAIL.equals(typeDetail)) {
        VideoItemModel videoItemModel = Parcels.unwrap(
          savedInstanceState.getParcelable(DetailActivity.INTENT_PARAM_OBJECT_MODEL));
        navigator.navigateToVideoDetailFragment(getSupportFragmentManager(), videoItemModel, isFromDeepLink);
      } else if (DetailActivity.INTENT_EXTRA_PARAM_AUDIO_DETAIL.equals(typeDetail)) {
        AudioModel audioModel = Parcels.unwrap(
          savedInstanceState.getParcelable(DetailActivity.INTENT_PARAM_OBJECT_MODEL));
        navigator.navigateToAudioDetailFragment(getSupportFragmentManager(), audioModel, isFromDeepLink);
      }
    } else {
      finish();
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent reuses this instance: init builds a fresh Navigator and places the detail for
    // the new extras, and finishes the activity when the new intent has no extras.
    init(intent.getExtras());
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Back first collapses an expanded audio player. Otherwise it pops a fragment only while more
   * than one back stack entry exists, restoring the action bar afterwards. With one entry or none
   * the activity finishes instead of popping.
   */
  @Override public void onBackPressed() {
    if (audioPlayer != null && audioPlayer.isPlayerExpanded()) {
      audioPlayer.togglePlayer();
    } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
      getSupportFragmentManager().popBackStack();
      restoreActionBar(null);
    } else {
      finish();
    }
  }

  @Override public void playItem(GenericItemModel item, PlayerWebView webView, PlayerAppContract appContract) {
    if (item instanceof VideoItemModel ) {
      // Only a video with an id starts the player; a null id shows a short not-found toast
      // instead.
      if (item.getId() != null) {
        navigator.initCCMAPlayer((VideoItemModel) item, false, webView, appContract);
      } else {
        Toast.makeText(this,
          getResources().getString(R.string.text_title_detailActivity_video_not_exist),
          Toast.LENGTH_SHORT)
          .show();
      }
    } else if (item instanceof AudioModel) {
      // Items that are neither VideoItemModel nor AudioModel are ignored.
      audioPlayer.playAudio((AudioModel) item);
    }
  }

  @Override public void closedOcasionalVideo() {
    //do nothing
  }

  @Override public void shareVideoItem(GenericItemModel item) {
    navigator.shareVideoDetail(item);
  }

  @Override public void shareAudioItem(GenericItemModel item) {
    navigator.shareAudioDetail(item);
  }

  @Override public void onLoginRequired() {
    showLoginDialog(LoginActivity.LoginType.NONE);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful login started with REQUEST_LOGIN_IN reloads the detail. Other request
    // codes, cancellations and null data go straight to super.
    if (resultCode == Activity.RESULT_OK && data != null) {
      if (requestCode == LoginActivity.REQUEST_LOGIN_IN) {
        // Pops one back stack entry, then rebuilds the detail from getIntent(). That is the intent
        // that created the activity, since onNewIntent does not call setIntent, so the item
        // rebuilt is the one the activity was started with.
        getSupportFragmentManager().popBackStack();
        initFragment(getIntent().getExtras());
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onItemClicked(GenericItemModel item) {
    if (item instanceof VideoItemModel) {
      // Clicked items open their own detail through the Navigator; other item types are ignored.
      navigator.navigateToVideoDetail((VideoItemModel) item);
    } else if (item instanceof AudioModel) {
      navigator.navigateToAudioDetail((AudioModel) item);
    }
  }

  @Override public void setPlayerVisibility(boolean isPlayerVisible) {
    // Posted to the audio player's message queue so the change runs on the UI thread. A true flag
    // sets both the audio player and its container to GONE; false sets both to VISIBLE.
    audioPlayer.post(() -> {
      audioPlayer.setVisibility(isPlayerVisible ? View.GONE : View.VISIBLE);
      audioPlayerContainer.setVisibility(!isPlayerVisible ? View.VISIBLE : View.GONE);
    });
  }
}
