/*
 * A fixed set of route patterns, built once when the class loads. Some entries keep {placeholders}
 * and query parts, so contains matches the pattern text only; a route with a real accountId filled
 * in is not in the set.
 */
package app.navigation;

import java.util.Set;

public abstract class KnownRoutes {
    public static final Set routes;

    static {
        routes = kotlin.collections.SetsKt.setOf(new String[] { "home", "customers", "materials/common", "inventory", "user/details", "pricing/catalog/{accountId}", "pricing/catalog/archived/{accountId}", "doc/outbox/{accountId}", "doc/outbox/{accountId}?archived=true", "settings", "settings/rooms", "cutList", "help?topic={topic}", "purchases/{accountId}/{jobId}", "stores", "schedule", "licensing/crew-management", "timeclock", "timeclock/management" });
    }
}
