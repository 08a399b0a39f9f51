/*
 * An immutable wrapper that carries one KeysetHandle reference, fixed at construction.
 */
package app.crypto2;

public final class HandleHolder {
    public final KeysetHandle handle;

    public HandleHolder(KeysetHandle handle) {
        this.handle = handle;
    }
}
