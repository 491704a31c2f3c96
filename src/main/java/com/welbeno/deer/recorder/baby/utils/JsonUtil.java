package com.welbeno.deer.recorder.baby.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON by field name, so the data classes need no no-argument constructor or setters.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * Null when text is null, empty or does not parse as a T.
     */
    public static <T> T parseObject(String text, Class<T> clazz) {
        try {
            return GSON.fromJson(text, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }
}
