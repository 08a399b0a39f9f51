@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.timeclock.ui


import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import Y.J2_2
import Y.N6_2
import Y.d6_2
import Y.q4
import Y.z2_2
import app.actions2.TransferSettingItems
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import app.backup2.SettingsItemRegistry
import app.onboarding.TourLambdas

/**
 * Content selected by [kind]: 0 = row of two buttons, 1 = verification error card,
 * 2 = tour card, 3 = "Time Clock" section, anything else = "System" section.
 */
class SectionsContent(
    val firstAction: () -> Unit,
    val secondAction: () -> Unit,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * kind is read fresh on every call, so one instance always renders the same branch.
     * firstAction and secondAction are handed to the two buttons (kinds 0 to 2) or to the two list
     * items (kind 3 and else).
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Composer.Empty
        val modifier = Modifier
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // The early return happens only when changed has bit 0x10 set and bit 0x01 clear,
                // and F() also returns true. For example, 16 can skip, while 17 or 0 always draws.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val spacing = z.k_2.h(8f)
                val rowModifier = z.H0_2.d(modifier, 1.0f)
                val rowPolicy = z.A0_2.a(spacing, Alignment.Top, composer, 6)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val materialized = p0.a_2.c(composer, rowModifier)
                val factory = P0.f_2.b
                // Row node
                impl.startReusableNode()
                // The S check picks l(factory) or q0() before the setters run. Every later child
                // block repeats the same shape with the same factory.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // The setters run in a fixed order: measure policy, locals, key hash, updater,
                // then modifier. The later blocks keep that order, going through
                // CommonUtils.applyKeyHash for the middle two.
                b0.s_2.z(P0.f_2.f, composer, rowPolicy)
                b0.s_2.z(P0.f_2.e, composer, locals)
                b0.s_2.p(composer, keyHash, P0.f_2.g)
                b0.s_2.v(composer, P0.f_2.h)
                b0.s_2.z(P0.f_2.d, composer, materialized)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Both buttons get the same weight value, 1.0f, so neither is favoured over the
                // other.
                val firstWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val firstContent = ButtonRowLambdas.firstButton
                q4.o(firstAction, firstWeight, false, null, null, null, null, null, firstContent, composer, 805306368, 508)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val secondWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val secondContent = ButtonRowLambdas.secondButton
                q4.o(secondAction, secondWeight, false, null, null, null, null, null, secondContent, composer, 805306368, 508)
                // This q(true) is paired with the g0() above and must stay after both buttons.
                impl.endNode()
                return Unit
            }

            1 -> {
                if ((changed and 0x11) == 16) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val padded = z.e_2.B(modifier, 16f)
                val columnPolicy = z.v_2.a(z.k_2.c, Alignment.Start, composer, 0)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val materialized = p0.a_2.c(composer, padded)
                val factory = P0.f_2.b
                // Column node
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val measurePolicySetter = P0.f_2.f
                b0.s_2.z(measurePolicySetter, composer, columnPolicy)
                val localsSetter = P0.f_2.e
                b0.s_2.z(localsSetter, composer, locals)
                val keyHashSetter = P0.f_2.g
                b0.s_2.p(composer, keyHash, keyHashSetter)
                val nodeUpdater = P0.f_2.h
                b0.s_2.v(composer, nodeUpdater)
                val modifierSetter = P0.f_2.d
                b0.s_2.z(modifierSetter, composer, materialized)
                // Title row: icon and heading
                val verticalCenter = Alignment.CenterVertically
                // This title row is nested inside the column opened above. Its q(true) is the one
                // after the heading text, so the spacer and body text that follow belong to the
                // column, not the row.
                val rowPolicy = z.A0_2.a(z.k_2.a, verticalCenter, composer, 48)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap
                val rowModifier = p0.a_2.c(composer, modifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                b0.s_2.z(measurePolicySetter, composer, rowPolicy)
                b0.s_2.z(localsSetter, composer, rowLocals)
                b0.s_2.p(composer, rowKeyHash, keyHashSetter)
                b0.s_2.v(composer, nodeUpdater)
                b0.s_2.z(modifierSetter, composer, rowModifier)
                val errorIcon = Icons.Filled.Error
                val colorSchemeLocal = Y.A0_2.a
                // The icon colour is read from the colour scheme local each time, so it follows
                // the current scheme.
                z2_2.b(errorIcon, null, null, Y.z0_2.w(impl.consume(colorSchemeLocal) as ColorScheme), composer, 48, 4)
                val gap = 8f
                z.e_2.h(composer, z.H0_2.r(modifier, gap))
                d6_2.b("Verification Failed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (impl.consume(N6_2.a) as Typography).titleMedium, composer, 6, 0, 131070)
                // Closes the title row. The next two q(true) calls close the button row and then
                // the column; there are three g0() and three q(true) in this branch.
                impl.endNode()
                z.e_2.h(composer, z.H0_2.f(modifier, gap))
                d6_2.b("The downloaded file could not be verified. It may have been corrupted during download.",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                // Button row
                z.e_2.h(composer, z.H0_2.f(modifier, 12f))
                val buttonsRowModifier = z.H0_2.d(modifier, 1.0f)
                // The button row uses the same 8f gap as the icon-to-heading spacer.
                val buttonsPolicy = z.A0_2.a(z.k_2.h(gap), Alignment.Top, composer, 6)
                val buttonsKeyHash = impl.compoundKeyHash
                val buttonsLocals = impl.currentCompositionLocalMap
                val buttonsModifier = p0.a_2.c(composer, buttonsRowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                b0.s_2.z(measurePolicySetter, composer, buttonsPolicy)
                b0.s_2.z(localsSetter, composer, buttonsLocals)
                b0.s_2.p(composer, buttonsKeyHash, keyHashSetter)
                b0.s_2.v(composer, nodeUpdater)
                b0.s_2.z(modifierSetter, composer, buttonsModifier)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val firstWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val firstContent = TransferSettingItems.portItem
                q4.o(firstAction, firstWeight, false, null, null, null, null, null, firstContent, composer, 805306368, 508)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val secondWeight = z.k0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val secondContent = TransferSettingItems.timeoutItem
                // The second button uses q4.b while the first uses q4.o, so the two keep distinct
                // button calls.
                q4.b(secondAction, secondWeight, false, null, null, null, null, null, secondContent, composer, 805306368, 508)
                impl.endNode()
                impl.endNode()
                return Unit
            }

            2 -> {
                if ((changed and 0x11) == 16) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val padded = z.e_2.B(modifier, 16f)
                val columnPolicy = z.v_2.a(z.k_2.c, Alignment.Start, composer, 0)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val materialized = p0.a_2.c(composer, padded)
                val factory = P0.f_2.b
                // Column node
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val measurePolicySetter = P0.f_2.f
                b0.s_2.z(measurePolicySetter, composer, columnPolicy)
                val localsSetter = P0.f_2.e
                b0.s_2.z(localsSetter, composer, locals)
                val keyHashSetter = P0.f_2.g
                b0.s_2.p(composer, keyHash, keyHashSetter)
                val nodeUpdater = P0.f_2.h
                b0.s_2.v(composer, nodeUpdater)
                val modifierSetter = P0.f_2.d
                b0.s_2.z(modifierSetter, composer, materialized)
                val typographyLocal = N6_2.a
                val titleStyle = (impl.consume(typographyLocal) as Typography).titleMedium
                d6_2.b("New here? Take the tour", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false,
                    0, 0, titleStyle, composer, 1572870, 0, 131006)
                z.e_2.h(composer, z.H0_2.f(modifier, 4f))
                val bodyStyle = (impl.consume(typographyLocal) as Typography).bodyMedium
                d6_2.b("A 3-minute guided walk through the essentials: customers, estimates, invoices, and getting paid.",
                    null, Y.z0_2.s(impl.consume(Y.A0_2.a) as ColorScheme), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, bodyStyle, composer, 6, 0, 131066)
                z.e_2.h(composer, z.H0_2.f(modifier, 12f))
                // Button row
                val buttonsPolicy = z.A0_2.a(z.k_2.h(8f), Alignment.Top, composer, 6)
                val buttonsKeyHash = impl.compoundKeyHash
                val buttonsLocals = impl.currentCompositionLocalMap
                val buttonsModifier = p0.a_2.c(composer, modifier)
                // In this branch two g0() calls are matched by the two q(true) at the end: button
                // row first, then the column.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                b0.s_2.z(measurePolicySetter, composer, buttonsPolicy)
                b0.s_2.z(localsSetter, composer, buttonsLocals)
                b0.s_2.p(composer, buttonsKeyHash, keyHashSetter)
                b0.s_2.v(composer, nodeUpdater)
                b0.s_2.z(modifierSetter, composer, buttonsModifier)
                val firstContent = TourLambdas.firstButton
                // No weight is passed here, unlike kinds 0 and 1, so the buttons are not given
                // equal shares.
                q4.b(firstAction, null, false, null, null, null, null, null, firstContent, composer, 805306368, 510)
                val secondContent = TourLambdas.secondButton
                q4.o(secondAction, null, false, null, null, null, null, null, secondContent, composer, 805306368, 510)
                impl.endNode()
                impl.endNode()
                return Unit
            }

            3 -> {
                if ((changed and 0x11) == 16) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val typographyLocal = N6_2.a
                val impl = composer as Composer
                val titleStyle = (impl.consume(typographyLocal) as Typography).titleSmall
                d6_2.b("Time Clock", z.e_2.C(modifier, 16f, 8f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, titleStyle, composer, 54, 0, 131068)
                // Remembered click handlers, recreated when the action changes
                impl.startReplaceGroup(2035006589)
                val firstChanged = impl.changed(firstAction)
                var firstClick = impl.rememberedValue()
                // The action is stored only when g reports the action as changed or
                // the slot still holds the empty marker. Otherwise the stored handler is reused
                // across calls.
                if (firstChanged || firstClick === empty) {
                    firstClick = firstAction
                    impl.updateRememberedValue(firstClick)
                }
                val firstOnClick = firstClick as () -> Unit
                impl.endReplaceGroup()
                val firstItemModifier = t.n_2.j(modifier, false, null, firstOnClick, 15)
                J2_2.a(SettingsItemRegistry.timeClockItem, firstItemModifier, SettingsItemRegistry.clockInItem,
                    null, null, null, 0.0f, 0.0f, impl, 3078, 500)
                impl.startReplaceGroup(2035015039)
                val secondChanged = impl.changed(secondAction)
                var secondClick = impl.rememberedValue()
                if (secondChanged || secondClick === empty) {
                    secondClick = secondAction
                    impl.updateRememberedValue(secondClick)
                }
                val secondOnClick = secondClick as () -> Unit
                impl.endReplaceGroup()
                val secondItemModifier = t.n_2.j(modifier, false, null, secondOnClick, 15)
                J2_2.a(SettingsItemRegistry.timeCategoriesItem, secondItemModifier, SettingsItemRegistry.workCategoriesItem,
                    null, null, null, 0.0f, 0.0f, impl, 3078, 500)
                // Only the "Time Clock" section ends with this q4.j call; the "System" branch has
                // none.
                q4.j(null, 0.0f, 0L, impl, 0, 7)
                return Unit
            }

            else -> {
                if ((changed and 0x11) == 16) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val typographyLocal = N6_2.a
                val impl = composer as Composer
                val titleStyle = (impl.consume(typographyLocal) as Typography).titleSmall
                d6_2.b("System", z.e_2.C(modifier, 16f, 8f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 54, 0, 131068)
                // Remembered click handlers, recreated when the action changes
                impl.startReplaceGroup(2035042105)
                val firstChanged = impl.changed(firstAction)
                var firstClick = impl.rememberedValue()
                if (firstChanged || firstClick === empty) {
                    firstClick = firstAction
                    impl.updateRememberedValue(firstClick)
                }
                val firstOnClick = firstClick as () -> Unit
                impl.endReplaceGroup()
                val firstItemModifier = t.n_2.j(modifier, false, null, firstOnClick, 15)
                J2_2.a(SettingsItemRegistry.updateOptionsItem, firstItemModifier, SettingsItemRegistry.checkForUpdatesItem,
                    null, null, null, 0.0f, 0.0f, impl, 3078, 500)
                val secondHeadline = SettingsItemRegistry.aboutAppItem
                impl.startReplaceGroup(2035047633)
                val secondChanged = impl.changed(secondAction)
                var secondClick = impl.rememberedValue()
                if (secondChanged || secondClick === empty) {
                    secondClick = secondAction
                    impl.updateRememberedValue(secondClick)
                }
                val secondOnClick = secondClick as () -> Unit
                impl.endReplaceGroup()
                // The second System item passes null where the other items pass supporting
                // content, and it uses the 6 / 508 flags instead of 3078 / 500.
                J2_2.a(secondHeadline, t.n_2.j(modifier, false, null, secondOnClick, 15), null, null, null, null,
                    0.0f, 0.0f, impl, 6, 508)
                return Unit
            }
        }
    }
}
