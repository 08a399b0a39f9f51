/*
 * Draws one clickable element whose click action is a DisplayKey built from two state holders, the
 * repository, a key, a coroutine scope and a DeleteHandler. classId 0 builds DisplayKey id 0 and
 * passes JobRepository.content to q4.v. Any other id builds DisplayKey id 1 and passes
 * ClockOutCoroutine.content.
 */
package app.schedule.ui;

import Y.A0_2;
import Y.q4;

import app.repository.ScheduleSyncRepository;

import kotlinx.coroutines.CoroutineScope;

public final class PageLoadContent implements E6.n_2 {
    public final ScheduleSyncRepository $repository;
    public final CoroutineScope $scope;

    public final int classId;

    public final DeleteHandler entry;
    public final String key;
    public final b0.Y_2 endState;
    public final b0.Y_2 startState;

    /**
     * mutableState is stored as startState and mutableState2 as endState.
     */
    public PageLoadContent(
            int i,
            b0.Y_2 mutableState,
            b0.Y_2 mutableState2,
            ScheduleSyncRepository repository,
            String str,
            CoroutineScope coroutineScope,
            DeleteHandler deleteHandler) {
        this.classId = i;
        this.$scope = coroutineScope;
        this.$repository = repository;
        this.startState = mutableState;
        this.endState = mutableState2;
        this.key = str;
        this.entry = deleteHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = this.$scope;
        ScheduleSyncRepository repository = this.$repository;
        Object empty = b0.l_2.a;
        n6.F_2 unit = n6.F_2.a;
        // The local names are swapped relative to the fields: mutableState is endState and
        // mutableState2 is startState. DisplayKey therefore receives startState first and endState
        // second.
        b0.Y_2 mutableState = this.endState;
        b0.Y_2 mutableState2 = this.startState;
        DeleteHandler deleteHandler = this.entry;
        switch (this.classId) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                // Drawing runs unless the low two bits of obj2 equal 2 and F() returns true. For
                // example, obj2 values 0, 1 and 3 always draw, while 2 with F() true goes to W.
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer).F()) {
                    b0.r_2 composerImpl = (b0.r_2) composer;
                    composerImpl.c0(-1971694396);
                    // entry and key are checked with g, and scope and repository with i. A new
                    // DisplayKey is made when any of these returns true or when Q gives the empty
                    // marker.
                    boolean changed = composerImpl.g(this.entry) | composerImpl.i(coroutineScope) | composerImpl.i(repository) | composerImpl.g(this.key);
                    Object onClick = composerImpl.Q();
                    if (changed || onClick == empty) {
                        onClick = new DisplayKey(0, mutableState2, mutableState, repository, this.key, coroutineScope, deleteHandler);
                        composerImpl.n0(onClick);
                    }
                    composerImpl.q(false);
                    z.v0_2 defaults = Y.I_2.a;
                    // The colour-like argument comes from Y.I_2.f fed with the w field of the
                    // Y.z0_2 that k returns for A0_2.a. 805306368 and 494 are fixed ints.
                    q4.v((E6.a_2) onClick, null, false, null, Y.I_2.f(0L, ((Y.z0_2) composerImpl.k(A0_2.a)).w, composerImpl, 13), null, JobRepository.content, composerImpl, 805306368, 494);
                    return unit;
                }
                b0.r_2 composerImpl2 = (b0.r_2) composer;
                composerImpl2.W();
                return unit;
            default:
                b0.m_2 composer2 = (b0.m_2) obj;
                // This branch covers every classId other than 0 and repeats case 0 with DisplayKey
                // id 1, its own c0 key and ClockOutCoroutine.content.
                if ((((Number) obj2).intValue() & 3) != 2 || !((b0.r_2) composer2).F()) {
                    b0.r_2 composerImpl3 = (b0.r_2) composer2;
                    composerImpl3.c0(-227303214);
                    boolean changed2 = composerImpl3.g(this.entry) | composerImpl3.i(coroutineScope) | composerImpl3.i(this.$repository) | composerImpl3.g(this.key);
                    Object onClick2 = composerImpl3.Q();
                    if (changed2 || onClick2 == empty) {
                        onClick2 = new DisplayKey(1, mutableState2, mutableState, this.$repository, this.key, coroutineScope, deleteHandler);
                        composerImpl3.n0(onClick2);
                    }
                    composerImpl3.q(false);
                    z.v0_2 defaults2 = Y.I_2.a;
                    q4.v((E6.a_2) onClick2, null, false, null, Y.I_2.f(0L, ((Y.z0_2) composerImpl3.k(A0_2.a)).w, composerImpl3, 13), null, ClockOutCoroutine.content, composerImpl3, 805306368, 494);
                    return unit;
                }
                b0.r_2 composerImpl4 = (b0.r_2) composer2;
                composerImpl4.W();
                return unit;
        }
    }
}
