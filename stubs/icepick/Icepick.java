// Stand-in for icepick's Icepick (icepick is not served): saves the @State fields of an object
// into a Bundle and restores them, by reflection, under "<class>.<field>" keys.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;

public final class Icepick {

    private Icepick() {}

    public static void saveInstanceState(Object target, Bundle state) {
        for (Field field : stateFields(target)) {
            Object value = get(field, target);
            String key = key(field);
            if (value instanceof Parcelable) {
                state.putParcelable(key, (Parcelable) value);
            } else if (value == null || value instanceof Serializable) {
                state.putSerializable(key, (Serializable) value);
            }
        }
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        if (state == null) {
            return;
        }
        for (Field field : stateFields(target)) {
            String key = key(field);
            if (state.containsKey(key)) {
                try {
                    field.set(target, state.get(key));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static java.util.List<Field> stateFields(Object target) {
        java.util.List<Field> fields = new java.util.ArrayList<>();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(State.class)) {
                    // Reflection reaches private fields here; real Icepick generates helper
                    // classes at compile time and rejects private @State fields.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(Field field) {
        return field.getDeclaringClass().getName() + "." + field.getName();
    }
}
