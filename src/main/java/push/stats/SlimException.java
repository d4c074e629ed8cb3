/*
 * Checked exception for connection failures that can carry a message, a StatEventReporter detail
 * and a nested cause. The cause sits in its own public field, not in Throwable's, so getCause()
 * does not return it. toString and both printStackTrace overloads read the field directly and
 * print the nested trace after this one's. getMessage falls back to the detail's text when no
 * message was given.
 */
package push.stats;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class SlimException extends Exception {
    public StatEventReporter detail = null;
    public Throwable cause = null;

    public SlimException() {
    }

    public SlimException(String message) {
        super(message);
    }

    public SlimException(StatEventReporter detail) {
        this.detail = detail;
    }

    public SlimException(Exception cause) {
        this.cause = cause;
    }

    public SlimException(Exception cause, int type) {
        super("Error to init reader and writer");
        this.cause = cause;
    }

    public final String getMessage() {
        String message;
        if ((message = super.getMessage()) == null && this.detail != null) {
            return this.detail.toString();
        } else {
            return message;
        }
    }

    public final void printStackTrace() {
        this.printStackTrace(System.err);
    }

    /**
     * Example: message m, detail d and cause c give m: d followed by a new line with -- caused by:
     * c.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        String message;
        if ((message = super.getMessage()) != null) {
            builder.append(message).append(": ");
        }

        if (this.detail != null) {
            builder.append(this.detail);
        }

        if (this.cause != null) {
            builder.append("\n  -- caused by: ").append(this.cause);
        }

        return builder.toString();
    }

    public final void printStackTrace(PrintStream stream) {
        super.printStackTrace(stream);
        if (this.cause != null) {
            stream.println("Nested Exception: ");
            this.cause.printStackTrace(stream);
        }

    }

    public final void printStackTrace(PrintWriter writer) {
        super.printStackTrace(writer);
        if (this.cause != null) {
            writer.println("Nested Exception: ");
            this.cause.printStackTrace(writer);
        }

    }
}
