/*
 * Binds long, blob, double, null or string values to indexed parameters. bindString takes the
 * index first, while the others take it last.
 */
package app.db;

import java.io.Closeable;

public interface SqlBinder extends Closeable {
    void bindLong(long value, int index);

    void bindBlob(byte[] value, int index);

    void bindDouble(double value, int index);

    void bindNull(int index);

    void bindString(int index, String value);
}
