/*
 * Builds a ChannelEntity from a JSON object by copying its name and handing the nested ara_fem and
 * despres_fem objects back to the Gson context as FemEntity instances. Any key that is missing or
 * holds the wrong JSON kind is skipped, so its setter is never called.
 */
package cat.ccma.tv3.data.net.deserializer;

import cat.ccma.tv3.data.entity.net.livechannel.ChannelEntity;
import cat.ccma.tv3.data.entity.net.livechannel.FemEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Class used to create a ChannelEntity from an JSON
 */
public class ChannelEntityDeserializer implements JsonDeserializer<ChannelEntity> {

  private static final String CHANNEL_NAME = "name";
  private static final String ARAFEM_ATTRIBUTE_NAME = "ara_fem";
  private static final String DESPRESFEM_ATTRIBUTE_NAME = "despres_fem";

  @Override
  public ChannelEntity deserialize(JsonElement json, Type tipoDelObjeto, JsonDeserializationContext context
       ) throws JsonParseException {


    // The incoming element must be a JSON object, otherwise getAsJsonObject throws before anything
    // is built.
    JsonElement name = json.getAsJsonObject().get(CHANNEL_NAME);
    JsonElement ara_fem = json.getAsJsonObject().get(ARAFEM_ATTRIBUTE_NAME);
    JsonElement despres_fem = json.getAsJsonObject().get(DESPRESFEM_ATTRIBUTE_NAME);


    ChannelEntity channel = new ChannelEntity();

    // isJsonPrimitive also accepts numbers and booleans, which getAsString turns into text, so a
    // name of 7 is stored as "7".
    if (name != null && name.isJsonPrimitive()) {
      channel.setName(name.getAsString());
    }
    if (ara_fem != null && ara_fem.isJsonObject()) {
      channel.setAraFem(context.deserialize(ara_fem, FemEntity.class));
    }
    if (despres_fem != null && despres_fem.isJsonObject()) {
      channel.setDespresFem(context.deserialize(despres_fem, FemEntity.class));
    }
    return channel;
  }

}
