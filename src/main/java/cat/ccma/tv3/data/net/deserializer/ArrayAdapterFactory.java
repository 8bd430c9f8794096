package cat.ccma.tv3.data.net.deserializer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * Factory of type array adapter used in gson deserializer. It is used to deserialize any kind of
 * List
 */

public class ArrayAdapterFactory implements TypeAdapterFactory {

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    TypeAdapter<T> arrayAdapter = null;
    try {
      // Returning null tells Gson this factory does not handle the type, so every non-List type
      // falls through to the other adapters.
      if (type.getRawType() == List.class) {
        // The element class comes from the first type argument, as in List<ImatgeEntity>. A raw
        // List or a nested generic such as List<List<X>> fails a cast, is caught, and leaves null.
        arrayAdapter = new ArrayAdapter(
            (Class) ((ParameterizedType) type.getType()).getActualTypeArguments()[0]);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return arrayAdapter;
  }

}
