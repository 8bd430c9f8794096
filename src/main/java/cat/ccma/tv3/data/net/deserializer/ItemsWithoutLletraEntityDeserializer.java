/*
 * Builds an ItemsWithoutLletraEntity from a JSON object. It reads an optional integer "num" and
 * turns the "item" key into a list of GenericItemEntity through the deserialization context,
 * whether "item" holds an array or a single value.
 */
package cat.ccma.tv3.data.net.deserializer;

import cat.ccma.tv3.data.entity.net.generic.GenericItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ItemsWithoutLletraEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ItemsWithoutLletraEntityDeserializer implements JsonDeserializer<ItemsWithoutLletraEntity> {

  private static final String ITEM_ATTRIBUTE_NAME = "item";
  private static final String NUM_ATTRIBUTE_NAME = "num";

  @Override
  public ItemsWithoutLletraEntity deserialize(JsonElement jsonElement, Type type,
      JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
    JsonElement itemsElement = jsonElement.getAsJsonObject().get(ITEM_ATTRIBUTE_NAME);
    JsonElement numElement = jsonElement.getAsJsonObject().get(NUM_ATTRIBUTE_NAME);
    ItemsWithoutLletraEntity entity = new ItemsWithoutLletraEntity();
    List<GenericItemEntity> list = new ArrayList<>();
    // Only primitive values are read for num. Objects, arrays and JSON null are skipped, and a
    // non-numeric string makes getAsInt throw.
    if (numElement != null && numElement.isJsonPrimitive()) {
      entity.setNum(numElement.getAsInt());
    }

    // setItemsList runs after the branch, so a single object becomes a one-element list. With no
    // "item" key the list is never set.
    if (itemsElement != null) {
      if (itemsElement.isJsonArray()) {
        for (JsonElement item : itemsElement.getAsJsonArray()) {
          list.add(jsonDeserializationContext.deserialize(item, GenericItemEntity.class));
        }
        entity.setItemsList(list);
      } else {
        list.add(jsonDeserializationContext.deserialize(itemsElement, GenericItemEntity.class));
      }
      entity.setItemsList(list);
    }


    return entity;
  }
}
