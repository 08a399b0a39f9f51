/*
 * Bundles many unrelated two-argument callbacks behind one Function2, so one class can stand in
 * for each of them. The integer kind is fixed at construction and picks the branch in invoke. The
 * fields first and second carry the values that branch captured. Each branch casts first, second
 * and the two call arguments to the types it expects, so a mismatched kind and captured values
 * fail with ClassCastException only when invoke runs. Most branches forward to one function and
 * return Unit, while branches 1, 3 and the default return a layout or measure result; any kind not
 * matched by 0 to 27 falls into the default branch.
 */
package app.navigation

import android.content.Context
import android.graphics.drawable.Drawable
import app.account.cleanup.DeleteDialogs
import app.account.cleanup.DeletePlan
import app.backup.recovery.RecoveryKeyUi
import app.callbacks.AutofillHelper
import app.callbacks.Tour
import app.crew.CrewScreens
import app.finance.summary.JobFinanceRow
import app.finance.summary.PurchaseScreens
import app.approval.LabelContent
import app.repository.LicenseCountResult
import app.ui.customer.OutboxScreens
import app.ui4.DialogNavigatorHost
import app.ui4.InvoiceComposables
import app.ui4.ViewModelScreenHost
import app.update.Downloading
import app.util.TimeEntryHelpers
import app.util.UpdateScreenKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.finance.PurchaseEntity
import room.outbox.OutboxEntry

/**
 * Groups several two-argument callbacks in one class; [kind] selects which one [invoke] runs.
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Fixes kind 12 and stores the parameters swapped, scope as first and manager as second, which
     * is the order branch 12 casts them back in.
     */
    constructor(manager: T.y0_2, scope: CoroutineScope) : this(kind = 12, first = scope, second = manager)

    // The third argument is accepted but not used.
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * kind is a val, so every call on one instance takes the same branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val scope = first as CoroutineScope
            val context = second as Context
            val tour = p1 as Tour
            val index = p2 as Int
            // The coroutine is only launched in the captured scope, not awaited, so Unit is
            // returned before the work finishes; p2 supplies the index.
            scope.launch(block = DatabaseBackupCoroutine(context, tour, index, null, 0))
            Unit
        }
        1 -> {
            val cells = first as C.a_2
            val arrangement = second as z.h
            val density = p1 as m1.c_2
            val constraints = p2 as m1.a_2
            // A width of Int.MAX_VALUE means the parent left the width unbounded, and that case is
            // reported with the message shown before any cell widths are derived.
            if (m1.a_2.h(constraints.a) == Int.MAX_VALUE) {
                y.a_2.a("LazyVerticalGrid's width should be bound by parent.")
            }
            val maxWidth = m1.a_2.h(constraints.a)
            val spacing = density.l0(arrangement.a())
            val count = cells.a
            // Spacing is removed once per gap between cells, count minus one times; for example
            // maxWidth 100, spacing 4 and 3 cells leave 92 pixels, so cellWidth is 30 and
            // remainder 2.
            val availableWidth = maxWidth - (count - 1) * spacing
            val cellWidth = availableWidth / count
            val remainder = availableWidth % count
            // The leftover pixels go one each to the leading cells.
            val list = ArrayList<Int>(count)
            // Continuing the example, the sizes become 31, 31, 30, which add back to exactly 92,
            // so no pixel is lost to integer division.
            for (index in 0 until count) {
                list.add((if (index < remainder) 1 else 0) + cellWidth)
            }
            val sizes = list.toIntArray()
            val positions = IntArray(sizes.size)
            // The arrangement writes each cell's offset into positions using left-to-right
            // direction, and the sizes and positions together become the branch's result.
            arrangement.c(density, maxWidth, sizes, m1.m_2.Ltr, positions)
            G2.e_2(sizes, positions)
        }
        2 -> {
            val holder = first as D.M_2
            val item = second as D.L_2
            val composer = p1 as b0.m_2 as b0.r_2
            val changed = p2 as Int
            // When composer.T reports nothing to redo, the body is skipped through composer.W; the
            // low two bits of changed feed that decision.
            if (composer.T(changed and 1, (changed and 3) != 2)) {
                val source = holder.b.invoke() as D.N_2
                var index = item.c
                val key = item.a
                // The cached index in item.c is reused only if it is still in range and the key
                // stored there still matches. Otherwise it is looked up by key, for example when
                // item.c is 5 but source.a() is now 3.
                if (index >= source.a() || !source.b(index).equals(key)) {
                    index = source.e(key)
                    // A failed lookup returns -1, and item.c then keeps its old value.
                    if (index != -1) {
                        item.c = index
                    }
                }
                if (index != -1) {
                    // The found and not-found paths open groups with different constants, and both
                    // groups are closed by the single composer.q(false) below.
                    composer.c0(-1664741271)
                    D.q_2.e(source, holder.a, index, item.a, composer, 0)
                } else {
                    composer.c0(-1668376610)
                }
                composer.q(false)
                val itemChanged = composer.i(item)
                var effect = composer.Q()
                // The effect is rebuilt only when item changed or the slot still holds the
                // b0.l_2.a marker, and it is stored with n0 so later passes reuse it.
                if (itemChanged || effect === b0.l_2.a) {
                    effect = EffectLambda(10, item)
                    composer.n0(effect)
                }
                b0.K_2.a(key, effect as Function1<*, *>, composer)
            } else {
                composer.W()
            }
            Unit
        }
        3 -> {
            val holder = first as D.M_2
            val measurePolicy = second as D.S_2
            val scope = p1 as N0.v0_2
            val constraints = p2 as m1.a_2
            // The branch returns whatever the measure policy produces for the given constraints.
            measurePolicy.a(D.T_2(holder, scope), constraints.a)
        }
        4 -> {
            val content = first as j0.d_2
            val state = second as D.r0_2
            val composer = p1 as b0.m_2 as b0.r_2
            val changed = p2 as Int
            if (composer.T(changed and 1, (changed and 3) != 2)) {
                // The content is only invoked when the composer does not skip, and the state is
                // passed through unchanged.
                content.invoke(state, composer, 0)
            } else {
                composer.W()
            }
            Unit
        }
        5 -> {
            // This and the other forwarding branches use p1 as the composer and ignore p2.
            TimeEntryHelpers.ActionContent(
                first as Function0<*>,
                second as Function3<*, *, *, *>,
                p1 as b0.m_2,
                b0.s_2.C(7),
            )
            Unit
        }
        6 -> {
            val offset = first as Ref.FloatRef
            val state = second as B.x_2
            val value = p1 as Float
            // offset holds the last value already applied, and only the part state.b.a consumes is
            // added to it. For example, with offset 10 and value 15 the delta is 5; if 3 is
            // consumed the offset becomes 13, and a later value of 15 yields delta 2.
            val delta = value - offset.element
            val consumed = state.b.a(delta)
            offset.element += consumed
            Unit
        }
        7 -> {
            UpdateScreenKt.DownloadProgress(
                first as Downloading,
                second as Function0<*>,
                p1 as b0.m_2,
                b0.s_2.C(49),
            )
            Unit
        }
        8 -> {
            val menuSource = first as P.d_2
            val menuState = second as L.g_2
            val composer = p1 as b0.m_2 as b0.r_2
            val changed = p2 as Int
            if (composer.T(changed and 1, (changed and 3) != 2)) {
                val sourceChanged = composer.g(menuSource)
                var dataState = composer.Q()
                if (sourceChanged || dataState === b0.l_2.a) {
                    // The state is created once per menuSource, or when the slot is empty, and is
                    // kept with n0; its value is then read as L.c_2.
                    dataState = b0.s_2.j(
                        N.l_2(
                            0, menuSource, P.d_2::class.java, "data",
                            "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                            0,
                        ),
                    )
                    composer.n0(dataState)
                }
                N.m_2.a(menuState, (dataState as b0.S0).value as L.c_2, composer, 0)
            } else {
                composer.W()
            }
            Unit
        }
        9 -> {
            N.m_2.a(first as L.g_2, second as L.c_2, p1 as b0.m_2, b0.s_2.C(1))
            Unit
        }
        10 -> {
            (first as N.t_2).d(second as Drawable, p1 as b0.m_2, b0.s_2.C(49))
            Unit
        }
        11 -> {
            OutboxScreens.OutboxEntryRow(
                first as OutboxEntry,
                second as Function0<*>,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            Unit
        }
        12 -> {
            val manager = second as T.y0_2
            val scope = first as CoroutineScope
            val builder = p1 as K.a_2
            val context = p2 as Context
            val enabled = manager.j()
            val text = manager.m()?.h_2
            val range = manager.w
            // The range is a packed Long with the start in the high 32 bits and the end in the low
            // 32. For example, (3 shl 32) or 7 unpacks to 3 and 7, and each end is mapped through
            // mapping.s before being packed again.
            val mappedRange = if (range != null) {
                val packed = range.a
                val mapping = manager.b
                val mapped = a1.E_2.b(
                    mapping.s((packed shr 32).toInt()),
                    mapping.s((packed and 0xffffffffL).toInt()),
                )
                a1.M_2(mapped)
            } else {
                // A null range passes null on instead of a mapped range.
                null
            }
            T.z_2.a(builder, context, enabled, text, mappedRange, manager.j, AutofillHelper(manager, scope, context, 14))
            Unit
        }
        13 -> {
            InvoiceComposables.JobFinanceRowItem(
                first as JobFinanceRow,
                second as Function0<*>,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            Unit
        }
        14 -> {
            PurchaseScreens.PurchaseRow(
                first as PurchaseEntity,
                second as Function0<*>,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            Unit
        }
        15 -> {
            (first as Y.D1_2).a(second as G2.i_2, p1 as b0.m_2, b0.s_2.C(1))
            Unit
        }
        16 -> {
            (first as Y.F1).a(second as Y.E3_2, p1 as b0.m_2, b0.s_2.C(1))
            Unit
        }
        17 -> {
            (first as Y.J1_2).a(second as Y.V4, p1 as b0.m_2, b0.s_2.C(1))
            Unit
        }
        18 -> {
            DialogNavigatorHost.DialogHost(
                first as List<*>,
                second as Collection<*>,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            Unit
        }
        19 -> {
            ViewModelScreenHost.ScreenHost(
                first as m0.b_2,
                second as j0.d_2,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            Unit
        }
        20 -> {
            val observers = first as j0.j_2
            val slots = second as b0.I0_2
            val index = p1 as Int
            // The slot value in p2 is handled by type. A b0.h goes to the observers' d0.e_2, and a
            // b0.C0_2 is left untouched. A b0.z0_2 is written into slots at index and passed to
            // observers.e, and a b0.r0_2 is written there and then has d() called. Any other type
            // is ignored.
            if (p2 is b0.h) {
                (observers.e as d0.e_2).b(p2)
            } else if (p2 !is b0.C0_2) {
                if (p2 is b0.z0_2) {
                    b0.s_2.y(slots, index, p2)
                    observers.e(p2)
                } else if (p2 is b0.r0_2) {
                    b0.s_2.y(slots, index, p2)
                    p2.d()
                }
            }
            Unit
        }
        21 -> {
            CrewScreens.LicenseCountRow(
                first as LicenseCountResult,
                second as Function0<*>,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            Unit
        }
        22 -> {
            val navController = first as Y1.z_2
            val prefix = second as String
            val customerId = p1 as String
            val invoiceNumber = p2 as String
            // The route is built as payment/new/prefix/customerId/invoiceNumber/none with the
            // values appended as given; for example prefix a, customer 42 and invoice 7 give
            // payment/new/a/42/7/none.
            val builder = StringBuilder("payment/new/")
            builder.append(prefix).append("/").append(customerId).append("/")
            Y1.z_2.c(navController, builder.append(invoiceNumber).append("/none").toString())
            Unit
        }
        23 -> {
            DeleteDialogs.DeleteDialog(
                first as DeletePlan,
                second as String,
                p1 as b0.m_2,
                b0.s_2.C(1),
            )
            Unit
        }
        24 -> {
            t.n_2.b(first as p0.r_2, second as Function1<*, *>, p1 as b0.m_2, b0.s_2.C(1))
            Unit
        }
        25 -> {
            (first as u.e_2).a(second as u.c_2, p1 as b0.m_2, b0.s_2.C(1))
            Unit
        }
        26 -> {
            val offset = first as Ref.FloatRef
            val state = second as v.P0_2
            val value = p1 as Float
            val previous = offset.element
            // Same bookkeeping as branch 6 with a different state type: state.a receives the delta
            // from the last applied value and returns the amount to add.
            offset.element = state.a(value - previous) + previous
            Unit
        }
        27 -> {
            // The byte array is passed on as is, without copying or conversion.
            RecoveryKeyUi.MnemonicContent(
                first as ByteArray,
                second as Function0<*>,
                p1 as b0.m_2,
                b0.s_2.C(49),
            )
            Unit
        }
        else -> {
            val measurePolicy = first as N0.S_2
            val content = second as j0.d_2
            val scope = p1 as N0.v0_2
            val constraints = p2 as m1.a_2
            // The content is wrapped together with a box scope built from the measure scope and
            // constraints. scope.q0 turns it into what the measure policy's b receives, and that
            // call's result is returned.
            val boxScope = z.u_2(scope, constraints.a)
            val wrapped = LabelContent(content, boxScope)
            val lambda = j0.d_2(wrapped, true, -431986394)
            measurePolicy.b(scope, scope.q0(Unit, lambda), constraints.a)
        }
    }
}
