/*
 * Checked exception with no extra state; its constructors hand any message and cause to Exception.
 */
package app.errors;

public final class AppException extends Exception {
    public AppException () {

    }

    public AppException (String message, Throwable cause) {
        super(message, cause);
    }

    public AppException (Throwable cause) {
        super(cause);
    }
}
