/*
 * Renders the feature hub screen as a Compose function written directly against the Composer API:
 * it reads context and tour controller locals, remembers a coroutine scope, a boolean toggle
 * state, a list of sixteen help topics, a scroll lambda and a list-content lambda, and then hands
 * these to ListLayouts.lazyColumn. Each remembered value sits in a positional slot fetched with
 * rememberedValue, so the order of these calls must stay the same on every composition. The topic
 * list is rebuilt when accountId changes, the scroll lambda when userRole, the list or listState
 * changes, and the content lambda when any of its captured inputs changes.
 */
@file:OptIn(InternalComposeApi::class)

package app.util

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.help.DatabaseFlags
import app.help.HelpTopic
import app.callbacks.LocalTourController
import app.callbacks.TourPlayer
import kotlinx.coroutines.CoroutineScope

/**
 * Feature overview screen and the horizontal paging layout.
 */
object FeatureHubScreens {

    /** Lists the app's feature topics and scrolls to [userRole] when it changes. */
    fun featureHubScreen(
        nav: NavHostController,
        accountId: String?,
        userRole: String?,
        composer: Composer,
        changed: Int
    ) {
        // The group key opened here is closed at the end of the function on both the skip and the
        // render path, so every branch must reach that endRestartGroup call.
        composer.startRestartGroup(843320003)
        // Each parameter gets its own bit pair in dirty, set by whether the composer sees a
        // change: 4 or 2 for nav, 32 or 16 for accountId, 256 or 128 for userRole; bits passed in
        // through changed are merged in as well.
        val dirty = changed or (if (composer.changedInstance(nav)) 4 else 2) or (if (composer.changed(accountId)) 32 else 16) or
            (if (composer.changed(userRole)) 256 else 128)
        // The 0x93 mask keeps bit 0 plus the low bit of each parameter's pair; when nothing
        // changed, dirty holds 2|16|128 = 146 and the body may be skipped, but if accountId
        // changed the 32 replaces 16 and the masked value becomes 130, forcing a full run.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val context = composer.consume(LocalContext) as Context
            // rememberedValue returns Composer.Empty on the first composition, so the scope is
            // created once and then reused from the slot.
            var scopeSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (scopeSlot === empty) {
                scopeSlot = b0.K_2.j(composer)
                composer.updateRememberedValue(scopeSlot)
            }
            val coroutineScope = scopeSlot as CoroutineScope
            val tourPlayer = composer.consume(LocalTourController) as TourPlayer
            composer.startReplaceGroup(309242005)
            var toggleSlot = composer.rememberedValue()
            if (toggleSlot === empty) {
                // The toggle starts as false and keeps its identity across recompositions, which
                // is why it is not among the keys that rebuild the content lambda.
                toggleSlot = mutableStateOf(false)
                composer.updateRememberedValue(toggleSlot)
            }
            val toggleState = toggleSlot as MutableState<Any?>
            composer.endReplaceGroup()
            // Shortcuts into the user's own data are allowed only when an account is known and
            // DatabaseFlags.isResetEnabled reports false.
            val canOpenOwnData = accountId != null && !DatabaseFlags.isResetEnabled()
            val listState = B.I_2.a(0, 3, composer)
            composer.startReplaceGroup(309253198)
            // The 0x70 mask isolates accountId's bits, and only the value 32 means it changed, so
            // the topic list is rebuilt either on that change or when the slot is still empty.
            val accountChanged = (dirty and 0x70) == 32
            var o3 = composer.rememberedValue()
            if (accountChanged || o3 === empty) {
                val list = buildList<HelpTopic> {
                    add(HelpTopic(
                        id = "customers_jobs",
                        title = "Customers & Jobs",
                        description = "Manage customers, create jobs, and track projects from estimate through completion.",
                        deepLinkRoute = "customers",
                        primaryShortcutRoute = "customers"
                    ))
                    add(HelpTopic(
                        id = "estimating",
                        title = "Estimating & Documents",
                        description = "Build estimates with tasks and materials, generate professional PDFs, and manage your document outbox.",
                        deepLinkRoute = "customers",
                        primaryShortcutRoute = "customers"
                    ))
                    // The demo route always resolves to "pricing/catalog/demo-account", whatever
                    // account is signed in.
                    val demoCatalogRoute = "pricing/catalog/".plus("demo-account")
                    add(HelpTopic(
                        id = "pricing_catalog",
                        title = "Pricing Catalog",
                        description = "Reusable task and service library with unit pricing and categories for fast estimate building.",
                        deepLinkRoute = demoCatalogRoute,
                        primaryShortcutRoute = accountId?.let { "pricing/catalog/".plus(it) }
                    ))
                    add(HelpTopic(
                        id = "materials_catalog",
                        title = "Materials Catalog",
                        description = "Track materials with SKUs, vendors, unit costs, and preferred stores across all your jobs.",
                        deepLinkRoute = "materials/common",
                        primaryShortcutRoute = "materials/common"
                    ))
                    add(HelpTopic(
                        id = "inventory",
                        title = "Inventory Tracking",
                        description = "Ledger-based inventory with receive, consume, and adjust movements per material.",
                        deepLinkRoute = "inventory",
                        primaryShortcutRoute = "inventory"
                    ))
                    add(HelpTopic(
                        id = "change_orders",
                        title = "Change Orders",
                        description = "Numbered change orders with their own tasks, materials, and cost calculations linked to jobs.",
                        deepLinkRoute = "customers",
                        primaryShortcutRoute = "customers"
                    ))
                    add(HelpTopic(
                        id = "invoicing",
                        title = "Invoicing & Payments",
                        description = "Generate invoices from completed work, track payments, deposits, and account balances.",
                        deepLinkRoute = "customers",
                        primaryShortcutRoute = "customers"
                    ))
                    add(HelpTopic(
                        id = "time_tracking",
                        title = "Time Tracking",
                        description = "Start/stop timers or manual entry per job and task. Track work and talk time separately.",
                        deepLinkRoute = "customers",
                        primaryShortcutRoute = "customers"
                    ))
                    add(HelpTopic(
                        id = "cutwright",
                        title = "CutWright™",
                        description = "Named cut lists per job with fractional dimensions, hair adjustments, and kerf settings.",
                        deepLinkRoute = "cutList",
                        primaryShortcutRoute = "cutList"
                    ))
                    add(HelpTopic(
                        id = "schedule",
                        title = "Schedule & Calendar",
                        description = "Month and week calendar views with color-coded events. Schedule site visits, work days, estimates, and inspections linked to customers and jobs.",
                        deepLinkRoute = "schedule",
                        primaryShortcutRoute = "schedule"
                    ))
                    add(HelpTopic(
                        id = "crew_management",
                        title = "Crew Management",
                        description = "Assign crew members to scheduled events with skill tracking and assignment types. View Gantt-style timelines for multi-day jobs, manage skills and assignment types from settings.",
                        deepLinkRoute = "schedule",
                        primaryShortcutRoute = "schedule"
                    ))
                    add(HelpTopic(
                        id = "licensing",
                        title = "Licensing & Crew Seats",
                        description = "Manage license keys, invite crew members via email, assign roles (Admin/Foreman/Crew/Sub), and revoke access. Track available and assigned seats from the Crew Management screen.",
                        deepLinkRoute = "licensing/crew-management",
                        primaryShortcutRoute = "licensing/crew-management"
                    ))
                    add(HelpTopic(
                        id = "permissions",
                        title = "Role Permissions",
                        description = "Control what Foreman, Crew, and Sub roles can see and do. Toggle access to contacts, jobs, time entries, materials, scheduling, and more per role.",
                        deepLinkRoute = "licensing/crew-management",
                        primaryShortcutRoute = "licensing/crew-management"
                    ))
                    add(HelpTopic(
                        id = "crew_time_clock",
                        title = "Crew Time Clock",
                        description = "Clock in/out with GPS, timed breaks, job and category tracking, manual entries, and correction requests. View hours on a calendar and expected pay.",
                        deepLinkRoute = "timeclock",
                        primaryShortcutRoute = "timeclock"
                    ))
                    add(HelpTopic(
                        id = "time_clock_admin",
                        title = "Time Clock Administration",
                        description = "Approve or deny time entries, manage categories, configure overtime and pay periods, review crew hours, and handle correction requests. Kiosk mode for shared devices.",
                        deepLinkRoute = "timeclock/management",
                        primaryShortcutRoute = "timeclock/management"
                    ))
                    add(HelpTopic(
                        id = "settings",
                        title = "Settings & Customization",
                        description = "8 color themes, dashboard and bottom bar customization, room management, and more.",
                        deepLinkRoute = "settings",
                        primaryShortcutRoute = "settings"
                    ))
                }
                // Storing the built list back in the slot means the next composition skips this
                // block unless accountId changes again.
                composer.updateRememberedValue(list)
                o3 = list
            }
            val list = o3 as List<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(309442856)
            // The 0x380 mask isolates userRole's bits, where 256 means changed; a new list
            // instance or a changed listState also forces a new scroll lambda.
            val scrollKeysChanged = ((dirty and 0x380) == 256) or composer.changedInstance(list) or composer.changed(listState)
            var scrollSlot = composer.rememberedValue()
            if (scrollKeysChanged || scrollSlot === empty) {
                val scrollEffect = topicScrollEffect(userRole, list, listState)
                composer.updateRememberedValue(scrollEffect)
                scrollSlot = scrollEffect
            }
            val scrollToTopic = scrollSlot as (Any?, Any?) -> Any?
            composer.endReplaceGroup()
            // The same userRole, list and scroll lambda instances remembered above are passed
            // together here, so they stay consistent with one another.
            b0.K_2.f(userRole, list, scrollToTopic, composer)
            val fillMaxSize = z.H0_2.c
            val padding = 16f
            // The same 16f value is given for all four edges, so the content is inset evenly.
            val contentPadding = z.e_2.g(padding, padding, padding, padding, 0)
            val spacing = z.k_2.h(12f)
            composer.startReplaceGroup(309464688)
            // The content lambda captures all six of these values, so it is recreated whenever any
            // of them changes; otherwise the lambda remembered earlier is reused.
            val contentChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(context) or composer.changedInstance(tourPlayer) or composer.changedInstance(nav) or
                composer.changedInstance(list) or composer.changed(canOpenOwnData)
            var contentSlot = composer.rememberedValue()
            if (contentChanged || contentSlot === empty) {
                // toggleState and nav are passed into the lambda so the list items can read the
                // toggle and navigate without further lookups.
                val listContent = featureHubList(list, coroutineScope, context, tourPlayer, toggleState, nav, canOpenOwnData)
                composer.updateRememberedValue(listContent)
                contentSlot = listContent
            }
            val listContent = contentSlot as (Any?) -> Any?
            composer.endReplaceGroup()
            // listState is the same object given to topicScrollEffect, so the scroll lambda and
            // the column act on one scroll position.
            ListLayouts.lazyColumn(
                fillMaxSize, listState, contentPadding, spacing, null, null, false, null, listContent, composer,
                24966, 488
            )
        }
        // When a restart is needed, the function is invoked again with the same arguments, with
        // bit 0 of changed set before it is passed through b0.s_2.C.
        composer.endRestartGroup()?.updateScope { c: Composer, _: Int -> featureHubScreen(nav, accountId, userRole, c, b0.s_2.C(changed or 1)) }
    }

    /** Reads a boolean state value. */
    fun readBoolean(state: MutableState<Any?>): Boolean {
        // The cast throws ClassCastException if the state holds null or any non-Boolean value, so
        // callers must only pass states that hold a Boolean, such as the toggle created in
        // featureHubScreen.
        return state.value as Boolean
    }
}
