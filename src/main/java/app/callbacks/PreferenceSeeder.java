/*
 * Runs one of twelve small suspend bodies chosen by caseIndex. invoke calls create, which makes a
 * fresh instance with the same caseIndex and keeps the argument in L$0, then runs invokeSuspend on
 * that new instance at once. Ten bodies edit a MutablePreferences by removing keys or storing true
 * under keys from TourPreferenceKeys, DemoLoginService, AppPreferences and UpdatePrefs. The other
 * two are tests that return a Boolean. No body suspends.
 */
package app.callbacks;

import J1.K_2;
import J1.U;
import app.account.migration.DemoLoginService;
import app.preferences.AppPreferences;
import app.update.UpdatePrefs;
import app.util.ResultKt;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import preferences.Key;
import preferences.MutablePreferences;
import state.State;
import units.Unit;

// Suspend lambdas selected by caseIndex; most of them edit stored preferences.
public final class PreferenceSeeder extends SuspendLambda implements Function2 {
    /**
     * Holds the argument given to create: a MutablePreferences for most cases, a U for case 5 and
     * a State for case 6; it is null on an instance that has not come from create.
     */
    public Object L$0;
    /**
     * Selects the body in all three methods; create, invoke and invokeSuspend use the same
     * mapping, and values outside 0 to 10 are handled as case 11.
     */
    public final int caseIndex;

    /**
     * The first argument goes to the superclass and the third is the case index; create always
     * passes 2 as the first.
     */
    public PreferenceSeeder(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.caseIndex = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                PreferenceSeeder preferenceSeeder = new PreferenceSeeder(2, continuation, 0);
                preferenceSeeder.L$0 = obj;
                return preferenceSeeder;
            case 1:
                PreferenceSeeder preferenceSeeder2 = new PreferenceSeeder(2, continuation, 1);
                preferenceSeeder2.L$0 = obj;
                return preferenceSeeder2;
            case 2:
                PreferenceSeeder preferenceSeeder3 = new PreferenceSeeder(2, continuation, 2);
                preferenceSeeder3.L$0 = obj;
                return preferenceSeeder3;
            case 3:
                PreferenceSeeder preferenceSeeder4 = new PreferenceSeeder(2, continuation, 3);
                preferenceSeeder4.L$0 = obj;
                return preferenceSeeder4;
            case 4:
                PreferenceSeeder preferenceSeeder5 = new PreferenceSeeder(2, continuation, 4);
                preferenceSeeder5.L$0 = obj;
                return preferenceSeeder5;
            case 5:
                PreferenceSeeder preferenceSeeder6 = new PreferenceSeeder(2, continuation, 5);
                preferenceSeeder6.L$0 = obj;
                return preferenceSeeder6;
            case 6:
                PreferenceSeeder preferenceSeeder7 = new PreferenceSeeder(2, continuation, 6);
                preferenceSeeder7.L$0 = obj;
                return preferenceSeeder7;
            case 7:
                PreferenceSeeder preferenceSeeder8 = new PreferenceSeeder(2, continuation, 7);
                preferenceSeeder8.L$0 = obj;
                return preferenceSeeder8;
            case 8:
                PreferenceSeeder preferenceSeeder9 = new PreferenceSeeder(2, continuation, 8);
                preferenceSeeder9.L$0 = obj;
                return preferenceSeeder9;
            case 9:
                PreferenceSeeder preferenceSeeder10 = new PreferenceSeeder(2, continuation, 9);
                preferenceSeeder10.L$0 = obj;
                return preferenceSeeder10;
            case 10:
                PreferenceSeeder preferenceSeeder11 = new PreferenceSeeder(2, continuation, 10);
                preferenceSeeder11.L$0 = obj;
                return preferenceSeeder11;
            default:
                PreferenceSeeder preferenceSeeder12 = new PreferenceSeeder(2, continuation, 11);
                preferenceSeeder12.L$0 = obj;
                return preferenceSeeder12;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // The preference-editing cases drop whatever invokeSuspend returns and return Unit
                // themselves.
                PreferenceSeeder preferenceSeeder = (PreferenceSeeder) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                preferenceSeeder.invokeSuspend(unit);
                return unit;
            case 1:
                PreferenceSeeder preferenceSeeder2 = (PreferenceSeeder) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                preferenceSeeder2.invokeSuspend(unit2);
                return unit2;
            case 2:
                PreferenceSeeder preferenceSeeder3 = (PreferenceSeeder) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                preferenceSeeder3.invokeSuspend(unit3);
                return unit3;
            case 3:
                PreferenceSeeder preferenceSeeder4 = (PreferenceSeeder) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                preferenceSeeder4.invokeSuspend(unit4);
                return unit4;
            case 4:
                PreferenceSeeder preferenceSeeder5 = (PreferenceSeeder) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                preferenceSeeder5.invokeSuspend(unit5);
                return unit5;
            case 5:
                // Cases 5 and 6 return invokeSuspend's result, because their bodies compute a
                // Boolean the caller needs.
                return ((PreferenceSeeder) create((U) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((PreferenceSeeder) create((State) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                PreferenceSeeder preferenceSeeder6 = (PreferenceSeeder) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                preferenceSeeder6.invokeSuspend(unit6);
                return unit6;
            case 8:
                PreferenceSeeder preferenceSeeder7 = (PreferenceSeeder) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                preferenceSeeder7.invokeSuspend(unit7);
                return unit7;
            case 9:
                PreferenceSeeder preferenceSeeder8 = (PreferenceSeeder) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                preferenceSeeder8.invokeSuspend(unit8);
                return unit8;
            case 10:
                PreferenceSeeder preferenceSeeder9 = (PreferenceSeeder) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                preferenceSeeder9.invokeSuspend(unit9);
                return unit9;
            default:
                PreferenceSeeder preferenceSeeder10 = (PreferenceSeeder) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit10 = Unit.INSTANCE;
                preferenceSeeder10.invokeSuspend(unit10);
                return unit10;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Every body runs to its end in one call and returns a value directly rather than
                // a suspended marker.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Clears only the resume position; completedTourIds stays, unlike case 1, which
                // removes it as well.
                MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
                mutablePreferences.remove(TourPreferenceKeys.resumeTourId);
                mutablePreferences.remove(TourPreferenceKeys.resumeStep);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutablePreferences mutablePreferences2 = (MutablePreferences) this.L$0;
                // Removes completedTourIds in addition to the two keys that case 0 clears.
                mutablePreferences2.remove(TourPreferenceKeys.completedTourIds);
                mutablePreferences2.remove(TourPreferenceKeys.resumeTourId);
                mutablePreferences2.remove(TourPreferenceKeys.resumeStep);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.L$0).remove(DemoLoginService.migrationFlagKey);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.L$0).set(DemoLoginService.accountLinkedKey, "true");
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.L$0).set(DemoLoginService.demoLoginKey, "true");
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // True for any value that is not a K_2, including null, since instanceof is false
                // for null.
                return Boolean.valueOf(!(((U) this.L$0) instanceof K_2));
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Compared by reference, so only the ShutDown constant yields true; any other
                // State, or null, yields false.
                return Boolean.valueOf(((State) this.L$0) == State.ShutDown);
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.L$0).set(AppPreferences.ocrSharePromptedKey, Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.L$0).set(AppPreferences.ocrShareEnabledKey, Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutablePreferences mutablePreferences3 = (MutablePreferences) this.L$0;
                // Both keys receive the same Boolean.TRUE; case 8 sets only the second of them.
                Key preferenceKey = AppPreferences.syncAutoEnabledKey;
                Boolean bool = Boolean.TRUE;
                mutablePreferences3.set(preferenceKey, bool);
                mutablePreferences3.set(AppPreferences.ocrShareEnabledKey, bool);
                return Unit.INSTANCE;
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutablePreferences mutablePreferences4 = (MutablePreferences) this.L$0;
                // Removes all four update keys, including remindersDisabledKey, which the default
                // case sets to true, so running case 10 after the default case undoes it.
                mutablePreferences4.remove(UpdatePrefs.dismissedVersionCodeKey);
                mutablePreferences4.remove(UpdatePrefs.dismissedAtTsKey);
                mutablePreferences4.remove(UpdatePrefs.dismissedMaxUrgencyKey);
                mutablePreferences4.remove(UpdatePrefs.remindersDisabledKey);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.L$0).set(UpdatePrefs.remindersDisabledKey, Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
