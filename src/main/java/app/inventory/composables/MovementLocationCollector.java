package app.inventory.composables;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

import o6.o_2;

import room.materials.InventoryMovementEntity;

import x.h;
import x.m_2;

public final class MovementLocationCollector implements FlowCollector {
   public final MutableState state;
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
         // When o_2.L yields null, state is set to null rather than keeping an earlier location.
         latest = (InventoryMovementEntity)o_2.L((List)value);
         String location;
         if (latest != null) {
            location = latest.getLocation();
         } else {
            location = null;
         }

         this.state.setValue(location);
         return Unit.INSTANCE;
      case 1:
         // Kinds 1 to 4 only ever set true and never reset to false. Any value that is not an m_2
         // is ignored.
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return Unit.INSTANCE;
      case 2:
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return Unit.INSTANCE;
      case 3:
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return Unit.INSTANCE;
      default:
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return Unit.INSTANCE;
      }
   }
}
