package app.schedule.ui;


import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import Y.A0_2;
import Y.q4;

import app.repository.ScheduleSyncRepository;

import kotlinx.coroutines.CoroutineScope;

/**
 * classId picks the variant: 0 builds DisplayKey with 0 and shows JobRepository.content, while any
 * other value builds it with 1 and shows ClockOutCoroutine.content.
 */
public final class PageLoadContent implements Function2 {
    public final ScheduleSyncRepository $repository;
    public final CoroutineScope $scope;

    public final int classId;

    public final DeleteHandler entry;
    public final String key;
    public final MutableState endState;
    public final MutableState startState;

    /**
     * The parameter order differs from the field order: the first MutableState becomes startState and
     * the second becomes endState.
     */
    public PageLoadContent(
            int i,
            MutableState mutableState,
            MutableState mutableState2,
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
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.endState;
        MutableState mutableState2 = this.startState;
        DeleteHandler deleteHandler = this.entry;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // The W() path is taken only when the low two bits of obj2 equal 2 and F() also
                // reports true. Low bits 0, 1 or 3 always rebuild.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-1971694396);
                    // This uses | rather than ||, so all four checks run on every pass, even after
                    // one of them reports a change.
                    boolean changed = composerImpl.changed(this.entry) | composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(repository) | composerImpl.changed(this.key);
                    Object onClick = composerImpl.rememberedValue();
                    // The object from Q() is reused unless an input changed or Q() returned
                    // Composer.Companion.getEmpty(), so repeated passes keep the same DisplayKey.
                    if (changed || onClick == empty) {
                        // startState is passed before endState. Swapping the two locals would swap
                        // them inside DisplayKey.
                        onClick = new DisplayKey(0, mutableState2, mutableState, repository, this.key, coroutineScope, deleteHandler);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    composerImpl.endReplaceGroup();
                    PaddingValues defaults = Y.I_2.a;
                    q4.v((Function0) onClick, null, false, null, Y.I_2.f(0L, Y.z0_2.w((ColorScheme) composerImpl.consume(A0_2.a)), composerImpl, 13), null, JobRepository.content, composerImpl, 805306368, 494);
                    return unit;
                }
                Composer composerImpl2 = (Composer) composer;
                composerImpl2.skipToGroupEnd();
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    Composer composerImpl3 = (Composer) composer2;
                    composerImpl3.startReplaceGroup(-227303214);
                    // This is the same check as case 0. this.$repository is the same object as the
                    // repository local used there.
                    boolean changed2 = composerImpl3.changed(this.entry) | composerImpl3.changedInstance(coroutineScope) | composerImpl3.changedInstance(this.$repository) | composerImpl3.changed(this.key);
                    Object onClick2 = composerImpl3.rememberedValue();
                    if (changed2 || onClick2 == empty) {
                        onClick2 = new DisplayKey(1, mutableState2, mutableState, this.$repository, this.key, coroutineScope, deleteHandler);
                        composerImpl3.updateRememberedValue(onClick2);
                    }
                    composerImpl3.endReplaceGroup();
                    PaddingValues defaults2 = Y.I_2.a;
                    q4.v((Function0) onClick2, null, false, null, Y.I_2.f(0L, Y.z0_2.w((ColorScheme) composerImpl3.consume(A0_2.a)), composerImpl3, 13), null, ClockOutCoroutine.content, composerImpl3, 805306368, 494);
                    return unit;
                }
                Composer composerImpl4 = (Composer) composer2;
                composerImpl4.skipToGroupEnd();
                return unit;
        }
    }
}
