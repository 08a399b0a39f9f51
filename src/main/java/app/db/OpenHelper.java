/*
 * Hands out writable and readable DbConnection handles for a named database, can switch
 * write-ahead logging, and is closeable.
 */
package app.db;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    DbConnection getWritableDatabase();

    DbConnection getReadableDatabase();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
