/*
 * Builds a ShowItemWithValorEntity from a JSON object. It copies "valor" as text and always sets
 * an item list built from "item", delegating each ShowItemEntity to the deserialization context.
 */
package cat.ccma.tv3.data.net.deserializer;

import cat.ccma.tv3.data.entity.net.generic.ShowItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ShowItemWithValorEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShowItemWithValorEntityDeserializer implements JsonDeserializer<ShowItemWithValorEntity> {

  private static final String ITEM_ATTRIBUTE_NAME = "item";
  private static final String VALOR_ATTRIBUTE_NAME = "valor";

  @Override
  public ShowItemWithValorEntity deserialize(JsonElement jsonElement, Type type,
      JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
    JsonElement itemElement = jsonElement.getAsJsonObject().get(ITEM_ATTRIBUTE_NAME);
    JsonElement valorElement = jsonElement.getAsJsonObject().get(VALOR_ATTRIBUTE_NAME);
    ShowItemWithValorEntity entity = new ShowItemWithValorEntity();

    // Any primitive is stored as its string form, e.g. the number 5 becomes "5". Non-primitive
    // values leave valor unset.
    if (valorElement != null && valorElement.isJsonPrimitive()) {
      entity.setValor(valorElement.getAsString());
    }

    List<ShowItemEntity> list = new ArrayList<>();
    if (itemElement != null && itemElement.isJsonArray()) {
      for (JsonElement item : itemElement.getAsJsonArray()) {
        list.add(jsonDeserializationContext.deserialize(item, ShowItemEntity.class));
      }
      entity.setItemList(list);
    } else {
      ShowItemEntity singleItem = jsonDeserializationContext.deserialize(itemElement, ShowItemEntity.class);
      if (singleItem != null) {
        list.add(singleItem);
      }
      entity.setItemList(list);
    }
    return entity;
  }
}
