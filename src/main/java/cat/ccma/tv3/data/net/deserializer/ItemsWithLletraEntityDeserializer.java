/*
 * Builds an ItemsWithLletraEntity from a JSON object. It takes an optional integer from "num" and
 * a list of GenericItemEntity from "lletra". Each element is produced by the deserialization
 * context, and an array and a single value both end up as a list.
 */
package cat.ccma.tv3.data.net.deserializer;

import cat.ccma.tv3.data.entity.net.generic.GenericItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ItemsWithLletraEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ItemsWithLletraEntityDeserializer implements JsonDeserializer<ItemsWithLletraEntity> {

  private static final String LLETRA_ATTRIBUTE_NAME = "lletra";
  private static final String NUM_ATTRIBUTE_NAME = "num";

  @Override
  public ItemsWithLletraEntity deserialize(JsonElement jsonElement, Type type,
      JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
    JsonElement lletraElement = jsonElement.getAsJsonObject().get(LLETRA_ATTRIBUTE_NAME);
    JsonElement numElement = jsonElement.getAsJsonObject().get(NUM_ATTRIBUTE_NAME);
    ItemsWithLletraEntity entity = new ItemsWithLletraEntity();
    List<GenericItemEntity> list = new ArrayList<>();
      // num is only read when it is a primitive, so an object, array or JSON null leaves it unset.
      // A non-numeric string makes getAsInt throw.
      if (numElement != null && numElement.isJsonPrimitive()) {
        entity.setNum(numElement.getAsInt());
      }

      // The list is stored after the branch, so a single non-array value still ends up as a
      // one-element list. An absent "lletra" leaves the field unset.
      if (lletraElement != null) {
        if (lletraElement.isJsonArray()) {
          for (JsonElement item : lletraElement.getAsJsonArray()) {
            list.add(jsonDeserializationContext.deserialize(item, GenericItemEntity.class));
          }
          entity.setLletra(list);
        } else {
          list.add(jsonDeserializationContext.deserialize(lletraElement, GenericItemEntity.class));
        }
        entity.setLletra(list);
      }


    return entity;
  }
}
