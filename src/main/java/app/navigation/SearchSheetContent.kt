/*
 * Renders a navigation sheet whose list switches between all destinations and search matches, and
 * also the outer screen call that hosts it. One class carries both renderings. Each constructor
 * stores its arguments in shared untyped fields and fixes `kind`, and invoke() branches on `kind`
 * and casts those fields back to the types that constructor accepted. The kind-0 path lays out a
 * header row, an optional query field and a scrollable column of items, then optional secondary
 * and labelled items, wiring each item's click to a stored callback. The kind-1 path forwards the
 * same values to S3_2.a.b together with a body built from W3_2.
 */
package app.navigation

import Y.M6_2
import Y.N6_2
import Y.O3_2
import Y.S3_2
import Y.W3_2
import Y.Y5_2
import Y.a4_2
import Y.d6_2
import Y.q4
import app.common.ItemClickAction
import app.common.ItemLabelContent
import app.common.LabelContent
import app.common.ToggleIconContent

/**
 * Drawer content with a searchable destination list (kind 0) and the
 * screen wrapper that hosts it (kind 1).
 */
class SearchSheetContent : E6.o_2 {
    /**
     * Set to 0 by the constructor taking plain strings and lists, and to 1 by the one taking the
     * screen-level types; invoke() treats every value other than 0 as kind 1.
     */
    @JvmField val kind: Int
    @JvmField val text: String
    @JvmField val searching: Boolean
    @JvmField val showSecondary: Boolean
    /**
     * Holds a nullable String label for kind 0 and an app.input.G_2 for kind 1; invoke() casts it
     * back accordingly, so kind and the stored type must stay paired.
     */
    @JvmField val auxiliary: Any?
    @JvmField val current: Any?
    @JvmField val active: Boolean
    /**
     * The only callback typed E6.n_2 for both kinds; kind 0 hands it to DestinationClick and kind
     * 1 forwards it unchanged to the screen call.
     */
    @JvmField val onDestinationClick: E6.n_2
    /**
     * These five callbacks are stored as n6.f_2 but hold E6.k_2 or E6.a_2 values for kind 0 and
     * E6.n_2 values for kind 1; each branch casts them to its own types.
     */
    @JvmField val onQueryChange: n6.f_2
    @JvmField val onMatchSelected: n6.f_2
    @JvmField val onSecondaryClick: n6.f_2
    @JvmField val onAuxiliaryClick: n6.f_2
    @JvmField val onSearchToggle: n6.f_2
    /**
     * A List of SearchMatch for kind 0 and a Y5_2 for kind 1; destinations is likewise a List of
     * DrawerDestination or a w0.O_2.
     */
    @JvmField val matches: Any?
    @JvmField val destinations: Any?

    constructor(
        text: String,
        searching: Boolean,
        showSecondary: Boolean,
        auxiliary: app.input.G_2,
        current: x.j_2,
        active: Boolean,
        onDestinationClick: E6.n_2,
        onQueryChange: E6.n_2,
        onMatchSelected: E6.n_2,
        onSecondaryClick: E6.n_2,
        onAuxiliaryClick: E6.n_2,
        onSearchToggle: E6.n_2,
        matches: Y5_2,
        destinations: w0.O_2,
    ) {
        // Values are stored as given, and invoke()'s else branch later casts them back to exactly
        // these parameter types.
        kind = 1
        this.text = text
        this.searching = searching
        this.showSecondary = showSecondary
        this.auxiliary = auxiliary
        this.current = current
        this.active = active
        this.onDestinationClick = onDestinationClick
        this.onQueryChange = onQueryChange
        this.onMatchSelected = onMatchSelected
        this.onSecondaryClick = onSecondaryClick
        this.onAuxiliaryClick = onAuxiliaryClick
        this.onSearchToggle = onSearchToggle
        this.matches = matches
        this.destinations = destinations
    }

    /**
     * Parameter order differs from field order, but every field is assigned by name, so only the
     * types matter: invoke() casts auxiliary and current to String?, matches and destinations to
     * List, and the callbacks to E6.k_2 or E6.a_2.
     */
    constructor(
        searching: Boolean,
        text: String,
        onQueryChange: E6.k_2,
        showSecondary: Boolean,
        active: Boolean,
        onSecondaryClick: E6.a_2,
        auxiliary: String?,
        onAuxiliaryClick: E6.a_2,
        onSearchToggle: E6.a_2,
        matches: List<*>,
        destinations: List<*>,
        current: String?,
        onMatchSelected: E6.k_2,
        onDestinationClick: E6.n_2,
    ) {
        kind = 0
        this.searching = searching
        this.text = text
        this.onQueryChange = onQueryChange
        this.showSecondary = showSecondary
        this.active = active
        this.onSecondaryClick = onSecondaryClick
        this.auxiliary = auxiliary
        this.onAuxiliaryClick = onAuxiliaryClick
        this.onSearchToggle = onSearchToggle
        this.matches = matches
        this.destinations = destinations
        this.current = current
        this.onMatchSelected = onMatchSelected
        this.onDestinationClick = onDestinationClick
    }

    /**
     * The unchecked casts are the loops reading matches and destinations, stored as Any?, as typed
     * lists.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val columnScope = scope as z.x_2
                val composer = composerArg as b0.m_2
                // When bits 6 of changed are clear, 4 or 2 is added depending on g(columnScope);
                // the body is skipped only when (value & 0x13) == 18 and F() returns true.
                // Example: changed 0 with g false gives 2, and 2 & 0x13 = 2, so the body is
                // emitted.
                val changed = (changedArg as Number).toInt()
                // Read up front so the labelled item at the end can test it for null.
                val label = this.auxiliary as String?
                val changedValue =
                    if ((changed and 6) == 0) changed or (if ((composer as b0.r_2).g(columnScope)) 4 else 2) else changed
                if ((changedValue and 0x13) == 18 && (composer as b0.r_2).F()) {
                    (composer as b0.r_2).W()
                } else {
                    val modifierCompanion = p0.o_2.a
                    val fullWidth = z.H0_2.d(modifierCompanion, 1.0f)
                    // Reused below as the padding of the empty-match message; smallPadding
                    // likewise reappears in the query field modifier.
                    val horizontalPadding = 16f
                    val smallPadding = 4f
                    val headerModifier = z.e_2.E(fullWidth, horizontalPadding, 24f, smallPadding, 8f)
                    val centerVertically = p0.c_2.q
                    // Cast because the kind-0 constructor stored an E6.a_2; it becomes the click
                    // handler passed to q4.k.
                    val onToggle = this.onSearchToggle as E6.a_2
                    val rowMeasurePolicy = z.A0_2.a(z.k_2.a, centerVertically, composer, 48)
                    val composerImpl = composer as b0.r_2
                    // Key, locals and modifier are computed before g0() opens the row and applied
                    // to it in the setter calls that follow.
                    val compoundKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val rowModifier = p0.a_2.c(composer, headerModifier)
                    val nodeConstructor = P0.f_2.b
                    // Header row: title and search toggle
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = P0.f_2.f
                    // Setters run in the order measure policy, locals, compound key,
                    // applyIfNeeded, modifier; the list column repeats this order, so a change to
                    // one setup should be mirrored in the other.
                    b0.s_2.z(setMeasurePolicy, composer, rowMeasurePolicy)
                    val setLocals = P0.f_2.e
                    b0.s_2.z(setLocals, composer, localMap)
                    val setCompoundKey = P0.f_2.g
                    b0.s_2.p(composer, compoundKey, setCompoundKey)
                    val applyIfNeeded = P0.f_2.h
                    b0.s_2.v(composer, applyIfNeeded)
                    val setModifier = P0.f_2.d
                    b0.s_2.z(setModifier, composer, rowModifier)
                    val localTypography = N6_2.a
                    // The title uses the g field of the M6_2 read from N6_2.a; the empty-match
                    // message later uses its k field.
                    val titleStyle = (composerImpl.k(localTypography) as M6_2).g
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    d6_2.b(
                        "Acme Works", z.k0_2(1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 6, 0, 131068
                    )
                    // searching is read once and drives three decisions: the toggle icon content,
                    // whether the query field appears, and whether the list shows matches or
                    // destinations.
                    val isSearching = searching
                    q4.k(
                        onToggle, null, false, null, null,
                        j0.i_2.c(1316820651, ToggleIconContent(isSearching, 1), composer), composer, 1572864, 62
                    )
                    // Ends the header row opened by g0(); the list column below is opened and
                    // closed the same way.
                    composerImpl.q(true)
                    // The group opened here is closed by q(false) after the if on both paths, so
                    // it exists whether or not the field is shown.
                    composerImpl.c0(-1874415253)
                    // Search field while searching
                    if (isSearching) {
                        val fieldModifier = z.e_2.C(z.H0_2.d(modifierCompanion, 1.0f), 12f, smallPadding)
                        // The field's value is the stored text and its edits go to onQueryChange;
                        // the placeholder comes from SearchSheetSingletons.
                        val queryCallback = onQueryChange as E6.k_2
                        val placeholder = SearchSheetSingletons.placeholder
                        a4_2.b(
                            text, queryCallback, fieldModifier, false, false, null, null, placeholder, null, null,
                            null, null, false, null, null, null, true, 0, 0, null, null, null, composer,
                            12583296, 12582912, 8257400
                        )
                    }
                    composerImpl.q(false)
                    // The list modifier starts from columnScope cast to z.y_2, so this branch
                    // needs its scope to be that type as well as z.x_2.
                    val listModifier = t.n_2.q((columnScope as z.y_2).a(true), t.n_2.p(composer), true)
                    val matchList = this.matches as List<*>
                    val destinationList = this.destinations as List<*>
                    // current serves as the selected route: a destination matches it by route
                    // alone, a search match only when it also has no anchor.
                    val currentRoute = current as String?
                    val matchCallback = this.onMatchSelected as E6.k_2
                    val columnMeasurePolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                    val columnKey = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnModifier = p0.a_2.c(composer, listModifier)
                    // Scrollable list of matches or destinations
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(setMeasurePolicy, composer, columnMeasurePolicy)
                    b0.s_2.z(setLocals, composer, columnLocals)
                    // Takes the same columnKey, setCompoundKey and applyIfNeeded values that the
                    // header row passed to two separate calls.
                    f3.e0_2.s(columnKey, composer, setCompoundKey, composer, applyIfNeeded)
                    b0.s_2.z(setModifier, composer, columnModifier)
                    // Compared by identity with Q() to tell whether a stored click action exists
                    // yet.
                    val emptySlot = b0.l_2.a
                    if (isSearching) {
                        composerImpl.c0(1414453700)
                        // An empty match list while searching yields a single muted message
                        // instead of items; destinations are not shown in that case.
                        if (matchList.isEmpty()) {
                            composerImpl.c0(1414481290)
                            val bodyStyle = (composerImpl.k(localTypography) as M6_2).k
                            val mutedColor = (composerImpl.k(Y.A0_2.a) as Y.z0_2).s
                            d6_2.b(
                                "No matches", z.e_2.B(modifierCompanion, horizontalPadding), mutedColor, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 54, 0, 131064
                            )
                            composerImpl.q(false)
                        } else {
                            composerImpl.c0(1414801148)
                            for (match in matchList as List<SearchMatch>) {
                                val itemLabel = j0.i_2.c(1616388063, ItemLabelContent(3, match), composer)
                                // Example: current "settings" highlights a match with route
                                // "settings" and a null anchor, but not one with the same route
                                // and an anchor.
                                val selected = currentRoute == match.route && match.anchor == null
                                composerImpl.c0(1963994528)
                                // A new ItemClickAction is built and stored through n0 only when
                                // g(matchCallback) or i(match) returns true or Q() returns
                                // emptySlot; otherwise the value from Q() is reused.
                                val invalid = composerImpl.g(matchCallback) or composerImpl.i(match)
                                var slot = composerImpl.Q()
                                if (invalid || slot === emptySlot) {
                                    slot = ItemClickAction(11, matchCallback, match)
                                    composerImpl.n0(slot)
                                }
                                val onClick = slot as E6.a_2
                                composerImpl.q(false)
                                O3_2.d(itemLabel, selected, onClick, null, null, null, null, composer, 6, 504)
                            }
                            composerImpl.q(false)
                        }
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(1415360574)
                        for (destination in destinationList as Iterable<DrawerDestination>) {
                            // Unlike matches, destinations ignore anchors; selection is a plain
                            // route comparison.
                            val selected = currentRoute == destination.route
                            val itemLabel = j0.i_2.c(1139246581, DestinationContent(destination, 0), composer)
                            composerImpl.c0(1964007169)
                            val destinationCallback = this.onDestinationClick
                            // selected joins the check because DestinationClick is built with it,
                            // so a stored action is reused only while none of the three checks
                            // returns true.
                            val invalid = composerImpl.g(destinationCallback) or composerImpl.g(destination) or
                                composerImpl.h(selected)
                            var slot = composerImpl.Q()
                            if (invalid || slot === emptySlot) {
                                slot = DestinationClick(destinationCallback, selected, destination, 0)
                                composerImpl.n0(slot)
                            }
                            val onClick = slot as E6.a_2
                            composerImpl.q(false)
                            // Destination items pass a second DestinationContent, variant 1, in
                            // the fifth argument, which match items leave null.
                            O3_2.d(
                                itemLabel, selected, onClick, null,
                                j0.i_2.c(1185710585, DestinationContent(destination, 1), composer), null, null,
                                composer, 24582, 488
                            )
                        }
                        composerImpl.q(false)
                    }
                    // Closes the list column; the secondary and labelled items are emitted after
                    // it.
                    composerImpl.q(true)
                    composerImpl.c0(-1874350990)
                    // The group opened just above wraps this optional item and is closed after the
                    // if, whether or not showSecondary is set.
                    if (showSecondary) {
                        val tint: Long
                        // active picks the w colour and inactive the a colour of the Y.z0_2 read
                        // from Y.A0_2.a, each inside its own keyed group.
                        if (this.active) {
                            composerImpl.c0(-1874348503)
                            tint = (composerImpl.k(Y.A0_2.a) as Y.z0_2).w
                            composerImpl.q(false)
                        } else {
                            composerImpl.c0(-1874346581)
                            tint = (composerImpl.k(Y.A0_2.a) as Y.z0_2).a
                            composerImpl.q(false)
                        }
                        // q4.j is called both before and after the secondary item, bracketing it.
                        q4.j(null, 0.0f, 0L, composer, 0, 7)
                        // Both item slots receive ColoredItemContent with the same tint, variants
                        // 0 and 1, and the item is never marked selected.
                        O3_2.d(
                            j0.i_2.c(-1181259690, ColoredItemContent(tint, 0), composer), false,
                            this.onSecondaryClick as E6.a_2, null,
                            j0.i_2.c(-1449501998, ColoredItemContent(tint, 1), composer), null, null, composer,
                            24630, 488
                        )
                        q4.j(null, 0.0f, 0L, composer, 0, 7)
                    }
                    composerImpl.q(false)
                    // Shown only when the kind-0 auxiliary string is non-null; both slots use
                    // LabelContent built from that text, variants 1 and 2.
                    if (label != null) {
                        O3_2.d(
                            j0.i_2.c(-1748171723, LabelContent(label, 1), composer), false,
                            this.onAuxiliaryClick as E6.a_2, null,
                            j0.i_2.c(-2016414031, LabelContent(label, 2), composer), null, null, composer,
                            24630, 488
                        )
                    }
                }
                // Both branches return n6.F_2.a, including when the body was skipped.
                return n6.F_2.a
            }
            else -> {
                // Kind 1 receives an E6.n_2 as scope and forwards it to the screen call as its
                // second argument.
                val content = scope as E6.n_2
                val composer = composerArg as b0.m_2
                var changed = (changedArg as Number).toInt()
                // Same bit adjustment as kind 0 but tested with i(content). Example: changed 0
                // with i false becomes 2, so shouldCompose is true and forceFlag is 0, and both go
                // to T.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as b0.r_2).i(content)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val forceFlag = changed and 1
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    val screen = S3_2.a
                    // Each field is cast to the type the kind-1 constructor accepted; a kind-0
                    // instance would fail these casts, which is why kind selects the branch.
                    val icon = this.auxiliary as app.input.G_2
                    val state = current as x.j_2
                    val queryCallback = this.onQueryChange as E6.n_2
                    val matchCallback = this.onMatchSelected as E6.n_2
                    val secondaryCallback = this.onSecondaryClick as E6.n_2
                    val auxiliaryCallback = this.onAuxiliaryClick as E6.n_2
                    val toggleCallback = this.onSearchToggle as E6.n_2
                    val matchesValue = this.matches as Y5_2
                    val destinationsValue = this.destinations as w0.O_2
                    val isSearching = searching
                    val isActive = this.active
                    // The body given to the screen is built from W3_2 with searching, active,
                    // state, matches and destinations, while the screen call itself receives the
                    // callbacks.
                    val body = j0.i_2.c(
                        -656940872,
                        W3_2(isSearching, isActive, state, matchesValue, destinationsValue, 0),
                        composerImpl
                    )
                    // The last argument shifts changed left by 3 and keeps bits 0x70: changed 4
                    // gives 32, and changed 18 gives 144 & 0x70 = 16. The argument before body is
                    // passed as null.
                    screen.b(
                        text, content, isSearching, showSecondary, icon, state, isActive, this.onDestinationClick,
                        queryCallback, matchCallback, secondaryCallback, auxiliaryCallback, toggleCallback,
                        matchesValue, null, body, composerImpl, (changed shl 3) and 0x70
                    )
                } else {
                    // Taken when T returns false, mirroring the skip path of kind 0.
                    composerImpl.W()
                }
                return n6.F_2.a
            }
        }
    }
}
