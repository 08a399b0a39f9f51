package app.timeclock.ui;


import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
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
public final class TimeClockContent implements Function2 {

    public final MutableState clockedInText;

    public final MutableState clockedOutText;

    public final MutableState noteText;

    public final MutableState onClockInFlag;

    public final MutableState onClockInZone;

    public final ZoneId zoneId;

    public final DateTimeFormatter timeFormatter;

    public final MutableState showDialog;

    public final MutableIntState pendingState;

    public final MutableIntState pendingStep;

    public final DateTimeFormatter timeOutFormatter;

    public final TimeClockEntryEntity timeClockEntry;

    public final MutableState onClockOutState;

    public final MutableState clockOutNote;

    public final MutableState clockOutFlag;

    public final MutableIntState clockOutStep;

    public final MutableIntState clockOutEvent;

    /**
     * Arguments are stored as given, with no checks. invoke reads timeClockEntry without a null
     * test, so it must be non-null by then.
     */
    public TimeClockContent(MutableState clockedInText, MutableState clockedOutText, MutableState noteText, MutableState onClockInFlag, MutableState onClockInZone, ZoneId zoneId, DateTimeFormatter timeFormatter, MutableState showDialog, MutableIntState pendingState, MutableIntState pendingStep, DateTimeFormatter timeOutFormatter, TimeClockEntryEntity timeClockEntry, MutableState onClockOutState, MutableState clockOutNote, MutableState clockOutFlag, MutableIntState clockOutStep, MutableIntState clockOutEvent) {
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

    /**
     * Builds the column: a "Clock In" label, a row of date and time buttons, the same pair for
     * "Clock Out", then a q4.j call and three full-width text fields for clocked-in text,
     * clocked-out text and the note.
     */
    @Override
    public final Object invoke(final Object composerArg, final Object changed) {

        Composer composer = (Composer) composerArg;
        Composer skippingComposer;

        // When the low two bits of changed equal 2 and F() returns true, only W() runs and nothing
        // below is emitted. Any other value of those bits always rebuilds the whole column.
        if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).F()) {
            skippingComposer.skipToGroupEnd();
        } else {

            // Column children are spaced 12 apart, while the rows below use 8.
            MeasurePolicy columnPolicy = z.v_2.a(z.k_2.h(12), Alignment.Companion.getStart(), composer, 6);
            Composer composerImpl = (Composer) composer;
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();

            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = p0.a_2.c(composer, modifierCompanion);
            Function0 nodeConstructor = P0.f_2.b;
            // The column and both rows follow the same sequence: read T and the local map, build
            // the modifier, call g0, call l or q0 depending on S, then apply measure policy, local
            // map, key hash and modifier in that order. Keep the three copies in step when
            // changing one.
            composerImpl.startReusableNode();

            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }

            Function2 setMeasurePolicy = P0.f_2.f;
            b0.s_2.z(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = P0.f_2.e;
            b0.s_2.z(setLocalMap, composer, columnLocalMap);
            Function2 setKeyHash = P0.f_2.g;
            b0.s_2.p(composer, Integer.valueOf(columnKeyHash), setKeyHash);
            Function1 keyHashApplier = P0.f_2.h;
            b0.s_2.v(composer, keyHashApplier);
            Function2 setModifier = P0.f_2.d;
            b0.s_2.z(setModifier, composer, columnModifier);

            ProvidableCompositionLocal typographyLocal = N6_2.a;

            d6_2.b("Clock In", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composerImpl.consume(typographyLocal)).getLabelMedium(), composer, 6, 0, 131070);

            // Row with the clock-in date and time buttons
            float rowSpacing = 8;
            z.i_2 rowArrangement = z.k_2.h(rowSpacing);
            Alignment.Vertical centerVertically = Alignment.Companion.getTop();
            MeasurePolicy clockInRowPolicy = z.A0_2.a(rowArrangement, centerVertically, composer, 6);
            int clockInRowKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap clockInRowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier clockInRowModifier = p0.a_2.c(composer, modifierCompanion);
            composerImpl.startReusableNode();

            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }

            b0.s_2.z(setMeasurePolicy, composer, clockInRowPolicy);
            b0.s_2.z(setLocalMap, composer, clockInRowLocalMap);
            ComposeOutline.updateCompositeKeyHash(clockInRowKeyHash, composer, setKeyHash, composer, keyHashApplier);
            b0.s_2.z(setModifier, composer, clockInRowModifier);

            composerImpl.startReplaceGroup(2108402171);

            // The callback is created only when the slot holds the empty sentinel. Every later
            // pass reuses that first instance, even if onClockInFlag is a different state object
            // by then.
            Object clockInDateClick = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (clockInDateClick == empty) {
                clockInDateClick = new ResetStateAction(onClockInFlag, 29);
                composerImpl.updateRememberedValue(clockInDateClick);
            }

            Function0 callback = (Function0) clockInDateClick;
            composerImpl.endReplaceGroup();
            z.E0_2 rowScope = z.E0_2.a;
            q4.o(callback, rowScope.b(modifierCompanion, 1.0F, true), false, null, null, null, null, j0.i_2.c(815019567, new DateButtonContent(onClockInZone, zoneId, timeFormatter, 1), composer), composer, 805306374, 508);

            composerImpl.startReplaceGroup(2108409115);
            Object clockInTimeClick = composerImpl.rememberedValue();
            if (clockInTimeClick == empty) {
                // Code 0 sets showDialog to true when tapped.
                clockInTimeClick = new ResetClockStateAction(showDialog, 0);
                composerImpl.updateRememberedValue(clockInTimeClick);
            }

            Function0 clockInTimeCallback = (Function0) clockInTimeClick;
            composerImpl.endReplaceGroup();
            // The time label reads pendingState and pendingStep and formats with timeOutFormatter,
            // while both date buttons format with timeFormatter.
            q4.o(clockInTimeCallback, rowScope.b(modifierCompanion, 1.0F, true), false, null, null, null, null, j0.i_2.c(500067416, new TimeLabelContent(pendingState, pendingStep, timeOutFormatter, 1), composer), composer, 805306374, 508);
            composerImpl.endNode();

            d6_2.b("Clock Out", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composerImpl.consume(typographyLocal)).getLabelMedium(), composer, 6, 0, 131070);

            // Row with the clock-out date and time buttons
            MeasurePolicy clockOutRowPolicy = z.A0_2.a(z.k_2.h(rowSpacing), centerVertically, composer, 6);
            int clockOutRowKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap clockOutRowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier clockOutRowModifier = p0.a_2.c(composer, modifierCompanion);

            composerImpl.startReusableNode();

            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }

            b0.s_2.z(setMeasurePolicy, composer, clockOutRowPolicy);
            b0.s_2.z(setLocalMap, composer, clockOutRowLocalMap);
            ComposeOutline.updateCompositeKeyHash(clockOutRowKeyHash, composer, setKeyHash, composer, keyHashApplier);
            b0.s_2.z(setModifier, composer, clockOutRowModifier);

            composerImpl.startReplaceGroup(2108422681);

            Object clockOutDateClick = composerImpl.rememberedValue();
            if (clockOutDateClick == empty) {
                // Code 1 sets onClockOutState to true.
                clockOutDateClick = new ResetClockStateAction(onClockOutState, 1);
                composerImpl.updateRememberedValue(clockOutDateClick);
            }

            Function0 clockOutDateCallback = (Function0) clockOutDateClick;
            composerImpl.endReplaceGroup();
            // This date button renders from clockOutNote, not onClockOutState, which only its
            // callback writes.
            q4.o(clockOutDateCallback, rowScope.b(modifierCompanion, 1.0F, true), false, null, null, null, null, j0.i_2.c(-299293416, new DateButtonContent(clockOutNote, zoneId, timeFormatter, 2), composer), composer, 805306374, 508);

            composerImpl.startReplaceGroup(2108429497);
            Object clockOutTimeClick = composerImpl.rememberedValue();
            if (clockOutTimeClick == empty) {
                // Code 2 sets clockOutFlag to true.
                clockOutTimeClick = new ResetClockStateAction(clockOutFlag, 2);
                composerImpl.updateRememberedValue(clockOutTimeClick);
            }

            Function0 clockOutTimeCallback = (Function0) clockOutTimeClick;
            composerImpl.endReplaceGroup();

            Modifier clockOutTimeModifier = rowScope.b(modifierCompanion, 1.0F, true);
            // timeClockEntry is dereferenced with no null check, so a null entry throws here. This
            // is the only button whose third argument can be true, and only once the entry has an
            // end time.
            boolean hasEnded = timeClockEntry.getEndedAt() != null;

            q4.o(clockOutTimeCallback, clockOutTimeModifier, hasEnded, null, null, null, null, j0.i_2.c(1974367489, new GuideSectionContent(timeClockEntry, clockOutStep, clockOutEvent, timeOutFormatter, 5), composer), composer, 805306374, 504);

            composerImpl.endNode();
            q4.j(null, 0.0F, 0L, composer, 0, 7);

            String clockedInValue = (String) clockedInText.getValue();
            composerImpl.startReplaceGroup(-1813617938);
            // Unlike the button callbacks, this setter is also rebuilt when g returns true for
            // clockedInText, so edits go to the state object currently passed in. The two fields
            // below follow the same rule.
            boolean clockedInChanged = composerImpl.changed(clockedInText);
            Object clockedInChange = composerImpl.rememberedValue();

            if (clockedInChanged || clockedInChange == empty) {
                clockedInChange = new StateSetter(clockedInText, 17);
                composerImpl.updateRememberedValue(clockedInChange);
            }

            Function1 onClockedInChange = (Function1) clockedInChange;
            composerImpl.endReplaceGroup();

            a4_2.b(
                    clockedInValue, onClockedInChange, z.H0_2.d(modifierCompanion, 1.0F), false, false, null,
                    TimeClockFieldLabels.clockedInLabel, null, null, null, null, null, false,
                    null, null, null, false, 3, 0, null, null, null, composer, 1573248, 100663296,
                    8126392);

            String clockedOutValue = (String) clockedOutText.getValue();
            composerImpl.startReplaceGroup(-1813608685);
            boolean clockedOutChanged = composerImpl.changed(clockedOutText);
            Object clockedOutChange = composerImpl.rememberedValue();

            if (clockedOutChanged || clockedOutChange == empty) {
                clockedOutChange = new StateSetter(clockedOutText, 18);
                composerImpl.updateRememberedValue(clockedOutChange);
            }

            Function1 onClockedOutChange = (Function1) clockedOutChange;
            composerImpl.endReplaceGroup();
            a4_2.b(
                    clockedOutValue, onClockedOutChange, z.H0_2.d(modifierCompanion, 1.0F), false, false, null,
                    TimeClockFieldLabels.clockedOutLabel, null, null, null, null,
                    null, false, null, null, null, false, 3, 0, null, null, null, composer, 1573248,
                    100663296, 8126392);

            String noteValue = (String) noteText.getValue();
            composerImpl.startReplaceGroup(-1813599443);
            boolean noteChanged = composerImpl.changed(noteText);
            Object noteChange = composerImpl.rememberedValue();

            if (noteChanged || noteChange == empty) {
                noteChange = new StateSetter(noteText, 19);
                composerImpl.updateRememberedValue(noteChange);
            }

            Function1 onNoteChange = (Function1) noteChange;
            composerImpl.endReplaceGroup();
            a4_2.b(noteValue, onNoteChange, z.H0_2.d(modifierCompanion, 1.0F), false, false, null, TimeClockFieldLabels.noteLabel, null, null,
                    null, null, null, false, null, null, null, false,
                    0, 0, null, null, null, composer, 1573248, 0, 8388536);

            composerImpl.endNode();
        }

        return Unit.INSTANCE;
    }
}
