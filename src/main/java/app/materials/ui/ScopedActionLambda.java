/*
 * Implements a two-argument Kotlin function whose index picks one of two nearly identical bodies,
 * each taking a b0.m_2 and a Number and returning Unit. Unless the number's low two bits equal 2
 * and F() is true, in which case only W() runs, a body opens a group under a fixed key and builds
 * or reuses a ClearAndLaunchAction over the shared holder, state and scope. It then calls q(false)
 * and passes that action, with a DividerStyles content value, to Y.q4.v.
 */
package app.materials.ui;

import app.timeclock.ui.ClearAndLaunchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedActionLambda implements Function2 {
    /**
     * Only 0 selects the first body; every other value, negatives included, falls to the default
     * body.
     */
    public final int index;
    public final b0.Y_2 state;
    public final CoroutineScope scope;
    public final Y.s5_2 holder;

    /**
     * The parameter order differs from the field order: the holder comes second and the state
     * third.
     */
    public ScopedActionLambda(int i, Y.s5_2 snackbarHostState, b0.Y_2 mutableState, CoroutineScope coroutineScope) {
        this.index = i;
        this.state = mutableState;
        this.scope = coroutineScope;
        this.holder = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                b0.m_2 composer = (b0.m_2) obj;
                b0.r_2 composerImpl;
                // Only the low two bits are tested, so 6 (binary 110) gives 2 and may skip, while
                // 3 gives 3 and always runs the body.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (b0.r_2) composer).F()) {
                    composerImpl.W();
                } else {
                    b0.r_2 composerImpl2 = (b0.r_2) composer;
                    composerImpl2.c0(435979269);
                    b0.Y_2 mutableState = this.state;
                    // The non-short-circuit | calls both g and i on every pass, even when the
                    // first already returns true.
                    boolean changed = composerImpl2.g(mutableState) | composerImpl2.i(this.scope);
                    Object cached = composerImpl2.Q();
                    // A new action is built only when g or i reported true or Q returned the
                    // sentinel b0.l_2.a; otherwise the action from Q is reused unchanged.
                    if (changed || cached == b0.l_2.a) {
                        cached = new ClearAndLaunchAction(1, this.holder, mutableState, this.scope);
                        composerImpl2.n0(cached);
                    }
                    composerImpl2.q(false);
                    Y.q4.v((Function0) cached, null, false, null, null, null, DividerStyles.firstActionContent, composerImpl2, 805306368, 510);
                }
                return Unit.INSTANCE;
            // Index 1 and any other value other than 0 land here, repeating case 0 with key
            // 436022991, action kind 2 and secondActionContent.
            default:
                b0.m_2 composer2 = (b0.m_2) obj;
                b0.r_2 composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (b0.r_2) composer2).F()) {
                    composerImpl3.W();
                } else {
                    b0.r_2 composerImpl4 = (b0.r_2) composer2;
                    composerImpl4.c0(436022991);
                    b0.Y_2 mutableState2 = this.state;
                    boolean changed2 = composerImpl4.g(mutableState2) | composerImpl4.i(this.scope);
                    Object cached2 = composerImpl4.Q();
                    if (changed2 || cached2 == b0.l_2.a) {
                        cached2 = new ClearAndLaunchAction(2, this.holder, mutableState2, this.scope);
                        composerImpl4.n0(cached2);
                    }
                    composerImpl4.q(false);
                    Y.q4.v((Function0) cached2, null, false, null, null, null, DividerStyles.secondActionContent, composerImpl4, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
