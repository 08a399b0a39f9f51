/*
 * Declares the database handle the db package works through. It covers transactions, raw queries
 * and SqlProgram queries (one of them cancellable through a CancellationSignal), SQL execution
 * with or without bind arguments, and updates from ContentValues. It also reports the version,
 * open state and lock ownership, and compiles SqlStatement objects.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface DbConnection extends Closeable {
    /**
     * Only forwards to release(). Nothing is caught here, so whatever release() throws reaches the
     * caller.
     */
    default void releaseQuietly() {
        this.release();
    }

    void beginTransaction();

    void execSql(String sql, Object[] bindArgs);

    void endTransaction();

    Cursor rawQuery(String sql);

    void setTransactionSuccessful();

    Cursor queryWithSignal(SqlProgram query, CancellationSignal cancellationSignal);

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    int update(ContentValues values, Object[] args);

    Cursor query(SqlProgram query);

    int getVersion();

    void release();

    boolean isOpen();

    void execSqlNoArgs(String sql);

    SqlStatement compileStatement(String sql);
}
