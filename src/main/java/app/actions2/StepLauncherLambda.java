/*
 * Renders the setup screen for a stored setup target and action when invoked as a composable with
 * a composer and changed flags.
 */
package app.actions2;

import app.backup.SetupNeeded;

import app.util.SetupScreenUtils;

import functions.Function0;
import functions.Function2;

import state.Composer;
import state.StateFactory;

import units.Unit;

public final class StepLauncherLambda implements Function2 {
    public final Function0 action;
    public final SetupNeeded target;
    // selects which composable this instance renders
    public final int kind;

    public StepLauncherLambda(SetupNeeded setupNeeded, Function0 function0, int i, int kind) {
        this.kind = kind;
        this.target = setupNeeded;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int i = this.kind;
        // invoke ignores the changed argument and passes fixed flags instead.
        Composer composer = (Composer) composerObject;
        // Every kind takes the same path: showSetupScreen with the target, the action, this
        // composer and updated flags of 1, and the result is always Unit.
        switch (i) {
            case 0:
                SetupNeeded setupNeeded = this.target;
                Function0 function0 = this.action;
                SetupScreenUtils.showSetupScreen(setupNeeded, function0, composer, StateFactory.updateChangedFlags(1));
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                SetupNeeded setupNeeded2 = this.target;
                Function0 function02 = this.action;
                SetupScreenUtils.showSetupScreen(setupNeeded2, function02, composer, StateFactory.updateChangedFlags(1));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
