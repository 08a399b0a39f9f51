/*
 * Defines the built-in quick-start tour as one static Tour value: an id, a title, an ordered list
 * of eleven TourStep entries and two trailing ints. Each step pairs body text and a heading with a
 * string key and a route. The first ten steps use keys beginning with qs. and routes, several of
 * which embed fixed record ids, while the closing step has neither a key nor a route.
 */
package app.callbacks;

import kotlin.collections.CollectionsKt;

/**
 * Never instantiated; quickStart is built once when the class initializes, and every reader then
 * sees that same Tour and its step list.
 */
public abstract class TourDefinitions {
    /**
     * Steps 4 and 5 share one customer route, and steps 6 to 8 share one job id across the job,
     * estimate and approved-work routes, so changing that record affects several steps at once.
     * Step 10 reaches the finances tab through a tab query parameter. The closing step is the only
     * one whose last constructor argument is 2036 rather than 2020.
     */
    public static final Tour quickStart = new Tour("quick_start", "Quick Start",
            CollectionsKt.listOf(new TourStep[]{new TourStep("Build your tasks and prices once, then reuse them on every estimate. No more re-typing line items job after job.",
            "qs.pricing.firstItem", null, "Your Pricing Catalog", "pricing/catalog/demo-account", null, null, null,
            2020),
            new TourStep("Keep your materials, vendors, and costs in one place, ready to drop into any job.",
            "qs.materials.firstItem", null, "Your Materials", "materials/common", null, null, null, 2020),
            new TourStep("Every customer and their jobs, all in one list. Let's open one.", "qs.customers.firstItem", null,
            "Your Customers", "customers", null, null, null, 2020),
            new TourStep("Call, text, email, or get directions to any customer straight from their card.",
            "qs.customer.contact", null, "One tap to reach them", "customer/d1000000-0000-0000-0000-000000000004", null,
            null, null, 2020),
            new TourStep("Jobs, schedule, finances, and documents. Each customer's whole history in one place.",
            "qs.customer.tabs", null, "Everything per customer", "customer/d1000000-0000-0000-0000-000000000004", null,
            null, null, 2020),
            new TourStep("Each job runs from here: build the estimate, track approved work, and invoice, all from one screen.",
            "qs.job.header", null, "The job hub", "job/demo-account/da000000-0000-0000-0000-000000000003", null, null,
            null, 2020),
            new TourStep("Turn a job into a professional estimate PDF and send it to your customer with one tap.",
            "qs.estimate.share", null, "Send it in seconds",
            "doc/estimate/readonly/demo-account/da000000-0000-0000-0000-000000000003", null, null, null, 2020),
            new TourStep("Once a job's approved, check off tasks and materials as you complete them. Finished work flows straight to the invoice.",
            "qs.approved.firstLine", null, "Track the work",
            "ralvaTra/demo-account/da000000-0000-0000-0000-000000000003", null, null, null, 2020),
            new TourStep("Your finished tasks and materials, itemized and totaled, ready to bill.", "qs.invoice.summary",
            null, "Completed work becomes an invoice", "doc/invoice/view/demo-account/INV-1001", null, null, null, 2020),
            new TourStep("Payments and balances update themselves. This job's invoice is sent, paid, and balanced: start to finish, all in one app.",
            "qs.finances.summary", null, "Get paid, tracked automatically",
            "customer/d1000000-0000-0000-0000-000000000004?tab=finances", null, null, null, 2020),
            new TourStep("Jobcraft also handles scheduling, the time clock, your crew and what each of them can see, deposits and receipts, cut lists, inventory, and encrypted backups of the lot. The Full Guide goes through the app a feature at a time and is growing section by section, so take it whenever you're ready. That's the tour, thanks for taking it!",
            null, null, "And there's more", null, null, null, null, 2036)}), 0, 56);
}
