/*
 * Builds the time clock entry editor as a two-argument callback that takes a composer and a
 * changed bitmask. When the skip check fails, it lays out a column spaced by 12 holding a "Clock
 * In" title, a row of two q4.o buttons, a "Clock Out" title, a second such row, a q4.j call, and
 * then three a4_2.b text fields bound to clockedInText, clockedOutText and noteText. Each click
 * callback is created and handed to n0 only when Q returns the b0.l_2.a sentinel. Each text-change
 * callback is also rebuilt when g reports its state as changed. Every c0 is followed by a matching
 * q(false) and every g0 by a matching q(true), so moving a block means moving its pair with it.
 */
package app.timeclock.ui;

import Y.M6_2;
import Y.N6_2;
import Y.a4_2;
import Y.d6_2;
import Y.q4;
import app.callbacks.GuideSectionContent;
import app.ui.DateButtonContent;
import app.ui.ResetStateAction;
import app.ui.StateSetter;
import app.ui.TimeLabelContent;
import outline.ComposeOutline;
import room.timeclock.TimeClockEntryEntity;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

// Time clock entry editor: clock-in and clock-out button rows followed by three text fields.
public final class TimeClockContent implements E6.n_2 {

    /**
     * The value source for the first text field, and the state its StateSetter (code 17) is built
     * on.
     */
    public final b0.Y_2 clockedInText;

    public final b0.Y_2 clockedOutText;

    public final b0.Y_2 noteText;

    /**
     * Passed to ResetStateAction with code 29 to form the clock-in date button's click callback.
     */
    public final b0.Y_2 onClockInFlag;

    /**
     * Read by the clock-in date button's content, together with zoneId and timeFormatter. The
     * clock-out date button shares zoneId and timeFormatter but uses clockOutNote instead.
     */
    public final b0.Y_2 onClockInZone;

    public final ZoneId zoneId;

    public final DateTimeFormatter timeFormatter;

    /**
     * Set to true by the clock-in time button through ResetClockStateAction code 0.
     */
    public final b0.Y_2 showDialog;

    /**
     * pendingState and pendingStep feed the clock-in time button's TimeLabelContent, along with
     * timeOutFormatter.
     */
    public final b0.e0_2 pendingState;

    public final b0.e0_2 pendingStep;

    /**
     * Shared by the clock-in time label and the clock-out time content.
     */
    public final DateTimeFormatter timeOutFormatter;

    /**
     * Its getEndedAt() result decides the clock-out time button's third argument. The entry is
     * also passed to that button's GuideSectionContent.
     */
    public final TimeClockEntryEntity timeClockEntry;

    /**
     * Set to true by the clock-out date button through ResetClockStateAction code 1.
     */
    public final b0.Y_2 onClockOutState;

    public final b0.Y_2 clockOutNote;

    /**
     * Set to true by the clock-out time button through ResetClockStateAction code 2.
     */
    public final b0.Y_2 clockOutFlag;

    /**
     * clockOutStep and clockOutEvent go only to the clock-out time button's GuideSectionContent.
     */
    public final b0.e0_2 clockOutStep;

    public final b0.e0_2 clockOutEvent;

    /**
     * Stores all seventeen values without checking them. A null timeClockEntry fails only later,
     * when invoke calls getEndedAt().
     */
    public TimeClockContent(b0.Y_2 clockedInText, b0.Y_2 clockedOutText, b0.Y_2 noteText, b0.Y_2 onClockInFlag, b0.Y_2 onClockInZone, ZoneId zoneId, DateTimeFormatter timeFormatter, b0.Y_2 showDialog, b0.e0_2 pendingState, b0.e0_2 pendingStep, DateTimeFormatter timeOutFormatter, TimeClockEntryEntity timeClockEntry, b0.Y_2 onClockOutState, b0.Y_2 clockOutNote, b0.Y_2 clockOutFlag, b0.e0_2 clockOutStep, b0.e0_2 clockOutEvent) {
        this.clockedInText = clockedInText;
        this.clockedOutText = clockedOutText;
        this.noteText = noteText;
        this.onClockInFlag = onClockInFlag;
        this.onClockInZone = onClockInZone;
        this.zoneId = zoneId;
        this.timeFormatter = timeFormatter;
        this.showDialog = showDialog;
        this.pendingState = pendingState;
        this.pendingStep = pendingStep;
        this.timeOutFormatter = timeOutFormatter;
        this.timeClockEntry = timeClockEntry;
        this.onClockOutState = onClockOutState;
        this.clockOutNote = clockOutNote;
        this.clockOutFlag = clockOutFlag;
        this.clockOutStep = clockOutStep;
        this.clockOutEvent = clockOutEvent;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {

        b0.m_2 composer = (b0.m_2) composerArg;
        b0.r_2 skippingComposer;

        // Only the low two bits of changed are tested. When they equal 2 and F() returns true, W()
        // is called and nothing is built; for example, changed 6 (6 & 3 = 2) may skip, while
        // changed 1 always rebuilds. The cast to b0.r_2 happens only once the bits match, because
        // && short-circuits.
        if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer = (b0.r_2) composer).F()) {
            skippingComposer.W();
        } else {

            // Column children are spaced by h(12) with p0.c_2.s as the second argument. Flags 6
            // are passed, the same as for both rows.
            z.w_2 columnPolicy = z.v_2.a(z.k_2.h(12), p0.c_2.s, composer, 6);
            b0.r_2 composerImpl = (b0.r_2) composer;
            // Long.hashCode folds the 64-bit T into an int by xoring its two halves; for example,
            // T = 0x1_00000002 gives 3.
            int columnKeyHash = Long.hashCode(composerImpl.T);
            b0.m0_2 columnLocalMap = composerImpl.m();

            p0.o_2 modifierCompanion = p0.o_2.a;
            p0.r_2 columnModifier = p0.a_2.c(composer, modifierCompanion);
            P0.e_2 nodeConstructor = P0.f_2.b;
            composerImpl.g0();

            // S chooses between l(nodeConstructor) and q0(). Each row repeats this choice after
            // its own g0().
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }

            // Column setup runs in this order: measure policy, local map, key hash through p then
            // v, and then modifier. The rows keep the same order but pass the key hash through
            // ComposeOutline.updateCompositeKeyHash.
            P0.d_2 setMeasurePolicy = P0.f_2.f;
            b0.s_2.z(setMeasurePolicy, composer, columnPolicy);
            P0.d_2 setLocalMap = P0.f_2.e;
            b0.s_2.z(setLocalMap, composer, columnLocalMap);
            P0.d_2 setKeyHash = P0.f_2.g;
            b0.s_2.p(composer, Integer.valueOf(columnKeyHash), setKeyHash);
            P0.c_2 keyHashApplier = P0.f_2.h;
            b0.s_2.v(composer, keyHashApplier);
            P0.d_2 setModifier = P0.f_2.d;
            b0.s_2.z(setModifier, composer, columnModifier);

            b0.T0_2 typographyLocal = N6_2.a;

            // Both section titles take their style from field n of the M6_2 value returned by
            // k(typographyLocal), and both pass 6 as the first flag.
            d6_2.b("Clock In", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((M6_2) composerImpl.k(typographyLocal)).n, composer, 6, 0, 131070);

            // Row with the clock-in date and time buttons
            float rowSpacing = 8;
            // The rowSpacing of 8 is reused for the clock-out row, so the two rows change
            // together.
            z.i_2 rowArrangement = z.k_2.h(rowSpacing);
            p0.i_2 centerVertically = p0.c_2.p;
            z.C0_2 clockInRowPolicy = z.A0_2.a(rowArrangement, centerVertically, composer, 6);
            int clockInRowKeyHash = Long.hashCode(composerImpl.T);
            b0.m0_2 clockInRowLocalMap = composerImpl.m();
            p0.r_2 clockInRowModifier = p0.a_2.c(composer, modifierCompanion);
            composerImpl.g0();

            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }

            b0.s_2.z(setMeasurePolicy, composer, clockInRowPolicy);
            b0.s_2.z(setLocalMap, composer, clockInRowLocalMap);
            ComposeOutline.updateCompositeKeyHash(clockInRowKeyHash, composer, setKeyHash, composer, keyHashApplier);
            b0.s_2.z(setModifier, composer, clockInRowModifier);

            composerImpl.c0(2108402171);

            // The value from Q is compared against the b0.l_2.a sentinel. The callback is created
            // and passed to n0 only when they match, so later passes reuse the first instance.
            Object clockInDateClick = composerImpl.Q();
            b0.e_2 empty = b0.l_2.a;
            if (clockInDateClick == empty) {
                // Uses ResetStateAction with code 29 rather than ResetClockStateAction, whose
                // explicit codes stop at 28.
                clockInDateClick = new ResetStateAction(onClockInFlag, 29);
                composerImpl.n0(clockInDateClick);
            }

            E6.a_2 callback = (E6.a_2) clockInDateClick;
            composerImpl.q(false);
            z.E0_2 rowScope = z.E0_2.a;
            // Both buttons in each row get rowScope.b(modifierCompanion, 1.0F, true) with the same
            // 1.0F. Each button's content is wrapped by j0.i_2.c under its own fixed key.
            q4.o(callback, rowScope.b(modifierCompanion, 1.0F, true), false, null, null, null, null, j0.i_2.c(815019567, new DateButtonContent(onClockInZone, zoneId, timeFormatter, 1), composer), composer, 805306374, 508);

            composerImpl.c0(2108409115);
            Object clockInTimeClick = composerImpl.Q();
            if (clockInTimeClick == empty) {
                // Code 0 writes true into showDialog on each click.
                clockInTimeClick = new ResetClockStateAction(showDialog, 0);
                composerImpl.n0(clockInTimeClick);
            }

            E6.a_2 clockInTimeCallback = (E6.a_2) clockInTimeClick;
            composerImpl.q(false);
            q4.o(clockInTimeCallback, rowScope.b(modifierCompanion, 1.0F, true), false, null, null, null, null, j0.i_2.c(500067416, new TimeLabelContent(pendingState, pendingStep, timeOutFormatter, 1), composer), composer, 805306374, 508);
            // Pairs with the g0() that opened the clock-in row, before the "Clock Out" title is
            // added.
            composerImpl.q(true);

            d6_2.b("Clock Out", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((M6_2) composerImpl.k(typographyLocal)).n, composer, 6, 0, 131070);

            // Row with the clock-out date and time buttons
            z.C0_2 clockOutRowPolicy = z.A0_2.a(z.k_2.h(rowSpacing), centerVertically, composer, 6);
            int clockOutRowKeyHash = Long.hashCode(composerImpl.T);
            b0.m0_2 clockOutRowLocalMap = composerImpl.m();
            p0.r_2 clockOutRowModifier = p0.a_2.c(composer, modifierCompanion);

            composerImpl.g0();

            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.q0();
            }

            b0.s_2.z(setMeasurePolicy, composer, clockOutRowPolicy);
            b0.s_2.z(setLocalMap, composer, clockOutRowLocalMap);
            ComposeOutline.updateCompositeKeyHash(clockOutRowKeyHash, composer, setKeyHash, composer, keyHashApplier);
            b0.s_2.z(setModifier, composer, clockOutRowModifier);

            composerImpl.c0(2108422681);

            Object clockOutDateClick = composerImpl.Q();
            if (clockOutDateClick == empty) {
                // Code 1 writes true into onClockOutState. Like the clock-in callbacks, it is
                // cached only by the sentinel check.
                clockOutDateClick = new ResetClockStateAction(onClockOutState, 1);
                composerImpl.n0(clockOutDateClick);
            }

            E6.a_2 clockOutDateCallback = (E6.a_2) clockOutDateClick;
            composerImpl.q(false);
            q4.o(clockOutDateCallback, rowScope.b(modifierCompanion, 1.0F, true), false, null, null, null, null, j0.i_2.c(-299293416, new DateButtonContent(clockOutNote, zoneId, timeFormatter, 2), composer), composer, 805306374, 508);

            composerImpl.c0(2108429497);
            Object clockOutTimeClick = composerImpl.Q();
            if (clockOutTimeClick == empty) {
                // Code 2 writes true into clockOutFlag.
                clockOutTimeClick = new ResetClockStateAction(clockOutFlag, 2);
                composerImpl.n0(clockOutTimeClick);
            }

            E6.a_2 clockOutTimeCallback = (E6.a_2) clockOutTimeClick;
            composerImpl.q(false);

            p0.r_2 clockOutTimeModifier = rowScope.b(modifierCompanion, 1.0F, true);
            // Only this button passes a computed third argument: true once the entry has an end
            // time, and false while getEndedAt() is null. The other three buttons pass false, and
            // this call's last flag is 504 where theirs is 508.
            boolean hasEnded = timeClockEntry.getEndedAt() != null;

            // GuideSectionContent with code 5 receives the whole entry, the clock-out step and
            // event, and timeOutFormatter.
            q4.o(clockOutTimeCallback, clockOutTimeModifier, hasEnded, null, null, null, null, j0.i_2.c(1974367489, new GuideSectionContent(timeClockEntry, clockOutStep, clockOutEvent, timeOutFormatter, 5), composer), composer, 805306374, 504);

            // Pairs with the g0() that opened the clock-out row; q4.j is then added directly to
            // the column.
            composerImpl.q(true);
            q4.j(null, 0.0F, 0L, composer, 0, 7);

            String clockedInValue = (String) clockedInText.getValue();
            composerImpl.c0(-1813617938);
            // Unlike the click callbacks, each text-change callback is also rebuilt when g(state)
            // returns true. A new state object therefore gets a StateSetter bound to it rather
            // than to the old one.
            boolean clockedInChanged = composerImpl.g(clockedInText);
            Object clockedInChange = composerImpl.Q();

            if (clockedInChanged || clockedInChange == empty) {
                // StateSetter codes 17, 18 and 19 serve the three fields in order.
                clockedInChange = new StateSetter(clockedInText, 17);
                composerImpl.n0(clockedInChange);
            }

            E6.k_2 onClockedInChange = (E6.k_2) clockedInChange;
            composerImpl.q(false);

            // The clocked-in and clocked-out fields pass 3 and 100663296 where the note field
            // passes 0 and 0. Their final mask is 8126392, while the note field's is 8388536.
            a4_2.b(
                    clockedInValue, onClockedInChange, z.H0_2.d(modifierCompanion, 1.0F), false, false, null,
                    TimeClockFieldLabels.clockedInLabel, null, null, null, null, null, false,
                    null, null, null, false, 3, 0, null, null, null, composer, 1573248, 100663296,
                    8126392);

            String clockedOutValue = (String) clockedOutText.getValue();
            composerImpl.c0(-1813608685);
            boolean clockedOutChanged = composerImpl.g(clockedOutText);
            Object clockedOutChange = composerImpl.Q();

            if (clockedOutChanged || clockedOutChange == empty) {
                clockedOutChange = new StateSetter(clockedOutText, 18);
                composerImpl.n0(clockedOutChange);
            }

            E6.k_2 onClockedOutChange = (E6.k_2) clockedOutChange;
            composerImpl.q(false);
            a4_2.b(
                    clockedOutValue, onClockedOutChange, z.H0_2.d(modifierCompanion, 1.0F), false, false, null,
                    TimeClockFieldLabels.clockedOutLabel, null, null, null, null,
                    null, false, null, null, null, false, 3, 0, null, null, null, composer, 1573248,
                    100663296, 8126392);

            String noteValue = (String) noteText.getValue();
            composerImpl.c0(-1813599443);
            boolean noteChanged = composerImpl.g(noteText);
            Object noteChange = composerImpl.Q();

            if (noteChanged || noteChange == empty) {
                noteChange = new StateSetter(noteText, 19);
                composerImpl.n0(noteChange);
            }

            E6.k_2 onNoteChange = (E6.k_2) noteChange;
            composerImpl.q(false);
            a4_2.b(noteValue, onNoteChange, z.H0_2.d(modifierCompanion, 1.0F), false, false, null, TimeClockFieldLabels.noteLabel, null, null,
                    null, null, null, false, null, null, null, false,
                    0, 0, null, null, null, composer, 1573248, 0, 8388536);

            // Pairs with the g0() that opened the column.
            composerImpl.q(true);
        }

        // Returned from both the skip branch and the build branch.
        return n6.F_2.a;
    }
}
