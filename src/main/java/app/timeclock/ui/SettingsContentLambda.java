/*
 * Draws one of two composable pieces depending on kind. Kind 0 emits a centered box node by hand,
 * and shows a star in it when the position given by index is already filled in the string state
 * held in value. Any other kind draws a label that joins a color scheme holder's name with a theme
 * mode taken from index. Both branches honor the skip check on the changed flags before drawing.
 */
package app.timeclock.ui;


import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.theme.ColorSchemeHolder;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;

public final class SettingsContentLambda implements Function2 {
    public final int kind;
    /**
     * Kind 0 treats this as a character position; other kinds treat it as a theme-mode index where
     * 0 and 1 are named and every other value means Dark.
     */
    public final int index;
    /**
     * A MutableState of String for kind 0 and a ColorSchemeHolder otherwise; invoke casts it
     * without checking.
     */
    public final Object value;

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
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Alignment alignment = Alignment.Companion.getCenter();
                State state = (MutableState) this.value;
                MeasurePolicy measurePolicy = z.q_2.d(alignment, false);
                Composer composerImpl2 = composer;
                // The compound key hash and the current composition locals are read before the
                // node starts, then handed to the node setup calls that follow.
                int i = composerImpl2.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                // Emit the box node, creating it on first composition.
                composerImpl2.startReusableNode();
                // While inserting, a new node is created; during recomposition the existing one is
                // reused, so the setup below applies in either case.
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(P0.f_2.b);
                } else {
                    composerImpl2.useNode();
                }
                // The measure policy, composition locals, key hash and modifier are passed on
                // after the node is created or reused, and before the group for its content opens.
                b0.s_2.z(P0.f_2.f, composer, measurePolicy);
                b0.s_2.z(P0.f_2.e, composer, localMap);
                b0.s_2.p(composer, i, P0.f_2.g);
                b0.s_2.v(composer, P0.f_2.h);
                b0.s_2.z(P0.f_2.d, composer, modifier);
                // This group wraps the optional star so the slot layout stays the same whether or
                // not it is shown. endReplaceGroup closes this group and endNode the box node,
                // so the two calls must stay in this order.
                composerImpl2.startReplaceGroup(-63067312);
                // Mark positions that already hold a character.
                if (this.index < ((String) state.getValue()).length()) {
                    // For example, with a state value of "12", index 0 and 1 show a star and index
                    // 2 shows nothing.
                    Y.d6_2.b("*", null, Y.z0_2.a((ColorScheme) composerImpl2.consume(Y.A0_2.a)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composerImpl2.consume(Y.N6_2.a)).getBodyLarge(), composer, 6, 0, 131066);
                }
                composerImpl2.endReplaceGroup();
                composerImpl2.endNode();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int i2 = this.index;
                // Dark is the fallback, so any index other than 0 or 1, negatives included, reads
                // as Dark. Index 1 with a holder whose name is Blue shows "Blue · Light".
                String str = "Dark";
                if (i2 == 0) {
                    str = "System";
                } else if (i2 == 1) {
                    str = "Light";
                }
                Y.d6_2.b(((ColorSchemeHolder) this.value).name() + " · " + str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                return Unit.INSTANCE;
        }
    }
}
