/*
 * A typed key-value store. Each getter takes the value to return when the key is absent, and the
 * setters, remove and clear change entries.
 */
package preference;

import java.util.Map;

/** A key-value store the sign-in SDK keeps its preferences in. */
public interface PreferenceStore {
    float getFloat(String key, float defValue);

    void setFloat(String key, float value);

    int getInt(String key, int defValue);

    void setInt(String key, int value);

    long getLong(String key, long defValue);

    void setLong(String key, long value);

    String getString(String key, String defValue);

    void setString(String key, String value);

    boolean getBoolean(String key, boolean defValue);

    void setBoolean(String key, boolean value);

    void clear();

    void remove(String key);

    /**
     * All entries at once, as a map from key to stored value.
     */
    Map<String, ?> getAll();
}
