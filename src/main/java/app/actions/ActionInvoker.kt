/*
 * Bundles many small lambdas into one callable: each instance stores a case number and two
 * captured values, and invoke casts those values to the types its case expects, then runs that
 * case's body. The UI cases either pass an entity's id or number to a callback or write a value
 * into a Compose MutableState. The other cases build or look up values through helpers and return
 * them. Captured values of the wrong type fail with ClassCastException only when invoke runs, and
 * any id without its own branch falls to the last branch.
 */
package app.actions

import androidx.compose.runtime.MutableState
import com.example.ellevel.data.feedback.SbFeedbackThreadRow
import app.finance.summary.JobFinanceRow
import app.finance.summary.LedgerDisplayEntry
import room.changeorders.ChangeOrderEntity
import room.changeorders.ChangeOrderMaterialLineEntity
import room.customer.CustomerEntity
import room.cutlist.CutListEntity
import room.finance.InvoiceEntity
import room.finance.PurchaseEntity
import room.jobs.JobEntity
import room.stores.StoreChainEntity
import room.stores.StoreLocationEntity
import room.timeclock.TimeClockCategoryEntity
import room.users.CertificationEntity
import java.time.LocalDate
import java.util.Collections
import state.*

/**
 * Zero-argument callback whose body is picked by [caseId]; [arg] and [receiver] are the values it captured.
 */
class ActionInvoker(
    val caseId: Int,
    val arg: Any?,
    val receiver: Any?
) : () -> Any? {

    // The boolean only tells this overload apart from the primary constructor.
    constructor(receiver: Any?, flag: Boolean, arg: Any?, caseId: Int) : this(caseId, arg, receiver)

    // The result is Unit for the callback and state cases and the computed value for the others.
    // Negative ids and ids of 29 and up all reach else.
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            // Generic parameters are erased, so this cast only checks for a one-argument function;
            // a function with a different parameter type fails only when it is called.
            val cb = arg as (Long?) -> Unit
            val item = receiver as StoreLocationEntity
            cb(item.id)
            // Unit is returned explicitly because every branch must produce a value for Any?.
            Unit
        }
        1 -> {
            val sel = arg as MutableState<StoreLocationEntity?>
            // Here arg is the state and receiver the new value, the reverse of case 3. A null
            // receiver clears the selection.
            sel.value = receiver as StoreLocationEntity?
            Unit
        }
        2 -> {
            val cb = arg as (Long?) -> Unit
            val item = receiver as StoreChainEntity
            cb(item.id)
            Unit
        }
        3 -> {
            // Roles flip from case 1: receiver holds the state and arg the date, and a null arg
            // clears it.
            val state = receiver as MutableState<LocalDate?>
            state.value = arg as LocalDate?
            Unit
        }
        4 -> {
            val cb = arg as (Long?) -> Unit
            val item = receiver as TimeClockCategoryEntity
            cb(item.id)
            Unit
        }
        5 -> {
            val cb = arg as (String?) -> Unit
            val row = receiver as CertificationEntity
            // The callback gets a String id, unlike the Long ids passed in cases 0, 2 and 4.
            cb(row.id)
            Unit
        }
        6 -> {
            val ctx = arg as G7.D_2
            val types = receiver as o7.Q_2
            val components = ctx.a
            // The value of this call is returned as the case's result, not Unit.
            components.a.e.o(types, components.b)
        }
        7 -> {
            val ctx = arg as I7.k_2
            val type = receiver as o7.t_2
            // toList turns the call's result into a list before it is returned.
            ctx.r.a.e.f(ctx.B, type).toList()
        }
        8 -> {
            val refiner = arg as L7.f_2
            // The value from i must pass both casts in turn, and it is returned as K7.x_2.
            val type = (receiver as K7.z_2).i.invoke() as N7.d_2
            type as K7.x_2
        }
        9 -> {
            val owner = arg as L7.i_2
            val refiner = receiver as L7.f_2

            // owner.e must be a Lazy, and reading value may run its initializer on first access. A
            // null list is treated as empty, so the map then yields an empty list.
            val source: Iterable<Any?> = (owner.e as Lazy<*>).value as List<*>? ?: emptyList()

            // Each element is mapped with the refiner taken from receiver, keeping order and size.
            source.map { (it as K7.a0_2).z0(refiner) }
        }
        10 -> {
            val function = arg as O6.I_2
            val name = receiver as String
            val container = function.m
            val signature = function.n

            // Find the single member whose JVM signature matches.
            val members: Iterable<Any?>
            // Exactly one match is required below, so zero matches or several matches end in an
            // exception.
            val matches = ArrayList<Any?>()
            // "<init>" is the JVM name for constructors, so that name scans container.k() instead
            // of doing a lookup by name.
            if (name == "<init>") {
                members = container.k().toList()
                for (member in members) {
                    val constructor = member as U6.j_2
                    // The signature is rewritten only when r() is true and the owner passes d;
                    // both other paths use the plain string from a().
                    val jvmSignature: String = if (constructor.r()) {
                        val owner = constructor.g()
                        if (w7.f_2.d(owner)) {
                            // Inline class constructor: the void return becomes the class's descriptor.
                            val implSignature = O6.y0_2.c(constructor).a()
                            // Anything not shaped like constructor-impl(...)V throws
                            // IllegalArgumentException with this message.
                            require(implSignature.startsWith("constructor-impl") && implSignature.endsWith(")V")) {
                                "Invalid signature of $constructor: $implSignature"
                            }
                            // !! throws NullPointerException when f returns null.
                            val classId = A7.e_2.f(constructor.g())!!
                            // For constructor-impl(I)V, removeSuffix drops only the trailing V,
                            // leaving constructor-impl(I), and the string from s7.b_2.b is
                            // appended to it.
                            implSignature.removeSuffix("V") + s7.b_2.b(classId.b())
                        } else {
                            O6.y0_2.c(constructor).a()
                        }
                    } else {
                        O6.y0_2.c(constructor).a()
                    }

                    // Matching is exact string equality, and every equal member is collected, not
                    // just the first.
                    if (jvmSignature == signature) {
                        matches.add(member)
                    }
                }
            } else {
                // Other names go through the name lookup on container, and only members whose
                // signature equals the requested one are kept.
                members = container.l(t7.e_2.e(name))
                for (member in members) {
                    if (O6.y0_2.c(member as U6.u_2).a() == signature) {
                        matches.add(member)
                    }
                }
            }

            // Both no match and duplicate matches fail here, so single() below cannot throw.
            if (matches.size != 1) {
                // The message lists every candidate searched, one per line; an empty candidate
                // list gives "no members found" instead.
                val allMembers = members.joinToString("\n", transform = O6.b_2.p as (Any?) -> CharSequence)
                throw D6.a_2(
                    "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        if (allMembers.isEmpty()) " no members found" else "\n$allMembers"
                )
            }

            matches.single() as U6.u_2
        }
        11 -> {
            val type = arg as O6.q0_2
            val computeJavaType = receiver as (() -> Any?)?

            var typeArgs: List<Any?> = emptyList()
            // With no parameters, typeArgs stays empty and no lazy value is created.
            val paramList = type.e.s0()
            if (paramList.isNotEmpty()) {
                // PUBLICATION mode lets concurrent threads run the initializer, but only the first
                // result is kept.
                val qualifier = lazy(LazyThreadSafetyMode.PUBLICATION, O6.p0_2(type, 1))
                typeArgs = paramList.mapIndexed { index, argument ->
                    if (argument.c()) {
                        // Every argument for which c() is true maps to this same value, and no
                        // java type is built for it.
                        L6.z_2.c
                    } else {
                        val argumentType = argument.b()
                        // A null computeJavaType gives every projected type a null java type. The
                        // index ties each lookup to its own argument.
                        val javaType = if (computeJavaType == null) null else G7.r_2(type, index, qualifier)
                        val projectedType = O6.q0_2(argumentType, javaType)
                        // Ordinal 0 is invariant, 1 is in, 2 is out.
                        when (argument.a().ordinal) {
                            0 -> n5.y3.c(projectedType)
                            1 -> L6.z_2(L6.A_2.IN, projectedType)
                            2 -> L6.z_2(L6.A_2.OUT, projectedType)
                            else -> throw D5.M_2()
                        }
                    }
                }
            }

            typeArgs
        }
        12 -> {
            val annotationClass = arg as Class<*>
            val values = receiver as Map<*, *>

            val buffer = StringBuilder()
            buffer.append('@')
            // canonicalName is null for local or anonymous classes, and append then writes the
            // text null.
            buffer.append(annotationClass.canonicalName)

            // Entries are joined with ", " inside parentheses in the map's iteration order. For
            // example, an empty map for class a.B yields @a.B().
            values.entries.joinTo(buffer, ", ", "(", ")", transform = P6.e_2.e as (Map.Entry<*, *>) -> CharSequence)

            buffer.toString()
        }
        13 -> {
            val cb = arg as (Long?) -> Unit
            val line = receiver as ChangeOrderMaterialLineEntity
            cb(line.id)
            Unit
        }
        14 -> {
            val cb = arg as (Long?) -> Unit
            val changeOrder = receiver as ChangeOrderEntity
            cb(changeOrder.id)
            Unit
        }
        15 -> {
            val cb = arg as (Long?) -> Unit
            val job = receiver as JobEntity
            cb(job.id)
            Unit
        }
        16 -> {
            val state = receiver as MutableState<JobEntity?>
            state.value = arg as JobEntity?
            Unit
        }
        17 -> {
            val action = arg as (String?) -> Unit
            val invoice = receiver as InvoiceEntity
            // This callback gets the invoice number rather than an id.
            action(invoice.number)
            Unit
        }
        18 -> {
            val action = arg as (Long?) -> Unit
            val row = receiver as JobFinanceRow
            // The id comes from the row's nested job, not from the row itself.
            action(row.job.id)
            Unit
        }
        19 -> {
            val state = receiver as MutableState<CustomerEntity?>
            state.value = arg as CustomerEntity?
            Unit
        }
        20 -> {
            val cb = arg as (Long?) -> Unit
            val cutList = receiver as CutListEntity
            cb(cutList.id)
            Unit
        }
        21 -> {
            val ctx = arg as T6.g_2
            val storageManager = receiver as J7.l_2

            val containerFactory = ctx.b
            val module = ctx.a
            val container = containerFactory.invoke(module) as U6.k_2

            val name = T6.g_2.g
            val modality = U6.z_2.ABSTRACT
            val kind = U6.f_2.INTERFACE
            val supertypes = app.util.T3_2.d(module.j.e())
            val declaration = X6.k_2(container, name, modality, kind, supertypes, storageManager)
            // s0 must run after construction because its first argument wraps the declaration
            // itself.
            declaration.s0(
                T6.a_2(storageManager, declaration),
                emptySet(),
                null
            )

            declaration
        }
        22 -> {
            val holder: R6.i_2 = arg as T6.j_2
            val storageManager = receiver as J7.l_2

            val module = holder.l()
            T6.n_2(module, storageManager, D7.g_2(17, holder))
        }
        23 -> {
            val builder = arg as T6.n_2
            val storageManager = receiver as J7.l_2

            val ownerModule = builder.g().a
            val classId = T6.g_2.h
            val lookupModule = builder.g().a
            // The owner and lookup modules are both read from g().a, so the same value goes in
            // both places.
            U6.x_2.f(ownerModule, classId, G2.i_2(storageManager, lookupModule)).i()
        }
        24 -> {
            val visitor = arg as h7.j_2
            val descriptor = receiver as U6.e_2

            val context = visitor.p
            val source = context.e as g7.a_2
            // Builds a new g7.a_2 from the source's fields, so the child context holds its own
            // instance.
            val components = g7.a_2(
                source.a,
                source.b,
                source.c,
                source.d,
                source.e,
                source.f,
                source.h_2,
                source.i,
                source.j,
                source.k,
                source.l,
                source.m,
                source.n,
                source.o,
                source.p,
                source.q,
                source.r,
                source.s,
                source.t,
                source.u,
                source.v,
                source.w
            )

            val childContext = G2.i_2(
                components,
                context.h_2 as g7.e_2,
                context.i as Lazy<Nothing>
            )

            // A new visitor is built around the child context, reusing this visitor's g_4() and n,
            // with receiver as the last argument.
            h7.j_2(
                childContext,
                visitor.g_4(),
                visitor.n,
                descriptor
            )
        }
        25 -> {
            val cb = arg as (String?) -> Unit
            val row = receiver as SbFeedbackThreadRow
            cb(row.id)
            Unit
        }
        26 -> {
            val state = receiver as MutableState<LedgerDisplayEntry?>
            state.value = arg as LedgerDisplayEntry?
            Unit
        }
        27 -> {
            val action = arg as (Long?) -> Unit
            val purchase = receiver as PurchaseEntity
            action(purchase.id)
            Unit
        }
        28 -> {
            val attributes = K7.I_2.i
            val constructor = (receiver as X6.h).o()
            val arguments = Collections.EMPTY_LIST
            // This invoker itself is passed to D7.g_2, so the scope factory keeps a reference to
            // this instance.
            val scopeFactory = D7.g_2(21, this)
            val storageManager = J7.l_2.e
            // The empty argument list and false are fixed; only the constructor depends on
            // receiver.
            K7.c_2.u(D7.l_2(storageManager, scopeFactory), attributes, constructor, arguments, false)
        }
        else -> {
            // Receiver must be an X6.t_2, or the cast throws before any member is read.
            val owner = receiver as X6.t_2

            val substituted = T7.f_2<Any?>()
            for (member in owner.h()) {
                // arg is cast on each pass, so when h() has no members its type is never checked
                // and an empty collection is returned.
                substituted.add((member as U6.u_2).c_3(arg as K7.V))
            }
            substituted
        }
    }
}
