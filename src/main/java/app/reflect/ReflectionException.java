package app.reflect;

/**
 * A reflective lookup or call that failed; the cause is the reflection error.
 */
public class ReflectionException extends RuntimeException {

    public ReflectionException(Throwable cause) {
        super(cause);
    }
}
