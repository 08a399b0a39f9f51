/*
 * Provides two composable bodies selected by kind. Each one emits a single layout node whose
 * measure policy is built from the center alignment, and places one child inside it. Kind 0 draws
 * a painter loaded from a drawable resource, and any other kind calls l4.a. The two static
 * instances are what ComposableLambdas wraps.
 */
package app.screen;


import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import Y.l4;

import androidx.compose.ui.res.PainterResources_androidKt;

import z.H0_2;


public final class LogoContent implements Function2 {
    public static final LogoContent logoContent = new LogoContent(0);
    public static final LogoContent logoLayout = new LogoContent(1);
    public final int kind;

    public LogoContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) a;
                // The low two bits of the changed flags equal 2 when no input changed. If the
                // composer is also skipping, the whole group is jumped over and nothing below
                // runs.
                if ((((Number) b).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Modifier center = H0_2.c;
                MeasurePolicy boxMeasurePolicy = z.q_2.d(Alignment.Companion.getCenter(), false);
                Composer composerImpl2 = (Composer) composer;
                // The compound key hash and the current composition locals are read before the
                // node starts, because both are handed to the node by the setter calls below.
                int paddingHorizontal = composerImpl2.getCompoundKeyHash();
                CompositionLocalMap composeLocals = composerImpl2.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, center);
                P0.g_2.a.getClass();
                Function0 setNodeFactory = P0.f_2.b;
                // A new node is created from the factory only while the composer is inserting; on
                // recomposition the existing node is reused. Either way startReusableNode must be
                // matched by the endNode call at the bottom.
                composerImpl2.startReusableNode();
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(setNodeFactory);
                } else {
                    composerImpl2.useNode();
                }
                // These calls pass the measure policy, composition locals, key hash and
                // materialized modifier to the node through the P0.f_2 entries. They must run
                // after the node is created or reused and before any child is emitted.
                b0.s_2.z(P0.f_2.f, composer, boxMeasurePolicy);
                b0.s_2.z(P0.f_2.e, composer, composeLocals);
                b0.s_2.p(composer, paddingHorizontal, P0.f_2.g);
                b0.s_2.v(composer, P0.f_2.h);
                b0.s_2.z(P0.f_2.d, composer, modifier);
                // The only child is the painter for this drawable id, with "Plankmere Logo" as its
                // content description and a modifier from H0_2.d built with 0.7f.
                t.n_2.c(PainterResources_androidKt.painterResource(2131165271, composer, 0), "Plankmere Logo", H0_2.d(Modifier.Companion, 0.7f), null, null, 0.0f, composer, 440, 120);
                composerImpl2.endNode();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) a;
                if ((((Number) b).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Node setup matches kind 0 step for step; only the child emitted inside the node
                // differs.
                Modifier center2 = H0_2.c;
                MeasurePolicy boxMeasurePolicy2 = z.q_2.d(Alignment.Companion.getCenter(), false);
                Composer composerImpl4 = (Composer) composer2;
                int paddingHorizontal2 = composerImpl4.getCompoundKeyHash();
                CompositionLocalMap composeLocals2 = composerImpl4.getCurrentCompositionLocalMap();
                Modifier modifier2 = ComposedModifierKt.materializeModifier(composer2, center2);
                P0.g_2.a.getClass();
                Function0 setNodeFactory2 = P0.f_2.b;
                composerImpl4.startReusableNode();
                if (composerImpl4.getInserting()) {
                    composerImpl4.createNode(setNodeFactory2);
                } else {
                    composerImpl4.useNode();
                }
                b0.s_2.z(P0.f_2.f, composer2, boxMeasurePolicy2);
                b0.s_2.z(P0.f_2.e, composer2, composeLocals2);
                b0.s_2.p(composer2, paddingHorizontal2, P0.f_2.g);
                b0.s_2.v(composer2, P0.f_2.h);
                b0.s_2.z(P0.f_2.d, composer2, modifier2);
                l4.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer2, 0, 63);
                composerImpl4.endNode();
                return Unit.INSTANCE;
            }
        }
    }
}
