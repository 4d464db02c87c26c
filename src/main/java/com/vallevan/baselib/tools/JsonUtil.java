/*
 * Lazily created shared wrapper around one Gson instance that writes nulls and pretty-prints, with
 * helpers converting JSON to objects, maps and lists and back.
 */
package com.vallevan.baselib.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class JsonUtil {
    private static JsonUtil INSTANCE;
    private Gson mGson;

    private JsonUtil() {
        mGson = new GsonBuilder().serializeNulls().setPrettyPrinting().create();
    }

    public static JsonUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new JsonUtil();
        }
        return INSTANCE;
    }

    public Gson getGson() {
        return mGson;
    }

    public <T> T jsonToObj(String jsonStr, Class<T> cls) {
        // Parse errors are printed and yield null instead of an exception.
        T ob = null;
        try {
            ob = mGson.fromJson(jsonStr, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ob;
    }

    public HashMap<String, Object> jsonToMap(String json) {
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        // Unlike jsonToObj and objToJson, this and jsonToList let Gson's exceptions reach the
        // caller.
        return mGson.fromJson(json, type);
    }

    public List<?> jsonToList(String json, Type type) {
        return mGson.fromJson(json, type);
    }

    public String objToJson(Object ojb) {
        // An empty string is returned when serialization throws.
        String json = "";
        try {
            json = mGson.toJson(ojb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
