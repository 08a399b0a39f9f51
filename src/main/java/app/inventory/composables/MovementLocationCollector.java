package app.inventory.composables;

import b0.Y_2;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

import n6.F_2;

import o6.o_2;

import room.materials.InventoryMovementEntity;

import x.h;
import x.m_2;

public final class MovementLocationCollector implements FlowCollector {
   public final Y_2 state;
   public final int kind;

   public MovementLocationCollector(Y_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object emit(Object value, s6.d_2 continuation) {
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
         return F_2.a;
      case 1:
         // Kinds 1 to 4 only ever set true and never reset to false. Any value that is not an m_2
         // is ignored.
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return F_2.a;
      case 2:
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return F_2.a;
      case 3:
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return F_2.a;
      default:
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return F_2.a;
      }
   }
}
