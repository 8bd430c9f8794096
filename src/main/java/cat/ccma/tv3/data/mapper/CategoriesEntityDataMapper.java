/*
 * Picks the "pucanal" relation out of a category list and wraps its id and description in a
 * Pucanal.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.generic.CategoryEntity;
import cat.ccma.tv3.data.entity.net.generic.CategoryRelationEntity;
import cat.ccma.tv3.domain.model.generic.Pucanal;

import java.util.List;

public class CategoriesEntityDataMapper {

  /**
   * Linear scan in list order. The first category whose relName matches and whose relation list is
   * non-empty wins, and its first relation is returned. A matching category with an empty list
   * does not end the search.
   */
  private static CategoryRelationEntity findCategoryRelationEntity(
      final List<CategoryEntity> categoryEntityList, final String relName) {
    for (CategoryEntity categoryEntity : categoryEntityList) {
      if (categoryEntity.getRelName().equals(relName)) {
        List<CategoryRelationEntity> categoryRelationEntityList =
            categoryEntity.getCategoryRelationEntityList();
        if (!categoryRelationEntityList.isEmpty()) {
          return categoryRelationEntityList.get(0);
        }
      }
    }
    return null;
  }

  /**
   * Returns null when the list is null or when no category yields a "pucanal" relation.
   */
  public static Pucanal transformToPucanal(List<CategoryEntity> categoryEntityList) {
    Pucanal pucanal = null;
    if (categoryEntityList != null) {
      CategoryRelationEntity categoryRelationEntity =
          findCategoryRelationEntity(categoryEntityList, "pucanal");
      if (categoryRelationEntity != null) {
        pucanal = new Pucanal();
        pucanal.setId(categoryRelationEntity.getId());
        pucanal.setDesc(categoryRelationEntity.getDesc());
      }
    }
    return pucanal;
  }
}
