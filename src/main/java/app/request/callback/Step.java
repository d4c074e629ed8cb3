/*
 * Single-method callback whose execute takes no arguments and returns nothing.
 */
package app.request.callback;

public interface Step {
    void execute();
}
