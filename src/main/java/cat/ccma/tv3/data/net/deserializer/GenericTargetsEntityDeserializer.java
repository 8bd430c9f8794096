/*
 * Builds a TargetsEntity from the "target" key of a JSON object. It accepts either an array or a
 * single value and in both cases stores a list, with each element turned into a TargetEntity by
 * the deserialization context.
 */
package cat.ccma.tv3.data.net.deserializer;

import cat.ccma.tv3.data.entity.net.generic.TargetEntity;
import cat.ccma.tv3.data.entity.net.generic.TargetsEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GenericTargetsEntityDeserializer implements JsonDeserializer<TargetsEntity> {

  private static final String TARGETS_ATTIRBUTE_NAME = "target";

  @Override
  public TargetsEntity deserialize(JsonElement jsonElement, Type type,
      JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
    JsonElement targetElement = jsonElement.getAsJsonObject().get(TARGETS_ATTIRBUTE_NAME);
    TargetsEntity entity = new TargetsEntity();
    // With no "target" key the entity is returned without calling setTarget.
    if (targetElement != null) {

      if (targetElement.isJsonArray()) {
        List<TargetEntity> list = new ArrayList<>();
        for (JsonElement item : targetElement.getAsJsonArray()) {
          list.add((TargetEntity) jsonDeserializationContext.deserialize(item, TargetEntity.class));
        }
        entity.setTarget(list);
      } else {
        // A lone value becomes a one-element list, so callers see the same list shape as for an
        // array.
        List<TargetEntity> list = new ArrayList<TargetEntity>();
        list.add(jsonDeserializationContext.deserialize(targetElement, TargetEntity.class));
        entity.setTarget(list);
      }
    }
    return entity;
  }
}
