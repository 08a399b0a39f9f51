/*
 * Renders update information for a version and an action: kind 0 shows the version card, and any
 * other kind the version status. The changed argument is ignored; both calls get
 * updateChangedFlags(1).
 */
package app.actions2;

import com.ellevel.app.data.update.VersionInfo;

import app.util.UpdateScreenKt;

import functions.Function0;
import functions.Function2;

import state.Composer;
import state.StateFactory;

import units.Unit;

public final class UpdateDialogLambda implements Function2 {
    // selects which composable this instance renders
    public final int kind;
    public final VersionInfo info;
    public final Function0 action;

    /**
     * The version and action are stored as given and reach whichever screen kind selects, in that
     * order.
     */
    public UpdateDialogLambda(VersionInfo versionInfo, Function0 function0, int i, int kind) {
        this.kind = kind;
        this.info = versionInfo;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerObject;
        switch (i) {
            case 0:
                VersionInfo versionInfo = this.info;
                Function0 function0 = this.action;
                UpdateScreenKt.showVersionCard(versionInfo, function0, composer, StateFactory.updateChangedFlags(1));
                Unit unit = Unit.INSTANCE;
                return unit;
            // Any value other than 0 lands here, so a new kind needs its own case above.
            default:
                VersionInfo versionInfo2 = this.info;
                Function0 function02 = this.action;
                UpdateScreenKt.showVersionStatus(versionInfo2, function02, composer, StateFactory.updateChangedFlags(1));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
