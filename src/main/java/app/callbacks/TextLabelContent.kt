/*
 * Emits one piece of label content into a composition, picked by an integer kind code. Each invoke
 * casts its untyped arguments to a composer and a changed mask, may skip the group, then
 * dispatches on kind. Most kinds pass text to TextWidget.text unchanged. Others derive the shown
 * string from text, or read styles and colours that the composer holds. Kind 12 opens a node with
 * startNode and emits a title, a spacer and a warning inside it before endNode closes it.
 */
package app.callbacks

import fonts.FontWeights
import icons.IconAssets
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.Sizing
import nodes.NodeSetters
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.NodeUpdates
import runtime.Slots
import semantics.SemanticsModifier
import ui.Alignments
import ui.ModifierMaterializer
import ui.Modifiers
import app.util.BuilderAndHashUtils
import widgets.ColorPalette
import widgets.ColorPaletteLocal
import app.ui3.ElementFactory
import widgets.IconWidget
import widgets.TextStyles
import widgets.TextStylesLocal
import widgets.TextWidget

// Composable content for a single label; [kind] selects what is drawn for [text].
class TextLabelContent(val text: String?, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a ComposeContext and p2 a Number, or the casts throw ClassCastException.
        val composer = p1 as ComposeContext
        // Only the low two bits of changed are tested. With changed = 6, 6 and 3 is 2, so the
        // group is skipped if canSkip() agrees. With changed = 7 the result is 3, so content is
        // drawn.
        val changed = (p2 as Number).toInt()
        // Kinds 19 to 21 decide on their own whether the group is skipped.
        if (kind !in 19..21 && (changed and 3) == 2 && (composer as ComposeContextImpl).canSkip()) {
            (composer as ComposeContextImpl).skipGroup()
            return
        }
        when (kind) {
            0 -> {
                // A null text is drawn here as an empty string, unlike kind 16, where text!!
                // throws on null.
                val label = text ?: ""
                // The style is the value the composer currently holds for TextStylesLocal.key.
                val styles = (composer as ComposeContextImpl).read(TextStylesLocal.key) as TextStyles
                TextWidget.text(label, LayoutModifiers.padded(Modifiers.none, 10, 5), 0L, 0L, null, FontWeights.emphasized, null, 0L, null, null, 0L, 0, false, 0, 0,
                        styles.valueStyle, composer, 1572912, 0, 131004)
            }
            1 -> TextWidget.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            2 -> IconWidget.icon(IconAssets.image(), text, null, 0L, composer, 0, 12)
            // Kinds 1, 3 to 6, 8 to 11, 14, 15, 18 and 22 to 28 all make this same call with text
            // as given.
            3,
            4,
            5,
            6 -> TextWidget.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            7 -> {
                // The colour is read from the palette held for ColorPaletteLocal.key and passed as
                // the text colour.
                val color = ((composer as ComposeContextImpl).read(ColorPaletteLocal.key) as ColorPalette).highlightColor
                TextWidget.text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
            }
            8,
            9,
            10,
            11 -> TextWidget.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            // A column node holding the title, a spacer and the explanation below it.
            12 -> {
                val policy = ColumnPolicies.of(Arrangements.vertical, Alignments.horizontal, composer, 0)
                val impl = composer as ComposeContextImpl
                val keyHash = impl.keyHash.hashCode()
                val locals = impl.locals()
                val modifier = Modifiers.none
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.factory
                // When inserting, a new node is created from the factory; otherwise the existing
                // node is reused. Either way, the setters below apply the policy, locals, key hash
                // and modifier to it.
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.reuseNode()
                }
                NodeUpdates.set(NodeSetters.setPolicy, composer, policy)
                NodeUpdates.set(NodeSetters.setLocals, composer, locals)
                NodeUpdates.setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                NodeUpdates.initialize(composer, NodeSetters.initialize)
                NodeUpdates.set(NodeSetters.setModifier, composer, materialized)
                val stylesKey = TextStylesLocal.key
                val titleStyle = (impl.read(stylesKey) as TextStyles).titleStyle
                TextWidget.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131070)
                // A fixed 12-unit-high spacer separates the title from the explanation.
                LayoutModifiers.spacer(composer, Sizing.fixedHeight(modifier, 12))
                val bodyStyle = (impl.read(stylesKey) as TextStyles).bodyStyle
                TextWidget.text(
                    "The update was not started. Installing without a backup means a problem during the update would leave nothing to restore from.",
                    null, (impl.read(ColorPaletteLocal.key) as ColorPalette).warningColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, bodyStyle, composer, 6, 0, 131066)
                // This closes the node opened by startNode, so the title, spacer and warning
                // emitted in between belong to it.
                impl.endNode(true)
            }
            13 -> TextWidget.text(BuilderAndHashUtils.concat("Mileage Rate (", text, ")"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 262142)
            14, 15 -> TextWidget.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            // uppercase() applies locale-independent rules, and a null text throws
            // NullPointerException at !!.
            16 -> TextWidget.text(text!!.uppercase(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            // Only the exact string "request" selects the deposit-request wording. Any other
            // value, null included, selects the receipt wording.
            17 -> TextWidget.text(if (text == "request") "Printed on the deposit request." else "Printed on the receipt.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142)
            18 -> TextWidget.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            // Text with a remembered semantics block.
            19 -> {
                val impl = composer as ComposeContextImpl
                // shouldRun gets bit 0 of changed and whether the low two bits differ from 2. When
                // it returns false, the group is skipped instead of drawn.
                if (impl.shouldRun(changed and 1, (changed and 3) != 2)) {
                    var remembered = impl.remembered()
                    // Slots.empty marks a slot with nothing remembered yet. So ElementFactory(4)
                    // is created only on the first pass, and the same instance is returned on
                    // later recompositions.
                    if (remembered === Slots.empty) {
                        remembered = ElementFactory(4)
                        impl.remember(remembered)
                    }
                    // The remembered object is cast to a one-argument function and attached as the
                    // semantics block of the text's modifier.
                    @Suppress("UNCHECKED_CAST")
                    val semanticsBlock = remembered as (Any?) -> Any?
                    val modifier = SemanticsModifier.attach(Modifiers.none, semanticsBlock)
                    TextWidget.text(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262140)
                } else {
                    impl.skipGroup()
                }
            }
            20, 21 -> {
                val impl = composer as ComposeContextImpl
                // This uses the same skip test as kind 19, but without the remembered semantics.
                if (impl.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextWidget.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142)
                } else {
                    impl.skipGroup()
                }
            }
            // Any kind outside 0 to 28 falls through to the else branch, which passes "$" and text
            // to BuilderAndHashUtils.join.
            22,
            23,
            24,
            25,
            26,
            27,
            28 -> TextWidget.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            else -> TextWidget.text(BuilderAndHashUtils.join("$", text), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142)
        }
    }
}
