// ComposeLambda's branches 0 to 8 (customer, material, invoice, schedule day, permission and bottom bar
// rows and pages) and their constructors, moved out of ComposeLambda.kt as they stood (that file keeps
// the room list body, the one the rooms page uses).
import android.content.Context
import app.content.ContentLambda
import app.finance.InvoiceActionLambda
import app.finance.state.InvoiceListState
import app.finance.ui.InvoiceItemKt
import app.materials.MaterialCallbackLambda
import app.materials.MaterialStateLambda
import app.materials.ui.MaterialItemKt
import app.materials.ui.StateSetterLambda
import app.permissions.PermissionActionLambda
import app.rooms.GridEntry
import app.rooms.RoomItemKt
import app.schedule.DayListPageKt
import app.schedule.DayPageKt
import app.viewmodel.AccessViewModel
import app.viewmodel.ScheduleViewModel
import java.time.LocalDate
import room.bottombar.BottomBarButtonEntity
import room.customer.CustomerEntity
import room.finance.InvoiceEntity
import room.materials.MaterialEntity
import room.permissions.SubCustomerAccessEntity
import room.stores.StoreLocationEntity

    /**
     * Sets up an instance that runs the branch chosen by caseIndex. This overload takes data3
     * fourth and a b0.Y_2 fifth, which it stores in functionCircuits. The overload below puts
     * functionCircuits fourth and data3 fifth. A fifth argument statically typed as b0.Y_2
     * resolves here as the more specific overload, so callers must pass arguments in the order of
     * the overload they actually hit.
     */
    constructor(
        owner: Any?,
        data: Any?,
        data2: Function1<*, *>?,
        data3: Any?,
        functionCircuits: b0.Y_2<*>?,
        caseIndex: Int
    ) {
        // Each branch below casts these same fields to different types. For example, data is a
        // Context in branch 0 and a ScheduleViewModel in branches 5 and 6, and owner is a List in
        // the row branches and a String title in the day pages. A value stored for one caseIndex
        // fails its casts under another.
        this.caseIndex = caseIndex
        this.owner = owner
        this.data = data
        this.data2 = data2
        this.data3 = data3
        this.functionCircuits = functionCircuits
    }

            /**
             * Branch 0 draws the store location row for one index of the owner list. The dirty and
             * changed arithmetic here is repeated unchanged in branches 1, 3, 7 and 8.
             */
            0 -> {
                val scope = scopeArg as B.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b0.m_2
                val flags = (flagsArg as Number).toInt()
                val onLocationAction = data2 as (Any?) -> Unit
                val selectedLocationId = functionCircuits as b0.Y_2<*>
                val context = data as Context
                var dirty: Int
                // When flags has neither bit 2 nor bit 4 set, dirty becomes 4 if the g check on
                // the scope returns true and 2 otherwise, ORed with flags. For example, flags 0
                // with a true check gives 4.
                if ((flags and 6) == 0) {
                    dirty = (if ((composer as b0.r_2).g(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                // This repeats the scope step for the index, in bits 16 and 32. Continuing the
                // example, a true e check turns 4 into 4 or 32 = 36.
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as b0.r_2).e(index)) 32 else 16)
                }
                // changed is false only when dirty masked with 0x93 is exactly 146, meaning bits
                // 2, 16 and 128 are set and bit 1 is clear. With 36 the mask gives 0, so changed
                // is true. With flags 146, dirty keeps the value 146 through both steps, so
                // changed is false. force carries bit 1 on its own.
                val changed = (dirty and 0x93) != 146
                val force = dirty and 1
                val composerImpl = composer as b0.r_2
                // When T returns false, only the W call in the else runs and no row is built.
                if (composerImpl.T(force, changed)) {
                    // The element at index must be a StoreLocationEntity, or the cast throws
                    // ClassCastException.
                    val entity = (owner as List<*>)[index] as StoreLocationEntity
                    composerImpl.c0(1367383834)
                    // The String held by selectedLocationId is compared with the row's id. A null
                    // held value gives false for every row whose id is non-null.
                    val isSelected = (selectedLocationId.value as String?) == entity.id
                    composerImpl.c0(1291040496)
                    // The select lambda is rebuilt when the h check on isSelected or the g check
                    // on the entity returns true, or when Q returns the b0.l_2.a sentinel.
                    // Otherwise the value Q returned is reused as is.
                    val selectInvalid = composerImpl.h(isSelected) or composerImpl.g(entity)
                    var selectAction = composerImpl.Q()
                    val empty = b0.l_2.a
                    if (selectInvalid || selectAction === empty) {
                        // This lambda captures isSelected, so a lambda built while the row was
                        // unselected is replaced only through the h check on that flag.
                        selectAction = LocationSelectLambda(isSelected, entity, selectedLocationId, 0)
                        composerImpl.n0(selectAction)
                    }
                    val onSelect = selectAction as () -> Unit
                    composerImpl.q(false)
                    composerImpl.c0(1291043281)
                    // This check covers both the callback and the entity, so passing a different
                    // onLocationAction rebuilds the lambda even when the row is unchanged.
                    val actionInvalid = composerImpl.g(onLocationAction) or composerImpl.g(entity)
                    var locationAction = composerImpl.Q()
                    if (actionInvalid || locationAction === empty) {
                        locationAction = EntityActionLambda(0, onLocationAction, entity)
                        composerImpl.n0(locationAction)
                    }
                    val onAction = locationAction as () -> Unit
                    composerImpl.q(false)
                    composerImpl.c0(1291045174)
                    val entityChanged = composerImpl.g(entity)
                    var stateAction = composerImpl.Q()
                    if (entityChanged || stateAction === empty) {
                        // data3 is read as a b0.Y_2 here, but only the entity is checked. A
                        // different data3 for the same entity therefore keeps the lambda built
                        // earlier.
                        stateAction = EntityActionLambda(entity, false, data3 as b0.Y_2<*>, 1)
                        composerImpl.n0(stateAction)
                    }
                    val onStateAction = stateAction as () -> Unit
                    composerImpl.q(false)
                    composerImpl.c0(1291047161)
                    // Both context lambdas are checked only by i on the context, and kinds 0 and 1
                    // are the only difference between them.
                    val contextChanged = composerImpl.i(context)
                    var primaryContextAction = composerImpl.Q()
                    if (contextChanged || primaryContextAction === empty) {
                        primaryContextAction = ContextActionLambda(context, 0)
                        composerImpl.n0(primaryContextAction)
                    }
                    val onPrimaryContextAction = primaryContextAction as (Any?) -> Unit
                    composerImpl.q(false)
                    composerImpl.c0(1291049604)
                    val contextChangedAgain = composerImpl.i(context)
                    var secondaryContextAction = composerImpl.Q()
                    if (contextChangedAgain || secondaryContextAction === empty) {
                        secondaryContextAction = ContextActionLambda(context, 1)
                        composerImpl.n0(secondaryContextAction)
                    }
                    val onSecondaryContextAction = secondaryContextAction as (Any?) -> Unit
                    composerImpl.q(false)
                    // The five callbacks are passed by position. Swapping the primary and
                    // secondary context lambdas would swap which kind each control of the row
                    // runs.
                    StoreLocationItemKt.StoreLocationItem(
                        entity,
                        isSelected,
                        onSelect,
                        onAction,
                        onStateAction,
                        onPrimaryContextAction,
                        onSecondaryContextAction,
                        composerImpl,
                        0
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            /**
             * Branch 1 draws the invoice row for one index. It uses the same dirty check as branch
             * 0.
             */
            1 -> {
                val scope = scopeArg as B.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b0.m_2
                val flags = (flagsArg as Number).toInt()
                val invoiceStateHandler = data3 as (Any?, Any?) -> Unit
                val invoiceHandler = functionCircuits as (Any?, Any?) -> Unit
                val onInvoiceClick = data2 as (Any?) -> Unit
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if ((composer as b0.r_2).g(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as b0.r_2).e(index)) 32 else 16)
                }
                val changed = (dirty and 0x93) != 146
                val force = dirty and 1
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(force, changed)) {
                    val entity = (owner as List<*>)[index] as InvoiceEntity
                    composerImpl.c0(2028903978)
                    // isChecked is true when the invoice's number appears in selectedNumbers of
                    // the InvoiceListState in data. It is not among the checks below, because none
                    // of the lambdas captures it.
                    val isChecked = (data as InvoiceListState).selectedNumbers.contains(entity.number)
                    composerImpl.c0(1866569543)
                    val clickInvalid = composerImpl.g(onInvoiceClick) or composerImpl.g(entity)
                    var clickAction = composerImpl.Q()
                    val empty = b0.l_2.a
                    if (clickInvalid || clickAction === empty) {
                        // EntityActionLambda is built with kind 17 here, against kind 0 for store
                        // locations and kind 1 for the location state action in branch 0. The kind
                        // is what separates these uses.
                        clickAction = EntityActionLambda(17, onInvoiceClick, entity)
                        composerImpl.n0(clickAction)
                    }
                    val onClick = clickAction as () -> Unit
                    composerImpl.q(false)
                    composerImpl.c0(1866571925)
                    val handlerInvalid = composerImpl.g(invoiceHandler) or composerImpl.g(entity)
                    var handlerAction = composerImpl.Q()
                    if (handlerInvalid || handlerAction === empty) {
                        // Kinds 0 and 1 pair functionCircuits and data3 with the entity. Both were
                        // cast above to two-argument functions, and each lambda is rebuilt when
                        // its own callback or the entity fails the g check.
                        handlerAction = InvoiceActionLambda(invoiceHandler, entity, 0)
                        composerImpl.n0(handlerAction)
                    }
                    val onHandle = handlerAction as () -> Unit
                    composerImpl.q(false)
                    composerImpl.c0(1866574807)
                    val stateInvalid = composerImpl.g(invoiceStateHandler) or composerImpl.g(entity)
                    var stateAction = composerImpl.Q()
                    if (stateInvalid || stateAction === empty) {
                        stateAction = InvoiceActionLambda(invoiceStateHandler, entity, 1)
                        composerImpl.n0(stateAction)
                    }
                    val onStateAction = stateAction as () -> Unit
                    composerImpl.q(false)
                    InvoiceItemKt.InvoiceItem(entity, isChecked, onClick, onHandle, onStateAction, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            /**
             * Branch 2 draws content for the entry passed as indexArg, after possibly swapping it
             * for an equal entry taken from data3's list.
             */
            2 -> {
                val contentScope = scopeArg as q.m_2
                var entry = indexArg as Y1.j_2?
                val composer = composerArg as b0.m_2
                (flagsArg as Number).toInt()
                // isTarget uses equals, so a different object that is equal to data2 also counts
                // as the target.
                val isTarget = (owner as r.Z_2<*>).i.value == (data2 as Y1.j_2?)
                // When the Boolean held by functionCircuits is true, or the entry is the target,
                // the entry passed in is used unchanged and no search runs.
                if (!((functionCircuits as b0.Y_2<*>).value as Boolean) && !isTarget) {
                    // Use the last visible entry equal to the animated one.
                    val entries = (data3 as b0.S0<*>).value as List<*>
                    // The iterator starts at the list's size, so previous() walks from the last
                    // element back to the first. For a list [p, q, r] where both p and r equal the
                    // entry, r is returned. When nothing is equal, match stays null.
                    val iterator = entries.listIterator(entries.size)
                    var match: Any? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        if (entry == candidate as Y1.j_2?) {
                            match = candidate
                            break
                        }
                    }
                    entry = match as Y1.j_2?
                }
                val composerImpl = composer as b0.r_2
                // A null entry, whether passed in or produced by a failed search, draws nothing
                // beyond the c0 call. Otherwise the entry, data and a kind 17 ContentLambda
                // holding the entry and scope go to the call on L5_2.
                if (entry == null) {
                    composerImpl.c0(105930796)
                } else {
                    composerImpl.c0(-1520603531)
                    app.ui4.L5_2.a(
                        entry,
                        data as m0.b_2,
                        j0.i_2.c(-1263531443, ContentLambda(17, entry, contentScope), composerImpl),
                        composerImpl,
                        384
                    )
                }
                // This single q(false) follows whichever of the two c0 calls ran.
                composerImpl.q(false)
                return Unit
            }

            /**
             * Branch 3 draws one sub-customer access row. It pairs the row's entity with its
             * customer and hands permission actions to PermissionActionLambda, which gets data as
             * the CoroutineScope, functionCircuits as the AccessViewModel and data3 as a String.
             */
            3 -> {
                val scope = scopeArg as B.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b0.m_2
                val flags = (flagsArg as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if ((composer as b0.r_2).g(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as b0.r_2).e(index)) 32 else 16)
                }
                val changed = (dirty and 0x93) != 146
                val force = dirty and 1
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(force, changed)) {
                    val entity = (owner as List<*>)[index] as SubCustomerAccessEntity
                    composerImpl.c0(1561638606)
                    // This is a linear search of the customer list held by data2 for the first
                    // customer whose id equals the entity's customerId. For ids [a, b] and a
                    // customerId of b, the loop stops after two next calls. An empty list or no
                    // match gives null, and that null still reaches ContentLambda kind 19.
                    val iterator = ((data2 as b0.S0<*>).value as List<*>).iterator()
                    var found: Any? = null
                    do {
                        if (!iterator.hasNext()) {
                            found = null
                            break
                        }
                        found = iterator.next()
                    } while ((found as CustomerEntity).id != entity.customerId)
                    val customer = found as CustomerEntity?
                    Y.J2_2.a(
                        j0.i_2.c(-1673207110, ContentLambda(19, customer, entity), composerImpl), null, null, null,
                        j0.i_2.c(
                            1350015679,
                            PermissionActionLambda(
                                data as CoroutineScope,
                                functionCircuits as AccessViewModel,
                                data3 as String,
                                entity,
                                6
                            ),
                            composerImpl
                        ), null,
                        0.0f, 0.0f, composerImpl, 196614, 478
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            /**
             * Branch 4 draws one material row. displayText comes from data, so every row of a
             * render gets the same text.
             */
            4 -> {
                val scope = scopeArg as B.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b0.m_2
                val flags = (flagsArg as Number).toInt()
                val onMaterialChange = data3 as (Any?) -> Unit
                val onMaterialSelect = data2 as (Any?) -> Unit
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if ((composer as b0.r_2).g(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as b0.r_2).e(index)) 32 else 16)
                }
                val changed = (dirty and 0x93) != 146
                val force = dirty and 1
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(force, changed)) {
                    val entity = (owner as List<*>)[index] as MaterialEntity
                    composerImpl.c0(347390653)
                    val displayText = data as String
                    composerImpl.c0(11210129)
                    val selectInvalid = composerImpl.g(onMaterialSelect) or composerImpl.g(entity)
                    var selectAction = composerImpl.Q()
                    val empty = b0.l_2.a
                    if (selectInvalid || selectAction === empty) {
                        // MaterialCallbackLambda kinds 1 and 2 pair the select and change
                        // callbacks with the entity. Each is rebuilt when its callback or the
                        // entity fails the g check.
                        selectAction = MaterialCallbackLambda(onMaterialSelect, entity, 1)
                        composerImpl.n0(selectAction)
                    }
                    val onSelect = selectAction as () -> Unit
                    composerImpl.q(false)
                    composerImpl.c0(11212211)
                    val changeInvalid = composerImpl.g(onMaterialChange) or composerImpl.g(entity)
                    var changeAction = composerImpl.Q()
                    if (changeInvalid || changeAction === empty) {
                        changeAction = MaterialCallbackLambda(onMaterialChange, entity, 2)
                        composerImpl.n0(changeAction)
                    }
                    val onChange = changeAction as () -> Unit
                    composerImpl.q(false)
                    composerImpl.c0(11214188)
                    val entityChanged = composerImpl.g(entity)
                    var stateAction = composerImpl.Q()
                    if (entityChanged || stateAction === empty) {
                        // Only the entity is checked here, so a different state in
                        // functionCircuits for the same entity keeps the earlier
                        // MaterialStateLambda.
                        stateAction = MaterialStateLambda(entity, functionCircuits as b0.Y_2<*>, 1)
                        composerImpl.n0(stateAction)
                    }
                    val onStateAction = stateAction as () -> Unit
                    composerImpl.q(false)
                    MaterialItemKt.MaterialItem(displayText, entity, onSelect, onChange, onStateAction, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            /**
             * Branch 5 draws one pager page as a DayPage. The scope argument is only cast, and the
             * page index picks the date.
             */
            5 -> {
                scopeArg as E.z_2
                var page = (indexArg as Number).toInt()
                val composer = composerArg as b0.m_2
                val flags = (flagsArg as Number).toInt()
                val composerImpl = composer as b0.r_2
                composerImpl.c0(89724026)
                // With flags 0, (0 xor 48) = 48 is greater than 32, so the result depends on
                // e(page). With bits 0x30 equal to 32, pageChanged is true outright. With them
                // equal to 16, (16 xor 48) = 32 is not greater than 32, so only the sentinel check
                // can rebuild the date.
                val pageChanged = (((flags and 0x70) xor 0x30) > 32 && composerImpl.e(page)) || (flags and 0x30) == 32
                val startDate = data3 as LocalDate
                var remembered = composerImpl.Q()
                if (pageChanged || remembered === b0.l_2.a) {
                    // Page 5000 shows the start date.
                    page -= 5000
                    // Page 5003 gives the start date plus 3 days, and page 4998 gives the start
                    // date minus 2 days. Pages below 5000 reach back before the start date.
                    remembered = startDate.plusDays(page.toLong())
                    composerImpl.n0(remembered)
                }
                // The stored date is reused until pageChanged is true or the slot holds the
                // sentinel. A new start date in data3 alone does not rebuild it.
                val date = remembered as LocalDate
                composerImpl.q(false)
                val title = owner as String
                DayPageKt.DayPage(
                    title,
                    date,
                    data as ScheduleViewModel,
                    data2 as (Any?) -> Unit,
                    functionCircuits as (Any?) -> Unit,
                    composerImpl,
                    0
                )
                return Unit
            }

            /**
             * Branch 6 derives the page's date the same way as branch 5, but draws a DayListPage.
             */
            6 -> {
                scopeArg as E.z_2
                var page = (indexArg as Number).toInt()
                val composer = composerArg as b0.m_2
                val flags = (flagsArg as Number).toInt()
                val composerImpl = composer as b0.r_2
                composerImpl.c0(-1709525710)
                val pageChanged = (((flags and 0x70) xor 0x30) > 32 && composerImpl.e(page)) || (flags and 0x30) == 32
                val startDate = data3 as LocalDate
                var remembered = composerImpl.Q()
                val empty = b0.l_2.a
                if (pageChanged || remembered === empty) {
                    // Page 5000 shows the start date.
                    page -= 5000
                    remembered = startDate.plusDays(page.toLong())
                    composerImpl.n0(remembered)
                }
                val date = remembered as LocalDate
                composerImpl.q(false)
                val title = owner as String
                val viewModel = data as ScheduleViewModel
                val onDayAction = data2 as (Any?) -> Unit
                composerImpl.c0(-1709514883)
                val pageState = functionCircuits as b0.Y_2<*>
                var setterAction = composerImpl.Q()
                // Unlike the checks above, this lambda is built only when the slot holds the
                // sentinel. Once built, it stays even if functionCircuits later holds a different
                // state.
                if (setterAction === empty) {
                    setterAction = StateSetterLambda(pageState, 22)
                    composerImpl.n0(setterAction)
                }
                val onStateChange = setterAction as (Any?) -> Unit
                composerImpl.q(false)
                // Title, date and view model match branch 5. The last callback here is the
                // StateSetterLambda over pageState, whereas branch 5 passes functionCircuits
                // itself.
                DayListPageKt.DayListPage(title, date, viewModel, onDayAction, onStateChange, composerImpl, 24576)
                return Unit
            }

            /**
             * Branch 7 draws one bottom bar button row of the owner list. It uses the same dirty
             * check as branch 0.
             */
            7 -> {
                val scope = scopeArg as B.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b0.m_2
                val flags = (flagsArg as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if ((composer as b0.r_2).g(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as b0.r_2).e(index)) 32 else 16)
                }
                val changed = (dirty and 0x93) != 146
                val force = dirty and 1
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(force, changed)) {
                    val entity = (owner as List<*>)[index] as BottomBarButtonEntity
                    composerImpl.c0(-1580689983)
                    // The button's buttonId is passed as the row key. The final argument keeps
                    // dirty's bits 2, 4 and 8, the scope bits from the first check plus bit 8 from
                    // flags, ORed with 0x180000. ReorderableContentLambda gets functionCircuits as
                    // a String and data3 as an n0.p_2, the types the third constructor stores.
                    app.util.D_2.a(
                        scope, data as i9.E_2, entity.buttonId, null, false, null,
                        j0.i_2.c(
                            83791661,
                            ReorderableContentLambda(
                                entity,
                                functionCircuits as String,
                                data2 as (Any?) -> Unit,
                                data3 as n0.p_2
                            ),
                            composerImpl
                        ), composerImpl, (dirty and 0xe) or 0x180000
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            /**
             * Branch 8 draws one grid entry with a C.j_2 scope. It uses the same dirty check as
             * branch 0.
             */
            8 -> {
                val scope = scopeArg as C.j_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b0.m_2
                val flags = (flagsArg as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if ((composer as b0.r_2).g(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as b0.r_2).e(index)) 32 else 16)
                }
                val changed = (dirty and 0x93) != 146
                val force = dirty and 1
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(force, changed)) {
                    val gridEntry = (owner as List<*>)[index] as GridEntry
                    composerImpl.c0(-1012144325)
                    // The key is the entry's content.key. ReorderableContentLambda here reads
                    // functionCircuits as an n0.p_2 and data3 as a two-argument function, the
                    // reverse of branch 7, so the same fields hold different types in these two
                    // branches.
                    app.util.C_2.b(
                        scope, data as i9.A_2, gridEntry.content.key, null, false, null,
                        j0.i_2.c(
                            1252491211,
                            ReorderableContentLambda(
                                gridEntry,
                                data2 as (Any?) -> Unit,
                                functionCircuits as n0.p_2,
                                data3 as (Any?, Any?) -> Unit
                            ),
                            composerImpl
                        ), composerImpl, (dirty and 0xe) or 0x180000
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }


    /**
     * This overload stores functionCircuits from the fourth argument and data3 from the fifth,
     * with no type on either. It is chosen when the fifth argument is not statically a b0.Y_2.
     */
    constructor(
        owner: Any?,
        data: Any?,
        data2: Function1<*, *>?,
        functionCircuits: Any?,
        data3: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.owner = owner
        this.data = data
        this.data2 = data2
        this.functionCircuits = functionCircuits
        this.data3 = data3
    }


    /**
     * This constructor always selects branch 7. Its parameter types match the casts that branch
     * makes: a List owner, an i9.E_2 in data, a String in functionCircuits, a one-argument
     * function in data2 and an n0.p_2 in data3.
     */
    constructor(
        owner: List<*>?,
        data: i9.E_2?,
        functionCircuits: String?,
        data2: Function1<*, *>?,
        data3: n0.p_2?
    ) {
        this.caseIndex = 7
        this.owner = owner
        this.data = data
        this.functionCircuits = functionCircuits
        this.data2 = data2
        this.data3 = data3
    }
