/*
 * Holds one public, mutable static string, which stays null until some caller assigns it.
 */
package app.config;

public abstract class DefaultConfig {
    public static String defaultValue;
}
