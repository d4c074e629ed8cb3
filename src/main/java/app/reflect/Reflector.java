package app.reflect;

import java.lang.reflect.Method;

/**
 * Calls a class's static methods by name; call() keeps the returned value in result.
 */
public final class Reflector {
    private final Class<?> type;
    public Object result;

    public Reflector(Class<?> type) {
        this.type = type;
    }

    /** Calls the static no-argument method of that name; a failure throws ReflectionException. */
    public Reflector call(String name) {
        try {
            Method method = type.getDeclaredMethod(name);
            method.setAccessible(true);
            result = method.invoke(null);
            return this;
        } catch (Exception e) {
            throw new ReflectionException(e);
        }
    }
}
