/*
 * Replay callback that re-runs one of five render functions with the modifier, content and flags
 * captured at creation. ComposeUtils stores one in a scope's d field, using the kind that points
 * back to the same function. A later invoke then re-enters that function with the composer it
 * receives.
 */
package textmenu;

import n6.F_2;

public final class ComposableRenderer implements E6.n_2 {
    public final int kind;
    public final int flags;
    public final p0.r_2 state;
    public final j0.d_2 provider;

    public ComposableRenderer (final p0.r_2 state, j0.d_2 provider, final int flags, final int kind) {
        this.kind = kind;
        this.state = state;
        this.provider = provider;
        this.flags = flags;
    }

    @Override
    public final Object invoke (Object i, Object input) {
        // The incoming integer is replaced by b0.s_2.C(flags | 1), so bit 0 is always set before
        // the call; for example, flags 18 becomes 19 before C.
        int result2 = (Integer) input;
        // Kind map: 0 renderSecondary, 1 renderProvider, 2
        // AccountDatabaseHolder.renderWithPresenter, 3 renderCombined, any other renderPrimary;
        // the first argument must be a b0.m_2.
        switch (kind) {
            case 0:
                b0.m_2 composer = (b0.m_2)i;
                result2 = flags | 1;
                result2 = b0.s_2.C((int)result2);
                ComposeUtils.renderSecondary(state, provider, composer, (int)result2);
                break;
            case 1:
                composer = (b0.m_2)i;
                result2 = flags | 1;
                result2 = b0.s_2.C((int)result2);
                ComposeUtils.renderProvider(state, provider, composer, (int)result2);
                break;
            case 2:
                composer = (b0.m_2)i;
                result2 = flags | 1;
                result2 = b0.s_2.C((int)result2);
                AccountDatabaseHolder.renderWithPresenter(state, provider, composer, (int)result2);
                break;
            case 3:
                composer = (b0.m_2)i;
                result2 = flags | 1;
                result2 = b0.s_2.C((int)result2);
                ComposeUtils.renderCombined(state, provider, composer, (int)result2);
                break;
            default:
                composer = (b0.m_2)i;
                result2 = flags | 1;
                result2 = b0.s_2.C((int)result2);
                ComposeUtils.renderPrimary(state, provider, composer, (int)result2);
                break;
        }

        return F_2.a;
    }
}
