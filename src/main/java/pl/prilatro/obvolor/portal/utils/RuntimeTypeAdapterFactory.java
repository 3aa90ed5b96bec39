/*
 * Lets Gson read and write a class hierarchy through one base type. On reading, the type field of
 * a JSON object picks which registered subtype's adapter reads it. On writing, the label of the
 * runtime class is put first in the object. Subtypes and labels must be registered before Gson
 * calls create, which copies one delegate adapter per registered subtype; an adapter already made
 * never sees subtypes registered after it.
 */
package pl.prilatro.obvolor.portal.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a base type as the subtype its type field names. A label with no registered subtype is
 * read as the base type itself.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<?> baseType;
    private final String typeFieldName;
    private final boolean maintainType;
    /**
     * Kept as mirror images of each other by registerSubtype: every label maps to one class, and
     * that class maps back to the same label.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName, boolean maintainType) {
        if (typeFieldName == null || baseType == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.maintainType = maintainType;
    }

    /**
     * With maintainType the type field stays in the JSON the subtype is read from and written to.
     */
    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName, boolean maintainType) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, maintainType);
    }

    /**
     * Same as the three-argument form with maintainType false, so the type field is removed on
     * reading and added on writing.
     */
    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, false);
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        if (type == null || label == null) {
            throw new NullPointerException();
        }
        // Registering the same class or the same label twice fails. This keeps reading and writing
        // inverse: a label read as class A is written back with that same label.
        if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (type.getRawType() != baseType) {
            return null;
        }
        // Every adapter here comes from getDelegateAdapter with this factory. The delegates are
        // therefore the adapters Gson would use without it, and they do not recurse into this one.
        final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
        final TypeAdapter<R> baseDelegate = gson.getDelegateAdapter(this, type);
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }

        return new TypeAdapter<R>() {
            @Override
            @SuppressWarnings("unchecked")
            public R read(JsonReader in) throws IOException {
                // The whole value is parsed into a tree first, because the label must be read
                // before the adapter for the rest can be chosen.
                JsonElement jsonElement = Streams.parse(in);
                if (jsonElement.isJsonNull()) {
                    return null;
                }
                // The element must be a JSON object, since getAsJsonObject throws for anything
                // else. Without maintainType the field is removed from the tree, so the subtype's
                // adapter never sees it. With maintainType the field stays in the object.
                JsonElement labelJsonElement = maintainType
                        ? jsonElement.getAsJsonObject().get(typeFieldName)
                        : jsonElement.getAsJsonObject().remove(typeFieldName);
                // A missing label and a JSON null label both count as no label.
                String label = labelJsonElement == null || labelJsonElement.isJsonNull()
                        ? null : labelJsonElement.getAsString();
                TypeAdapter<R> delegate = label == null ? null : (TypeAdapter<R>) labelToDelegate.get(label);
                // An unknown or absent label falls back to the base adapter; with field "type",
                // {"type":"x"} where no "x" is registered is read as the base class.
                if (delegate == null) {
                    delegate = baseDelegate;
                }
                return delegate.fromJsonTree(jsonElement);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                Class<?> srcType = value.getClass();
                // The lookup uses the exact runtime class, so a subclass of a registered subtype
                // has no label of its own.
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    // A class that is neither registered nor the base gets its adapter at write
                    // time, not one prepared in create.
                    delegate = srcType == baseType ? baseDelegate
                            : (TypeAdapter<R>) gson.getDelegateAdapter(RuntimeTypeAdapterFactory.this, TypeToken.get(srcType));
                }
                JsonElement tree = delegate.toJsonTree(value);
                String label = subtypeToLabel.get(srcType);
                // The tree is written unchanged in three cases: with maintainType, when the class
                // has no label, or when the value is not a JSON object. A label cannot be added to
                // an array or a primitive.
                if (maintainType || label == null || !tree.isJsonObject()) {
                    jsonElementAdapter.write(out, tree);
                    return;
                }
                JsonObject jsonObject = tree.getAsJsonObject();
                // A field with the type field's name would clash with the label, so writing stops
                // with an exception instead of emitting two keys.
                if (jsonObject.has(typeFieldName)) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + " because it already defines a field named " + typeFieldName);
                }
                // A new object is built so the type field comes first; with field "type" and label
                // "movie", {"id":3} is written as {"type":"movie","id":3}.
                JsonObject clone = new JsonObject();
                clone.add(typeFieldName, new JsonPrimitive(label));
                for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
                    clone.add(e.getKey(), e.getValue());
                }
                jsonElementAdapter.write(out, clone);
            }
        }.nullSafe();
    }
}
