/*
 * Fills a MediaItemEntity field by field from a JSON object in which several keys arrive in more
 * than one shape. Scalar keys are copied with getAsString, getAsInt or getAsBoolean. Keys that may
 * hold either a single object or an array are normalized into lists, and nested structures are
 * delegated to the Gson context. Some keys feed the same setter, so the order of the blocks
 * decides which value wins: programes_radio overrides programes, and canals overrides pucanal.
 * When a key is absent, the matching setter is not called.
 */
package cat.ccma.tv3.data.net.deserializer;

import cat.ccma.tv3.data.entity.net.generic.BbandEntity;
import cat.ccma.tv3.data.entity.net.generic.CategoryEntity;
import cat.ccma.tv3.data.entity.net.generic.CodiEticEntity;
import cat.ccma.tv3.data.entity.net.generic.GeolocalitzacioEntity;
import cat.ccma.tv3.data.entity.net.generic.IdiomaEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;
import cat.ccma.tv3.data.entity.net.generic.MediaItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ProgramaEntity;
import cat.ccma.tv3.data.entity.net.generic.ProgramesEntity;
import cat.ccma.tv3.data.entity.net.generic.PucanalEntity;
import cat.ccma.tv3.data.entity.net.generic.PuidiomaEntity;
import cat.ccma.tv3.data.entity.net.generic.TargetEntity;
import cat.ccma.tv3.data.entity.net.generic.TargetsEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Class used to create a MediaItemEntity from an JSON
 */
public class GenericMediaItemEntityDeserializer implements JsonDeserializer<MediaItemEntity> {

  private static final String CODI_ETIC_ATTIRBUTE_NAME = "codi_etic";
  private static final String ENTRADETA_ATTIRBUTE_NAME = "entradeta";
  private static final String DATA_CADUCITAT_ATTIRBUTE_NAME = "data_caducitat";
  private static final String DURADA_ATTIRBUTE_NAME = "durada";
  private static final String ID_ATTIRBUTE_NAME = "id";
  private static final String DATA_PUBLICACIO_ATTIRBUTE_NAME = "data_publicacio";
  private static final String DOMINI_ATTIRBUTE_NAME = "domini";
  private static final String TIPUS_CONTINGUT_ATTIRBUTE_NAME = "tipus_contingut";
  private static final String AVANTITOL_ATTIRBUTE_NAME = "avantitol";
  private static final String PROGRAMA_ATTIRBUTE_NAME = "programa";
  private static final String PRODUCCIO_ATTIRBUTE_NAME = "produccio";
  private static final String DATA_MODIFICACIO_ATTIRBUTE_NAME = "data_modificacio";
  private static final String TITOL_ATTIRBUTE_NAME = "titol";
  private static final String DATA_EMISSIO_ATTIRBUTE_NAME = "data_emissio";
  private static final String CAPITOL_ATTIRBUTE_NAME = "capitol";
  private static final String BBAND_ATTIRBUTE_NAME = "bband";
  private static final String IDIOMA_ATTIRBUTE_NAME = "idioma";
  private static final String GEOLOCALITZACIO_ATTIRBUTE_NAME = "geolocalitzacio";
  private static final String PROGRAMES_ATTIRBUTE_NAME = "programes";
  private static final String PROGRAMES_RADIO_ATTIRBUTE_NAME = "programes_radio";
  private static final String IMATGES_ATTIRBUTE_NAME = "imatges";
  private static final String PUIDIOMA_ATTIRBUTE_NAME = "puidioma";
  private static final String TARGETS_ATTIRBUTE_NAME = "targets";
  private static final String PUCANAL_ATTIRBUTE_NAME = "pucanal";
  /**
   * Holds a second key, canals, which is read into the same pucanal field as
   * PUCANAL_ATTIRBUTE_NAME.
   */
  private static final String PUCANAL_ATTIRBUTE_CANALS = "canals";
  private static final String CATEGORIES_ATTIRBUTE_NAME = "categories";
  private static final String FINESTRA_ATTIRBUTE_NAME = "finestra";
  private static final String URL_ATTIRBUTE_NAME = "url";
  private static final String TIPOLOGIA_ATTIRBUTE_NAME = "tipologia";
  /**
   * drets_cat and drets_mon are looked up as top-level keys of the item, on the same object as
   * tipologia rather than inside it.
   */
  private static final String TIPOLOGIA_DRETS_CAT_NAME = "drets_cat";
  private static final String TIPOLOGIA_DRETS_MON_NAME = "drets_mon";

  @Override
  public MediaItemEntity deserialize(JsonElement json, Type tipoDelObjeto, JsonDeserializationContext context
      ) throws JsonParseException {

    // Every lookup assumes the element is a JSON object. A missing key returns Java null, while an
    // explicit JSON null returns a JsonNull element, which is why some checks below test both.
    JsonElement code_etic = json.getAsJsonObject().get(CODI_ETIC_ATTIRBUTE_NAME);
    JsonElement s_intro = json.getAsJsonObject().get(ENTRADETA_ATTIRBUTE_NAME);
    JsonElement date_end = json.getAsJsonObject().get(DATA_CADUCITAT_ATTIRBUTE_NAME);
    JsonElement d_duration = json.getAsJsonObject().get(DURADA_ATTIRBUTE_NAME);
    JsonElement media_id = json.getAsJsonObject().get(ID_ATTIRBUTE_NAME);
    JsonElement date_publish = json.getAsJsonObject().get(DATA_PUBLICACIO_ATTIRBUTE_NAME);
    JsonElement s_domain = json.getAsJsonObject().get(DOMINI_ATTIRBUTE_NAME);
    JsonElement f_content_type = json.getAsJsonObject().get(TIPUS_CONTINGUT_ATTIRBUTE_NAME);
    JsonElement s_episodetitle = json.getAsJsonObject().get(AVANTITOL_ATTIRBUTE_NAME);
    JsonElement program = json.getAsJsonObject().get(PROGRAMA_ATTIRBUTE_NAME);
    JsonElement production = json.getAsJsonObject().get(PRODUCCIO_ATTIRBUTE_NAME);
    JsonElement date_modify = json.getAsJsonObject().get(DATA_MODIFICACIO_ATTIRBUTE_NAME);
    JsonElement s_title = json.getAsJsonObject().get(TITOL_ATTIRBUTE_NAME);
    JsonElement date_created = json.getAsJsonObject().get(DATA_EMISSIO_ATTIRBUTE_NAME);
    JsonElement chapter = json.getAsJsonObject().get(CAPITOL_ATTIRBUTE_NAME);
    JsonElement bband = json.getAsJsonObject().get(BBAND_ATTIRBUTE_NAME);
    JsonElement idioma = json.getAsJsonObject().get(IDIOMA_ATTIRBUTE_NAME);
    JsonElement geolocalitzacio = json.getAsJsonObject().get(GEOLOCALITZACIO_ATTIRBUTE_NAME);
    // programes and programes_radio are both read up front, but they land in a single field; see
    // the blocks further down.
    JsonElement programes = json.getAsJsonObject().get(PROGRAMES_ATTIRBUTE_NAME);
    JsonElement programes_radio = json.getAsJsonObject().get(PROGRAMES_RADIO_ATTIRBUTE_NAME);
    JsonElement imatges = json.getAsJsonObject().get(IMATGES_ATTIRBUTE_NAME);
    JsonElement puidioma = json.getAsJsonObject().get(PUIDIOMA_ATTIRBUTE_NAME);
    JsonElement targets = json.getAsJsonObject().get(TARGETS_ATTIRBUTE_NAME);
    JsonElement pucanal = json.getAsJsonObject().get(PUCANAL_ATTIRBUTE_NAME);
    JsonElement canals = json.getAsJsonObject().get(PUCANAL_ATTIRBUTE_CANALS);
    JsonElement categories = json.getAsJsonObject().get(CATEGORIES_ATTIRBUTE_NAME);
    JsonElement finestra = json.getAsJsonObject().get(FINESTRA_ATTIRBUTE_NAME);
    JsonElement url = json.getAsJsonObject().get(URL_ATTIRBUTE_NAME);
    JsonElement tipologia = json.getAsJsonObject().get(TIPOLOGIA_ATTIRBUTE_NAME);
    JsonElement drets_cat = json.getAsJsonObject().get(TIPOLOGIA_DRETS_CAT_NAME);
    JsonElement drets_mon = json.getAsJsonObject().get(TIPOLOGIA_DRETS_MON_NAME);

    // A new entity is built on each call, and the class keeps no state besides constants, so one
    // instance can serve many items.
    MediaItemEntity genericMediaItem = new MediaItemEntity();

    // String fields skip both a missing key and JSON null. getAsString also accepts numbers and
    // booleans as text, so "entradeta": 12 is stored as "12".
    if (s_intro != null && !s_intro.isJsonNull()) {
      genericMediaItem.setEntradeta(s_intro.getAsString());
    }
    // Dates such as data_caducitat, data_publicacio and data_modificacio are kept as the text
    // received, with no parsing or format check here.
    if (date_end != null && !date_end.isJsonNull()) {
      genericMediaItem.setDataCaducitat(date_end.getAsString());
    }
    // Duration is stored as text, so a numeric durada of 3600 reaches setDurada as "3600".
    if (d_duration != null && !d_duration.isJsonNull()) {
      genericMediaItem.setDurada(d_duration.getAsString());
    }
    if (date_publish != null && !date_publish.isJsonNull()) {
      genericMediaItem.setDataPublicacio(date_publish.getAsString());
    }
    if (s_domain != null && !s_domain.isJsonNull()) {
      genericMediaItem.setDomini(s_domain.getAsString());
    }
    if (f_content_type != null && !f_content_type.isJsonNull()) {
      genericMediaItem.setTipusContingut(f_content_type.getAsString());
    }
    if (s_episodetitle != null && !s_episodetitle.isJsonNull()) {
      genericMediaItem.setAvantitol(s_episodetitle.getAsString());
    }
    // id, produccio and capitol are only checked for presence and are read with getAsInt, so they
    // need a number or a numeric string; "id": "42" parses to 42.
    if (media_id != null) {
      genericMediaItem.setId(media_id.getAsInt());
    }
    if (program != null && !program.isJsonNull()) {
      genericMediaItem.setPrograma(program.getAsString());
    }
    if (production != null) {
      genericMediaItem.setProduccio(production.getAsInt());
    }
    if (date_modify != null && !date_modify.isJsonNull()) {
      genericMediaItem.setDataModificacio(date_modify.getAsString());
    }
    if (s_title != null && !s_title.isJsonNull()) {
      genericMediaItem.setTitol(s_title.getAsString());
    }
    // data_emissio is not converted: the raw JsonElement goes to setDataEmissio, whatever its
    // shape.
    if (date_created != null) {
      genericMediaItem.setDataEmissio(date_created);
    }
    if (chapter != null) {
      genericMediaItem.setCapitol(chapter.getAsInt());
    }
    // getAsBoolean reads JSON booleans directly and parses strings with Boolean.parseBoolean, so
    // "true" gives true and any other text, such as "1", gives false.
    if (finestra != null) {
      genericMediaItem.setFinestra(finestra.getAsBoolean());
    }
    if (url != null && !url.isJsonNull()) {
      genericMediaItem.setUrl(url.getAsString());
    }
    if (tipologia != null && !tipologia.isJsonNull()) {
      genericMediaItem.setTipologia(tipologia.getAsString());
    }
    if (drets_cat != null && !drets_cat.isJsonNull()) {
      genericMediaItem.setDretsCat(drets_cat.getAsString());
    }
    if (drets_mon != null && !drets_mon.isJsonNull()) {
      genericMediaItem.setDretsMon(drets_mon.getAsString());
    }
    // Array-or-single rule: an array yields one BbandEntity per element, an empty array gives an
    // empty list, and a lone object gives a list of one, so a present key always produces a list.
    if (bband != null) {
      if (bband.isJsonArray()) {
          List<BbandEntity> bbandResponse = new ArrayList<>();
          for (JsonElement eachBband : bband.getAsJsonArray()) {
            BbandEntity bbandItem = context.deserialize(eachBband, BbandEntity.class);
            bbandResponse.add(bbandItem);
          }
          genericMediaItem.setBband(bbandResponse);
      } else {
          List<BbandEntity> bbandResponse = new ArrayList<>();
          BbandEntity bbandItem = context.deserialize(bband, BbandEntity.class);
          bbandResponse.add(bbandItem);
          genericMediaItem.setBband(bbandResponse);
        }
    }
    // Geolocation uses the same array-or-single rule as bband.
    if (geolocalitzacio != null) {
      if (geolocalitzacio.isJsonArray()) {
          List<GeolocalitzacioEntity> geolocalitzaciosResponse = new ArrayList<>();
          for (JsonElement eachGeolocalitzacio : geolocalitzacio.getAsJsonArray()) {
            GeolocalitzacioEntity geolocalitzacioItem = context.deserialize(eachGeolocalitzacio, GeolocalitzacioEntity
                .class);
            geolocalitzaciosResponse.add(geolocalitzacioItem);
          }
          genericMediaItem.setGeolocalitzacio(geolocalitzaciosResponse);
      } else {
          List<GeolocalitzacioEntity> geolocalitzaciosResponse = new ArrayList<>();
          GeolocalitzacioEntity geolocalitzacioItem = context.deserialize(geolocalitzacio, GeolocalitzacioEntity.class);
          geolocalitzaciosResponse.add(geolocalitzacioItem);
          genericMediaItem.setGeolocalitzacio(geolocalitzaciosResponse);
      }
    }
    // programes is handed whole to the context as a ProgramesEntity, with no reshaping here.
    if (programes != null) {
      genericMediaItem.setProgrames(context.deserialize(programes, ProgramesEntity.class));
    }
    // programes_radio writes through the same setProgrames after programes, so when both keys
    // exist the radio value replaces the first. An array is wrapped into a fresh ProgramesEntity
    // holding the ProgramaEntity list, and any other shape goes to the context as a
    // ProgramesEntity.
    if (programes_radio != null) {
      if (programes_radio.isJsonArray()) {
        List<ProgramaEntity> programaList = new ArrayList<>();
        for (JsonElement eachPrograma: programes_radio.getAsJsonArray()) {
          // Each element is converted on its own through the context, so a single adapter for
          // ProgramaEntity governs every item.
          ProgramaEntity programa = context.deserialize(eachPrograma, ProgramaEntity.class);
          programaList.add(programa);
        }
        ProgramesEntity programesEntity = new ProgramesEntity();
        programesEntity.setProgramaList(programaList);
        genericMediaItem.setProgrames(programesEntity);
      } else {
        genericMediaItem.setProgrames(context.deserialize(programes_radio, ProgramesEntity.class));
      }
    }
    // targets follows the same pattern: an array of TargetEntity is wrapped in a new
    // TargetsEntity, and otherwise the context builds the TargetsEntity from the value itself.
    if (targets != null) {
        if (targets.isJsonArray()) {
          List<TargetEntity> targetList = new ArrayList<>();
          for (JsonElement eachTarget: targets.getAsJsonArray()) {
            TargetEntity target = context.deserialize(eachTarget, TargetEntity.class);
            targetList.add(target);
          }
          TargetsEntity targetsEntity = new TargetsEntity();
          targetsEntity.setTarget(targetList);
          genericMediaItem.setTargets(targetsEntity);
        } else {
          genericMediaItem.setTargets(context.deserialize(targets, TargetsEntity.class));
        }
    }
    // puidioma uses the array-or-single list rule, so one object gives a one-element
    // PuidiomaEntity list.
    if (puidioma != null) {
      if (puidioma.isJsonArray()) {
          List<PuidiomaEntity> puidiomaResponse = new ArrayList<>();
          for (JsonElement eachPuidioma : puidioma.getAsJsonArray()) {
            PuidiomaEntity puidiomaItem = context.deserialize(eachPuidioma, PuidiomaEntity.class);
            puidiomaResponse.add(puidiomaItem);
          }
          genericMediaItem.setPuidioma(puidiomaResponse);
      } else {
          List<PuidiomaEntity> puidiomaResponse = new ArrayList<>();
          PuidiomaEntity puidiomaItem = context.deserialize(puidioma, PuidiomaEntity.class);
          puidiomaResponse.add(puidiomaItem);
          genericMediaItem.setPuidioma(puidiomaResponse);
        }
    }
    // An array of images is wrapped in a new ImatgesEntity, and any other shape goes to whatever
    // adapter the context has for ImatgesEntity.
    if (imatges != null) {
      if (imatges.isJsonArray()) {
        List<ImatgeEntity> imatgeList = new ArrayList<>();
        for (JsonElement eachImatge: imatges.getAsJsonArray()) {
          ImatgeEntity imatge = context.deserialize(eachImatge, ImatgeEntity.class);
          imatgeList.add(imatge);
        }
        ImatgesEntity imatgesEntity = new ImatgesEntity();
        imatgesEntity.setImatgeList(imatgeList);
        genericMediaItem.setImatges(imatgesEntity);
      } else {
        genericMediaItem.setImatges(context.deserialize(imatges, ImatgesEntity.class));
      }
    }

    // pucanal accepts an object or an array, and an array contributes only its first element, so
    // [A, B] stores A. An empty array, JSON null or a primitive leaves the fresh empty
    // PucanalEntity, so setPucanal is always called once the key exists.
    if (pucanal != null) {
      PucanalEntity p = new PucanalEntity();

      if (pucanal.isJsonObject()) {
        p = context.deserialize(pucanal, PucanalEntity.class);
      } else if (pucanal.isJsonArray() && pucanal.getAsJsonArray().size() > 0) {
        p = context.deserialize(pucanal.getAsJsonArray().get(0), PucanalEntity.class);
      }
      genericMediaItem.setPucanal(p);
    }
    // canals is handled after pucanal with the same rules, and overwrites it when both keys are
    // present.
    if (canals != null) {
      PucanalEntity p = new PucanalEntity();

      if (canals.isJsonObject()) {
        p = context.deserialize(canals, PucanalEntity.class);
      } else if (canals.isJsonArray() && canals.getAsJsonArray().size() > 0) {
        p = context.deserialize(canals.getAsJsonArray().get(0), PucanalEntity.class);
      }

      genericMediaItem.setPucanal(p);
    }
    // Unlike the other list keys, categories must be a JSON array: getAsJsonArray is called
    // without a shape check and throws for an object or JSON null.
    if (categories != null) {
      List<CategoryEntity> categoryList = new ArrayList<>();
      for (JsonElement eachCategory: categories.getAsJsonArray()) {
        CategoryEntity category = context.deserialize(eachCategory, CategoryEntity.class);
        categoryList.add(category);
      }
      genericMediaItem.setCategories(categoryList);
    }
    // codi_etic uses the array-or-single rule, producing a list of CodiEticEntity.
    if (code_etic != null) {
        if (code_etic.isJsonArray()) {
          List<CodiEticEntity> codiEticResponse = new ArrayList<>();
          for (JsonElement eachCode : code_etic.getAsJsonArray()) {
            CodiEticEntity eticItem = context.deserialize(eachCode, CodiEticEntity.class);
            codiEticResponse.add(eticItem);
          }
          genericMediaItem.setCodiEtic(codiEticResponse);
        } else {
          List<CodiEticEntity> codiEticResponse = new ArrayList<>();
          CodiEticEntity eticItem = context.deserialize(code_etic, CodiEticEntity.class);
          codiEticResponse.add(eticItem);
          genericMediaItem.setCodiEtic(codiEticResponse);
        }
    }
    // idioma follows the same array-or-single rule, giving a list of IdiomaEntity.
    if (idioma != null) {
        if (idioma.isJsonArray()) {
          List<IdiomaEntity> idiomaResponse = new ArrayList<>();
          for (JsonElement eachCode : idioma.getAsJsonArray()) {
            IdiomaEntity idiomaItem = context.deserialize(eachCode, IdiomaEntity.class);
            idiomaResponse.add(idiomaItem);
          }
          genericMediaItem.setIdioma(idiomaResponse);
        } else {
          List<IdiomaEntity> idiomaResponse = new ArrayList<>();
          IdiomaEntity idiomaItem = context.deserialize(idioma, IdiomaEntity.class);
          idiomaResponse.add(idiomaItem);
          genericMediaItem.setIdioma(idiomaResponse);
        }
    }

    // Fields whose keys were absent keep whatever value MediaItemEntity starts with, since no
    // setter ran for them.
    return genericMediaItem;
  }

}
