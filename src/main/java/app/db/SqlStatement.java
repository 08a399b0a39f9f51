/*
 * A bindable compiled statement that runs as an insert returning a long, an update or delete
 * returning an int, or plain execution.
 */
package app.db;

public interface SqlStatement extends SqlBinder {
    long executeInsert();

    void execute();

    int executeUpdateDelete();
}
