/*
 * Holds one TaskProcessor, created at class load with argument 20.
 */
package push.stats;

public final class XmlEscapeHolder
{
    public static final TaskProcessor pool = new TaskProcessor(20);
}
