/*
 * Wraps one private SharedPreferences file behind a singleton that is rebuilt whenever
 * AppContextUtils returns a different Context object. Strings, booleans, ints and string sets go
 * straight into the preferences. putObject writes an object with Java serialization,
 * Base64-encodes the bytes without line wraps and stores the text under the key; getObject
 * reverses those steps. Every write uses apply, which returns before the disk write ends while
 * later reads in the process already see the new value.
 */
package com.ixdera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Set;

/**
 * SharedPreferences 存取；对象以序列化后的 Base64 文本保存
 */
public class SPUtil {
    private static final String NAME = "xzj_sp";
    private static SPUtil instance;
    private final SharedPreferences sp;

    private SPUtil(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads calling at the same time cannot each build an instance.
     */
    public static synchronized SPUtil getInstance() {
        Context context = AppContextUtils.getContext();
        // The check compares references, so any different Context object causes a new wrapper over
        // the same named file.
        if (instance == null || instance.context != context) {
            instance = new SPUtil(context);
            // Set after construction because the constructor does not store the context.
            instance.context = context;
        }
        return instance;
    }

    /**
     * Kept only for the identity check in getInstance.
     */
    private Context context;

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putSet(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void putObject(String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream into the byte array; reading toByteArray before
            // that could give incomplete data.
            out.close();
            // NO_WRAP here must match the flag passed to decode in getObject.
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // A failure, such as a value that is not Serializable, is only logged; nothing is
            // written and any earlier value under the key stays.
            LogUtil.e("SPUtil", "putObject " + key + ": " + e);
        }
    }

    public Object getObject(String key) {
        String text = sp.getString(key, null);
        // A missing key and a failed read both return null, so callers cannot tell the two apart.
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            // The result has whatever class was written, and the caller must cast it.
            return in.readObject();
        } catch (Exception e) {
            LogUtil.e("SPUtil", "getObject " + key + ": " + e);
            return null;
        }
    }
}
