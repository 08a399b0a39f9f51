package app.schedule.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import Y.q4;

import app.repository.ScheduleSyncRepository;

import kotlinx.coroutines.CoroutineScope;

/**
 * Two variants of the same submit action. The constructor used fixes the case id, the argument
 * order and the label key.
 */
public final class EffectHostContent implements Function2 {
    public final String $initialFilter;
    public final CoroutineScope $uiScope;
    public final MutableState $formState;
    public final ScheduleSyncRepository $skillRepository;
    public final String $initialCertLevel;
    public final Function0 $onDismiss;
    public final int $caseId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$caseId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(515994016);
                    MutableState mutableState = this.$formState;
                    // Every captured input listed here takes part in the reuse check. Leaving one
                    // out keeps an action that holds an old value.
                    boolean g = composerImpl.changed(mutableState) | composerImpl.changed(this.$initialFilter) | composerImpl.changedInstance(this.$uiScope) | composerImpl.changedInstance(this.$skillRepository) | composerImpl.changed(this.$initialCertLevel) | composerImpl.changed(this.$onDismiss);
                    // Reuse the remembered action unless one of its inputs changed
                    Object Q = composerImpl.rememberedValue();
                    if (g || Q == Composer.Companion.getEmpty()) {
                        // The form state is passed first here and last in case 1.
                        Q = new FormSubmitAction(this.$initialFilter, this.$uiScope, mutableState, this.$skillRepository, this.$initialCertLevel, this.$onDismiss);
                        composerImpl.updateRememberedValue(Q);
                    }
                    composerImpl.endReplaceGroup();
                    // Case 0 uses the skill detail key and case 1 the skill note item key. Apart
                    // from that and argument order, the cases match.
                    q4.v((Function0) Q, null, false, null, null, null, EventFormKeys.skillDetailKey, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    Composer composerImpl2 = (Composer) composer2;
                    composerImpl2.startReplaceGroup(-1693873086);
                    boolean g2 = composerImpl2.changed(this.$initialFilter) | composerImpl2.changedInstance(this.$uiScope) | composerImpl2.changedInstance(this.$skillRepository) | composerImpl2.changed(this.$initialCertLevel) | composerImpl2.changed(this.$onDismiss);
                    Object Q2 = composerImpl2.rememberedValue();
                    if (g2 || Q2 == Composer.Companion.getEmpty()) {
                        Q2 = new FormSubmitAction(this.$initialFilter, this.$uiScope, this.$skillRepository, this.$initialCertLevel, this.$onDismiss, this.$formState);
                        composerImpl2.updateRememberedValue(Q2);
                    }
                    composerImpl2.endReplaceGroup();
                    q4.v((Function0) Q2, null, false, null, null, null, ListItemKeys.skillNoteItemKey, composer2, 805306368, 510);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Passing the form state first selects case 0.
     */
    public EffectHostContent(MutableState mutableState, String str, CoroutineScope coroutineScope, ScheduleSyncRepository scheduleSyncRepository, String str2, Function0 function0) {
        this.$caseId = 0;
        this.$formState = mutableState;
        this.$initialFilter = str;
        this.$uiScope = coroutineScope;
        this.$skillRepository = scheduleSyncRepository;
        this.$initialCertLevel = str2;
        this.$onDismiss = function0;
    }

    /**
     * Passing the form state last selects case 1.
     */
    public EffectHostContent(String str, CoroutineScope coroutineScope, ScheduleSyncRepository scheduleSyncRepository, String str2, Function0 function0, MutableState mutableState) {
        this.$caseId = 1;
        this.$initialFilter = str;
        this.$uiScope = coroutineScope;
        this.$skillRepository = scheduleSyncRepository;
        this.$initialCertLevel = str2;
        this.$onDismiss = function0;
        this.$formState = mutableState;
    }
}
