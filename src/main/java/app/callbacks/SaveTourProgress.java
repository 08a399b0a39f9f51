/*
 * Suspend block with a receiver that writes a few values through that receiver, in one of two
 * modes fixed by the constructor used. The (String, int) constructor sets kind 0, which stores
 * tourId and id under the tour resume keys. The (int, String) constructor sets kind 1, which
 * stores id, the current time in milliseconds and tourId under the UpdatePrefs dismissal keys.
 * invoke runs the body of a fresh copy from create at once.
 */
package app.callbacks;

import app.update.UpdatePrefs;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveTourProgress extends SuspendLambda implements Function2 {
    /**
     * Starts null and is set only on copies made by create; invokeSuspend reads it, so the body
     * must run on such a copy.
     */
    public Object prefs;
    public final int kind;
    public final int id;
    public final String tourId;

    public SaveTourProgress(int id, String tourId, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.id = id;
        this.tourId = tourId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Each copy is built with the same constructor argument order as this instance, so
                // it keeps the same kind along with tourId and id.
                SaveTourProgress saveTourProgress = new SaveTourProgress(this.tourId, this.id, continuation);
                saveTourProgress.prefs = obj;
                return saveTourProgress;
            default:
                SaveTourProgress saveTourProgress2 = new SaveTourProgress(this.id, this.tourId, continuation);
                saveTourProgress2.prefs = obj;
                return saveTourProgress2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M1.a_2 preferences = (M1.a_2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0: {
                // The copy's body is run directly with Unit and its result is ignored; the body
                // never suspends, so the writes are done by the time invoke returns.
                SaveTourProgress saveTourProgress = (SaveTourProgress) create(preferences, continuation);
                Unit unit = Unit.INSTANCE;
                saveTourProgress.invokeSuspend(unit);
                return unit;
            }
            default: {
                SaveTourProgress saveTourProgress = (SaveTourProgress) create(preferences, continuation);
                Unit unit = Unit.INSTANCE;
                saveTourProgress.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result passed in is rethrown here, before anything is written.
                ResultKt.throwOnFailure(obj);
                M1.a_2 preferences = (M1.a_2) this.prefs;
                preferences.e(TourPreferenceKeys.resumeTourId, this.tourId);
                preferences.e(TourPreferenceKeys.resumeStep, new Integer(this.id));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                M1.a_2 preferences2 = (M1.a_2) this.prefs;
                preferences2.e(UpdatePrefs.dismissedVersionCodeKey, new Integer(this.id));
                M1.c_2 dismissedAtKey = UpdatePrefs.dismissedAtTsKey;
                // The time is read when the body runs, not when the block was built, so a late
                // invocation records the later moment.
                long currentTimeMillis = System.currentTimeMillis();
                preferences2.e(dismissedAtKey, new Long(currentTimeMillis));
                preferences2.e(UpdatePrefs.dismissedMaxUrgencyKey, this.tourId);
                return unit;
        }
    }

    public SaveTourProgress(String tourId, int id, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.tourId = tourId;
        this.id = id;
    }
}
