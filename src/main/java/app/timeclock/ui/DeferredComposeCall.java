/*
 * Captures the arguments of one of five composable calls so they can be replayed later as a
 * two-argument function of a composer and a changed value. Each constructor sets kind (0 to 4) and
 * stores its arguments in the shared Object fields, so what those fields hold depends on kind.
 * invoke casts the fields back according to kind and forwards them, with a flag value built from
 * switchingField or the constant 1. The changed argument is unboxed but otherwise unused, so the
 * flags come only from what was captured.
 */
package app.timeclock.ui;

import app.config.FormDialogContent;
import app.ui.theme.ColorSchemeHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import room.timeclock.TimeClockEntryEntity;

import Y.D3_2;
import Y.W4_2;
import Y.j5_2;
import Y.l5_2;

public final class DeferredComposeCall implements Function2 {
    public final int kind;
    /**
     * target through trailing are untyped slots: target holds a TimeClockEntryEntity for kind 0
     * but a Function1 for kind 4, and the casts in invoke throw ClassCastException if the stored
     * types do not match the kind.
     */
    public final Object target;
    public final Object secondary;
    public final boolean flag;
    public final Object callback;
    public final Object extra;
    public final Object content;
    public final Object trailing;
    /**
     * For kinds 1 to 3 this holds the caller's changed flags; for kind 0 it is forwarded as a
     * separate trailing argument; for kind 4 it holds contentScheme, an ordinary argument.
     */
    public final int switchingField;

    /**
     * Kind 1: the final int is kept in switchingField, and its low bit is set before it is passed
     * on.
     */
    public DeferredComposeCall(Z0.a_2 entry, Function0 workerEntry,
                 y0.h timeEntry, y0.h entry2,
                 p0.r_2 svc, boolean entry3,
                 Y.W timeEntry2, int ch2) {
        this.kind = 1;
        this.target = entry;
        this.callback = workerEntry;
        this.flag = entry3;
        this.content = svc;
        this.secondary = timeEntry;
        this.extra = entry2;
        this.trailing = timeEntry2;
        this.switchingField = ch2;
    }

    public DeferredComposeCall(l5_2 state, p0.r_2 screen,
                 boolean builder, W4_2 room,
                 x.j_2 cs, j0.d_2 notifications,
                 j0.d_2 source, int ch2) {
        this.kind = 3;
        this.target = state;
        this.secondary = screen;
        this.flag = builder;
        this.callback = room;
        this.extra = cs;
        this.content = notifications;
        this.trailing = source;
        this.switchingField = ch2;
    }

    /**
     * Kind 2: the boolean and both Function0 values go into flag, callback and extra, and invoke
     * passes them to D3_2.c in that order, after the Function2.
     */
    public DeferredComposeCall(j0.d_2 descriptor, j0.d_2 presenter,
                 j0.d_2 observer, Function2 collapseSelectionTracker,
                 boolean clipFlag, Function0 loadComplete,
                 Function0 job, int changed) {
        this.kind = 2;
        this.target = descriptor;
        this.secondary = presenter;
        this.content = observer;
        this.trailing = collapseSelectionTracker;
        this.flag = clipFlag;
        this.callback = loadComplete;
        this.extra = job;
        this.switchingField = changed;
    }

    /**
     * Kind 4: contentScheme goes into switchingField and the trailing ch2 is not stored, so invoke
     * forwards the constant 1 rather than any caller flags.
     */
    public DeferredComposeCall(String content, int contentScheme,
                 Function1 provider, ColorSchemeHolder colorSchemeHolder,
                 Function1 loader, Y1.z_2 colorScheme,
                 boolean fallback, Function0 screenWidth, int ch2) {
        this.kind = 4;
        this.secondary = content;
        this.switchingField = contentScheme;
        this.target = provider;
        this.extra = colorSchemeHolder;
        this.content = loader;
        this.trailing = colorScheme;
        this.flag = fallback;
        this.callback = screenWidth;
    }

    /**
     * Kind 0: only changed is kept and ch2 is ignored; invoke passes b0.s_2.C(1) and then
     * switchingField as an extra argument to timeEntryRow.
     */
    public DeferredComposeCall(TimeClockEntryEntity timeEntry, String observer,
                 Function0 loadComplete, Function0 navigator,
                 Function0 content, Function0 workerEntry,
                 boolean svc, int ch2, int changed) {
        this.kind = 0;
        this.target = timeEntry;
        this.secondary = observer;
        this.callback = loadComplete;
        this.extra = navigator;
        this.content = content;
        this.trailing = workerEntry;
        this.flag = svc;
        this.switchingField = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        b0.m_2 composer = (b0.m_2) composerObj;
        ((Integer) changedObj).intValue();
        switch (this.kind) {
            case 0:
                {
                    CrewTimeEntriesScreens.timeEntryRow(
                            (TimeClockEntryEntity) this.target,
                            (String) this.secondary,
                            (Function0) this.callback,
                            (Function0) this.extra,
                            (Function0) this.content,
                            (Function0) this.trailing,
                            this.flag,
                            composer,
                            b0.s_2.C(1),
                            this.switchingField);
                    break;
                }

            case 1:
                {
                    Z0.a_2 entry1 = (Z0.a_2) this.target;
                    Function0 workerEntry1 = (Function0) this.callback;
                    y0.h timeEntry1 = (y0.h) this.secondary;
                    y0.h entry2 = (y0.h) this.extra;
                    p0.r_2 svc1 = (p0.r_2) this.content;
                    Y.W timeEntry2 = (Y.W) this.trailing;
                    int ch2 = this.switchingField;

                    // Setting bit 0 turns a captured 6 into 7 and leaves 7 unchanged; that result
                    // reaches Y.a0_2.d through b0.s_2.C.
                    int ch3 = ch2 | 1;
                    Y.a0_2.d(entry1, workerEntry1, timeEntry1, entry2, svc1, this.flag, timeEntry2, composer, b0.s_2.C(ch3));
                    break;
                }

            case 2:
                {
                    j0.d_2 entry3 = (j0.d_2) this.target;
                    j0.d_2 workerEntry3 = (j0.d_2) this.secondary;
                    j0.d_2 timeEntry3 = (j0.d_2) this.content;
                    Function2 entry4 = (Function2) this.trailing;
                    Function0 workerEntry4 = (Function0) this.callback;
                    Function0 servicesHolder2 = (Function0) this.extra;
                    boolean svc2 = this.flag;
                    int ch4 = this.switchingField;

                    int ch5 = ch4 | 1;
                    D3_2.c(entry3, workerEntry3, timeEntry3, entry4, svc2, workerEntry4, servicesHolder2, composer, b0.s_2.C(ch5));
                    break;
                }

            case 3:
                {
                    l5_2 state = (l5_2) this.target;
                    p0.r_2 screen = (p0.r_2) this.secondary;
                    boolean builder = this.flag;
                    W4_2 room = (W4_2) this.callback;
                    x.j_2 cs = (x.j_2) this.extra;
                    j0.d_2 notifications1 = (j0.d_2) this.content;
                    j0.d_2 source1 = (j0.d_2) this.trailing;
                    int ch6 = this.switchingField;

                    int ch7 = ch6 | 1;
                    // The arguments go out in the same order the kind 3 constructor received them.
                    j5_2.c(state, screen, builder, room, cs, notifications1, source1, composer, b0.s_2.C(ch7));
                    break;
                }

            default:
                {
                    String content = (String) this.secondary;
                    int contentScheme = this.switchingField;
                    Function1 loader = (Function1) this.content;
                    ColorSchemeHolder timeEntry = (ColorSchemeHolder) this.extra;
                    Function1 observer = (Function1) this.target;
                    Y1.z_2 colorScheme = (Y1.z_2) this.trailing;
                    Function0 screenWidth = (Function0) this.callback;
                    int ch8 = 1;

                    // observer is the Function1 stored in target (the constructor's provider) and
                    // loader is the one stored in content, so both Function1 values keep their
                    // constructor order.
                    FormDialogContent.render(content, contentScheme, observer, timeEntry, loader, colorScheme, this.flag, screenWidth, composer, b0.s_2.C(ch8));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
