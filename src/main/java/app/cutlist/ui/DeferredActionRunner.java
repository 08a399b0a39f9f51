/*
 * Defers a call to one of six composable functions until it is invoked with a Composer. Each
 * constructor fixes kind and stores its arguments in shared untyped slots: firstArg to fourthArg,
 * plus flag. Invoke casts the slots back using the same layout and forwards them with the composer
 * and a value from s_2.C. The second invoke argument and each constructor's trailing int are never
 * read.
 */
package app.cutlist.ui;

import b0.s_2;
import app.backup2.FileUploader;
import functions.Function0;
import functions.Function2;
import app.ui4.InvoiceComposables;
import app.ui4.OptionGroupHeader;
import java.time.LocalDate;
import java.util.List;
import app.backup.recovery.RecoveryKeyUi;
import room.cutlist.CutListItemEntity;
import room.finance.InvoiceEntity;
import app.schedule.ui.ScheduleComposables;
import state.Composer;
import ui.Modifier;
import units.Unit;

public final class DeferredActionRunner implements Function2 {
    /**
     * Set only by the constructors, to 0 through 5, so the default branch of invoke is reached
     * only by kind 5.
     */
    public final int kind;
    /**
     * The slots hold different types for each kind, so a constructor and its invoke case must
     * agree on which slot holds which argument, or the casts throw ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean flag;
    public final Object fourthArg;

    /**
     * Kind 0, the item row: callback goes into thirdArg and editFn into secondArg, out of
     * parameter order, and invoke reads them back from those same slots.
     */
    public DeferredActionRunner(CutListItemEntity entity, E6.k_2 callback, Function0 editFn, Function0 deleteFn, boolean aux, int junk) {
        this.kind = 0;
        this.firstArg = entity;
        this.thirdArg = callback;
        this.secondArg = editFn;
        this.fourthArg = deleteFn;
        this.flag = aux;
    }

    /**
     * Kind 1, the invoice action bar: callback2 is stored in fourthArg and callback3 in thirdArg.
     */
    public DeferredActionRunner(InvoiceEntity invoice, boolean aux, Function0 callback1, Function0 callback2, Function0 callback3, int junk) {
        this.kind = 1;
        this.firstArg = invoice;
        this.flag = aux;
        this.secondArg = callback1;
        this.fourthArg = callback2;
        this.thirdArg = callback3;
    }

    /**
     * Kind 2 keeps parameter order: content, callback, modifier and colors fill the four slots in
     * turn, and enabled goes into flag.
     */
    public DeferredActionRunner(Z0.a_2 chipGroupContent, Function0 callback, Modifier modifier, boolean enabled, Y.W colors, int junk) {
        this.kind = 2;
        this.firstArg = chipGroupContent;
        this.secondArg = callback;
        this.thirdArg = modifier;
        this.flag = enabled;
        this.fourthArg = colors;
    }

    /**
     * Kind 3: text, click handler, modifier and icon for OptionGroupHeader.show, with aux kept in
     * flag.
     */
    public DeferredActionRunner(String text, boolean aux, Function0 onClick, Modifier modifier, j0.d_2 icon, int junk) {
        this.kind = 3;
        this.firstArg = text;
        this.flag = aux;
        this.secondArg = onClick;
        this.thirdArg = modifier;
        this.fourthArg = icon;
    }

    /**
     * Kind 4: the date, the item list and two E6.k_2 callbacks for
     * ScheduleComposables.WeekSchedule.
     */
    public DeferredActionRunner(LocalDate date, List items, E6.k_2 showAddDialog, E6.k_2 onEntryClick, boolean aux, int junk) {
        this.kind = 4;
        this.firstArg = date;
        this.secondArg = items;
        this.thirdArg = showAddDialog;
        this.fourthArg = onEntryClick;
        this.flag = aux;
    }

    /**
     * Kind 5: the byte array is kept by reference in firstArg, so writes made to it before invoke
     * are seen by RecoveryKeyDetails; the uploader goes into thirdArg.
     */
    public DeferredActionRunner(byte[] snapshotData, FileUploader uploader, boolean aux, Function0 callback1, Function0 callback2, int junk) {
        this.kind = 5;
        this.firstArg = snapshotData;
        this.thirdArg = uploader;
        this.flag = aux;
        this.secondArg = callback1;
        this.fourthArg = callback2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // In every case arg1 is cast to Composer and arg2 is ignored.
        switch (this.kind) {
            case 0:
                CutListItemEntity entity = (CutListItemEntity) this.firstArg;
                E6.k_2 callback = (E6.k_2) this.thirdArg;
                Function0 editFn = (Function0) this.secondArg;
                Function0 deleteFn = (Function0) this.fourthArg;
                Composer composer = (Composer) arg1;
                // The last argument comes from s_2.C(1) for kinds 0, 1, 2 and 4 and from
                // s_2.C(0x6001) for kinds 3 and 5.
                int changed = s_2.C(1);
                CutListScreens.CutListItemRow(entity, callback, editFn, deleteFn, this.flag, composer, changed);
                break;
            case 1:
                InvoiceEntity invoice = (InvoiceEntity) this.firstArg;
                Function0 callback1 = (Function0) this.secondArg;
                Function0 callback2 = (Function0) this.fourthArg;
                Function0 callback3 = (Function0) this.thirdArg;
                Composer composer2 = (Composer) arg1;
                int changed2 = s_2.C(1);
                InvoiceComposables.InvoiceActionBar(invoice, this.flag, callback1, callback2, callback3, composer2, changed2);
                break;
            case 2:
                Z0.a_2 chip = (Z0.a_2) this.firstArg;
                Function0 callback4 = (Function0) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Y.W colors = (Y.W) this.fourthArg;
                Composer composer3 = (Composer) arg1;
                int changed3 = s_2.C(1);
                Y.a0_2.c(chip, callback4, modifier, this.flag, colors, composer3, changed3);
                break;
            case 3:
                String text = (String) this.firstArg;
                Function0 onClick = (Function0) this.secondArg;
                Modifier modifier2 = (Modifier) this.thirdArg;
                j0.d_2 icon = (j0.d_2) this.fourthArg;
                Composer composer4 = (Composer) arg1;
                int changed4 = s_2.C(0x6001);
                OptionGroupHeader.show(text, this.flag, onClick, modifier2, icon, composer4, changed4);
                break;
            case 4:
                LocalDate date = (LocalDate) this.firstArg;
                List list = (List) this.secondArg;
                E6.k_2 call1 = (E6.k_2) this.thirdArg;
                E6.k_2 call2 = (E6.k_2) this.fourthArg;
                Composer composer5 = (Composer) arg1;
                int changed5 = s_2.C(1);
                ScheduleComposables.WeekSchedule(date, list, call1, call2, this.flag, composer5, changed5);
                break;
            // Handles kind 5, the only kind left after cases 0 to 4.
            default:
                byte[] data = (byte[]) this.firstArg;
                FileUploader uploader = (FileUploader) this.thirdArg;
                Function0 call_primary = (Function0) this.secondArg;
                Function0 call_secondary = (Function0) this.fourthArg;
                Composer composer6 = (Composer) arg1;
                int changed6 = s_2.C(0x6001);
                RecoveryKeyUi.RecoveryKeyDetails(data, uploader, this.flag, call_primary, call_secondary, composer6, changed6);
                break;
        }
        return Unit.INSTANCE;
    }
}
