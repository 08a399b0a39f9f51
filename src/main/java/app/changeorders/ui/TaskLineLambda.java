package app.changeorders.ui;


import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.deposit.ui.DepositTextStyles;
import app.jobs.ui.DialogLambdas;
import app.timeclock.ui.ValueChangeAction;

import Y.q4;

/**
 * Draws one of three buttons. Each click action is a ValueChangeAction built from the same
 * openItem, orgId and organization, differing only in the final code (2, 4 or 5).
 */
public final class TaskLineLambda implements Function2 {
    // Selects which button this lambda renders.
    public final int $variant;
    public final Function1 $openItem;
    public final String $orgId;
    public final MutableState $organization$delegate;

    /**
     * Fixes variant 1, whose action is rebuilt only when openItem or orgId change.
     */
    public TaskLineLambda(Function1 openItem, String orgId, MutableState organization) {
        this.$variant = 1;
        this.$openItem = openItem;
        this.$orgId = orgId;
        this.$organization$delegate = organization;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = $variant;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        String orgId = this.$orgId;
        MutableState organization = this.$organization$delegate;
        Function1 openItem = this.$openItem;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // The body may be skipped only when the low two bits of p2 are exactly 2 and
                    // F() returns true. A p2 of 0, 1 or 3 always renders.
                    if ((((Number) p2).intValue() & 3) == 2) {
                        Composer skipping = (Composer) composer;
                        if (skipping.getSkipping()) {
                            skipping.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(1813527619);
                    boolean changed = composerImpl.changed(orgId) | composerImpl.changed(organization) | composerImpl.changed(openItem);
                    Object remembered = composerImpl.rememberedValue();
                    // The action is rebuilt when any of its three inputs changed or nothing was
                    // remembered yet. With equal inputs, one instance is reused across
                    // recompositions.
                    if (changed || remembered == empty) {
                        remembered = new ValueChangeAction(orgId, openItem, organization, 2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    q4.v(onClick, null, false, null, null, null, TaskComposables.buttonLabel, composerImpl, 805306368, 510);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    if ((((Number) p2).intValue() & 3) == 2) {
                        Composer skipping = (Composer) composer;
                        if (skipping.getSkipping()) {
                            skipping.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(1939712306);
                    // organization is not compared here, so a different organization object on its
                    // own keeps the earlier action.
                    boolean changed = composerImpl.changed(openItem) | composerImpl.changed(orgId);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ValueChangeAction(openItem, orgId, organization, 4);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    PaddingValues contentPadding = Y.I_2.a;
                    q4.b(onClick, null, false, null, Y.I_2.a(Y.z0_2.w((ColorScheme) composerImpl.consume(Y.A0_2.a)), composerImpl), null, null, null, DepositTextStyles.buttonLabel,
                            composerImpl, 805306368, 494);
                    return unit;
                }
            // Every variant other than 0 and 1 ends up here.
            default:
                {
                    Composer composer = (Composer) p1;
                    if ((((Number) p2).intValue() & 3) == 2) {
                        Composer skipping = (Composer) composer;
                        if (skipping.getSkipping()) {
                            skipping.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(433572522);
                    boolean changed = composerImpl.changed(orgId) | composerImpl.changed(organization) | composerImpl.changed(openItem);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ValueChangeAction(orgId, openItem, organization, 5);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    q4.v(onClick, null, false, null, null, null, DialogLambdas.buttonLabel, composerImpl, 805306368, 510);
                    return unit;
                }
        }
    }

    /**
     * variant picks the branch in invoke. Values other than 0 and 1 all render the third button.
     */
    public TaskLineLambda(Function1 openItem, String orgId, MutableState organization, int variant) {
        this.$variant = variant;
        this.$orgId = orgId;
        this.$organization$delegate = organization;
        this.$openItem = openItem;
    }
}
