package app.sync;

/**
 * Supplies the server's updated-at value as a String.
 */
public interface ServerUpdatedAtProvider {
    String getServerUpdatedAt();
}
