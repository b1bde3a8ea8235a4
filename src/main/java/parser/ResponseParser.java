/*
 * Fills an object's fields by reflection from a JSONObject, matching each field's name to a member
 * key.
 */
package parser;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Fills the fields a class declares from the JSON members of the same names. */
public class ResponseParser {
    public static void parseFields(Class<?> clazz, Object target, JSONObject obj) {
        // Only the given class's own fields are filled; superclass fields need another call with
        // the superclass.
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !obj.has(field.getName())) {
                continue;
            }
            String name = field.getName();
            Class<?> type = field.getType();
            try {
                field.setAccessible(true);
                // Fields of other types are left alone. The opt getters coerce, so a JSON "12"
                // fills an int with 12, and an unconvertible value gives 0, false or NaN rather
                // than failing. Boxed fields get these values too, never null.
                if (type == String.class) {
                    field.set(target, obj.optString(name));
                } else if (type == int.class || type == Integer.class) {
                    field.set(target, obj.optInt(name));
                } else if (type == long.class || type == Long.class) {
                    field.set(target, obj.optLong(name));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(target, obj.optBoolean(name));
                } else if (type == double.class || type == Double.class) {
                    field.set(target, obj.optDouble(name));
                }
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
