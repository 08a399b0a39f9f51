/*
 * Packs many small no-argument actions into one class, where the kind given at construction
 * selects what invoke does to the single state holder. Most kinds set the state to true, false or
 * null, or flip a Boolean. A few kinds hand the state to helpers in MaterialMovementScreens or
 * PricingContentLambda. Kind 15 reads a list from the state and returns its group counts instead
 * of F_2.a.
 */
package app.inventory.composables;

import E6.a_2;

import app.timeclock.ui.PricingContentLambda;

import app.ui.customer.GroupingAdapter;

import b0.Y_2;

import java.util.List;

import n6.F_2;

import app.util.GroupingCounts;

public final class StateSetterAction implements a_2 {
   /**
    * Several kinds behave the same way; for example, 1, 7, 12 and 17 all set false. The kind only
    * decides which case runs, not always a distinct effect.
    */
   public final int kind;
   public final Y_2 state;

   public StateSetterAction(Y_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      List items;
      switch(this.kind) {
      case 0:
         this.state.setValue(true);
         return F_2.a;
      case 1:
         this.state.setValue(false);
         return F_2.a;
      case 2:
         this.state.setValue(null);
         return F_2.a;
      case 3:
         MaterialMovementScreens.setDialogVisible(this.state, false);
         return F_2.a;
      case 4:
         this.state.setValue(null);
         return F_2.a;
      case 5:
         MaterialMovementScreens.setDialogVisible(this.state, false);
         return F_2.a;
      case 6:
         this.state.setValue(null);
         return F_2.a;
      case 7:
         this.state.setValue(false);
         return F_2.a;
      case 8:
         PricingContentLambda.setCardExpanded(this.state, true);
         return F_2.a;
      case 9:
         PricingContentLambda.setCardExpanded(this.state, false);
         return F_2.a;
      case 10:
         this.state.setValue(null);
         return F_2.a;
      case 11:
         Y_2 toggled = this.state;
         // Reads the current value and writes its negation, so the state must hold a non-null
         // Boolean; true becomes false and false becomes true. Kinds 14 and 16 do the same.
         toggled.setValue(!((Boolean)toggled.getValue()).booleanValue());
         return F_2.a;
      case 12:
         this.state.setValue(false);
         return F_2.a;
      case 13:
         this.state.setValue(true);
         return F_2.a;
      case 14:
         toggled = this.state;
         toggled.setValue(!((Boolean)toggled.getValue()).booleanValue());
         return F_2.a;
      case 15:
         // Here the state must hold a List. It is wrapped in a GroupingAdapter with 3 and passed
         // to GroupingCounts.countGroups, and that result is what invoke returns.
         items = (List)this.state.getValue();
         return GroupingCounts.countGroups(new GroupingAdapter(3, items));
      case 16:
         toggled = this.state;
         toggled.setValue(!((Boolean)toggled.getValue()).booleanValue());
         return F_2.a;
      case 17:
         this.state.setValue(false);
         return F_2.a;
      case 18:
         this.state.setValue(null);
         return F_2.a;
      case 19:
         this.state.setValue(null);
         return F_2.a;
      case 20:
         PricingContentLambda.setCardEditing(this.state, true);
         return F_2.a;
      case 21:
         PricingContentLambda.setCardEditing(this.state, false);
         return F_2.a;
      case 22:
         this.state.setValue(null);
         return F_2.a;
      case 23:
         this.state.setValue(false);
         return F_2.a;
      case 24:
         this.state.setValue(false);
         return F_2.a;
      case 25:
         this.state.setValue(true);
         return F_2.a;
      case 26:
         this.state.setValue(false);
         return F_2.a;
      case 27:
         this.state.setValue(false);
         return F_2.a;
      case 28:
         this.state.setValue(true);
         return F_2.a;
      default:
         // Any kind from 29 upward or below 0 lands here and clears the state to null, so an
         // unexpected kind does not throw.
         this.state.setValue(null);
         return F_2.a;
      }
   }
}
