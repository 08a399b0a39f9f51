package app.timeclock.ui;


import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import Y.q4;
import app.actions.ActionInvoker;
import app.navigation.DetailScreenContent;
import app.schedule.ui.AssignmentIdAction;
import app.schedule.ui.CrewAssignmentCard;
import app.finance.summary.JobFinanceRow;
import app.finance.summary.PurchaseScreensKt2;
import app.ui.customer.OutboxEntryIdAction;
import app.ui.customer.OutboxScreens;
import app.ui4.InvoiceComposables;
import app.util.TimeClockEntryCard;
import com.example.ellevel.data.feedback.SbFeedbackThreadRow;
import java.util.List;
import room.changeorders.ChangeOrderEntity;
import room.finance.PurchaseEntity;
import room.outbox.OutboxEntry;
import room.schedule.CrewAssignmentEntity;
import room.timeclock.TimeClockEntryEntity;

/**
 * Renders the item at the given index as a row chosen by classId. Each branch casts
 * entities.get(index) without a check, so the list must hold the type for that classId.
 */
public final class EntityRowContent implements Function4 {
   // selects which row type this item content renders
   public final int classId;
   public final Function1 actions;
   public final List entities;

   /**
    * The argument order differs from the field order: list, then actions, then classId.
    */
   public EntityRowContent(List entities, Function1 actions, int classId) {
      this.classId = classId;
      this.entities = entities;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LazyItemScope itemScope;
      int index;
      Composer composer;
      int changed;
      int dirty;
      boolean notSkippable;
      Composer composerImpl;
      Function1 callback;
      boolean invalid;
      Object remembered;
      Function0 onClick;
      switch(this.classId) {
      case 0:
         itemScope = (LazyItemScope)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (Composer)composerArg;
         changed = ((Number)changedArg).intValue();
         // changed-flags: bits for the item scope and for the index
         if ((changed & 6) == 0) {
            // This runs only when neither bit 2 nor bit 4 of changed is set. It adds 4 if g
            // returns true for the scope, otherwise 2.
            dirty = (((Composer)composer).changed(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         // 48 is 16 plus 32. The index bit is filled in only when the caller left both clear: 32
         // if e(index) returns true, otherwise 16.
         if ((changed & 48) == 0) {
            dirty |= ((Composer)composer).changed(index) ? 32 : 16;
         }

         // 147 is 128+16+2+1 and 146 is 128+16+2. The result is false only when bit 1 is clear and
         // bits 2, 16 and 128 are all set. For example, dirty 146 gives false, while dirty 162
         // (index bit 32 instead of 16) masks to 130 and gives true. Bit 4 is outside the mask, so
         // a scope bit counts only by leaving bit 2 unset.
         notSkippable = (dirty & 147) != 146;
         composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(notSkippable, dirty & 1)) {
            // If index is outside the list, this throws IndexOutOfBoundsException. If the element
            // is a different type, the cast throws ClassCastException.
            TimeClockEntryEntity timeEntry = (TimeClockEntryEntity)this.entities.get(index);
            composerImpl.startReplaceGroup(1145053634);
            composerImpl.startReplaceGroup(-932892779);
            callback = this.actions;
            // The plain | makes both g calls run every time. With || the second call would be
            // skipped whenever the first returns true.
            invalid = composerImpl.changed(callback) | composerImpl.changed(timeEntry);
            remembered = composerImpl.rememberedValue();
            // A new action is built and passed to n0 only when a g call returned true or Q() gave
            // Composer.Companion.getEmpty(). Otherwise the object from Q() is reused unchanged.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new EntityClickAction(callback, timeEntry, 4);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0)remembered;
            // The two c0 calls above are closed by this q(false) and the one after the row. Keep
            // their counts equal when editing any branch.
            composerImpl.endReplaceGroup();
            TimeClockEntryCard.show(timeEntry, onClick, composerImpl, 0);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.skipToGroupEnd();
         }
         break;
      case 1:
         itemScope = (LazyItemScope)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (Composer)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((Composer)composer).changed(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((Composer)composer).changed(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(notSkippable, dirty & 1)) {
            ChangeOrderEntity changeOrder = (ChangeOrderEntity)this.entities.get(index);
            composerImpl.startReplaceGroup(188879132);
            composerImpl.startReplaceGroup(-132453612);
            callback = this.actions;
            invalid = composerImpl.changed(callback) | composerImpl.changed(changeOrder);
            remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new ActionInvoker(14, callback, changeOrder);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0)remembered;
            composerImpl.endReplaceGroup();
            q4.p(onClick, z.H0_2.d(Modifier.Companion, 1.0F), false, null, null, null, null, j0.i_2.c(-1996438529, new DetailScreenContent(5, changeOrder), composerImpl), composerImpl, 100663344, 252);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.skipToGroupEnd();
         }
         break;
      case 2:
         itemScope = (LazyItemScope)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (Composer)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((Composer)composer).changed(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((Composer)composer).changed(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(notSkippable, dirty & 1)) {
            OutboxEntry outboxEntry = (OutboxEntry)this.entities.get(index);
            composerImpl.startReplaceGroup(708139164);
            composerImpl.startReplaceGroup(299940197);
            callback = this.actions;
            invalid = composerImpl.changed(callback) | composerImpl.changed(outboxEntry);
            remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               // Cases 2 and 3 draw the same OutboxRowItem. They differ only in the 0 or 1 given
               // to OutboxEntryIdAction and in their c0 numbers.
               remembered = new OutboxEntryIdAction(callback, outboxEntry, 0);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0)remembered;
            composerImpl.endReplaceGroup();
            OutboxScreens.OutboxRowItem(outboxEntry, onClick, composerImpl, 0);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.skipToGroupEnd();
         }
         break;
      case 3:
         itemScope = (LazyItemScope)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (Composer)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((Composer)composer).changed(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((Composer)composer).changed(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(notSkippable, dirty & 1)) {
            OutboxEntry outboxEntry = (OutboxEntry)this.entities.get(index);
            composerImpl.startReplaceGroup(1319016099);
            composerImpl.startReplaceGroup(1843666558);
            callback = this.actions;
            invalid = composerImpl.changed(callback) | composerImpl.changed(outboxEntry);
            remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new OutboxEntryIdAction(callback, outboxEntry, 1);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0)remembered;
            composerImpl.endReplaceGroup();
            OutboxScreens.OutboxRowItem(outboxEntry, onClick, composerImpl, 0);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.skipToGroupEnd();
         }
         break;
      case 4:
         itemScope = (LazyItemScope)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (Composer)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((Composer)composer).changed(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((Composer)composer).changed(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(notSkippable, dirty & 1)) {
            JobFinanceRow financeRow = (JobFinanceRow)this.entities.get(index);
            composerImpl.startReplaceGroup(2029782084);
            composerImpl.startReplaceGroup(1866592841);
            callback = this.actions;
            invalid = composerImpl.changed(callback) | composerImpl.changed(financeRow);
            remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new ActionInvoker(18, callback, financeRow);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0)remembered;
            composerImpl.endReplaceGroup();
            InvoiceComposables.InvoiceRow(financeRow, onClick, composerImpl, 0);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.skipToGroupEnd();
         }
         break;
      case 5:
         itemScope = (LazyItemScope)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (Composer)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((Composer)composer).changed(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((Composer)composer).changed(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(notSkippable, dirty & 1)) {
            SbFeedbackThreadRow threadRow = (SbFeedbackThreadRow)this.entities.get(index);
            composerImpl.startReplaceGroup(-201381681);
            composerImpl.startReplaceGroup(-699233129);
            callback = this.actions;
            invalid = composerImpl.changed(callback) | composerImpl.changed(threadRow);
            remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new ActionInvoker(25, callback, threadRow);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0)remembered;
            composerImpl.endReplaceGroup();
            q4.f(onClick, z.H0_2.d(Modifier.Companion, 1.0F), false, null, null, null, j0.i_2.c(-754755033, new DetailScreenContent(8, threadRow), composerImpl), composerImpl, 12582960, 124);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.skipToGroupEnd();
         }
         break;
      case 6:
         itemScope = (LazyItemScope)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (Composer)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((Composer)composer).changed(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((Composer)composer).changed(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(notSkippable, dirty & 1)) {
            PurchaseEntity purchase = (PurchaseEntity)this.entities.get(index);
            composerImpl.startReplaceGroup(-429498627);
            composerImpl.startReplaceGroup(540337147);
            callback = this.actions;
            invalid = composerImpl.changed(callback) | composerImpl.changed(purchase);
            remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new ActionInvoker(27, callback, purchase);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0)remembered;
            composerImpl.endReplaceGroup();
            PurchaseScreensKt2.PurchaseRow(purchase, onClick, composerImpl, 0);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.skipToGroupEnd();
         }
         break;
      case 7:
         itemScope = (LazyItemScope)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (Composer)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((Composer)composer).changed(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((Composer)composer).changed(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(notSkippable, dirty & 1)) {
            CrewAssignmentEntity assignment = (CrewAssignmentEntity)this.entities.get(index);
            composerImpl.startReplaceGroup(-571774822);
            // The modifier is created before the inner c0 group, so it is made on every pass and
            // is never part of the reused state.
            Modifier modifier = z.H0_2.d(Modifier.Companion, 1.0F);
            composerImpl.startReplaceGroup(-1958103581);
            callback = this.actions;
            invalid = composerImpl.changed(callback) | composerImpl.changed(assignment);
            remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new AssignmentIdAction(callback, assignment, 0);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0)remembered;
            composerImpl.endReplaceGroup();
            // Here the click is attached through t.n_2.j on the modifier rather than handed to the
            // card itself.
            q4.d(t.n_2.j(modifier, false, null, onClick, 15), null, null, null, null, j0.i_2.c(-1047443065, new CrewAssignmentCard(assignment, 0), composerImpl), composerImpl, 196608, 30);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.skipToGroupEnd();
         }
         break;
      default:
         itemScope = (LazyItemScope)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (Composer)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((Composer)composer).changed(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((Composer)composer).changed(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(notSkippable, dirty & 1)) {
            // Every classId other than 0 to 7 lands here and renders the assignment with
            // CrewAssignmentCard variant 1.
            CrewAssignmentEntity assignment = (CrewAssignmentEntity)this.entities.get(index);
            composerImpl.startReplaceGroup(-570976448);
            Modifier modifier = z.H0_2.d(Modifier.Companion, 1.0F);
            composerImpl.startReplaceGroup(-1958077821);
            callback = this.actions;
            invalid = composerImpl.changed(callback) | composerImpl.changed(assignment);
            remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new AssignmentIdAction(callback, assignment, 1);
               composerImpl.updateRememberedValue(remembered);
            }

            onClick = (Function0)remembered;
            composerImpl.endReplaceGroup();
            q4.d(t.n_2.j(modifier, false, null, onClick, 15), null, null, null, null, j0.i_2.c(-2048971313, new CrewAssignmentCard(assignment, 1), composerImpl), composerImpl, 196608, 30);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.skipToGroupEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
