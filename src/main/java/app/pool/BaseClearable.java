/*
 * Provides an abstract base that leaves clear2 for subclasses to implement.
 */
package app.pool;

public abstract class BaseClearable implements Clearable {

}
