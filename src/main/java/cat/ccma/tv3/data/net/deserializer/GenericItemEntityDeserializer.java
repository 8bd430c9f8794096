/*
 * Picks which GenericItemEntity subtype to build by probing for marker keys, then lets the Gson
 * context deserialize the whole object as that concrete class. Only key presence is tested, so a
 * key holding JSON null still counts.
 */
package cat.ccma.tv3.data.net.deserializer;

import cat.ccma.tv3.data.entity.net.generic.GenericItemEntity;
import cat.ccma.tv3.data.entity.net.generic.MediaItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ShowItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ShowItemWithValorEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Class used to create a GenericItemEntity from an JSON
 */
public class GenericItemEntityDeserializer implements JsonDeserializer<GenericItemEntity> {

  private static final String DURATION_ATTRIBUTE_NAME = "durada";
  private static final String CATEGORIES_ATTRIBUTE_NAME = "categories";
  private static final String VALOR_ATTRIBUTE_NAME = "valor";
  private static final String FINESTRA_ATTRIBUTE_NAME = "finestra";

  @Override
  public GenericItemEntity deserialize(JsonElement json, Type tipoDelObjeto, JsonDeserializationContext context
 ) throws JsonParseException {

    JsonElement durada = json.getAsJsonObject().get(DURATION_ATTRIBUTE_NAME);
    JsonElement categories = json.getAsJsonObject().get(CATEGORIES_ATTRIBUTE_NAME);
    JsonElement finestra = json.getAsJsonObject().get(FINESTRA_ATTRIBUTE_NAME);
    JsonElement valor = json.getAsJsonObject().get(VALOR_ATTRIBUTE_NAME);

    // Order matters: the media markers win over valor, so an object with both "durada" and "valor"
    // becomes a MediaItemEntity.
    if (durada != null || categories != null || finestra != null) {
      return context.deserialize(json, MediaItemEntity.class);
    }
    if (valor != null) {
      return context.deserialize(json, ShowItemWithValorEntity.class);
    }
    // When none of the four keys is present, the item falls back to the plain ShowItemEntity.
    return context.deserialize(json, ShowItemEntity.class);
  }

}
