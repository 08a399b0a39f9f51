/*
 * Holds fixed dialog sizes, spacings and paddings, plus four composer-driven functions that build
 * alert dialogs. alertDialog memoizes a content body and hands it to basicDialog, which reads a
 * DialogPresenter from dialogPresenterLocal and asks it to present a DialogRequest. alertContent
 * draws a SheetSurface around a memoized body, and actionRow emits a layout node measured by
 * SpacedRowPolicy. Each function opens a restart group, works out per-parameter change bits to
 * decide whether it can skip, and after endRestartGroup stores a restart object with its original
 * arguments so the same call can be repeated later.
 */
package app.ui3

import app.content.ContentInvoker
import app.finance.summary.DefaultValueFactory
import app.graphics.OutlineShape
import app.host.DialogRequest
import app.runtime.NodeUpdates
import app.runtime.SlotMarkers
import app.runtime.StaticLocal
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.runtime.lambda.ContentLambda
import app.runtime.lambda.LambdaMemo
import app.scopes.DialogHostRestart
import app.slots.HashSlots
import app.ui.layout.EdgePadding
import app.ui.layout.PaddingModifiers
import app.ui.measure.LayoutPolicy
import app.ui.modifier.EmptyModifier
import app.ui.modifier.ModifierMaterializer
import app.ui.modifier.UiModifier
import app.ui.node.NodeSetters
import app.window.WindowOptions

/**
 * Dialog dimensions, paddings and the dialog content functions in their composer-driven form.
 */
object SheetDefaults {
    /**
     * Width bounds for a dialog, in the same float units as the spacings and paddings below.
     */
    val dialogMinWidth: Float = 280f
    val dialogMaxWidth: Float = 560f

    val smallSpacing: Float = 8f
    val mediumSpacing: Float = 12f

    /**
     * Same 24 on all four sides.
     */
    val contentPadding: EdgePadding = EdgePadding(24f, 24f, 24f, 24f)

    init {
        PaddingModifiers.paddingValues(bottom = 16f)
    }

    val buttonPadding: EdgePadding = PaddingModifiers.paddingValues(bottom = 16f)
    val actionPadding: EdgePadding = PaddingModifiers.paddingValues(bottom = 24f)

    /**
     * basicDialog casts whatever this local yields to DialogPresenter, so any value provided for
     * it must be one.
     */
    val dialogPresenterLocal: StaticLocal = StaticLocal(DefaultValueFactory(15))

    /**
     * Renders the dialog body inside a SheetSurface. Unlike alertDialog, it asks the composer
     * about every parameter without first checking whether the caller's changed bits already
     * settle it.
     */
    fun alertContent(
        buttons: ContentLambda,
        modifier: UiModifier,
        title: ((UiComposer, Int) -> Unit)?,
        text: ((UiComposer, Int) -> Unit)?,
        shape: OutlineShape,
        containerColor: Long,
        tonalElevation: Float,
        buttonContentColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        composer: UiComposer,
        changed: Int,
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(1378716401)
        // Each parameter owns a small bit field. The higher value is ORed in when the composer
        // reports a change and the lower one when it reports none. For example, shape contributes
        // 131072 if changed and 65536 if not.
        val dirty = changed or 0x30 or (if (composerImpl.changedInstance(null)) 256 else 128) or
            (if (composerImpl.changedInstance(title)) 2048 else 1024) or
            (if (composerImpl.changedInstance(text)) 16384 else 8192) or
            (if (composerImpl.changed(shape)) 131072 else 65536) or
            (if (composerImpl.changedLong(containerColor)) 1048576 else 524288) or
            (if (composerImpl.changedFloat(tonalElevation)) 8388608 else 4194304) or
            (if (composerImpl.changedLong(buttonContentColor)) 67108864 else 33554432) or
            (if (composerImpl.changedLong(iconContentColor)) 536870912 else 268435456)
        val dirty1 = (if (composerImpl.changedLong(titleContentColor)) 4 else 2) or
            (if (composerImpl.changedLong(textContentColor)) 32 else 16)
        val usedModifier: UiModifier
        // Skipping is allowed only when bit 0 is clear and every field shows its "unchanged" bit.
        // 306783378 is 0x12492492, the mask with just those bits set, so any changed parameter
        // makes the comparison fail and the body runs.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
            // The content lambda is memoized under a fixed key so the same body instance is reused
            // across runs.
            val surfaceContent = LambdaMemo.remember(
                -652798794,
                AlertContentBody(title, text, iconContentColor, titleContentColor, textContentColor, buttonContentColor, buttons),
                composerImpl,
            )
            val shifted = dirty shr 12
            val defaultModifier = modifier
            // The flags are shifted to line up with SheetSurface.show's parameter slots. Shape's
            // changed bit 131072 shifted right by 12 becomes 32, inside 0x70. Container color's
            // 1048576 becomes 256, inside 0x380. Tonal elevation's 8388608 shifted right by 9
            // becomes 16384, inside 0xe000.
            SheetSurface.show(
                defaultModifier, shape, containerColor, 0L, tonalElevation, 0.0f, null, surfaceContent, composerImpl,
                (shifted and 0x380) or ((shifted and 0x70) or 0xc00006) or ((dirty shr 9) and 0xe000), 104,
            )
            usedModifier = defaultModifier
        } else {
            // When skipping, the group's contents are passed over, and the previous modifier is
            // recorded for the restart object.
            composerImpl.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart object keeps the caller's original changed value rather than the
            // computed dirty bits.
            scope.updateBlock = AlertContentRestart(
                buttons, usedModifier, title, text, shape, containerColor, tonalElevation,
                buttonContentColor, iconContentColor, titleContentColor, textContentColor, changed,
            )
        }
    }

    /**
     * Emits a single layout node whose measure policy spaces its children, then runs the content
     * inside it.
     */
    fun actionRow(mainAxisSpacing: Float, crossAxisSpacing: Float, content: ContentLambda, composer: UiComposer, changed: Int) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-917637668)
        // Uses the caller's changed bits directly. 146 is 2 + 16 + 128, so the body is skipped
        // only when all three parameter fields report "unchanged" and bit 0 is clear.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x93) != 146)) {
            var remembered = composerImpl.rememberedValue()
            // The policy is created from the spacings only on the first run, when the slot is
            // still empty. Later runs return the stored policy as it is.
            if (remembered === SlotMarkers.EMPTY) {
                remembered = SpacedRowPolicy(mainAxisSpacing, crossAxisSpacing)
                composerImpl.updateRememberedValue(remembered)
            }
            val measurePolicy = remembered as LayoutPolicy
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composerImpl, EmptyModifier)
            val nodeFactory = NodeSetters.createNode
            composerImpl.startReusableNode()
            // While inserting, a new node is created. Otherwise the existing node at this position
            // is reused, and the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.set(NodeSetters.setMeasurePolicy, composerImpl, measurePolicy)
            NodeUpdates.set(NodeSetters.setLocalMap, composerImpl, localMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only for a new node or when it differs from the stored
            // value, which avoids redundant updates.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                HashSlots.store(keyHash, composerImpl, keyHash, setKeyHash)
            }
            NodeUpdates.set(NodeSetters.setModifier, composerImpl, materialized)
            ContentInvoker.invokeContent(6, content, composerImpl, true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // On restart, the same spacings, content and original changed flags are passed back
            // in.
            scope.updateBlock = SpacedRowRestart(mainAxisSpacing, crossAxisSpacing, content, changed)
        }
    }

    /**
     * Builds an alert dialog by memoizing a body that holds the icon, title, text, buttons and
     * colors, then delegating to basicDialog.
     */
    fun alertDialog(
        onDismissRequest: () -> Unit,
        buttons: ContentLambda,
        modifier: UiModifier,
        icon: ((UiComposer, Int) -> Unit)?,
        title: ((UiComposer, Int) -> Unit)?,
        text: ((UiComposer, Int) -> Unit)?,
        shape: OutlineShape,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        tonalElevation: Float,
        properties: WindowOptions,
        composer: UiComposer,
        changed: Int,
        changed1: Int,
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-867616355)
        // A parameter's field is computed only when the caller left it as 0. Otherwise the
        // caller's own bits are trusted. For example, onDismissRequest gets 4 if the instance
        // changed and 2 if not.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(onDismissRequest)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(buttons)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(icon)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(null)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(title)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(text)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.changed(shape)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.changedLong(containerColor)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composerImpl.changedLong(iconContentColor)) 536870912 else 268435456)
        }
        var dirty1 = if ((changed1 and 6) == 0) {
            changed1 or (if (composerImpl.changedLong(titleContentColor)) 4 else 2)
        } else {
            changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changedLong(textContentColor)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changedFloat(tonalElevation)) 256 else 128)
        }
        // The second flag word covers title color, text color, elevation and properties.
        // Properties gets 2048 or 1024 in the same way as the others.
        val dirty2 = if ((changed1 and 0xc00) == 0) dirty1 or (if (composerImpl.changed(properties)) 2048 else 1024) else dirty1
        // Both words must show every field as unchanged to skip. 1170 is 2 + 16 + 128 + 1024
        // within mask 0x493.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 0x493) != 1170)) {
            // The flags are remapped to basicDialog's slots: onDismissRequest stays in 0xe.
            // Modifier's 256 shifted right by 3 becomes 32, inside 0x70, and properties' 2048
            // becomes 256, inside 0x380. 0xc00 fills the content field so basicDialog does not
            // compare the freshly memoized lambda.
            basicDialog(
                onDismissRequest,
                modifier,
                properties,
                LambdaMemo.remember(
                    527420759,
                    DialogContentBody(
                        title, text, shape, containerColor, tonalElevation,
                        iconContentColor, titleContentColor, textContentColor, icon, buttons,
                    ),
                    composerImpl,
                ),
                composerImpl,
                (dirty and 0xe) or 0xc00 or ((dirty shr 3) and 0x70) or ((dirty2 shr 3) and 0x380),
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart object receives the caller's changed and changed1, not the computed
            // dirty words, so each restart repeats the comparisons.
            scope.updateBlock = DialogRestart(
                onDismissRequest, buttons, modifier, icon, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, changed, changed1, 0,
            )
        }
    }

    /**
     * Reads the presenter from dialogPresenterLocal and passes the dismiss callback, modifier,
     * window options and content to it as one DialogRequest.
     */
    fun basicDialog(
        onDismissRequest: () -> Unit,
        modifier: UiModifier,
        properties: WindowOptions,
        content: ContentLambda,
        composer: UiComposer,
        changed: Int,
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(24925658)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(onDismissRequest)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(properties)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024)
        }
        // 1170 is 2 + 16 + 128 + 1024. The dialog is presented again only if any of the four
        // fields reports a change or bit 0 is set.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            (composerImpl.consume(dialogPresenterLocal) as DialogPresenter)
                .present(DialogRequest(onDismissRequest, modifier, properties, content), composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Every path reaches endRestartGroup, so a restart object is attached whether the body
            // ran or was skipped.
            scope.updateBlock = DialogHostRestart(onDismissRequest, modifier, properties, content, changed)
        }
    }
}
