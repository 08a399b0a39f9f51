package app.backup2;

import Y.I5_2;

import android.content.Context;

import b0.S0;

import kotlinx.coroutines.CoroutineScope;

public final class SyncSettingsContent implements E6.n_2 {
    public final int classId;
    public final S0 enabledState;
    public final Context context;
    public final CoroutineScope scope;
    public final M1.c_2 syncConfig;

    public SyncSettingsContent(CoroutineScope coroutineScope, Context context, M1.c_2 preferenceKey, S0 enabledState, int i) {
        this.classId = i;
        this.scope = coroutineScope;
        this.context = context;
        this.syncConfig = preferenceKey;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        b0.m_2 composer = (b0.m_2) obj;
        b0.r_2 skippingComposer;
        // Skip the group when nothing changed and the composer may skip
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (b0.r_2) composer).F()) {
            skippingComposer.W();
        } else {
            boolean enabled = (Boolean) this.enabledState.getValue();
            b0.r_2 composerImpl = (b0.r_2) composer;
            // Each classId uses its own group key, so one variant's remembered handler is never
            // reused by the other.
            composerImpl.c0(i == 0 ? -159877311 : -1405835953);
            // Non-short-circuit | so that all three inputs are checked on every pass.
            boolean changed = composerImpl.i(this.scope) | composerImpl.i(this.context) | composerImpl.i(this.syncConfig);
            Object next = composerImpl.Q();
            // Recreate the change handler only when one of its inputs changed
            if (changed || next == b0.l_2.a) {
                // classId 0 maps to handler variant 0; any other value maps to variant 2.
                next = new CategoryPageItem(this.scope, this.context, this.syncConfig, i == 0 ? 0 : 2);
                composerImpl.n0(next);
            }
            E6.k_2 valueCallback = (E6.k_2) next;
            composerImpl.q(false);
            I5_2.a(enabled, valueCallback, null, false, null, composerImpl, 0, 124);
        }
        return n6.F_2.a;
    }
}
