/*
 * Holds one of fourteen UI bodies in a single Function3 object. Each constructor stores its
 * arguments in the seven shared fields and sets branch. invoke switches on branch, casts those
 * fields back to the types that arm expects and emits that body. Branches 7, 8, 10, 11 and 12 run
 * in private helpers, the others run inline, and the else arm serves branch 13. Each body reads an
 * Int change mask and, when the mask matches and F() returns true, calls only W() and returns.
 * Callbacks for child calls are read from a slot through Q(). A new one is built and handed to
 * n0() only when the slot holds the marker b0.l_2.a or an input check returns true.
 */
package app.navigation

import Y.I5_2
import Y.M6_2
import Y.N6_2
import Y.a4_2
import Y.d6_2
import Y.e2_2
import Y.q4
import Y.s5_2
import android.content.Context
import app.repository.A2_2
import app.repository.k3_2
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.util.E2_2
import room.AppDatabase
import room.estimates.RalvaTraMaterialLineEntity
import room.materials.MaterialEntity
import room.rooms.RoomDao
import room.schedule.SkillEntity
import room.time.TimeEntryEntity
import room.timeclock.TimeClockCategoryEntity

/**
 * Composable lambda bodies shared by several screens; [branch] selects the body that [invoke] runs.
 */
class ScreenContent2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the arm invoke runs. Values 0 through 12 have their own arms, and any other value,
     * including the 13 set by the header and footnote constructor, falls to the else arm. Two
     * constructors take branch as a parameter, so their callers must pass a number whose casts fit
     * the stored arguments; a mismatch only shows up as a failed cast when the body runs.
     */
    @JvmField val branch: Int
    /**
     * Like context, title, dependency, onAction and item, this field holds a different kind of
     * value in each branch. It is a CoroutineScope for branches 7, 10 and 11, a job id for 6, a
     * material list for 4, a list of strings for 12 and a footnote for 13. stateHolder is the one
     * field with a fixed type, and every constructor fills it with a b0.Y_2.
     */
    @JvmField val scope: Any?
    @JvmField val context: Any?
    @JvmField val title: Any?
    @JvmField val dependency: Any?
    @JvmField val onAction: Any?
    @JvmField val item: Any?
    @JvmField val stateHolder: b0.Y_2

    /**
     * Sets up branch 8. The date state in context feeds the header text. The pager state in scope
     * goes to E2_2.a. The route, repository, date callback, date and stateHolder are handed
     * unchanged to the page content built in renderDateSection.
     */
    constructor(
        pagerState: E.c_2,
        dateState: b0.S0,
        route: String?,
        repository: A2_2,
        onDateChange: Function1<*, *>,
        date: LocalDate,
        sheetState: b0.Y_2,
    ) {
        branch = 8
        scope = pagerState
        context = dateState
        title = route
        dependency = repository
        onAction = onDateChange
        item = date
        stateHolder = sheetState
    }

    /**
     * Body for branch 7. It emits one row spaced by 8 units. When the entry in dependency's state
     * is null, the row holds a single q4.b button built from stateHolder. Otherwise it holds a
     * q4.b button built from item's state and a q4.o button whose action comes from the scope,
     * context and route, with content that reads the entry state. Either way, a last q4.o button
     * built from onAction closes the row.
     */
    private fun buildTimeEntryItem(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as b0.m_2
        val flags = (changedArg as Number).toInt()
        // With a mask of 16, 16 and 0x11 gives 16, so the row is skipped when F() also returns
        // true. With a mask of 17 the result is 17, which never equals 16, so the body runs.
        if ((flags and 0x11) == 16 && (composer as b0.r_2).F()) {
            (composer as b0.r_2).W()
        } else {
            val rowModifier = z.H0_2.d(p0.o_2.a, 1.0f)
            val spacing = z.k_2.h(8f)
            val coroutineScope = scope as CoroutineScope
            val appContext = context as Context
            val route = title as String?
            val menuState = onAction as b0.Y_2
            val activeEntryState = dependency as b0.Y_2
            val pickerState = item as b0.Y_2
            // The measure policy is computed before the node is opened because it is the first
            // value applied to the new node, through b0.s_2.z with P0.f_2.f.
            val rowPolicy = z.A0_2.a(spacing, p0.c_2.p, composer, 6)
            val impl = composer as b0.r_2
            val keyHash = impl.T.hashCode()
            val localMap = impl.m()
            val materialized = p0.a_2.c(composer, rowModifier)
            val nodeFactory = P0.f_2.b
            // The node steps run in a fixed order: g0, then l(nodeFactory) when S is true or q0
            // otherwise, then five b0.s_2 calls that apply the policy, the local map, the key
            // hash, the P0.f_2.h hook and the materialized modifier. The impl.q(true) at the end
            // of the method pairs with this g0.
            impl.g0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.q0()
            }
            b0.s_2.z(P0.f_2.f, composer, rowPolicy)
            b0.s_2.z(P0.f_2.e, composer, localMap)
            b0.s_2.p(composer, keyHash, P0.f_2.g)
            b0.s_2.v(composer, P0.f_2.h)
            b0.s_2.z(P0.f_2.d, composer, materialized)
            // Reading the entry from dependency's state on every pass decides which of the two
            // button groups below is emitted. The two sides use different c0 keys, so their slots
            // never mix.
            val activeEntry = activeEntryState.value as TimeEntryEntity?
            val empty = b0.l_2.a
            if (activeEntry == null) {
                impl.c0(1998163546)
                impl.c0(-489731148)
                val startState = stateHolder
                // The start callback is rebuilt whenever g reports that stateHolder changed. It is
                // also built when the slot still holds the marker, which is the case on first use.
                val startChanged = impl.g(startState)
                var rememberedStart = impl.Q()
                if (startChanged || rememberedStart === empty) {
                    rememberedStart = app.jobs.ui.O_2(startState, 9)
                    impl.n0(rememberedStart)
                }
                val startAction = rememberedStart as Function0<*>
                impl.q(false)
                // The b4.z_2.f content and the 805306368 flag value are passed unchanged. The
                // callback is the only input that varies here.
                q4.b(startAction, null, false, null, null, null, null, null, b4.z_2.f, composer, 805306368, 510)
                impl.q(false)
            } else {
                impl.c0(1998303666)
                impl.c0(-489727469)
                // This slot has no input check. The O_2 built from pickerState on first use stays
                // in the slot even if item later holds another state object.
                var rememberedEntry = impl.Q()
                if (rememberedEntry === empty) {
                    rememberedEntry = app.jobs.ui.O_2(pickerState, 10)
                    impl.n0(rememberedEntry)
                }
                val entryAction = rememberedEntry as Function0<*>
                impl.q(false)
                q4.b(entryAction, null, false, null, null, null, null, null, b4.z_2.g, composer, 805306374, 510)
                impl.c0(-489724038)
                // Kotlin's Boolean or evaluates both operands, so i(scope), i(context) and
                // g(route) all run on every pass, whatever the earlier ones return. That keeps the
                // sequence of checks on the composer the same each time.
                val contextChanged = impl.i(coroutineScope) or impl.i(appContext) or impl.g(route)
                var rememberedContext = impl.Q()
                if (contextChanged || rememberedContext === empty) {
                    // A3.D_2 is built with the tag 27 and a zero byte. It is stored in the slot
                    // and also kept in the local variable, so this pass uses the new object right
                    // away.
                    val action = A3.D_2(coroutineScope, appContext, route, 27, 0.toByte())
                    impl.n0(action)
                    rememberedContext = action
                }
                val contextAction = rememberedContext as Function0<*>
                impl.q(false)
                // The content lambda is wrapped by j0.i_2.c under the key 1158456663. It captures
                // the entry state through G4.I_2 with tag 21, so it reads the state's current
                // value whenever it runs.
                q4.o(
                    contextAction, null, false, null, null, null, null,
                    j0.i_2.c(1158456663, G4.I_2(activeEntryState, 21), composer), composer,
                    805306368, 510,
                )
                impl.q(false)
            }
            // The menu button is emitted after the if/else, so it appears both with and without an
            // active entry. Its callback is rebuilt only when onAction's state reports a change.
            impl.c0(-489697005)
            val menuChanged = impl.g(menuState)
            var rememberedMenu = impl.Q()
            if (menuChanged || rememberedMenu === empty) {
                rememberedMenu = app.jobs.ui.O_2(menuState, 11)
                impl.n0(rememberedMenu)
            }
            val menuAction = rememberedMenu as Function0<*>
            impl.q(false)
            q4.o(menuAction, null, false, null, null, null, null, b4.z_2.h, composer, 805306368, 510)
            // This closes the row opened by the g0 above. Every c0 in this method has already been
            // matched by a q(false) on the same path.
            impl.q(true)
        }
        return Unit
    }

    /**
     * Body for branch 8. It emits a column that fills the padded area. At the top sits the
     * formatted date from context's state, and below it the E2_2.a pager, whose page content is
     * built from the route, repository, date callback, date and stateHolder.
     */
    private fun renderDateSection(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val padding = receiver as z.r0_2
        val composer = composerArg as b0.m_2
        val flags = (changedArg as Number).toInt()
        // When bits 2 and 4 of the mask are clear, it ORs in 4 if g(padding) returns true and 2
        // otherwise, then tests the result against 0x13 == 18. A mask of 16 with g false becomes
        // 18, which matches, so the body is skipped if F() is true. The same mask with g true
        // becomes 20, and 20 and 0x13 is 16, so the body runs.
        if (((if ((flags and 6) == 0) flags or (if ((composer as b0.r_2).g(padding)) 4 else 2) else flags) and 0x13) == 18 &&
            (composer as b0.r_2).F()
        ) {
            (composer as b0.r_2).W()
        } else {
            val modifier = p0.o_2.a
            // The receiver's padding is applied first and the fill modifier after it, so the
            // column fills the space left inside the padding.
            val paddedModifier = z.e_2.A(modifier, padding)
            val fillMax = z.H0_2.c
            val contentModifier = paddedModifier.e(fillMax)
            val pagerState = scope as E.H_2
            val dateState = context as b0.S0
            val route = title as String?
            val repository = dependency as A2_2
            val onDateChange = onAction as Function1<*, *>
            val date = item as LocalDate
            val columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
            val impl = composer as b0.r_2
            val keyHash = impl.T.hashCode()
            val localMap = impl.m()
            val materialized = p0.a_2.c(composer, contentModifier)
            val nodeFactory = P0.f_2.b
            impl.g0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.q0()
            }
            b0.s_2.z(P0.f_2.f, composer, columnPolicy)
            b0.s_2.z(P0.f_2.e, composer, localMap)
            b0.s_2.p(composer, keyHash, P0.f_2.g)
            b0.s_2.v(composer, P0.f_2.h)
            b0.s_2.z(P0.f_2.d, composer, materialized)
            // The value of context's state must be a non-null LocalDate, or the cast fails.
            // ofPattern without a locale uses the JVM default format locale, so weekday and month
            // names follow the device language. The result shows the full weekday name, the full
            // month name, the day without zero padding and a four-digit year.
            val formatted = (dateState.value as LocalDate).format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy"))
            val typographyLocal = N6_2.a
            val headerStyle = ((composer as b0.r_2).k(typographyLocal) as M6_2).h
            // The header spans the full width, with 16 units of padding on the left and right and
            // 12 on the top and bottom. It uses typography field h and passes l1.k_2(3) in the
            // tenth position.
            d6_2.b(
                formatted, z.e_2.C(z.H0_2.d(modifier, 1.0f), 16f, 12f), 0L, 0L, null, null, null, 0L, null,
                l1.k_2(3), 0L, 0, false, 0, 0, headerStyle, composer, 48, 0, 130044,
            )
            // The pager takes the same fill modifier as the column. Its page content is keyed
            // 1112691614 and built by B4.y_2 with tag 6 from values captured at construction,
            // except the date header, which re-reads context's state.
            E2_2.a(
                pagerState, fillMax, null, null, 1, 0.0f, null, null, false, null, null, null,
                j0.i_2.c(1112691614, B4.y_2(route, repository, onDateChange, date, stateHolder, 6), composer),
                composer, 24624,
            )
            impl.q(true)
        }
        return Unit
    }

    /**
     * Body for branch 10. It emits a padded column with the title "Estimate Display", a row with
     * two texts and a switch bound to stateHolder's Boolean, a q4.j call, a view label, and then
     * the breakdown rows. The amounts are fixed string literals and are not read from the model or
     * the database.
     */
    private fun renderEstimateCard(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as b0.m_2
        val flags = (changedArg as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as b0.r_2).F()) {
            (composer as b0.r_2).W()
        } else {
            val modifier = p0.o_2.a
            // The card takes the full width and 16 units of padding on every side. Its children
            // are spaced 8 units apart by the column policy below.
            val cardModifier = z.e_2.B(z.H0_2.d(modifier, 1.0f), 16f)
            val spacing = z.k_2.h(8f)
            val coroutineScope = scope as CoroutineScope
            val model = context as K3.W
            val ownerId = title as String?
            val database = dependency as AppDatabase
            val snackbarHost = item as s5_2
            val messageState = onAction as b0.Y_2
            val start = p0.c_2.s
            val columnPolicy = z.v_2.a(spacing, start, composer, 6)
            val impl = composer as b0.r_2
            val keyHash = impl.T.hashCode()
            val localMap = impl.m()
            val materialized = p0.a_2.c(composer, cardModifier)
            val nodeFactory = P0.f_2.b
            impl.g0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.q0()
            }
            val setMeasurePolicy = P0.f_2.f
            b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = P0.f_2.e
            b0.s_2.z(setLocalMap, composer, localMap)
            val setKeyHash = P0.f_2.g
            b0.s_2.p(composer, keyHash, setKeyHash)
            val setDensityHook = P0.f_2.h
            b0.s_2.v(composer, setDensityHook)
            val setModifier = P0.f_2.d
            b0.s_2.z(setModifier, composer, materialized)
            val typographyLocal = N6_2.a
            val themeImpl = composer as b0.r_2
            d6_2.b(
                "Estimate Display", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (themeImpl.k(typographyLocal) as M6_2).g, composer, 6, 0, 131070,
            )
            val rowModifier = z.H0_2.d(modifier, 1.0f)
            // The row uses the z.k_2.g arrangement with p0.c_2.p alignment. It holds the text
            // column and the switch, and is closed by the q(true) after I5_2.a.
            val rowPolicy = z.A0_2.a(z.k_2.g, p0.c_2.p, composer, 6)
            val rowKeyHash = impl.T.hashCode()
            val rowLocalMap = impl.m()
            val rowMaterialized = p0.a_2.c(composer, rowModifier)
            impl.g0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.q0()
            }
            b0.s_2.z(setMeasurePolicy, composer, rowPolicy)
            b0.s_2.z(setLocalMap, composer, rowLocalMap)
            f3.e0_2.s(rowKeyHash, composer, setKeyHash, composer, setDensityHook)
            b0.s_2.z(setModifier, composer, rowMaterialized)
            if (!(1.0f > 0.0)) {
                A.a_2.a("invalid weight; must be greater than zero")
            }
            // This modifier goes only to the inner text column, whose node is built next with the
            // same five steps as the outer nodes.
            val weight = z.k0_2(1.0f, true)
            val textPolicy = z.v_2.a(z.k_2.c, start, composer, 0)
            val textKeyHash = impl.T.hashCode()
            val textLocalMap = impl.m()
            val textMaterialized = p0.a_2.c(composer, weight)
            impl.g0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.q0()
            }
            b0.s_2.z(setMeasurePolicy, composer, textPolicy)
            b0.s_2.z(setLocalMap, composer, textLocalMap)
            f3.e0_2.s(textKeyHash, composer, setKeyHash, composer, setDensityHook)
            b0.s_2.z(setModifier, composer, textMaterialized)
            d6_2.b(
                "Show detailed breakdown", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 262142,
            )
            val captionStyle = (themeImpl.k(typographyLocal) as M6_2).j
            val colorsLocal = Y.A0_2.a
            d6_2.b(
                "Display materials base, tax, and markup separately on estimates", null,
                (themeImpl.k(colorsLocal) as Y.z0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                captionStyle, composer, 6, 0, 131066,
            )
            impl.q(true)
            val detailState = stateHolder
            // The switch takes this snapshot. The label and the rows below read detailState.value
            // again rather than reusing it.
            val detailed = detailState.value as Boolean
            impl.c0(-1229156437)
            // The toggle callback is rebuilt only when the coroutine scope, the model or ownerId
            // report a change. detailState, the database, the snackbar host and the message state
            // are captured when it is built but are not checked.
            val toggleChanged = impl.i(coroutineScope) or impl.i(model) or impl.g(ownerId)
            var rememberedToggle = impl.Q()
            if (toggleChanged || rememberedToggle === b0.l_2.a) {
                // The first argument, 10, is passed to ScreenContentCallbacks together with the
                // message state, detail state, database, model, snackbar host, owner and scope.
                // Which body that selects is decided inside that class.
                val callback = ScreenContentCallbacks(
                    10, messageState, detailState, database, model, snackbarHost, ownerId, coroutineScope,
                )
                impl.n0(callback)
                rememberedToggle = callback
            }
            val onToggle = rememberedToggle as Function1<*, *>
            impl.q(false)
            // The switch only shows detailed and calls onToggle. Nothing in this method writes
            // stateHolder, so the shown value changes only through what that callback does.
            I5_2.a(detailed, onToggle, null, false, null, composer, 0, 124)
            impl.q(true)
            q4.j(null, 0.0f, 0L, composer, 0, 7)
            // When the detail state is true the label reads "Detailed view:", and when it is false
            // it reads "Simple view:". Both use typography field k and colour field s.
            val viewLabel = if (detailState.value as Boolean) "Detailed view:" else "Simple view:"
            val labelStyle = (themeImpl.k(typographyLocal) as M6_2).k
            d6_2.b(
                viewLabel, null, (themeImpl.k(colorsLocal) as Y.z0_2).s, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, labelStyle, composer, 0, 0, 131066,
            )
            // The detailed side emits five rows, splitting materials into base, sales tax and
            // markup. The simple side emits three rows with one materials line. Both sides use
            // their own c0 key and close with q(true) and then q(false).
            if (detailState.value as Boolean) {
                impl.c0(-108453588)
                val rowsPolicy = z.v_2.a(z.k_2.h(4f), start, composer, 6)
                val rowsKeyHash = impl.T.hashCode()
                val rowsLocalMap = impl.m()
                val rowsMaterialized = p0.a_2.c(composer, modifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                b0.s_2.z(setMeasurePolicy, composer, rowsPolicy)
                b0.s_2.z(setLocalMap, composer, rowsLocalMap)
                f3.e0_2.s(rowsKeyHash, composer, setKeyHash, composer, setDensityHook)
                b0.s_2.z(setModifier, composer, rowsMaterialized)
                // Each row passes a label and an amount. The third argument is false with flag 54
                // for normal rows, and true with flag 438 for the Total row only.
                y4.m0_2.b("Labor", "$600.00", false, composer, 54, 4)
                y4.m0_2.b("Materials (Base)", "$19.96", false, composer, 54, 4)
                y4.m0_2.b("Sales Tax", "$1.94", false, composer, 54, 4)
                y4.m0_2.b("Markup", "$6.57", false, composer, 54, 4)
                y4.m0_2.b("Total", "$628.46", true, composer, 438, 0)
                impl.q(true)
                impl.q(false)
            } else {
                impl.c0(-108004150)
                val rowsPolicy = z.v_2.a(z.k_2.h(4f), start, composer, 6)
                val rowsKeyHash = impl.T.hashCode()
                val rowsLocalMap = impl.m()
                val rowsMaterialized = p0.a_2.c(composer, modifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                b0.s_2.z(setMeasurePolicy, composer, rowsPolicy)
                b0.s_2.z(setLocalMap, composer, rowsLocalMap)
                f3.e0_2.s(rowsKeyHash, composer, setKeyHash, composer, setDensityHook)
                b0.s_2.z(setModifier, composer, rowsMaterialized)
                y4.m0_2.b("Labor", "$600.00", false, composer, 54, 4)
                y4.m0_2.b("Materials", "$28.46", false, composer, 54, 4)
                y4.m0_2.b("Total", "$628.46", true, composer, 438, 0)
                impl.q(true)
                impl.q(false)
            }
            impl.q(true)
        }
        return Unit
    }

    /**
     * Body for branch 11. It builds three callbacks and passes them in order to y4.z0_2.a. The
     * fields are cast before the mask check, so a wrong value in any of them fails even on a pass
     * that would be skipped.
     */
    private fun renderLineItemSection(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as b0.m_2
        val flags = (changedArg as Number).toInt()
        val ownerId = title as String?
        val model = item as K3.W
        val roomDao = dependency as RoomDao
        val rooms = context as ArrayList<*>
        val coroutineScope = scope as CoroutineScope
        val dialogState = onAction as b0.Y_2
        if ((flags and 0x11) == 16 && (composer as b0.r_2).F()) {
            (composer as b0.r_2).W()
        } else {
            val impl = composer as b0.r_2
            impl.c0(427013232)
            val toggleState = stateHolder
            // The first callback is Q_2 with tag 23 over stateHolder and onAction's state. It is
            // rebuilt when either state reports a change.
            val firstChanged = impl.g(toggleState) or impl.g(dialogState)
            var rememberedFirst = impl.Q()
            val empty = b0.l_2.a
            if (firstChanged || rememberedFirst === empty) {
                rememberedFirst = app.jobs.ui.Q_2(toggleState, dialogState, 23)
                impl.n0(rememberedFirst)
            }
            val firstAction = rememberedFirst as Function0<*>
            // Closes the previous remember group, opens the next one and checks the scope.
            val secondChanged = B3.g_2.z(impl, false, 427019366, coroutineScope) or impl.i(rooms) or
                impl.i(roomDao) or impl.i(model) or impl.g(ownerId)
            var rememberedSecond = impl.Q()
            if (secondChanged || rememberedSecond === empty) {
                // The second and third callbacks are both y4.t0_2 over the same scope, room list,
                // DAO, model and owner. Only the trailing tag differs, 2 here and 3 below.
                rememberedSecond = y4.t0_2(coroutineScope, rooms, roomDao, model, ownerId, 2)
                impl.n0(rememberedSecond)
            }
            val secondAction = rememberedSecond as Function0<*>
            val thirdScopeChanged = B3.g_2.z(impl, false, 427040102, coroutineScope) or impl.i(rooms) or
                impl.i(roomDao)
            // The scope, room and DAO checks are already done in thirdScopeChanged, so the calls
            // still run in the order scope, rooms, roomDao, model, ownerId. That is the same order
            // as the second slot, even though i(model) is written first.
            val thirdChanged = impl.i(model) or thirdScopeChanged or impl.g(ownerId)
            var rememberedThird = impl.Q()
            if (thirdChanged || rememberedThird === empty) {
                rememberedThird = y4.t0_2(coroutineScope, rooms, roomDao, model, ownerId, 3)
                impl.n0(rememberedThird)
            }
            val thirdAction = rememberedThird as Function0<*>
            impl.q(false)
            // The three callbacks go to y4.z0_2.a in order with a flag value of 0. The c0 opened
            // at the top is balanced by the q(false) just above.
            y4.z0_2.a(firstAction, secondAction, thirdAction, impl, 0)
        }
        return Unit
    }

    /**
     * Body for branch 12. It emits a text field bound to stateHolder's query string and, inside
     * the same box scope, a dropdown listing the entries of dependency's list that pass the query
     * filter. Picking an entry is handed to item's callback.
     */
    private fun renderFilterDropdown(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = receiver as e2_2
        val composer = composerArg as b0.m_2
        var flags = (changedArg as Number).toInt()
        var options: Iterable<*> = dependency as List<*>
        val expandedState = onAction as b0.Y_2
        // Bit 8 of the mask decides whether the box scope is tested with g or with i. A true
        // result ORs in 4 and a false one ORs in 2. The skip test then compares the result against
        // 0x13 == 18, as in the padding bodies.
        if ((flags and 6) == 0) {
            flags = flags or
                if (if ((flags and 8) == 0) (composer as b0.r_2).g(boxScope) else (composer as b0.r_2).i(boxScope)) 4 else 2
        }
        if ((flags and 0x13) == 18 && (composer as b0.r_2).F()) {
            (composer as b0.r_2).W()
        } else {
            // context holds the anchor modifier from the constructor. It is passed through
            // boxScope.b and then made full width.
            val fieldModifier = z.H0_2.d(boxScope.b(context as p0.r_2), 1.0f)
            val queryState = stateHolder
            val query = queryState.value as String
            val impl = composer as b0.r_2
            impl.c0(-2042050843)
            val queryChanged = impl.g(queryState)
            var rememberedChange = impl.Q()
            val empty = b0.l_2.a
            if (queryChanged || rememberedChange === empty) {
                // The change callback A3.y0_2 gets the query state, the expanded state and tag 21.
                // It is rebuilt only when the query state reports a change.
                rememberedChange = A3.y0_2(queryState, expandedState, 21)
                impl.n0(rememberedChange)
            }
            val onQueryChange = rememberedChange as Function1<*, *>
            impl.q(false)
            // The label content comes from title through app.materials.ui.U with tag 20. The
            // trailing content comes from onAction's state through y4.j_2 with tag 13. The three
            // trailing ints are the flag values for this call.
            a4_2.b(
                query, onQueryChange, fieldModifier, false, false, null,
                j0.i_2.c(-918386022, app.materials.ui.U(title as String?, 20), impl), null, null,
                j0.i_2.c(-168082185, y4.j_2(expandedState, 13), impl), null, null, false, null, null, null, true,
                0, 0, null, null, null, impl, 806879232, 12582912, 8256952,
            )
            // The query is read again after the field, so the filter below sees the current value.
            val currentQuery = queryState.value as String
            impl.c0(-2042042407)
            val optionsChanged = impl.g(options)
            // Either a new query string or a new options list rebuilds the filtered list.
            // Otherwise the stored list is reused without scanning the options again.
            val filterChanged = impl.g(currentQuery) or optionsChanged
            var rememberedOptions = impl.Q()
            if (filterChanged || rememberedOptions === empty) {
                // The query is passed through W7.r_2.k0 and lowercased with Locale.ROOT. With that
                // locale the result does not depend on the device language.
                val needle = W7.r_2.k0(queryState.value as String).toString().lowercase(Locale.ROOT)
                // When W7.r_2.I returns true for the needle, no filtering happens and the full
                // options list is stored as it is.
                if (!W7.r_2.I(needle)) {
                    val matches = ArrayList<Any?>()
                    for (option in options) {
                        // Each option must be a String, or the cast fails. Only the lowered copy
                        // is compared, and the match list keeps the original text. So "Oak" is
                        // shown as "Oak" even though "oak" was tested.
                        val lowered = (option as String).lowercase(Locale.ROOT)
                        if (W7.r_2.u(lowered, needle, false)) {
                            matches.add(option)
                        }
                    }
                    options = matches
                }
                // The stored value is either the incoming options list itself or a new ArrayList
                // of matches. An empty match list is stored as well, which leaves the dropdown
                // with no entries.
                impl.n0(options)
                rememberedOptions = options
            }
            val filtered = rememberedOptions as List<*>
            impl.q(false)
            val expanded = expandedState.value as Boolean
            impl.c0(-2042034257)
            var rememberedDismiss = impl.Q()
            // The dismiss callback app.approval.O_2 with tag 4 is built once and never rebuilt,
            // because there is no input check.
            if (rememberedDismiss === empty) {
                rememberedDismiss = app.approval.O_2(expandedState, 4)
                impl.n0(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as Function0<*>
            impl.q(false)
            // The dropdown content is built from the filtered list, scope as the selection key,
            // item as the pick callback, and both states. The last flag ORs 6 with bits taken from
            // the mask: a mask of 4 gives 32 and so 38, and a mask of 2 gives 16 and so 22.
            boxScope.a(
                expanded, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f,
                j0.i_2.c(
                    2061240126,
                    A3.O_2(filtered, scope as String?, item as Function1<*, *>, stateHolder, expandedState),
                    impl,
                ),
                impl, 48, 6 or ((flags shl 3) and 0x70),
            )
        }
        return Unit
    }

    /**
     * Every arm returns Unit. A skipped pass returns early from inside its arm.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These two values serve the inline arms only. The helper methods read their own modifier
        // and marker.
        val modifier = p0.o_2.a
        val empty = b0.l_2.a
        return when (branch) {
            // Branch 0, a set of action buttons chosen by the route held in title. A navigate icon
            // appears unless the route is excluded by W7.y_2.q with "feedback". A schedule button
            // appears on "schedule" when the back-stack test passes. On "customers" there is a
            // single action, and on any other route there is a menu button with an optional
            // dropdown.
            0 -> {
                val composer = composerArg as b0.m_2
                val flags = (changedArg as Number).toInt()
                val menuRoute = scope as String?
                val navController = context as Y1.z_2
                val currentRoute = title as String?
                if ((flags and 0x11) == 16) {
                    val skipImpl = composer as b0.r_2
                    if (skipImpl.F()) {
                        skipImpl.W()
                        return Unit
                    }
                }
                val impl = composer as b0.r_2
                impl.c0(-1434011256)
                // A null route always shows the icon. Otherwise the icon is shown only when
                // W7.y_2.q returns false for the route, "feedback" and false.
                if (currentRoute == null || !W7.y_2.q(currentRoute, "feedback", false)) {
                    val icon = H3.b_2.b.e()
                    impl.c0(-1434001671)
                    val navChanged = impl.i(navController) or impl.g(currentRoute)
                    var rememberedNavigate = impl.Q()
                    if (navChanged || rememberedNavigate === empty) {
                        // NavigateAction is built with mode 0 from the controller and the route in
                        // title. It is rebuilt when either reports a change.
                        rememberedNavigate = NavigateAction(navController, currentRoute, 0)
                        impl.n0(rememberedNavigate)
                    }
                    val navigate = rememberedNavigate as Function0<*>
                    impl.q(false)
                    q4.k(
                        navigate, null, false, null, null,
                        j0.i_2.c(1815372634, ActionIconContent(icon, 0), impl), impl, 1572864, 62,
                    )
                }
                impl.q(false)
                impl.c0(-1433983150)
                impl.c0(-1433983446)
                val showScheduleAction: Boolean
                // dependency is cast to v4.a_2 only on "schedule". On every other route it is
                // never cast and showScheduleAction is simply false.
                if (currentRoute == "schedule") {
                    val backStack = dependency as v4.a_2
                    impl.c0(-1433982051)
                    var rememberedPredicate = impl.Q()
                    if (rememberedPredicate === empty) {
                        // The predicate A3.z_2(5) is built once and passed to backStack.a. The
                        // button is shown only when that call returns true.
                        rememberedPredicate = A3.z_2(5)
                        impl.n0(rememberedPredicate)
                    }
                    val predicate = rememberedPredicate as Function1<*, *>
                    impl.q(false)
                    showScheduleAction = backStack.a(predicate)
                } else {
                    showScheduleAction = false
                }
                impl.q(false)
                if (showScheduleAction) {
                    impl.c0(-1433979454)
                    val scheduleChanged = impl.i(navController) or impl.g(menuRoute)
                    var rememberedSchedule = impl.Q()
                    if (scheduleChanged || rememberedSchedule === empty) {
                        // This NavigateAction uses mode 1 and the route in scope, not the current
                        // route in title. It is rebuilt when the controller or scope reports a
                        // change.
                        rememberedSchedule = NavigateAction(navController, menuRoute, 1)
                        impl.n0(rememberedSchedule)
                    }
                    val scheduleAction = rememberedSchedule as Function0<*>
                    impl.q(false)
                    q4.k(
                        scheduleAction, null, false, null, null, ScreenContentSingletons.scheduleActionContent, impl,
                        1572864, 62,
                    )
                }
                impl.q(false)
                // On "customers", one button runs the callback A3.E_2(stateHolder, 7), and item
                // and onAction are never cast. Any other route takes the box path, which casts
                // item to MenuItemsHolder.
                if (currentRoute == "customers") {
                    impl.c0(-1503256081)
                    impl.c0(-1433958140)
                    val customersChanged = impl.g(stateHolder)
                    var rememberedCustomers = impl.Q()
                    if (customersChanged || rememberedCustomers === empty) {
                        rememberedCustomers = A3.E_2(stateHolder, 7)
                        impl.n0(rememberedCustomers)
                    }
                    val customersAction = rememberedCustomers as Function0<*>
                    impl.q(false)
                    q4.k(
                        customersAction, null, false, null, null, ScreenContentSingletons.customersActionContent,
                        impl, 1572864, 62,
                    )
                    impl.q(false)
                } else {
                    impl.c0(-1502772574)
                    val menuHolder = item as MenuItemsHolder
                    val menuExpanded = onAction as b0.Y_2
                    val boxPolicy = z.q_2.d(p0.c_2.e, false)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = p0.a_2.c(impl, modifier)
                    val nodeFactory = P0.f_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, impl, boxPolicy)
                    b0.s_2.z(P0.f_2.e, impl, localMap)
                    b0.s_2.p(impl, keyHash, P0.f_2.g)
                    b0.s_2.v(impl, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, impl, materialized)
                    impl.c0(2042304861)
                    var rememberedOpen = impl.Q()
                    if (rememberedOpen === empty) {
                        // The open callback, tag 8, and the dismiss callback, tag 9, both wrap
                        // onAction's state. Each is built once without an input check.
                        rememberedOpen = A3.E_2(menuExpanded, 8)
                        impl.n0(rememberedOpen)
                    }
                    val openMenu = rememberedOpen as Function0<*>
                    impl.q(false)
                    q4.k(openMenu, null, false, null, null, ScreenContentSingletons.menuActionContent, impl, 1572870, 62)
                    // The list is read from the holder's state on every pass, so a new list
                    // decides at once whether the dropdown is emitted.
                    val menuItems = menuHolder.items.value as List<*>
                    impl.c0(2042314463)
                    // The menu button is always emitted on this path, but the dropdown appears
                    // only when the list is non-empty. The c0 group opened just above is still
                    // closed on the empty path.
                    if (!menuItems.isEmpty()) {
                        val expanded = menuExpanded.value as Boolean
                        impl.c0(2042319774)
                        var rememberedDismiss = impl.Q()
                        if (rememberedDismiss === empty) {
                            rememberedDismiss = A3.E_2(menuExpanded, 9)
                            impl.n0(rememberedDismiss)
                        }
                        val dismissMenu = rememberedDismiss as Function0<*>
                        impl.q(false)
                        Y.s_2.a(
                            expanded, dismissMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            j0.i_2.c(844498065, MenuItemsContent(menuItems, menuExpanded, 0), impl), impl, 48,
                        )
                    }
                    // Closes the menu group, the box node and the outer group.
                    Y.w_2.x(impl, false, true, false)
                }
                Unit
            }
            // Branch 1, one category row. It shows a 12-unit colour dot, a column with the name,
            // an optional chip and optional "Billable" and "Inactive" labels, then an edit button
            // and, for non-system categories only, a delete button.
            1 -> {
                val composer = composerArg as b0.m_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipImpl = composer as b0.r_2
                    if (skipImpl.F()) {
                        skipImpl.W()
                        return Unit
                    }
                }
                val cardModifier = z.e_2.B(modifier, 16f)
                val centerVertically = p0.c_2.q
                val category = scope as TimeClockCategoryEntity
                val coroutineScope = context as CoroutineScope
                val repository = dependency as k3_2
                val ownerId = title as String?
                val editState = onAction as b0.Y_2
                val snackbarHost = item as s5_2
                val startArrangement = z.k_2.a
                // The row and the name row both use the z.k_2.a arrangement with p0.c_2.q
                // alignment. The flags row instead uses 8-unit spacing with p0.c_2.p.
                val rowPolicy = z.A0_2.a(startArrangement, centerVertically, composer, 48)
                val impl = composer as b0.r_2
                val keyHash = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = p0.a_2.c(composer, cardModifier)
                val nodeFactory = P0.f_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = P0.f_2.f
                b0.s_2.z(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = P0.f_2.e
                b0.s_2.z(setLocalMap, composer, localMap)
                val setKeyHash = P0.f_2.g
                b0.s_2.p(composer, keyHash, setKeyHash)
                val setDensityHook = P0.f_2.h
                b0.s_2.v(composer, setDensityHook)
                val setModifier = P0.f_2.d
                b0.s_2.z(setModifier, composer, materialized)
                // The same 12 sets the dot's size and the width of the spacer after it.
                val dotSize = 12f
                val dotModifier = z.H0_2.n(modifier, dotSize)
                impl.c0(2111049027)
                val dotColor: Long
                // A non-null category colour is converted through w0.A_2.c. A null colour falls
                // back to field A of the theme colours.
                if (category.color != null) {
                    dotColor = w0.A_2.c(category.color)
                } else {
                    val colorsLocal = Y.A0_2.a
                    dotColor = ((composer as b0.r_2).k(colorsLocal) as Y.z0_2).A
                }
                impl.q(false)
                z.q_2.a(t.n_2.f(dotModifier, dotColor, H.e_2.a), composer, 0)
                z.e_2.h(composer, z.H0_2.r(modifier, dotSize))
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = z.k0_2(1.0f, true)
                val columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                val columnKeyHash = impl.T.hashCode()
                val columnLocalMap = impl.m()
                val columnMaterialized = p0.a_2.c(composer, weight)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
                b0.s_2.z(setLocalMap, composer, columnLocalMap)
                f3.e0_2.s(columnKeyHash, composer, setKeyHash, composer, setDensityHook)
                b0.s_2.z(setModifier, composer, columnMaterialized)
                val nameRowPolicy = z.A0_2.a(startArrangement, centerVertically, composer, 48)
                val nameRowKeyHash = impl.T.hashCode()
                val nameRowLocalMap = impl.m()
                val nameRowMaterialized = p0.a_2.c(composer, modifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                b0.s_2.z(setMeasurePolicy, composer, nameRowPolicy)
                b0.s_2.z(setLocalMap, composer, nameRowLocalMap)
                f3.e0_2.s(nameRowKeyHash, composer, setKeyHash, composer, setDensityHook)
                b0.s_2.z(setModifier, composer, nameRowMaterialized)
                val name = category.name
                val typographyLocal = N6_2.a
                val themeImpl = composer as b0.r_2
                val nameStyle = (themeImpl.k(typographyLocal) as M6_2).i
                d6_2.b(
                    name, null, 0L, 0L, null, e1.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, composer,
                    1572864, 0, 131006,
                )
                impl.c0(-8416502)
                // The int flags are read as zero or non-zero. With isSystem set to 1, an 8-unit
                // spacer and the E4.c0_2.c chip follow the name, and the delete button further
                // down is left out.
                if (category.isSystem != 0) {
                    z.e_2.h(composer, z.H0_2.r(modifier, 8f))
                    impl.c0(-8410859)
                    var rememberedChip = impl.Q()
                    if (rememberedChip === empty) {
                        rememberedChip = E4.o_2.e
                        impl.n0(rememberedChip)
                    }
                    val chipAction = rememberedChip as Function0<*>
                    impl.q(false)
                    Y.q0_2.b(chipAction, E4.c0_2.c, null, false, null, null, null, null, null, composer, 54, 2044)
                }
                impl.q(false)
                impl.q(true)
                val flagsRowPolicy = z.A0_2.a(z.k_2.h(8f), p0.c_2.p, composer, 6)
                val flagsRowKeyHash = impl.T.hashCode()
                val flagsRowLocalMap = impl.m()
                val flagsRowMaterialized = p0.a_2.c(composer, modifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                b0.s_2.z(setMeasurePolicy, composer, flagsRowPolicy)
                b0.s_2.z(setLocalMap, composer, flagsRowLocalMap)
                f3.e0_2.s(flagsRowKeyHash, composer, setKeyHash, composer, setDensityHook)
                b0.s_2.z(setModifier, composer, flagsRowMaterialized)
                impl.c0(-8399911)
                // A non-zero billable flag adds "Billable" in colour field a. An isActive of 0
                // adds "Inactive" in colour field w. A category can show both labels, one of them,
                // or neither.
                if (category.billable != 0) {
                    val labelStyle = (themeImpl.k(typographyLocal) as M6_2).l
                    d6_2.b(
                        "Billable", null, (themeImpl.k(Y.A0_2.a) as Y.z0_2).a, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131066,
                    )
                }
                impl.q(false)
                impl.c0(-8392521)
                if (category.isActive == 0) {
                    val labelStyle = (themeImpl.k(typographyLocal) as M6_2).l
                    d6_2.b(
                        "Inactive", null, (themeImpl.k(Y.A0_2.a) as Y.z0_2).w, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131066,
                    )
                }
                impl.q(false)
                impl.q(true)
                impl.q(true)
                impl.c0(2111105761)
                // The edit callback E4.p_2 with tag 0 takes the category, onAction's state and
                // stateHolder. It is rebuilt when the category or stateHolder report a change.
                val editChanged = impl.g(category) or impl.g(stateHolder)
                var rememberedEdit = impl.Q()
                if (editChanged || rememberedEdit === empty) {
                    rememberedEdit = E4.p_2(category, editState, stateHolder, 0)
                    impl.n0(rememberedEdit)
                }
                val editAction = rememberedEdit as Function0<*>
                impl.q(false)
                q4.k(editAction, null, false, null, null, E4.c0_2.d, composer, 1572864, 62)
                impl.c0(2111113449)
                if (category.isSystem == 0) {
                    impl.c0(2111115555)
                    // The delete callback is rebuilt when the scope, the repository, the owner or
                    // the category report a change. The snackbar host is captured but not checked.
                    val deleteChanged = impl.i(coroutineScope) or impl.i(repository) or impl.g(ownerId) or
                        impl.g(category)
                    var rememberedDelete = impl.Q()
                    if (deleteChanged || rememberedDelete === empty) {
                        rememberedDelete = A3.Q_2(coroutineScope, repository, ownerId, category, snackbarHost)
                        impl.n0(rememberedDelete)
                    }
                    val deleteAction = rememberedDelete as Function0<*>
                    impl.q(false)
                    q4.k(deleteAction, null, false, null, null, E4.c0_2.e, composer, 1572864, 62)
                }
                impl.q(false)
                impl.q(true)
                Unit
            }
            // Branch 2, a list filling the padded area, with 16 units of content padding on each
            // side and 8-unit spacing. Its item content is a ScreenContentCallbacks built from the
            // category state in scope and the other fields.
            2 -> {
                val ownerId = title as String?
                val repository = dependency as k3_2
                val padding = receiver as z.r0_2
                val composer = composerArg as b0.m_2
                val flags = (changedArg as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if ((composer as b0.r_2).g(padding)) 4 else 2) else flags) and 0x13) == 18) {
                    val skipImpl = composer as b0.r_2
                    if (skipImpl.F()) {
                        skipImpl.W()
                        return Unit
                    }
                }
                val listModifier = z.e_2.A(z.H0_2.c, padding)
                val inset = 16f
                val contentPadding = z.v0_2(inset, inset, inset, inset)
                val spacing = z.k_2.h(8f)
                val impl = composer as b0.r_2
                impl.c0(677892165)
                // These checks run before the named locals are set up and still cast the fields
                // directly, in the order g(scope), g(stateHolder), i(context), i(repository),
                // g(ownerId). The edit state and snackbar host are passed in but do not trigger a
                // rebuild.
                val contentChanged = impl.g(scope as b0.S0) or impl.g(stateHolder) or
                    impl.i(context as CoroutineScope) or impl.i(repository) or impl.g(ownerId)
                val categoriesState = scope as b0.S0
                val coroutineScope = context as CoroutineScope
                val editState = onAction as b0.Y_2
                val snackbarHost = item as s5_2
                var rememberedContent = impl.Q()
                if (contentChanged || rememberedContent === empty) {
                    val content = ScreenContentCallbacks(
                        categoriesState, stateHolder, coroutineScope, repository, ownerId, editState, snackbarHost,
                    )
                    impl.n0(content)
                    rememberedContent = content
                }
                val listContent = rememberedContent as Function1<*, *>
                impl.q(false)
                // The list gets the modifier, padding, spacing and content, together with the flag
                // values 24960 and 490.
                n5.m_2.a(listModifier, null, contentPadding, spacing, null, null, false, null, listContent, impl, 24960, 490)
                Unit
            }
            // Branch 3, one item per entry in title's list, each with content from Q3.x_2 and a
            // select callback from F4.u_2. An empty list emits nothing, and an entry that is not a
            // MaterialEntity fails the cast.
            3 -> {
                val composer = composerArg as b0.m_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipImpl = composer as b0.r_2
                    if (skipImpl.F()) {
                        skipImpl.W()
                        return Unit
                    }
                }
                val materials = title as List<*>
                val actionState = onAction as b0.Y_2
                val scopeState = scope as b0.Y_2
                val contextState = context as b0.Y_2
                val dependencyState = dependency as b0.Y_2
                val itemState = item as b0.Y_2
                for (element in materials) {
                    val material = element as MaterialEntity
                    val label = j0.i_2.c(418401805, Q3.x_2(material, 1), composer)
                    val impl = composer as b0.r_2
                    impl.c0(-1506584879)
                    val materialChanged = impl.g(material)
                    val selectionState = stateHolder
                    // The rebuild check covers the material, stateHolder, onAction, scope and
                    // context. The states in dependency and item are passed to F4.u_2 but are not
                    // checked.
                    val selectChanged = materialChanged or impl.g(selectionState) or impl.g(actionState) or
                        impl.g(scopeState) or impl.g(contextState)
                    var rememberedSelect = impl.Q()
                    if (selectChanged || rememberedSelect === empty) {
                        rememberedSelect = F4.u_2(
                            material, dependencyState, selectionState, actionState, scopeState, contextState, itemState,
                        )
                        impl.n0(rememberedSelect)
                    }
                    val selectAction = rememberedSelect as Function0<*>
                    impl.q(false)
                    // Each entry goes to Y.s_2.b with its label and callback, using the flag
                    // values 6 and 508.
                    Y.s_2.b(label, selectAction, null, null, null, false, null, null, impl, 6, 508)
                }
                Unit
            }
            // Branch 4, a material line's name field anchored in the box scope, with a dropdown
            // listing the materials in scope and using the map in context. The dropdown opens and
            // closes through stateHolder.
            4 -> {
                val boxScope = receiver as e2_2
                val composer = composerArg as b0.m_2
                var flags = (changedArg as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or
                        if (if ((flags and 8) == 0) (composer as b0.r_2).g(boxScope) else (composer as b0.r_2).i(boxScope)) 4 else 2
                }
                if ((flags and 0x13) == 18) {
                    val skipImpl = composer as b0.r_2
                    if (skipImpl.F()) {
                        skipImpl.W()
                        return Unit
                    }
                }
                val line = title as RalvaTraMaterialLineEntity?
                val name = line?.name ?: ""
                val fieldModifier = boxScope.b(z.H0_2.d(modifier, 1.0f))
                val impl = composer as b0.r_2
                impl.c0(-531655242)
                var rememberedChange = impl.Q()
                if (rememberedChange === empty) {
                    // The change callback R3.q_2(27) is built once and never rebuilt. The field
                    // passes true in its fifth position.
                    rememberedChange = R3.q_2(27)
                    impl.n0(rememberedChange)
                }
                val onValueChange = rememberedChange as Function1<*, *>
                impl.q(false)
                val expandedState = stateHolder
                a4_2.b(
                    name, onValueChange, fieldModifier, false, true, null, X3.l_2.d, null, null,
                    j0.i_2.c(1819128068, Q3.I_2(expandedState, 8), impl), null, null, false, null, null, null,
                    false, 0, 0, null, null, null, impl, 806903856, 0, 8388008,
                )
                val expanded = expandedState.value as Boolean
                impl.c0(-531638908)
                var rememberedDismiss = impl.Q()
                if (rememberedDismiss === empty) {
                    // The dismiss callback R3.I_2 with tag 28 wraps stateHolder and is built once.
                    // The expanded flag comes from the same state.
                    rememberedDismiss = R3.I_2(expandedState, 28)
                    impl.n0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<*>
                impl.q(false)
                // The dropdown content B4.r_2 with tag 2 takes the material list, the map, the
                // three states in onAction, dependency and item, and the expanded state. The last
                // flag is derived from the mask the same way as in branch 12.
                boxScope.a(
                    expanded, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f,
                    j0.i_2.c(
                        70351325,
                        B4.r_2(
                            scope as List<*>, context as Map<*, *>, onAction as b0.Y_2, dependency as b0.Y_2,
                            item as b0.Y_2, expandedState, 2,
                        ),
                        impl,
                    ),
                    impl, 48, 6 or ((flags shl 3) and 0x70),
                )
                Unit
            }
            // Branch 5, a list with 12 units of horizontal and 8 of vertical padding and 12-unit
            // spacing. Its item content is a ScreenContentCallbacks built from stateHolder, the
            // NumberFormat in title and the states in the other fields.
            5 -> {
                val padding = receiver as z.r0_2
                val composer = composerArg as b0.m_2
                val flags = (changedArg as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if ((composer as b0.r_2).g(padding)) 4 else 2) else flags) and 0x13) == 18) {
                    val skipImpl = composer as b0.r_2
                    if (skipImpl.F()) {
                        skipImpl.W()
                        return Unit
                    }
                }
                val fillModifier = z.e_2.A(z.H0_2.c, padding)
                val gap = 12f
                val listModifier = z.e_2.C(fillModifier, gap, 8f)
                val spacing = z.k_2.h(gap)
                val contentPadding = z.e_2.g(0.0f, 0.0f, 0.0f, 16f, 7)
                val impl = composer as b0.r_2
                impl.c0(2045444536)
                // Only the NumberFormat is checked. A change in any of the six states alone keeps
                // the content that was stored before.
                val formatChanged = impl.i(title as NumberFormat)
                val format = title as NumberFormat
                val actionState = onAction as b0.Y_2
                val scopeState = scope as b0.Y_2
                val contextState = context as b0.Y_2
                val dependencyState = dependency as b0.Y_2
                val itemState = item as b0.Y_2
                var rememberedContent = impl.Q()
                if (formatChanged || rememberedContent === empty) {
                    rememberedContent = ScreenContentCallbacks(
                        stateHolder, format, actionState, scopeState, contextState, dependencyState, itemState,
                    )
                    impl.n0(rememberedContent)
                }
                val listContent = rememberedContent as Function1<*, *>
                impl.q(false)
                n5.m_2.a(listModifier, null, contentPadding, spacing, null, null, false, null, listContent, impl, 24960, 490)
                Unit
            }
            // Branch 6, a single full-width q4.b button whose callback F4.u_2 receives the job
            // model, stateHolder, onAction, the owner, the job id, the scope and the database.
            6 -> {
                val jobId = scope as String?
                val ownerId = title as String?
                val composer = composerArg as b0.m_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipImpl = composer as b0.r_2
                    if (skipImpl.F()) {
                        skipImpl.W()
                        return Unit
                    }
                }
                val impl = composer as b0.r_2
                impl.c0(2115855977)
                // The check order is i(context), g(ownerId), g(jobId), i(dependency). stateHolder,
                // onAction and the database in item are not checked.
                val closeChanged = impl.i(context as CoroutineScope) or impl.g(ownerId) or impl.g(jobId) or
                    impl.i(dependency as L3.s_2)
                val coroutineScope = context as CoroutineScope
                val database = item as AppDatabase
                val jobModel = dependency as L3.s_2
                val confirmState = onAction as b0.Y_2
                var rememberedClose = impl.Q()
                if (closeChanged || rememberedClose === empty) {
                    val action = F4.u_2(jobModel, stateHolder, confirmState, ownerId, jobId, coroutineScope, database)
                    impl.n0(action)
                    rememberedClose = action
                }
                val closeAction = rememberedClose as Function0<*>
                impl.q(false)
                // The modifier is full width and passes the string "guide.job.closeJob" through
                // G6.a_2.d. The b4.z_2.e content is fixed.
                q4.b(
                    closeAction, G6.a_2.d(z.H0_2.d(modifier, 1.0f), "guide.job.closeJob"), false, null, null, null,
                    null, null, b4.z_2.e, impl, 805306368, 508,
                )
                Unit
            }
            7 -> buildTimeEntryItem(receiver, composerArg, changedArg)
            8 -> renderDateSection(receiver, composerArg, changedArg)
            // Branch 9, one Y.q0_2.e item per skill in context's state. Its selected flag comes
            // from the id set in dependency, and its callback c4.v_2 captures the member, the
            // scope, the flag, the repository, the owner, the skill and stateHolder.
            9 -> {
                val composer = composerArg as b0.m_2
                val flags = (changedArg as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipImpl = composer as b0.r_2
                    if (skipImpl.F()) {
                        skipImpl.W()
                        return Unit
                    }
                }
                // The skill list is read from the state on every pass. The id set is the one
                // passed to the constructor, so new selections need a new ScreenContent2.
                val skills = (context as b0.S0).value as List<*>
                val selectedIds = dependency as Set<Any?>
                val memberId = title as String?
                val coroutineScope = onAction as CoroutineScope
                val repository = item as A2_2
                val ownerId = scope as String?
                for (element in skills) {
                    val skill = element as SkillEntity
                    // A skill whose id is in the set gets true, and any other skill gets false.
                    // h(selected) below rebuilds the callback when that flag changes.
                    val selected = selectedIds.contains(skill.id)
                    val impl = composer as b0.r_2
                    impl.c0(202690322)
                    val baseChanged = impl.g(memberId) or impl.i(coroutineScope) or impl.h(selected)
                    val skillsState = stateHolder
                    val toggleChanged = baseChanged or impl.g(skillsState) or impl.g(skill) or impl.i(repository) or
                        impl.g(ownerId)
                    var rememberedToggle = impl.Q()
                    if (toggleChanged || rememberedToggle === empty) {
                        rememberedToggle = c4.v_2(memberId, coroutineScope, selected, repository, ownerId, skill, skillsState)
                        impl.n0(rememberedToggle)
                    }
                    val toggleAction = rememberedToggle as Function0<*>
                    impl.q(false)
                    // The fifth argument is true only when memberId is non-null, so a null member
                    // passes false for every skill.
                    Y.q0_2.e(
                        selected, toggleAction, j0.i_2.c(-1299706406, app.schedule.ui.I_2(skill, 1), impl), null, memberId != null,
                        null, null, null, null, null, impl, 384, 4072,
                    )
                }
                Unit
            }
            10 -> renderEstimateCard(receiver, composerArg, changedArg)
            11 -> renderLineItemSection(receiver, composerArg, changedArg)
            12 -> renderFilterDropdown(receiver, composerArg, changedArg)
            else -> {
                val padding = receiver as z.r0_2
                val composer = composerArg as b0.m_2
                val flags = (changedArg as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if ((composer as b0.r_2).g(padding)) 4 else 2) else flags) and 0x13) == 18) {
                    val skipImpl = composer as b0.r_2
                    if (skipImpl.F()) {
                        skipImpl.W()
                        return Unit
                    }
                }
                // The padding is applied twice, first through z.e_2.A and then through z.e_2.p.
                // The inset modifier built from z.d_2.e and flag 15 is added next, and the fill
                // modifier last.
                val insetModifier = z.e_2.p(z.e_2.A(modifier, padding), padding)
                val safeInsets = z.d_2.e(composer).l
                val screenModifier = z.e_2.M(insetModifier, z.m0_2(safeInsets, 15)).e(z.H0_2.c)
                val header = title as String?
                val entries = context as ArrayList<*>
                val footnote = scope as String?
                val addLabel = dependency as String?
                val kindName = item as String?
                val editorState = onAction as b0.Y_2
                val columnPolicy = z.v_2.a(z.k_2.c, p0.c_2.s, composer, 0)
                val impl = composer as b0.r_2
                val keyHash = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = p0.a_2.c(composer, screenModifier)
                val nodeFactory = P0.f_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = P0.f_2.f
                b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = P0.f_2.e
                b0.s_2.z(setLocalMap, composer, localMap)
                val setKeyHash = P0.f_2.g
                b0.s_2.p(composer, keyHash, setKeyHash)
                val setDensityHook = P0.f_2.h
                b0.s_2.v(composer, setDensityHook)
                val setModifier = P0.f_2.d
                b0.s_2.z(setModifier, composer, materialized)
                val typographyLocal = N6_2.a
                val themeImpl = composer as b0.r_2
                val bodyStyle = (themeImpl.k(typographyLocal) as M6_2).k
                val colorsLocal = Y.A0_2.a
                val mutedColor = (themeImpl.k(colorsLocal) as Y.z0_2).s
                val horizontal = 16f
                val vertical = 12f
                d6_2.b(
                    header, z.e_2.E(modifier, horizontal, vertical, horizontal, vertical), mutedColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064,
                )
                impl.c0(-1253761172)
                // The add callback app.approval.O_2 with tag 11 wraps stateHolder and is rebuilt
                // when that state reports a change.
                val addChanged = impl.g(stateHolder)
                var rememberedAdd = impl.Q()
                if (addChanged || rememberedAdd === empty) {
                    rememberedAdd = app.approval.O_2(stateHolder, 11)
                    impl.n0(rememberedAdd)
                }
                val addAction = rememberedAdd as Function0<*>
                impl.q(false)
                // The button is full width after 16 units of horizontal padding. Its label comes
                // from the string in dependency through A3.P_2 with tag 20.
                q4.i(
                    addAction, z.H0_2.d(z.e_2.D(modifier, horizontal, 0.0f, 2), 1.0f), false, null, null, null, null,
                    j0.i_2.c(567650708, A3.P_2(addLabel, 20), composer), composer, 805306416, 508,
                )
                z.e_2.h(composer, z.e_2.F(modifier, 0.0f, 8f, 0.0f, 0.0f, 13))
                // An empty list shows a padded box with centered text. A non-empty list shows the
                // lazy list. Each side uses its own c0 key.
                if (entries.isEmpty()) {
                    impl.c0(-211478893)
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    val emptyModifier = z.e_2.B(z.H0_2.d(z.k0_2(1.0f, true), 1.0f), 32f)
                    val boxPolicy = z.q_2.d(p0.c_2.k, false)
                    val boxKeyHash = impl.T.hashCode()
                    val boxLocalMap = impl.m()
                    val boxMaterialized = p0.a_2.c(composer, emptyModifier)
                    impl.g0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.q0()
                    }
                    b0.s_2.z(setMeasurePolicy, composer, boxPolicy)
                    b0.s_2.z(setLocalMap, composer, boxLocalMap)
                    f3.e0_2.s(boxKeyHash, composer, setKeyHash, composer, setDensityHook)
                    b0.s_2.z(setModifier, composer, boxMaterialized)
                    // The string is built with a template, so kindName "tag" gives "No custom tags
                    // yet." and a null kindName gives "No custom nulls yet.".
                    val emptyText = "No custom ${kindName}s yet.\nAdd one to reuse it everywhere."
                    val emptyStyle = (themeImpl.k(typographyLocal) as M6_2).k
                    d6_2.b(
                        emptyText, null, (themeImpl.k(colorsLocal) as Y.z0_2).s, 0L, null, null, null, 0L, null,
                        l1.k_2(3), 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 130042,
                    )
                    impl.q(true)
                    impl.q(false)
                } else {
                    impl.c0(-210833318)
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = z.k0_2(1.0f, true)
                    impl.c0(-1253725187)
                    // Only the list object is checked, so the callback E.v_2 keeps the editor
                    // state it captured when the list was first seen.
                    val entriesChanged = impl.i(entries)
                    var rememberedContent = impl.Q()
                    if (entriesChanged || rememberedContent === empty) {
                        rememberedContent = E.v_2(entries, editorState)
                        impl.n0(rememberedContent)
                    }
                    val listContent = rememberedContent as Function1<*, *>
                    impl.q(false)
                    n5.m_2.a(weight, null, null, null, null, null, false, null, listContent, composer, 0, 510)
                    impl.q(false)
                }
                impl.c0(-1253690196)
                // The footnote is emitted with 16 units of padding and colour field s only when
                // scope holds a non-null string. The c0 group around it is opened and closed
                // either way.
                if (footnote != null) {
                    val noteStyle = (themeImpl.k(typographyLocal) as M6_2).l
                    val noteColor = (themeImpl.k(colorsLocal) as Y.z0_2).s
                    d6_2.b(
                        footnote, z.e_2.B(modifier, horizontal), noteColor, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, noteStyle, composer, 48, 0, 131064,
                    )
                }
                impl.q(false)
                impl.q(true)
                Unit
            }
        }
    }

    /**
     * Sets up branch 6. confirmState goes into stateHolder and dialogState into onAction, so the
     * body passes them to F4.u_2 in that order: stateHolder second, onAction third.
     */
    constructor(
        jobModel: L3.s_2,
        confirmState: b0.Y_2,
        dialogState: b0.Y_2,
        ownerId: String?,
        jobId: String?,
        coroutineScope: CoroutineScope,
        database: AppDatabase,
    ) {
        branch = 6
        context = coroutineScope
        title = ownerId
        scope = jobId
        dependency = jobModel
        item = database
        stateHolder = confirmState
        onAction = dialogState
    }

    /**
     * Sets up branch 11. toggleState goes into stateHolder and dialogState into onAction. These
     * two states are the inputs to the first callback.
     */
    constructor(
        toggleState: b0.Y_2,
        dialogState: b0.Y_2,
        coroutineScope: CoroutineScope,
        rooms: ArrayList<*>,
        roomDao: RoomDao,
        model: K3.W,
        ownerId: String?,
    ) {
        branch = 11
        stateHolder = toggleState
        onAction = dialogState
        scope = coroutineScope
        context = rooms
        dependency = roomDao
        item = model
        title = ownerId
    }

    /**
     * Sets up branch 7. The start state goes into stateHolder, the menu state into onAction, the
     * active-entry state into dependency and the picker state into item. buildTimeEntryItem reads
     * each of them from that field.
     */
    constructor(
        startState: b0.Y_2,
        coroutineScope: CoroutineScope,
        appContext: Context,
        route: String?,
        menuState: b0.Y_2,
        activeEntryState: b0.Y_2,
        pickerState: b0.Y_2,
    ) {
        branch = 7
        stateHolder = startState
        scope = coroutineScope
        context = appContext
        title = route
        onAction = menuState
        dependency = activeEntryState
        item = pickerState
    }

    /**
     * Sets up branch 9. The skill list state goes into context, the id set into dependency, the
     * member into title, the scope into onAction, the repository into item and the owner into
     * scope.
     */
    constructor(
        skillsList: b0.S0,
        selectedIds: Set<*>,
        memberId: String?,
        coroutineScope: CoroutineScope,
        skillsState: b0.Y_2,
        repository: A2_2,
        ownerId: String?,
    ) {
        branch = 9
        context = skillsList
        dependency = selectedIds
        title = memberId
        onAction = coroutineScope
        stateHolder = skillsState
        item = repository
        scope = ownerId
    }

    /**
     * Used for branches 3 and 5. Branch 3 casts title to a List of materials, and branch 5 casts
     * it to a NumberFormat. All other fields must hold b0.Y_2 states, because both arms cast them
     * that way.
     */
    constructor(
        value: Any?,
        firstState: b0.Y_2,
        actionState: b0.Y_2,
        scopeState: b0.Y_2,
        contextState: b0.Y_2,
        dependencyState: b0.Y_2,
        itemState: b0.Y_2,
        branch: Int,
    ) {
        this.branch = branch
        title = value
        stateHolder = firstState
        onAction = actionState
        scope = scopeState
        context = contextState
        dependency = dependencyState
        item = itemState
    }

    /**
     * Used for branches 1 and 2. Branch 1 casts scope to TimeClockCategoryEntity, and branch 2
     * casts it to b0.S0. The remaining fields must hold a scope, a k3_2 repository, an owner, an
     * edit state and an s5_2 host.
     */
    constructor(
        value: Any?,
        firstState: b0.Y_2,
        coroutineScope: CoroutineScope,
        repository: k3_2,
        ownerId: String?,
        editState: b0.Y_2,
        snackbarHost: s5_2,
        branch: Int,
    ) {
        this.branch = branch
        scope = value
        stateHolder = firstState
        context = coroutineScope
        dependency = repository
        title = ownerId
        onAction = editState
        item = snackbarHost
    }

    /**
     * Sets up branch 0. The body compares title with "schedule" and "customers" as the current
     * route. scope is only the target of the schedule button. dependency is used for the
     * back-stack test, stateHolder for the customers action, item for the menu items and onAction
     * for the menu's expanded flag.
     */
    constructor(
        menuRouteTarget: String?,
        navController: Y1.z_2,
        backStack: v4.a_2,
        scheduleRoute: String?,
        customersState: b0.Y_2,
        menuHolder: MenuItemsHolder,
        menuExpanded: b0.Y_2,
    ) {
        branch = 0
        title = menuRouteTarget
        context = navController
        dependency = backStack
        scope = scheduleRoute
        stateHolder = customersState
        item = menuHolder
        onAction = menuExpanded
    }

    /**
     * Sets up the else arm through branch 13. entries goes into context, the footnote into scope,
     * the add label into dependency, the kind name into item, the add state into stateHolder and
     * the editor state into onAction.
     */
    constructor(
        header: String?,
        addState: b0.Y_2,
        entries: ArrayList<*>,
        footnote: String?,
        addLabel: String?,
        kindName: String?,
        editorState: b0.Y_2,
    ) {
        branch = 13
        title = header
        stateHolder = addState
        context = entries
        scope = footnote
        dependency = addLabel
        item = kindName
        onAction = editorState
    }

    /**
     * Sets up branch 10. The model goes into context, the database into dependency and the
     * snackbar host into item. The detail flag in stateHolder drives both the switch and which
     * rows are shown.
     */
    constructor(
        coroutineScope: CoroutineScope,
        model: K3.W,
        ownerId: String?,
        detailState: b0.Y_2,
        database: AppDatabase,
        snackbarHost: s5_2,
        messageState: b0.Y_2,
    ) {
        branch = 10
        scope = coroutineScope
        context = model
        title = ownerId
        stateHolder = detailState
        dependency = database
        item = snackbarHost
        onAction = messageState
    }

    /**
     * Sets up branch 12. The anchor modifier goes into context, the options into dependency, the
     * label into title, the selection key into scope and the pick callback into item. stateHolder
     * must hold a String and onAction a Boolean, because the body casts their values that way.
     */
    constructor(
        anchorModifier: p0.r_2,
        queryState: b0.Y_2,
        options: List<*>,
        expandedState: b0.Y_2,
        label: String?,
        selectionKey: String?,
        onSelect: Function1<*, *>,
    ) {
        branch = 12
        context = anchorModifier
        stateHolder = queryState
        dependency = options
        onAction = expandedState
        title = label
        scope = selectionKey
        item = onSelect
    }

    /**
     * Sets up branch 4. The line can be null, which gives an empty name. stateHolder must hold a
     * Boolean for the dropdown's expanded flag. The list and map go into scope and context for the
     * dropdown content.
     */
    constructor(
        line: RalvaTraMaterialLineEntity?,
        expandedState: b0.Y_2,
        materials: List<*>,
        materialsById: Map<*, *>,
        actionState: b0.Y_2,
        dependencyState: b0.Y_2,
        itemState: b0.Y_2,
    ) {
        branch = 4
        title = line
        stateHolder = expandedState
        scope = materials
        context = materialsById
        onAction = actionState
        dependency = dependencyState
        item = itemState
    }
}
