/*
 * Pairs SQL text with a step that binds its arguments through a SqlBinder.
 */
package app.db;

public interface SqlProgram {
    void bindTo(SqlBinder binder);

    String getSql();
}
