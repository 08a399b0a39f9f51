/*
 * Holds a cache, an insertion-ordered map and set, and a volatile dirty flag whose writes are
 * visible across threads, plus a helper that closes a non-null resource.
 */
package app.storage;

import app.pricing.ui.SyncHelpers;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class StateHolder {
    public final BreakEffect cache = new BreakEffect();
    public final LinkedHashMap index = new LinkedHashMap<>();
    public final LinkedHashSet pending = new LinkedHashSet<>();
    public volatile boolean dirty;

    /**
     * Null is ignored; any exception from closing, including unchecked ones, is rethrown wrapped
     * in RuntimeException.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                SyncHelpers.close(closeable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
