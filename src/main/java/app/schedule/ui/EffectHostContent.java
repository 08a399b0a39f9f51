/*
 * Builds a FormSubmitAction from the filter text, coroutine scope, repository, cert level, dismiss
 * callback and shared form state, and passes it with a key to q4.v. The action is kept across
 * invokes and rebuilt only when a check reports a changed input. The two $caseId branches differ
 * in group key, FormSubmitAction constructor and the key given to q4.v.
 */
package app.schedule.ui;

import Y.q4;

import app.repository.ScheduleSyncRepository;

import kotlinx.coroutines.CoroutineScope;

public final class EffectHostContent implements E6.n_2 {
    public final String $initialFilter;
    public final CoroutineScope $uiScope;
    public final b0.Y_2 $formState;
    public final ScheduleSyncRepository $skillRepository;
    public final String $initialCertLevel;
    public final E6.a_2 $onDismiss;
    public final int $caseId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$caseId) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer).F()) {
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    composerImpl.c0(515994016);
                    b0.Y_2 mutableState = this.$formState;
                    // Bitwise | rather than || makes every g and i call run on each pass, even
                    // after an earlier one returns true; short-circuiting would skip later calls
                    // and change the sequence of calls the composer receives.
                    boolean g = composerImpl.g(mutableState) | composerImpl.g(this.$initialFilter) | composerImpl.i(this.$uiScope) | composerImpl.i(this.$skillRepository) | composerImpl.g(this.$initialCertLevel) | composerImpl.g(this.$onDismiss);
                    // Reuse the remembered action unless one of its inputs changed
                    Object Q = composerImpl.Q();
                    // A new FormSubmitAction is made when any check is true or Q() returns the
                    // b0.l_2.a marker, and it is stored with n0 for later passes.
                    if (g || Q == b0.l_2.a) {
                        Q = new FormSubmitAction(this.$initialFilter, this.$uiScope, mutableState, this.$skillRepository, this.$initialCertLevel, this.$onDismiss);
                        composerImpl.n0(Q);
                    }
                    // q(false) pairs with the c0 call above; both run on every path through this
                    // branch, so keep them together when editing the block between them.
                    composerImpl.q(false);
                    q4.v((E6.a_2) Q, null, false, null, null, null, EventFormKeys.skillDetailKey, composer, 805306368, 510);
                } else {
                    ((b0.r_2) composer).W();
                }
                return n6.F_2.a;
            default:
                b0.m_2 composer2 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer2).F()) {
                    b0.r_2 composerImpl2 = (b0.r_2) composer2;
                    composerImpl2.c0(-1693873086);
                    // Same checks as case 0 but with $formState tested last, matching this
                    // branch's FormSubmitAction overload that takes the state as its final
                    // argument.
                    boolean g2 = composerImpl2.g(this.$initialFilter) | composerImpl2.i(this.$uiScope) | composerImpl2.i(this.$skillRepository) | composerImpl2.g(this.$initialCertLevel) | composerImpl2.g(this.$onDismiss) | composerImpl2.g(this.$formState);
                    Object Q2 = composerImpl2.Q();
                    if (g2 || Q2 == b0.l_2.a) {
                        Q2 = new FormSubmitAction(this.$initialFilter, this.$uiScope, this.$skillRepository, this.$initialCertLevel, this.$onDismiss, this.$formState);
                        composerImpl2.n0(Q2);
                    }
                    composerImpl2.q(false);
                    q4.v((E6.a_2) Q2, null, false, null, null, null, ListItemKeys.skillNoteItemKey, composer2, 805306368, 510);
                } else {
                    ((b0.r_2) composer2).W();
                }
                return n6.F_2.a;
        }
    }

    /**
     * Fixes $caseId at 0; the state-first parameter order is what picks this constructor over the
     * state-last one below.
     */
    public EffectHostContent(b0.Y_2 mutableState, String str, CoroutineScope coroutineScope, ScheduleSyncRepository scheduleSyncRepository, String str2, E6.a_2 function0) {
        this.$caseId = 0;
        this.$formState = mutableState;
        this.$initialFilter = str;
        this.$uiScope = coroutineScope;
        this.$skillRepository = scheduleSyncRepository;
        this.$initialCertLevel = str2;
        this.$onDismiss = function0;
    }

    public EffectHostContent(String str, CoroutineScope coroutineScope, ScheduleSyncRepository scheduleSyncRepository, String str2, E6.a_2 function0, b0.Y_2 mutableState) {
        this.$caseId = 1;
        this.$initialFilter = str;
        this.$uiScope = coroutineScope;
        this.$skillRepository = scheduleSyncRepository;
        this.$initialCertLevel = str2;
        this.$onDismiss = function0;
        this.$formState = mutableState;
    }
}
