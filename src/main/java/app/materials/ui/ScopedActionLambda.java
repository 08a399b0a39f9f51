package app.materials.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.timeclock.ui.ClearAndLaunchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds two action slots picked by index. Index 0 builds ClearAndLaunchAction with code 1 and
 * firstActionContent; any other index uses code 2 and secondActionContent.
 */
public final class ScopedActionLambda implements Function2 {
    public final int index;
    public final MutableState state;
    public final CoroutineScope scope;
    public final Y.s5_2 holder;

    /**
     * The constructor takes holder second but stores it last, so callers must keep this argument
     * order.
     */
    public ScopedActionLambda(int i, Y.s5_2 snackbarHostState, MutableState mutableState, CoroutineScope coroutineScope) {
        this.index = i;
        this.state = mutableState;
        this.scope = coroutineScope;
        this.holder = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                Composer composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).F()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Composer composerImpl2 = (Composer) composer;
                    composerImpl2.startReplaceGroup(435979269);
                    MutableState mutableState = this.state;
                    // The non-short-circuit | makes both g and i run every time instead of
                    // stopping at the first true.
                    boolean changed = composerImpl2.changed(mutableState) | composerImpl2.changedInstance(this.scope);
                    Object cached = composerImpl2.rememberedValue();
                    // The action built earlier is reused from Q() unless state or scope changed or
                    // Q() returned Composer.Companion.getEmpty(). Otherwise a new one is built and stored with n0
                    // before q(false) closes the c0 group.
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        cached = new ClearAndLaunchAction(1, this.holder, mutableState, this.scope);
                        composerImpl2.updateRememberedValue(cached);
                    }
                    composerImpl2.endReplaceGroup();
                    Y.q4.v((Function0) cached, null, false, null, null, null, DividerStyles.firstActionContent, composerImpl2, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                Composer composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (Composer) composer2).F()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    Composer composerImpl4 = (Composer) composer2;
                    composerImpl4.startReplaceGroup(436022991);
                    MutableState mutableState2 = this.state;
                    boolean changed2 = composerImpl4.changed(mutableState2) | composerImpl4.changedInstance(this.scope);
                    Object cached2 = composerImpl4.rememberedValue();
                    if (changed2 || cached2 == Composer.Companion.getEmpty()) {
                        cached2 = new ClearAndLaunchAction(2, this.holder, mutableState2, this.scope);
                        composerImpl4.updateRememberedValue(cached2);
                    }
                    composerImpl4.endReplaceGroup();
                    Y.q4.v((Function0) cached2, null, false, null, null, null, DividerStyles.secondActionContent, composerImpl4, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
