/*
 * Builds form content for SignupFormContent, choosing what to show from the variant field its
 * constructors set. Variant 1 is a customer form that flags bad email and zip text. Variant 2 is a
 * save button enabled by a positive whole-number quantity. Variant 3 is the cut list item editor
 * in itemFormContent. Variant 4 is a snapping list whose items come from a U0_2 built from nine
 * inputs. The fallback is a button running a SaveItemAction over a list, an entry, a scope and a
 * database. The constructors pack their arguments into ten positional slots, first through tenth,
 * and each branch casts the slots back by position, so argument order and the branch's casts must
 * change together. Every callback follows one pattern: the value from impl.Q() is replaced and
 * handed to impl.n0 only when a tracked input changed or that value is b0.l_2.a.
 */
package app.auth2

import E4.U0_2
import N0.S_2
import Y.M6_2
import Y.N6_2
import Y.W0_2
import Y.X0_2
import Y.a0_2
import Y.a4_2
import Y.b1_2
import Y.d6_2
import Y.o4_2
import Y.q4
import Y.z0_2
import a1.N_2
import android.util.Patterns
import app.common.InputSetter
import app.common.ProgressButtonContent
import app.customer.CustomerFormFields
import app.customer.CustomerFormSlots
import app.customer.IgnoreTextChange
import app.customer.StateAction
import app.customer.StateTextSetter
import app.cutlist.SaveItemAction
import app.cutlist.ui.CutListFieldSetter
import app.cutlist.ui.CutListItemSlots
import app.cutlist.ui.HairAdjustAction
import app.data.DataService
import app.focus.FocusModifiers
import app.forms.FormSlots
import app.forms.StateDropdown
import app.guide.GuideModifiers
import app.model.Entry
import app.selection.ToggleSetItem
import app.repository.CutListSettings
import app.settings.NodeHelpers
import app.signup.SubmitSignupAction
import b0.S0
import b0.T0_2
import b0.Y_2
import b0.e0_2
import b0.m0_2
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import app.util.M_2
import r.c0_2
import room.AppDatabase
import room.cutlist.CutListItemEntity
import t.w0_2
import z.A0_2
import z.C0_2
import z.E0_2
import z.H0_2
import b0.*
import p0.*
import j0.*

// The variants of SignupFormContent that no file constructs, moved out of SignupFormContent.kt: the
// customer form fields (1), the cut list item forms and their save button (2, 3) and the list of 4
// and the fallback, with their constructors and their branches of invoke.
class SignupFormContent {
    // Delegates with variant 2, placing the entity in the eighth slot, onSave in the ninth and
    // hairAdjustment in the tenth. The variant 2 branch of invoke reads them from exactly those
    // slots. The seven text states fill the first seven slots in the same order as in the variant
    // 3 constructor.
    constructor(
        onSave: (CutListItemEntity) -> Unit,
        nameState: Y_2<String>,
        quantityState: Y_2<String>,
        notesState: Y_2<String>,
        firstLengthState: Y_2<String>,
        secondLengthState: Y_2<String>,
        fractionState: Y_2<String>,
        fractionTextState: Y_2<String>,
        hairAdjustment: e0_2,
        entity: CutListItemEntity,
    ) : this(
        nameState, quantityState, notesState, firstLengthState, secondLengthState,
        fractionState, fractionTextState, entity, onSave, hairAdjustment, 2,
    )
    // Delegates with variant 3, placing settings in the eighth slot, pickerVisibleState in the
    // ninth and hairAdjustment in the tenth, as itemFormContent expects. Swapping settings out of
    // the eighth slot would make the cast to CutListSettings throw ClassCastException.
    constructor(
        nameState: Y_2<String>,
        quantityState: Y_2<String>,
        notesState: Y_2<String>,
        settings: CutListSettings,
        firstLengthState: Y_2<String>,
        secondLengthState: Y_2<String>,
        fractionState: Y_2<String>,
        fractionTextState: Y_2<String>,
        pickerVisibleState: Y_2<Boolean>,
        hairAdjustment: e0_2,
    ) : this(
        nameState, quantityState, notesState, firstLengthState, secondLengthState,
        fractionState, fractionTextState, settings, pickerVisibleState, hairAdjustment, 3,
    )
    // Lays out the editor as a scrolling column. It holds a name field, a quantity field, a
    // "Length" heading over a row of two length fields, and a "Fraction" heading over a row with
    // the fraction field and a box for the picker text. Below come a notes field and, when
    // settings.hairAdjustmentEnabled is true, a row of three adjustment buttons and a label. Each
    // container opened with impl.g0() is later followed by its own impl.q(true), and each c0 call
    // by impl.q(false). Adding or moving a widget must keep these pairs in order.
    private fun itemFormContent(composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as b0.m_2
        // The flags mask works like the other branches: 2 and 6 both mask to 2 and may skip when
        // impl.F() is true, while 3 masks to 3 and always builds.
        if (((flags as Number).toInt() and 3) == 2 && (composer as b0.r_2).F()) {
            (composer as b0.r_2).W()
        } else {
            // Only the outer column's modifier carries scrollState. Every row and box below starts
            // again from the bare baseModifier.
            val scrollState: w0_2 = t.n_2.p(composer)
            val baseModifier = p0.o_2.a
            val scrolled = t.n_2.q(baseModifier, scrollState, true)
            // The same 8f spacing feeds the column and the length, fraction and hair rows, so
            // changing it here changes all four.
            val spacing = 8f
            val columnArrangement = z.k_2.h(spacing)
            // The slots are read in the order the variant 3 constructor fills them: the text
            // states in slots one to seven, settings eighth, the picker state ninth and the
            // adjustment tenth.
            val nameState = first as Y_2<String>
            val quantityState = second as Y_2<String>
            val notesState = third as Y_2<String>
            val settings = eighth as CutListSettings
            val firstLengthState = fourth as Y_2<String>
            val secondLengthState = fifth as Y_2<String>
            val fractionState = sixth as Y_2<String>
            val fractionTextState: S0<String> = seventh as Y_2<String>
            val pickerVisibleState = ninth as Y_2<Boolean>
            val hairAdjustment = tenth as e0_2
            val columnPolicy = z.v_2.a(columnArrangement, p0.c_2.s, composer, 6)
            val impl = composer as b0.r_2
            val hash = impl.T.hashCode()
            val locals: m0_2 = impl.m()
            val materialized = p0.a_2.c(composer, scrolled)
            val constructor = P0.f_2.b
            // The column node is made from constructor when impl.S is true, and otherwise
            // impl.q0() runs. Then the policy, locals, hash, reuse and modifier are applied
            // through the P0.f_2 setters in that order. Each row and box below repeats the same
            // sequence with its own policy and modifier.
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            val setPolicy = P0.f_2.f
            b0.s_2.z(setPolicy, composer, columnPolicy)
            val setLocals = P0.f_2.e
            b0.s_2.z(setLocals, composer, locals)
            val setHash = P0.f_2.g
            b0.s_2.p(composer, hash, setHash)
            val reuse = P0.f_2.h
            b0.s_2.v(composer, reuse)
            val setModifier = P0.f_2.d
            b0.s_2.z(setModifier, composer, materialized)

            val name = nameState.value
            val nameModifier = H0_2.d(baseModifier, 1.0f)
            impl.c0(-1040402666)
            val nameChanged = impl.g(nameState)
            var nameSetter = impl.Q()
            val empty = b0.l_2.a
            // Every text field uses the same guard: a setter is rebuilt only when impl.g reports
            // its state changed or nothing was stored yet. StateTextSetter's second argument, 29
            // here, differs from the ones used in the customer form.
            if (nameChanged || nameSetter === empty) {
                nameSetter = StateTextSetter(nameState, 29)
                impl.n0(nameSetter)
            }
            impl.q(false)
            a4_2.b(
                name, nameSetter as (String) -> Unit, nameModifier, false, false, null, CutListItemSlots.nameLabel,
                null, null, null, null, null, false, null, null, null,
                false, 0, 0, null, null, null, composer, 1573248, 0, 8388536,
            )

            val quantity = quantityState.value
            // Quantity, both length fields and the fraction field get identical arguments (0, 3,
            // 0, 123). Changing the input options for one of them leaves the others as they are.
            val quantityOptions = I.e0_2(0, 3, 0, 123)
            val quantityModifier = H0_2.d(baseModifier, 1.0f)
            impl.c0(-1040393676)
            val quantityChanged = impl.g(quantityState)
            var quantitySetter = impl.Q()
            if (quantityChanged || quantitySetter === empty) {
                quantitySetter = CutListFieldSetter(quantityState, 0)
                impl.n0(quantitySetter)
            }
            impl.q(false)
            a4_2.b(
                quantity, quantitySetter as (String) -> Unit, quantityModifier, false, false, null,
                CutListItemSlots.quantityLabel, null, null, null, null, null, false, null, quantityOptions, null,
                false, 0, 0, null, null, null, composer, 1573248, 196608, 8355768,
            )

            // Section headings take the style .n from the M6_2 read through
            // impl.k(typographyLocal). The adjustment label further down takes .l from the same
            // object.
            val typographyLocal: T0_2 = N6_2.a
            d6_2.b(
                "Length", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (impl.k(typographyLocal) as M6_2).n, composer, 6, 0, 131070,
            )

            // Row with the two length inputs
            val lengthArrangement = z.k_2.h(spacing)
            // rowAlignment is reused by the fraction row. The hair row passes p0.c_2.q with 54
            // instead of 6.
            val rowAlignment = p0.c_2.p
            val lengthRowPolicy: C0_2 = A0_2.a(lengthArrangement, rowAlignment, composer, 6)
            val lengthRowHash = impl.T.hashCode()
            val lengthRowLocals: m0_2 = impl.m()
            val lengthRowMaterialized = p0.a_2.c(composer, baseModifier)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            b0.s_2.z(setPolicy, composer, lengthRowPolicy)
            b0.s_2.z(setLocals, composer, lengthRowLocals)
            // Rows apply the hash and reuse through NodeHelpers.updateHash with setHash and reuse,
            // where the column called b0.s_2.p and b0.s_2.v directly.
            NodeHelpers.updateHash(lengthRowHash, composer, setHash, composer, reuse)
            b0.s_2.z(setModifier, composer, lengthRowMaterialized)

            val firstLength = firstLengthState.value
            val firstLengthOptions = I.e0_2(0, 3, 0, 123)
            val rowScope: E0_2 = E0_2.a
            // Each child of a row gets the same arguments (1.0f, true) from rowScope.b, so the two
            // length fields, the fraction field and the picker box are all treated alike within
            // their rows.
            val firstLengthModifier = rowScope.b(baseModifier, 1.0f, true)
            impl.c0(2051044079)
            val firstLengthChanged = impl.g(firstLengthState)
            var firstLengthSetter = impl.Q()
            if (firstLengthChanged || firstLengthSetter === empty) {
                // CutListFieldSetter's second argument is different for each field: 0 for
                // quantity, 1 and 2 for the lengths, 3 for the fraction and 4 for notes. Reusing a
                // number would make two fields share one case of the setter.
                firstLengthSetter = CutListFieldSetter(firstLengthState, 1)
                impl.n0(firstLengthSetter)
            }
            impl.q(false)
            a4_2.b(
                firstLength, firstLengthSetter as (String) -> Unit, firstLengthModifier, false, false, null,
                CutListItemSlots.firstLengthLabel, null, null, null, null, null, false, null, firstLengthOptions,
                null, false, 0, 0, null, null, null, composer, 1572864, 196608, 8355768,
            )

            val secondLength = secondLengthState.value
            val secondLengthOptions = I.e0_2(0, 3, 0, 123)
            val secondLengthModifier = rowScope.b(baseModifier, 1.0f, true)
            impl.c0(2051056369)
            val secondLengthChanged = impl.g(secondLengthState)
            var secondLengthSetter = impl.Q()
            if (secondLengthChanged || secondLengthSetter === empty) {
                secondLengthSetter = CutListFieldSetter(secondLengthState, 2)
                impl.n0(secondLengthSetter)
            }
            impl.q(false)
            a4_2.b(
                secondLength, secondLengthSetter as (String) -> Unit, secondLengthModifier, false, false, null,
                CutListItemSlots.secondLengthLabel, null, null, null, null, null, false, null, secondLengthOptions,
                null, false, 0, 0, null, null, null, composer, 1572864, 196608, 8355768,
            )
            // Closes the length row opened at 294, so the next heading lands back in the column.
            impl.q(true)

            d6_2.b(
                "Fraction", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (impl.k(typographyLocal) as M6_2).n, composer, 6, 0, 131070,
            )

            // Row with the fraction input and the fraction picker field
            val fractionRowPolicy: C0_2 = A0_2.a(z.k_2.h(spacing), rowAlignment, composer, 6)
            val fractionRowHash = impl.T.hashCode()
            val fractionRowLocals: m0_2 = impl.m()
            val fractionRowMaterialized = p0.a_2.c(composer, baseModifier)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            b0.s_2.z(setPolicy, composer, fractionRowPolicy)
            b0.s_2.z(setLocals, composer, fractionRowLocals)
            NodeHelpers.updateHash(fractionRowHash, composer, setHash, composer, reuse)
            b0.s_2.z(setModifier, composer, fractionRowMaterialized)

            val fraction = fractionState.value
            val fractionOptions = I.e0_2(0, 3, 0, 123)
            val fractionModifier = rowScope.b(baseModifier, 1.0f, true)
            impl.c0(2051074802)
            var fractionSetter = impl.Q()
            if (fractionSetter === empty) {
                fractionSetter = CutListFieldSetter(fractionState, 3)
                impl.n0(fractionSetter)
            }
            impl.q(false)
            a4_2.b(
                fraction, fractionSetter as (String) -> Unit, fractionModifier, false, false, null,
                CutListItemSlots.fractionLabel, null, null, null, null, null, false, null, fractionOptions,
                null, false, 0, 0, null, null, null, composer, 1572912, 196608, 8355768,
            )

            val pickerBoxModifier = rowScope.b(baseModifier, 1.0f, true)
            // The picker box wraps two children: the text field and a clickable overlay laid over
            // it.
            val boxPolicy: S_2 = z.q_2.d(p0.c_2.e, false)
            val boxHash = impl.T.hashCode()
            val boxLocals: m0_2 = impl.m()
            val boxMaterialized = p0.a_2.c(composer, pickerBoxModifier)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            b0.s_2.z(setPolicy, composer, boxPolicy)
            b0.s_2.z(setLocals, composer, boxLocals)
            NodeHelpers.updateHash(boxHash, composer, setHash, composer, reuse)
            b0.s_2.z(setModifier, composer, boxMaterialized)

            var fractionText = fractionTextState.value
            // Blank text becomes the empty string. For example, "   " displays as "" instead of
            // spaces.
            if (fractionText.isBlank()) {
                fractionText = ""
            }
            val fractionTextModifier = H0_2.d(baseModifier, 1.0f)
            impl.c0(-1171439312)
            // This field's callback is IgnoreTextChange(9) rather than a setter on
            // fractionTextState. What it shows comes only from fractionTextState, and nothing
            // typed here passes through a setter built in this method.
            var ignoreChange = impl.Q()
            if (ignoreChange === empty) {
                ignoreChange = IgnoreTextChange(9)
                impl.n0(ignoreChange)
            }
            impl.q(false)
            a4_2.b(
                fractionText, ignoreChange as (String) -> Unit, fractionTextModifier, false, true, null,
                CutListItemSlots.fractionPickerLabel, null, null, null, null, null, false, null, null,
                null, true, 0, 0, null, null, null, composer, 1597872, 12582912, 8257448,
            )

            // Transparent clickable overlay that opens the fraction picker
            val overlayModifier = z.t_2.a.b()
            impl.c0(-1171419096)
            val rememberedSource = impl.Q()
            // The interaction source is the stored value when that value is not b0.l_2.a, and
            // otherwise comes from M_2.t(impl).
            val interactionSource = (if (rememberedSource === empty) M_2.t(impl) else rememberedSource) as x.j_2
            var openPicker = Y.w_2.f(impl, false, -1171416538)
            if (openPicker === empty) {
                // A tap on the overlay runs StateAction(pickerVisibleState, 13).
                // pickerVisibleState is read from the ninth slot and is not otherwise used in this
                // method.
                openPicker = StateAction(pickerVisibleState, 13)
                impl.n0(openPicker)
            }
            impl.q(false)
            z.q_2.a(
                t.n_2.i(overlayModifier, interactionSource, null, false, null, openPicker as () -> Unit, 28),
                composer, 0,
            )
            // The first q(true) closes the picker box, and the second closes the fraction row
            // opened at 351.
            impl.q(true)
            impl.q(true)

            val notes = notesState.value
            val notesModifier = H0_2.d(baseModifier, 1.0f)
            impl.c0(-1040295247)
            val notesChanged = impl.g(notesState)
            var notesSetter = impl.Q()
            if (notesChanged || notesSetter === empty) {
                notesSetter = CutListFieldSetter(notesState, 4)
                impl.n0(notesSetter)
            }
            impl.q(false)
            a4_2.b(
                notes, notesSetter as (String) -> Unit, notesModifier, false, false, null, CutListItemSlots.notesLabel,
                null, null, null, null, null, false, null, null,
                null, false, 0, 3, null, null, null, composer, 1573248, 805306368, 7864248,
            )

            impl.c0(-1040287433)
            // The c0 call at 446 and the q(false) at 512 bracket this block whether
            // settings.hairAdjustmentEnabled is true or false, so turning the flag on or off
            // changes only what lies between them.
            if (settings.hairAdjustmentEnabled) {
                d6_2.b(
                    "Hair Adjustment", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (impl.k(typographyLocal) as M6_2).n, composer, 6, 0, 131070,
                )
                val hairRowPolicy: C0_2 = A0_2.a(z.k_2.h(spacing), p0.c_2.q, composer, 54)
                val hairRowHash = impl.T.hashCode()
                val hairRowLocals: m0_2 = impl.m()
                val hairRowMaterialized = p0.a_2.c(composer, baseModifier)
                impl.g0()
                if (impl.S) {
                    impl.l(constructor)
                } else {
                    impl.q0()
                }
                b0.s_2.z(setPolicy, composer, hairRowPolicy)
                b0.s_2.z(setLocals, composer, hairRowLocals)
                NodeHelpers.updateHash(hairRowHash, composer, setHash, composer, reuse)
                b0.s_2.z(setModifier, composer, hairRowMaterialized)

                impl.c0(2051144249)
                var minusAction = impl.Q()
                if (minusAction === empty) {
                    // The three buttons share hairAdjustment and differ only by code: 5 for the
                    // minus button, 3 for reset and 4 for plus. Each action is created only when
                    // the stored value is b0.l_2.a.
                    minusAction = HairAdjustAction(hairAdjustment, 5)
                    impl.n0(minusAction)
                }
                impl.q(false)
                q4.v(
                    minusAction as () -> Unit, null, false, null, null, null, CutListItemSlots.minusHairText,
                    composer, 805306374, 510,
                )

                impl.c0(2051149144)
                var resetAction = impl.Q()
                if (resetAction === empty) {
                    resetAction = HairAdjustAction(hairAdjustment, 3)
                    impl.n0(resetAction)
                }
                impl.q(false)
                q4.v(
                    resetAction as () -> Unit, null, false, null, null, null, CutListItemSlots.noAdjustmentText,
                    composer, 805306374, 510,
                )

                impl.c0(2051153944)
                var plusAction = impl.Q()
                if (plusAction === empty) {
                    plusAction = HairAdjustAction(hairAdjustment, 4)
                    impl.n0(plusAction)
                }
                impl.q(false)
                q4.v(
                    plusAction as () -> Unit, null, false, null, null, null, CutListItemSlots.plusHairText,
                    composer, 805306374, 510,
                )
                impl.q(true)

                // hairAdjustment.e() picks the label: -1 gives "Minus hair", 1 gives "Plus hair",
                // and any other value, such as 0 or 2, gives "No adjustment".
                val adjustment = hairAdjustment.e()
                d6_2.b(
                    if (adjustment != -1) (if (adjustment != 1) "No adjustment" else "Plus hair") else "Minus hair",
                    null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, (impl.k(typographyLocal) as M6_2).l, composer, 0, 0,
                    131070,
                )
            }
            // Closes the optional hair block, then the outer column opened at 230.
            impl.q(false)
            impl.q(true)
        }
        return Unit
    }
    // baseModifier and the b0.l_2.a marker are read once and shared by all branches. Variant 3 is
    // handled in itemFormContent, and any variant not listed, including 0, falls to the else
    // branch.
    override fun invoke(composerArg: Any?, flags: Any?): Any? {
        val baseModifier = p0.o_2.a
        val empty = b0.l_2.a
        when (variant) {
            1 -> {
                val composer = composerArg as b0.m_2
                val changed = (flags as Number).toInt()
                // Slot order for the customer form: name first, email second, street third, city
                // fourth, state fifth, zip sixth, notes seventh, year built eighth, the nullable
                // error ninth and phone tenth.
                val yearBuiltState = eighth as Y_2<String>
                val notesState = seventh as Y_2<String>
                val stateState = fifth as Y_2<String>
                val cityState = fourth as Y_2<String>
                val streetState = third as Y_2<String>
                val nameState = first as Y_2<String>
                val zipState = sixth as Y_2<String>
                val emailState = second as Y_2<String>
                // This branch returns early only when (changed and 3) is 2 and impl.F() is true.
                // For example, changed 3 always builds the form.
                if ((changed and 3) == 2) {
                    val skipComposer = composer as b0.r_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return Unit
                    }
                }
                val error = (ninth as Y_2<String?>).value
                val impl = composer as b0.r_2
                impl.c0(-1261974957)
                // The error text appears above the fields, in the .w color of the z0_2 read
                // through impl.k, only when the ninth slot holds a non-null string.
                if (error != null) {
                    d6_2.b(
                        error, null, (impl.k(Y.A0_2.a) as z0_2).w, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, impl, 0, 0, 262138,
                    )
                }
                impl.q(false)

                val name = nameState.value
                // Each field's modifier applies FocusModifiers.bringIntoViewOnFocus first, then
                // H0_2.d with 1.0f, then GuideModifiers.guideTarget with a key unique to that
                // field.
                val nameModifier = GuideModifiers.guideTarget(
                    H0_2.d(FocusModifiers.bringIntoViewOnFocus(baseModifier), 1.0f), "guide.customer.form.name",
                )
                val nameOptions = I.e0_2(2, 0, 0, 126)
                impl.c0(-1261969269)
                val nameChanged = impl.g(nameState)
                var nameSetter = impl.Q()
                if (nameChanged || nameSetter === empty) {
                    // The customer form uses StateTextSetter codes 12 to 20 in a row: name, email,
                    // phone, street, city, state, zip, notes and year built.
                    nameSetter = StateTextSetter(nameState, 12)
                    impl.n0(nameSetter)
                }
                impl.q(false)
                a4_2.b(
                    name, nameSetter as (String) -> Unit, nameModifier, false, false, null, CustomerFormSlots.nameLabel,
                    null, null, null, null, null, false, null,
                    nameOptions, null, true, 0, 0, null, null, null, impl, 1572864, 12779520, 8224696,
                )

                val email = emailState.value
                val emailModifier = GuideModifiers.guideTarget(
                    H0_2.d(FocusModifiers.bringIntoViewOnFocus(baseModifier), 1.0f), "guide.customer.form.email",
                )
                // Blank email text is never marked invalid. Other text is invalid when it does not
                // match Patterns.EMAIL_ADDRESS. For example, "" gives false, and "abc" gives true
                // because it lacks an @ part.
                val emailInvalid = !emailState.value.isBlank() && emailState.value.let { current ->
                    !current.isBlank() && !Patterns.EMAIL_ADDRESS.matcher(current).matches()
                }
                impl.c0(-1261954029)
                val emailChanged = impl.g(emailState)
                var emailSetter = impl.Q()
                if (emailChanged || emailSetter === empty) {
                    emailSetter = StateTextSetter(emailState, 13)
                    impl.n0(emailSetter)
                }
                impl.q(false)
                a4_2.b(
                    email, emailSetter as (String) -> Unit, emailModifier, false, false, null,
                    CustomerFormSlots.emailLabel, null, null, null, null, null, emailInvalid, null, null,
                    null, true, 0, 0, null, null, null, impl, 1572864, 12582912, 8249272,
                )

                val phoneModifier = GuideModifiers.guideTarget(baseModifier, "guide.customer.form.phone")
                val phoneState = tenth as Y_2<String>
                // The phone field sits in its own box whose modifier carries only the guide
                // target, without bringIntoViewOnFocus or H0_2.d. The box is closed by the q(true)
                // at 618.
                val boxPolicy: S_2 = z.q_2.d(p0.c_2.e, false)
                val boxHash = impl.T.hashCode()
                val boxLocals: m0_2 = impl.m()
                val boxMaterialized = p0.a_2.c(impl, phoneModifier)
                val constructor = P0.f_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(constructor)
                } else {
                    impl.q0()
                }
                b0.s_2.z(P0.f_2.f, impl, boxPolicy)
                b0.s_2.z(P0.f_2.e, impl, boxLocals)
                b0.s_2.p(impl, boxHash, P0.f_2.g)
                b0.s_2.v(impl, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, impl, boxMaterialized)
                val phone = phoneState.value
                impl.c0(-354382127)
                val phoneChanged = impl.g(phoneState)
                var phoneSetter = impl.Q()
                if (phoneChanged || phoneSetter === empty) {
                    phoneSetter = StateTextSetter(phoneState, 14)
                    impl.n0(phoneSetter)
                }
                impl.q(false)
                // CustomerFormFields.phoneField takes the setter and the current phone text, and
                // builds the field itself.
                CustomerFormFields.phoneField(0, phoneSetter as (String) -> Unit, impl, phone, null)
                impl.q(true)

                val street = streetState.value
                val streetModifier = GuideModifiers.guideTarget(
                    H0_2.d(FocusModifiers.bringIntoViewOnFocus(baseModifier), 1.0f), "guide.customer.form.street",
                )
                val streetOptions = I.e0_2(2, 0, 6, 118)
                impl.c0(-1261934035)
                val streetChanged = impl.g(streetState)
                var streetSetter = impl.Q()
                if (streetChanged || streetSetter === empty) {
                    streetSetter = StateTextSetter(streetState, 15)
                    impl.n0(streetSetter)
                }
                impl.q(false)
                a4_2.b(
                    street, streetSetter as (String) -> Unit, streetModifier, false, false, null,
                    CustomerFormSlots.streetLabel, null, null, null, null, null, false, null,
                    streetOptions, null, true, 0, 0, null, null, null, impl, 1572864, 12779520, 8224696,
                )

                val city = cityState.value
                val cityModifier = GuideModifiers.guideTarget(
                    H0_2.d(FocusModifiers.bringIntoViewOnFocus(baseModifier), 1.0f), "guide.customer.form.city",
                )
                val cityOptions = I.e0_2(2, 0, 6, 118)
                impl.c0(-1261915957)
                val cityChanged = impl.g(cityState)
                var citySetter = impl.Q()
                if (cityChanged || citySetter === empty) {
                    citySetter = StateTextSetter(cityState, 16)
                    impl.n0(citySetter)
                }
                impl.q(false)
                a4_2.b(
                    city, citySetter as (String) -> Unit, cityModifier, false, false, null, CustomerFormSlots.cityLabel,
                    null, null, null, null, null, false, null,
                    cityOptions, null, true, 0, 0, null, null, null, impl, 1572864, 12779520, 8224696,
                )

                val stateValue = stateState.value
                impl.c0(-1261897936)
                val stateChanged = impl.g(stateState)
                var stateSetter = impl.Q()
                if (stateChanged || stateSetter === empty) {
                    stateSetter = StateTextSetter(stateState, 17)
                    impl.n0(stateSetter)
                }
                impl.q(false)
                // The state picker is a StateDropdown rather than a text field. It gets the same
                // guide and focus modifier chain as the other fields.
                StateDropdown.show(
                    0, stateSetter as (String) -> Unit, impl, stateValue, null,
                    GuideModifiers.guideTarget(
                        H0_2.d(FocusModifiers.bringIntoViewOnFocus(baseModifier), 1.0f), "guide.customer.form.state",
                    ),
                )

                val zip = zipState.value
                val zipModifier = GuideModifiers.guideTarget(
                    H0_2.d(FocusModifiers.bringIntoViewOnFocus(baseModifier), 1.0f), "guide.customer.form.zip",
                )
                // Zip and year built share the options built by I.e0_2.a(3, 0, 123), while the
                // name, street and city fields use the I.e0_2 constructor.
                val zipOptions = I.e0_2.a(3, 0, 123)
                // As with email, blank zip text is never marked invalid. Non-blank text is invalid
                // when CustomerFormFields.isValidZip returns false.
                val zipInvalid = !zipState.value.isBlank() && !CustomerFormFields.isValidZip(zipState.value)
                impl.c0(-1261888203)
                val zipChanged = impl.g(zipState)
                var zipSetter = impl.Q()
                if (zipChanged || zipSetter === empty) {
                    zipSetter = StateTextSetter(zipState, 18)
                    impl.n0(zipSetter)
                }
                impl.q(false)
                a4_2.b(
                    zip, zipSetter as (String) -> Unit, zipModifier, false, false, null, CustomerFormSlots.zipLabel,
                    null, null, null, null, null, zipInvalid, null, zipOptions,
                    null, true, 0, 0, null, null, null, impl, 1572864, 12582912, 8216504,
                )

                val notes = notesState.value
                val notesModifier = GuideModifiers.guideTarget(
                    H0_2.d(FocusModifiers.bringIntoViewOnFocus(baseModifier), 1.0f), "guide.customer.form.notes",
                )
                val notesOptions = I.e0_2.a(0, 6, 119)
                impl.c0(-1261869748)
                val notesChanged = impl.g(notesState)
                var notesSetter = impl.Q()
                if (notesChanged || notesSetter === empty) {
                    notesSetter = StateTextSetter(notesState, 19)
                    impl.n0(notesSetter)
                }
                impl.q(false)
                a4_2.b(
                    notes, notesSetter as (String) -> Unit, notesModifier, false, false, null,
                    CustomerFormSlots.notesLabel, null, null, null, null, null, false, null,
                    notesOptions, null, false, 0, 3, null, null, null, impl, 1572864, 805306368, 7831480,
                )

                val yearBuilt = yearBuiltState.value
                val yearBuiltModifier = GuideModifiers.guideTarget(
                    H0_2.d(FocusModifiers.bringIntoViewOnFocus(baseModifier), 1.0f), "guide.customer.form.yearBuilt",
                )
                val yearBuiltOptions = I.e0_2.a(3, 0, 123)
                impl.c0(-1261854550)
                val yearBuiltChanged = impl.g(yearBuiltState)
                var yearBuiltSetter = impl.Q()
                if (yearBuiltChanged || yearBuiltSetter === empty) {
                    yearBuiltSetter = StateTextSetter(yearBuiltState, 20)
                    impl.n0(yearBuiltSetter)
                }
                impl.q(false)
                a4_2.b(
                    yearBuilt, yearBuiltSetter as (String) -> Unit, yearBuiltModifier, false, false, null,
                    CustomerFormSlots.yearBuiltLabel, null, null, null, null, null, false, null,
                    yearBuiltOptions, null, true, 0, 0, null, null, null, impl, 1572864, 12582912, 8224696,
                )
                return Unit
            }
            2 -> {
                // The eighth slot holds the CutListItemEntity and the ninth holds onSave, as
                // placed by the variant 2 constructor.
                val entity = eighth as CutListItemEntity
                val composer = composerArg as b0.m_2
                val changed = (flags as Number).toInt()
                val quantityState = second as Y_2<String>
                if ((changed and 3) == 2) {
                    val skipComposer = composer as b0.r_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return Unit
                    }
                }
                // Saving requires a positive whole-number quantity
                val quantityValid = quantityState.value.toIntOrNull() != null &&
                    Integer.parseInt(quantityState.value) > 0
                // For example, "12" gives 12 and enables saving, while "0", "-3" or "abc" do not.
                // Because && short-circuits, Integer.parseInt runs only after toIntOrNull
                // succeeded, so it never meets text that would make it throw
                // NumberFormatException.
                val impl = composer as b0.r_2
                impl.c0(160353217)
                val nameState = first as Y_2<String>
                val notesState = third as Y_2<String>
                val firstLengthState = fourth as Y_2<String>
                val secondLengthState = fifth as Y_2<String>
                val onSave = ninth as (CutListItemEntity) -> Unit
                // The save action is rebuilt when impl.g reports a change in the entity, the name,
                // quantity, notes or either length state, or onSave. Boolean or runs all seven
                // checks on every pass.
                val saveChanged = impl.g(entity) or impl.g(nameState) or impl.g(quantityState) or
                    impl.g(notesState) or impl.g(firstLengthState) or impl.g(secondLengthState) or impl.g(onSave)
                val fractionState = sixth as Y_2<String>
                val fractionTextState = seventh as Y_2<String>
                val hairAdjustment = tenth as e0_2
                var save = impl.Q()
                if (saveChanged || save === empty) {
                    val action = SaveItemAction(
                        onSave, nameState, quantityState, notesState, firstLengthState, fractionState,
                        fractionTextState, secondLengthState, hairAdjustment, entity,
                    )
                    impl.n0(action)
                    save = action
                }
                impl.q(false)
                // quantityValid goes in the third argument of q4.v. The other q4.v calls in this
                // file pass false there.
                q4.v(
                    save as () -> Unit, null, quantityValid, null, null, null, CutListItemSlots.saveText, impl,
                    805306368, 506,
                )
                return Unit
            }
            // Variant 3 passes its arguments unchanged to itemFormContent, which repeats the flags
            // mask check itself.
            3 -> return itemFormContent(composerArg, flags)
            4 -> {
                val composer = composerArg as b0.m_2
                val changed = (flags as Number).toInt()
                // shouldCompose is false only when the low two bits are 2, and forceFlag keeps bit
                // 0. For example, changed 2 gives false and 0, changed 3 gives true and 1, and
                // changed 6 gives false and 0. When impl.T returns false, impl.W() runs instead of
                // the list.
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as b0.r_2
                if (impl.T(forceFlag, shouldCompose)) {
                    var semantics = impl.Q()
                    if (semantics === empty) {
                        // The semantics lambda Y.z_2(8) is created once, when the stored value is
                        // b0.l_2.a, and reused on every later pass.
                        semantics = Y.z_2(8)
                        impl.n0(semantics)
                    }
                    val listModifier = X0.q_2.b(baseModifier, false, semantics as (Any?) -> Unit)
                    val listState = first as B.F_2
                    val defaults = X0_2.a
                    val decay = r.d_2.n()
                    val snapSpec: c0_2 = q4.E(a0.G_2.DefaultEffects, impl)
                    // The fling behavior is rebuilt only when impl.g reports a change in the decay
                    // from r.d_2.n() or in listState. It is built from a G2.v_2 layout over
                    // listState, wrapped in R1.d_2 with 9, plus the decay and snapSpec.
                    val flingChanged = impl.g(decay) or impl.g(listState)
                    var fling = impl.Q()
                    if (flingChanged || fling === empty) {
                        val snapPosition = w.l_2.b
                        val layoutInfo = G2.v_2(listState, snapPosition)
                        val snapLayout = R1.d_2(9, layoutInfo)
                        val velocityThreshold = w.j_2.a
                        val behavior = w.f_2(snapLayout, decay, snapSpec)
                        impl.n0(behavior)
                        fling = behavior
                    }
                    val flingBehavior = fling as w.f_2
                    val yearRange = second as K6.g_2
                    val calendarModel = third as Z.A_2
                    val dateFormatter = fourth as Z.D_2
                    val onSelect = fifth as (Long?) -> Unit
                    val monthData = sixth as Z.z_2
                    val selectedMillis = seventh as Long?
                    val selectableDates = eighth as b1_2
                    val pickerColors = ninth as W0_2
                    val pickerState = tenth as Y.T0_2
                    // The list content is rebuilt when any of the nine values from slots two to
                    // ten changes. yearRange, calendarModel and selectableDates are checked
                    // through impl.i, and the rest through impl.g.
                    val contentChanged = impl.i(yearRange) or impl.i(calendarModel) or impl.g(dateFormatter) or
                        impl.g(onSelect) or impl.g(monthData) or impl.g(selectedMillis) or
                        impl.i(selectableDates) or impl.g(pickerColors) or impl.g(pickerState)
                    var listContent = impl.Q()
                    if (contentChanged || listContent === empty) {
                        // The trailing 2 selects one U0_2 behavior among its variants. The nine
                        // values are passed in the order they were read from the slots.
                        listContent = U0_2(
                            yearRange, calendarModel, dateFormatter, onSelect, monthData, selectedMillis,
                            selectableDates, pickerColors, pickerState, 2,
                        )
                        impl.n0(listContent)
                    }
                    // The list receives the semantics-wrapped modifier, the list state from the
                    // first slot, the fling behavior and the U0_2 content.
                    n5.m_2.b(
                        listModifier, listState, null, null, null, flingBehavior, false, null,
                        listContent as (Any?) -> Unit, impl, 0, 444,
                    )
                } else {
                    impl.W()
                }
                return Unit
            }
            else -> {
                // Slot order for this button: two Boolean states first and second, the item list
                // third, onResult fourth, label fifth, entry sixth, note seventh, scope eighth,
                // service ninth and the database tenth.
                val secondState = second as Y_2<Boolean>
                val composer = composerArg as b0.m_2
                if (((flags as Number).toInt() and 3) == 2) {
                    val skipComposer = composer as b0.r_2
                    if (skipComposer.F()) {
                        skipComposer.W()
                        return Unit
                    }
                }
                val impl = composer as b0.r_2
                impl.c0(-461082585)
                val firstState = first as Y_2<Boolean>
                val items = third as List<*>
                val onResult = fourth as (Any?) -> Unit
                val label = fifth as String
                val entry = sixth as Entry
                val note = seventh as String
                val scope = eighth as CoroutineScope
                val service = ninth as DataService
                // Any change among these nine inputs rebuilds the action. Boolean or evaluates all
                // nine checks on every pass.
                val actionChanged = impl.g(firstState) or impl.g(secondState) or impl.i(items) or
                    impl.g(onResult) or impl.g(label) or impl.g(entry) or impl.g(note) or impl.i(scope) or
                    impl.i(service)
                val database = tenth as AppDatabase
                var action = impl.Q()
                if (actionChanged || action === empty) {
                    // This SaveItemAction is built from a different set of ten arguments than the
                    // one in variant 2. It receives both Boolean states along with the scope, the
                    // database and the service.
                    action = SaveItemAction(
                        items, onResult, label, entry, note, scope, firstState, secondState, database, service,
                    )
                    impl.n0(action)
                }
                impl.q(false)
                // The button label comes from FormSlots.buttonText, and false goes in the third
                // argument, as with the hair adjustment buttons.
                q4.v(action as () -> Unit, null, false, null, null, null, FormSlots.buttonText, impl, 805306368, 510)
                return Unit
            }
        }
    }
}
