/*
 * Supplies the content of several small composables from one invoke, choosing the body by
 * caseIndex and using count as the number to show, or in case 6 as an index into the list
 * receiver. The button cases print the count, a form capped at "9+", a percentage, or a
 * lunch-break label with an icon. The badged-box cases 1, 3 and 8 emit a badge whose content is a
 * new ShoppingBadgeLambda with the same count and case 0, 2 or 7. Case 9 writes a caption about
 * omitted on-hand lines. Every case but 6 first runs the same skip check, and every case returns
 * Unit.
 */
package app.navigation

import app.ui3.AppBadge
import app.ui3.AppColors
import app.ui3.AppIcon
import app.ui3.AppText
import app.ui3.AppTypography
import app.ui3.ItemRowComposable
import app.ui3.LocalAppColors
import app.ui3.LocalAppTypography
import app.ui3.ShoppingListItem
import app.ui3.TextFormat
import composable.ComposableLambdas
import graphics.ColorValues
import graphics.SolidBrush
import icons.FilledIcons
import layout.BadgedBoxScope
import layout.ButtonScope
import layout.SizeModifiers
import layout.Spacers
import lazylist.ItemScope
import modifier.EmptyModifier
import modifier.ModifierComposition
import state.ComposeContext
import state.ComposeContextImpl
import vector.VectorDefaults
import vector.VectorImageBuilder
import vector.VectorPathBuilder

/**
 * count is displayed, pluralized or used as a list index depending on the case; caseIndex values
 * outside 0 to 11, negatives included, fall to the last branch, which prints count plainly like
 * cases 10 and 11.
 */
class ShoppingBadgeLambda(
    val count: Int,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerValue: Any?, flags: Any?): Any? {
        // modifier and overflowLabel are created before the switch and shared by the cases that
        // need them.
        val modifier = EmptyModifier.instance
        val overflowLabel = "9+"
        when (caseIndex) {
            0 -> {
                receiver as ButtonScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                // Bits 0 and 4 of flags are tested; only when the masked value is 16 is the
                // composer asked whether it can skip, and if so nothing is emitted this pass.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Counts above 9 collapse to "9+": count 12 shows "9+", count 9 shows "9", and
                // zero or negative counts print as they are.
                AppText.text(if (count <= 9) count.toString() else overflowLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142)
                return Unit
            }
            1 -> {
                receiver as BadgedBoxScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // A zero or negative count emits no badge at all, while cases 3 and 8 always emit
                // one; for count 3 the badge holds case 0's text "3".
                if (count > 0) {
                    AppBadge.badge(null, 0L, 0L, ComposableLambdas.rememberLambda(1549094794, ShoppingBadgeLambda(count, 0), composer), composer, 3072)
                }
                return Unit
            }
            2 -> {
                receiver as ButtonScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                AppText.text(if (count <= 9) count.toString() else overflowLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142)
                return Unit
            }
            3 -> {
                receiver as BadgedBoxScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The badge content is this class with case 2, whose text follows the same 9+ cap
                // as case 0.
                AppBadge.badge(null, 0L, 0L, ComposableLambdas.rememberLambda(282785237, ShoppingBadgeLambda(count, 2), composer), composer, 3072)
                return Unit
            }
            4 -> {
                receiver as ButtonScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The restaurant icon is built once and cached.
                var restaurantIcon = FilledIcons.restaurant
                if (restaurantIcon == null) {
                    val builder = VectorImageBuilder("Filled.Restaurant", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = VectorDefaults.fillType
                    val fill = SolidBrush(ColorValues.iconFill)
                    val path = VectorPathBuilder(0, false)
                    path.moveTo(11.0f, 9.0f)
                    path.lineTo(9.0f, 9.0f)
                    path.lineTo(9.0f, 2.0f)
                    path.lineTo(7.0f, 2.0f)
                    path.verticalLineToRelative(7.0f)
                    path.lineTo(5.0f, 9.0f)
                    path.lineTo(5.0f, 2.0f)
                    path.lineTo(3.0f, 2.0f)
                    path.verticalLineToRelative(7.0f)
                    path.curveToRelative(0.0f, 2.12f, 1.66f, 3.84f, 3.75f, 3.97f)
                    path.lineTo(6.75f, 22.0f)
                    path.horizontalLineToRelative(2.5f)
                    path.verticalLineToRelative(-9.03f)
                    path.curveTo(11.34f, 12.84f, 13.0f, 11.12f, 13.0f, 9.0f)
                    path.lineTo(13.0f, 2.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(7.0f)
                    path.close()
                    path.moveTo(16.0f, 6.0f)
                    path.verticalLineToRelative(8.0f)
                    path.horizontalLineToRelative(2.5f)
                    path.verticalLineToRelative(8.0f)
                    path.lineTo(21.0f, 22.0f)
                    path.lineTo(21.0f, 2.0f)
                    path.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 4.0f)
                    path.close()
                    // addPath has to run before build() so the finished image contains the path
                    // filled with the ColorValues.iconFill brush.
                    VectorImageBuilder.addPath(builder, path.nodes, fill)
                    restaurantIcon = builder.build()
                    FilledIcons.restaurant = restaurantIcon
                }
                // The icon (sized 18), an 8-wide spacer and the label are emitted in this order.
                // TextFormat.enclose builds the label from count and the "Lunch Break (" and "m)"
                // fragments.
                AppIcon.icon(restaurantIcon, null, SizeModifiers.size(modifier, 18), 0L, composer, 432, 8)
                Spacers.spacer(composer, SizeModifiers.width(modifier, 8))
                AppText.text(TextFormat.enclose(count, "Lunch Break (", "m)"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142)
                return Unit
            }
            5 -> {
                receiver as ButtonScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Unlike the capped cases, the percentage has no limit: count 150 prints "150%".
                AppText.text(count.toString() + "%", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142)
                return Unit
            }
            6 -> {
                // This case has no skip check and ignores flags. The receiver is a list and count
                // picks the element, so count must be a valid index or the lookup throws
                // IndexOutOfBoundsException. The element must also be a ShoppingListItem.
                val items = receiver as List<*>
                val composer = composerValue as ComposeContext
                (flags as Number).toInt()
                val indicator = ItemRowComposable.instance
                val item = items[count] as ShoppingListItem
                // The item goes into an ItemModifierFactory composed onto the shared empty
                // modifier before the row is drawn.
                indicator.draw(ModifierComposition.compose(modifier, ItemModifierFactory(12, item)), 0.0f, 0L, composer, 3072)
                return Unit
            }
            7 -> {
                receiver as ButtonScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Case 7 repeats case 0's capped text and is the content that case 8 wraps in a
                // badge.
                AppText.text(if (count <= 9) count.toString() else overflowLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142)
                return Unit
            }
            8 -> {
                receiver as BadgedBoxScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Unlike case 1, this badge is emitted for any count, including zero, and its
                // content is case 7.
                AppBadge.badge(null, 0L, 0L, ComposableLambdas.rememberLambda(89281422, ShoppingBadgeLambda(count, 7), composer), composer, 3072)
                return Unit
            }
            9 -> {
                receiver as ItemScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The singular form is used only when count == 1: count 1 gives "1 line marked
                // on-hand is left off…", count 3 gives "3 lines marked on-hand are left off…", and
                // count 0 also takes the plural.
                val message = count.toString() + " " + (if (count == 1) "line" else "lines") + " marked on-hand " + (if (count == 1) "is" else "are") +
                    " left off. Tap \"Buying only\" to include them."
                val typographyKey = LocalAppTypography.key
                val composerImpl = composer as ComposeContextImpl
                // Style and color are read through the composer from the typography and color
                // composition locals, so the caption follows whichever values are provided above
                // this call.
                val style = (composerImpl.consume(typographyKey) as AppTypography).caption
                AppText.text(message, null, (composerImpl.consume(LocalAppColors.key) as AppColors).mutedContent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, style, composer, 0, 0, 131066)
                return Unit
            }
            10 -> {
                receiver as ButtonScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Cases 10, 11 and the fallback print count with no cap, so count 12 shows "12"
                // here rather than "9+".
                AppText.text(count.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142)
                return Unit
            }
            11 -> {
                receiver as ButtonScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                AppText.text(count.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142)
                return Unit
            }
            else -> {
                receiver as ButtonScope
                val composer = composerValue as ComposeContext
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                AppText.text(count.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142)
                return Unit
            }
        }
    }
}
