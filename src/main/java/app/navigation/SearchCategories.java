/*
 * Builds, once at class load, a fixed map from fifteen destination titles to lowercase keyword
 * lists. The map is stored as Object, so readers must cast it to use it as a Map.
 */
package app.navigation;


import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import java.util.List;

/** Maps each menu destination to extra keywords it can be found by. */
public abstract class SearchCategories {
    /**
     * Assigned only in the static block below; holds the map returned by MapsKt.mapOf, which keeps
     * the order of the pairs.
     */
    public static final Object categories;

    static {
        // The array length must equal the number of filled slots: a slot left unset stays null.
        Pair[] pairs = new Pair[15];
        // Keywords are all lowercase, while titles keep their capitals.
        List list = CollectionsKt.listOf(new String[]{"client", "clients", "contact", "contacts"});
        pairs[0] = new Pair("Customers", list);
        list = CollectionsKt.listOf(new String[]{"material", "materials", "catalog", "product", "sku"});
        pairs[1] = new Pair("Common Materials Catalog", list);
        // "catalog" also appears under "Common Materials Catalog", so a keyword can belong to more
        // than one title.
        list = CollectionsKt.listOf(new String[]{"price", "pricing", "labor", "task rate", "catalog"});
        pairs[2] = new Pair("Pricing Catalog", list);
        list = CollectionsKt.listOf(new String[]{"stock", "on hand", "quantity", "qty"});
        pairs[3] = new Pair("Inventory", list);
        list = CollectionsKt.listOf(new String[]{"store", "vendor", "supplier", "home depot", "lowes", "shop"});
        pairs[4] = new Pair("Stores / Vendors", list);
        list = CollectionsKt.listOf(new String[]{"calendar", "appointment", "event", "booking"});
        pairs[5] = new Pair("Schedule", list);
        list = CollectionsKt.listOf(new String[]{"clock", "punch", "hours", "timesheet", "time"});
        pairs[6] = new Pair("Time Clock", list);
        list = CollectionsKt.listOf(new String[]{"crew hours", "approve time", "timesheets", "payroll"});
        pairs[7] = new Pair("Crew Time Management", list);
        // "crew" here and "crew hours" under Crew Time Management overlap as substrings.
        list = CollectionsKt.listOf(new String[]{"crew", "employee", "worker", "staff", "team", "invite", "wage"});
        pairs[8] = new Pair("Crew Management", list);
        list = CollectionsKt.listOf(new String[]{"profile", "account", "my info", "business", "company"});
        pairs[9] = new Pair("User Details", list);
        list = CollectionsKt.listOf(new String[]{"sent", "email queue", "sent documents", "history"});
        pairs[10] = new Pair("Outbox", list);
        list = CollectionsKt.listOf(new String[]{"settings", "preferences", "config", "options"});
        pairs[11] = new Pair("App Settings", list);
        list = CollectionsKt.listOf(new String[]{"room", "rooms"});
        pairs[12] = new Pair("Room Manager", list);
        list = CollectionsKt.listOf(new String[]{"cut list", "cutwright", "cuts", "optimizer"});
        pairs[13] = new Pair("CutWright™", list);
        list = CollectionsKt.listOf(new String[]{"help", "support", "guide", "tour", "how to"});
        pairs[14] = new Pair("Help", list);
        // Titles are distinct, so no pair is overwritten; with a repeated title, mapOf would keep
        // only the last pair's list.
        categories = kotlin.collections.MapsKt.mapOf(pairs);
    }
}
