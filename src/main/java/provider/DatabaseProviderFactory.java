/*
 * Singleton no-argument factory whose invoke returns the value of DatabaseProvider.instance, cast
 * to DatabaseProvider.
 */
package provider;

import database.DatabaseProvider;

public final class DatabaseProviderFactory implements E6.a_2 {
    public static final DatabaseProviderFactory INSTANCE = new DatabaseProviderFactory();

    @Override
    public final Object invoke() {
        ProviderDefaults defaults = ProviderDefaults.INSTANCE;
        return (DatabaseProvider) DatabaseProvider.instance.getValue();
    }
}
