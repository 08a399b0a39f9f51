/*
 * Creates an OpenHelper from one value of type n2.c_2.
 */
package app.db;

public interface OpenHelperFactory {
    OpenHelper create(n2.c_2 configuration);
}
