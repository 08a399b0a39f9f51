package app.account.cleanup;

import java.util.Set;

import collections.ArrayFills;
import collections.MapFactories;

import units.IntPair;

/**
 * TABLE_SPECS labels each table it lists, and SYNCED_TABLE_NAMES lists other tables. No name
 * appears in both.
 */
public abstract class SyncTableSpecs {
    /**
     * Typed as Object, so readers must cast it to a map before looking up a table name.
     */
    public static final Object TABLE_SPECS;
    /**
     * Membership only: a repeated name would collapse into one entry.
     */
    public static final Set SYNCED_TABLE_NAMES = ArrayFills.asSet(new String[]{"invoice_lines", "doc_snapshot_lines", "estimate_snapshot_task_lines", "estimate_snapshot_material_lines", "approved_work_task_lines", "approved_work_material_lines", "approved_work_progress", "approved_work_task_measurements", "approved_work_task_measurement_surfaces", "change_order_task_lines", "change_order_material_lines", "task_measurement_surfaces", "option_group_selections", "cut_list_items", "deposit_ledger", "time_clock_breaks", "time_clock_audit", "scheduled_event_skills", "crew_member_skills"});


    static {
        // The array length must equal the number of entries set below. Adding a table means
        // raising 25 as well.
        IntPair[] intPairArr = new IntPair[25];
        // Each value pairs singular and plural wording, for example "cut_lists" gives "cut list"
        // and "cut lists".
        intPairArr[0] = new IntPair("job_pricing_items", new IntPair("task", "tasks"));
        intPairArr[1] = new IntPair("job_materials", new IntPair("material", "materials"));
        intPairArr[2] = new IntPair("task_measurements", new IntPair("measurement", "measurements"));
        intPairArr[3] = new IntPair("jobs", new IntPair("job", "jobs"));
        intPairArr[4] = new IntPair("change_orders", new IntPair("change order", "change orders"));
        intPairArr[5] = new IntPair("option_groups", new IntPair("option group", "option groups"));
        intPairArr[6] = new IntPair("cut_lists", new IntPair("cut list", "cut lists"));
        intPairArr[7] = new IntPair("doc_snapshots", new IntPair("issued document", "issued documents"));
        intPairArr[8] = new IntPair("estimate_snapshots", new IntPair("saved estimate", "saved estimates"));
        intPairArr[9] = new IntPair("approved_work_snapshots", new IntPair("approved scope", "approved scopes"));
        intPairArr[10] = new IntPair("outbox", new IntPair("queued document", "queued documents"));
        intPairArr[11] = new IntPair("email_outbox", new IntPair("sent email", "sent emails"));
        intPairArr[12] = new IntPair("invoices", new IntPair("invoice", "invoices"));
        intPairArr[13] = new IntPair("payments", new IntPair("payment", "payments"));
        intPairArr[14] = new IntPair("deposits", new IntPair("deposit", "deposits"));
        intPairArr[15] = new IntPair("purchases", new IntPair("purchase", "purchases"));
        intPairArr[16] = new IntPair("inventory_movements", new IntPair("stock movement", "stock movements"));
        intPairArr[17] = new IntPair("time_entries", new IntPair("time entry", "time entries"));
        intPairArr[18] = new IntPair("time_clock_entries", new IntPair("clocked shift", "clocked shifts"));
        intPairArr[19] = new IntPair("mileage_entries", new IntPair("recorded trip", "recorded trips"));
        intPairArr[20] = new IntPair("material_prices", new IntPair("recorded price", "recorded prices"));
        intPairArr[21] = new IntPair("store_locations", new IntPair("store location", "store locations"));
        intPairArr[22] = new IntPair("crew_assignments", new IntPair("crew assignment", "crew assignments"));
        intPairArr[23] = new IntPair("customers", new IntPair("customer", "customers"));
        intPairArr[24] = new IntPair("sub_customer_access", new IntPair("access grant", "access grants"));
        // Built once when the class loads.
        TABLE_SPECS = MapFactories.fromPairs(intPairArr);
    }
}
