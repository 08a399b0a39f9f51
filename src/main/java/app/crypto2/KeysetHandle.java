/*
 * An abstract key handle whose subclasses report through isValid whether they are valid.
 */
package app.crypto2;

public abstract class KeysetHandle {
    public abstract boolean isValid();
}
