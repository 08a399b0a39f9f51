/*
 * Wraps a name and a Function0 action into a two-argument function that, when invoked with a
 * Composer, hands both to one of several screens and returns Unit.INSTANCE. caseIndex picks the
 * screen and is final, so one instance always draws the same screen.
 */
package app.navigation;

import app.timeclock.TimeClockScreens;
import app.timeclock.ui.KioskScreens;
import app.pricing.ui.CategoriesScreen;
import app.certification.ui.OrgRatesScreenKt;
import app.certification.ui.OrgScreens;
import app.util.UpdateScreenKt;
import app.backup2.BackupUi;

import functions.Function0;
import functions.Function2;

import state.Composer;

import units.Unit;

public final class OutboxActionLambda implements Function2 {
    /**
     * Picks the screen in invoke: 0 and 1 go to adjustedReviewBanner, 3 and 4 go to kioskPinPad,
     * and 2, 5, 6 and 7 each go to one screen. Every other value, negatives included, goes to
     * RecoveryScreen.
     */
    public final int caseIndex;
    public final String name;
    /**
     * Passed unchanged to whichever screen is chosen; invoke never calls it itself.
     */
    public final Function0 action;

    public OutboxActionLambda(String name, Function0 action, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.name = name;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        return switch (this.caseIndex) {
            case 0 -> {
                // A composerArg that is not a Composer throws ClassCastException before any screen
                // is called.
                Composer composer = (Composer) composerArg;
                int changedFlags = b0.s_2.C(1);
                TimeClockScreens.adjustedReviewBanner(this.name, this.action, composer, changedFlags);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = b0.s_2.C(1);
                // Same call as case 0, so indexes 0 and 1 behave alike.
                TimeClockScreens.adjustedReviewBanner(this.name, this.action, composer2, changedFlags2);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer3 = (Composer) composerArg;
                int changedFlags3 = b0.s_2.C(1);
                CategoriesScreen.CategoryScreen(this.name, this.action, composer3, changedFlags3);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                Composer composer4 = (Composer) composerArg;
                int changedFlags4 = b0.s_2.C(1);
                KioskScreens.kioskPinPad(this.name, this.action, composer4, changedFlags4);
                yield Unit.INSTANCE;
            }
            case 4 -> {
                Composer composer5 = (Composer) composerArg;
                int changedFlags5 = b0.s_2.C(1);
                KioskScreens.kioskPinPad(this.name, this.action, composer5, changedFlags5);
                yield Unit.INSTANCE;
            }
            case 5 -> {
                Composer composer6 = (Composer) composerArg;
                int changedFlags6 = b0.s_2.C(1);
                // showNotice gets the same name and action as the other branches; only the target
                // changes.
                UpdateScreenKt.showNotice(this.name, this.action, composer6, changedFlags6);
                yield Unit.INSTANCE;
            }
            case 6 -> {
                Composer composer7 = (Composer) composerArg;
                int changedFlags7 = b0.s_2.C(1);
                OrgRatesScreenKt.OrgRatesScreen(this.name, this.action, composer7, changedFlags7);
                yield Unit.INSTANCE;
            }
            case 7 -> {
                Composer composer8 = (Composer) composerArg;
                int changedFlags8 = b0.s_2.C(1);
                OrgScreens.OrgProfileScreen(this.name, this.action, composer8, changedFlags8);
                yield Unit.INSTANCE;
            }
            // Reached for 8, 9 or -1 alike, so an instance built with 12 shows RecoveryScreen.
            default -> {
                Composer composer9 = (Composer) composerArg;
                int changedFlags9 = b0.s_2.C(1);
                BackupUi.RecoveryScreen(this.name, this.action, composer9, changedFlags9);
                yield Unit.INSTANCE;
            }
        };
    }
}
