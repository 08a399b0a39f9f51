/*
 * Binds two strings and a result callback to one of several screen composables, chosen by kind,
 * and exposes the choice as a two-argument composable lambda taking a Composer and an integer.
 * Each branch forwards the same url, method and onResult and differs only in the target composable
 * and the constant given to StateFactory.updateChangedFlags. The four-argument constructor always
 * yields kind 6, which reaches the default ReasonDialog branch.
 */
package app.timeclock.ui;

import app.ui4.DismissSheetKt;
import app.jobs.ui.JobOptionGroupUi;
import functions.Function0;
import functions.Function2;
import state.Composer;
import state.StateFactory;
import units.Unit;

public final class RequestAction implements Function2 {
    public final String method;
    public final Function0<Unit> onResult;
    public final String url;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 1 and 2 both open ManualTimeEntryContent, and kinds 3 and 4 both open
        // showEntryScreen. Any kind above 5, including the 6 set by the four-argument constructor,
        // lands in default.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = StateFactory.updateChangedFlags(1);
                // These callees take the changed flags first and the two strings last, url then
                // method, which differs from the order the fields are declared in.
                ClockOutDialog.showClockOut(changed, this.onResult, composer, this.url, this.method);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = StateFactory.updateChangedFlags(1);
                ManualTimeEntryScreen.ManualTimeEntryContent(changed2, this.onResult, composer2, this.url, this.method);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed3 = StateFactory.updateChangedFlags(1);
                ManualTimeEntryScreen.ManualTimeEntryContent(changed3, this.onResult, composer3, this.url, this.method);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed4 = StateFactory.updateChangedFlags(1);
                TimeClockScreensKt2.showEntryScreen(changed4, this.onResult, composer4, this.url, this.method);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed5 = StateFactory.updateChangedFlags(1);
                TimeClockScreensKt2.showEntryScreen(changed5, this.onResult, composer5, this.url, this.method);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed6 = StateFactory.updateChangedFlags(1);
                JobOptionGroupUi.showJobPricing(changed6, this.onResult, composer6, this.url, this.method);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // Only this branch derives its flags from 3121 rather than 1.
                int changed7 = StateFactory.updateChangedFlags(3121);
                DismissSheetKt.ReasonDialog(changed7, this.onResult, composer7, this.url, this.method);
                return Unit.INSTANCE;
        }
    }

    public RequestAction(int i, Function0 onResult, String url, String method) {
        this.kind = 6;
        this.url = url;
        this.onResult = onResult;
        this.method = method;
    }

    /**
     * Unlike the four-argument form, this one lets the caller pick any branch through kind, for
     * example kind 0 for showClockOut.
     */
    public RequestAction(String url, String method, Function0<Unit> onResult, int i, int kind) {
        this.kind = kind;
        this.url = url;
        this.method = method;
        this.onResult = onResult;
    }
}
