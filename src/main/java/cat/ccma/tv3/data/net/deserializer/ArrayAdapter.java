package cat.ccma.tv3.data.net.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Type adapter created by {@link ArrayAdapterFactory} for every List. A JSON array gives a list of
 * its elements in order, a single value gives a one-element list and a JSON null gives null.
 * Elements are read with a Gson of their own that also carries this factory, so nested lists are
 * read the same way. The element adapter is only looked up when a list is read. The Gson instances
 * that carry this factory only parse responses, so writing a list throws.
 */
public class ArrayAdapter<T> extends TypeAdapter<List<T>> {

    private static final Gson ELEMENT_GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new ArrayAdapterFactory())
            .create();

    private final Class<T> elementClass;

    public ArrayAdapter(Class<T> elementClass) {
        this.elementClass = elementClass;
    }

    @Override
    public List<T> read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        TypeAdapter<T> elementAdapter = ELEMENT_GSON.getAdapter(elementClass);
        List<T> list = new ArrayList<>();
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(elementAdapter.read(reader));
            }
            reader.endArray();
        } else {
            list.add(elementAdapter.read(reader));
        }
        return list;
    }

    @Override
    public void write(JsonWriter writer, List<T> list) {
        throw new UnsupportedOperationException("lists are only read");
    }
}
