/*
 * Forwards the captured label, subtitle, enabled flag, key, menuState and modifier to
 * MaterialScreens.showMaterials, together with the composer it receives; both kinds do the same
 * thing.
 */
package app.jobs.ui;

// Composable lambda that calls MaterialScreens.showMaterials with the captured arguments
public final class ScreenContentLambda implements E6.n_2 {
    public final String label;
    public final String subtitle;
    public final boolean enabled;
    public final E6.a_2 key;
    public final E6.k_2 menuState;
    public final p0.r_2 modifier;
    public final int kind;

    public ScreenContentLambda(String label, String subtitle, boolean enabled, E6.a_2 key, E6.k_2 menuState, p0.r_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.key = key;
        this.menuState = menuState;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                // changed must be an Integer or this cast throws ClassCastException; its value
                // plays no part in the call below.
                b0.m_2 comp = (b0.m_2) composer;
                ((Integer) changed).intValue();
                // The last argument is always b0.s_2.C(1), whatever changed holds.
                MaterialScreens.showMaterials(label, subtitle, enabled, key, menuState, modifier, comp, b0.s_2.C(1));
                break;
            }
            default: {
                b0.m_2 comp = (b0.m_2) composer;
                ((Integer) changed).intValue();
                MaterialScreens.showMaterials(label, subtitle, enabled, key, menuState, modifier, comp, b0.s_2.C(1));
                break;
            }
        }
        return n6.F_2.a;
    }
}
