/*
 * Renders a signup application form into the current Compose composition when variant is 0. The
 * form has a title and intro text, name and email fields, a toggle row for each trade option, a
 * selectable row for each company size, a details field, an optional error line and a
 * Submit/Cancel button row. All form data lives in the MutableState objects the instance captures,
 * and edits write straight into them through remembered setter lambdas. Submit hands those states,
 * the coroutine scope and the callbacks to a remembered SubmitSignupAction. The file opts in to
 * InternalComposeApi because it drives the Composer directly, and each layout container is its own
 * node, opened with startReusableNode and closed with endNode, so those calls must stay paired and
 * in this order.
 */
@file:OptIn(InternalComposeApi::class)

package app.auth2

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.materialize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import Y.N6_2
import Y.a0_2
import Y.a4_2
import Y.d6_2
import Y.o4_2
import Y.q4
import android.util.Patterns
import app.common.ProgressButtonContent
import app.signup.SubmitSignupAction
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ColorScheme
import Y.*
import app.auth2.ProfileLambdas as SignupFormSlots
import z.A0_2
import z.H0_2

/**
 * Composable content shared by several screens; [variant] selects which one is drawn
 * and the ten captured values are interpreted according to it.
 */
class SignupFormContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
    val ninth: Any?,
    val tenth: Any?,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {


    /**
     * Builds variant 0 from the form's states and callbacks, reordering them on the way:
     * submittingState becomes seventh, and scope, onSubmitted and onCancel shift to eighth, ninth
     * and tenth. invoke casts the fields back in exactly this order, so changing one order without
     * the other makes those casts fail when the form is drawn.
     */
    constructor(
        nameState: MutableState<Any?>,
        emailState: MutableState<Any?>,
        detailsState: MutableState<Any?>,
        tradesState: MutableState<Any?>,
        companySizeState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        scope: CoroutineScope,
        onSubmitted: Function0<*>,
        onCancel: Function0<*>,
        submittingState: MutableState<Any?>,
    ) : this(
        nameState, emailState, detailsState, tradesState, companySizeState,
        errorState, submittingState, scope, onSubmitted, onCancel, 0,
    )



    /**
     * Draws the content the variant selects (0: the signup application form; the other variants stand in
     * SignupFormContent.2.kt, left out).
     */
    override fun invoke(composerArg: Any?, flags: Any?): Any? {
        // The bare Modifier from which every sized or offset child modifier below is chained.
        val baseModifier = Modifier
        // Sentinel that rememberedValue returns while a slot holds nothing yet; each remember
        // block below compares against it by identity to decide whether to build its lambda.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                val centerVertically = Alignment.CenterVertically
                // Skips the whole body only when the low two bits of flags equal 2 and the
                // composer allows skipping, so the earlier output is kept. For flags 6, 6 and 3
                // gives 2, so the body may be skipped; any other low-bit value always draws.
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val columnModifier = z.e_2.B(t.n_2.q(z.e_2.u(H0_2.c), t.n_2.p(composer), true), 20)
                val spacing = 12f
                val columnArrangement = z.k_2.h(spacing)
                // These generic casts check only that each value is a MutableState, not its
                // element type, so a wrong element type surfaces later when the value is read or
                // written. eighth, ninth and tenth are checked at once.
                val nameState = first as MutableState<String>
                val emailState = second as MutableState<String>
                val detailsState = third as MutableState<String>
                val tradesState = fourth as MutableState<Set<String>>
                val companySizeState = fifth as MutableState<String>
                val errorState = sixth as MutableState<String?>
                val scope = eighth as CoroutineScope
                val onSubmitted = ninth as () -> Unit
                val onCancel = tenth as () -> Unit
                val submittingState = seventh as MutableState<Boolean>
                // Measure policy for the outer node, built from the 12f arrangement and
                // Alignment.Start.
                val columnPolicy = z.v_2.a(columnArrangement, Alignment.Start, composer, 6)
                // Hash, locals and materialized modifier are read before the node starts, so they
                // describe the position where the outer node is placed.
                val hash = composer.compoundKeyHash
                val locals: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val constructor = P0.f_2.b
                // Opens the outer node: a new node is created only while the composer is
                // inserting, otherwise the one already at this position is reused. It stays open
                // until the last endNode, and everything drawn below becomes its content.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Writes the policy, composition locals, compound key hash and materialized
                // modifier into the current node through the P0.f_2 keys. The same five-call
                // sequence follows every node start in this method.
                b0.s_2.z(P0.f_2.f, composer, columnPolicy)
                b0.s_2.z(P0.f_2.e, composer, locals)
                b0.s_2.p(composer, hash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, materialized)

                val typographyLocal = N6_2.a
                // Title line in headlineSmall from the consumed Typography.
                d6_2.b(
                    "Apply to Example Works", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, (composer.consume(typographyLocal) as Typography).headlineSmall, composer, 6, 0, 131070,
                )
                val bodyStyle: TextStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                // Intro paragraph in bodyMedium, coloured with the scheme's onSurfaceVariant
                // passed as its raw Long value.
                d6_2.b(
                    "Fill out the form below and we'll review your application. If approved, you'll receive an email with instructions to set up your account.",
                    null, (composer.consume(Y.A0_2.a) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    bodyStyle, composer, 6, 0, 131066,
                )
                val gap = 4f
                // The name text is read through Y.w_2.g with nameState, whereas the email below
                // reads emailState.value directly.
                val name = Y.w_2.g(baseModifier, gap, composer, nameState) as String
                val nameModifier = H0_2.d(baseModifier, 1.0f)
                // The name setter is remembered in its own replace group and rebuilt only when
                // nameState is a different object or the slot is still empty, so later
                // compositions hand the field the same lambda.
                composer.startReplaceGroup(-1347531579)
                val nameChanged = composer.changed(nameState)
                var nameSetter = composer.rememberedValue()
                if (nameChanged || nameSetter === empty) {
                    nameSetter = { value: String -> nameState.value = value }
                    composer.updateRememberedValue(nameSetter)
                }
                composer.endReplaceGroup()
                // Name field: edits are stored untrimmed, and profileLambdaA fills one of the
                // field's slots.
                a4_2.b(
                    name, nameSetter as (String) -> Unit, nameModifier, false, false, null, SignupFormSlots.profileLambdaA,
                    null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, null, composer, 1573248, 12582912, 8257464,
                )

                val email = emailState.value
                // This options object asks for an email keyboard and is passed only to the email
                // field.
                val emailOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                val emailModifier = H0_2.d(baseModifier, 1.0f)
                composer.startReplaceGroup(-1347523096)
                val emailChanged = composer.changed(emailState)
                var emailSetter = composer.rememberedValue()
                if (emailChanged || emailSetter === empty) {
                    emailSetter = { value: String -> emailState.value = value.trim() }
                    composer.updateRememberedValue(emailSetter)
                }
                composer.endReplaceGroup()
                // Email field, given emailOptions and profileLambdaB.
                a4_2.b(
                    email, emailSetter as (String) -> Unit, emailModifier, false, false, null,
                    SignupFormSlots.profileLambdaB, null, null, null, null, null, false, null, emailOptions,
                    null, true, 0, 0, null, null, null, composer, 1573248, 12779520, 8224696,
                )

                val tradesHeaderStyle: TextStyle = (composer.consume(typographyLocal) as Typography).titleSmall
                d6_2.b(
                    "What trade(s) are you in? (check all that apply)",
                    z.e_2.F(baseModifier, 0.0f, gap, 0.0f, 0.0f, 13),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, tradesHeaderStyle, composer, 54, 0,
                    131068,
                )
                composer.startReplaceGroup(-1347506531)
                // Emits one row node per trade option. The loop sits inside a replace group so the
                // list can change length between compositions without shifting the slots of the
                // content after it.
                for (trade in AccountSetup.tradeOptions as List<String>) {
                    val tradeRowModifier = H0_2.d(baseModifier, 1.0f)
                    val tradeRowPolicy: MeasurePolicy = A0_2.a(Arrangement.Start, centerVertically, composer, 48)
                    val tradeRowHash = composer.compoundKeyHash
                    val tradeRowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val tradeRowMaterialized = composer.materialize(tradeRowModifier)
                    val tradeRowConstructor = P0.f_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(tradeRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    b0.s_2.z(P0.f_2.f, composer, tradeRowPolicy)
                    b0.s_2.z(P0.f_2.e, composer, tradeRowLocals)
                    b0.s_2.p(composer, tradeRowHash, P0.f_2.g)
                    b0.s_2.v(composer, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composer, tradeRowMaterialized)
                    // A row shows as checked while its trade is in the current set.
                    val checked = tradesState.value.contains(trade)
                    composer.startReplaceGroup(-26220384)
                    // The toggle is keyed on the trade string, so each row keeps its own
                    // remembered lambda across recompositions.
                    val tradeChanged = composer.changed(trade)
                    var toggle = composer.rememberedValue()
                    if (tradeChanged || toggle === empty) {
                        // Builds a new set on each toggle, which gives the state a new value and
                        // triggers recomposition. Adding a trade already present, or removing one
                        // that is absent, leaves the contents unchanged; for example, {A} + A is
                        // still {A}.
                        toggle = { checked: Boolean -> tradesState.value = if (checked) tradesState.value + trade else tradesState.value - trade }
                        composer.updateRememberedValue(toggle)
                    }
                    composer.endReplaceGroup()
                    // The toggle control gets the checked flag and the remembered lambda, which it
                    // calls with the new checked value.
                    a0_2.a(checked, toggle as (Boolean) -> Unit, null, false, null, composer, 0, 60)
                    d6_2.b(
                        trade, z.e_2.F(baseModifier, gap, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                    )
                    // Closes this trade row's node; without it the next row would nest inside this
                    // one.
                    composer.endNode()
                }
                composer.endReplaceGroup()

                val sizeHeaderStyle: TextStyle = (composer.consume(N6_2.a) as Typography).titleSmall
                d6_2.b(
                    "Company size", z.e_2.F(baseModifier, 0.0f, gap, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, sizeHeaderStyle, composer, 54, 0, 131068,
                )
                composer.startReplaceGroup(-1347479974)
                // Uses the same row structure as the trades, but selection is single: each row
                // compares its option with the one stored string.
                for (size in AccountSetup.companySizeOptions as List<String>) {
                    val sizeRowModifier = H0_2.d(baseModifier, 1.0f)
                    val sizeRowPolicy: MeasurePolicy = A0_2.a(Arrangement.Start, centerVertically, composer, 48)
                    val sizeRowHash = composer.compoundKeyHash
                    val sizeRowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val sizeRowMaterialized = composer.materialize(sizeRowModifier)
                    val sizeRowConstructor = P0.f_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(sizeRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    b0.s_2.z(P0.f_2.f, composer, sizeRowPolicy)
                    b0.s_2.z(P0.f_2.e, composer, sizeRowLocals)
                    b0.s_2.p(composer, sizeRowHash, P0.f_2.g)
                    b0.s_2.v(composer, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composer, sizeRowMaterialized)
                    val selected = companySizeState.value == size
                    composer.startReplaceGroup(-26194105)
                    val sizeChanged = composer.changed(size)
                    var select = composer.rememberedValue()
                    if (sizeChanged || select === empty) {
                        // Selecting stores this option and replaces any earlier choice, so picking
                        // B after A leaves only B selected.
                        select = { companySizeState.value = size }
                        composer.updateRememberedValue(select)
                    }
                    composer.endReplaceGroup()
                    o4_2.a(selected, select as () -> Unit, null, false, null, composer, 0)
                    d6_2.b(
                        size, z.e_2.F(baseModifier, gap, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                    )
                    composer.endNode()
                }
                composer.endReplaceGroup()

                // Details are read straight from state each composition; their setter stores edits
                // untrimmed, and profileLambdaC fills the field's slot.
                val details = detailsState.value
                val detailsModifier = H0_2.d(baseModifier, 1.0f)
                composer.startReplaceGroup(-1347462816)
                val detailsChanged = composer.changed(detailsState)
                var detailsSetter = composer.rememberedValue()
                if (detailsChanged || detailsSetter === empty) {
                    detailsSetter = { value: String -> detailsState.value = value }
                    composer.updateRememberedValue(detailsSetter)
                }
                composer.endReplaceGroup()
                a4_2.b(
                    details, detailsSetter as (String) -> Unit, detailsModifier, false, false, null,
                    SignupFormSlots.profileLambdaC, null, null, null, null, null, false, null, null,
                    null, false, 4, 2, null, null, null, composer, 1573248, 905969664, 7602104,
                )

                // The error line has its own replace group because it appears and disappears,
                // which keeps the slot positions of the button row stable either way.
                composer.startReplaceGroup(-1347454985)
                if (errorState.value != null) {
                    val error = errorState.value
                    // Drawn only after the non-null check above, in the scheme's error colour with
                    // bodyMedium.
                    d6_2.b(
                        error!!, null, (composer.consume(Y.A0_2.a) as ColorScheme).error.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (composer.consume(N6_2.a) as Typography).bodyMedium, composer, 0, 0, 131066,
                    )
                }
                composer.endReplaceGroup()

                // The button row reuses the 12f spacing value and the same z.e_2.F call with gap
                // that the section headers use.
                val buttonArrangement = z.k_2.h(spacing)
                val buttonRowModifier = z.e_2.F(baseModifier, 0.0f, gap, 0.0f, 0.0f, 13)
                val buttonRowPolicy: MeasurePolicy = A0_2.a(buttonArrangement, Alignment.Top, composer, 6)
                val buttonRowHash = composer.compoundKeyHash
                val buttonRowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val buttonRowMaterialized = composer.materialize(buttonRowModifier)
                val buttonRowConstructor = P0.f_2.b
                // Opens the button row node, closed by the first of the two final endNode calls.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(buttonRowConstructor)
                } else {
                    composer.useNode()
                }
                b0.s_2.z(P0.f_2.f, composer, buttonRowPolicy)
                b0.s_2.z(P0.f_2.e, composer, buttonRowLocals)
                b0.s_2.p(composer, buttonRowHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, buttonRowMaterialized)
                composer.startReplaceGroup(-1409425299)
                // Uses the non-short-circuit or so that all five changed checks run on every
                // composition. Each check reads and updates a slot, so skipping some with || would
                // misalign later remembered values. Only these five inputs cause the action to be
                // rebuilt.
                val submitChanged = composer.changedInstance(scope) or composer.changed(nameState) or composer.changed(emailState) or
                    composer.changed(detailsState) or composer.changed(onSubmitted)
                var submit = composer.rememberedValue()
                if (submitChanged || submit === empty) {
                    // Submission work goes to SubmitSignupAction, which receives the scope, the
                    // in-flight and error states, the success callback and all five form states.
                    submit = SubmitSignupAction(
                        scope, submittingState, errorState, onSubmitted, nameState, emailState, tradesState,
                        companySizeState, detailsState,
                    )
                    // Stored so that later compositions reuse the same action object until one of
                    // the keyed inputs changes.
                    composer.updateRememberedValue(submit)
                }
                // The Submit condition below checks the email, trimmed as it is sent, against
                // Patterns.EMAIL_ADDRESS, as the customer form in variant 1 does.
                composer.endReplaceGroup()
                // Submit is enabled once name and a plausible email are entered and nothing is in flight
                q4.b(
                    submit as () -> Unit, null,
                    !nameState.value.isBlank() && !emailState.value.isBlank() &&
                        Patterns.EMAIL_ADDRESS.matcher(emailState.value.trim()).matches() && !submittingState.value,
                    null, null, null, null, null,
                    j0.i_2.c(841100771, ProgressButtonContent(submittingState, 7), composer), composer, 805306368, 506,
                )
                // Cancel calls onCancel directly, with no remembered wrapper; its content comes
                // from profileLambdaD.
                q4.o(onCancel, null, false, null, null, null, null, SignupFormSlots.profileLambdaD, composer, 805306368, 510)
                // Closes the button row. The endNode after z.e_2.h closes the outer node opened at
                // the start, and the two must stay in this order.
                composer.endNode()
                z.e_2.h(composer, z.e_2.K(z.d_2.e(composer).c))
                composer.endNode()
                // Returns Unit to satisfy the Function2 return type; what the form draws is the
                // set of nodes emitted above.
                return Unit
            }
            // Variants 1 to 4 and the fallback stand in SignupFormContent.2.kt, left out: no file
            // constructs them.
            else -> return Unit
        }
    }
}
