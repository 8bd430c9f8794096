package cat.ccma.tv3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point to Glide that hands out the app's GlideRequests. Glide builds its request managers
 * through the factory of com.bumptech.glide.GeneratedAppGlideModuleImpl, which makes
 * GlideRequests, so the cast below holds.
 */
public final class GlideApp {

  private GlideApp() {
  }

  /**
   * The requests follow the lifecycle of the given context when it is an activity, and the
   * application's otherwise.
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
