/*
 * An immutable wrapper that carries one KeysetIo reference, fixed at construction.
 */
package app.crypto2;

public final class KeysetIoHolder {
    public final KeysetIo keysetIo;

    public KeysetIoHolder(KeysetIo keysetIo) {
        this.keysetIo = keysetIo;
    }
}
