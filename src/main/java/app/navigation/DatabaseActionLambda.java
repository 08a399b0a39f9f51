/*
 * Wraps a name and an AppDatabase into a two-argument function that, when invoked with a Composer,
 * draws TimeClockScreens.activeTimerCard from those fields and returns Unit.INSTANCE.
 */
package app.navigation;

import room.AppDatabase;

import functions.Function2;

import state.Composer;

import app.timeclock.TimeClockScreens;

import units.Unit;

public final class DatabaseActionLambda implements Function2 {
    public final int caseIndex;
    public final String name;
    public final AppDatabase database;

    public DatabaseActionLambda(String name, AppDatabase database, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.name = name;
        this.database = database;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the same call, so every caseIndex value, negatives included, draws
        // the same card.
        return switch (this.caseIndex) {
            case 0 -> {
                // A composerArg that is not a Composer throws ClassCastException before the card
                // is called.
                Composer composer = (Composer) composerArg;
                int changedFlags = b0.s_2.C(1);
                TimeClockScreens.activeTimerCard(this.name, this.database, composer, changedFlags);
                yield Unit.INSTANCE;
            }
            default -> {
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = b0.s_2.C(1);
                TimeClockScreens.activeTimerCard(this.name, this.database, composer2, changedFlags2);
                yield Unit.INSTANCE;
            }
        };
    }
}
