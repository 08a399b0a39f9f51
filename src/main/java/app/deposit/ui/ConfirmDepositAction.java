/*
 * Composable callback that captures the arguments of one colorRow call and replays them whenever
 * the composer invokes it with a composer and change flags.
 */
package app.deposit.ui;

import n6.F_2;

public final class ConfirmDepositAction implements E6.n_2 {
    public final String label;
    public final String description;
    public final boolean enabled;
    public final long amountCents;
    public final int changedFlags;
    public final int defaultFlags;

    public ConfirmDepositAction(String label, String description, boolean enabled, long amountCents, int changedFlags, int defaultFlags) {
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.amountCents = amountCents;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b0.m_2 composer = (b0.m_2) composerArg;
        // The incoming changedArg is ignored; the stored changedFlags, with bit 0 forced on, go
        // through b0.s_2.C and are passed on, so every call uses the same flags.
        int changed = b0.s_2.C(this.changedFlags | 1);
        DepositScreens.colorRow(this.label, this.description, this.enabled, this.amountCents, composer, changed, this.defaultFlags);
        return F_2.a;
    }
}
