/*
 * Media-intent receiver that drops rewind actions while the shared media model reports live video,
 * and otherwise passes them to the default Cast handling.
 */
package cat.tv3.mvp.players.cast;

import cat.tv3.mvp.model.MVPMediaModel;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

public class CastMediaIntentReceiver extends MediaIntentReceiver {

  @Override
  protected void onReceiveActionRewind(Session session, long durationMillis) {
    if (!MVPMediaModel.getInstance().isLiveVideo()) {
      super.onReceiveActionRewind(session, durationMillis);
    }
  }
}
