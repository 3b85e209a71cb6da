package com.telvolia.mcsappframework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.telvolia.mcsappframework.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's session: one persistent key/value store behind every get and put name. Values are
 * kept in memory and, when Serializable, also in SharedPreferences, so they survive a restart.
 * An entry written with a lifetime (in minutes) reads as missing once it has run out.
 */
public class SessionManager {
    private static SessionManager instance;
    private final Context context;
    private final SharedPreferences preferences;
    // key -> {value, expiry time in ms or 0 for none}
    private final Map<String, Object[]> entries = new HashMap<>();

    private SessionManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static synchronized SessionManager getInstance() {
        // a new application instance (a new process) starts from what was saved
        if (instance == null || instance.context != BaseApplication.getContext()) {
            instance = new SessionManager(BaseApplication.getContext());
        }
        return instance;
    }

    /**
     * The stored value, or null when it is missing or has expired.
     */
    public synchronized Object get(String key) {
        Object[] entry = entries.get(key);
        if (entry == null) {
            entry = load(key);
            if (entry == null)
                return null;
            entries.put(key, entry);
        }
        long expiry = (Long) entry[1];
        if (expiry > 0 && System.currentTimeMillis() > expiry) {
            remove(key);
            return null;
        }
        return entry[0];
    }

    public Object getObject(String key) {
        return get(key);
    }

    public Object getValue(String key) {
        return get(key);
    }

    public Object readObject(String key) {
        return get(key);
    }

    /**
     * The value as text; "" when it is missing.
     */
    public String getString(String key) {
        Object value = get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = get(key);
        if (value == null)
            return defValue;
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
    }

    /**
     * The value as a long; 0 when it is missing or not a number.
     */
    public long getLong(String key) {
        Object value = get(key);
        if (value instanceof Number)
            return ((Number) value).longValue();
        try {
            return value == null ? 0 : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void put(String key, Object value) {
        putExpiring(key, value, 0);
    }

    public void putObject(String key, Object value) {
        putExpiring(key, value, 0);
    }

    public void putValue(String key, Object value) {
        putExpiring(key, value, 0);
    }

    public void putString(String key, String value) {
        putExpiring(key, value, 0);
    }

    public void putString(String key, String value, int minutes) {
        putExpiring(key, value, minutes);
    }

    public void putWithExpiry(String key, Object value, int minutes) {
        putExpiring(key, value, minutes);
    }

    /**
     * Stores the value for the given minutes (0: for good). A null value removes the key.
     */
    public synchronized void putExpiring(String key, Object value, int minutes) {
        if (value == null) {
            remove(key);
            return;
        }
        Object[] entry = new Object[]{value, minutes > 0 ? System.currentTimeMillis() + minutes * 60000L : 0L};
        entries.put(key, entry);
        String data = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(entry);
            out.close();
            data = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // not Serializable: kept for this process only
        }
        if (data != null)
            preferences.edit().putString(key, data).apply();
        else
            preferences.edit().remove(key).apply();
    }

    public synchronized void remove(String key) {
        entries.remove(key);
        preferences.edit().remove(key).apply();
    }

    public synchronized void clear() {
        entries.clear();
        preferences.edit().clear().apply();
    }

    private Object[] load(String key) {
        String data = preferences.getString(key, null);
        if (data == null)
            return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)));
            Object[] entry = (Object[]) in.readObject();
            in.close();
            return entry;
        } catch (Exception e) {
            // written by an older version of a class: treated as missing
            preferences.edit().remove(key).apply();
            return null;
        }
    }
}
