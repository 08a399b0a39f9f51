/*
 * Static lookup tables for account cleanup: TABLE_SPECS maps 25 table names to singular and plural
 * display labels, and SYNCED_TABLE_NAMES is a separate set of 19 table names, none of which is a
 * TABLE_SPECS key. The class is abstract and has only static members, so nothing needs to be
 * created before use.
 */
package app.account.cleanup;

import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public abstract class SyncTableSpecs {
    /**
     * Typed as Object, so callers must cast it to a Map of String to Pair of two Strings before
     * any lookup.
     */
    public static final Object TABLE_SPECS;
    /**
     * setOf builds a read-only set that keeps this order; a repeated name would be stored once.
     */
    public static final Set SYNCED_TABLE_NAMES = SetsKt.setOf(new String[]{"invoice_lines", "doc_snapshot_lines", "estimate_snapshot_task_lines", "estimate_snapshot_material_lines", "approved_work_task_lines", "approved_work_material_lines", "approved_work_progress", "approved_work_task_measurements", "approved_work_task_measurement_surfaces", "change_order_task_lines", "change_order_material_lines", "task_measurement_surfaces", "option_group_selections", "cut_list_items", "deposit_ledger", "time_clock_breaks", "time_clock_audit", "scheduled_event_skills", "crew_member_skills"});


    static {
        // Sized for exactly the 25 entries set below, so adding a table means growing this length
        // too.
        Pair[] intPairArr = new Pair[25];
        // Each value is Pair(singular, plural); for example "jobs" gives first "job" and second
        // "jobs".
        intPairArr[0] = new Pair("job_pricing_items", new Pair("task", "tasks"));
        intPairArr[1] = new Pair("job_materials", new Pair("material", "materials"));
        intPairArr[2] = new Pair("task_measurements", new Pair("measurement", "measurements"));
        intPairArr[3] = new Pair("jobs", new Pair("job", "jobs"));
        intPairArr[4] = new Pair("change_orders", new Pair("change order", "change orders"));
        intPairArr[5] = new Pair("option_groups", new Pair("option group", "option groups"));
        intPairArr[6] = new Pair("cut_lists", new Pair("cut list", "cut lists"));
        intPairArr[7] = new Pair("doc_snapshots", new Pair("issued document", "issued documents"));
        intPairArr[8] = new Pair("estimate_snapshots", new Pair("saved estimate", "saved estimates"));
        intPairArr[9] = new Pair("approved_work_snapshots", new Pair("approved scope", "approved scopes"));
        intPairArr[10] = new Pair("outbox", new Pair("queued document", "queued documents"));
        intPairArr[11] = new Pair("email_outbox", new Pair("sent email", "sent emails"));
        intPairArr[12] = new Pair("invoices", new Pair("invoice", "invoices"));
        intPairArr[13] = new Pair("payments", new Pair("payment", "payments"));
        intPairArr[14] = new Pair("deposits", new Pair("deposit", "deposits"));
        intPairArr[15] = new Pair("purchases", new Pair("purchase", "purchases"));
        intPairArr[16] = new Pair("inventory_movements", new Pair("stock movement", "stock movements"));
        intPairArr[17] = new Pair("time_entries", new Pair("time entry", "time entries"));
        intPairArr[18] = new Pair("time_clock_entries", new Pair("clocked shift", "clocked shifts"));
        intPairArr[19] = new Pair("mileage_entries", new Pair("recorded trip", "recorded trips"));
        intPairArr[20] = new Pair("material_prices", new Pair("recorded price", "recorded prices"));
        intPairArr[21] = new Pair("store_locations", new Pair("store location", "store locations"));
        intPairArr[22] = new Pair("crew_assignments", new Pair("crew assignment", "crew assignments"));
        intPairArr[23] = new Pair("customers", new Pair("customer", "customers"));
        intPairArr[24] = new Pair("sub_customer_access", new Pair("access grant", "access grants"));
        // mapOf keeps insertion order and, for a repeated key, keeps the later value; the 25 keys
        // here are distinct, so the map has 25 entries.
        TABLE_SPECS = MapsKt.mapOf(intPairArr);
    }
}
