/*
 * Converts a list of show-info section entities into domain Section objects, keeping input order;
 * a null list gives an empty list rather than null.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.showinfo.SectionEntity;
import cat.ccma.tv3.domain.model.showinfo.Section;

import java.util.ArrayList;
import java.util.List;

public class SectionEntityDataMapper {

  public SectionEntityDataMapper() {

  }

  public List<Section> transform(List<SectionEntity> sectionEntityList) {
    List<Section> sectionList = new ArrayList<>();
    if (sectionEntityList != null) {
      for (SectionEntity sectionEntity : sectionEntityList) {
        sectionList.add(transform(sectionEntity));
      }
    }
    return sectionList;
  }

  /**
   * Null entries stay null in the result list. The podcast URL is read from the entity's urlGoopod
   * field, and order and tipologia are copied unchanged.
   */
  private Section transform(SectionEntity sectionEntity) {
    Section section = null;
    if (sectionEntity != null) {
      section = new Section();
      section.setId(sectionEntity.getId());
      section.setNom(sectionEntity.getNom());
      section.setUrlPodcast(sectionEntity.getUrlGoopod());
      section.setOrdre(sectionEntity.getOrdre());
      section.setTipologia(sectionEntity.getTipologia());
    }
    return section;
  }
}
