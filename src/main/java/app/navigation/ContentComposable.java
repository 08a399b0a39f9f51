/*
 * Composable body that lays out a box holding a form dialog, a data-source indicator and a bubble
 * popup. The dialog's visibility comes from visibleState and is changed only through a remembered
 * StateSetter; the indicator reads activeState and progressState each time the body runs.
 */
package app.navigation;

import E6.a_2;
import E6.k_2;
import E6.n_2;
import app.callbacks.StateSetter;
import app.config.FormDialogContent;
import app.navigation.overlay.OverlayRenderer;
import app.ui.theme.ColorSchemeHolder;
import app.ui3.DataSource;
import app.widgets.DataSourceIndicator;
import b0.S0;
import b0.Y_2;
import b0.l_2;
import b0.m0_2;
import b0.m_2;
import b0.r_2;
import b0.s_2;
import n6.F_2;

public final class ContentComposable implements n_2 {
    public final String text;
    public final int number;
    public final k_2 onFirstChange;
    public final ColorSchemeHolder colorScheme;
    public final k_2 onSecondChange;
    public final Y1.z_2 navController;
    public final Y_2 visibleState;
    public final DataSource dataSource;
    public final boolean enabled;
    public final S0 activeState;
    public final S0 progressState;

    public ContentComposable(String str, int i, k_2 valueCallback, ColorSchemeHolder colorSchemeHolder, k_2 valueCallback2, Y1.z_2 navController, Y_2 mutableState, DataSource dataSource, boolean flag, S0 state, S0 state2) {
        this.text = str;
        this.number = i;
        this.onFirstChange = valueCallback;
        this.colorScheme = colorSchemeHolder;
        this.onSecondChange = valueCallback2;
        this.navController = navController;
        this.visibleState = mutableState;
        this.dataSource = dataSource;
        this.enabled = flag;
        this.activeState = state;
        this.progressState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // Flag bits equal to 2 mean no input changed, so when composerImpl.F() is also true, W()
        // skips the whole body and the previous output stays.
        if ((((Number) obj2).intValue() & 3) == 2) {
            r_2 composerImpl = (r_2) composer;
            if (composerImpl.F()) {
                composerImpl.W();
                return F_2.a;
            }
        }
        z.I_2 companion = z.H0_2.c;
        N0.S_2 measurePolicy = z.q_2.d(p0.c_2.e, false);
        r_2 composerImpl = (r_2) composer;
        // Hash of composerImpl.T, written into the node below through s_2.p.
        int i = Long.hashCode(composerImpl.T);
        m0_2 compositionLocalMap = composerImpl.m();
        p0.r_2 modifier = p0.a_2.c(composer, companion);
        P0.g_2.a.getClass();
        P0.e_2 factory = P0.f_2.b;
        // Emits the box node: create it while inserting, otherwise reuse the existing one.
        composerImpl.g0();
        if (composerImpl.S) {
            composerImpl.l(factory);
        } else {
            composerImpl.q0();
        }
        // These writes must follow the create-or-reuse step so they land on the box node just
        // emitted.
        s_2.z(P0.f_2.f, composer, measurePolicy);
        s_2.z(P0.f_2.e, composer, compositionLocalMap);
        s_2.p(composer, i, P0.f_2.g);
        s_2.v(composer, P0.f_2.h);
        s_2.z(P0.f_2.d, composer, modifier);
        Y_2 visibleState = this.visibleState;
        boolean visible = (Boolean) visibleState.getValue();
        composerImpl.c0(1126865570);
        // The StateSetter is rebuilt only when visibleState differs from last time or the slot
        // still holds l_2.a, so later recompositions hand FormDialog the same lambda.
        final boolean changed = composerImpl.g(visibleState);
        Object remembered = composerImpl.Q();
        if (changed || remembered == l_2.a) {
            remembered = new StateSetter(visibleState, 10);
            composerImpl.n0(remembered);
        }
        final a_2 lambda = (a_2) remembered;
        composerImpl.q(false);
        // FormDialog gets the state's current value as a plain boolean, so it sees changes only
        // when this body recomposes.
        FormDialogContent.FormDialog(this.text, this.number, this.onFirstChange, this.colorScheme, this.onSecondChange, this.navController, visible, lambda, composer, 0);
        final boolean active = (Boolean) this.activeState.getValue();
        // progressState must hold a Number, passed on as a float.
        DataSourceIndicator.Indicator(this.dataSource, this.enabled, active, ((Number) this.progressState.getValue()).floatValue(), composer, 0);
        OverlayRenderer.drawBubblePopup(null, composer, 0);
        // Ends the box node begun at g0(), after all three children are emitted.
        composerImpl.q(true);
        final F_2 instance = F_2.a;
        return instance;

    }
}
