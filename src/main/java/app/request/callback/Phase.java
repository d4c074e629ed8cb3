/*
 * Two constants, L0 and L1, that carry no fields or behavior.
 */
package app.request.callback;

public enum Phase {
    L0, L1;
}
