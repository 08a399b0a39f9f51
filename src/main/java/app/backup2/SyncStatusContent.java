/*
 * Two composable contents driven by the captured $canManage flag and the Boolean read through
 * $pushing$delegate. Index 0 passes d6_2.b the label Syncing... while that value is true and Sync
 * now otherwise, with a colour read from the composer. Any other index calls a on b2_2.a with true
 * only when both the pushed value and $canManage are true.
 */
package app.backup2;

import Y.b2_2;
import Y.d6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncStatusContent implements Function2 {
    public final int caseIndex;
    public final boolean $canManage;
    public final b0.Y_2 $pushing$delegate;

    public SyncStatusContent(int i, b0.Y_2 mutableState, boolean z) {
        this.caseIndex = i;
        this.$canManage = z;
        this.$pushing$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        // Starts false and is set only in the default branch, so that branch passes false unless
        // both conditions hold.
        boolean z = false;
        switch (i) {
            case 0:
                b0.m_2 it = (b0.m_2) obj;
                // Low two bits equal to 2 mean the inputs are unchanged. If F() also returns true,
                // W() is called and nothing else runs.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl = (b0.r_2) it;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return Unit.INSTANCE;
                    }
                }
                // The delegate value is unboxed as Boolean, so it must hold a non-null Boolean.
                // For example, true yields Syncing... and false yields Sync now.
                String str = ((Boolean) this.$pushing$delegate.getValue()).booleanValue() ? "Syncing..." : "Sync now";
                long j;
                // Each branch wraps its read between c0, called with its own int, and q(false).
                // Only the branch where $canManage is false passes the colour through w0.t_2.b with 0.38f.
                if (!this.$canManage) {
                    b0.r_2 composerImpl2 = (b0.r_2) it;
                    composerImpl2.c0(-1136343566);
                    long b = w0.t_2.b(0.38f, ((Y.z0_2) composerImpl2.k(Y.A0_2.a)).q);
                    composerImpl2.q(false);
                    j = b;
                } else {
                    b0.r_2 composerImpl3 = (b0.r_2) it;
                    composerImpl3.c0(-1136340920);
                    long color = ((Y.z0_2) composerImpl3.k(Y.A0_2.a)).q;
                    composerImpl3.q(false);
                    j = color;
                }
                d6_2.b(str, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262138);
                return Unit.INSTANCE;
            default:
                b0.m_2 it2 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl4 = (b0.r_2) it2;
                    if (composerImpl4.F()) {
                        composerImpl4.W();
                        return Unit.INSTANCE;
                    }
                }
                b2_2 defaults = b2_2.a;
                // Example: pushing true with $canManage false leaves z false, so a receives false,
                // and it receives true only when both are true.
                if (((Boolean) this.$pushing$delegate.getValue()).booleanValue() && this.$canManage) {
                    z = true;
                }
                defaults.a(z, null, it2, 0);
                return Unit.INSTANCE;
        }
    }
}
