/*
 * Gson factory that writes every enum as the lower-case form of its toString value and reads it
 * back through a lookup table built once per enum type. Non-enum types get null, so Gson moves on
 * to its other adapters.
 */
package com.quavorio.individual.mobile_ui.component;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LowercaseEnumTypeAdapterFactory implements TypeAdapterFactory {

    private String toLowerCaseName(Object o) {
        // Locale.US keeps lower-casing the same on every device, whatever locale rules are in
        // force, such as Turkish dotless i.
        return o.toString().toLowerCase(Locale.US);
    }

    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (!rawType.isEnum()) {
            return null;
        }

        // If two constants lower-case to the same text, the one put later wins the key.
        final Map<String, T> nameToConstant = new HashMap<String, T>();
        for (Object constant : rawType.getEnumConstants()) {
            nameToConstant.put(toLowerCaseName(constant), (T) constant);
        }

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(toLowerCaseName(value));
                }
            }

            @Override
            public T read(JsonReader reader) throws IOException {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                // The lookup is exact, so a string in another case, such as "ACTIVE", or one that
                // matches no constant reads as null rather than failing.
                return nameToConstant.get(reader.nextString());
            }
        };
    }

}
