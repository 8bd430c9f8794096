/*
 * Builds an ImatgesEntity from the "imatge" key, which may arrive either as an array or as a
 * single value. Both shapes end as a list of ImatgeEntity, with each element deserialized through
 * the Gson context.
 */
package cat.ccma.tv3.data.net.deserializer;

import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Class used to create a ImatgesEntity from an JSON
 */
public class GenericImagesEntityDeserializer implements JsonDeserializer<ImatgesEntity> {

  private static final String IMAGE_ATTRIBUTE_NAME = "imatge";

  @Override
  public ImatgesEntity deserialize(JsonElement json, Type tipoDelObjeto, JsonDeserializationContext context
      ) throws JsonParseException {


     JsonElement imatges = json.getAsJsonObject().get(IMAGE_ATTRIBUTE_NAME);

    // An array yields one ImatgeEntity per element, in order, and an empty array still sets an
    // empty list.
    if (imatges != null && imatges.isJsonArray()) {
      ImatgesEntity imatgesResponse = new ImatgesEntity();
      List<ImatgeEntity> imatgeList = new ArrayList<>();
      for (JsonElement eachImage: imatges.getAsJsonArray()) {
        ImatgeEntity imatge = context.deserialize(eachImage, ImatgeEntity.class);
        imatgeList.add(imatge);
      }
      imatgesResponse.setImatgeList(imatgeList);
      return imatgesResponse;
    } else {

      ImatgesEntity imatgesResponse = new ImatgesEntity();

      // A single value is wrapped in a one-element list. When the key is missing, the returned
      // entity gets no list set at all.
      if (imatges != null) {
        List<ImatgeEntity> imatgeList = new ArrayList<>();
        ImatgeEntity imatgeEntity = context.deserialize(imatges, ImatgeEntity.class);
        imatgeList.add(imatgeEntity);
        imatgesResponse.setImatgeList(imatgeList);
      }
      return imatgesResponse;
    }

  }

}
