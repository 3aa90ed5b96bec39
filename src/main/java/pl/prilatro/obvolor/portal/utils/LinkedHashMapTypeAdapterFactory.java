/*
 * Makes Gson read any value declared exactly as Map or LinkedHashMap into a new LinkedHashMap. The
 * map keeps the iteration order of the map Gson's own adapter produced. Writing is passed through
 * unchanged.
 */
package pl.prilatro.obvolor.portal.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads maps (declared as Map or LinkedHashMap) into a LinkedHashMap, keeping the JSON order.
 */
public class LinkedHashMapTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<?> raw = type.getRawType();
        // The raw class is compared by identity, so HashMap, TreeMap and other map types are not
        // matched. Returning null lets Gson ask the next factory.
        if (raw != Map.class && raw != LinkedHashMap.class) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the adapter used underneath never comes back
        // here.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                Map<Object, Object> map = (Map<Object, Object>) delegate.read(in);
                // A JSON null stays null rather than becoming an empty map.
                return map == null ? null : (T) new LinkedHashMap<>(map);
            }
        };
    }
}
