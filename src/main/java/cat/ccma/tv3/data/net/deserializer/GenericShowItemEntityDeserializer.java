/*
 * Turns one JSON object into a ShowItemEntity by reading a fixed set of keys and copying each key
 * that is present into the entity. The text fields are copied as strings. The id is read as an int
 * and stored as its decimal text. The two list-like keys, "imatges" and "codi_etic", are either
 * taken element by element from an array or passed whole to the deserialization context. That
 * context decides how ImatgeEntity, ImatgesEntity and CodiEticEntity are built.
 */
package cat.ccma.tv3.data.net.deserializer;

import cat.ccma.tv3.data.entity.net.generic.CodiEticEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;
import cat.ccma.tv3.data.entity.net.generic.ShowItemEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GenericShowItemEntityDeserializer implements JsonDeserializer<ShowItemEntity> {

  /**
   * JSON keys looked up on the incoming object; each constant maps to exactly one entity setter
   * below.
   */
  private static final String CODI_ETIC_ATTIRBUTE_NAME = "codi_etic";
  private static final String DATA_PUBLICACIO_ATTIRBUTE_NAME = "data_publicacio";
  private static final String LLETRA_ATTIRBUTE_NAME = "lletra";
  private static final String DOMINI_ATTIRBUTE_NAME = "domini";
  private static final String TITOL_ATTIRBUTE_NAME = "titol";
  private static final String URL_ATTIRBUTE_NAME = "url";
  private static final String NOMBONIC_ATTIRBUTE_NAME = "nombonic";
  private static final String IMATGES_ATTIRBUTE_NAME = "imatges";
  private static final String ID_ATTIRBUTE_NAME = "id";

  @Override
  public ShowItemEntity deserialize(JsonElement jsonElement, Type type,
      JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
    // The null checks below cover absent keys, and the text fields also skip a JSON null. Any other
    // key that is present, whatever its value, reaches its getAs call.
    JsonElement codiEticElement = jsonElement.getAsJsonObject().get(CODI_ETIC_ATTIRBUTE_NAME);
    JsonElement dataPublicacioElement =
        jsonElement.getAsJsonObject().get(DATA_PUBLICACIO_ATTIRBUTE_NAME);
    JsonElement lletraElement = jsonElement.getAsJsonObject().get(LLETRA_ATTIRBUTE_NAME);
    JsonElement dominiElement = jsonElement.getAsJsonObject().get(DOMINI_ATTIRBUTE_NAME);
    JsonElement titolElement = jsonElement.getAsJsonObject().get(TITOL_ATTIRBUTE_NAME);
    JsonElement urlElement = jsonElement.getAsJsonObject().get(URL_ATTIRBUTE_NAME);
    JsonElement nombonicElement = jsonElement.getAsJsonObject().get(NOMBONIC_ATTIRBUTE_NAME);
    JsonElement imatgesElement = jsonElement.getAsJsonObject().get(IMATGES_ATTIRBUTE_NAME);
    JsonElement idElement = jsonElement.getAsJsonObject().get(ID_ATTIRBUTE_NAME);

    // Setters are only called for keys that pass the checks, so any key left out of the JSON
    // leaves that entity field at whatever the ShowItemEntity constructor sets.
    ShowItemEntity entity = new ShowItemEntity();
    if (dataPublicacioElement != null && !dataPublicacioElement.isJsonNull()) {
      entity.setDataPublicacio(dataPublicacioElement.getAsString());
    }
    if (lletraElement != null && !lletraElement.isJsonNull()) {
      entity.setLletra(lletraElement.getAsString());
    }
    if (dominiElement != null && !dominiElement.isJsonNull()) {
      entity.setDomini(dominiElement.getAsString());
    }
    if (titolElement != null && !titolElement.isJsonNull()) {
      entity.setTitol(titolElement.getAsString());
    }
    if (urlElement != null && !urlElement.isJsonNull()) {
      entity.setUrl(urlElement.getAsString());
    }
    if (nombonicElement != null && !nombonicElement.isJsonNull()) {
      entity.setNombonic(nombonicElement.getAsString());
    }
    // An array of images is wrapped by hand into a fresh ImatgesEntity. Any other shape, such as
    // an object, is handed whole to the context to build an ImatgesEntity directly.
    if (imatgesElement != null) {
      if (imatgesElement.isJsonArray()) {
        List<ImatgeEntity> list = new ArrayList<>();
        for (JsonElement item : imatgesElement.getAsJsonArray()) {
          list.add((ImatgeEntity) jsonDeserializationContext.deserialize(item, ImatgeEntity.class));
        }

        ImatgesEntity imatgesEntity = new ImatgesEntity();
        imatgesEntity.setImatgeList(list);
        entity.setImatges(imatgesEntity);
      } else {
        entity.setImatges(
            jsonDeserializationContext.deserialize(imatgesElement, ImatgesEntity.class));
      }
    }
    // The id is read as a number and stored as text, e.g. 1234 becomes "1234". Gson's getAsInt
    // also parses a numeric string such as "1234". A non-numeric string makes it throw.
    if (idElement != null) {
      entity.setId(String.valueOf(idElement.getAsInt()));
    }
    // Whether "codi_etic" is an array or a single value, the entity always receives a list. A
    // single value yields a one-element list.
    if (codiEticElement != null) {
      if (codiEticElement.isJsonArray()) {
        List<CodiEticEntity> list = new ArrayList<>();
        for (JsonElement item : codiEticElement.getAsJsonArray()) {
          list.add((CodiEticEntity) jsonDeserializationContext.deserialize(item,
              CodiEticEntity.class));
        }
        entity.setCodiEtic(list);
      } else {
        List<CodiEticEntity> list = new ArrayList<>();
        list.add(jsonDeserializationContext.deserialize(codiEticElement, CodiEticEntity.class));
        entity.setCodiEtic(list);
      }
    }
    return entity;
  }
}
