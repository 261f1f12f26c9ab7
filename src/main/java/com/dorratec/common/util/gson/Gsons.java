package com.dorratec.common.util.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Json text or a json file to an object; null when it can't be read or isn't that object.
 */
public final class Gsons {

    private static final Gson GSON = new Gson();

    private Gsons() {
    }

    public static <T> T deserialization(Class<T> type, String json) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T deserializationPath(String path, Class<T> type) {
        try (Reader reader = new FileReader(path)) {
            return GSON.fromJson(reader, type);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
