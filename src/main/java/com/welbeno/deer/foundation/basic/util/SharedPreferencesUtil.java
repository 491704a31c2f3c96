/*
 * Wraps one private SharedPreferences file, named by the caller or by a fixed default, behind
 * typed put and get methods. Every write reuses the Editor created in the constructor and applies
 * at once, so each put, remove or clear takes effect on its own. Reads fall back to fixed
 * defaults, and putDataMap and getValue pick the typed call from the runtime class of a value.
 */
package com.welbeno.deer.foundation.basic.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class SharedPreferencesUtil {

    private static final String DEFAULT_SHARED_PREFERENCES_NAME = "SharedPreferencesUtil";
    private SharedPreferences sharedPreferences;
    /**
     * Created once per instance and shared by every write; each write stages one change and
     * applies it right away.
     */
    private SharedPreferences.Editor editor;

    public SharedPreferencesUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Instances opened with the same name share the same stored data.
     */
    public SharedPreferencesUtil(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply(); // 使用apply()方法异步写入磁盘
    }

    /**
     * Returns null for a missing key; reading a key stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Returns 0 for a missing key, so contains is needed to tell an absent key from a stored 0;
     * the long and float getters behave the same way.
     */
    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.apply();
    }

    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.apply();
    }

    /**
     * Empties the whole file, including keys written by other instances that use the same name.
     */
    public void clear() {
        editor.clear();
        editor.apply();
    }

    public void putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        editor.apply();
    }

    public Set<String> getStringSet(String key) {
        return sharedPreferences.getStringSet(key, null);
    }

    /**
     * Each supported entry is written and applied separately, and values of other classes, null
     * included, are skipped. For example {"n": 3, "s": "a"} calls putInt("n", 3) and
     * putString("s", "a").
     */
    public void putDataMap(Map<String, ?> data) {
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                putString(key, (String) value);
            } else if (value instanceof Integer) {
                putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                putLong(key, (Long) value);
            } else if (value instanceof Float) {
                putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                putBoolean(key, (Boolean) value);
            } else if (value instanceof Set) {
                putStringSet(key, (Set<String>) value);
            }
        }
    }

    public Map<String, ?> getAllData() {
        return sharedPreferences.getAll();
    }

    /**
     * Chooses the getter by the runtime class of defaultValue and returns the stored value or that
     * default, e.g. getValue("n", 5) gives 5 when "n" is missing; a null or unsupported default
     * returns null without reading.
     */
    public Object getValue(String key,Object defaultValue) {
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (int) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (boolean) defaultValue);
        } else if (defaultValue instanceof Set) {
            return sharedPreferences.getStringSet(key, (Set<String>) defaultValue);
        } else {
            return null;
        }
    }

}
