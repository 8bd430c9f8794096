/*
 * Converts a featured A-Z show response from its network entity tree into domain objects, walking
 * from the outer wrapper to the response, then the item block, then each show and its nested
 * bband, pucanal and image data. Each level is handled by an overload of transform, and Java picks
 * the overload from the argument's static type. Object-level converters return null for null
 * input. List converters return an empty list instead, except the image list inside Imatges, which
 * stays null. The mapper keeps no state, so one instance can be reused.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.generic.BbandEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;
import cat.ccma.tv3.data.entity.net.generic.PucanalEntity;
import cat.ccma.tv3.data.entity.showaz.ItemsAZEntity;
import cat.ccma.tv3.data.entity.showaz.RespostaAZEntity;
import cat.ccma.tv3.data.entity.showaz.ShowAZEntity;
import cat.ccma.tv3.data.entity.showaz.ShowAZFeaturedEntity;
import cat.ccma.tv3.domain.model.generic.Bband;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.domain.model.generic.Pucanal;
import cat.ccma.tv3.domain.model.showaz.ItemsAZ;
import cat.ccma.tv3.domain.model.showaz.RespostaAZ;
import cat.ccma.tv3.domain.model.showaz.ShowAZ;
import cat.ccma.tv3.domain.model.showaz.ShowAZFeatured;

import java.util.ArrayList;
import java.util.List;

public class ShowAzFeaturedEntityDataMapper {

  /**
   * Public entry point. A null entity gives null. Otherwise the result is always non-null, though
   * its response may be null when the entity has none.
   */
  public ShowAZFeatured transform(ShowAZFeaturedEntity showAZFeaturedEntity) {
    ShowAZFeatured showAZFeatured = null;

    if (showAZFeaturedEntity != null) {
      showAZFeatured = new ShowAZFeatured();
      showAZFeatured.setResponse(transform(showAZFeaturedEntity.getResponse()));
    }

    return showAZFeatured;
  }

  private RespostaAZ transform(RespostaAZEntity respostaAZEntity) {
    RespostaAZ respostaAZ = null;

    if (respostaAZEntity != null) {
      respostaAZ = new RespostaAZ();
      respostaAZ.setStatus(respostaAZEntity.getStatus());
      // The status is copied unchanged, and the items block goes through the ItemsAZEntity
      // overload.
      respostaAZ.setItems(transform(respostaAZEntity.getItems()));
    }

    return respostaAZ;
  }

  private ItemsAZ transform(ItemsAZEntity itemsAZEntity) {
    ItemsAZ itemsAZ = null;

    if (itemsAZEntity != null) {
      itemsAZ = new ItemsAZ();
      // Num is copied as sent and is not recomputed from the list, so it can differ from the size
      // of the converted item list.
      itemsAZ.setNum(itemsAZEntity.getNum());
      itemsAZ.setItem(transform(itemsAZEntity.getItem()));
    }

    return itemsAZ;
  }

  /**
   * A null source list gives an empty list, never null. Entries are not null-checked, so the list
   * must not hold null elements. Each show gets a fresh ShowAZ, so reusing the variable shares no
   * objects between entries.
   */
  private List<ShowAZ> transform(List<ShowAZEntity> showAZEntityList) {
    List<ShowAZ> showAZList = new ArrayList<>();
    ShowAZ showAZ;

    if (showAZEntityList != null) {
      for (ShowAZEntity showAZEntity : showAZEntityList) {
        showAZ = new ShowAZ();
        showAZ.setId(showAZEntity.getId());
        showAZ.setEntradeta(showAZEntity.getEntradeta());
        showAZ.setDataModificacio(showAZEntity.getDataModificacio());
        showAZ.setTitol(showAZEntity.getTitol());
        showAZ.setDataPublicacio(showAZEntity.getDataPublicacio());
        showAZ.setDomini(showAZEntity.getDomini());
        // Bband and pucanal lists use named helpers rather than transform overloads, because both
        // take a List argument like this method.
        showAZ.setBband(transformBBand(showAZEntity.getBband()));
        showAZ.setTipologia(showAZEntity.getTipologia());
        showAZ.setPucanal(transformPuCanal(showAZEntity.getPucanal()));
        showAZ.setDataEmissio(showAZEntity.getDataEmissio());
        // Resolves to the ImatgesEntity overload, which keeps null semantics rather than returning
        // an empty list.
        showAZ.setImatges(transform(showAZEntity.getImatges()));
        showAZList.add(showAZ);
      }
    }
    return showAZList;
  }

  /**
   * Copies only id and desc. A null list gives an empty list, and null entries are not allowed.
   */
  private List<Bband> transformBBand(List<BbandEntity> bbandEntityList) {
    List<Bband> bbandList = new ArrayList<>();
    Bband bband;
    if (bbandEntityList != null) {
      for (BbandEntity bbandEntity : bbandEntityList) {
        bband = new Bband();
        bband.setId(bbandEntity.getId());
        bband.setDesc(bbandEntity.getDesc());
        bbandList.add(bband);
      }
    }
    return bbandList;
  }

  /**
   * Same shape and null rule as transformBBand, but for pucanal entries.
   */
  private List<Pucanal> transformPuCanal(List<PucanalEntity> pucanalEntityList) {
    List<Pucanal> pucanalList = new ArrayList<>();
    Pucanal pucanal;
    if (pucanalEntityList != null) {
      for (PucanalEntity pucanalEntity : pucanalEntityList) {
        pucanal = new Pucanal();
        pucanal.setId(pucanalEntity.getId());
        pucanal.setDesc(pucanalEntity.getDesc());
        pucanalList.add(pucanal);
      }
    }
    return pucanalList;
  }

  /**
   * An absent entity gives null, but a present entity with no image list gives an Imatges whose
   * list is null, not empty. Null entries become null items, because the single-image overload
   * returns null for them.
   */
  private Imatges transform(ImatgesEntity imatgesEntity) {
    ArrayList<Imatge> imatgeList = null;
    Imatges imatges = null;

    if (imatgesEntity != null) {
      imatges = new Imatges();

      if (imatgesEntity.getImatgeList() != null) {
        imatgeList = new ArrayList<>();

        for (ImatgeEntity imatgeEntity : imatgesEntity.getImatgeList()) {
          imatgeList.add(transform(imatgeEntity));
        }
      }

      imatges.setImatgeList(imatgeList);
    }

    return imatges;
  }

  /**
   * Copies only mida and text. The show-info mapper also copies alt and tipologia.
   */
  private Imatge transform(ImatgeEntity imatgeEntity) {
    Imatge imatge = null;

    if (imatgeEntity != null) {
      imatge = new Imatge();
      imatge.setMida(imatgeEntity.getMida());
      imatge.setText(imatgeEntity.getText());
    }

    return imatge;
  }
}
