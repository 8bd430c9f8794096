/*
 * Chooses between the two GenericItemsEntity shapes by whether the object has a "lletra" key, and
 * delegates the full object to the Gson context as that class.
 */
package cat.ccma.tv3.data.net.deserializer;

import cat.ccma.tv3.data.entity.net.generic.GenericItemsEntity;
import cat.ccma.tv3.data.entity.net.generic.ItemsWithLletraEntity;
import cat.ccma.tv3.data.entity.net.generic.ItemsWithoutLletraEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Class used to create a GenericItemsEntity from an JSON
 */
public class GenericItemsEntityDeserializer implements JsonDeserializer<GenericItemsEntity> {

  private static final String LLETRA_ATTRIBUTE_NAME = "lletra";


  @Override
  public GenericItemsEntity deserialize(JsonElement json, Type tipoDelObjeto, JsonDeserializationContext context
   ) throws JsonParseException {

    JsonElement lletras = json.getAsJsonObject().get(LLETRA_ATTRIBUTE_NAME);

    // Presence alone decides, so "lletra": null or an empty array still selects
    // ItemsWithLletraEntity.
    if (lletras != null) {
      return context.deserialize(json, ItemsWithLletraEntity.class);
    }
    // Any object without the key, including an empty one, becomes ItemsWithoutLletraEntity.
    return context.deserialize(json, ItemsWithoutLletraEntity.class);

  }

}
