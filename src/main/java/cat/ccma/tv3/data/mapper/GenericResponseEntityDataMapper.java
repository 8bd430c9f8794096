/*
 * Converts the network GenericResponseEntity tree into the domain GenericResponse tree. The public
 * entry point picks either the resposta payload or a ranking payload, which is delegated to
 * RankingEntityDataMapper. The resposta path goes down through the items container (with or
 * without lletra), pagination and item lists, and reaches per-item mappers for shows and media.
 * Most helpers are static and null-propagating, so a null entity gives a null model. Multi-valued
 * fields such as language, target and codiEtic are collapsed to their first element. The static
 * helpers are public so they can be called without an instance.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.generic.BbandEntity;
import cat.ccma.tv3.data.entity.net.generic.CodiEticEntity;
import cat.ccma.tv3.data.entity.net.generic.GenericItemEntity;
import cat.ccma.tv3.data.entity.net.generic.GenericItemsEntity;
import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;
import cat.ccma.tv3.data.entity.net.generic.GeolocalitzacioEntity;
import cat.ccma.tv3.data.entity.net.generic.IdiomaEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;
import cat.ccma.tv3.data.entity.net.generic.ItemsWithLletraEntity;
import cat.ccma.tv3.data.entity.net.generic.ItemsWithoutLletraEntity;
import cat.ccma.tv3.data.entity.net.generic.MediaItemEntity;
import cat.ccma.tv3.data.entity.net.generic.PaginacioEntity;
import cat.ccma.tv3.data.entity.net.generic.ProgramaEntity;
import cat.ccma.tv3.data.entity.net.generic.ProgramesEntity;
import cat.ccma.tv3.data.entity.net.generic.PucanalEntity;
import cat.ccma.tv3.data.entity.net.generic.PuidiomaEntity;
import cat.ccma.tv3.data.entity.net.generic.RespostaEntity;
import cat.ccma.tv3.data.entity.net.generic.ShowItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ShowItemWithValorEntity;
import cat.ccma.tv3.data.entity.net.generic.TargetEntity;
import cat.ccma.tv3.data.entity.net.generic.TargetsEntity;
import cat.ccma.tv3.domain.model.generic.Bband;
import cat.ccma.tv3.domain.model.generic.CodiEtic;
import cat.ccma.tv3.domain.model.generic.GenericItem;
import cat.ccma.tv3.domain.model.generic.GenericResponse;
import cat.ccma.tv3.domain.model.generic.Geolocalitzacio;
import cat.ccma.tv3.domain.model.generic.Idioma;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.domain.model.generic.ItemsWithLletra;
import cat.ccma.tv3.domain.model.generic.ItemsWithoutLletra;
import cat.ccma.tv3.domain.model.generic.MediaItem;
import cat.ccma.tv3.domain.model.generic.Paginacio;
import cat.ccma.tv3.domain.model.generic.Programa;
import cat.ccma.tv3.domain.model.generic.Programes;
import cat.ccma.tv3.domain.model.generic.Pucanal;
import cat.ccma.tv3.domain.model.generic.Puidioma;
import cat.ccma.tv3.domain.model.generic.Resposta;
import cat.ccma.tv3.domain.model.generic.ShowItem;
import cat.ccma.tv3.domain.model.generic.ShowItemWithValor;
import cat.ccma.tv3.domain.model.generic.Target;
import cat.ccma.tv3.domain.model.generic.Targets;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class GenericResponseEntityDataMapper {

  public GenericResponseEntityDataMapper() {
  }

  /**
   * A present resposta always wins over ranking; the ranking is only read when resposta is null.
   * If both are null, the result is a non-null GenericResponse with no resposta set.
   */
  public GenericResponse transform(GenericResponseEntity genericResponseEntity) {
    GenericResponse genericResponse = null;
    if (genericResponseEntity != null) {
      genericResponse = new GenericResponse();
      if (genericResponseEntity.getResposta() != null) {
        genericResponse.setResposta(transform(genericResponseEntity.getResposta()));
      } else if (genericResponseEntity.getRanking() != null) {
        genericResponse.setResposta(RankingEntityDataMapper.transform(genericResponseEntity.getRanking()));
      }
    }
    return genericResponse;
  }

  /**
   * The items field is polymorphic: its runtime class picks the overload. An items object of any
   * other type, or null, leaves items unset. Message, pagination and status are copied either way,
   * and a null paginacio maps to null.
   */
  private Resposta transform(RespostaEntity respostaEntity) {
    Resposta resposta = null;
    GenericItemsEntity itemsEntity;
    if (respostaEntity != null) {
      resposta = new Resposta();
      itemsEntity = respostaEntity.getItems();
      if (itemsEntity instanceof ItemsWithLletraEntity) {
        resposta.setItems(transform((ItemsWithLletraEntity)itemsEntity));
      } else if (itemsEntity instanceof ItemsWithoutLletraEntity) {
        resposta.setItems(transform((ItemsWithoutLletraEntity)itemsEntity));
      }
      resposta.setMessage(respostaEntity.getMessage());
      resposta.setPaginacio(transform(respostaEntity.getPaginacio()));
      resposta.setStatus(respostaEntity.getStatus());
    }
    return resposta;
  }

  /**
   * The element type of the whole list is chosen from the first element only. For example,
   * [ShowItemEntity, ShowItemEntity] goes down the ShowItem branch. The first two branches cast
   * every element, so all elements must share the first one's type. The media branch instead drops
   * elements that are not MediaItemEntity. A null or empty list, a null first element or an
   * unrecognised first type all return null.
   */
  private List<? extends GenericItem> transform(List<? extends GenericItemEntity> genericItems) {
    if (genericItems != null && !genericItems.isEmpty()) {
      if(genericItems.get(0) instanceof ShowItemWithValorEntity) {
        List<ShowItemWithValor> items = new ArrayList<>();
        for (GenericItemEntity item : genericItems) {
          items.add(transform((ShowItemWithValorEntity)item));
        }
        return items;
      }else if(genericItems.get(0) instanceof ShowItemEntity) {
        List<ShowItem> items = new ArrayList<>();
        for (GenericItemEntity item : genericItems) {
          items.add(transform((ShowItemEntity)item));
        }
        return items;
      }else if(genericItems.get(0) instanceof MediaItemEntity) {
        List<MediaItem> items = new ArrayList<>();
        for (GenericItemEntity item : genericItems) {
          if (item instanceof MediaItemEntity) {
            items.add(transform((MediaItemEntity)item));
          }
        }
        return items;
      }
    }

    return null;
  }

  /**
   * Keeps num as is and maps the lletra content through the matching transform overload.
   */
  private ItemsWithLletra transform(ItemsWithLletraEntity items) {
    ItemsWithLletra itemsWithLletra = null;
    if (items != null) {
      itemsWithLletra = new ItemsWithLletra();
      itemsWithLletra.setLletra(transform(items.getLletra()));
      itemsWithLletra.setNum(items.getNum());
    }
    return itemsWithLletra;
  }

  /**
   * The inner item list goes through the generic list transform, so an empty list becomes null
   * here rather than an empty list.
   */
  private ItemsWithoutLletra transform(ItemsWithoutLletraEntity items) {
    ItemsWithoutLletra itemsWithoutLetra = null;
    if (items != null) {
      itemsWithoutLetra = new ItemsWithoutLletra();
      itemsWithoutLetra.setItemsList(transform(items.getItemsList()));
      itemsWithoutLetra.setNum(items.getNum());
    }
    return itemsWithoutLetra;
  }

  /**
   * A field-by-field copy of the four pagination counters; no totals or page numbers are
   * recomputed.
   */
  private Paginacio transform(PaginacioEntity paginacioEntity) {
    Paginacio paginacio = null;
    if (paginacioEntity != null) {
      paginacio = new Paginacio();
      paginacio.setItemsPagina(paginacioEntity.getItemsPagina());
      paginacio.setPaginaActual(paginacioEntity.getPaginaActual());
      paginacio.setTotalItems(paginacioEntity.getTotalItems());
      paginacio.setTotalPagines(paginacioEntity.getTotalPagines());
    }
    return paginacio;
  }

  /**
   * A null nested list stays null, while an empty one becomes an empty ArrayList. Null entries
   * become null ShowItems because transform(ShowItemEntity) returns null for them.
   */
  private ShowItemWithValor transform(ShowItemWithValorEntity showItemWithValorEntity) {
    ShowItemWithValor showItemWithValor = null;
    if (showItemWithValorEntity != null) {
      showItemWithValor = new ShowItemWithValor();
      ArrayList<ShowItem> itemList = null;
      if (showItemWithValorEntity.getItemList() != null) {
        itemList = new ArrayList<>();
        for (ShowItemEntity showItemEntity : showItemWithValorEntity.getItemList()) {
          itemList.add(transform(showItemEntity));
        }
      }
      showItemWithValor.setItemList(itemList);
      showItemWithValor.setValor(showItemWithValorEntity.getValor());
    }
    return showItemWithValor;
  }

  /**
   * Only the first codiEtic entry survives, via transformListCodiEtic. Images keep their whole
   * list through the ImatgesEntity transform.
   */
  private ShowItem transform(ShowItemEntity showItemEntity) {
    ShowItem showItem = null;
    if (showItemEntity != null) {
      showItem = new ShowItem();
      showItem.setCodiEtic(transformListCodiEtic(showItemEntity.getCodiEtic()));
      showItem.setDomini(showItemEntity.getDomini());
      showItem.setDataPublicacio(showItemEntity.getDataPublicacio());
      showItem.setId(showItemEntity.getId());
      showItem.setImatges(transform(showItemEntity.getImatges()));
      showItem.setLletra(showItemEntity.getLletra());
      showItem.setNombonic(showItemEntity.getNombonic());
      showItem.setTitol(showItemEntity.getTitol());
      showItem.setUrl(showItemEntity.getUrl());
    }
    return showItem;
  }

  /**
   * Pucanal comes from categories when categories is non-null, through CategoriesEntityDataMapper,
   * and the plain pucanal field is then ignored. Otherwise the pucanal entity is mapped directly.
   * List-valued fields such as bband, codiEtic, geolocalitzacio, idioma and puidioma each keep
   * only their first element.
   */
  public static MediaItem transform(MediaItemEntity mediaItemEntity) {
    MediaItem mediaItem = null;
    if (mediaItemEntity != null) {
      mediaItem = new MediaItem();
      mediaItem.setAvantitol(mediaItemEntity.getAvantitol());
      mediaItem.setBband(transformListBband(mediaItemEntity.getBband()));
      mediaItem.setCapitol(mediaItemEntity.getCapitol());
      mediaItem.setCodiEtic(transformListCodiEtic(mediaItemEntity.getCodiEtic()));
      mediaItem.setDataCaducitat(mediaItemEntity.getDataCaducitat());
      //dataEmissio, que es string o objecte
      if (mediaItemEntity.getDataEmissio() != null) {
        // Converted only when present, so an absent date leaves dataEmissio unset. Gson reads the
        // stored value as a String; a value that cannot be read as one also leaves it unset.
        Gson gson = new Gson();
        try {
          String strDateEmissio = gson.fromJson(mediaItemEntity.getDataEmissio(), String.class);
          mediaItem.setDataEmissio(strDateEmissio);
        } catch (JsonParseException e) {
          mediaItem.setDataEmissio(null);
        }
      }
      mediaItem.setDataModificacio(mediaItemEntity.getDataModificacio());
      mediaItem.setDataPublicacio(mediaItemEntity.getDataPublicacio());
      mediaItem.setDomini(mediaItemEntity.getDomini());
      mediaItem.setDurada(mediaItemEntity.getDurada());
      mediaItem.setEntradeta(mediaItemEntity.getEntradeta());
      mediaItem.setGeolocalitzacio(transformListGeolocalitzacio(mediaItemEntity.getGeolocalitzacio()));
      mediaItem.setId(mediaItemEntity.getId());
      mediaItem.setIdioma(transformLanguageList(mediaItemEntity.getIdioma()));
      mediaItem.setImatges(transform(mediaItemEntity.getImatges()));
      mediaItem.setProduccio(mediaItemEntity.getProduccio());
      mediaItem.setPrograma(mediaItemEntity.getPrograma());
      mediaItem.setProgrames(transform(mediaItemEntity.getProgrames()));
      mediaItem.setPuidioma(transformListPuidioma(mediaItemEntity.getPuidioma()));
      mediaItem.setTargets(transform(mediaItemEntity.getTargets()));
      mediaItem.setTipusContingut(mediaItemEntity.getTipusContingut());
      mediaItem.setTitol(mediaItemEntity.getTitol());
      if (mediaItemEntity.getCategories() != null)
        mediaItem.setPucanal(CategoriesEntityDataMapper.transformToPucanal(mediaItemEntity.getCategories()));
      else mediaItem.setPucanal(transform(mediaItemEntity.getPucanal()));
      mediaItem.setFinestra(transform(mediaItemEntity.getFinestra()));
      mediaItem.setUrl(mediaItemEntity.getUrl());
      mediaItem.setTipologia(mediaItemEntity.getTipologia());
    }

    return mediaItem;
  }

  /**
   * Only the first language is kept. An empty list or a null first element both give null; any
   * later entries are ignored.
   */
  public static Idioma transformLanguageList(List<IdiomaEntity> idiomaListEntity) {
    Idioma idioma = null;
    if (idiomaListEntity != null && !idiomaListEntity.isEmpty() && idiomaListEntity.get(0) != null) {
      idioma = new Idioma();
      idioma.setId(idiomaListEntity.get(0).getId());
      idioma.setDesc(idiomaListEntity.get(0).getDesc());
    }
    return idioma;
  }

  /**
   * A null TargetsEntity gives null; otherwise the target list is collapsed to its first entry.
   */
  public static Targets transform(TargetsEntity targetsEntity) {
    Targets targets = null;
    if (targetsEntity != null) {
      targets = new Targets();
      targets.setTarget(transformListTarget(targetsEntity.getTarget()));
    }
    return targets;
  }

  /**
   * Takes only the first target. Unlike transformLanguageList, this method does not check the
   * first element for null before reading it, so a non-empty list must start with a non-null
   * element.
   */
  private static Target transformListTarget(List<TargetEntity> targetListEntity) {
    Target target = null;
    if (targetListEntity != null && !targetListEntity.isEmpty()) {
      target = new Target();
      target.setId(targetListEntity.get(0).getId());
      target.setDesc(targetListEntity.get(0).getDesc());
    }
    return target;
  }

  /**
   * Same first-element rule as targets: an empty or null list gives null, and the first element is
   * read without a null check.
   */
  public static Geolocalitzacio transformListGeolocalitzacio(List<GeolocalitzacioEntity> geolocalitzacioListEntity) {
    Geolocalitzacio geolocalitzacio = null;
    if (geolocalitzacioListEntity != null && !geolocalitzacioListEntity.isEmpty()) {
      geolocalitzacio = new Geolocalitzacio();
      geolocalitzacio.setId(geolocalitzacioListEntity.get(0).getId());
      geolocalitzacio.setDesc(geolocalitzacioListEntity.get(0).getDesc());
    }
    return geolocalitzacio;
  }

  /**
   * Guards against a null first element as well as a null or empty list. This makes it safe to
   * call from both ShowItem and MediaItem mapping when codiEtic has gaps.
   */
  public static CodiEtic transformListCodiEtic(List<CodiEticEntity> codiEticListEntity) {
    CodiEtic codiEtic = null;
    if (codiEticListEntity != null && !codiEticListEntity.isEmpty() && codiEticListEntity.get(0) != null) {
      codiEtic = new CodiEtic();
      codiEtic.setId(codiEticListEntity.get(0).getId());
      codiEtic.setDesc(codiEticListEntity.get(0).getDesc());
    }
    return codiEtic;
  }

  /**
   * First-element-only, with no null check on that element.
   */
  public static Puidioma transformListPuidioma(List<PuidiomaEntity> puidiomaListEntity) {
    Puidioma puidioma = null;
    if (puidiomaListEntity != null && !puidiomaListEntity.isEmpty()) {
      puidioma = new Puidioma();
      puidioma.setId(puidiomaListEntity.get(0).getId());
      puidioma.setDesc(puidiomaListEntity.get(0).getDesc());
    }
    return puidioma;
  }

  public static Pucanal transform(PucanalEntity pucanalEntity) {
    Pucanal pucanal = null;
    if (pucanalEntity != null) {
      pucanal = new Pucanal();
      pucanal.setId(pucanalEntity.getId());
      pucanal.setDesc(pucanalEntity.getDesc());
    }
    return pucanal;
  }

  /**
   * First-element-only, with no null check on that element; later bband entries are dropped.
   */
  public static Bband transformListBband(List<BbandEntity> bbandListEntity) {
    Bband bband = null;
    if (bbandListEntity != null && !bbandListEntity.isEmpty()) {
      bband = new Bband();
      bband.setId(bbandListEntity.get(0).getId());
      bband.setDesc(bbandListEntity.get(0).getDesc());
    }
    return bband;
  }

  /**
   * Unlike the single-value helpers above, this keeps every programa. A null list stays null, and
   * a null entry becomes a null Programa in the same position.
   */
  public static Programes transform(ProgramesEntity programesEntity) {
    Programes programes = null;
    if (programesEntity != null) {
      programes = new Programes();

      ArrayList<Programa> programaList = null;
      if (programesEntity.getProgramaList() != null) {
        programaList = new ArrayList<>();
        for (ProgramaEntity programaEntity : programesEntity.getProgramaList()) {
          programaList.add(transform(programaEntity));
        }
      }
      programes.setProgramaList(programaList);
    }
    return programes;
  }

  private static Programa transform(ProgramaEntity programaEntity) {
    Programa programa = null;
    if (programaEntity != null) {
      programa = new Programa();
      programa.setId(programaEntity.getId());
      programa.setDesc(programaEntity.getDesc());
    }
    return programa;
  }

  /**
   * Keeps every image in order. A null image list stays null, and an empty one gives an empty
   * list.
   */
  public static Imatges transform(ImatgesEntity imatgesEntity) {
    Imatges imatges = null;
    if (imatgesEntity != null) {
      imatges = new Imatges();

      ArrayList<cat.ccma.tv3.domain.model.generic.Imatge> imatgeListResultList = null;
      if (imatgesEntity.getImatgeList() != null) {
        imatgeListResultList = new ArrayList<>();
        for (ImatgeEntity imatgeEntity : imatgesEntity.getImatgeList()) {
          imatgeListResultList.add(transform(imatgeEntity));
        }
      }
      imatges.setImatgeList(imatgeListResultList);
    }
    return imatges;
  }

  public static cat.ccma.tv3.domain.model.generic.Imatge transform(ImatgeEntity imatgeEntity) {
    cat.ccma.tv3.domain.model.generic.Imatge imatge = null;
    if (imatgeEntity != null) {
      imatge = new cat.ccma.tv3.domain.model.generic.Imatge();
      imatge.setMida(imatgeEntity.getMida());
      imatge.setText(imatgeEntity.getText());
      imatge.setAlt(imatgeEntity.getAlt());
      imatge.setTipologia(imatgeEntity.getTipologia());
    }
    return imatge;
  }

  /**
   * Turns the flag into the string "SI" when true and "NO" when false.
   */
  public static String transform(boolean finestra) {
    if(finestra)
      return "SI";
    else
      return "NO";
  }
}
