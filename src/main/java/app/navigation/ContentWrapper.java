/*
 * Composable wrapper that provides the tour player through LocalTourController and renders a
 * ContentComposable, built from the remaining fields, inside that provider.
 */
package app.navigation;

import E6.k_2;
import E6.n_2;
import app.callbacks.LocalTourController;
import app.callbacks.TourPlayer;
import app.ui.theme.ColorSchemeHolder;
import app.ui3.DataSource;
import b0.S0;
import b0.Y_2;
import b0.m_2;
import b0.q0_2;
import b0.r_2;
import b0.s_2;
import n6.F_2;

public final class ContentWrapper implements n_2 {
    public final TourPlayer tourPlayer;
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

    /**
     * activeState and progressState arrive as Y_2 and are kept in S0 fields, read later only
     * through getValue.
     */
    public ContentWrapper(TourPlayer tourPlayer, String str, int i, k_2 valueCallback, ColorSchemeHolder colorSchemeHolder, k_2 valueCallback2, Y1.z_2 navController, Y_2 mutableState, DataSource dataSource, boolean flag, Y_2 mutableState2, Y_2 mutableState3) {
        this.tourPlayer = tourPlayer;
        this.text = str;
        this.number = i;
        this.onFirstChange = valueCallback;
        this.colorScheme = colorSchemeHolder;
        this.onSecondChange = valueCallback2;
        this.navController = navController;
        this.visibleState = mutableState;
        this.dataSource = dataSource;
        this.enabled = flag;
        this.activeState = mutableState2;
        this.progressState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // Skips the body when the flag bits show no change and composerImpl.F() permits it.
        if ((((Number) obj2).intValue() & 3) == 2) {
            r_2 composerImpl = (r_2) composer;
            if (composerImpl.F()) {
                composerImpl.W();
                return F_2.a;
            }
        }
        // Provides the tour player to the wrapped content.
        q0_2 providedValue = LocalTourController.local.a(this.tourPlayer);
        // A fresh ContentComposable is wrapped by j0.i_2.c under a fixed key on each run and
        // handed to s_2.a with providedValue, so everything it draws can read the tour player.
        s_2.a(providedValue, j0.i_2.c(529069608, new ContentComposable(this.text, this.number, this.onFirstChange, this.colorScheme, this.onSecondChange, this.navController, this.visibleState, this.dataSource, this.enabled, this.activeState, this.progressState), composer), composer, 56);
        return F_2.a;

    }
}
