package source;

import java.lang.reflect.Method;

/**
 * Reads Android system properties by name (android.os.SystemProperties, reached by reflection).
 */
public final class StringSource {
    public static final StringSource instance = new StringSource();

    /** The property's value, or "" when the name is empty or the property is not set. */
    public final String resolve(String name) {
        if (name == null || name.length() == 0) {
            return "";
        }
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            String value = (String) get.invoke(null, name);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
