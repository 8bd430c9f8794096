/*
 * Maps the per-més-tard entity tree onto domain objects through four overloaded transform methods,
 * one per level: wrapper, response, items container and item list. Each level passes its child to
 * the next overload, chosen by the getter's static type, so a single call on the wrapper walks the
 * whole tree. Item content info is handed to GenericResponseEntityDataMapper. A null at any of the
 * three object levels yields null for that level, while a null item list yields an empty list.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.permestard.ItemsPerMesTardEntity;
import cat.ccma.tv3.data.entity.permestard.PerMesTardEntity;
import cat.ccma.tv3.data.entity.permestard.PerMesTardItemEntity;
import cat.ccma.tv3.data.entity.permestard.RespostaPerMesTardEntity;
import cat.ccma.tv3.domain.model.permestard.ItemsPerMesTard;
import cat.ccma.tv3.domain.model.permestard.PerMesTard;
import cat.ccma.tv3.domain.model.permestard.PerMesTardItem;
import cat.ccma.tv3.domain.model.permestard.RespostaPerMesTard;

import java.util.ArrayList;
import java.util.List;

public class PerMesTardEntityDataMapper {

  public PerMesTardEntityDataMapper() {

  }

  public PerMesTard transform(PerMesTardEntity permestardEntity) {
    PerMesTard permestard = null;

    if (permestardEntity != null) {
      permestard = new PerMesTard();
      // A null response leaves the wrapper present but with a null response, since the next
      // overload returns null for null.
      permestard.setResponse(transform(permestardEntity.getResponse()));
    }
    return permestard;
  }

  public RespostaPerMesTard transform(RespostaPerMesTardEntity respostaPerMesTardEntity) {
    RespostaPerMesTard respostaPerMesTard = null;

    if (respostaPerMesTardEntity != null) {
      respostaPerMesTard = new RespostaPerMesTard();
      respostaPerMesTard.setStatus(respostaPerMesTardEntity.getStatus());
      respostaPerMesTard.setItems(transform(respostaPerMesTardEntity.getItems()));
    }
    return respostaPerMesTard;
  }

  public ItemsPerMesTard transform(ItemsPerMesTardEntity itemsPerMesTardEntity) {
    ItemsPerMesTard itemsPerMesTard = null;

    if (itemsPerMesTardEntity != null) {
      itemsPerMesTard = new ItemsPerMesTard();
      itemsPerMesTard.setNum(itemsPerMesTardEntity.getNum());
      // Even when the item list is null, setItem receives an empty list, never null.
      itemsPerMesTard.setItem(transform(itemsPerMesTardEntity.getItem()));
    }
    return itemsPerMesTard;
  }

  /**
   * Never returns null and preserves input order. Each element is dereferenced without a check, so
   * entries are expected to be non-null.
   */
  public List<PerMesTardItem> transform(List<PerMesTardItemEntity> perMesTardItemEntityList) {
    List<PerMesTardItem> perMesTardItemList = new ArrayList<>();

    if (perMesTardItemEntityList != null) {
      for (PerMesTardItemEntity perMesTardItemEntity : perMesTardItemEntityList) {
        PerMesTardItem permestardItem = new PerMesTardItem();

        permestardItem.setLlistaPrivada(perMesTardItemEntity.getLlistaPrivada());
        permestardItem.setTc(perMesTardItemEntity.getTc());
        permestardItem.setUid(perMesTardItemEntity.getUid());
        permestardItem.setUidLlista(perMesTardItemEntity.getUidLlista());
        permestardItem.setTipusLlista(perMesTardItemEntity.getTipusLlista());
        permestardItem.setContingutId(perMesTardItemEntity.getContingutId());
        // The nested content info is converted by the shared generic mapper rather than copied as
        // the entity object.
        permestardItem.setInfoContingut(
            GenericResponseEntityDataMapper.transform(perMesTardItemEntity.getInfoContingut()));
        permestardItem.setTipologia(perMesTardItemEntity.getTipologia());
        permestardItem.setDataCreacio(perMesTardItemEntity.getDataCreacio());
        permestardItem.setId(perMesTardItemEntity.getId());
        permestardItem.setTeElContingut(perMesTardItemEntity.getTeElContingut());

        perMesTardItemList.add(permestardItem);
      }
    }
    return perMesTardItemList;
  }
}
