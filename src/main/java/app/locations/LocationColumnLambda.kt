/*
 * Supplies the composable bodies of several screens through one three-argument function. invoke
 * casts its arguments to a scope, a Composer and a changed-bits Int, and kind picks the body:
 * kinds 0 to 15 are matched, and any other value draws a sync-queue header. Each body reads its
 * two captured Y_2 holders through value and keeps click and change handlers in the composer's
 * remembered slots, building them only on a first pass or when a watched holder changes. Some
 * kinds nest a new LocationColumnLambda as content: 15 wraps 14, 11 wraps 10 and 9 wraps 8,
 * passing their holders on. Every body returns Unit.
 */
package B4

import A3.ScheduleContentLambda
import A3.StateUpdateFunction
import A3.ValueSetterFunction
import A4.FilterResetAction
import B3.OptionSelectAction
import E4.HoursRowKt
import E4.PeriodNavigationContent
import Q3.JobScreenLambda
import Q3.StateResetAction
import Q3.ToolbarItems
import X3.FieldSetter
import X3.ReceiptFormFields
import Y.M6_2
import Y.N6_2
import Y.a4_2
import Y.d6_2
import Y.e2_2
import Y.l4
import Y.q4
import Y.z0_2
import Y.z2_2
import b0.Composer
import b0.ComposerImpl
import b0.S0
import b0.Y_2
import app.jobs.ui.JobStateUpdateAction
import app.jobs.ui.ToggleStateAction
import app.actions3.ActionLambda
import app.materials.ui.OptionLabel
import app.actions.ShiftContent
import app.inventory.composables.InventoryActionLabels
import app.inventory.composables.MenuItemLabels
import app.inventory.composables.StateSetterAction
import app.repository.PayBreakdown
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Arrays
import app.util.CardComposable
import app.ui4.J4_2
import room.schedule.ScheduleEventStatus
import room.schedule.ScheduleEventType
import room.sync.SyncOutboxCounts
import app.schedule.ui.ValueChangeLambda
import app.backup2.DismissAction
import app.backup2.DropdownLabels
import app.backup2.DropdownOptions
import app.backup2.DropdownTrailingIcon
import z.A0_2
import z.D0_2
import z.H0_2
import app.approval.AppTextFieldKt

/**
 * Composable lambda bodies of several screens; [kind] selects which body [invoke] runs,
 * [primary] and [secondary] are the captured states.
 */
class LocationColumnLambda(
    @JvmField val primary: Y_2,
    @JvmField val secondary: Y_2,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Kind 15 body. It passes primary's String and a change handler to a4_2.b, then calls scope.a
     * with secondary's Boolean, a dismiss handler over secondary, and a kind-14 instance built
     * from the same two holders as content. The trailing content, DropdownTrailingIcon, is built
     * over secondary as well, so the icon and scope.a read the same Boolean holder.
     */
    @Suppress("UNCHECKED_CAST")
    private fun drawExposedDropdownBox(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as e2_2
        val composer = p2 as Composer
        // p3 must be a Number carrying the caller's changed bits. A wrong type here, or a wrong
        // scope or composer type above, throws ClassCastException before anything is drawn.
        var changed = (p3 as Number).toInt()
        // When neither the 2 bit nor the 4 bit is set, the caller has not said whether scope
        // changed, so the body asks the composer and records 4 for changed or 2 for unchanged. For
        // example, an incoming 16 becomes 18 when scope is the same and 20 when it differs.
        if ((changed and 6) == 0) {
            // Scope changes are compared by identity only when bit 8 is set
            val scopeChanged = if ((changed and 8) == 0) {
                (composer as ComposerImpl).changed(scope)
            } else {
                (composer as ComposerImpl).changedInstance(scope)
            }
            changed = changed or (if (scopeChanged) 4 else 2)
        }
        // The mask 0x13 keeps the 1, 2 and 16 bits, and only the exact result 18 lets a skipping
        // composer jump to the group end. Traced: 18 and 0x13 is 18, so it may skip; 20 and 0x13
        // is 16, so it redraws; 19 and 0x13 is 19, so the 1 bit forces a redraw.
        if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val options = DropdownOptions.options
            val selected = primary
            val value = selected.value as String
            val modifier = H0_2.d(scope.b(p0.o_2.a), 1.0f)
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(-357552251)
            // The change handler is the fixed ValueChangeLambda(10), which captures neither
            // holder. It is therefore built only when the slot still holds the b0.l_2.a value, and
            // it never needs rebuilding when primary changes.
            var onValueChange = composerImpl.rememberedValue()
            val empty = b0.l_2.a
            if (onValueChange === empty) {
                onValueChange = ValueChangeLambda(10)
                composerImpl.updateRememberedValue(onValueChange)
            }
            composerImpl.q(false)
            val expanded = secondary
            a4_2.b(value, onValueChange as (Any?) -> Unit, modifier, false, true, null, DropdownLabels.fieldLabel, null, null,
                    j0.i_2.c(-1903855741, DropdownTrailingIcon(expanded, 0), composerImpl), null, null, false, null, null, null, false, 0, 0,
                    null, null, null, composerImpl, 806903856, 0, 8388008)
            // Reads secondary's Boolean at this point; a non-Boolean value throws
            // ClassCastException.
            val isExpanded = expanded.value as Boolean
            composerImpl.startReplaceGroup(-357538017)
            var onDismiss = composerImpl.rememberedValue()
            // onDismiss has no change key, so it stays bound to the secondary holder seen the
            // first time this slot was filled.
            if (onDismiss === empty) {
                onDismiss = DismissAction(expanded, 4)
                composerImpl.updateRememberedValue(onDismiss)
            }
            composerImpl.q(false)
            // The last argument moves this body's changed bits left by 3 into the 0x70 field and
            // adds 6. With changed 18, 144 and 0x70 is 16, so 22 is passed; with changed 20, 160
            // and 0x70 is 32, so 38 is passed.
            scope.a(isExpanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f,
                    j0.i_2.c(-1028025124, LocationColumnLambda(selected, expanded, 14), composerImpl), composerImpl, 48, 6 or ((changed shl 3) and 0x70))
        }
        return Unit
    }

    /**
     * Kind 14 body, reached as the menu content of kind 15. It makes one Y.s_2.b call per String
     * in DropdownOptions.options, in list order. An empty list draws nothing, and an element that
     * is not a String fails the unchecked cast when the loop reads it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun drawExposedDropdownMenu(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as z.x_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Unlike kinds 0 and 15, this body does not check scope bits. Masking with 0x11 keeps the
        // 1 and 16 bits, so only exactly 16 with a skipping composer skips; 17 and 0x11 is 17 and
        // forces a redraw. Kinds 1 to 14 and the fallback branch use the same test.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            for (option in DropdownOptions.options as List<String>) {
                val label = j0.i_2.c(-1647591844, OptionLabel(option, 4), composer)
                val composerImpl = composer as ComposerImpl
                // The same group key opens on every loop pass, and each pass fills its own
                // remembered slot in order. If an option at a given position differs from the one
                // stored there, the changed check on option rebuilds that pass's handler.
                composerImpl.startReplaceGroup(1688365709)
                val selected = primary
                // The non-short-circuit or runs both changed() calls on every pass, so the number
                // of composer reads per pass never varies; with || the second call would be
                // dropped whenever the first returned true.
                val dirty = composerImpl.changed(selected) or composerImpl.changed(option)
                var onClick = composerImpl.rememberedValue()
                if (dirty || onClick === b0.l_2.a) {
                    // The handler receives the option, the selected-value holder and the secondary
                    // holder. Only a change of the first two triggers a rebuild, so a new
                    // secondary holder alone keeps the old one bound.
                    onClick = OptionSelectAction(option, selected, secondary, 4)
                    composerImpl.updateRememberedValue(onClick)
                }
                composerImpl.q(false)
                Y.s_2.b(label, onClick as () -> Unit, null, null, null, false, null, null, composerImpl, 6, 508)
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            0 -> {
                val scope = p1 as z.U
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Same unknown-scope test as kind 15, but changed(scope) is always used here, with
                // no identity branch on the 8 bit.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val first = primary
                    val value = first.value as String
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1502872149)
                    val firstChanged = composerImpl.changed(first)
                    var onFirstChange = composerImpl.rememberedValue()
                    val empty = b0.l_2.a
                    // The setter is rebuilt when the primary holder differs from the one stored in
                    // this slot, so handing in a new holder rewires the first input to it. The
                    // setters for the two inputs differ only in the holder and the Int, 24 or 25.
                    if (firstChanged || onFirstChange === empty) {
                        onFirstChange = ValueSetterFunction(first, 24)
                        composerImpl.updateRememberedValue(onFirstChange)
                    }
                    composerImpl.q(false)
                    val modifierCompanion = p0.o_2.a
                    // AppTextField takes its Int first, then the handler, the composer and the
                    // current String, so the value sits fourth here. Both inputs get scope.b with
                    // 1.0f and true.
                    AppTextFieldKt.AppTextField(0, onFirstChange as (Any?) -> Unit, composerImpl, value, null, scope.b(modifierCompanion, 1.0f, true))
                    val second = secondary
                    val value2 = second.value as String
                    val modifier2 = scope.b(modifierCompanion, 1.0f, true)
                    // The I.e0_2 argument is built fresh on every pass, not remembered.
                    val keyboardOptions = I.e0_2(0, 3, 0, 123)
                    composerImpl.startReplaceGroup(-1502866743)
                    val secondChanged = composerImpl.changed(second)
                    var onSecondChange = composerImpl.rememberedValue()
                    // Same rebuild rule as the first input, keyed on the secondary holder.
                    if (secondChanged || onSecondChange === empty) {
                        onSecondChange = ValueSetterFunction(second, 25)
                        composerImpl.updateRememberedValue(onSecondChange)
                    }
                    composerImpl.q(false)
                    a4_2.b(value2, onSecondChange as (Any?) -> Unit, modifier2, false, false, null, NumberFieldLabels.label, null, null, null, null, null, false, null,
                            keyboardOptions, null, true, 0, 0, null, null, null, composerImpl, 1572864, 12779520, 8224696)
                }
                Unit
            }
            // Kind 1: a single CardComposable.Card with an 8f vertical arrangement. Its content,
            // StateUpdateFunction over both holders, is remembered without change keys, so it
            // keeps the holders from the first time this slot was filled.
            1 -> {
                val scope = p1 as B.c_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalArrangement = z.k_2.h(8f)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1752418354)
                    var content = composerImpl.rememberedValue()
                    if (content === b0.l_2.a) {
                        content = StateUpdateFunction(primary, secondary, 3)
                        composerImpl.updateRememberedValue(content)
                    }
                    composerImpl.q(false)
                    CardComposable.Card(null, null, null, verticalArrangement, null, null, false, null, content as (Any?) -> Unit, composerImpl, 805330944, 495)
                }
                Unit
            }
            // Kind 2: a leading q4.k control, a date-range caption and a trailing q4.k control,
            // laid out with z.k_2.g and p0.c_2.q. Both handlers, FilterResetAction 7 and 8,
            // capture the start and end holders.
            2 -> {
                val scope = p1 as B.c_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = H0_2.d(p0.o_2.a, 1.0f)
                    val verticalAlignment = p0.c_2.q
                    val measurePolicy = A0_2.a(z.k_2.g, verticalAlignment, composer, 54)
                    val composerImpl = composer as ComposerImpl
                    val compoundKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = p0.a_2.c(composer, modifier)
                    val factory = P0.f_2.b
                    // The sequence from g0() to the last b0.s_2 call recurs verbatim in kinds 3
                    // and 7, and twice in kind 8. The branch on composerImpl.S picks l(factory) or
                    // q0(), and the five b0.s_2 calls follow in a fixed order. In every kind here,
                    // the number of these sequences equals the number of q(true) calls at the end
                    // of the content.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composer, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composer, localMap)
                    b0.s_2.p(composer, compoundKeyHash, P0.f_2.g)
                    b0.s_2.v(composer, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composer, materialized)
                    // Each startReplaceGroup in this class has a matching q(false) before the next
                    // sibling; keep the pairs balanced when adding conditional content.
                    composerImpl.startReplaceGroup(-2030881142)
                    var onPrevious = composerImpl.rememberedValue()
                    val rangeStart = primary
                    val rangeEnd = secondary
                    val empty = b0.l_2.a
                    // Built once, with no change key, so both handlers stay bound to the start and
                    // end holders seen on the first pass.
                    if (onPrevious === empty) {
                        onPrevious = FilterResetAction(rangeStart, rangeEnd, 7)
                        composerImpl.updateRememberedValue(onPrevious)
                    }
                    composerImpl.q(false)
                    q4.k(onPrevious as () -> Unit, null, false, null, null, PeriodNavigationContent.leadingButtonContent, composer, 1572870, 62)
                    // The formatter is created on each pass, and ofPattern without a locale uses
                    // the default format locale for the month abbreviation.
                    val formatter = DateTimeFormatter.ofPattern("MMM d")
                    // The end holder is treated as exclusive: one day is subtracted before
                    // formatting. A range whose end is seven days after its start shows the sixth
                    // day as its last, and equal start and end show the day before the start. Both
                    // holders must hold a LocalDate.
                    val rangeText = (rangeStart.value as LocalDate).format(formatter) + " – " +
                            (rangeEnd.value as LocalDate).minusDays(1L).format(formatter)
                    val typographyLocal = N6_2.a
                    val titleStyle = (composerImpl.k(typographyLocal) as M6_2).i
                    d6_2.b(rangeText, null, 0L, 0L, null, e1.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            1572864, 0, 131006)
                    composerImpl.startReplaceGroup(-2030860792)
                    var onNext = composerImpl.rememberedValue()
                    if (onNext === empty) {
                        onNext = FilterResetAction(rangeStart, rangeEnd, 8)
                        composerImpl.updateRememberedValue(onNext)
                    }
                    composerImpl.q(false)
                    q4.k(onNext as () -> Unit, null, false, null, null, PeriodNavigationContent.trailingButtonContent, composer, 1572870, 62)
                    composerImpl.q(true)
                }
                Unit
            }
            // Kind 3: a padded block with a "Hours" heading followed by hour rows. The content
            // depends on whether primary holds a PayBreakdown, and secondary is read only when it
            // does not.
            3 -> {
                val scope = p1 as z.x_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = z.e_2.B(p0.o_2.a, 16f)
                    // Padding 16f and spacing 8f, with p0.c_2.s passed as the second layout
                    // argument.
                    val measurePolicy = z.v_2.a(z.k_2.h(8f), p0.c_2.s, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val compoundKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = p0.a_2.c(composer, modifier)
                    val factory = P0.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composer, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composer, localMap)
                    b0.s_2.p(composer, compoundKeyHash, P0.f_2.g)
                    b0.s_2.v(composer, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composer, materialized)
                    val typographyLocal = N6_2.a
                    val titleStyle = (composerImpl.k(typographyLocal) as M6_2).i
                    d6_2.b("Hours", null, 0L, 0L, null, e1.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            1572870, 0, 131006)
                    // With a PayBreakdown, the rows are regular hours, optional overtime and their
                    // sum, and the sum row gets true as its third argument. Without one, a single
                    // total row is drawn from secondary's number, with false.
                    val payBreakdown = primary.value as PayBreakdown?
                    if (payBreakdown != null) {
                        val overtimeHours = payBreakdown.overtimeHours
                        val regularArgs = arrayOfNulls<Any>(1)
                        val regularHours = payBreakdown.regularHours
                        // This outer group closes at the q(false) after the total row; the nested
                        // 23762048 group closes just before q4.j.
                        composerImpl.startReplaceGroup(736519640)
                        regularArgs[0] = regularHours
                        // Values are formatted with %.1f in the default locale, so the decimal
                        // separator follows the device locale and rounding is half up: 38.25 shows
                        // as 38.3. Arrays.copyOf only copies the one-element argument array before
                        // it is spread.
                        HoursRowKt.HoursRow("Regular Hours", String.format("%.1f", *Arrays.copyOf(regularArgs, 1)), false, composer, 6, 4)
                        composerImpl.startReplaceGroup(23762048)
                        // The overtime row appears only for strictly positive overtime, but any
                        // overtime value is still added to the total. Regular 38.0 with overtime
                        // 2.5 shows 38.0, 2.5 and 40.5; with overtime 0.0 it shows 38.0 and a
                        // total of 38.0.
                        if (overtimeHours > 0.0) {
                            HoursRowKt.HoursRow("Overtime Hours",
                                    String.format("%.1f", *Arrays.copyOf(arrayOf<Any?>(overtimeHours), 1)),
                                    false, composer, 6, 4)
                        }
                        composerImpl.q(false)
                        q4.j(null, 0.0f, 0L, composer, 0, 7)
                        HoursRowKt.HoursRow("Total Hours",
                                String.format("%.1f", *Arrays.copyOf(arrayOf<Any?>(regularHours + overtimeHours), 1)),
                                true, composer, 390, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.startReplaceGroup(736956461)
                        HoursRowKt.HoursRow("Total Hours",
                                String.format("%.1f", *Arrays.copyOf(arrayOf<Any?>((secondary.value as Number).toDouble()), 1)),
                                false, composer, 6, 4)
                        composerImpl.q(false)
                    }
                    composerImpl.q(true)
                }
                Unit
            }
            // Kind 4: when primary holds true, l4.a at size 18f and an 8f gap come first. Then
            // come z2_2.b with J4_2.b(), another 8f gap, and a caption chosen only by whether
            // secondary's String is null.
            4 -> {
                val scope = p1 as D0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(992935611)
                    // primary must hold a non-null Boolean; a null value fails the cast.
                    val isBusy = primary.value as Boolean
                    val modifierCompanion = p0.o_2.a
                    if (isBusy) {
                        l4.a(H0_2.n(modifierCompanion, 18f), (composerImpl.k(Y.A0_2.a) as z0_2).b, 2f, 0L, 0, 0.0f, composerImpl, 390, 56)
                        z.e_2.h(composerImpl, H0_2.r(modifierCompanion, 8f))
                    }
                    composerImpl.q(false)
                    z2_2.b(J4_2.b(), null, null, 0L, composerImpl, 48, 12)
                    z.e_2.h(composerImpl, H0_2.r(modifierCompanion, 8f))
                    d6_2.b(if ((secondary.value as String?) != null) "Clock In — Category" else "Clock In — No Job",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                            262142)
                }
                Unit
            }
            // Kind 5: two q4.v calls. Both handlers are built once, with no change keys.
            5 -> {
                val scope = p1 as z.U
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(2079084125)
                    var onClick = composerImpl.rememberedValue()
                    val captured = primary
                    val empty = b0.l_2.a
                    if (onClick === empty) {
                        // The first handler captures both holders under id 22, while the second,
                        // StateResetAction(captured, 4), captures only primary.
                        onClick = FilterResetAction(captured, secondary, 22)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    composerImpl.q(false)
                    q4.v(onClick as () -> Unit, null, false, null, null, null, ToolbarItems.titleItem, composerImpl, 805306374, 510)
                    composerImpl.startReplaceGroup(2079090235)
                    var onClick2 = composerImpl.rememberedValue()
                    if (onClick2 === empty) {
                        onClick2 = StateResetAction(captured, 4)
                        composerImpl.updateRememberedValue(onClick2)
                    }
                    composerImpl.q(false)
                    q4.v(onClick2 as () -> Unit, null, false, null, null, null, ToolbarItems.subtitleItem, composerImpl, 805306374, 510)
                }
                Unit
            }
            // Kind 6: passes primary's String to a4_2.b with ReceiptFormFields.CheckField. The
            // fourth argument is the negation of secondary's Boolean, so true in secondary passes
            // false.
            6 -> {
                val scope = p1 as z.x_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val captured = primary
                    val value = captured.value as String
                    val modifier = H0_2.d(p0.o_2.a, 1.0f)
                    val isEnabled = !(secondary.value as Boolean)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-2055480665)
                    val dirty = composerImpl.changed(captured)
                    var onValueChange = composerImpl.rememberedValue()
                    // Rebuilt when the primary holder changes, so the field always writes through
                    // FieldSetter into the holder whose value it shows.
                    if (dirty || onValueChange === b0.l_2.a) {
                        onValueChange = FieldSetter(captured, 8)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    composerImpl.q(false)
                    a4_2.b(value, onValueChange as (Any?) -> Unit, modifier, isEnabled, false, null, ReceiptFormFields.CheckField, null, null, null, null, null, false, null,
                            null, null, false, 0, 0, null, null, null, composerImpl, 1573248, 12582912, 8257456)
                }
                Unit
            }
            // Kind 7: two Y.q0_2.e calls laid out with 8f spacing and p0.c_2.p. The first gets
            // primary's Boolean as is; the second gets the negation of secondary's. When both
            // holders hold false, the calls receive false and true.
            7 -> {
                val scope = p1 as B.c_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val measurePolicy = A0_2.a(z.k_2.h(8f), p0.c_2.p, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val compoundKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = p0.a_2.c(composer, p0.o_2.a)
                    val factory = P0.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(P0.f_2.f, composer, measurePolicy)
                    b0.s_2.z(P0.f_2.e, composer, localMap)
                    b0.s_2.p(composer, compoundKeyHash, P0.f_2.g)
                    b0.s_2.v(composer, P0.f_2.h)
                    b0.s_2.z(P0.f_2.d, composer, materialized)
                    val first = primary
                    val firstSelected = first.value as Boolean
                    composerImpl.startReplaceGroup(1368930864)
                    var onFirstClick = composerImpl.rememberedValue()
                    val empty = b0.l_2.a
                    if (onFirstClick === empty) {
                        // Toggle handlers 21 and 22 are built once, and each pairs with a
                        // JobScreenLambda carrying the same id and holder.
                        onFirstClick = ToggleStateAction(first, 21)
                        composerImpl.updateRememberedValue(onFirstClick)
                    }
                    composerImpl.q(false)
                    Y.q0_2.e(firstSelected, onFirstClick as () -> Unit, j0.i_2.c(946477427, JobScreenLambda(first, 21), composer), null, false, null, null,
                            null, null, null, composer, 432, 4088)
                    val second = secondary
                    val secondSelected = !(second.value as Boolean)
                    composerImpl.startReplaceGroup(1368939210)
                    var onSecondClick = composerImpl.rememberedValue()
                    if (onSecondClick === empty) {
                        onSecondClick = ToggleStateAction(second, 22)
                        composerImpl.updateRememberedValue(onSecondClick)
                    }
                    composerImpl.q(false)
                    Y.q0_2.e(secondSelected, onSecondClick as () -> Unit, j0.i_2.c(1119280860, JobScreenLambda(second, 22), composer), null, false, null, null, null,
                            null, null, composer, 432, 4088)
                    composerImpl.q(true)
                }
                Unit
            }
            // Kind 8: an outer block, padded 16f with 8f spacing, holds two fixed messages and a
            // nested block. The nested block holds Add through q4.b and Remove through q4.o, both
            // sharing the same 8f spacing.
            8 -> {
                val scope = p1 as z.x_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = 16f
                    val modifierCompanion = p0.o_2.a
                    val modifier = z.e_2.B(modifierCompanion, padding)
                    val spacing = 8f
                    val columnPolicy = z.v_2.a(z.k_2.h(spacing), p0.c_2.s, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val compoundKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = p0.a_2.c(composer, modifier)
                    val factory = P0.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = P0.f_2.f
                    b0.s_2.z(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = P0.f_2.e
                    b0.s_2.z(setLocalMap, composer, localMap)
                    val setKeyHash = P0.f_2.g
                    b0.s_2.p(composer, compoundKeyHash, setKeyHash)
                    val applyKeyHash = P0.f_2.h
                    b0.s_2.v(composer, applyKeyHash)
                    val setModifier = P0.f_2.d
                    b0.s_2.z(setModifier, composer, materialized)
                    val typographyLocal = N6_2.a
                    d6_2.b("No inventory movements yet.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, (composerImpl.k(typographyLocal) as M6_2).h, composer, 6, 0, 131070)
                    d6_2.b("Use Add for deliveries, Remove for usage/transfers.", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                    // The nested block repeats the node sequence with p0.c_2.p and no padding, and
                    // reuses factory and the four b0.s_2 keys held in the locals above.
                    val rowPolicy = A0_2.a(z.k_2.h(spacing), p0.c_2.p, composer, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocalMap = composerImpl.m()
                    val rowModifier = p0.a_2.c(composer, modifierCompanion)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    b0.s_2.z(setMeasurePolicy, composer, rowPolicy)
                    b0.s_2.z(setLocalMap, composer, rowLocalMap)
                    b0.s_2.p(composer, rowKeyHash, setKeyHash)
                    b0.s_2.v(composer, applyKeyHash)
                    b0.s_2.z(setModifier, composer, rowModifier)
                    composerImpl.startReplaceGroup(-444192944)
                    val first = primary
                    val firstChanged = composerImpl.changed(first)
                    var onAdd = composerImpl.rememberedValue()
                    val empty = b0.l_2.a
                    val second = secondary
                    if (firstChanged || onAdd === empty) {
                        // Arguments go in as (secondary, primary), the reverse of kind 10. Add
                        // (15) and Remove (16) are rebuilt when primary changes but not when
                        // secondary changes, so a new secondary holder alone leaves the old one
                        // bound.
                        onAdd = JobStateUpdateAction(second, first, 15)
                        composerImpl.updateRememberedValue(onAdd)
                    }
                    composerImpl.q(false)
                    q4.b(onAdd as () -> Unit, null, false, null, null, null, null, null, InventoryActionLabels.addLabel, composer, 805306368, 510)
                    composerImpl.startReplaceGroup(-444189263)
                    val firstChanged2 = composerImpl.changed(first)
                    var onRemove = composerImpl.rememberedValue()
                    if (firstChanged2 || onRemove === empty) {
                        onRemove = JobStateUpdateAction(second, first, 16)
                        composerImpl.updateRememberedValue(onRemove)
                    }
                    composerImpl.q(false)
                    q4.o(onRemove as () -> Unit, null, false, null, null, null, null, InventoryActionLabels.removeLabel, composer, 805306368, 510)
                    // Two q(true) calls close the nested sequence and then the outer one, matching
                    // the two g0() openings above.
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
                Unit
            }
            // Kind 9: hands a kind-8 instance to q4.g with a full-width H0_2.d modifier, keeping
            // the holder order. The primary here is therefore the holder whose change rebuilds Add
            // and Remove in kind 8.
            9 -> {
                val scope = p1 as B.c_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = H0_2.d(p0.o_2.a, 1.0f)
                    val second = secondary
                    q4.g(modifier, null, null, null, j0.i_2.c(-480741690, LocationColumnLambda(primary, second, 8), composer), composer, 24582, 14)
                }
                Unit
            }
            // Kind 10: three Y.s_2.b items labelled from MenuItemLabels. Their handlers, ids 17,
            // 18 and 19, take (primary, secondary) and are built once. When kind 11 builds this
            // kind, primary is kind 11's selection holder and secondary its open flag.
            10 -> {
                val scope = p1 as z.x_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val firstText = MenuItemLabels.firstItemText
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(11156225)
                    var onClick = composerImpl.rememberedValue()
                    val second = secondary
                    val first = primary
                    val empty = b0.l_2.a
                    if (onClick === empty) {
                        onClick = JobStateUpdateAction(first, second, 17)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    composerImpl.q(false)
                    Y.s_2.b(firstText, onClick as () -> Unit, null, null, null, false, null, null, composerImpl, 54, 508)
                    val secondText = MenuItemLabels.secondItemText
                    composerImpl.startReplaceGroup(11162147)
                    var onClick2 = composerImpl.rememberedValue()
                    if (onClick2 === empty) {
                        onClick2 = JobStateUpdateAction(first, second, 18)
                        composerImpl.updateRememberedValue(onClick2)
                    }
                    composerImpl.q(false)
                    Y.s_2.b(secondText, onClick2 as () -> Unit, null, null, null, false, null, null, composerImpl, 54, 508)
                    val thirdText = MenuItemLabels.thirdItemText
                    composerImpl.startReplaceGroup(11168164)
                    var onClick3 = composerImpl.rememberedValue()
                    if (onClick3 === empty) {
                        onClick3 = JobStateUpdateAction(first, second, 19)
                        composerImpl.updateRememberedValue(onClick3)
                    }
                    composerImpl.q(false)
                    Y.s_2.b(thirdText, onClick3 as () -> Unit, null, null, null, false, null, null, composerImpl, 54, 508)
                }
                Unit
            }
            // Kind 11: here primary is the open flag and secondary the selection. Y.q0_2.b gets
            // StateSetterAction(primary, 8) and ShiftContent over the selection. Y.s_2.a gets the
            // flag's Boolean, StateSetterAction(primary, 9), and a kind-10 instance built as
            // (selection, expanded).
            11 -> {
                val scope = p1 as e2_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1598287503)
                    var onClick = composerImpl.rememberedValue()
                    val expanded = primary
                    val empty = b0.l_2.a
                    if (onClick === empty) {
                        onClick = StateSetterAction(expanded, 8)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    composerImpl.q(false)
                    val selection = secondary
                    Y.q0_2.b(onClick as () -> Unit, j0.i_2.c(-212666647, ShiftContent(selection, 13), composerImpl), null, false, MenuItemLabels.chipIcon, null,
                            null, null, null, composerImpl, 24630, 2028)
                    val isExpanded = expanded.value as Boolean
                    composerImpl.startReplaceGroup(1598313264)
                    var onDismiss = composerImpl.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = StateSetterAction(expanded, 9)
                        composerImpl.updateRememberedValue(onDismiss)
                    }
                    composerImpl.q(false)
                    // The swapped order when building kind 10 is deliberate in effect: kind 10
                    // reads the selection as its primary and the flag as its secondary.
                    Y.s_2.a(isExpanded, onDismiss as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            j0.i_2.c(-825421717, LocationColumnLambda(selection, expanded, 10), composerImpl), composerImpl, 48)
                }
                Unit
            }
            // Kind 12: one Y.s_2.b item per ScheduleEventStatus entry, in declaration order,
            // labelled by ScheduleContentLambda(14, entry). Each ActionLambda(status, primary,
            // secondary, 6) is rebuilt when the primary holder or the entry at that position
            // differs from the stored one.
            12 -> {
                val scope = p1 as z.x_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (status in ScheduleEventStatus.entries) {
                        val label = j0.i_2.c(241736270, ScheduleContentLambda(14, status), composer)
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1152003722)
                        val captured = primary
                        val dirty = composerImpl.changed(captured) or composerImpl.changed(status)
                        var onClick = composerImpl.rememberedValue()
                        if (dirty || onClick === b0.l_2.a) {
                            onClick = ActionLambda(status, captured, secondary, 6)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        composerImpl.q(false)
                        Y.s_2.b(label, onClick as () -> Unit, null, null, null, false, null, null, composerImpl, 6, 508)
                    }
                }
                Unit
            }
            // Kind 13: same loop over ScheduleEventType, with label id 15 and ActionLambda id 7. A
            // change of secondary alone does not rebuild handlers here either.
            13 -> {
                val scope = p1 as z.x_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (type in ScheduleEventType.entries) {
                        val label = j0.i_2.c(-1568643591, ScheduleContentLambda(15, type), composer)
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1151710631)
                        val captured = primary
                        val dirty = composerImpl.changed(captured) or composerImpl.changed(type)
                        var onClick = composerImpl.rememberedValue()
                        if (dirty || onClick === b0.l_2.a) {
                            onClick = ActionLambda(type, captured, secondary, 7)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        composerImpl.q(false)
                        Y.s_2.b(label, onClick as () -> Unit, null, null, null, false, null, null, composerImpl, 6, 508)
                    }
                }
                Unit
            }
            // Kinds 14 and 15 run in their own methods; kind 15 builds a new kind-14 instance for
            // its menu content.
            14 -> drawExposedDropdownMenu(p1, p2, p3)
            15 -> drawExposedDropdownBox(p1, p2, p3)
            else -> {
                // Every kind outside 0 to 15, negative values included, draws this header: a "Sync
                // Queue" title, an optional login line and a counts summary.
                val scope = p1 as B.c_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typographyLocal = N6_2.a
                    val composerImpl = composer as ComposerImpl
                    val titleStyle = (composerImpl.k(typographyLocal) as M6_2).g
                    val modifierCompanion = p0.o_2.a
                    val fullWidth = H0_2.d(modifierCompanion, 1.0f)
                    val horizontalPadding = 16f
                    // Title spans the full width, with 16f horizontal padding from z.e_2.D and
                    // style field g.
                    d6_2.b("Sync Queue", z.e_2.D(fullWidth, horizontalPadding, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, titleStyle, composer, 54, 0, 131068)
                    composerImpl.startReplaceGroup(58799716)
                    val user: S0 = primary
                    val userName = user.value as String?
                    if (userName != null && !userName.isBlank()) {
                        val loggedInAsText = "Logged in as " + (user.value as String?)
                        val bodyStyle = (composerImpl.k(typographyLocal) as M6_2).l
                        val textColor = (composerImpl.k(Y.A0_2.a) as z0_2).s
                        d6_2.b(loggedInAsText, z.e_2.D(modifierCompanion, horizontalPadding, 0.0f, 2), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, bodyStyle, composerImpl, 48, 0, 131064)
                    }
                    composerImpl.q(false)
                    val counts: S0 = secondary
                    // Each count re-reads and re-casts counts.value, so the holder must hold a
                    // SyncOutboxCounts, or the cast throws.
                    val pending = (counts.value as SyncOutboxCounts).pending
                    val inFlight = (counts.value as SyncOutboxCounts).inFlight
                    val failed = (counts.value as SyncOutboxCounts).failed
                    // Pending 3, in flight 1 and failed 0 give "Pending: 3  •  Syncing: 1  •
                    // Failed: 0", with two spaces on each side of each bullet.
                    val summaryText = "Pending: " + pending + "  •  Syncing: " + inFlight + "  •  Failed: " + failed
                    val labelStyle = (composerImpl.k(typographyLocal) as M6_2).k
                    // Padded with 16f horizontally and 4f vertically through z.e_2.C, using style
                    // field k, before the closing q4.j call.
                    d6_2.b(summaryText, z.e_2.C(modifierCompanion, horizontalPadding, 4f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle,
                            composerImpl, 48, 0, 131068)
                    q4.j(null, 0.0f, 0L, composerImpl, 0, 7)
                }
                Unit
            }
        }
    }
}
