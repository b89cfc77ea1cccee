/*
 * Creates an instance of a fixed Class through Gson's UnsafeAllocator, for types with no registered
 * creator; any failure is rethrown as a RuntimeException naming the class and suggesting a
 * creator, adapter or no-args constructor.
 */
package app.util2;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

public final class ClassInstanceCreator implements ObjectConstructor<Object> {
    public final Class<?> type;

    public ClassInstanceCreator(Class<?> type) {
        this.type = type;
    }

    @Override
    public final Object construct() {
        Class<?> cls = this.type;
        try {
            return UnsafeAllocator.INSTANCE.newInstance(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }
}
