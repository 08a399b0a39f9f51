package app.navigation;

import java.util.List;

/** Maps each menu destination to extra keywords it can be found by. */
public abstract class SearchCategories {
    public static final Object categories;

    static {
        // The size must equal the number of pairs. Adding a destination without raising 15 throws
        // ArrayIndexOutOfBoundsException during class initialization, and every later use of this
        // class then fails.
        n6.l_2[] pairs = new n6.l_2[15];
        List list = o6.p_2.i(new String[]{"client", "clients", "contact", "contacts"});
        // Keys are written exactly as the destination names, symbols included; every keyword is
        // lower case.
        pairs[0] = new n6.l_2("Customers", list);
        list = o6.p_2.i(new String[]{"material", "materials", "catalog", "product", "sku"});
        pairs[1] = new n6.l_2("Common Materials Catalog", list);
        // "catalog" is listed here and under Common Materials Catalog.
        list = o6.p_2.i(new String[]{"price", "pricing", "labor", "task rate", "catalog"});
        pairs[2] = new n6.l_2("Pricing Catalog", list);
        list = o6.p_2.i(new String[]{"stock", "on hand", "quantity", "qty"});
        pairs[3] = new n6.l_2("Inventory", list);
        list = o6.p_2.i(new String[]{"store", "vendor", "supplier", "home depot", "lowes", "shop"});
        pairs[4] = new n6.l_2("Stores / Vendors", list);
        list = o6.p_2.i(new String[]{"calendar", "appointment", "event", "booking"});
        pairs[5] = new n6.l_2("Schedule", list);
        list = o6.p_2.i(new String[]{"clock", "punch", "hours", "timesheet", "time"});
        pairs[6] = new n6.l_2("Time Clock", list);
        list = o6.p_2.i(new String[]{"crew hours", "approve time", "timesheets", "payroll"});
        pairs[7] = new n6.l_2("Crew Time Management", list);
        list = o6.p_2.i(new String[]{"crew", "employee", "worker", "staff", "team", "invite", "wage"});
        pairs[8] = new n6.l_2("Crew Management", list);
        list = o6.p_2.i(new String[]{"profile", "account", "my info", "business", "company"});
        pairs[9] = new n6.l_2("User Details", list);
        list = o6.p_2.i(new String[]{"sent", "email queue", "sent documents", "history"});
        pairs[10] = new n6.l_2("Outbox", list);
        list = o6.p_2.i(new String[]{"settings", "preferences", "config", "options"});
        pairs[11] = new n6.l_2("App Settings", list);
        list = o6.p_2.i(new String[]{"room", "rooms"});
        pairs[12] = new n6.l_2("Room Manager", list);
        list = o6.p_2.i(new String[]{"cut list", "cutwright", "cuts", "optimizer"});
        pairs[13] = new n6.l_2("CutWright™", list);
        list = o6.p_2.i(new String[]{"help", "support", "guide", "tour", "how to"});
        pairs[14] = new n6.l_2("Help", list);
        categories = o6.C_2.i(pairs);
    }
}
