/*
 * Gives out one BackupClient per process: getClient builds it on the first call and returns that
 * same object on later calls. The null check and the assignment both run under a lock on INSTANCE,
 * so two threads making the first call cannot each build a client.
 */
package app.backup.recovery;

import app.backup.client.BackupClient;

import android.content.Context;

/**
 * Holds a single BackupClient, created lazily from the application context.
 */
public final class ClientProvider {
    public static final ClientProvider INSTANCE = new ClientProvider();
    public BackupClient client = null;

    public ClientProvider() {}

    public static BackupClient getClient(Context context) {
        ClientProvider provider = INSTANCE;
        BackupClient client;
        synchronized (provider) {
            if (provider.client == null) {
                // The application context is used when it is available, and the given context is
                // used only when getApplicationContext returns null.
                Context appCtx = (context.getApplicationContext() != null)
                        ? context.getApplicationContext()
                        : context;
                provider.client = new BackupClient(appCtx, false);
            }
            client = provider.client;
        }
        return client;
    }
}
