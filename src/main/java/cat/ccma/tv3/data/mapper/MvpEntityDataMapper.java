/*
 * Converts a network MVP response entity into the domain MvpResponse. It copies the profile and
 * skip-ad settings unchanged and puts the device string given at construction into the URL
 * placeholder.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.MvpResponseEntity;
import cat.ccma.tv3.domain.model.mvp.MvpResponse;

public class MvpEntityDataMapper {

  /**
   * Placeholder looked for in the URL; String.replace substitutes every occurrence, not just the
   * first.
   */
  private static final String DEVICE_CONST = "$(device)";

  private String device;

  public MvpEntityDataMapper(String device) {
    this.device = device;
  }

  /**
   * Returns null for a null entity; otherwise the URL is built by transformUrl.
   */
  public MvpResponse transform(MvpResponseEntity mvpResponseEntity) {
    MvpResponse mvpResponse = null;
    if (mvpResponseEntity != null) {
      mvpResponse = new MvpResponse();
      String url = transformUrl(mvpResponseEntity);
      mvpResponse.setUrl(url);
      mvpResponse.setEnableProfile(mvpResponseEntity.isEnableProfile());
      mvpResponse.setEnableCanSkipAd(mvpResponseEntity.isEnableCanSkipAd());
      mvpResponse.setSecondsCanSkipAd(mvpResponseEntity.getSecondsCanSkipAd());
    }
    return mvpResponse;
  }

  /**
   * Returns null when the entity has no URL, and substitutes the device only when profiles are
   * enabled. For example, with device "android" and URL "a/$(device)/b" the result is
   * "a/android/b", but with enableProfile false the placeholder stays in the returned URL.
   */
  private String transformUrl(MvpResponseEntity mvpResponseEntity) {
    String url = null;
    if (mvpResponseEntity.getUrl() != null) {
      url = mvpResponseEntity.getUrl();
      if (mvpResponseEntity.isEnableProfile()
          && mvpResponseEntity.getUrl().contains(DEVICE_CONST)) {
        url = url.replace(DEVICE_CONST, device);
      }
    }
    return url;
  }
}
