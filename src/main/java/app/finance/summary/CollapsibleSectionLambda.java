/*
 * Composable body with two forms chosen by kind. Kind 0 draws only the label, dimmed to 40% alpha
 * of the surface color when collapsed. Any other kind lays out a full-width padded row holding the
 * weighted label and a trailing icon, whose image and description follow the collapsed flag. Both
 * forms skip themselves when the change mask and the composer report nothing changed. The row form
 * builds its layout node by hand: start the node, create or reuse it, push setters, then close it.
 */
package app.finance.summary;

import app.ui3.AppText;
import app.ui3.AppColors;
import app.ui3.AppIcon;
import app.ui3.AppTypography;
import app.ui3.LocalAppColors;
import app.ui3.LocalContentColor;
import app.ui4.CalendarSettingsUi;
import app.ui4.CheckIcon;
import checks.Preconditions;
import colors.ColorDefaults;
import functions.Function2;
import layout.RowLayout;
import layout.PaddingModifiers;
import layout.SizeModifiers;
import layout.WeightModifier;
import layout.Arrangement;
import layout.MeasurePolicy;
import modifier.Alignment;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierFactory;
import modifier.VerticalAlignment2;
import compose.ComposeNodeFactory;
import compose.ComposeNodeSetters;
import compose.NodeCompanion;
import state.Composer;
import state.ComposerImpl;
import state.CompositionLocalKey;
import state.CompositionLocalMap;
import state.StateFactory;
import style.TextStyle2;
import units.Unit;

public final class CollapsibleSectionLambda implements Function2 {

    public final int kind;

    public final String label;

    public final boolean collapsed;

    public CollapsibleSectionLambda(String str, int i, boolean z) {
        this.kind = i;
        this.label = str;
        this.collapsed = z;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Bits 0–1 of the change mask equal 2 when the caller reports no parameter change,
                // and only then, with the composer skipping, is the body skipped; for example mask
                // 2 while skipping jumps to the group end, while mask 1 or 0 always redraws.
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    long textColor;
                    if (this.collapsed) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // The two branches open replaceable groups with different keys, so the
                        // composer keeps their slot data apart when collapsed flips.
                        composerImpl.startReplaceableGroup(-2147471965);
                        // Collapsed text uses the theme's surface color at alpha 0.4; expanded
                        // text uses it unchanged.
                        textColor = ColorDefaults.withAlpha(0.4f, ((AppColors) composerImpl.consume(LocalContentColor.key)).surface);
                        composerImpl.endReplaceableGroup(false);
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(-2147468966);
                        textColor = ((AppColors) composerImpl.consume(LocalContentColor.key)).surface;
                        composerImpl.endReplaceableGroup(false);
                    }
                    AppText.Text(this.label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    // Fill the width first, then pad symmetrically by 12 and 8, so the padding
                    // sits inside the full-width bounds.
                    Modifier modifierPaddingSymmetric = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 12, 8);
                    VerticalAlignment2 verticalAlignment2 = Alignment.CenterVertically;
                    // Children are packed from the start and centered vertically.
                    MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, verticalAlignment2, composer2, 48);
                    int compositeHash = Long.hashCode(((ComposerImpl) composer2).compositeKeyHash);
                    CompositionLocalMap currentLocalMap = ((ComposerImpl) composer2).currentLocalMap();
                    Modifier modifierMaterialize = ModifierFactory.materialize(composer2, modifierPaddingSymmetric);
                    NodeCompanion.INSTANCE.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSetters.Constructor;
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    // On first composition (inserting) a fresh node is created from the factory;
                    // on recomposition the existing node is reused, and the setters below bring
                    // its policy, locals, hash and modifier up to date.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    StateFactory.updateSetter(ComposeNodeSetters.SetMeasurePolicy, composer2, measurePolicy);
                    StateFactory.updateSetter(ComposeNodeSetters.SetLocalMap, composer2, currentLocalMap);
                    StateFactory.updateInt(composer2, compositeHash, ComposeNodeSetters.SetHashCode);
                    StateFactory.updateNoArg(composer2, ComposeNodeSetters.SetBlock);
                    StateFactory.updateSetter(ComposeNodeSetters.SetModifier, composer2, modifierMaterialize);
                    // Text style and colors come from composition locals, so theme values provided
                    // above this row reach it.
                    CompositionLocalKey typographyKey = LocalAppColors.JobUiStateKey;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    TextStyle2 textStyle2 = ((AppTypography) composerImpl2.consume(typographyKey)).body;
                    CompositionLocalKey colorsKey = LocalContentColor.key;
                    long textColor = ((AppColors) composerImpl2.consume(colorsKey)).primary;
                    if (1.0f <= 0.0d) {
                        Preconditions.require("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true makes the label take all the width the icon leaves,
                    // which pushes the icon to the row's end.
                    WeightModifier weightModifier = new WeightModifier(1.0f, true);
                    AppText.Text(this.label, weightModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer2, 0, 0, 131064);
                    boolean isCollapsed = this.collapsed;
                    // When collapsed this shows CheckIcon described as "Collapse"; when expanded
                    // it shows CalendarSettingsUi described as "Expand"; both are tinted with the
                    // primary color.
                    AppIcon.Icon(isCollapsed ? CheckIcon.create() : CalendarSettingsUi.create(), isCollapsed ? "Collapse" : "Expand", null, ((AppColors) composerImpl2.consume(colorsKey)).primary, composer2, 0, 4);
                    // Closes the group opened at startNode, keeping the composer's group stack
                    // balanced.
                    composerImpl2.endReplaceableGroup(true);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
