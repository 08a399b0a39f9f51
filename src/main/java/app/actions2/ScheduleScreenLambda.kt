/*
 * Turns up to four captured values and an integer selector into one two-argument callable. invoke
 * casts its first argument to b0.m_2 and its second to a Number of change flags, then runs the
 * branch that switchId picks. The constructors differ only in which parameter goes into which
 * field, and one of them fixes switchId at 3. Each branch must therefore cast first, second, third
 * and fourth to the types its caller passed. Most branches test the flags, reuse or rebuild a
 * cached action through Q() and n0(), and pass it to a button or switch call. Branches 1, 3 and 4
 * first open a container through the P0.f_2 setters.
 */
package app.actions2

import app.approval.RoomPickerFields
import app.backup2.ToggleKeys
import app.backup2.ToggleSaveHandler
import app.callbacks.ReorderableCardLambda
import app.callbacks.UiContentLambda
import app.composition.CompositionHelpers
import app.layout.LayoutHelpers
import app.navigation.ActionRunner
import app.repository.PermissionRepository
import app.repository.ScheduleSyncRepository
import app.schedule.ui.EventFormKeys
import app.timeclock.ui.KioskLaunchAction
import app.ui.ralvatra.ApprovedTaskLambdas
import app.ui4.CustomersRoute
import app.auth2.SignupFieldLambdas
import app.auth2.SubmitFormAction
import app.cutlist.ui.CutListDialogLambdas
import app.cutlist.ui.StateValueSetter
import app.crew.EmailToggles
import app.crew.RoleToggles
import app.materials.ui.ScanSyncItems
import app.screen.VersionUpdateAction
import Y.B1_2
import Y.I5_2
import Y.M6_2
import Y.N6_2
import Y.a4_2
import Y.a6_2
import Y.d6_2
import Y.q4
import Y.s5_2
import Z.i0_2
import Z.n0_2
import b0.S0
import b0.Y_2
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import room.estimates.RalvaTraTaskLineEntity
import room.permissions.SubCustomerAccessEntity
import room.schedule.AssignmentTypeEntity
import room.schedule.SkillEntity
import android.content.Context
import z.H0_2
import z.r0_2

/**
 * Composable content lambdas for several screens; [switchId] selects which one [invoke] renders.
 */
class ScheduleScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Values 0 to 10 each have their own branch. Any other value,
     * negatives included, falls to the else branch, which expects a Context in third and a String
     * key in fourth.
     */
    @JvmField
    val switchId: Int

    /**
     * The meaning of each slot depends on switchId. Branch 5, for example, expects a Y_2 in first,
     * a CoroutineScope in second, a PermissionRepository in third and a String in fourth. A type
     * mismatch fails with ClassCastException when invoke runs, not when the object is constructed.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(first: Y_2<*>, second: Any?, third: Any?, fourth: Any?, switchId: Int) {
        // Stores the parameters in field order. first must be a Y_2, so this overload cannot feed
        // branches 6, 9 or 10, which cast first to String or ScheduleSyncRepository.
        this.switchId = switchId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(first: Y_2<*>, second: String, fourth: Y_2<*>, third: Y_2<*>) {
        // Fixes switchId at 3 to match branch 3's casts: first is the name state, second the
        // picker key String, fourth the room state and third the detail state. Note that the
        // parameter list puts fourth before third.
        switchId = 3
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    constructor(second: Any?, first: Y_2<*>, fourth: Y_2<*>, third: Y_2<*>, switchId: Int) {
        // The parameter order is second, first, fourth, third, so positional callers must follow
        // this order rather than the field order. first, fourth and third must all be Y_2
        // instances.
        this.switchId = switchId
        this.second = second
        this.first = first
        this.fourth = fourth
        this.third = third
    }

    constructor(second: Any?, third: Any?, first: Any?, fourth: Any?, switchId: Int) {
        // Fully untyped overload, so every check is deferred to the casts in invoke. If the first
        // argument's static type is Y_2, Kotlin overload resolution prefers the first constructor
        // instead. That argument then lands in first rather than second.
        this.switchId = switchId
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
    }

    constructor(third: Any?, second: CoroutineScope, first: ScheduleSyncRepository, fourth: String, switchId: Int) {
        // Matches the shape branches 9 and 10 expect: first is the ScheduleSyncRepository, second
        // the CoroutineScope and fourth the String key. third is the entity, an
        // AssignmentTypeEntity for 9 or a SkillEntity for 10.
        this.switchId = switchId
        this.third = third
        this.second = second
        this.first = first
        this.fourth = fourth
    }

    constructor(second: CoroutineScope, third: Any?, fourth: String, first: Y_2<*>, switchId: Int) {
        // Matches branch 5 and the else branch. Both cast second to CoroutineScope, fourth to
        // String and first to Y_2, and differ only in what they expect in third.
        this.switchId = switchId
        this.second = second
        this.third = third
        this.fourth = fourth
        this.first = first
    }

    /**
     * Every branch returns Unit. The flags are masked with 3, and the skip path runs only when the
     * result is exactly 2 and F() on the b0.r_2 is true. For example, flags 6 (binary 110) give 2
     * and may skip, while flags 7 give 3 and always render.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Base modifier, used unchanged in branch 3 and wrapped with a "Container" layout id in
        // branch 4.
        val modifierCompanion = p0.o_2.a
        // Cached values from Q() are compared to this marker by identity (===). A match means
        // nothing has been stored yet and forces a new value to be built.
        val emptyMarker = b0.l_2.a
        val unit = Unit
        return when (switchId) {
            0 -> {
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                // These casts run before the skip check, so a wrong type fails even on passes that
                // would skip.
                val context = third as Context
                val scope = second as CoroutineScope
                // Skip when nothing changed and the composer allows skipping.
                if ((changedFlags and 3) != 2 || !(composer as b0.r_2).F()) {
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(-808435823)
                    // The non-short-circuit or evaluates i() for both inputs on every pass. The
                    // two Y_2 states are not part of the check. The action is rebuilt only when
                    // scope or context reports a change, or when Q() returns emptyMarker.
                    val changed = composerImpl.i(scope) or composerImpl.i(context)
                    val firstState = first as Y_2<*>
                    val secondState = fourth as Y_2<*>
                    val value = composerImpl.Q()
                    val value1 = if (changed || value === emptyMarker) {
                        // The cached action keeps the state references from first and fourth of
                        // the pass that built it. A new Y_2 object alone does not replace it.
                        val created = VersionUpdateAction(scope, firstState, secondState, context, 2)
                        composerImpl.n0(created)
                        created
                    } else {
                        value
                    }
                    // Closes the group opened by c0(-808435823) before the button is emitted.
                    // Every c0 in this class is closed by exactly one q(false) or q(true) on each
                    // path.
                    composerImpl.q(false)
                    // The third argument is false here. Branch 2 is the only place that position
                    // receives a computed value.
                    q4.v(value1 as Function0<*>, null, false, null, null, null, TransferSettingItems.batchItem, composerImpl, 805306368, 510)
                    return unit
                } else {
                    (composer as b0.r_2).W()
                    return unit
                }
            }

            1 -> {
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                val changedFlags2 = changedFlags and 3
                if (changedFlags2 != 2 || !(composer as b0.r_2).F()) {
                    // Padding of 16 around a modifier built from H0_2.c and the two t.n_2 calls.
                    // The column spaces its children by 12 via z.k_2.h.
                    val modifier = z.e_2.B(t.n_2.q(H0_2.c, t.n_2.p(composer), true), 16)
                    val verticalArrangement = z.k_2.h(12)
                    val alignment = p0.c_2.s
                    val action = second as Function0<*>
                    // Typed as S0 so .value can be read. first must be a Y_2 holding a
                    // RalvaTraTaskLineEntity or null.
                    val data: S0<*> = first as Y_2<*>
                    val firstState = fourth as Y_2<*>
                    val secondState = third as Y_2<*>
                    val measurePolicy = z.v_2.a(verticalArrangement, alignment, composer, 6)
                    val composerImpl = composer as b0.r_2
                    // The hash of composerImpl.T is handed to b0.s_2.p with P0.f_2.g below.
                    val groupId = composerImpl.T.hashCode()
                    val compositionLocalMap = composerImpl.m()
                    val traverseTo = p0.a_2.c(composer, modifier)
                    val applier = P0.f_2.b
                    // g0 is followed by l(applier) when S is true and q0() otherwise. The five
                    // b0.s_2 calls then run in a fixed order. The same sequence appears in
                    // branches 3 and 4, each ended by q(true).
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(applier)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composer, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composer, compositionLocalMap)
                    b0.s_2.p(composer, groupId, P0.f_2.g)
                    b0.s_2.v(composer, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composer, traverseTo)
                    composerImpl.c0(-172493966)
                    val typographyLocal = N6_2.a
                    // The title takes the g field of the M6_2 read through k(N6_2.a). The trailing
                    // 6, 0 and 131070 are passed as given.
                    d6_2.b(
                        "Approved Task",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composerImpl.k(typographyLocal) as M6_2).g,
                        composer,
                        6,
                        0,
                        131070
                    )
                    // Two groups are open from here: this one and c0(-172493966). Both the null
                    // path and the non-null path close each of them once before the final q(true).
                    composerImpl.c0(-1529585930)
                    // A null task line shows a message screen instead of the card. Its "Go Back"
                    // button runs the same action from second that the back button uses below.
                    if (data.value == null) {
                        CustomersRoute.messageScreen(
                            "Task line not found.",
                            "This line may have been removed from the approved work snapshot, or the snapshot was re-created from an updated estimate.",
                            "Go Back",
                            action,
                            null,
                            null,
                            composer,
                            438,
                            496
                        )
                        // Closes this branch's two inner groups. The non-null path closes the same
                        // two at different points, so both paths reach q(true) balanced.
                        composerImpl.q(false)
                        composerImpl.q(false)
                    } else {
                        composerImpl.q(false)
                        // line and line2 are both cast from data.value with !! and are passed as
                        // separate arguments to UiContentLambda.
                        val line = (data.value as RalvaTraTaskLineEntity?)!!
                        val line2 = (data.value as RalvaTraTaskLineEntity?)!!
                        composerImpl.c0(-1529570801)
                        val value = composerImpl.Q()
                        // No change check guards this, so the NumberFormat is built once, when the
                        // slot holds emptyMarker, and then reused. getCurrencyInstance uses the
                        // default locale at that moment.
                        val value1 = (if (value === emptyMarker) {
                            val instance = NumberFormat.getCurrencyInstance()
                            composerImpl.n0(instance)
                            instance
                        } else {
                            value
                        }) as NumberFormat
                        composerImpl.q(false)
                        // The card content is wrapped by j0.i_2.c under key 502695203. It is a
                        // UiContentLambda with selector 5 that captures both line reads, the
                        // formatter and the two states from fourth and third.
                        q4.d(
                            null,
                            null,
                            null,
                            null,
                            null,
                            j0.i_2.c(
                                502695203,
                                UiContentLambda(line2, value1, line, firstState, secondState, 5),
                                composer
                            ),
                            composer,
                            196608,
                            31
                        )
                        // The back button is emitted after the card and calls second directly,
                        // with no caching.
                        q4.v(action, null, false, null, null, null, ApprovedTaskLambdas.backButtonContent, composer, 805306368, 510)
                        composerImpl.q(false)
                    }
                    composerImpl.q(true)
                    return unit
                } else {
                    (composer as b0.r_2).W()
                    return unit
                }
            }

            2 -> {
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                // third supplies the submit callback, fourth the Boolean flag state and first the
                // String text state.
                val onSubmit = third as Function1<*, *>
                val flagState = fourth as Y_2<*>
                val textState = first as Y_2<*>
                if ((changedFlags and 3) != 2 || !(composer as b0.r_2).F()) {
                    // When the flag is true, only the done button is shown, bound directly to
                    // second. Otherwise the submit button is shown.
                    if (flagState.value as Boolean) {
                        val composer2 = composer as b0.r_2
                        composer2.c0(1280909419)
                        q4.v(second as Function0<*>, null, false, null, null, null, SignupFieldLambdas.doneButtonContent, composer2, 805306368, 510)
                        composer2.q(false)
                    } else {
                        val composer3 = composer as b0.r_2
                        composer3.c0(1280998916)
                        composer3.c0(456966287)
                        // Only onSubmit and textState are checked with g(). flagState is captured
                        // by SubmitFormAction but never causes a rebuild.
                        val changed = composer3.g(onSubmit) or composer3.g(textState)
                        val value = composer3.Q()
                        val value1 = if (changed || value === emptyMarker) {
                            val created = SubmitFormAction(0, onSubmit, textState, flagState)
                            composer3.n0(created)
                            created
                        } else {
                            value
                        }
                        composer3.q(false)
                        // The submit button is enabled only while the text is not blank.
                        q4.v(value1 as Function0<*>, null, !(textState.value as String).isBlank(), null, null, null, SignupFieldLambdas.submitButtonContent, composer3, 805306368, 506)
                        // The last argument here is 506 rather than 510, differing only in the bit
                        // worth 4. This is the only call in the class that passes a computed third
                        // argument.
                        composer3.q(false)
                    }
                    return unit
                } else {
                    (composer as b0.r_2).W()
                    return unit
                }
            }

            3 -> {
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                // The same skip test as the other branches, inverted into an early return.
                if ((changedFlags and 3) == 2 && (composer as b0.r_2).F()) {
                    (composer as b0.r_2).W()
                    return unit
                }
                val verticalArrangement = z.k_2.h(8)
                val alignment = p0.c_2.s
                val nameState = first as Y_2<*>
                val pickerKey = second as String
                val roomState = fourth as Y_2<*>
                val detailState = third as Y_2<*>
                val measurePolicy = z.v_2.a(verticalArrangement, alignment, composer, 6)
                val composerImpl = composer as b0.r_2
                val groupId = composerImpl.T.hashCode()
                val compositionLocalMap = composerImpl.m()
                val traverseTo = p0.a_2.c(composer, modifierCompanion)
                val applier = P0.f_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(applier)
                } else {
                    composerImpl.q0()
                }
                b0.s_2.z(P0.f_2.f, composer, measurePolicy)
                b0.s_2.z(P0.f_2.e, composer, compositionLocalMap)
                b0.s_2.p(composer, groupId, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, traverseTo)
                // Each of the three fields follows one pattern. It reads its state's String value
                // and reuses a StateValueSetter (selectors 8, 9 and 10) unless g() reports that
                // state changed or the slot holds emptyMarker.
                val nameValue = nameState.value as String
                composerImpl.c0(1686692223)
                val changed = composerImpl.g(nameState)
                val value = composerImpl.Q()
                val value1 = if (changed || value === emptyMarker) {
                    val created = StateValueSetter(nameState, 8)
                    composerImpl.n0(created)
                    created
                } else {
                    value
                }
                composerImpl.q(false)
                // The name field uses CutListDialogLambdas.nameLabel. The detail field below uses
                // the same argument layout with detailLabel.
                a4_2.b(
                    nameValue,
                    value1 as Function1<*, *>,
                    null,
                    false,
                    false,
                    null,
                    CutListDialogLambdas.nameLabel,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    1572864,
                    12582912,
                    8257468
                )
                val roomValue = roomState.value as String
                composerImpl.c0(1686701763)
                val changed2 = composerImpl.g(roomState)
                val value2 = composerImpl.Q()
                val value3 = if (changed2 || value2 === emptyMarker) {
                    val created = StateValueSetter(roomState, 9)
                    composerImpl.n0(created)
                    created
                } else {
                    value2
                }
                composerImpl.q(false)
                // The arguments are in this order: two int masks, the room setter, composer,
                // pickerKey, current room value, label text, and a modifier that fills the full
                // width via H0_2.d with 1.0f.
                RoomPickerFields.roomPicker(
                    199680,
                    16,
                    value3 as Function1<*, *>,
                    composer,
                    pickerKey,
                    roomValue,
                    "Room (optional)",
                    H0_2.d(modifierCompanion, 1.0f)
                )
                val detailValue = detailState.value as String
                composerImpl.c0(1686709863)
                val changed3 = composerImpl.g(detailState)
                val value4 = composerImpl.Q()
                val value5 = if (changed3 || value4 === emptyMarker) {
                    val created = StateValueSetter(detailState, 10)
                    composerImpl.n0(created)
                    created
                } else {
                    value4
                }
                composerImpl.q(false)
                a4_2.b(
                    detailValue,
                    value5 as Function1<*, *>,
                    null,
                    false,
                    false,
                    null,
                    CutListDialogLambdas.detailLabel,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    1572864,
                    12582912,
                    8257468
                )
                // Closes the container opened after g0, which ends the column holding the three
                // fields.
                composerImpl.q(true)
                return unit
            }

            4 -> {
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                // Unlike the other branches, skipping is decided by T(), which takes the low flag
                // bit and whether the masked flags differ from 2.
                val hasChanges = (changedFlags and 3) != 2
                val forceBit = changedFlags and 1
                val composerImpl = composer as b0.r_2
                if (composerImpl.T(forceBit, hasChanges)) {
                    val layoutIdModifier = N0.z_2.l(modifierCompanion, "Container")
                    // Builds a reference to the getValue of the Y_2 in first, so
                    // ReorderableCardLambda reads the state through it rather than from a copied
                    // value.
                    val valueReference = i0_2(0, 0, Y_2::class.java, first as Y_2<*>, "value", "getValue()Ljava/lang/Object;")
                    val mappedValue = n0_2.d(second as a6_2)
                    val contentPadding = third as r0_2
                    val textFieldConstant = a4_2.a
                    // Wraps the "Container" layout-id modifier with ReorderableCardLambda
                    // (selector 18), which captures the value reference, the padding from third
                    // and the value mapped from second.
                    val drawModifier = t0.g_2.f(
                        layoutIdModifier,
                        ReorderableCardLambda(valueReference, contentPadding, mappedValue, 18)
                    )
                    val content = fourth as j0.d_2
                    // The box policy comes from z.q_2.d with p0.c_2.e and true. The content to
                    // place inside is the j0.d_2 in fourth.
                    val boxPolicy = z.q_2.d(p0.c_2.e, true)
                    val groupId = composerImpl.T.hashCode()
                    val compositionLocalMap = composerImpl.m()
                    val traverseTo = p0.a_2.c(composerImpl, drawModifier)
                    val applier = P0.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(applier)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composerImpl, boxPolicy)
                    b0.s_2.z(P0.f_2.e, composerImpl, compositionLocalMap)
                    val keyHashSetter = P0.f_2.g
                    // Store the group's key hash only when inserting or when it differs from the remembered one.
                    if (composerImpl.S || composerImpl.Q() != groupId) {
                        // groupId is passed twice, with P0.f_2.g as the setter. This replaces the
                        // single b0.s_2.p call used in branches 1 and 3.
                        CompositionHelpers.updateKeyHash(groupId, composerImpl, groupId, keyHashSetter)
                    }
                    b0.s_2.z(P0.f_2.d, composerImpl, traverseTo)
                    // Runs the captured content inside the open container. The trailing true
                    // belongs to LayoutHelpers.invokeContent.
                    LayoutHelpers.invokeContent(0, content, composerImpl, true)
                } else {
                    composerImpl.W()
                }
                return unit
            }

            5 -> {
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                val key = fourth as String
                val repository = third as PermissionRepository
                val scope = second as CoroutineScope
                if ((changedFlags and 3) != 2 || !(composer as b0.r_2).F()) {
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(-1675041825)
                    // scope and repository are checked with i() and key with g(). The state in
                    // first is not checked, so the ActionRunner built with selector 17 keeps the
                    // state it was first given.
                    val changed = composerImpl.i(scope) or composerImpl.i(repository) or composerImpl.g(key)
                    val state = first as Y_2<*>
                    val value = composerImpl.Q()
                    val value1 = if (changed || value === emptyMarker) {
                        val created = ActionRunner(scope, state, repository, key, 17)
                        composerImpl.n0(created)
                        created
                    } else {
                        value
                    }
                    composerImpl.q(false)
                    // The confirm button receives the cached ActionRunner and
                    // RoleToggles.confirmButtonContent.
                    q4.v(value1 as Function0<*>, null, false, null, null, null, RoleToggles.confirmButtonContent, composerImpl, 805306368, 510)
                    return unit
                } else {
                    (composer as b0.r_2).W()
                    return unit
                }
            }

            6 -> {
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                val entity = fourth as SubCustomerAccessEntity
                // Unlike most branches, first holds a String key here. The state-like slot is used
                // by fourth instead, as a SubCustomerAccessEntity.
                val key = first as String
                val repository = third as PermissionRepository
                val scope = second as CoroutineScope
                if ((changedFlags and 3) != 2 || !(composer as b0.r_2).F()) {
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(-1859777866)
                    // The entity is part of the check, so passing a different entity instance
                    // rebuilds the KioskLaunchAction even if key, scope and repository are
                    // unchanged.
                    val changed = composerImpl.i(scope) or composerImpl.i(repository) or composerImpl.g(key) or composerImpl.g(entity)
                    val value = composerImpl.Q()
                    val value1 = if (changed || value === emptyMarker) {
                        val created = KioskLaunchAction(
                            2,
                            repository,
                            key,
                            entity,
                            scope
                        )
                        composerImpl.n0(created)
                        created
                    } else {
                        value
                    }
                    composerImpl.q(false)
                    // This branch uses q4.k with masks 1572864 and 62, not q4.v, and passes
                    // EmailToggles.accessButtonContent.
                    q4.k(value1 as Function0<*>, null, false, null, null, EmailToggles.accessButtonContent, composerImpl, 1572864, 62)
                    return unit
                } else {
                    (composer as b0.r_2).W()
                    return unit
                }
            }

            7 -> {
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                val context = third as Context
                val scope = second as CoroutineScope
                val state = first as Y_2<*>
                if ((changedFlags and 3) != 2 || !(composer as b0.r_2).F()) {
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(436003566)
                    // Here the state is checked with g() along with scope and context. The
                    // snackbar host from fourth is captured but not checked.
                    val changed = composerImpl.g(state) or composerImpl.i(scope) or composerImpl.i(context)
                    val snackbarHostState = fourth as s5_2
                    val value = composerImpl.Q()
                    val value1 = if (changed || value === emptyMarker) {
                        // Selector 20 routes ActionRunner to its scope, state, context and
                        // snackbar variant.
                        val created = ActionRunner(scope, state, context, snackbarHostState, 20)
                        composerImpl.n0(created)
                        created
                    } else {
                        value
                    }
                    composerImpl.q(false)
                    q4.v(value1 as Function0<*>, null, false, null, null, null, ScanSyncItems.syncButtonContent, composerImpl, 805306368, 510)
                    return unit
                } else {
                    (composer as b0.r_2).W()
                    return unit
                }
            }

            8 -> {
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                val secondState = fourth as Y_2<*>
                val firstState = first as Y_2<*>
                val datePickerState = second as B1_2
                if ((changedFlags and 3) != 2 || !(composer as b0.r_2).F()) {
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(516027614)
                    // The B1_2 date picker state and two of the three Y_2 states are checked. The
                    // state from third is captured but never causes a rebuild.
                    val changed = composerImpl.g(datePickerState) or composerImpl.g(firstState) or composerImpl.g(secondState)
                    val thirdState = third as Y_2<*>
                    val value = composerImpl.Q()
                    val value1 = if (changed || value === emptyMarker) {
                        // Selector 22 builds an ActionRunner from the picker state and three Y_2
                        // states, with no scope.
                        val created = ActionRunner(datePickerState, firstState, secondState, thirdState, 22)
                        composerImpl.n0(created)
                        created
                    } else {
                        value
                    }
                    composerImpl.q(false)
                    // Confirms the chosen date with the cached runner and
                    // EventFormKeys.dateConfirmButtonContent.
                    q4.v(value1 as Function0<*>, null, false, null, null, null, EventFormKeys.dateConfirmButtonContent, composerImpl, 805306368, 510)
                    return unit
                } else {
                    (composer as b0.r_2).W()
                    return unit
                }
            }

            9 -> {
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                val key = fourth as String
                val repository = first as ScheduleSyncRepository
                val scope = second as CoroutineScope
                val entity = third as AssignmentTypeEntity
                if ((changedFlags and 3) != 2 || !(composer as b0.r_2).F()) {
                    // isActive is read before the group opens, so the switch shows the entity as
                    // it is on this pass, while the handler may be a cached one.
                    val active = entity.isActive
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(-297012465)
                    // Including the entity via g() means a new AssignmentTypeEntity instance gives
                    // a new ToggleSaveHandler.
                    val changed = composerImpl.i(scope) or composerImpl.i(repository) or composerImpl.g(key) or composerImpl.g(entity)
                    val value = composerImpl.Q()
                    val value1 = if (changed || value === emptyMarker) {
                        // Selector 0 picks the assignment-type variant. Branch 10 builds the same
                        // handler with selector 2 for skills.
                        val created = ToggleSaveHandler(
                            scope,
                            repository,
                            key,
                            entity,
                            0
                        )
                        composerImpl.n0(created)
                        created
                    } else {
                        value
                    }
                    composerImpl.q(false)
                    // Shows a switch whose checked value is isActive and whose change callback is
                    // the cached handler. The masks are 0 and 124.
                    I5_2.a(active, value1 as Function1<*, *>, null, false, null, composerImpl, 0, 124)
                    return unit
                } else {
                    (composer as b0.r_2).W()
                    return unit
                }
            }

            10 -> {
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                val key = fourth as String
                val repository = first as ScheduleSyncRepository
                val scope = second as CoroutineScope
                val entity = third as SkillEntity
                if ((changedFlags and 3) != 2 || !(composer as b0.r_2).F()) {
                    // Mirrors branch 9, but third must be a SkillEntity. Passing an
                    // AssignmentTypeEntity with switchId 10 fails at this cast.
                    val active = entity.isActive
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(-1076986313)
                    val changed = composerImpl.i(scope) or composerImpl.i(repository) or composerImpl.g(key) or composerImpl.g(entity)
                    val value = composerImpl.Q()
                    val value1 = if (changed || value === emptyMarker) {
                        // Selector 2 picks the skill variant of ToggleSaveHandler.
                        val created = ToggleSaveHandler(
                            scope,
                            repository,
                            key,
                            entity,
                            2
                        )
                        composerImpl.n0(created)
                        created
                    } else {
                        value
                    }
                    composerImpl.q(false)
                    // The same switch call as branch 9, driven by the skill's isActive.
                    I5_2.a(active, value1 as Function1<*, *>, null, false, null, composerImpl, 0, 124)
                    return unit
                } else {
                    (composer as b0.r_2).W()
                    return unit
                }
            }

            else -> {
                // Reached for switchId 11 and any value not listed above, so it needs the scope,
                // Context and String key layout shown here.
                val composer = p1 as b0.m_2
                val changedFlags = (p2 as Number).toInt()
                val key = fourth as String
                val context = third as Context
                val scope = second as CoroutineScope
                if ((changedFlags and 3) != 2 || !(composer as b0.r_2).F()) {
                    val composerImpl = composer as b0.r_2
                    composerImpl.c0(1673874555)
                    // scope and context are checked with i() and key with g(). The state in first
                    // is captured by the ActionRunner (selector 25) but does not cause a rebuild.
                    val changed = composerImpl.i(scope) or composerImpl.i(context) or composerImpl.g(key)
                    val state = first as Y_2<*>
                    val value = composerImpl.Q()
                    val value1 = if (changed || value === emptyMarker) {
                        val created = ActionRunner(scope, state, context, key, 25)
                        composerImpl.n0(created)
                        created
                    } else {
                        value
                    }
                    composerImpl.q(false)
                    // The action button receives the cached runner and
                    // ToggleKeys.actionButtonContent.
                    q4.v(value1 as Function0<*>, null, false, null, null, null, ToggleKeys.actionButtonContent, composerImpl, 805306368, 510)
                    return unit
                } else {
                    (composer as b0.r_2).W()
                    return unit
                }
            }
        }
    }
}
