/*
 * Draws three unrelated pieces of UI, picked by cluster: a time clock entry card (0), the job
 * tasks card (1) and the store search field with its filtered dropdown (2). Each constructor sets
 * cluster and stores its arguments in the shared fields primary to detail. The meaning of these
 * fields depends on the cluster, and the matching private body casts them back. Handlers and
 * computed values are kept across calls by reading them with Q and storing new ones with n0. They
 * are rebuilt when g or h reports a changed input or when Q yields the b0.l_2.a marker.
 */
package app.timeclock.ui

import Y.M6_2
import Y.N6_2
import Y.a4_2
import Y.d6_2
import Y.e2_2
import Y.q4
import app.callbacks.CallbackLambdas
import app.changeorders.ui.StoreDropdownContent
import app.changeorders.ui.StoreQueryLambdas
import app.dropdowns.DropdownIconLambdas
import app.guide.guideTarget
import app.jobs.ui.JobTasksCard
import app.stores.ui.StoreFieldComposables
import app.stores.ui.StoreMenuLambdas
import app.tasks.TaskChangeLambdas
import room.stores.StoreLocationEntity
import room.timeclock.TimeClockEntryEntity
import java.util.Locale

/**
 * Composable bodies selected by [cluster]: 0 draws a time clock entry card, 1 the job tasks list item
 * and 2 the content of the store picker dropdown box.
 */
class TimeClockEntryLambdas : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the body: 0 for the entry card, 1 for the tasks card, any other value (only 2 is
     * ever set) for the store picker.
     */
    @JvmField val cluster: Int
    /**
     * Holds the query state in cluster 2, the open callback in cluster 1 and the primary action in
     * cluster 0; every untyped field below is reused the same way, and a body casts it back to the
     * type its constructor took.
     */
    @JvmField val primary: Any?
    @JvmField val enabled: Boolean
    /**
     * Store list in cluster 2, tasks state in cluster 1, secondary action in cluster 0.
     */
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val subject: Any?
    @JvmField val heading: Any?
    @JvmField val caption: Any?
    @JvmField val note: Any?
    @JvmField val detail: Any?

    constructor(
        query: b0.Y_2?,
        enabled: Boolean,
        stores: List<*>?,
        filterActive: b0.Y_2?,
        expanded: b0.Y_2?,
        onSelect: Function1<*, *>?,
        selectedStore: StoreLocationEntity?,
        onSubmit: Function1<*, *>?,
        storeMap: Map<*, *>?
    ) {
        // Store picker layout: query to primary, stores to secondary, filterActive to tertiary,
        // expanded to subject, onSelect to heading, selectedStore to caption, onSubmit to note and
        // storeMap to detail; invokeCluster2 reads them back in exactly this layout.
        cluster = 2
        primary = query
        this.enabled = enabled
        secondary = stores
        tertiary = filterActive
        subject = expanded
        heading = onSelect
        caption = selectedStore
        note = onSubmit
        detail = storeMap
    }

    constructor(
        title: String?,
        subtitle: String?,
        enabled: Boolean,
        onOpen: Function0<*>?,
        tasksState: b0.Y_2?,
        listState: B.F_2?,
        editState: b0.Y_2?,
        inputState: b0.Y_2?,
        onTasksChange: Function1<*, *>?
    ) {
        // Tasks card layout: title to heading, subtitle to caption, onOpen to primary, tasksState
        // to secondary, listState to tertiary, editState to subject, inputState to note and
        // onTasksChange to detail.
        cluster = 1
        heading = title
        caption = subtitle
        this.enabled = enabled
        primary = onOpen
        secondary = tasksState
        tertiary = listState
        subject = editState
        note = inputState
        detail = onTasksChange
    }

    constructor(
        enabled: Boolean,
        primaryAction: Function0<*>?,
        secondaryAction: Function0<*>?,
        flagAction: Function0<*>?,
        entry: TimeClockEntryEntity?,
        crewName: String?,
        clockIn: String?,
        clockOut: String?,
        details: String?
    ) {
        // Entry card layout: the three actions go to primary, secondary and tertiary, entry to
        // subject, crewName to heading, clockIn to caption, clockOut to note and details to
        // detail.
        cluster = 0
        this.enabled = enabled
        primary = primaryAction
        secondary = secondaryAction
        tertiary = flagAction
        subject = entry
        heading = crewName
        caption = clockIn
        note = clockOut
        detail = details
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        return when (cluster) {
            0 -> invokeCluster0(scope, composer, changed)
            1 -> invokeCluster1(scope, composer, changed)
            else -> invokeCluster2(scope, composer, changed)
        }
    }

    private fun invokeCluster0(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerInstance = composer as b0.m_2
        val dirty = (changed as Number).toInt()
        // Mask 0x11 keeps bits 1 and 16; with bit 16 set, bit 1 clear and F true the whole card is
        // skipped through W. This body never reads scope.
        if ((dirty and 0x11) == 16 && (composerInstance as b0.r_2).F()) {
            (composerInstance as b0.r_2).W()
        } else {
            // Used both as the outer padding and as the first padding value passed to each action
            // button.
            val padding = 12f
            val modifierCompanion = p0.o_2.a
            val paddedModifier = z.e_2.B(modifierCompanion, padding)
            val primaryAction = primary as Function0<*>?
            val secondaryAction = secondary as Function0<*>?
            val flagAction = tertiary as Function0<*>?
            val entry = subject as TimeClockEntryEntity?
            val crewName = heading as String?
            val clockIn = caption as String?
            val clockOut = note as String?
            val details = detail as String?
            val verticalArrangement = z.k_2.c
            val startAlignment = p0.c_2.s
            val columnPolicy = z.v_2.a(verticalArrangement, startAlignment, composerInstance, 0)
            val composerImpl = composerInstance as b0.r_2
            // Every node here (outer column, header row, info column, actions row) repeats the
            // same steps. It gathers the key hash, m() and the modifier, calls g0, then
            // l(nodeFactory) when S is true or q0 otherwise. It then calls the b0.s_2 setters for
            // policy, locals, key hash and modifier in this order. Each g0 is closed by a q(true)
            // and each c0 by a q(false), and these pairs nest, so any added or removed branch must
            // keep them balanced.
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.m()
            val columnModifier = p0.a_2.c(composerInstance, paddedModifier)
            val nodeFactory = P0.f_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setPolicy = P0.f_2.f
            b0.s_2.z(setPolicy, composerInstance, columnPolicy)
            val setLocals = P0.f_2.e
            b0.s_2.z(setLocals, composerInstance, columnLocals)
            val setKeyHash = P0.f_2.g
            b0.s_2.p(composerInstance, columnKeyHash, setKeyHash)
            val applyKeyHash = P0.f_2.h
            b0.s_2.v(composerInstance, applyKeyHash)
            val setModifier = P0.f_2.d
            b0.s_2.z(setModifier, composerInstance, columnModifier)

            // Header row: entry details on the left, status on the right
            val rowModifier = z.H0_2.d(modifierCompanion, 1.0f)
            val rowPolicy = z.A0_2.a(z.k_2.g, p0.c_2.q, composerInstance, 54)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.m()
            val rowMaterialized = p0.a_2.c(composerInstance, rowModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            b0.s_2.z(setPolicy, composerInstance, rowPolicy)
            b0.s_2.z(setLocals, composerInstance, rowLocals)
            b0.s_2.p(composerInstance, rowKeyHash, setKeyHash)
            b0.s_2.v(composerInstance, applyKeyHash)
            b0.s_2.z(setModifier, composerInstance, rowMaterialized)
            if (!(1.0f > 0.0)) {
                A.a_2.a("invalid weight; must be greater than zero")
            }
            val weightModifier = z.k0_2(1.0f, true)
            val infoPolicy = z.v_2.a(verticalArrangement, startAlignment, composerInstance, 0)
            val infoKeyHash = composerImpl.T.hashCode()
            val infoLocals = composerImpl.m()
            val infoModifier = p0.a_2.c(composerInstance, weightModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            b0.s_2.z(setPolicy, composerInstance, infoPolicy)
            b0.s_2.z(setLocals, composerInstance, infoLocals)
            b0.s_2.p(composerInstance, infoKeyHash, setKeyHash)
            b0.s_2.v(composerInstance, applyKeyHash)
            b0.s_2.z(setModifier, composerInstance, infoModifier)
            // Falls back to the entry's crewMemberId only when crewName is null; entry must then
            // be non-null or !! throws.
            val content = crewName ?: entry!!.crewMemberId
            val typographyLocal = N6_2.a
            val titleStyle = (composerImpl.k(typographyLocal) as M6_2).i
            d6_2.b(content, null, 0L, 0L, null, e1.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                composerInstance, 1572864, 0, 131006)
            // Example: clockIn "08:00", clockOut "16:30" and details "Site A" give "08:00 – 16:30
            // •  Site A"; with clockOut null it reads "08:00 (active)  •  Site A".
            d6_2.b(clockIn + (if (clockOut != null) " \u2013 " + clockOut else " (active)") + "  \u2022  " + details,
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composerImpl.k(typographyLocal) as M6_2).l, composerInstance, 0, 0, 131070)
            // Closes the info column; the q(true) after the badge closes the header row.
            composerImpl.q(true)
            // entry!! throws for a null entry even when crewName was given.
            StatusBadge(entry!!.status, composerInstance, 0)
            composerImpl.q(true)
            composerImpl.c0(306508078)
            // The actions row appears only when enabled and at least one of the two actions
            // exists; inside it each button shows only if its own action is non-null.
            if (enabled && (primaryAction != null || secondaryAction != null)) {
                val spacing = 8f
                z.e_2.h(composerInstance, z.H0_2.f(modifierCompanion, spacing))
                val actionsPolicy = z.A0_2.a(z.k_2.h(spacing), p0.c_2.p, composerInstance, 6)
                val actionsKeyHash = composerImpl.T.hashCode()
                val actionsLocals = composerImpl.m()
                val actionsModifier = p0.a_2.c(composerInstance, modifierCompanion)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(setPolicy, composerInstance, actionsPolicy)
                b0.s_2.z(setLocals, composerInstance, actionsLocals)
                b0.s_2.p(composerInstance, actionsKeyHash, setKeyHash)
                b0.s_2.v(composerInstance, applyKeyHash)
                b0.s_2.z(setModifier, composerInstance, actionsModifier)
                composerImpl.c0(-2014328573)
                if (primaryAction != null) {
                    // The primary action goes through q4.b and the secondary through q4.o, both
                    // with a 32f modifier and a label from TimeClockEntryComposables.
                    q4.b(primaryAction, z.H0_2.f(modifierCompanion, 32f), false, null, null, null, null,
                        z.e_2.e(padding, 0.0f, 2), TimeClockEntryComposables.primaryActionLabel, composerInstance,
                        817889328, 380)
                }
                composerImpl.q(false)
                composerImpl.c0(-2014318238)
                if (secondaryAction != null) {
                    q4.o(secondaryAction, z.H0_2.f(modifierCompanion, 32f), false, null, null, null,
                        z.e_2.e(padding, 0.0f, 2), TimeClockEntryComposables.secondaryActionLabel, composerInstance,
                        817889328, 380)
                }
                composerImpl.q(false)
                // Closes the actions row; the q(false) after it closes the c0 group, and that
                // group is closed whether or not the row was drawn.
                composerImpl.q(true)
            }
            composerImpl.q(false)
            composerImpl.c0(306535322)
            // The flag button needs a flagAction, a nonzero flagged and a zero flagDismissed;
            // entry cannot be null here because the badge's !! already succeeded.
            if (flagAction != null && entry.flagged != 0 && entry.flagDismissed == 0) {
                z.e_2.h(composerInstance, z.H0_2.f(modifierCompanion, 8f))
                q4.v(flagAction, null, false, null, null, null, TimeClockEntryComposables.flagActionLabel,
                    composerInstance, 805306368, 510)
            }
            composerImpl.q(false)
            // Closes the outer column opened at the top of the card.
            composerImpl.q(true)
        }
        return Unit
    }

    private fun invokeCluster1(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerInstance = composer as b0.m_2
        val dirty = (changed as Number).toInt()
        // These two are read before the skip check; the remaining fields are cast only when the
        // card is drawn.
        val onOpen = primary as Function0<*>?
        val inputState = note as b0.Y_2?
        if ((dirty and 0x11) == 16 && (composerInstance as b0.r_2).F()) {
            (composerInstance as b0.r_2).W()
        } else {
            // Tags the card with the guide key "guide.job.tasksCard" through guideTarget.
            val cardModifier = guideTarget(p0.o_2.a, "guide.job.tasksCard")
            // Throws if inputState is null; its value, a nullable String, is passed to
            // JobTasksCard.
            val value = inputState!!.value as String?
            val title = heading as String?
            val subtitle = caption as String?
            val composerImpl = composerInstance as b0.r_2
            composerImpl.c0(2116175531)
            // A new CallbackLambdas(17, onOpen) is built when g reports onOpen changed or nothing
            // is stored yet, so the stored wrapper always holds the current onOpen.
            val onOpenChanged = composerImpl.g(onOpen)
            var openHandler = composerImpl.Q()
            val empty = b0.l_2.a
            if (onOpenChanged || openHandler === empty) {
                openHandler = CallbackLambdas(17, onOpen)
                composerImpl.n0(openHandler)
            }
            val openCallback = openHandler as Function0<*>
            composerImpl.q(false)
            composerImpl.c0(2116177536)
            val tasksState = secondary as b0.Y_2?
            val listState = tertiary as B.F_2?
            val editState = subject as b0.Y_2?
            val onTasksChange = detail as Function1<*, *>?
            val inputsChanged = composerImpl.g(tasksState) or composerImpl.g(listState) or composerImpl.g(editState) or
                composerImpl.g(inputState) or composerImpl.g(onTasksChange)
            var changeHandler = composerImpl.Q()
            if (inputsChanged || changeHandler === empty) {
                val handler = TaskChangeLambdas(listState, onTasksChange, tasksState, editState, inputState, 7)
                composerImpl.n0(handler)
                changeHandler = handler
            }
            val changeCallback = changeHandler as Function1<*, *>
            composerImpl.q(false)
            // enabled comes straight from the constructor; the card receives the two stored
            // handlers rather than the raw callbacks.
            JobTasksCard(title, subtitle, enabled, openCallback, changeCallback, value, cardModifier, composerImpl, 0)
        }
        return Unit
    }

    private fun invokeCluster2(scope: Any?, composer: Any?, changed: Any?): Any? {
        val boxScope = scope as e2_2
        val composerInstance = composer as b0.m_2
        var dirty = (changed as Number).toInt()
        val filterActive = tertiary as b0.Y_2?
        val stores = secondary as List<*>?
        val expanded = subject as b0.Y_2?
        val query = primary as b0.Y_2?
        if ((dirty and 6) == 0) {
            // Same dirty handling as the duration pickers: when bits 2 and 4 are clear, one is
            // filled from boxScope through g or i, and drawing is skipped when bits 2 and 16 are
            // set, bit 1 is clear and F is true.
            dirty = dirty or (if (if ((dirty and 8) == 0) (composerInstance as b0.r_2).g(boxScope) else (composerInstance as b0.r_2).i(boxScope)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && (composerInstance as b0.r_2).F()) {
            (composerInstance as b0.r_2).W()
        } else {
            val fieldModifier = z.H0_2.d(boxScope.b(p0.o_2.a), 1.0f)
            // Throws if query is null; later steps also cast query.value to a non-null String, so
            // the query state must never hold null.
            val queryText = query!!.value as String?
            val composerImpl = composerInstance as b0.r_2
            composerImpl.c0(-774567011)
            val queryChanged = composerImpl.g(query)
            var onQueryChange = composerImpl.Q()
            val empty = b0.l_2.a
            // Rebuilt only when query itself is reported changed; the filterActive and expanded
            // captured at build time are kept otherwise.
            if (queryChanged || onQueryChange === empty) {
                onQueryChange = StoreQueryLambdas(6, query, filterActive, expanded)
                composerImpl.n0(onQueryChange)
            }
            val queryCallback = onQueryChange as Function1<*, *>
            composerImpl.q(false)
            val fieldLabel = StoreFieldComposables.storeLabel
            // The trailing icon is built from expanded and enabled through DropdownIconLambdas(1,
            // ...).
            val trailingIcon = j0.i_2.c(-438040944, DropdownIconLambdas(1, expanded, enabled), composerImpl)
            a4_2.b(queryText, queryCallback, fieldModifier, enabled, false, null, fieldLabel, null, null, trailingIcon,
                null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 806879232, 12582912,
                8256944)
            val currentQuery = query.value as String?
            val filtering = filterActive!!.value as Boolean
            // Remembered filter result, recomputed when the query, the list or the filter flag changes
            composerImpl.c0(-774555895)
            val storesChanged = composerImpl.g(stores)
            // The checked inputs are the query text, the stores list and the filter flag, the flag
            // through h rather than g.
            val filterInputsChanged = composerImpl.g(currentQuery) or storesChanged or composerImpl.h(filtering)
            var filtered = composerImpl.Q()
            if (filterInputsChanged || filtered === empty) {
                // Filtering applies only while filterActive is true and the trimmed, lowercased
                // query is non-blank; otherwise the whole list, possibly null, is kept. Example:
                // query "  Main " gives needle "main", so "Main St" stays and "Downtown" is
                // dropped.
                filtered = if (filterActive.value as Boolean) {
                    // Locale.ROOT keeps lowercasing independent of the device locale, so both
                    // sides of the contains check use the same rules.
                    val needle = (query.value as String).trim().lowercase(Locale.ROOT)
                    if (!needle.isBlank()) {
                        val matches = ArrayList<Any?>()
                        // stores!! throws if the list is null while a non-blank query is
                        // filtering.
                        for (store in stores!!) {
                            val name = (store as StoreLocationEntity).displayName.lowercase(Locale.ROOT)
                            if (name.contains(needle, false)) {
                                matches.add(store)
                            }
                        }
                        matches
                    } else {
                        stores
                    }
                } else {
                    stores
                }
                composerImpl.n0(filtered)
            }
            val visibleStores = filtered as List<*>?
            composerImpl.q(false)
            // The trimmed but not lowercased query feeds the exact-match test and is passed on to
            // StoreDropdownContent.
            val trimmedQuery = (query.value as String).trim()
            // Whether a store with exactly the typed name already exists
            composerImpl.c0(-774544814)
            val matchInputsChanged = composerImpl.g(stores) or composerImpl.g(trimmedQuery)
            var exactMatch = composerImpl.Q()
            if (matchInputsChanged || exactMatch === empty) {
                // Compares whole names ignoring case, so "main st" matches "Main St" but "main"
                // does not; an empty list gives false, and a null list makes stores!! throw.
                exactMatch = stores!!.any { (it as StoreLocationEntity).displayName.equals(trimmedQuery, ignoreCase = true) }
                composerImpl.n0(exactMatch)
            }
            val hasExactMatch = exactMatch as Boolean
            composerImpl.q(false)
            // The menu can show only while expanded holds true and the picker is enabled; a
            // disabled picker keeps it closed whatever expanded says.
            val menuExpanded = (expanded!!.value as Boolean) && enabled
            composerImpl.c0(-774537372)
            var onDismiss = composerImpl.Q()
            // Built once with the expanded from the first call; later calls reuse it even if a
            // different expanded object is passed.
            if (onDismiss === empty) {
                onDismiss = StoreMenuLambdas(expanded, 7)
                composerImpl.n0(onDismiss)
            }
            val dismissCallback = onDismiss as Function0<*>
            composerImpl.q(false)
            // heading, caption, note and detail are cast back to onSelect, selectedStore, onSubmit
            // and storeMap, and go in next to the filtered list, the trimmed query and the raw
            // query state. The last argument maps dirty bits 2 and 4 to 16 and 32 plus 6, as in
            // the duration pickers.
            boxScope.a(menuExpanded, dismissCallback, null, null, false, null, 0L, 0.0f, 0.0f,
                j0.i_2.c(-686501225,
                    StoreDropdownContent(visibleStores, heading as Function1<*, *>?, trimmedQuery, hasExactMatch,
                        caption as StoreLocationEntity?, note as Function1<*, *>?, query, detail as Map<*, *>?,
                        filterActive, expanded, 2), composerImpl), composerImpl, 48,
                6 or (dirty shl 3 and 0x70))
        }
        return Unit
    }
}
