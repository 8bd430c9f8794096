/*
 * Groups the keyvideo block, a categories value and relName for an item reached through
 * PopularMediaItemEntity.getMultimedias().
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

public class MultimediasEntity {
  @SerializedName("keyvideo")
  private KeyVideoEntity keyVideo;

  /**
   * categories is a single string here, unlike the CategoryEntity list in MediaItemEntity, so a
   * JSON array under this key makes Gson fail the parse.
   */
  @SerializedName("categories")
  private String categories;


  @SerializedName("relName")
  private String relName;

  public MultimediasEntity() {
  }

  public String getRelName() {
    return relName;
  }

  public void setRelName(String relName) {
    this.relName = relName;
  }

  public KeyVideoEntity getKeyVideo() {
    return keyVideo;
  }

  public void setKeyVideo(final KeyVideoEntity keyVideo) {
    this.keyVideo = keyVideo;
  }

  public String getCategories() {
    return categories;
  }

  public void setCategories(final String categories) {
    this.categories = categories;
  }
}
