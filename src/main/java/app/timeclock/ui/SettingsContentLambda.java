package app.timeclock.ui;

import functions.Function2;
import app.ui.theme.ColorSchemeHolder;
import app.ui3.AppColors;
import app.ui3.AppText;
import app.ui3.AppTypography;
import app.ui3.ColorLocals;
import app.ui3.RememberHelper;
import app.ui3.TypographyLocals;
import layout.BoxLayout;
import measure.MeasurePolicy;
import node.ComposeNodeSetters;
import node.NodeConstructor;
import state.Composer;
import state.ComposerImpl;
import state.CompositionLocalMap;
import state.MutableState;
import state.State;
import state.StateFactory;
import ui.Alignment;
import ui.BiasAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;
import units.Unit;

/**
 * Kind 0 draws one cell of a masked entry, where index is the cell position and value is a
 * MutableState of String. Any other kind draws a theme option label, where value is a
 * ColorSchemeHolder.
 */
public final class SettingsContentLambda implements Function2 {
    public final int kind;
    public final int index;
    public final Object value;

    /**
     * The argument order is index, value, then kind.
     */
    public SettingsContentLambda(int i, Object obj, int i2) {
        this.kind = i2;
        this.index = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                BiasAlignment alignment = Alignment.Center;
                State state = (MutableState) this.value;
                MeasurePolicy measurePolicy = BoxLayout.measurePolicy(alignment, false);
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                int i = Long.hashCode(composerImpl2.compoundKeyHash);
                CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
                Modifier modifier = ModifierFactory.materialize(composer, ModifierCompanion.INSTANCE);
                NodeConstructor constructor = ComposeNodeSetters.CONSTRUCTOR;
                // Emit the box node, creating it on first composition.
                composerImpl2.startReusableNode();
                // inserting is true only while the node is first composed. Later passes reuse the
                // existing node instead of creating another.
                if (composerImpl2.inserting) {
                    composerImpl2.createNode(constructor);
                } else {
                    composerImpl2.useNode();
                }
                // The setters must run after the node is created or reused and before any
                // children, because they apply to the current node.
                StateFactory.set(ComposeNodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                StateFactory.set(ComposeNodeSetters.SET_LOCALS, composer, localMap);
                StateFactory.setCompositeKeyHash(composer, i, ComposeNodeSetters.SET_KEY_HASH);
                StateFactory.applySetter(composer, ComposeNodeSetters.APPLY_KEY_HASH);
                StateFactory.set(ComposeNodeSetters.SET_MODIFIER, composer, modifier);
                // This group wraps the optional star so the slot layout stays the same whether or
                // not it is shown. end(false) closes this group and end(true) closes the box node,
                // so the two calls must stay in this order.
                composerImpl2.startReplaceGroup(-63067312);
                // Mark positions that already hold a character.
                if (this.index < ((String) state.getValue()).length()) {
                    AppText.Text("*", null, ((AppColors) composerImpl2.consume(ColorLocals.LOCAL_COLORS)).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composerImpl2.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyStyle, composer, 6, 0, 131066);
                }
                composerImpl2.end(false);
                composerImpl2.end(true);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int i2 = this.index;
                String str = "Dark";
                // Index 0 maps to System and 1 to Light. Every other index, including negatives,
                // maps to Dark. The result reads as "label · Light".
                if (i2 == 0) {
                    str = "System";
                } else if (i2 == 1) {
                    str = "Light";
                }
                AppText.Text(RememberHelper.join(((ColorSchemeHolder) this.value).label, " · ", str), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                return Unit.INSTANCE;
        }
    }
}
