/*
 * Keeps one private preferences file in a static field. init must run before put, get or remove,
 * since all three dereference sp and throw NullPointerException until it is set.
 */
package com.vallevan.baselib.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取：值按类型保存（String、boolean、int、long、float，其他类型存其字符串），
 * 取值时按默认值的类型读取。使用前需 init。
 */
public class SpUtil {
    private static final String FILE_NAME = "sp_data";
    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context is used so the static field holds no activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : String.valueOf(value));
        // apply updates the in-memory values at once and writes to disk later, so a following get
        // already sees the value.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        // A null default reads as a string. A default whose type differs from the stored one makes
        // the platform getter throw ClassCastException.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
