/*
 * Renders one row for a list: given an item scope, an index and a composer, it takes the element
 * at that index from entities and draws the row type chosen by classId, with a click action built
 * from the shared actions callback and that element. Every branch runs the same steps in order:
 * derive dirty bits from changed and pass them to composerImpl.T, and when it returns true cast
 * the element, reuse or rebuild the click action and draw the row; otherwise it calls W(). classId
 * 0 shows time-clock entries, 1 change orders, 2 and 3 outbox entries, 4 finance rows, 5 feedback
 * threads, 6 purchases, and 7 or any other value crew assignments.
 */
package app.timeclock.ui;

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

public final class EntityRowContent implements E6.p_2 {
   // selects which row type this item content renders
   public final int classId;
   /**
    * Shared by every row: each body run passes it to composerImpl.g, and a true result there
    * rebuilds the click action around it.
    */
   public final E6.k_2 actions;
   /**
    * Read by position with get(index); the element type must match classId (TimeClockEntryEntity
    * for 0, and so on), or the cast throws ClassCastException, and an index outside the list makes
    * get throw IndexOutOfBoundsException.
    */
   public final List entities;

   public EntityRowContent(List entities, E6.k_2 actions, int classId) {
      this.classId = classId;
      this.entities = entities;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      B.c_2 itemScope;
      int index;
      b0.m_2 composer;
      int changed;
      int dirty;
      boolean notSkippable;
      b0.r_2 composerImpl;
      E6.k_2 callback;
      boolean invalid;
      Object remembered;
      E6.a_2 onClick;
      switch(this.classId) {
      case 0:
         itemScope = (B.c_2)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (b0.m_2)composerArg;
         changed = ((Number)changedArg).intValue();
         // changed-flags: bits for the item scope and for the index
         if ((changed & 6) == 0) {
            // Only when the 2 and 4 bits of changed are both clear does the code consult
            // g(itemScope), adding 4 when it returns true and 2 when false; otherwise the caller's
            // bits are kept unchanged.
            dirty = (((b0.r_2)composer).g(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            // Same pattern for the index in the 16 and 32 bits: e(index) true adds 32, false adds
            // 16.
            dirty |= ((b0.r_2)composer).e(index) ? 32 : 16;
         }

         // 147 masks the 1, 2, 16 and 128 bits, so notSkippable is false only when 2, 16 and 128
         // are set and 1 is clear. Example: changed 128 with g and e both false gives dirty
         // 128|2|16 = 146, so notSkippable is false; had g returned true, dirty would be 148, and
         // 148 & 147 = 144, so notSkippable is true.
         notSkippable = (dirty & 147) != 146;
         composerImpl = (b0.r_2)composer;
         // When T returns false the else branch calls W() and no row is drawn; itemScope feeds
         // only the dirty check above and is never passed to the row itself.
         if (composerImpl.T(dirty & 1, notSkippable)) {
            // The cast ties this branch to time-clock entries; see the entities field for what
            // happens on a mismatched type or a bad index.
            TimeClockEntryEntity timeEntry = (TimeClockEntryEntity)this.entities.get(index);
            // Two c0 calls open here and two q(false) calls follow, one after the click action and
            // one after the card; each rendering branch keeps this count matched, so add or remove
            // them in pairs.
            composerImpl.c0(1145053634);
            composerImpl.c0(-932892779);
            callback = this.actions;
            // Bitwise | rather than || makes g run for both the callback and the entry on every
            // pass, never skipping the second call.
            invalid = composerImpl.g(callback) | composerImpl.g(timeEntry);
            remembered = composerImpl.Q();
            // The object from Q() is reused as the click action unless either g call returned true
            // or Q() returned the b0.l_2.a marker; then a new EntityClickAction with variant 4 is
            // built and handed to n0.
            if (invalid || remembered == b0.l_2.a) {
               remembered = new EntityClickAction(callback, timeEntry, 4);
               composerImpl.n0(remembered);
            }

            onClick = (E6.a_2)remembered;
            composerImpl.q(false);
            TimeClockEntryCard.show(timeEntry, onClick, composerImpl, 0);
            composerImpl.q(false);
         } else {
            composerImpl.W();
         }
         break;
      case 1:
         itemScope = (B.c_2)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (b0.m_2)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((b0.r_2)composer).g(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((b0.r_2)composer).e(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (b0.r_2)composer;
         if (composerImpl.T(dirty & 1, notSkippable)) {
            ChangeOrderEntity changeOrder = (ChangeOrderEntity)this.entities.get(index);
            composerImpl.c0(188879132);
            composerImpl.c0(-132453612);
            callback = this.actions;
            invalid = composerImpl.g(callback) | composerImpl.g(changeOrder);
            remembered = composerImpl.Q();
            if (invalid || remembered == b0.l_2.a) {
               // Change orders get ActionInvoker code 14; the later branches pass 18, 25 and 27
               // with their own entity types, so each code is paired with one kind of entity here.
               remembered = new ActionInvoker(14, callback, changeOrder);
               composerImpl.n0(remembered);
            }

            onClick = (E6.a_2)remembered;
            composerImpl.q(false);
            // Unlike the card rows, this branch passes onClick straight to q4.p, together with a
            // modifier from z.H0_2.d(p0.o_2.a, 1.0F), and wraps the row body in
            // DetailScreenContent variant 5 through j0.i_2.c.
            q4.p(onClick, z.H0_2.d(p0.o_2.a, 1.0F), false, null, null, null, null, j0.i_2.c(-1996438529, new DetailScreenContent(5, changeOrder), composerImpl), composerImpl, 100663344, 252);
            composerImpl.q(false);
         } else {
            composerImpl.W();
         }
         break;
      case 2:
         itemScope = (B.c_2)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (b0.m_2)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((b0.r_2)composer).g(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((b0.r_2)composer).e(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (b0.r_2)composer;
         if (composerImpl.T(dirty & 1, notSkippable)) {
            OutboxEntry outboxEntry = (OutboxEntry)this.entities.get(index);
            composerImpl.c0(708139164);
            composerImpl.c0(299940197);
            callback = this.actions;
            invalid = composerImpl.g(callback) | composerImpl.g(outboxEntry);
            remembered = composerImpl.Q();
            if (invalid || remembered == b0.l_2.a) {
               // Cases 2 and 3 differ only in their c0 keys and the OutboxEntryIdAction variant, 0
               // here and 1 in case 3; both draw OutboxScreens.OutboxRowItem.
               remembered = new OutboxEntryIdAction(callback, outboxEntry, 0);
               composerImpl.n0(remembered);
            }

            onClick = (E6.a_2)remembered;
            composerImpl.q(false);
            OutboxScreens.OutboxRowItem(outboxEntry, onClick, composerImpl, 0);
            composerImpl.q(false);
         } else {
            composerImpl.W();
         }
         break;
      case 3:
         itemScope = (B.c_2)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (b0.m_2)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((b0.r_2)composer).g(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((b0.r_2)composer).e(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (b0.r_2)composer;
         if (composerImpl.T(dirty & 1, notSkippable)) {
            OutboxEntry outboxEntry = (OutboxEntry)this.entities.get(index);
            composerImpl.c0(1319016099);
            composerImpl.c0(1843666558);
            callback = this.actions;
            invalid = composerImpl.g(callback) | composerImpl.g(outboxEntry);
            remembered = composerImpl.Q();
            if (invalid || remembered == b0.l_2.a) {
               // Variant 1 is what sets this branch apart from case 2.
               remembered = new OutboxEntryIdAction(callback, outboxEntry, 1);
               composerImpl.n0(remembered);
            }

            onClick = (E6.a_2)remembered;
            composerImpl.q(false);
            OutboxScreens.OutboxRowItem(outboxEntry, onClick, composerImpl, 0);
            composerImpl.q(false);
         } else {
            composerImpl.W();
         }
         break;
      case 4:
         itemScope = (B.c_2)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (b0.m_2)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((b0.r_2)composer).g(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((b0.r_2)composer).e(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (b0.r_2)composer;
         if (composerImpl.T(dirty & 1, notSkippable)) {
            JobFinanceRow financeRow = (JobFinanceRow)this.entities.get(index);
            composerImpl.c0(2029782084);
            composerImpl.c0(1866592841);
            callback = this.actions;
            invalid = composerImpl.g(callback) | composerImpl.g(financeRow);
            remembered = composerImpl.Q();
            if (invalid || remembered == b0.l_2.a) {
               // Finance rows use ActionInvoker code 18 and are drawn through
               // InvoiceComposables.InvoiceRow.
               remembered = new ActionInvoker(18, callback, financeRow);
               composerImpl.n0(remembered);
            }

            onClick = (E6.a_2)remembered;
            composerImpl.q(false);
            InvoiceComposables.InvoiceRow(financeRow, onClick, composerImpl, 0);
            composerImpl.q(false);
         } else {
            composerImpl.W();
         }
         break;
      case 5:
         itemScope = (B.c_2)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (b0.m_2)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((b0.r_2)composer).g(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((b0.r_2)composer).e(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (b0.r_2)composer;
         if (composerImpl.T(dirty & 1, notSkippable)) {
            SbFeedbackThreadRow threadRow = (SbFeedbackThreadRow)this.entities.get(index);
            composerImpl.c0(-201381681);
            composerImpl.c0(-699233129);
            callback = this.actions;
            invalid = composerImpl.g(callback) | composerImpl.g(threadRow);
            remembered = composerImpl.Q();
            if (invalid || remembered == b0.l_2.a) {
               // Code 25 for feedback thread rows.
               remembered = new ActionInvoker(25, callback, threadRow);
               composerImpl.n0(remembered);
            }

            onClick = (E6.a_2)remembered;
            composerImpl.q(false);
            // Built like case 1 but through q4.f, with DetailScreenContent variant 8 as the body
            // and different trailing constants.
            q4.f(onClick, z.H0_2.d(p0.o_2.a, 1.0F), false, null, null, null, j0.i_2.c(-754755033, new DetailScreenContent(8, threadRow), composerImpl), composerImpl, 12582960, 124);
            composerImpl.q(false);
         } else {
            composerImpl.W();
         }
         break;
      case 6:
         itemScope = (B.c_2)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (b0.m_2)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((b0.r_2)composer).g(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((b0.r_2)composer).e(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (b0.r_2)composer;
         if (composerImpl.T(dirty & 1, notSkippable)) {
            PurchaseEntity purchase = (PurchaseEntity)this.entities.get(index);
            composerImpl.c0(-429498627);
            composerImpl.c0(540337147);
            callback = this.actions;
            invalid = composerImpl.g(callback) | composerImpl.g(purchase);
            remembered = composerImpl.Q();
            if (invalid || remembered == b0.l_2.a) {
               // Code 27 for purchases; the row is drawn by PurchaseScreensKt2.PurchaseRow.
               remembered = new ActionInvoker(27, callback, purchase);
               composerImpl.n0(remembered);
            }

            onClick = (E6.a_2)remembered;
            composerImpl.q(false);
            PurchaseScreensKt2.PurchaseRow(purchase, onClick, composerImpl, 0);
            composerImpl.q(false);
         } else {
            composerImpl.W();
         }
         break;
      case 7:
         itemScope = (B.c_2)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (b0.m_2)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((b0.r_2)composer).g(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((b0.r_2)composer).e(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (b0.r_2)composer;
         if (composerImpl.T(dirty & 1, notSkippable)) {
            CrewAssignmentEntity assignment = (CrewAssignmentEntity)this.entities.get(index);
            composerImpl.c0(-571774822);
            // The modifier is computed between the two c0 calls, and onClick is later attached to
            // it through t.n_2.j(modifier, false, null, onClick, 15) instead of being passed to
            // q4.d.
            p0.r_2 modifier = z.H0_2.d(p0.o_2.a, 1.0F);
            composerImpl.c0(-1958103581);
            callback = this.actions;
            invalid = composerImpl.g(callback) | composerImpl.g(assignment);
            remembered = composerImpl.Q();
            if (invalid || remembered == b0.l_2.a) {
               remembered = new AssignmentIdAction(callback, assignment, 0);
               composerImpl.n0(remembered);
            }

            onClick = (E6.a_2)remembered;
            composerImpl.q(false);
            // The card body is CrewAssignmentCard variant 0, supplied through j0.i_2.c, with null
            // in the four slots before it.
            q4.d(t.n_2.j(modifier, false, null, onClick, 15), null, null, null, null, j0.i_2.c(-1047443065, new CrewAssignmentCard(assignment, 0), composerImpl), composerImpl, 196608, 30);
            composerImpl.q(false);
         } else {
            composerImpl.W();
         }
         break;
      // Every classId outside 0 through 7 ends here, negatives included, drawing crew assignments
      // with AssignmentIdAction and CrewAssignmentCard variant 1 instead of 0.
      default:
         itemScope = (B.c_2)scopeArg;
         index = ((Number)indexArg).intValue();
         composer = (b0.m_2)composerArg;
         changed = ((Number)changedArg).intValue();
         if ((changed & 6) == 0) {
            dirty = (((b0.r_2)composer).g(itemScope) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 48) == 0) {
            dirty |= ((b0.r_2)composer).e(index) ? 32 : 16;
         }

         notSkippable = (dirty & 147) != 146;
         composerImpl = (b0.r_2)composer;
         if (composerImpl.T(dirty & 1, notSkippable)) {
            CrewAssignmentEntity assignment = (CrewAssignmentEntity)this.entities.get(index);
            composerImpl.c0(-570976448);
            p0.r_2 modifier = z.H0_2.d(p0.o_2.a, 1.0F);
            composerImpl.c0(-1958077821);
            callback = this.actions;
            invalid = composerImpl.g(callback) | composerImpl.g(assignment);
            remembered = composerImpl.Q();
            if (invalid || remembered == b0.l_2.a) {
               remembered = new AssignmentIdAction(callback, assignment, 1);
               composerImpl.n0(remembered);
            }

            onClick = (E6.a_2)remembered;
            composerImpl.q(false);
            q4.d(t.n_2.j(modifier, false, null, onClick, 15), null, null, null, null, j0.i_2.c(-2048971313, new CrewAssignmentCard(assignment, 1), composerImpl), composerImpl, 196608, 30);
            composerImpl.q(false);
         } else {
            composerImpl.W();
         }
      }

      return n6.F_2.a;
   }
}
