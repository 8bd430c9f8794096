/*
 * Static station mapping with the same behaviour as the station overloads in
 * AudioEntityDataMapper: a null list gives an empty list, and each element must be non-null.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.audio.EmissoraItemEntity;
import cat.ccma.tv3.domain.model.audio.Emissora;

import java.util.ArrayList;
import java.util.List;

public class EmissoraEntityDataMapper {

  /**
   * Keeps input order and size. It never returns null.
   */
  public static List<Emissora> transform(List<EmissoraItemEntity> emissores) {
    List<Emissora> emissoraList = new ArrayList<>();
    if (emissores != null) {
      for (EmissoraItemEntity entity : emissores) {
        emissoraList.add(transform(entity));
      }
    }

    return emissoraList;
  }

  /**
   * Copies id, description and the main flag into a new Emissora.
   */
  public static Emissora transform(EmissoraItemEntity emissoraItemEntity) {
    Emissora emissora = new Emissora();
    emissora.setId(emissoraItemEntity.getId());
    emissora.setDesc(emissoraItemEntity.getDesc());
    emissora.setMain(emissoraItemEntity.isMain());

    return emissora;
  }
}
