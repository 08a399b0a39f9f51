/*
 * Renders one of four screens that each take two actions, chosen by kind. These are an update
 * action button, account setup, a dashboard split pane, or the default rooms section for any other
 * kind. invoke ignores the incoming changed value and passes fixed flags through
 * updateChangedFlags.
 */
package app.actions2;

import functions.Function0;
import functions.Function2;

import app.util.UpdateScreenKt;

import app.backup2.RoomScreens;

import app.auth2.AccountSetup;

import app.ui4.DashboardScreen;

import state.Composer;
import state.StateFactory;

import units.Unit;

public final class SyncStepLambda implements Function2 {
    // selects which composable this instance renders
    public final int kind;
    /**
     * Passed as the first action argument to whichever screen kind selects; second fills the next
     * slot, so swapping them swaps the two handlers.
     */
    public final Function0 first;
    public final Function0 second;

    public SyncStepLambda(Function0 function0, Function0 function02, int i, int kind) {
        this.kind = kind;
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerObject;
        switch (i) {
            case 0:
                Function0 function0 = this.first;
                Function0 function02 = this.second;
                UpdateScreenKt.showActionButton(function0, function02, composer, StateFactory.updateChangedFlags(1));
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                Function0 function03 = this.first;
                Function0 function04 = this.second;
                // Account setup alone gets flags of 55; the other kinds use 1.
                AccountSetup.showAccountSetup(function03, function04, composer, StateFactory.updateChangedFlags(55));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                Function0 function05 = this.first;
                Function0 function06 = this.second;
                DashboardScreen.renderSplitPane(function05, function06, composer, StateFactory.updateChangedFlags(1));
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            // Any kind other than 0, 1 or 2 falls through to the rooms section, so a new kind
            // needs its own case before default.
            default:
                Function0 function07 = this.first;
                Function0 function08 = this.second;
                RoomScreens.defaultRoomsSection(function07, function08, composer, StateFactory.updateChangedFlags(1));
                Unit unit4 = Unit.INSTANCE;
                return unit4;
        }
    }
}
