// SyncSectionContent's cases 0 to 2 and 7 to 18 (assignment-type, unit, tax, sync outbox and
// calendar fields and buttons), moved out of SyncSectionContent.java as they stood (that file keeps
// cases 3 to 6, the rooms page's dialog buttons and name fields).
import Y.b2_2;
import Y.d6_2;
import app.approval.FormLambdas;
import app.approval.ScreenLambdas;
import app.approval.StateUpdater;
import app.approval.TaxLambdas;
import app.approval.ToggleAction;
import app.approval.UnitPickerKt;
import app.approval.UsStateField;
import java.util.List;
import room.sync.SyncOutboxCounts;
            /**
             * Every case below opens the same way. When obj2's low two bits equal 2 and F()
             * returns true, W() is called and the case returns unit at once; for example, 6 & 3 =
             * 2. Any other value goes on to the body, such as 7 (7 & 3 = 3) or 0. Each case reads
             * the one captured mutableState, whose held type depends on the case: Boolean in 0 to
             * 2 and 12 to 16, String in 7 and default, SyncOutboxCounts in 8.
             */
            case 0:
                b0.m_2 it = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl = (b0.r_2) it;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                b2_2 defaults = b2_2.a;
                List list = AssignmentTypeUi.statuses;
                /**
                 * The cast and booleanValue() need mutableState to hold a Boolean. A null value
                 * throws NullPointerException and any other type throws ClassCastException.
                 */
                defaults.a(((Boolean) mutableState.getValue()).booleanValue(), null, it, 0);
                return unit;
            /**
             * Cases 1, 2, 12, 13 and 15 make the same b2_2.a.a call as case 0, with only the
             * composer variable changed, so they behave alike for the same Boolean state.
             */
            case 1:
                b0.m_2 it2 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl2 = (b0.r_2) it2;
                    if (composerImpl2.F()) {
                        composerImpl2.W();
                        return unit;
                    }
                }
                b2_2.a.a(((Boolean) mutableState.getValue()).booleanValue(), null, it2, 0);
                return unit;
            case 2:
                b0.m_2 it3 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl3 = (b0.r_2) it3;
                    if (composerImpl3.F()) {
                        composerImpl3.W();
                        return unit;
                    }
                }
                b2_2.a.a(((Boolean) mutableState.getValue()).booleanValue(), null, it3, 0);
                return unit;
            /**
             * Case 7 reads a String state. A null value passes the cast and is handed on as null,
             * while a non-String value throws ClassCastException.
             */
            case 7:
                b0.m_2 it8 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl12 = (b0.r_2) it8;
                    if (composerImpl12.F()) {
                        composerImpl12.W();
                        return unit;
                    }
                }
                String str3 = (String) mutableState.getValue();
                p0.r_2 fillWidth = z.H0_2.d(p0.o_2.a, 1.0f);
                b0.r_2 composerImpl13 = (b0.r_2) it8;
                /**
                 * Each c0 call, with its case's own constant, is closed by q(false) before the
                 * a4_2 or q4 call that follows, so the remember step sits between the two.
                 */
                composerImpl13.c0(693686914);
                boolean changed4 = composerImpl13.g(mutableState);
                Object markerImpl15 = composerImpl13.Q();
                /**
                 * A new StateSetterCallback(mutableState, 13) is built and passed to n0 when
                 * g(mutableState) returns true or Q() returned emptyMarker. Otherwise the object
                 * Q() returned is cast to Function1 and used as it is.
                 */
                if (changed4 || markerImpl15 == emptyMarker) {
                    markerImpl15 = new StateSetterCallback(mutableState, 13);
                    composerImpl13.n0(markerImpl15);
                }
                composerImpl13.q(false);
                /**
                 * str3 and the callback chosen above go in first, and SettingKeys2.eighthKey in
                 * the seventh slot. The trailing integers are passed as they are; they differ from
                 * the default case's call only in the first and last, and this call also passes
                 * fillWidth where the default passes null.
                 */
                a4_2.b(str3, (Function1) markerImpl15, fillWidth, false, false, null, SettingKeys2.eighthKey, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl13, 1573248, 12582912, 8257464);
                return unit;
            /**
             * Case 8 builds the retry label from the failed count: 1 gives "Re-queue 1 failed
             * item", 0 gives "Re-queue 0 failed items" and 3 gives "Re-queue 3 failed items". Only
             * a count of exactly 1 drops the s.
             */
            case 8:
                b0.m_2 it9 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl14 = (b0.r_2) it9;
                    if (composerImpl14.F()) {
                        composerImpl14.W();
                        return unit;
                    }
                }
                StringBuilder append = new StringBuilder().append("Re-queue ").append(((SyncOutboxCounts) mutableState.getValue()).getFailed()).append(" failed item");
                /**
                 * The suffix test reads getFailed() again from mutableState's value rather than
                 * reusing the number appended above.
                 */
                String suffix = ((SyncOutboxCounts) mutableState.getValue()).getFailed() == 1 ? "" : "s";
                /**
                 * The finished string goes to d6_2.b with it9 as the composer argument; all the
                 * other arguments are fixed.
                 */
                d6_2.b(append.append(suffix).toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it9, 0, 0, 262142);
                return unit;
            /**
             * Unlike cases 7 and 17 and the default, cases 9, 10 and 11 make no g(mutableState)
             * check. Their callback is built only when Q() returns emptyMarker; after that, the
             * stored one is used even if a different state object is captured.
             */
            case 9:
                b0.m_2 it10 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl15 = (b0.r_2) it10;
                    if (composerImpl15.F()) {
                        composerImpl15.W();
                        return unit;
                    }
                }
                b0.r_2 composerImpl16 = (b0.r_2) it10;
                composerImpl16.c0(1673891155);
                Object markerImpl18 = composerImpl16.Q();
                if (markerImpl18 == emptyMarker) {
                    // SetStateAction gets the same mutableState with the selector 21, where case
                    // 10 passes 24.
                    markerImpl18 = new SetStateAction(mutableState, 21);
                    composerImpl16.n0(markerImpl18);
                }
                composerImpl16.q(false);
                /**
                 * q4.v takes the callback first and ToggleKeys.ninthToggleKey as its seventh
                 * argument.
                 */
                q4.v((Function0) markerImpl18, null, false, null, null, null, ToggleKeys.ninthToggleKey, composerImpl16, 805306374, 510);
                return unit;
            case 10:
                b0.m_2 it11 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl17 = (b0.r_2) it11;
                    if (composerImpl17.F()) {
                        composerImpl17.W();
                        return unit;
                    }
                }
                b0.r_2 composerImpl18 = (b0.r_2) it11;
                composerImpl18.c0(1180187365);
                Object markerImpl19 = composerImpl18.Q();
                if (markerImpl19 == emptyMarker) {
                    markerImpl19 = new SetStateAction(mutableState, 24);
                    composerImpl18.n0(markerImpl19);
                }
                composerImpl18.q(false);
                /**
                 * This is the same q4.v call shape as case 9, with ScreenLambdas.dateRangeLambda
                 * in place of ToggleKeys.ninthToggleKey and a SetStateAction built with 24.
                 */
                q4.v((Function0) markerImpl19, null, false, null, null, null, ScreenLambdas.dateRangeLambda, composerImpl18, 805306374, 510);
                return unit;
            /**
             * Case 11 uses ToggleAction(mutableState, 0) with q4.k and
             * FormLambdas.customUnitLambda; q4.k takes one fewer null argument than q4.v before
             * the lambda.
             */
            case 11:
                b0.m_2 it12 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl19 = (b0.r_2) it12;
                    if (composerImpl19.F()) {
                        composerImpl19.W();
                        return unit;
                    }
                }
                b0.r_2 composerImpl20 = (b0.r_2) it12;
                composerImpl20.c0(-1206661745);
                Object markerImpl20 = composerImpl20.Q();
                if (markerImpl20 == emptyMarker) {
                    markerImpl20 = new ToggleAction(mutableState, 0);
                    composerImpl20.n0(markerImpl20);
                }
                composerImpl20.q(false);
                q4.k((Function0) markerImpl20, null, false, null, null, FormLambdas.customUnitLambda, composerImpl20, 1572870, 62);
                return unit;
            case 12:
                b0.m_2 it13 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl21 = (b0.r_2) it13;
                    if (composerImpl21.F()) {
                        composerImpl21.W();
                        return unit;
                    }
                }
                b2_2.a.a(((Boolean) mutableState.getValue()).booleanValue(), null, it13, 0);
                return unit;
            case 13:
                b0.m_2 it14 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl22 = (b0.r_2) it14;
                    if (composerImpl22.F()) {
                        composerImpl22.W();
                        return unit;
                    }
                }
                b2_2.a.a(((Boolean) mutableState.getValue()).booleanValue(), null, it14, 0);
                return unit;
            case 14:
                b0.m_2 it15 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl23 = (b0.r_2) it15;
                    if (composerImpl23.F()) {
                        composerImpl23.W();
                        return unit;
                    }
                }
                b2_2 defaults2 = b2_2.a;
                List list2 = UsStateField.states;
                defaults2.a(((Boolean) mutableState.getValue()).booleanValue(), null, it15, 0);
                return unit;
            case 15:
                b0.m_2 it16 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl24 = (b0.r_2) it16;
                    if (composerImpl24.F()) {
                        composerImpl24.W();
                        return unit;
                    }
                }
                b2_2.a.a(((Boolean) mutableState.getValue()).booleanValue(), null, it16, 0);
                return unit;
            case 16:
                b0.m_2 it17 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl25 = (b0.r_2) it17;
                    if (composerImpl25.F()) {
                        composerImpl25.W();
                        return unit;
                    }
                }
                b2_2 defaults3 = b2_2.a;
                List types = UnitPickerKt.defaultUnitTypes;
                defaults3.a(((Boolean) mutableState.getValue()).booleanValue(), null, it17, 0);
                return unit;
            /**
             * Case 17 is the only ToggleAction case that also checks g(mutableState), so a
             * different captured state forces a new ToggleAction(mutableState, 14) instead of the
             * one Q() returned.
             */
            case 17:
                b0.m_2 it18 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl26 = (b0.r_2) it18;
                    if (composerImpl26.F()) {
                        composerImpl26.W();
                        return unit;
                    }
                }
                b0.r_2 composerImpl27 = (b0.r_2) it18;
                composerImpl27.c0(-461035375);
                boolean changed5 = composerImpl27.g(mutableState);
                Object markerImpl21 = composerImpl27.Q();
                if (changed5 || markerImpl21 == emptyMarker) {
                    markerImpl21 = new ToggleAction(mutableState, 14);
                    composerImpl27.n0(markerImpl21);
                }
                composerImpl27.q(false);
                /**
                 * TaxLambdas.taxIdLambda fills the slot that cases 9 and 10 fill. The first
                 * trailing integer here is 805306368, against 805306374 there, and both are passed
                 * as they are.
                 */
                q4.v((Function0) markerImpl21, null, false, null, null, null, TaxLambdas.taxIdLambda, composerImpl27, 805306368, 510);
                return unit;
            /**
             * The default branch takes every selector not matched above. It reads a String state
             * and applies the same rebuild rule as case 7, then passes StateUpdater(mutableState,
             * 12) with TaxLambdas.taxNoteLambda.
             */
            default:
                b0.m_2 it19 = (b0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.r_2 composerImpl28 = (b0.r_2) it19;
                    if (composerImpl28.F()) {
                        composerImpl28.W();
                        return unit;
                    }
                }
                String str4 = (String) mutableState.getValue();
                b0.r_2 composerImpl29 = (b0.r_2) it19;
                composerImpl29.c0(-461090612);
                boolean changed6 = composerImpl29.g(mutableState);
                Object markerImpl22 = composerImpl29.Q();
                if (changed6 || markerImpl22 == emptyMarker) {
                    // StateUpdater gets the selector 12, while case 7's StateSetterCallback gets
                    // 13, though both take a String state.
                    markerImpl22 = new StateUpdater(mutableState, 12);
                    composerImpl29.n0(markerImpl22);
                }
                composerImpl29.q(false);
                /**
                 * Unlike case 7, the third argument here is null, and the first and last trailing
                 * integers differ.
                 */
                a4_2.b(str4, (Function1) markerImpl22, null, false, false, null, TaxLambdas.taxNoteLambda, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl29, 1572864, 12582912, 8257468);
                return unit;
