/*
 * Gson adapter for String values: serializing turns each percent sign into %25, and deserializing
 * reads any JSON primitive back as text and turns anything else into an empty string.
 */
package com.ixdera.net.gsonconverter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ixdera.utils.LogUtil;

import java.lang.reflect.Type;

public class GlobalStringConverter implements JsonSerializer<String>, JsonDeserializer<String> {

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        LogUtil.e("zhwl","序列化");
        // Example: "50%" is written as "50%25"; strings without a percent sign pass through
        // unchanged.
        if (src.contains("%")){
            String s = src.replace("%", "%25");
            return new JsonPrimitive(s);
        }
        return new JsonPrimitive(src.toString());
    }

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        LogUtil.e("zhwl","反序列化");
        // Objects, arrays and JSON null make the getter throw, so they come back as "".
        try {
            return json.getAsJsonPrimitive().getAsString();
        } catch (Exception ignore) {
            return "";
        }
    }
}
