/*
 * Copies the location of the first movement in each emitted list into a MutableState, so the state
 * follows the head of the flow's latest list. Only kind 0 is handled; any other kind throws on the
 * first emission. emit makes no suspending call and returns Unit.INSTANCE.
 */
package app.inventory.composables;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import room.materials.InventoryMovementEntity;

public final class MovementLocationCollector implements FlowCollector {
   public final MutableState state;
   /**
    * Fixed at construction and checked on every emit; only 0 leads to a state update.
    */
   public final int kind;

   public MovementLocationCollector(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      InventoryMovementEntity latest;
      switch(this.kind) {
      case 0:
         // When firstOrNull yields null, state is set to null rather than keeping an earlier location.
         latest = (InventoryMovementEntity)CollectionsKt.firstOrNull((List)value);
         String location;
         if (latest != null) {
            location = latest.getLocation();
         } else {
            location = null;
         }

         this.state.setValue(location);
         return Unit.INSTANCE;
      default:
         // The kinds of MovementLocationCollector.2.java are not in the build.
         throw new IllegalArgumentException("MovementLocationCollector kind " + this.kind + " is not in the build");
      }
   }
}
